/*
 * Bottom sheet with two PT fee-deduction switches, one for spot and one for contract trading, each
 * above its discount text. onCreateView finds the views, attaches the listeners, sets the contract
 * switch from ContractHelper and loads the spot state from the server, then hides the row of each
 * deduction type that is not open. A toggle shows a loading dialog and sends an update whose
 * callback, SpotPtCallback or ContractPtCallback, sets the switch back on error. Between show and
 * dismiss it listens on EventBus and re-reads the switch states on aop and wallet events.
 */
package renravia;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import account.fees.VipFeeManager;

import app.account.service.ContractHelper;
import app.account.service.SpotHelper;
import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.ui.loading.LoadingDialogs;
import app.event.UiEvent;

import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.funds.pt.data.SpotPTData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PtFeesSwitchDialog extends BaseBottomSheetDialog {
    /**
     * Both switch fields stay null until onCreateView; the refresh methods check for that.
     */
    public SelnenorSwitch spotSwitch;
    public SelnenorSwitch contractSwitch;

    public PtFeesSwitchDialog(Context context) {
        super(context);
    }

    // Accessors used by the update callbacks and inner classes.
    public static SelnenorSwitch getSpotSwitch(PtFeesSwitchDialog dialog) {
        return dialog.spotSwitch;
    }

    public static SelnenorSwitch getContractSwitch(PtFeesSwitchDialog dialog) {
        return dialog.contractSwitch;
    }

    /**
     * This accessor and the five after it all return the same mContext.
     */
    public static Context getActivityContext(PtFeesSwitchDialog dialog) {
        return dialog.mContext;
    }

    public static Context getResourceContext(PtFeesSwitchDialog dialog) {
        return dialog.mContext;
    }

    public static Context getOwnerContext(PtFeesSwitchDialog dialog) {
        return dialog.mContext;
    }

    public static Context getPackageContext(PtFeesSwitchDialog dialog) {
        return dialog.mContext;
    }

    public static Context getDialogContext(PtFeesSwitchDialog dialog) {
        return dialog.mContext;
    }

    public static Context getThemeContext(PtFeesSwitchDialog dialog) {
        return dialog.mContext;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_pt_fees_switch;
    }

    @Override
    public void onCreateView(View contentView) {
        TextView spotTv = contentView.findViewById(R.id.tv_spot_discount);
        // Spot and contract rows use the same description string, each filled with its own
        // discount value from VipFeeManager.
        spotTv.setText(StringUtil.getString(R.string.pt_discount_desc, String.valueOf(VipFeeManager.getInstance().getSpotDiscountValue())));

        TextView contractTv = contentView.findViewById(R.id.tv_contract_discount);
        contractTv.setText(StringUtil.getString(R.string.pt_discount_desc, String.valueOf(VipFeeManager.getInstance().getContractDiscountValue())));
        spotSwitch = contentView.findViewById(R.id.ps_spot_trade);
        spotSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSpotSwitchChanged(buttonView, isChecked));

        contractSwitch = contentView.findViewById(R.id.ps_usdt_trade);
        contractSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onContractSwitchChanged(buttonView, isChecked));

        // The contract state comes from local data, while loadSpotPtInfo also asks the server.
        refreshContractSwitch();
        loadSpotPtInfo();

        // A row whose deduction type is not open is hidden, but its switch has still been set up
        // and its state loaded.
        if (!VipFeeManager.getInstance().isOpenSpotFeeDeduct()) {
            contentView.findViewById(R.id.ll_spot_trade).setVisibility(View.GONE);
        }

        if (!VipFeeManager.getInstance().isOpenContractFeeDeduct()) {
            contentView.findViewById(R.id.ll_contract_trade).setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UiEvent event) {
        // No binding check is needed here because both refresh methods check their switch for
        // null.
        if (!isShowing()) {
            return;
        }
        // An aop event re-reads the contract switch, a wallet event the spot switch.
        if ("_ui_event_aop".equals(event.msg)) {
            refreshContractSwitch();
        } else if ("_ui_event_wallet".equals(event.msg)) {
            refreshSpotSwitch();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pairs with the register call in show.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the locally known spot state at once, then queries the server and shows it again on
     * success; on error the message is shown and the switch keeps its current state.
     */
    public final void loadSpotPtInfo() {
        refreshSpotSwitch();
        LoadingDialogs.showLoadingDialog(mContext);
        VipFeeManager.getInstance().querySpotPtInfo(new ResultCallback<SpotPTData>() {
            @Override
            public void onSuccess(SpotPTData result) {
                refreshSpotSwitch();
                LoadingDialogs.cancelLoadingDialog(getActivityContext(PtFeesSwitchDialog.this));
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.with(PtFeesSwitchDialog.this).error(e.errorMsg);
                LoadingDialogs.cancelLoadingDialog(getResourceContext(PtFeesSwitchDialog.this));
            }
        });
    }

    @Override
    public void show() {
        super.show();
        EventBus.getDefault().register(this);
    }

    public final void onSpotSwitchChanged(CompoundButton button, boolean checked) {
        LoadingDialogs.showLoadingDialog(mContext);
        // The spot update sends the type SPOT with 1 for on and 0 for off.
        VipFeeManager.getInstance().updateSpotPtInfo("SPOT", checked ? 1 : 0, new SpotPtCallback(this, checked));
    }

    public final void onContractSwitchChanged(CompoundButton button, boolean checked) {
        LoadingDialogs.showLoadingDialog(mContext);
        // The contract update takes the boolean directly and reports back through
        // ContractPtCallback.
        VipFeeManager.getInstance().updateContractPTInfo(checked, new ContractPtCallback(this, checked));
    }

    public final void refreshContractSwitch() {
        // Returns early if called before onCreateView has found the switch.
        if (contractSwitch == null) {
            return;
        }
        contractSwitch.setCheckedWithoutCallback(ContractHelper.INSTANCE.isRenraViaEnable());
    }

    public final void refreshSpotSwitch() {
        if (spotSwitch != null) {
            spotSwitch.setCheckedWithoutCallback(SpotHelper.INSTANCE.isRenraViaEnable());
        }
    }
}
