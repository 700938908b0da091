/*
 * Bottom sheet that offers last price or mark price as the PnL price type. It highlights the type
 * currently stored in ContractCustomSettings, passes a tap to the listener as 0 (last) or 1
 * (mark), then closes. The dialog does not store the choice itself.
 */
package com.selnenor.app.ui.trade.contract.setting;

import android.content.Context;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;

import app.util.ColorUtils;

public class PriceTypeDialog extends BaseBottomSheetDialog {

    public final PriceTypeListener listener;

    public PriceTypeDialog(Context context, PriceTypeListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * The listener is called before dismiss; with a null listener a tap only closes the sheet.
     */
    public final void selectPrice(int position) {
        if (listener != null) {
            listener.onPriceSelected(position);
        }

        dismiss();
    }

    @Override
    public void onCreateView(View rootView) {
        int priceType = ContractCustomSettings.get().getPnlPriceType();
        // Only 1 counts as mark price; 0 or any other stored value shows last price as chosen.
        boolean isMarkedPrice = priceType == 1;

        RoundFrameLayout flLastPrice = rootView.findViewById(R.id.layout_last_price);
        RoundFrameLayout flMarkPrice = rootView.findViewById(R.id.layout_mark_price);

        // The chosen frame gets the text_h1 stroke and the other gets card_stroke, matching the
        // check image shown below.
        flLastPrice.getDelegate().setStrokeColor(ColorUtils.getColor(mContext, isMarkedPrice ? R.color.card_stroke : R.color.text_h1));
        flLastPrice.getDelegate().update();
        flMarkPrice.getDelegate().setStrokeColor(ColorUtils.getColor(mContext, isMarkedPrice ? R.color.text_h1: R.color.card_stroke));
        flMarkPrice.getDelegate().update();


        rootView.findViewById(R.id.img_select_last).setVisibility(isMarkedPrice ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.img_select_mark).setVisibility(isMarkedPrice ? View.VISIBLE : View.GONE);

        flLastPrice.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            selectPrice(0);
            NBSActionInstrumentation.onClickEventExit();
        });
        flMarkPrice.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            selectPrice(1);
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_contract_price_basic;
    }

    public interface PriceTypeListener {
        void onPriceSelected(int position);
    }
}
