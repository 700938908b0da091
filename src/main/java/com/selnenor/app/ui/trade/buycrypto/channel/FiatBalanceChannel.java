/*
 * Runs buy and sell trades for a channel that pays from, or into, the user's fiat wallet balance.
 * A buy first compares the wallet balance with the required fiat amount and sends the user to
 * deposit when it is short. Otherwise a buy, like a sell, passes a KYC check and then shows a
 * confirm dialog. Confirming places a buy or sell order and, on success, shows a completion dialog
 * linking to the account that received the funds. The dialog reads the selected channel from the
 * shared ChannelListViewModel and redraws its prices whenever the channel state changes.
 */
package com.selnenor.app.ui.trade.buycrypto.channel;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.Observer;

import app.callback2.NoArgAction;
import app.analytics.Analytics2;
import app.net.callback.ResultCallback;
import app.util.DecimalUtils;
import app.wallet.ui.WalletFragment;

import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.funds.fiat.FiatWalletManager;
import com.selnenor.app.manager.trade.fiat.item.FiatTradeOrder;
import com.selnenor.app.ui.kyc.LegendKycChecker;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper;
import com.selnenor.app.ui.trade.buycrypto.ChannelListViewModel;
import com.selnenor.app.ui.trade.buycrypto.dialog.BuyCryptoConfirmDialog;
import com.selnenor.app.ui.trade.buycrypto.dialog.TradeCompleteDialog;
import com.selnenor.app.ui.trade.fiat.FiatMainActivity;
import com.selnenor.app.ui.trade.fiat.LegendPrivacyView;

/**
 * 法币余额
 */
public class FiatBalanceChannel extends BuyChannelFlow {

    public FiatBalanceChannel(Context context, ChannelListViewModel channelViewModel) {
        super(context, channelViewModel);
    }

    @Override
    public void startBuy() {
        // No selected channel means no currency or amount to check, so nothing happens.
        if (getChannel() == null ) return;
        // Compares the wallet balance for the channel's fiat with the channel's fiat amount parsed
        // to a double. For example, a balance of 50 against "100" sends the user to deposit, while
        // a balance of 100 against "100" is not less and goes on to the confirm path.
        if (FiatWalletManager.getInstance().getFiatWalletOfCurrency(getChannel().fiatCurrency).balance
                < DecimalUtils.parseDoubleSafe(getChannel().fiatAmount)) {
            Analytics2.click("One-Click Buy_select payment method", "select_buymethod_evnelor button");
            FiatMainActivity.Companion.startDeposit(mContext, getChannel().fiatCurrency);
        } else {
            Analytics2.click("One-Click Buy_select payment method", "select_buymethod_fiatconfirm");
            // The confirm dialog opens only after KYC reports completion.
            LegendKycChecker checker = new LegendKycChecker(mContext);
            checker.startCheckKyc(new LegendKycChecker.KycCompleteListener() {
                @Override
                public void onKycComplete() {
                    new FiatBalanceDialog(mContext, true).show();
                }
            });
        }
    }

    /**
     * Confirm dialog shared by both directions; mIsBuy decides the fee tip, the privacy wording
     * and which order request runs.
     */
    public class FiatBalanceDialog extends BuyCryptoConfirmDialog {

        public FiatBalanceDialog(Context context, boolean isBuy) {
            super(context, isBuy);
        }

        @Override
        public void onCreateView(View view) {
            super.onCreateView(view);
            setPayName(mContext.getString(R.string.oneclickbuy_fiatBalan));
            fillChannel(getChannel(), getCardPrice(), getDestinationPrice());
            if (mIsBuy) {
                // The fiat fee tip is shown only for buys.
                fillFeeTips(mContext.getString(R.string.buycrypt_fiatFeeTips));
            }
            startPriceAutoRefresh();
            // The observer is tied to the dialog lifecycle, and each channel state change refills
            // the channel and price views.
            getChannelViewModel().getSelectChannelState().observe(this, new Observer<ChannelListViewModel.ChannelState>() {
                @Override
                public void onChanged(ChannelListViewModel.ChannelState channelState) {
                    fillChannel(getChannel(), getCardPrice(), getDestinationPrice());
                }
            });
            // The privacy text is built once from the channel at open time, and the observer above
            // does not rebuild it.
            fillPrivacyContent(buildPrivacyText());
        }

        private SpannableString buildPrivacyText() {
            // The risk variant is used only for an EEA user buying USDT; the currency check is an
            // exact, case-sensitive match, so "usdt" would not count.
            boolean isRisk = getChannel().eeaUser && mIsBuy && getChannel().digitalCurrency.equals("USDT");
            return LegendPrivacyView.getPrivacyText(mContext, isRisk);
        }

