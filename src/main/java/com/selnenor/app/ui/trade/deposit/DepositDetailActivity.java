/*
 * Shows the details of a single deposit record that arrives as a serializable intent extra.
 * start() packs the record and launches the screen, and onCreate calls populateViews once after
 * setting the layout. populateViews fills the fields, chooses between the on-chain rows and the
 * internal-transfer row, colours the status, and binds the copy, explorer, support and status-tip
 * actions. openTransactionUrl and showStatusTips are the click targets that populateViews binds.
 * The remaining overrides wrap the superclass lifecycle and input callbacks in instrumentation
 * hooks.
 */
package com.selnenor.app.ui.trade.deposit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import app.log.Toast2;
import com.selnenor.app.manager.trade.CoinChainConfigManager;
import com.selnenor.app.manager.trade.item.CoinBasicConfigData;
import com.selnenor.app.manager.trade.item.DepositHistoryModel;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.web.WebViewActivity;
import app.util.currency.CurrencyUtils;
import earn2.AppUrls;
import decoration.DebouncedClickListener;

@NBSInstrumented
public class DepositDetailActivity extends BaseActivity {

    public static void start(Context c, DepositHistoryModel depositHistoryModel) {

        // Nothing is launched without a context or a record, so populateViews can assume the extra
        // exists.
        if (c == null || depositHistoryModel == null) {
            return;
        }

        Intent intent = new Intent(c, DepositDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The key "depositModel" must match the key that populateViews reads back.
        intent.putExtra("depositModel", depositHistoryModel);
        c.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_detail_new);
        populateViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void populateViews() {
        Intent intent = getIntent();
        DepositHistoryModel model = (DepositHistoryModel) intent.getSerializableExtra("depositModel");

        final String currency = model.currency;
        TextView tvCurrencyUnit = findViewById(R.id.tv_currency_unit);
        ImageView imgCurrency = findViewById(R.id.img_currency);
        TextView tvAmount = findViewById(R.id.tv_amount);
        TextView tvChain = findViewById(R.id.tv_chain);
        TextView tvAddress = findViewById(R.id.tv_address);
        View  copyAddress = findViewById(R.id.copy_address);
        TextView tvTxId = findViewById(R.id.tv_txid);
        View  copyTxid = findViewById(R.id.copy_txid);
        TextView tvTime = findViewById(R.id.tv_time);
        TextView tvStatus = findViewById(R.id.tv_status);
        TextView tvAccountType = findViewById(R.id.tv_account_type);
        TextView tvNetworkConfirm = findViewById(R.id.tv_network_confirm);
        tvNetworkConfirm.setVisibility(View.GONE);

        View webDepositItem = findViewById(R.id.item_chain_name);
        View webAddressItem = findViewById(R.id.item_chain_address);
        View webTxRemarkItem = findViewById(R.id.item_chain_txid);
        View internalDepositItem = findViewById(R.id.item_internal_address);

        final String unit = CurrencyUtils.getDisplayName(currency);

        // The config is looked up by currency and chain name. When it is null, the chain shows
        // "--", the explorer URL is empty, and the transaction id stays plain text.
        CoinBasicConfigData.ConfigItem chainConfig =
                CoinChainConfigManager.INSTANCE.getChainConfig(currency, model.chainName);
        String strUrl = chainConfig != null ? chainConfig.chainTokenUrl : "";

        // Internal deposits hide the three on-chain rows and show the internal row instead. Its
        // remark icon and remark popup only act when the remark is non-empty.
        if (model.isInternalDeposit()) {
            webDepositItem.setVisibility(View.GONE);
            webAddressItem.setVisibility(View.GONE);
            webTxRemarkItem.setVisibility(View.GONE);

            internalDepositItem.setVisibility(View.VISIBLE);
            View imgRemark = internalDepositItem.findViewById(R.id.img_internal_remark);
            imgRemark.setVisibility(!TextUtils.isEmpty(model.remark) ? View.VISIBLE : View.GONE);
            internalDepositItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (!TextUtils.isEmpty(model.remark)) {
                        DialogUtils.showBottomTips(mContext,
                                getString(R.string.accountNote), model.remark);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            webDepositItem.setVisibility(View.VISIBLE);
            webAddressItem.setVisibility(View.VISIBLE);
            webTxRemarkItem.setVisibility(View.VISIBLE);

            internalDepositItem.setVisibility(View.GONE);
        }

        tvCurrencyUnit.setText(unit);
        Glide.with(mContext).load(CurrencyUtils.getIconUrl(currency)).into(imgCurrency);
        tvAmount.setText(model.getAmountStr() );

        tvChain.setText(chainConfig != null ? chainConfig.chainName : "--");

        tvAddress.setText(model.address);
        // Copies the text currently displayed, which here is the same as model.address.
        copyAddress.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                ClipboardUtils.copyToClipBoard(DepositDetailActivity.this, tvAddress.getText().toString());
                Toast2.success(getString(R.string.Copied));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tvTxId.setText(model.txHash);

        // 公链，链接
        if (chainConfig == null || "--".equals(model.txHash) || TextUtils.isEmpty(strUrl)) {
            copyTxid.setVisibility(View.GONE);
            tvTxId.setOnClickListener(null);
        } else {
            tvTxId.setOnClickListener(v -> openTransactionUrl( model, currency, strUrl, v));
            copyTxid.setVisibility(View.VISIBLE);
            copyTxid.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    ClipboardUtils.copyToClipBoard(DepositDetailActivity.this, tvTxId.getText().toString());
                    Toast2.success(getString(R.string.Copied));
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        }

        tvTime.setText(model.getTimeStr());

        String status = model.status;
        tvStatus.setText(model.getStatusStr(this));
        // An accountType of 2 gets the margin-account label; every other value shows the
        // spot-account label.
        boolean isMarginAccount = model.accountType == 2;
        tvAccountType.setText(getString(isMarginAccount ? R.string.InformationConccount : R.string.SpotAccount));

        // Status colours are chosen by case-insensitive match. "Succeed" or "success" uses
        // upColor, the listed failure strings use downColor, and anything else is orange. For
        // successful margin deposits, a transferStatus of 20, 21 or 22 replaces the text with a
        // pending label in orange. A transferStatus of 11 or -1 changes only the account label.
        if (status.equalsIgnoreCase("Succeed") || status.equalsIgnoreCase("success")) {
            tvStatus.setTextColor(getResources().getColor(R.color.upColor));
            if (isMarginAccount && model.transferStatus > 0) {
                if (model.transferStatus == 20 || model.transferStatus == 21 || model.transferStatus == 22) {
                    tvStatus.setTextColor(getResources().getColor(R.color.orange_main));
                    tvStatus.setText(getString(R.string.FundsPending));
                } else if (model.transferStatus == 11 || model.transferStatus == -1) {
                    tvAccountType.setText(getString(R.string.InformationBW));
                }
            }
        } else if (status.equalsIgnoreCase("Expired") || status.equalsIgnoreCase("cancelled")
                || status.equalsIgnoreCase("TERejected") || status.equalsIgnoreCase("Security check failed")
                || status.equalsIgnoreCase("rejected")) {
            tvStatus.setTextColor(getResources().getColor(R.color.downColor));
        } else {
            tvStatus.setTextColor(getResources().getColor(R.color.orange_main));
            // "Credited" and "Pending" add confirmation progress to the label. For example,
            // confirmedHeight 3 and needConfirmHeight 12 append "(3/12)".
            if (status.equalsIgnoreCase("Credited") || status.equalsIgnoreCase("Pending")) {
                tvNetworkConfirm.setVisibility(View.VISIBLE);
                tvNetworkConfirm.setText(getString(R.string.deposit_networkConfirmation) + StringUtil.format("(%s/%s)", model.confirmedHeight, model.needConfirmHeight));
            }
        }

        // 点击联系客服，如果链接的跳转
        boolean isSecurityChecking = status.toLowerCase().contains("security checking");
        // These flags use substring tests on the lower-cased status, so they can overlap with the
        // exact matches above. For example, "TERejected" becomes "terejected", which contains
        // "rejected" and sets isRejected.
        boolean isSecurityCheckFailed = status.toLowerCase().contains("security check failed");
        boolean isRejected = status.toLowerCase().contains("rejected");
        // Only a failed security check shows the action row. Its debounced button opens the
        // deposit customer-service URL in WebViewActivity.
        if (isSecurityCheckFailed) {
            findViewById(R.id.layout_action).setVisibility(View.VISIBLE);
            TextView tvAction = findViewById(R.id.tv_action);

            tvAction.setText(R.string.CustomerService);
            tvAction.setTextColor(getResources().getColor(R.color.main));
            tvAction.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    WebViewActivity.start(DepositDetailActivity.this, mContext.getString(R.string.CustomerService),
                            AppUrls.getDepositCustomerServiceUrl(),
                            2);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            findViewById(R.id.layout_action).setVisibility(View.GONE);
        }

        // 点击弹出
        ImageView imgStatusTips = findViewById(R.id.img_status_tips);
        // The tip icon appears for any of the three flags. showStatusTips then shows a single
        // message, chosen by the priority order inside that method.
        if (isSecurityChecking || isSecurityCheckFailed || isRejected) {
            imgStatusTips.setVisibility(View.VISIBLE);
            imgStatusTips.setOnClickListener(v -> showStatusTips(isRejected, model, isSecurityChecking, model.isInternalDeposit(), isSecurityCheckFailed, v));
        } else {
            imgStatusTips.setVisibility(View.GONE);
        }
    }

    //    抽出公用点击充值交易链接
    public final void openTransactionUrl( DepositHistoryModel model, String currency, String strUrl, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        String txHash = model.txHash;
        // For NEO only, a leading "0x" is removed before the hash is appended to the explorer base
        // URL. For example, "0xabc" opens strUrl + "abc"; every other currency's hash is appended
        // unchanged.
        if ("NEO".equals(currency)) {
            if (txHash.startsWith("0x")) {
                txHash = txHash.substring(2);
            }
        }
        WebViewActivity.start(this, "", strUrl + txHash);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The branches are checked as rejected, then security checking, then security check failed, so
     * a status matching more than one shows only the first. A rejection shows the record's
     * errorMsg. A security check that is still running shows a different note for internal and
     * on-chain deposits.
     */
    public final void showStatusTips(boolean isRejected, DepositHistoryModel model, boolean isSecurityChecking, boolean isInternalDeposit, boolean isSecurityCheckFailed, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (isRejected) {
            DialogUtils.showBottomTips(this, getString(R.string.InformationReasonforr), model.errorMsg);
        } else if (isSecurityChecking) {
            DialogUtils.showBottomTips(this, getString(R.string.DepositNotes) + ":", getString(isInternalDeposit ? R.string.EnsureSafetyInternal : R.string.EnsureSafety));
        } else if (isSecurityCheckFailed) {
            DialogUtils.showBottomTips(this, getString(R.string.DepositNotes) + ":", getString(R.string.AddressNotSecure));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture is reported before the normal dispatch, and the superclass result is
        // returned unchanged.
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
        // The stop hook runs before the superclass call; unlike the other lifecycle overrides, it
        // has no matching end call.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
