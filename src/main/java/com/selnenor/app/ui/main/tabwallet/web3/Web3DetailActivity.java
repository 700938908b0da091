/*
 * Shows pass details and account data and lets the user start a revoke. onCreate binds views and
 * fills the account id, registration time and balance from local managers. It then starts two
 * independent requests: getOverView fills the name, pass id, mint time, description and URLs, and
 * getStatus stores the status, revoked count and address before setting the revoke button's label,
 * enabled state and color. The revoke button opens RevokeDialog with the stored address, and the
 * dialog's callback repeats the status request. A failure in either request shows its error
 * message as a toast.
 */
package com.selnenor.app.ui.main.tabwallet.web3;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.DallaRixDetailEntity;
import com.selnenor.app.common.bean.DallaRixStatusEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.wallet.item.TWOWalletModel;
import com.selnenor.app.manager.user.UserStateInfo;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;

import app.stake.Web3Repository;

import app.funds.FundsManager;

import app.product.CurrencyInfo;

import app.log.Toast2;

import app.date.DateUtils;

import decoration.DebouncedClickListener;

import app.net.callback.ResultCallback;

// 勋章详情
@NBSInstrumented
public class Web3DetailActivity extends BaseActivity {
    public TextView revokeText;
    public TextView passIdText;
    public TextView mintTimeText;
    public TextView nameText;
    public TextView descText;
    public TextView dataDescText;
    public TextView externalUrlText;
    public TextView imageUrlText;

    public TextView regTimeText;
    public TextView accountIdText;
    public TextView equityText;

    /**
     * Last status from getStatus, compared with the DallaRixStatus constants in
     * updateRevokeButton.
     */
    public int dallaRixStatus;

    /**
     * Any value of 1 or more disables the revoke button whatever the status.
     */
    public int revokedCount = 0;
    // 明文地址
    public String address = " ";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web3_detail);
        // initView must run before bindListeners, because bindListeners attaches to revokeText,
        // which initView finds.
        initView();
        bindListeners();
        // The two requests are not ordered against each other. Each callback writes only its own
        // fields and views, so either may finish first.
        fetchOverview();
        fetchStatus();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings settings) {
        super.onWindowSettingsCreate(settings);
        settings.setStatusBarColor(Color.parseColor("#000003"))
                .setNavigationColor(getResources().getColor(R.color.navigation_background_color))
                .setStatusBarLight(false);
    }

    private void fetchOverview() {
        Web3Repository.getInstance().getOverView(new ResultCallback<DallaRixDetailEntity>() {
            @Override
            public void onSuccess(DallaRixDetailEntity data) {
                // 更新数据到ui
                passIdText.setText(String.valueOf(data.passId));
                // Formats the mint time with the same fullFormate pattern that initView uses for
                // the registration time.
                mintTimeText.setText(DateUtils.formatDate(data.mintTime, DateUtils.fullFormate));
                nameText.setText(data.name);
                descText.setText(data.description);

                externalUrlText.setText(data.externalUrl);
                imageUrlText.setText(data.imageUrl);
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
            }
        });
    }

    private void fetchStatus() {
        Web3Repository.getInstance().getStatus(new ResultCallback<DallaRixStatusEntity>() {
            @Override
            public void onSuccess(DallaRixStatusEntity data) {
                // 更新数据到ui
                dallaRixStatus = data.status;
                revokedCount = data.revokedCount;
                address = data.address;
                // Called only after all three fields are stored, since updateRevokeButton reads
                // dallaRixStatus and revokedCount.
                updateRevokeButton();
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
            }
        });
    }

    private void onBackClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void bindListeners() {
        findViewById(R.id.backLayout).setOnClickListener(v -> this.onBackClick(v));
        // On click, opens RevokeDialog with the stored address. The callback given to the dialog
        // reruns fetchStatus, so the button reflects the status the server reports afterwards.
        revokeText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                new RevokeDialog(Web3DetailActivity.this, address, () -> {
                    fetchStatus();
                }).show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void initView() {
        passIdText = findViewById(R.id.passIdTv);
        mintTimeText = findViewById(R.id.mintTimeTv);
        nameText = findViewById(R.id.nameTv);
        descText = findViewById(R.id.web3_detail_desc_tv);
        dataDescText = findViewById(R.id.dataDescTv);
        externalUrlText = findViewById(R.id.externalUrlTv);
        imageUrlText = findViewById(R.id.imageUrlTv);


        accountIdText = findViewById(R.id.accountIdTv);
        regTimeText = findViewById(R.id.regTimeTv);
        equityText = findViewById(R.id.equityTv);
        revokeText = findViewById(R.id.revokeTv);

        TextView titleText = (TextView) findViewById(R.id.xPTBalanceTitleTv);
        titleText.setText(StringUtil.getString(R.string.web3_xpt_balance, "xPT"));

        // The user info is used without a null check, so a user must already be loaded when this
        // screen opens.
        UserStateInfo stateInfo = UserManager.getInstance().getUserInfo();

        accountIdText.setText(String.valueOf(stateInfo.userId));
        regTimeText.setText(DateUtils.formatDate(stateInfo.createTime, DateUtils.fullFormate));

        // The balance is filled only when both the currency config and the wallet item exist.
        // Otherwise equityText keeps its layout text.
        CurrencyInfo xPTCurrencyInfo = ConfigManager.getInstance().getCurrencyByCode(369);
        if (xPTCurrencyInfo != null) {
            TWOWalletModel walletModel = FundsManager.getInstance().getWalletItem(xPTCurrencyInfo.currency);
            if (walletModel != null) {
                equityText.setText(walletModel.displayTotal);
            }
        }
        dataDescText.setText(StringUtil.getString(R.string.web3_soul_pass_new_desc));

        findViewById(R.id.xPTBalanceLayout).setVisibility(View.GONE);
    }

    /**
     * Chooses the label, enabled state and color from the status. MINTED gives an enabled "Revoke"
     * in the main color, REVOKING gives a disabled, dimmed "Revoking", and any other status hides
     * the button. The revokedCount check runs afterwards and overrides the first two cases: with
     * status MINTED and revokedCount 1, the label still reads "Revoke" but the button is disabled
     * and dimmed. Nothing happens while finishing or before views are bound.
     */
    public final void updateRevokeButton() {
        if (isFinishing() || revokeText == null) return;
        if (dallaRixStatus == DallaRixStatus.MINTED.status) {
            revokeText.setText("Revoke");
            revokeText.setEnabled(true);
            revokeText.setTextColor(getResources().getColor(R.color.main));
        } else if (dallaRixStatus == DallaRixStatus.REVOKING.status) {
            revokeText.setText("Revoking");
            revokeText.setEnabled(false);
            revokeText.setTextColor(Color.parseColor("#99ffffff"));
        } else {
            // 不可见
            revokeText.setVisibility(View.GONE);
        }
        // 已撤销过则禁用
        if (revokedCount >= 1) {
            // 设置文本为disable
            revokeText.setEnabled(false);
            revokeText.setTextColor(Color.parseColor("#99ffffff"));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports each touch to the instrumentation agent before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
