/*
 * Bottom sheet for choosing the left or right trade layout mode. It shows the current mode from
 * ContractCustomSettings with a selected state and a marker image. A tap on either layout updates
 * that display, stores the new mode through updateRightMode, posts a TradeModeChangedEvent and
 * closes the sheet.
 */
package com.selnenor.app.ui.trade.contract.setting;

import android.content.Context;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.databinding.DialogContractTradeLayoutBinding;

import event.TradeModeChangedEvent;
import org.greenrobot.eventbus.EventBus;

public class TradeModeDialog extends BaseBottomSheetDialog {

    public TradeModeDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_contract_trade_layout;
    }

    @Override
    public void onCreateView(View rootView) {
        // The binding is captured by both click lambdas so they can update the same views.
        DialogContractTradeLayoutBinding binding = DialogContractTradeLayoutBinding.bind(rootView);

        // true means right mode, so the selected state and marker go to the right layout;
        // otherwise they go to the left.
        boolean isRight = ContractCustomSettings.get().isRightTradeMode();
        binding.layoutLeft.setSelected(!isRight);
        binding.layoutRight.setSelected(isRight);
        if (isRight) {
            binding.leftModeIvMarked.setVisibility(View.GONE);
            binding.rightModeIvMarked.setVisibility(View.VISIBLE);
        } else {
            binding.leftModeIvMarked.setVisibility(View.VISIBLE);
            binding.rightModeIvMarked.setVisibility(View.GONE);
        }

        binding.layoutLeft.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            binding.layoutLeft.setSelected(true);
            binding.layoutRight.setSelected(false);

            binding.leftModeIvMarked.setVisibility(View.VISIBLE);
            binding.rightModeIvMarked.setVisibility(View.GONE);

            // The mode is stored before the event is posted and the sheet closed. This also runs
            // when left mode was already chosen, so every tap posts the event.
            ContractCustomSettings.get().updateRightMode(false, null);

            EventBus.getDefault().post(new TradeModeChangedEvent());

            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });

        binding.layoutRight.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            binding.layoutLeft.setSelected(false);
            binding.layoutRight.setSelected(true);

            binding.leftModeIvMarked.setVisibility(View.GONE);
            binding.rightModeIvMarked.setVisibility(View.VISIBLE);

            // Same order as the left handler, storing true.
            ContractCustomSettings.get().updateRightMode(true, null);

            EventBus.getDefault().post(new TradeModeChangedEvent());

            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
    }
}
