/*
 * Shows the details of one withdrawal record and lets the user copy its fields, open its chain
 * transaction, get help or cancel it. onCreate deserializes the record from the "depositModel"
 * extra into withdrawData, then bindDetailViews fills the layout. The record's type picks either
 * the on-chain section (address, txid, chain, fee, received amount) or the internal section
 * (email, UID, zero fee). Its status string picks the action button, the status colour and a tip
 * icon. Cancelling runs showCancelDialog, then cancelWithdraw, then WithdrawHttpApi. On success it
 * notifies an open WithdrawHistoryActivity and finishes.
 */
package com.selnenor.app.ui.trade.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.callback.ResultCallback;
import app.log.Toast2;
import app.util.JsonUtil;
import app.util.currency.CurrencyUtils;
import decoration.DebouncedClickListener;
import earn2.AppUrls;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.AppState;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.manager.trade.CoinChainConfigManager;
import com.selnenor.app.manager.trade.WithdrawHttpApi;
import com.selnenor.app.manager.trade.item.CoinBasicConfigData;
import com.selnenor.app.manager.trade.item.WithDrawListData;
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.web.WebViewActivity;
import com.selnenor.app.ui.widget.dialog.CommonConfirmDialog;
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog;

/**
 * 提现-详情页
 */
@NBSInstrumented
public class WithdrawDetailActivity extends BaseActivity {

    /**
     * Set once in onCreate from the Intent extra. bindDetailViews reads it for display and
     * cancelWithdraw reads its id.
     */
    public WithDrawListData withdrawData;

