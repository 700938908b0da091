/*
 * Shows a bottom sheet with the transaction fee and the discount fee in USDT, plus two switches
 * that turn fee deduction on or off for spot and for contract trading. The static show() stores
 * both fee amounts on a new dialog before calling show(), and onCreateView formats them. Each
 * switch change sends an update through VipFeeManager behind a loading dialog, and flips the
 * switch back if the update fails. While the dialog is showing it is registered on the default
 * EventBus, and matching UiEvents re-read a switch state from SpotHelper or ContractHelper;
 * dismiss() unregisters it.
 */
package app.fees;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.AssetFormat;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.funds.pt.data.SpotPTData;

import account.fees.VipFeeManager;

import app.account.service.ContractHelper;
import app.account.service.SpotHelper;
import app.event.UiEvent;
import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.ui.loading.LoadingDialogs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SpotRenraViaDialog extends BaseBottomSheetDialog {

    private SelnenorSwitch spotSwitch;
    private SelnenorSwitch contractSwitch;
    /**
     * Fee amounts in USDT, written by show() before the dialog is shown and read only when the
     * view is built.
     */
    private double transactionFees;
    private double discountFees;

    public SpotRenraViaDialog(Context context) {
        super(context);
    }

    /**
     * Sets the spot switch from the cached SpotHelper state first, so it is correct right away,
     * then asks the server. On success the switch is set from SpotHelper again rather than from
     * the returned data. On error only a toast is shown, and the switch keeps the cached value.
     */
    private void loadSpotPtInfo() {
        refreshSpotSwitch();
        VipFeeManager.getInstance().querySpotPtInfo(new ResultCallback<SpotPTData>() {
            @Override
            public void onError(SelnenorException exception) {
                Toast2.with(SpotRenraViaDialog.this).error(exception.errorMsg);
            }

            @Override
            public void onSuccess(SpotPTData result) {
                refreshSpotSwitch();
            }
        });
    }

    /**
     * Sends "SPOT" with 1 for on and 0 for off. The loading dialog is cancelled in both callbacks.
     * On error the switch is set back with setCheckedWithoutCallback, so reverting does not call
     * this method again and send a second update.
     */
    private void onSpotSwitchChanged(CompoundButton switchView, boolean isChecked) {
        LoadingDialogs.showLoadingDialog(mContext);
        VipFeeManager.getInstance().updateSpotPtInfo("SPOT", isChecked ? 1 : 0, new ResultCallback<Boolean>() {
            @Override
            public void onError(SelnenorException exception) {
                Toast2.with(SpotRenraViaDialog.this).error(exception.errorMsg);
                spotSwitch.setCheckedWithoutCallback(!isChecked);
                LoadingDialogs.cancelLoadingDialog(mContext);
            }

            @Override
            public void onSuccess(Boolean result) {
                LoadingDialogs.cancelLoadingDialog(mContext);
            }
        });

    }

    /**
     * Same flow as the spot switch, but the contract update takes the boolean directly instead of
     * a type string and an int flag.
     */
    private void onContractSwitchChanged(CompoundButton switchView, boolean isChecked) {
        LoadingDialogs.showLoadingDialog(mContext);
        VipFeeManager.getInstance().updateContractPTInfo(isChecked, new ResultCallback<Boolean>() {
            @Override
            public void onError(SelnenorException exception) {
                Toast2.with(SpotRenraViaDialog.this).error(exception.errorMsg);
                contractSwitch.setCheckedWithoutCallback(!isChecked);
                LoadingDialogs.cancelLoadingDialog(mContext);
            }

            @Override
            public void onSuccess(Boolean result) {
                LoadingDialogs.cancelLoadingDialog(mContext);
            }
        });
    }

    /**
     * Builds and shows the dialog in one call; the fees are assigned before show() so they are in
     * place for onCreateView.
     */
    public static void show(Context context, double transactionFees, double discountFees) {
        SpotRenraViaDialog dialog = new SpotRenraViaDialog(context);
        dialog.transactionFees = transactionFees;
        dialog.discountFees = discountFees;
        dialog.show();
    }

    /**
     * Both refresh methods return early while the switch is still null, as can happen when an
     * event or callback arrives before onCreateView has bound the views.
     */
    private void refreshContractSwitch() {
        if (contractSwitch == null) {
            return;
        }
        contractSwitch.setCheckedWithoutCallback(ContractHelper.INSTANCE.isRenraViaEnable());
    }

    private void refreshSpotSwitch() {
        if (spotSwitch != null)
            spotSwitch.setCheckedWithoutCallback(SpotHelper.INSTANCE.isRenraViaEnable());
    }

    /**
     * Unregisters after closing, which pairs with the register in show(), so events reach the
     * dialog only between show and dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.spot_pnl_dialog_fees;
    }

    @Override
    public void onCreateView(View contentView) {
        // Both amounts are formatted with the USDT asset format, with trailing zeros removed and
        // comma3Style grouping, and then " USDT" is appended.
        TextView tv_transaction_fees_value = contentView.findViewById(R.id.tv_transaction_fees_value);
        TextView tv_discount_fees_value = contentView.findViewById(R.id.tv_discount_fees_value);
        tv_transaction_fees_value.setText(AssetFormat.Companion.digital("USDT").amount(transactionFees).removeEndZeros(true).comma3Style().buildString() + " USDT");
        tv_discount_fees_value.setText(AssetFormat.Companion.digital("USDT").amount(discountFees).removeEndZeros(true).comma3Style().buildString() + " USDT");

        ((TextView) contentView.findViewById(R.id.tv_spot_discount)).setText(StringUtil.getString(R.string.spot_pnl_use_pt_discount, new Object[]{String.valueOf(VipFeeManager.getInstance().getSpotDiscountValue()) + "%"}));
        ((TextView) contentView.findViewById(R.id.tv_contract_discount)).setText(StringUtil.getString(R.string.spot_pnl_use_pt_discount, new Object[]{String.valueOf(VipFeeManager.getInstance().getContractDiscountValue()) + "%"}));
        // Listeners are attached before the initial refresh, which is safe because the refresh
        // uses setCheckedWithoutCallback and so sends no update for the starting state.
        spotSwitch = contentView.findViewById(R.id.ps_spot_trade);
        spotSwitch.setOnCheckedChangeListener((switchView, isChecked) -> onSpotSwitchChanged(switchView, isChecked));
        contractSwitch = contentView.findViewById(R.id.ps_usdt_trade);
        contractSwitch.setOnCheckedChangeListener((switchView, isChecked) -> onContractSwitchChanged(switchView, isChecked));

        refreshContractSwitch();
        loadSpotPtInfo();

        // A row is hidden when VipFeeManager reports that deduction is not open for that market;
        // the switch inside it is still bound and refreshed.
        if (!VipFeeManager.getInstance().isOpenSpotFeeDeduct()) {
            contentView.findViewById(R.id.ll_spot_trade).setVisibility(View.GONE);
        }

        if (!VipFeeManager.getInstance().isOpenContractFeeDeduct()) {
            contentView.findViewById(R.id.ll_contract_trade).setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread because it touches the switches. It is ignored unless the dialog is
     * showing. "_ui_event_aop" refreshes the contract switch, "_ui_event_wallet" refreshes the
     * spot switch, and any other message does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UiEvent uiEvent) {
        if (!isShowing()) {
            return;
        }
        if ("_ui_event_aop".equals(uiEvent.msg)) {
            refreshContractSwitch();
        } else if ("_ui_event_wallet".equals(uiEvent.msg)) {
            refreshSpotSwitch();
        }
    }

    /**
     * Registers only after super.show() returns, matching the unregister that follows
     * super.dismiss().
     */
    @Override
    public void show() {
        super.show();
        EventBus.getDefault().register(this);
    }

}
