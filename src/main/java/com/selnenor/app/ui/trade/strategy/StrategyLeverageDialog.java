/*
 * Bottom-sheet dialog for picking a leverage from 1 up to a maximum. It keeps a numeric input and
 * a seekbar in step with each other. The constructor only stores the symbol, the starting value,
 * the maximum and the listener. onCreateView binds the views and then runs initContent, which
 * needs those views. The seekbar counts in hundredths of leverage: an input change is clamped and
 * multiplied by 100 to move the bar, and a bar move is divided by 100 and written back to the
 * input. Confirming passes the input's current value to the listener and closes the dialog.
 */
package com.selnenor.app.ui.trade.strategy;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.trade.calc.ValueCallback2;
import app.leverage.LeverageUtils;
import app.util.DecimalUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.view.TradeInputEditView;
import com.selnenor.app.ui.widget.seekbar.MultiplierSeekbarAdapter;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import java.util.List;

/**
 * 杠杆选择dialog
 */
public class StrategyLeverageDialog extends BaseBottomSheetDialog {

    public interface OnConfirmListener {
        void onConfirm(double leverage);
    }

    public final String symbol;
    public double maxLeverage;
    public OnConfirmListener confirmListener;
    /**
     * Current leverage. It starts as the constructor value and seekbar moves overwrite it, but
     * confirmation reads the input field instead of this field.
     */
    public double value;
    public TradeInputEditView leverageInput;
    public SelnenorSeekbar leverageSeekbar;
    public TextView highLeverageTip;

    public StrategyLeverageDialog(Context context, String symbol, double value, double maxLever, OnConfirmListener confirmListener) {
        super(context);
        this.symbol = symbol;
        this.maxLeverage = maxLever;
        this.value = value;
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreateView(View contentView) {
        highLeverageTip = findViewById(R.id.highLeverageTv);
        leverageSeekbar = findViewById(R.id.seekbar);

        leverageInput = findViewById(R.id.edit_contract_leverage);
        leverageInput.setContentGravity(Gravity.CENTER);
        findViewById(R.id.confirmBtn).setOnClickListener(this::onConfirmClick);
        // Runs after the lookups above, since initContent uses the input, seekbar and tip views.
        initContent();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_strategy_select_leverage_dialog;
    }


    private void onConfirmClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Reads the input rather than the value field, so a typed value reaches the listener even
        // if the bar was never moved.
        confirmListener.onConfirm(leverageInput.getEditTextValue());
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void initContent() {
        leverageInput.setInitHint("", "", "");
        // The input range runs from 1 to maxLeverage, with the upper bound raised to 1 when the
        // maximum is below 1.
        leverageInput.setInitValue(1.0, Math.max(1, maxLeverage), 2, 1);
        leverageInput.setTextValue(value);
        leverageInput.setRightHintColor(R.color.text_h1);
        leverageInput.setValueChangeCallback(new ValueCallback2() {
            @Override
            public void onValue(double value, int tag) {
                // Clamps to [1, maxLeverage] before scaling, so typing 12.5 with a maximum of 10
                // puts the bar at 1000.
                if(leverageSeekbar!=null)
                    leverageSeekbar.setValue((int) DecimalUtils.multiply(Math.min(Math.max(1, value), maxLeverage), 100));
            }
        });
        List<Double> contractLeverageMaxList = LeverageUtils.getLeverageTextList(false, maxLeverage, 1);
        // Progress of the top end of the bar, e.g. a maximum of 12.5 gives 1250.
        final int highlightValue = (int) (maxLeverage * 100);
        leverageSeekbar.setAdapter(new MultiplierSeekbarAdapter(contractLeverageMaxList, 100, highlightValue) {
            @Override
            public void onValueChanged(int progress) {
                super.onValueChanged(progress);
                // Only the exact maximum keeps its fraction (1250 gives 12.5). Any other position
                // is truncated to a whole leverage (1075 gives 10).
                if (progress == highlightValue) {
                    value = DecimalUtils.divide(progress, 100);
                } else {
                    value = (int) DecimalUtils.divide(progress, 100);
                }
                leverageInput.setTextValue(value);

                // The high-leverage tip shows from 20x upward.
                if(value<20){
                    highLeverageTip.setVisibility(View.GONE);
                }else{
                    highLeverageTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean isBubbleShowAlways() {
                return false;
            }
        });
        // Sets the bar from the starting value (3 gives 300). The check below applies the same 20x
        // tip rule to that starting value.
        leverageSeekbar.setValue((int) (value * 100));
        if(value<20){
            highLeverageTip.setVisibility(View.GONE);
        }else{
            highLeverageTip.setVisibility(View.VISIBLE);
        }
    }
}
