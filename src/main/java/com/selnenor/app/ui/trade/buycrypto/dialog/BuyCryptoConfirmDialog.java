/*
 * Bottom-sheet confirmation dialog shared by buy and sell channel flows. Subclasses fill it
 * through the fill* methods and supply behaviour by overriding onClickConfirmBtn and
 * triggerRefreshPrice. fillChannel stores the channel whose localReceiveTimeMs drives a
 * once-per-second countdown. When that price is about to expire, the countdown requests one
 * refresh. The confirm button stays enabled only while the privacy box is checked and the card is
 * usable. dismiss stops the timer.
 */
package com.selnenor.app.ui.trade.buycrypto.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import app.util.DecimalUtils;
import app.util.DrawableUtils2;
import app.util.TaskExecutor;
import app.util.currency.CurrencyUtils;
import app.util.currency.FiatCurrencyUtils;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.databinding.DialogBuycryptoChannelBottomConfirmOrderBinding;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing;

import decoration.DebouncedClickListener;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import app.util.ColorUtils;

/**
 * Calling fillChannel before startPriceAutoRefresh is what gives the countdown a receive time to
 * count from; until then every tick returns early.
 */
public class BuyCryptoConfirmDialog extends BaseBottomSheetDialog {

    /**
     * Holds the last non-null channel passed to fillChannel. The countdown reads its receive time.
     */
    public BuyCryptoPricing.Channel channel;
    /**
     * Together with cardEnabled, this flag gates the confirm button in updateBottomBtn. Both start
     * true, so the button can be used until one of them is cleared.
     */
    public boolean privacyChecked = true;
    public boolean cardEnabled = true;
    /**
     * Keeps the expanded or collapsed state between fillDisclaimer calls, so refilling the
     * disclaimer does not reset what the user chose.
     */
    public boolean disclaimerCollapsed = true;
    /**
     * Chooses the buy or sell labels and decides whether fiat is shown on the pay side or the
     * receive side.
     */
    protected final boolean mIsBuy;
    protected final DialogBuycryptoChannelBottomConfirmOrderBinding mBinding;
    /**
     * Null whenever no countdown is running. startPriceAutoRefresh replaces it and dismiss cancels
     * it.
     */
    public Timer priceTimer;
    /**
     * Latches after a refresh is requested, so an expired price asks only once. It is cleared when
     * a newer price pushes the remaining time above one second.
     */
    public boolean refreshingPrice;