    public static void start(Context context, WithDrawListData data) {
        // A null context or record returns without starting anything, so the screen is only opened
        // with a record attached.
        if (context == null || data == null) return;
        Intent intent = new Intent(context, WithdrawDetailActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing detail screen in the task instead of
        // stacking a second one on top of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("depositModel", data);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_detail_new);
        // The key must match the one used in start(). A missing extra leaves withdrawData null.
        withdrawData = (WithDrawListData) getIntent().getSerializableExtra("depositModel");
        bindDetailViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void bindDetailViews() {
        // Dumps the whole record as JSON, but only in debug builds.
        if (SelnenorActivity.DEBUG) log().d("data=%s", JsonUtil.toJson(withdrawData));
        WithDrawListData item = withdrawData;
        String currency = item.currency;
        String displayCurrency = CurrencyUtils.getDisplayName(currency);
        //币种相关view
        ImageView imgCurrency = findViewById(R.id.img_currency);
        TextView tvCurrencyUnit = findViewById(R.id.tv_currency_unit);
        TextView tvAmount = findViewById(R.id.tv_amount);

        TextView tvFee = findViewById(R.id.tv_fee_value);
        TextView tvReceiveAmount = findViewById(R.id.tv_receive_amount);
        TextView tvTime = findViewById(R.id.tv_time);
        TextView tvStatus = findViewById(R.id.tv_status);

        // 提现渠道相关
        View itemReceive = findViewById(R.id.item_receive);
        View emailItem = findViewById(R.id.item_email);
        View uidItem = findViewById(R.id.item_uid);
        // 链上地址
        View chainAddressItem = findViewById(R.id.item_chain_address);
        View chainTxItem = findViewById(R.id.item_chain_txid);
        View chainNameItem = findViewById(R.id.item_chain_name);

        // 加载图标
        Glide.with(mContext).load(CurrencyUtils.getIconUrl(currency)).into(imgCurrency);
        tvCurrencyUnit.setText(displayCurrency);
        // 提现账户信息 （地址提现 && 站内提现）
        boolean receivedAccount = item.type == WithdrawAccountType.ADDRESS.getType();
        // Only the ADDRESS type takes the on-chain branch. Every other type value, such as EMAIL
        // or UID, falls into the internal-transfer branch.
        if (item.type == WithdrawAccountType.ADDRESS.getType()) {
            emailItem.setVisibility(View.GONE);
            uidItem.setVisibility(View.GONE);
            itemReceive.setVisibility(View.VISIBLE);
            chainAddressItem.setVisibility(View.VISIBLE);
            chainTxItem.setVisibility(View.VISIBLE);
            chainTxItem.setVisibility(View.VISIBLE);
            chainNameItem.setVisibility(View.VISIBLE);
            // 提现总数量 sendAmount
            tvAmount.setText(item.getTotalSendAmountStr());
            //提现手续费
            tvFee.setText(item.getFeeStr() + " " + displayCurrency);
            //到账数量 不含手续费
            tvReceiveAmount.setText(item.getAmountStr() + " " + displayCurrency);
            //链名称 Chain
            TextView tvChain = findViewById(R.id.tv_chain);
            //链上地址
            TextView tvAddress = findViewById(R.id.tv_address);
            View copyAddress = findViewById(R.id.copy_address);
            //链上txid
            TextView tvTxid = findViewById(R.id.tv_txid);
            View copyTxid = findViewById(R.id.copy_txid);
            // 链上区块浏览器
            String txUrl = "";
            // Looks up the chain config by currency and the record's chainName. When there is no
            // config, the chain shows "--" and txUrl stays empty, which disables the txid link
            // below.
            CoinBasicConfigData.ConfigItem chainConfig = CoinChainConfigManager.INSTANCE.getChainConfig(currency, item.chainName);
            String chainName = chainConfig != null ? chainConfig.chainName : "--";
            if (chainConfig != null) {
                txUrl = chainConfig.chainTokenUrl;
            }
            tvChain.setText(chainName);
            String address = item.address;
            // A proxy address is appended in parentheses, for example "0xabc" with proxy "0xdef"
            // gives "0xabc (0xdef)". The copy button copies the displayed text, so both addresses
            // and the parentheses are copied.
            if (!TextUtils.isEmpty(item.proxyAddress)) {
                address += " (" + item.proxyAddress + ")";
            }
            tvAddress.setText(address);
            // 点击复制地址
            copyAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    ClipboardUtils.copyToClipBoard(WithdrawDetailActivity.this, tvAddress.getText().toString());
                    Toast2.success(getString(R.string.Copied));
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            tvTxid.setText(item.txHash);
            // 文本点击事件
            String finalTxUrl = txUrl;
            // The txid becomes a link only when all three hold: a chain config exists, the hash is
            // not the "--" placeholder, and an explorer URL exists. Otherwise the copy button is
            // hidden and any old click listener is cleared.
            if (chainConfig == null || "--".equals(item.txHash) || TextUtils.isEmpty(txUrl)) {
                copyTxid.setVisibility(View.GONE);
                tvTxid.setOnClickListener(null);
            } else {
                tvTxid.setOnClickListener(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    String hash = item.txHash;
                    // For NEO, a leading "0x" is dropped, so "0x12ab" becomes "12ab" before being
                    // appended. Other currencies keep the hash unchanged. The URL is plain
                    // concatenation of chainTokenUrl and the hash.
                    if ("NEO".equals(currency)) {
                        // neo 交易hash 去掉前缀 0x
                        if (hash.startsWith("0x")) {
                            hash = hash.substring(2);
                        }
                    }
                    WebViewActivity.start(WithdrawDetailActivity.this, "", finalTxUrl + hash);
                    NBSActionInstrumentation.onClickEventExit();
                });
                copyTxid.setVisibility(View.VISIBLE);
                copyTxid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // Copies the displayed text, which is the raw txHash, so a NEO "0x" prefix
                        // is kept in the copy even though the link drops it.
                        ClipboardUtils.copyToClipBoard(WithdrawDetailActivity.this, tvTxid.getText().toString());
                        Toast2.success(getString(R.string.Copied));
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        } else {
            emailItem.setVisibility(View.VISIBLE);
            uidItem.setVisibility(View.VISIBLE);
            itemReceive.setVisibility(View.GONE);
            chainAddressItem.setVisibility(View.GONE);
            chainTxItem.setVisibility(View.GONE);
            chainTxItem.setVisibility(View.GONE);
            chainNameItem.setVisibility(View.GONE);

            // 提现数量 和 手续费
            tvAmount.setText(item.getAmountStr());
            String fee = 0 + " " + displayCurrency;
            tvFee.setText(fee);

            TextView tvEmail = findViewById(R.id.tv_email);
            TextView tvUid = findViewById(R.id.tv_uid);
            View copyEmail = findViewById(R.id.copy_email);
            View copyUid = findViewById(R.id.copy_uid);

            tvEmail.setText(item.targetEmail);
            tvUid.setText(item.targetUserId);
            // Both the email and UID rows stay visible, but only the copy button matching the
            // record's type is shown.
            copyEmail.setVisibility(item.type == WithdrawAccountType.EMAIL.getType() ? View.VISIBLE : View.GONE);
            copyUid.setVisibility(item.type == WithdrawAccountType.UID.getType() ? View.VISIBLE : View.GONE);
            // 点击复制
            copyEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    ClipboardUtils.copyToClipBoard(WithdrawDetailActivity.this, item.targetEmail);
                    Toast2.success(getString(R.string.Copied));
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            copyUid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    ClipboardUtils.copyToClipBoard(WithdrawDetailActivity.this, item.targetUserId);
                    Toast2.success(getString(R.string.Copied));
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        // 提现时间
        tvTime.setText(item.getTimeStr());
        // 记录状态
        String status = item.status;
        //状态
        boolean isRejected = status.toLowerCase().contains("rejected");
        boolean isAddressRisk = status.toLowerCase().contains("address risk");
        boolean isSecurityChecking = status.toLowerCase().contains("security checking");
        boolean isSecurityCheckFailed = status.toLowerCase().contains("security check failed");
        // 取消或帮助 按钮
        if (item.canCancel() || isSecurityCheckFailed) {
            findViewById(R.id.layout_action).setVisibility(View.VISIBLE);
            TextView tvAction = findViewById(R.id.tv_action);
            if (isSecurityCheckFailed) {
                tvAction.setText("Help");
                tvAction.setTextColor(getResources().getColor(R.color.kline_choose_tab_underline_color));
                // The debounced listener keeps rapid repeated taps from opening the help page more
                // than once.
                tvAction.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void doClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        WebViewActivity.start(WithdrawDetailActivity.this, "Help", AppUrls.getDepositCustomerServiceUrl(), 2);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else {
                // Cancel does not call the API directly. It first asks for confirmation through
                // showCancelDialog.
                tvAction.setText(R.string.assetsCancel);
                tvAction.setTextColor(getResources().getColor(R.color.downColor));
                tvAction.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void doClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        //撤销提现
                        showCancelDialog();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        } else {
            findViewById(R.id.layout_action).setVisibility(View.GONE);
        }

        tvStatus.setText(item.getStatusStr(this));
        // Success values get upColor. The listed terminal failure values get downColor. Any other
        // status, such as one still in progress, gets orange_main.
        if (status.equalsIgnoreCase("Succeed") || status.equalsIgnoreCase("success")) {
            tvStatus.setTextColor(getResources().getColor(R.color.upColor));
        } else if (status.equalsIgnoreCase("Expired")
                || status.equalsIgnoreCase("cancelled")
                || status.equalsIgnoreCase("TERejected")
                || status.equalsIgnoreCase("Security check failed")
                || status.equalsIgnoreCase("rejected")) {
            tvStatus.setTextColor(getResources().getColor(R.color.downColor));
        } else {
            tvStatus.setTextColor(getResources().getColor(R.color.orange_main));
        }
        ImageView imgTips = findViewById(R.id.img_status_tips);
        // The tip icon appears when any of the four flags is set. On click the checks run in a
        // fixed order (rejected, address risk, checking, check failed), so the first match decides
        // which explanation is shown.
        if (isRejected || isAddressRisk || isSecurityChecking || isSecurityCheckFailed) {
            imgTips.setVisibility(View.VISIBLE);
            imgTips.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (isRejected) {
                    // Rejected records show the server-provided rejectReason. The other three
                    // cases show fixed string resources.
                    DialogUtils.showBottomTips(WithdrawDetailActivity.this, getString(R.string.InformationReasonforr), item.rejectReason);
                } else if (isAddressRisk) {
                    DialogUtils.showBottomTips(WithdrawDetailActivity.this, getString(R.string.InformationReasonforr), getString(R.string.shareThisaddressisdetectee));
                } else if (isSecurityChecking) {
                    DialogUtils.showBottomTips(WithdrawDetailActivity.this, getString(R.string.DepositNotes) + ":", getString(receivedAccount ? R.string.EnsureSafety : R.string.EnsureSafetyInternal));
                } else if (isSecurityCheckFailed) {
                    DialogUtils.showBottomTips(WithdrawDetailActivity.this, getString(R.string.DepositNotes) + ":", getString(R.string.AddressNotSecure));
                }
                NBSActionInstrumentation.onClickEventExit();
            });
        } else {
            imgTips.setVisibility(View.GONE);
        }
    }

    /**
     * 取消提现
     */
    public final void cancelWithdraw() {
        // The loading dialog opens before the request, and both callbacks close it before doing
        // anything else.
        showLoadingDialog();
        WithdrawHttpApi.INSTANCE.cancelWithdraw(withdrawData.id, new ResultCallback<String>() {

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                // On failure the screen stays open and the server's errorMsg is shown in a notice
                // dialog.
                showCancelFailDialog(e.errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                cancelLoadingDialog();
                // Looks up the history screen in AppState and tells it about the cancellation only
                // if it is still alive. This screen then closes either way.
                Activity activity = AppState.getInstance().findActivity(WithdrawHistoryActivity.class);
                if (activity != null) {
                    ((WithdrawHistoryActivity) activity).onWithdrawCancelSuccess();
                }
                finish();
            }
        });
    }

    /**
     * The cancel request only goes out from the confirm button's callback. Dismissing the dialog
     * leaves the withdrawal untouched.
     */
    public final void showCancelDialog() {
        new CommonConfirmDialog.Builder(mContext)
                .setIconRes(R.drawable.ic_trade_result_warn)
                .setTitle(getString(R.string.cancel_withdraw))
                .setMessage(getString(R.string.cancel_withdraw_tip))
                .setConfirmBtnCallback((dialog, which) -> {
                    cancelWithdraw();
                })
                .build()
                .show();
    }

    /**
     * failMsg is shown as given, with no fallback text applied here.
     */
    public final void showCancelFailDialog(String failMsg) {
        new CommonNoticeDialog.Builder(mContext)
                .setIconRes(R.drawable.ic_trade_result_fail)
                .setTitle(getString(R.string.withdraw_cancel_fail))
                .setMessage(failMsg)
                .build().show();
    }

    /**
     * This override and the lifecycle overrides below only forward to the superclass inside the
     * instrumentation begin and end hooks.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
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
