/*
 * Runs the protocol section of the web3 wallet tab: an auto-stake switch backed by
 * StakeRepository, and a lending entrance that opens an in-app page. The switch first takes its
 * value from the server's award type and only then gets its change listener, so loading the
 * initial value sends no update. Each later toggle goes through applyAutoStake. That method blocks
 * the change when the status last passed to updateStatus is not minted; otherwise it posts the new
 * award type and rolls the switch back on error. Each rollback removes the listener, flips the
 * switch and binds the listener again, so the rollback itself sends no request.
 */
package com.selnenor.app.ui.main.tabwallet.web3;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;

import com.selnenor.app.common.bean.DallaRixStatusEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import decoration.DebouncedClickListener;
import app.log.LoadingDialog;
import app.log.Toast2;
import com.selnenor.app.message.router.LinkRouter;
import app.net.callback.ResultCallback;
import app.stake.StakeRepository;
import app.stake.StakeUnmintNoticeDialog;
import app.account.service.LendingHelper;

@NBSInstrumented
public class ProtocolsView extends LinearLayout {

    /**
     * Holds the last status pushed through updateStatus. It stays null until then, and while it is
     * null the minted check is skipped, so toggles go straight to the server.
     */
    private DallaRixStatusEntity statusEntity;
    private androidx.appcompat.widget.SwitchCompat autoStakeSwitch;
    /**
     * One dialog is reused for every award-type update; it is shown before the request and
     * dismissed on either outcome.
     */
    private LoadingDialog loadingDialog;

    public ProtocolsView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_web3_protocols, this);
        initSwitch();
        initClickListeners();
        loadingDialog = new LoadingDialog(getContext());
    }

    private void initSwitch() {
        autoStakeSwitch = findViewById(R.id.autoStakeSwitch);
        // The listener is bound only from the getAwardType callbacks, so until one of them runs,
        // toggling the switch sends nothing.
        getAwardType();
    }

    /**
     * 自动 stake tip
     */
    private void onAutoStakeTipClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        DialogUtils.showBottomTips(getContext(), StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.web3_auto_stake_tip));
        NBSActionInstrumentation.onClickEventExit();
    }

    private void applyAutoStake(boolean isChecked) {
        // The switch has already changed when this runs, so for any status other than MINTED it is
        // flipped back with the listener removed. For example, a status of 2 (minting) turns the
        // user's "on" back to "off".
        if (statusEntity != null && statusEntity.status != DallaRixStatus.MINTED.status) {
            StakeUnmintNoticeDialog stakeUnmintNoticeDialog = new StakeUnmintNoticeDialog(getContext());
            stakeUnmintNoticeDialog.show();
            autoStakeSwitch.setOnCheckedChangeListener(null);
            autoStakeSwitch.setChecked(!autoStakeSwitch.isChecked());
            bindSwitchListener();
            return;
        }
        loadingDialog.show();
        // Checked maps to award type 2 and unchecked to 1; on success the switch keeps the state
        // the user chose.
        StakeRepository.getInstance().updateAwardType(isChecked ? 2 : 1, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(SelnenorException e) {
                loadingDialog.dismiss();
                Toast2.error(e.errorMsg);

                if (autoStakeSwitch != null) {
                    autoStakeSwitch.setOnCheckedChangeListener(null);
                    // isChecked is the requested value, so its negation restores the state from
                    // before the toggle.
                    autoStakeSwitch.setChecked(!isChecked);
                    bindSwitchListener();
                }
            }
        });
    }

    public void updateStatus(DallaRixStatusEntity statusEntity) {
        this.statusEntity = statusEntity;
    }

    private void getAwardType() {
        StakeRepository.getInstance().getAwardType(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Setting the value before binding keeps this initial sync from calling
                // applyAutoStake.
                autoStakeSwitch.setChecked(result);
                bindSwitchListener();
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
                // On failure the switch keeps the default from the inflated layout but still
                // becomes interactive.
                bindSwitchListener();
            }
        });
    }

    private void bindSwitchListener() {
        // Replaces any earlier listener, so repeated calls from the rollbacks leave exactly one
        // attached.
        autoStakeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                applyAutoStake(isChecked);
            }
        });
    }

    private void initClickListeners() {
        View view = findViewById(R.id.layout_lending_entrance);
        // When lending is not supported, the entrance is disabled and dimmed to half opacity; a
        // disabled view does not perform clicks, so the listener below only routes while the
        // feature is supported.
        if (!LendingHelper.INSTANCE.isFeatureSupport()) {
            view.setEnabled(false);
            view.setAlpha(0.5f);
        }
        // Routes to a fixed in-app lending page, with the click wrapped in the instrumentation
        // enter and exit calls.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                LinkRouter.jumpInnerPage(ProtocolsView.this.getContext(), "app://lend.main");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.autoStakeTipTv).setOnClickListener(this::onAutoStakeTipClick);
    }
}