    public BuyCryptoConfirmDialog(Context context, boolean buy) {
        super(context);
        mIsBuy = buy;
        // The binding is inflated in the constructor so its views exist before onCreateView and
        // any fill* call. buildRootView returns its root.
        mBinding = DialogBuycryptoChannelBottomConfirmOrderBinding.inflate(LayoutInflater.from(context));
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    @Override
    public int getLayoutResId() {
        // No layout resource is used; the content view comes from the binding through
        // buildRootView.
        return -1;
    }

    @Override
    public View buildRootView() {
        return mBinding.getRoot();
    }

    @Override
    public void onCreateView(View view) {
        if (mIsBuy) {
            mBinding.tvPaySide.setText(mContext.getString(R.string.payWith));
            mBinding.tvCreditCardSide.setText(mContext.getString(R.string.payWith));
            mBinding.tvPayAmountType.setText(mContext.getString(R.string.oneclickbuy_payAmount));
        } else {
            mBinding.tvPaySide.setText(mContext.getString(R.string.oneclicksell_sellTo));
            mBinding.tvCreditCardSide.setText(mContext.getString(R.string.buycrypto_b2c_choose_card));
            mBinding.tvPayAmountType.setText(mContext.getString(R.string.oneclickbuy_sellAmount));
        }
        // The debounced listener stops rapid repeat taps from running the subclass confirm action
        // more than once.
        mBinding.btnConfirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                onClickConfirmBtn();
            }
        });

        mBinding.layoutPriceCountdown.setBackground(DrawableUtils2.createSolidDrawable(mContext, 4.0F, ColorUtils.getColor(mContext, R.color.card_tag_under)));
    }

    @Override
    public void dismiss() {
        // The timer is cancelled and cleared before the dialog closes, which stops further
        // scheduled ticks.
        if (priceTimer != null) {
            priceTimer.cancel();
            priceTimer = null;
        }
        super.dismiss();
    }

    public void setPayName(String text) {
        mBinding.tvPayName.setText(text);
    }

    public void updateBottomBtn() {
        // Enabled only when both flags are true. For example, unticking privacy disables the
        // button even while cardEnabled is true.
        mBinding.btnConfirm.setEnabled(privacyChecked && cardEnabled);
    }

    public void updateCardEnable(boolean enable) {
        cardEnabled = enable;
        updateBottomBtn();
    }

    public void onClickConfirmBtn() {

    }

    public void fillChannel(BuyCryptoPricing.Channel channel) {
        fillChannel(channel, null, null);
    }

    /**
     * Chooses its amounts by priority: card price first, then destination price, then the
     * channel's own figures. In buy mode the pay row shows fiat and the receive row shows crypto;
     * sell swaps them. Fee and unit price are always in fiat. A null channel leaves the dialog and
     * the stored channel untouched.
     */
    public void fillChannel(BuyCryptoPricing.Channel channel, BuyCryptoPricing.CardPrice card, BuyCryptoPricing.DestinationPrice destination) {
        if (channel == null) {
            return;
        }
        this.channel = channel;
        if (card != null) {
            if (mIsBuy) {
                fillPayAmount(channel.fiatCurrency, card.fiatAmount, true);
                fillReceiveAmount(channel.digitalCurrency, card.digitalAmount, false);
            } else {
                fillPayAmount(channel.digitalCurrency, card.digitalAmount, false);
                fillReceiveAmount(channel.fiatCurrency, card.fiatAmount, true);
            }
            fillFeeAmount(channel.fiatCurrency, card.feeAmount);
            fillUnitPrice(channel.fiatCurrency, channel.digitalCurrency, card.unitPrice);
        } else if (destination != null) {
            if (mIsBuy) {
                fillPayAmount(channel.fiatCurrency, destination.fiatAmount, true);
                fillReceiveAmount(channel.digitalCurrency, destination.digitalAmount, false);
            } else {
                fillPayAmount(channel.digitalCurrency, destination.digitalAmount, false);
                fillReceiveAmount(channel.fiatCurrency, destination.fiatAmount, true);
            }
            fillFeeAmount(channel.fiatCurrency, destination.feeAmount);
            fillUnitPrice(channel.fiatCurrency, channel.digitalCurrency, destination.unitPrice);
        } else {
            if (mIsBuy) {
                fillPayAmount(channel.fiatCurrency, channel.fiatAmount, true);
                fillReceiveAmount(channel.digitalCurrency, channel.digitalAmount, false);
            } else {
                fillPayAmount(channel.digitalCurrency, channel.digitalAmount, false);
                fillReceiveAmount(channel.fiatCurrency, channel.fiatAmount, true);
            }
            fillFeeAmount(channel.fiatCurrency, channel.feeAmount);
            fillUnitPrice(channel.fiatCurrency, channel.digitalCurrency, channel.unitPrice);
        }
    }

    /**
     * Fiat amounts get the fiat icon and the raw currency code, for example "100 USD". Crypto
     * amounts get the coin icon and CurrencyUtils' display name.
     */
    public void fillPayAmount(String currency, String amount, boolean isFiat) {
        if (isFiat) {
            Glide.with(mContext).load(FiatCurrencyUtils.getIconUrl(currency)).into(mBinding.imgPayCurrency);
            mBinding.tvPayAmount.setText(amount + " " + currency);
        } else {
            Glide.with(mContext).load(CurrencyUtils.getIconUrl(currency)).into(mBinding.imgPayCurrency);
            mBinding.tvPayAmount.setText(amount + " " + CurrencyUtils.getDisplayName(currency));
        }
    }

    public void fillReceiveAmount(String currency, String amount, boolean isFiat) {
        if (isFiat) {
            Glide.with(mContext).load(FiatCurrencyUtils.getIconUrl(currency)).into(mBinding.imgReceiveCurrency);
            mBinding.tvReceiveAmount.setText(amount + " " + currency);
        } else {
            Glide.with(mContext).load(CurrencyUtils.getIconUrl(currency)).into(mBinding.imgReceiveCurrency);
            mBinding.tvReceiveAmount.setText(amount + " " + CurrencyUtils.getDisplayName(currency));
        }
    }

    public void fillFeeAmount(String fiatCurrency, String feeAmount) {
        mBinding.layoutFee1.setVisibility(View.VISIBLE);
        // An empty fee becomes "--". A fee that parses above zero is shown with its currency in
        // the h1 colour, for example "2.5" becomes "2.5 USD". A value of zero or less shows the
        // free label in the theme colour.
        feeAmount = TextUtils.isEmpty(feeAmount) ? "--" : feeAmount;
        if (DecimalUtils.parseDoubleSafe(feeAmount) > 0) {
            mBinding.tvFeeAmount1.setText(feeAmount + " " + fiatCurrency);
            mBinding.tvFeeAmount1.setTextColor(ColorUtils.getColor(mContext, R.color.text_h1));
        } else {
            mBinding.tvFeeAmount1.setText(mContext.getString(R.string.credit_pay_free));
            mBinding.tvFeeAmount1.setTextColor(ColorUtils.getColor(mContext, R.color.theme_main));
        }
    }

    public void fillFeeTips(String feeTips) {
        // An empty tip adds no tips icon and no click handler.
        if (TextUtils.isEmpty(feeTips)) {
            return;
        }
        mBinding.ivFeeTips1.setVisibility(View.VISIBLE);
        mBinding.ivFeeTips1.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                String title = mContext.getString(R.string.fiatWithdraw_fee);
                DialogUtils.showBottomTips(mContext, title, feeTips);
            }
        });
    }

    /**
     * Shows two fee rows: the transfer fee and the bank charge fee, which has a tips popup. The
     * card price wins over the destination price. When both are null, the row titles change but
     * the amounts keep their earlier text.
     */
    public void fillBankFee(BuyCryptoPricing.Channel channel, BuyCryptoPricing.CardPrice card, BuyCryptoPricing.DestinationPrice destination) {
        mBinding.layoutFee1.setVisibility(View.VISIBLE);
        mBinding.tvFeeTitle1.setText(mContext.getString(R.string.oneclicksell_tranFee));

        mBinding.layoutFee2.setVisibility(View.VISIBLE);
        mBinding.tvFeeTitle2.setText(mContext.getString(R.string.oneclicksell_chargeFee));
        mBinding.ivFeeTips2.setVisibility(View.VISIBLE);
        mBinding.ivFeeTips2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                String title = mContext.getString(R.string.oneclicksell_chargeFee);
                // The popup body is two numbered lines built from the fee strings.
                String content = "1. " + mContext.getString(R.string.fiatWithdraw_fee30) + "\n 2. " + mContext.getString(R.string.fiatWithdraw_fee5000);
                DialogUtils.showBottomTips(mContext, title, content);
            }
        });

        if (card != null) {
            mBinding.tvFeeAmount1.setText(card.feeAmount + " " + channel.fiatCurrency);
            mBinding.tvFeeAmount2.setText(card.bankChargeFeeAmount + " " + channel.fiatCurrency);
        } else if (destination != null) {
            mBinding.tvFeeAmount1.setText(destination.feeAmount + " " + channel.fiatCurrency);
            mBinding.tvFeeAmount2.setText(destination.bankChargeFeeAmount + " " + channel.fiatCurrency);
        }
    }

    public void fillUnitPrice(String fiatCurrency, String digitalCurrency, String unitPrice) {
        unitPrice = TextUtils.isEmpty(unitPrice) ? "--" : unitPrice;
        // For example, digital currency BTC, unit price "30000" and fiat USD give "1 X ≈ 30000
        // USD", where X is BTC's display name. An empty price shows "--".
        mBinding.tvUnitPrice.setText(StringUtil.format("1 %s ≈ %s", CurrencyUtils.getDisplayName(digitalCurrency), unitPrice + " " + fiatCurrency));
    }

    public void fillDisclaimer(CharSequence disclaimer) {
        fillDisclaimer(mContext.getString(R.string.buycrypto_Disclaimer), disclaimer);
    }

    /**
     * Sets LinkMovementMethod only for SpannableString content, so clickable spans respond to
     * taps. The body and arrow start from disclaimerCollapsed, and each tap on the header flips
     * both.
     */
    public void fillDisclaimer(String title, CharSequence disclaimer) {
        mBinding.layoutDisclaimer.setVisibility(View.VISIBLE);
        mBinding.tvDisclaimerTitle.setText(title);
        mBinding.tvDisclaimer.setText(disclaimer);
        if (disclaimer instanceof SpannableString) {
            mBinding.tvDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        }
        mBinding.imgDisclaimerCollapse.setImageResource(disclaimerCollapsed ? R.drawable.ic_basic_arrow_short_down : R.drawable.ic_basic_arrow_short_up);
        mBinding.tvDisclaimer.setVisibility(disclaimerCollapsed ? View.GONE : View.VISIBLE);
        mBinding.layoutDisclaimer.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                disclaimerCollapsed = !disclaimerCollapsed;
                mBinding.tvDisclaimer.setVisibility(disclaimerCollapsed ? View.GONE : View.VISIBLE);
                mBinding.imgDisclaimerCollapse.setImageResource(disclaimerCollapsed ? R.drawable.ic_basic_arrow_short_down : R.drawable.ic_basic_arrow_short_up);
            }
        });
    }

    /**
     * The checkbox image starts from privacyChecked. Each tap flips the flag, swaps the image and
     * rechecks whether the confirm button is enabled.
     */
    public void fillPrivacyContent(CharSequence content) {
        mBinding.layoutPrivacy.setVisibility(View.VISIBLE);
        mBinding.tvPrivacy.setText(content);
        if (content instanceof SpannableString) {
            mBinding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        }
        mBinding.imgPrivacyCheck.setImageResource(privacyChecked ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
        mBinding.imgPrivacyCheck.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                privacyChecked = !privacyChecked;
                mBinding.imgPrivacyCheck.setImageResource(privacyChecked ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
                updateBottomBtn();
            }
        });
    }

    public void fillBottomTips(CharSequence content) {
        mBinding.layoutBottomTips.setVisibility(View.VISIBLE);
        mBinding.tvBottomTips.setText(content);
    }

    /**
     * Any earlier timer is cancelled first, so only one countdown runs. A delay of 0 makes the
     * first tick run immediately.
     */
    public void startPriceAutoRefresh() {
        mBinding.layoutPriceCountdown.setVisibility(View.VISIBLE);
        if (priceTimer != null) {
            priceTimer.cancel();
        }
        priceTimer = new Timer();
        // Ticks every second; a price is valid for 15 seconds after it was received, then one refresh is requested.
        priceTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Ticks run on the timer thread, but fields and views are read and changed only on
                // the main thread.
                TaskExecutor.executeOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (channel == null) {
                            return;
                        }
                        // localReceiveTimeMs is compared with elapsedRealtime, so it must be on
                        // that clock. For example, if it is 100000, expiry is 115000. At 108400,
                        // remain is 6600 ms and "6s" is shown. At 114500, remain is 500 ms, which
                        // is 0 s, so "--" is shown and one refresh is requested.
                        long expire = channel.localReceiveTimeMs + TimeUnit.SECONDS.toMillis(15);
                        long remain = Math.max(expire - SystemClock.elapsedRealtime(), 0);
                        long remainSeconds = TimeUnit.MILLISECONDS.toSeconds(remain);
                        // Whole seconds round down, so the refresh is already requested while "1s"
                        // is showing, when 1000 to 1999 ms remain.
                        if (remainSeconds <= 1) {
                            if (!refreshingPrice) {
                                refreshingPrice = true;
                                triggerRefreshPrice();
                            }
                            mBinding.tvPriceCountdown.setText(remainSeconds == 1 ? "1s" : "--");
                        } else {
                            // A fresh price has arrived, so the latch is cleared and the next
                            // expiry can request a refresh again.
                            refreshingPrice = false;
                            mBinding.tvPriceCountdown.setText(remainSeconds + "s");
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * No-op by default; subclasses override it to fetch a new price.
     */
    public void triggerRefreshPrice() {

    }
}
