/*
 * Shows a bottom sheet with two leverage-type choices and marks the one matching the type passed
 * in. On a tap it closes itself and reports the chosen type to the listener. Type 0 is the
 * position-leverage option and type 1 the actual-leverage option.
 */
package com.selnenor.app.ui.trade.contract.setting;

import android.content.Context;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;

import app.util.ColorUtils;

public class LeverageTypeDialog extends BaseBottomSheetDialog {
    /**
     * Only the value 1 selects the actual option; 0 or any other value shows the position option
     * as chosen.
     */
    public final int currentType;
    public final LeverageTypeListener listener;

    public LeverageTypeDialog(Context context, int currentType, LeverageTypeListener listener) {
        super(context);
        this.currentType = currentType;
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_contract_cross_leverage;
    }

    @Override
    public void onCreateView(View rootView) {
        RoundFrameLayout flPosiotin = rootView.findViewById(R.id.fl_position_leverage);
        RoundFrameLayout flActual = rootView.findViewById(R.id.fl_actual_leverage);
        flPosiotin.setOnClickListener(this::onPositionClicked);
        flActual.setOnClickListener(this::onActualClicked);
        // The chosen row is shown in two ways: its check image is visible and its frame gets the
        // text_h1 stroke, while the other row gets card_stroke. For currentType 1,
        // img_select_actual shows and flActual gets text_h1.
        boolean isActual = this.currentType == 1;
        rootView.findViewById(R.id.img_select_position).setVisibility(isActual ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.img_select_actual).setVisibility(isActual ? View.VISIBLE : View.GONE);
        flPosiotin.getDelegate().setStrokeColor(ColorUtils.getColor(mContext, isActual ? R.color.card_stroke : R.color.text_h1));
        flPosiotin.getDelegate().update();
        flActual.getDelegate().setStrokeColor(ColorUtils.getColor(mContext, isActual ? R.color.text_h1: R.color.card_stroke));
        flActual.getDelegate().update();

    }

    private void onPositionClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        selectLeverageType(0);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onActualClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        selectLeverageType(1);
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * dismiss is called before the listener; with a null listener a tap only closes the sheet.
     */
    public final void selectLeverageType(int type) {
        dismiss();
        if (this.listener != null) {
            this.listener.updateLeverageType(type);
        }
    }



    /**
     * Receives 0 for position leverage or 1 for actual leverage.
     */
    public interface LeverageTypeListener {
        void updateLeverageType(int type);
    }
}
