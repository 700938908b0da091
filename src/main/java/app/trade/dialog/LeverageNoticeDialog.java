/*
 * Dialog shown before leverage is adjusted, with a "don't show again" toggle. Confirming runs the
 * listener and closes the dialog. If the toggle is set, it also turns off confirmAdjustLeverage,
 * saves that locally and sends the change to the server.
 */
package app.trade.dialog;

import android.content.Context;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.databinding.DialogLeverageNoticeBinding;
import com.selnenor.app.ui.trade.contract.setting.ContractTradeSettings;

import app.net.callback.ResultCallback;

import com.selnenor.app.ui.widget.dialog.SingleBindingDialog;

import org.jetbrains.annotations.NotNull;

public class LeverageNoticeDialog extends SingleBindingDialog<DialogLeverageNoticeBinding> {

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Starts false; each tap on the check row flips it and redraws the icon.
     */
    public boolean dontShowAgain;
    public ConfirmListener listener;

    public LeverageNoticeDialog(Context context) {
        super(context);
    }

    @NotNull
    @Override
    public DialogLeverageNoticeBinding getViewBinding() {
        return DialogLeverageNoticeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreateView(View rootView) {
        binding.checkLayout.setOnClickListener(this::onCheckClicked);
        binding.confirmBtn.setOnClickListener(this::onConfirmClicked);
        // Draws the initial unchecked state, since dontShowAgain starts false.
        refreshCheckImage();
    }

    private void onCheckClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        dontShowAgain = !dontShowAgain;
        refreshCheckImage();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The listener runs before dismissal and before any setting is saved, and a null listener is
     * skipped.
     */
    private void onConfirmClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if(listener != null) {
            listener.onConfirm();
        }
        dismiss();
        if (dontShowAgain) {
            // Cleared and saved locally first, so the prompt stays off even if the server update
            // below fails.
            ContractTradeSettings.get().confirmAdjustLeverage = false;
            ContractTradeSettings.get().saveLocal();
            // Leverage type 11 is sent with value 0.
            updateLeverageSetting(11, false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void refreshCheckImage() {
        binding.checkImg.setImageResource(dontShowAgain ? R.drawable.ic_basic_check_circle_checked_fill : R.drawable.ic_basic_check_circle_black_uncheck);
    }

    public void setOnDialogClickListener(ConfirmListener listener) {
        this.listener = listener;
    }

    private void updateLeverageSetting(int leverageType, boolean isOpen) {
        // Sends setting type 4 with the value mapped to 1 or 0. Both callbacks are empty, so
        // success and failure are silent.
        ContractTradeSettings.get().requestUpdateSettings(4, leverageType, isOpen ? 1 : 0, new ResultCallback<ContractTradeSettings>() {
            @Override
            public void onSuccess(ContractTradeSettings obj) {
            }

            @Override
            public void onError(SelnenorException exception) {
            }
        });
    }

}
