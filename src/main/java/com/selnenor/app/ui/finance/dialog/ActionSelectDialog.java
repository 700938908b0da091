/*
 * A bottom sheet that offers two actions for one currency: opening the convert screen or opening
 * the deposit entry dialog. The constructor stores the context and currency, and the click
 * handlers set up in onCreateView read them later. Either action dismisses the sheet after
 * launching its target.
 */
package com.selnenor.app.ui.finance.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.ui.finance.model.FinanceDataManager;
import com.selnenor.app.ui.trade.convert.ConvertActivity;
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog;

public class ActionSelectDialog extends BaseBottomSheetDialog {

    private Context context;
    private String currency;

    public ActionSelectDialog( Context context,String currency) {
        super(context);
        this.context = context;
        this.currency = currency;
    }

    @Override
    public void onCreateView(View convertView) {

        // Whether the convert row is shown is decided once, when the view is built. Later changes
        // to the exchange flag do not hide or show it.
        findViewById(R.id.ll_convert).setVisibility(FinanceDataManager.INSTANCE.getProductAssetData().isCurrencyExchangeEnable(currency)? View.VISIBLE:View.GONE );
        findViewById(R.id.ll_convert).setOnClickListener(v ->{
            NBSActionInstrumentation.onClickEventEnter(v);
            Intent intent = new Intent(context, ConvertActivity.class);
            // The currency goes to the convert screen under the extra key "convert_currency".
            intent.putExtra("convert_currency",currency);
            context.startActivity(intent);
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        findViewById(R.id.ll_deposit).setOnClickListener(v ->{
            NBSActionInstrumentation.onClickEventEnter(v);
            // The deposit dialog opens from the sheet's own context, not the stored one.
            DepositEntryDialog.show(getContext(), currency);
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_action_select_dlg;
    }
}