        @Override
        public void onClickConfirmBtn() {
            // The confirm dialog closes first, then the loading dialog covers the request, and
            // both callbacks close the loading dialog.
            dismiss();
            showLoadingDialog();
            if (mIsBuy) {
                Analytics2.click("One-Click Buy_fiat balance_confirm order", "fiat balance_confirm order");
                BuyCryptoHelper.requestFiatBalanceBuyOrder(getChannel().fiatCurrency, getChannel().digitalCurrency,
                        getChannel().fiatAmount, new ResultCallback<FiatTradeOrder>() {
                            @Override
                            public void onSuccess(FiatTradeOrder result) {
                                cancelLoadingDialog();
                                // Deposit account type 1 selects the spot label and the spot
                                // button target; any other value uses the other label and opens
                                // the contract account.
                                int depositAccount = BuyCryptoHelper.getDepositAccountType(getChannel().digitalCurrency);
                                boolean isSpotOrInverse = depositAccount == 1;
                                // Example: digitalAmount "0.01" with BTC gives "0.01 BTC", which
                                // is colored where it first appears in the message.
                                String symbolText = result.digitalAmount + " " + getChannel().digitalCurrency;
                                String message = getString(R.string.oneclickbuy_withHour, symbolText, getString(isSpotOrInverse ? R.string.SpotAccount : R.string.InformationConccount));
                                // indexOf returns -1 if the localized message lacks the text, and
                                // then no span is set, so no invalid range is used.
                                int index1 = message.indexOf(symbolText);
                                SpannableString ss = new SpannableString(message);
                                if (index1 >= 0)
                                    ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_h1)), index1, index1 + symbolText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // The label is looked up again with the same condition, so it
                                // matches the text formatted into the message and can be found and
                                // colored.
                                String accountText = getString(isSpotOrInverse ? R.string.SpotAccount : R.string.InformationConccount);
                                int index2 = message.indexOf(accountText);
                                if (index2 >= 0)
                                    ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_h1)), index2, index2 + accountText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                String title = getString(R.string.buycrypto_b2c_transcation_completed);
                                String btnText = getString(R.string.buycrypto_buyCrypto);
                                // The first button starts another buy, and the second opens the
                                // account that received the coins.
                                NoArgAction btnCallback = () -> jumpBuyCrypto(mContext);
                                String btn2Text = getString(R.string.oneclickbuy_viewAsset);
                                NoArgAction btn2Callback = () -> {
                                    if (isSpotOrInverse) {
                                        WalletFragment.startAccount(mContext, AccountType.Spot);
                                    } else {
                                        WalletFragment.startAccount(mContext, AccountType.Contract);
                                    }
                                };
                                TradeCompleteDialog dialog = new TradeCompleteDialog(mContext);
                                dialog.setTitleStr(title);
                                dialog.setMessageStr(ss);
                                dialog.setBtnText(btnText);
                                dialog.setBtnCallback(btnCallback);
                                dialog.setBtn2Text(btn2Text);
                                dialog.setBtn2Callback(btn2Callback);
                                dialog.show();
                            }

                            @Override
                            public void onError(SelnenorException e) {
                                cancelLoadingDialog();
                                // The trailing number passed to the shared error handler is 3 for
                                // a buy and 4 for a sell.
                                BuyCryptoHelper.handleFiatLegendApiError(mContext, e, 3);
                            }
                        });
            } else {
                // A sell sends the channel's digital amount and the destination price type;
                // startSell requires a destination price before it opens the dialog.
                BuyCryptoHelper.requestFiatBalanceSellOrder(getChannel().fiatCurrency, getChannel().digitalCurrency,
                        getChannel().digitalAmount, "", getDestinationPrice().type, new ResultCallback<FiatTradeOrder>() {
                            @Override
                            public void onSuccess(FiatTradeOrder result) {
                                cancelLoadingDialog();
                                String title = getString(R.string.buycrypto_b2c_transcation_completed);
                                // The message shows the fiat amount from the server's order
                                // result, followed by the channel's fiat code.
                                String depositMessage = getString(R.string.oneclicksell_depositToAcc, result.fiatAmount + " " + getChannel().fiatCurrency);
                                String btnText = getString(R.string.oneclicksell_viewFiatAss);
                                DialogInterface.OnClickListener btnCallback = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Sale proceeds land in fiat, so this button opens the
                                        // fiat account.
                                        WalletFragment.startAccount(mContext, AccountType.Fiat);
                                    }
                                };
                                showSuccessDialog(title, depositMessage, btnText, btnCallback);
                            }

                            @Override
                            public void onError(SelnenorException e) {
                                cancelLoadingDialog();
                                BuyCryptoHelper.handleFiatLegendApiError(mContext, e, 4);
                            }
                        });
            }
        }

        @Override
        public void triggerRefreshPrice() {
            // Delegates to the shared refresh of the selected channel's pricing.
            refreshSelectChannelPricing();
        }
    }

    @Override
    public void startSell() {
        // A sell needs both a selected channel and a destination price; without either it stops
        // silently, before any KYC check.
        if (getChannel() == null ) return;
        if (getDestinationPrice() == null) return;
        LegendKycChecker checker = new LegendKycChecker(mContext);
        checker.startCheckKyc(new LegendKycChecker.KycCompleteListener() {
            @Override
            public void onKycComplete() {
                // Passing false opens the dialog in sell mode.
                new FiatBalanceDialog(mContext, false).show();
            }
        });
    }
}
