/*
 * Base class for one buy-crypto payment channel flow. It holds a Context and a
 * ChannelListViewModel, and it reads the selected channel, card price, destination price and
 * config live from that view model rather than storing copies. Subclasses override the empty
 * startBuy, startSell and onClickBindNewCard hooks. checkKycAndBindCard runs a KYC check first and
 * reaches onClickBindNewCard only once no required fields are missing. The dialog helpers share a
 * single loading indicator, which is shown before a request and dismissed in its callbacks.
 */
package com.selnenor.app.ui.trade.buycrypto.channel;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import app.util.CollectionUtils;

import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ActivityUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.kyc.item.BasicMissingConfig;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoConfig;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing;
import com.selnenor.app.ui.kyc.KycHelper;
import com.selnenor.app.ui.kyc.LegendKycChecker;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper;
import com.selnenor.app.ui.trade.buycrypto.ChannelListViewModel;
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity;
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog;

import app.net.callback.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BuyChannelFlow {
    protected final Context mContext;

    public final ChannelListViewModel viewModel;

    /**
     * Captured once in the constructor. getChannel reads the current selection, so the two can
     * differ after the user picks another channel.
     */
    public BuyCryptoPricing.Channel defaultChannel;

    public BuyChannelFlow(Context mContext, ChannelListViewModel im) {
        this.mContext = mContext;
        this.viewModel = im;
        this.defaultChannel = im.getSelectChannel();
    }

    public final String getString(int resId) {
        return mContext.getString(resId);
    }

    public final String getString(int resId, Object... args) {
        return mContext.getString(resId, args);
    }

    public void startSell() {

    }

    public BuyCryptoPricing.CardPrice getCardPrice() {
        return viewModel.getSelectCardPrice();
    }

    public BuyCryptoPricing.DestinationPrice getDestinationPrice() {
        return viewModel.getSelectDestinationPrice();
    }

    public BuyCryptoPricing.Channel getChannel() {
        return viewModel.getSelectChannel();
    }

    public BuyCryptoPricing.Channel getDefaultChannel() {
        return defaultChannel;
    }

    public BuyCryptoConfig getConfig() {
        return viewModel.getConfig();
    }

    public void startBuy() {

    }

    /**
     * Shows loading before branching. A channel whose name matches the literal below skips the
     * server field check and lets LegendKycChecker call back into binding. Every other channel
     * asks the server which KYC fields are missing for this buy or sell direction.
     */
    public void checkKycAndBindCard(boolean isBuy) {
        showLoadingDialog();
        final BuyCryptoPricing.Channel channel = getChannel();
        final String channelName = getChannel().name;
        if (StringUtil.equals(channelName, "Legend")) {
            LegendKycChecker legendKycChecker = new LegendKycChecker(mContext);
            legendKycChecker.startCheckKyc(() -> {
                onClickBindNewCard(mContext);
            });
        } else {
            // Both callbacks dismiss the loading dialog before acting, so it never stays up after
            // the request finishes.
            BuyCryptoHelper.requestKycCheckOfCreditCard(isBuy, channel, new ResultCallback<BasicMissingConfig>() {
                @Override
                public void onError(SelnenorException e) {
                    cancelLoadingDialog();
                    BuyCryptoHelper.handleCreditCardApiError(mContext, channelName, isBuy, e);
                }

                @Override
                public void onSuccess(BasicMissingConfig data) {
                    cancelLoadingDialog();
                    // An empty missing-field list means KYC is complete, so binding starts at
                    // once. Otherwise the user first fills the missing trading info, and the
                    // Function0 callback resumes binding. Either way, binding only follows a
                    // completed check.
                    if (CollectionUtils.isEmpty(data.getMissingFields())) {
                        onClickBindNewCard(mContext);
                    } else {
                        KycHelper.INSTANCE.goAddTradingInfo(mContext, channelName, isBuy, data, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                onClickBindNewCard(mContext);
                                return Unit.INSTANCE;
                            }
                        });
                    }
                }
            });
        }
    }

    public void onClickBindNewCard(Context mContext) {

    }

    /**
     * Shows nothing if either text is empty or if ActivityUtils reports the context's activity as
     * no longer valid. This prevents a dialog from being attached to a finishing activity.
     */
    public void showSuccessDialog(CharSequence topStr, CharSequence bottomStr,
                                  String btnText, DialogInterface.OnClickListener clickListener) {
        if (TextUtils.isEmpty(topStr) || TextUtils.isEmpty(bottomStr)) {
            return;
        }

        if (ActivityUtils.isActivityValid(mContext)) {
            new CommonNoticeDialog.Builder(mContext)
                    .setIconRes(R.drawable.ic_trade_result_success)
                    .setTitle(topStr)
                    .setMessage(bottomStr)
                    .setBtnText(btnText)
                    .setBtnCloseEnable(true)
                    .setBtnCallback(clickListener)
                    .build().show();
        }
    }

    /**
     * Same guards as showSuccessDialog, but with one message under a fixed notice title and no
     * button callback.
     */
    public void showWarnNoticeDialog(CharSequence alertStr) {
        if (TextUtils.isEmpty(alertStr)) {
            return;
        }
        if (ActivityUtils.isActivityValid(mContext)) {
            new CommonNoticeDialog.Builder(mContext)
                    .setTitle(mContext.getString(R.string.shareNotice))
                    .setIconRes(R.drawable.ic_trade_result_warn)
                    .setMessage(alertStr)
                    .setBtnCloseEnable(true)
                    .build().show();
        }
    }

    public void showLoadingDialog() {
        ActivityUtils.showLoadingDialog(mContext);
    }

    /**
     * Must be paired with an earlier showLoadingDialog on the same context; every request path in
     * these flows calls it in both success and error callbacks.
     */
    public void cancelLoadingDialog() {
        ActivityUtils.cancelLoadingDialog(mContext);
    }

    public void refreshSelectChannelPricing() {
        // Passing a null callback means the caller is not told when the refresh finishes.
        refreshSelectChannelPricing(null);
    }

    public void refreshSelectChannelPricing(ResultCallback callback) {
        viewModel.refreshSelectChannelPricing(callback);
    }

    public void jumpBuyCrypto(Context context) {
        // The view model's credit-mode flag decides which mode the one-click buy screen opens in.
        OneClickBuyCryptoActivity.Companion.start(context, getChannelViewModel().isCreditMode());
    }

    public ChannelListViewModel getChannelViewModel() {
        return viewModel;
    }

    /**
     * The tag is the runtime subclass's simple name, so calls from ThirdPartyFlow log under
     * "ThirdPartyFlow".
     */
    public Logger2 log() {
        return SelnenorLog.t(getClass().getSimpleName());
    }
}
