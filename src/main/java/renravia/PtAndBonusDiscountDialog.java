/*
 * Bottom sheet that shows the user's VIP level, the contract maker and taker fees, the PT balance
 * in the contract account and the PT fee-deduction switch, plus an optional yield tip and a
 * cashback voucher row. onCreateView fills everything from cached data, then for non-pilot symbols
 * fetches fresh VIP info that overwrites the level and fees. show registers with EventBus and
 * dismiss unregisters; while shown, wallet and aop UI events refresh the balance and the switch.
 * Toggling the switch shows a loading dialog and sends an update, and PtBonusUpdateCallback sets
 * the switch back if that update fails.
 */
package renravia;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;

import account.fees.VipFeeManager;

import app.account.service.ContractHelper;
import app.bonus.voucher.BonusVoucherManager;
import app.config.TradeConfig;
import app.event.UiEvent;
import app.funds.FundsManager;
import app.net.callback.ResultCallback;
import app.ui.loading.LoadingDialogs;
import app.url.ApiUrls;
import app.util.DecimalUtils;
import app.util2.ViewExtensionsKt;

import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.DialogPtAndBonusDiscountBinding;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.global.bean.VipInfoBean;
import com.selnenor.app.manager.trade.fee.UserVipLevel;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.trade.transfer.TransferActivity;
import com.selnenor.app.ui.web.WebViewActivity;

import decoration.DebouncedClickListener;

import network.YieldRewardManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.text.method.LinkMovementMethod;

public class PtAndBonusDiscountDialog extends BaseBottomSheetDialog {
    /**
     * Set once in the constructor from the symbol; pilot symbols show fixed fee text and never
     * load VIP info.
     */
    public boolean isPilot = false;
    /**
     * Null until onCreateView binds the layout; setFeeText checks for null, while the refresh
     * methods and callbacks assume it is set.
     */
    public DialogPtAndBonusDiscountBinding binding;
    /**
     * Decides whether onCreateView adds the clickable yield tip line.
     */
    public final boolean showYield;

    public PtAndBonusDiscountDialog(Context context, String symbol, boolean showYield) {
        super(context);
        this.isPilot = SymbolUtils.isPilot(symbol);
        this.showYield = showYield;
    }

    // Accessors used by the update callbacks and inner classes.
    public static DialogPtAndBonusDiscountBinding getBinding(PtAndBonusDiscountDialog dialog) {
        return dialog.binding;
    }

    /**
     * This accessor and the next three all return the same mContext; their different names do not
     * change what they return.
     */
    public static Context getActivityContext(PtAndBonusDiscountDialog dialog) {
        return dialog.mContext;
    }

    public static Context getResourceContext(PtAndBonusDiscountDialog dialog) {
        return dialog.mContext;
    }

    public static Context getDialogContext(PtAndBonusDiscountDialog dialog) {
        return dialog.mContext;
    }

    public static Context getThemeContext(PtAndBonusDiscountDialog dialog) {
        return dialog.mContext;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_pt_and_bonus_discount;
    }

    @Override
    public void onCreateView(View contentView) {
        // Must be assigned first because every later step in this method writes through binding.
        binding = DialogPtAndBonusDiscountBinding.bind(contentView);
        int vipLevel = UserManager.getInstance().getUserInfo().vipLevel;

        binding.tvVipLevel.setText(TradeConfig.getVipName(vipLevel));
        try {
            // Levels up to 10 load a drawable looked up by the name icon_vip_<level>, e.g. level 3
            // loads icon_vip_3; any higher level reuses icon_vip_10. Exceptions from the lookup
            // are printed and ignored.
            if (vipLevel <= 10) {
                int rid = mContext.getResources().getIdentifier("icon_vip_" + vipLevel, "drawable", mContext.getPackageName());
                binding.vipIv.setImageResource(rid);
            } else {
                binding.vipIv.setImageResource(R.drawable.icon_vip_10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pilot symbols show fixed fees of 0.04% maker and 0.1% taker and the pilot note with its
        // divider.
        if (isPilot) {
            setFeeText("0.04", "0.1");
            binding.pilotDescTv.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            binding.divider.setVisibility(View.GONE);
            binding.pilotDescTv.setVisibility(View.GONE);
            VipInfoBean vipInfo = TradeConfig.getVipInfo(vipLevel);
            // Without a cached VIP entry both fees show as dashes until loadVipInfo succeeds.
            if (vipInfo == null) {
                setFeeText("--", "--");
            } else {
                // Each raw fee rate goes through enlarge2Raw with 6 and is then formatted to 4
                // decimals; setFeeText adds the percent sign.
                setFeeText(DecimalUtils.formatDouble(DecimalUtils.enlarge2Raw(vipInfo.contMakerFeeEr, 6).doubleValue(), 4), DecimalUtils.formatDouble(DecimalUtils.enlarge2Raw(vipInfo.contTakerFeeEr, 6).doubleValue(), 4));
            }
            // Runs after the cached values are shown, so the response replaces them when it
            // arrives.
            loadVipInfo();
        }

        // Besides the tip text, this attaches the PT switch listener that sends update requests.
        setupDiscountTips();
        binding.ivTransfer.setOnClickListener(this::onTransferClick);
        binding.vipLayout.setOnClickListener(this::onVipLayoutClick);

        refreshPtBalance();
        refreshPtSwitch();

        if (showYield) {
            setupYieldTips();
        }
        // The voucher row and its divider show only when the cashback amount reaches the
        // threshold, equality included; e.g. amount 10 with threshold 10 shows the row with the
        // text 10 USDT, rounded to 0 decimals.
        double voucherAmount = BonusVoucherManager.getCashbackVoucherAmount(true);
        double threshold = BonusVoucherManager.getThreshold();
        ViewExtensionsKt.showOrGone(binding.divVoucher, voucherAmount >= threshold);
        ViewExtensionsKt.showOrGone(binding.layoutVoucher, voucherAmount >= threshold);
        if (voucherAmount >= threshold) {
            binding.tvVoucherAmount.setText(String.format("%s %s", DecimalUtils.formatDouble(voucherAmount, 0), "USDT"));
            // A debounced listener, so the report call and the page jump run once for a quick
            // double tap before the sheet closes.
            binding.tvVoucherAmount.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    BonusVoucherManager.reportTradingRewards("futuresBannerDiscountFee");
                    BonusVoucherManager.jumpToLandPage(v.getContext(), 3);
                    dismiss();
                }
            });
        }
    }

    /**
     * Opens a PT transfer screen between the Spot and Contract accounts, then closes the sheet.
     */
    private void onTransferClick(View view) {
        TransferActivity.Companion.startTransfer(mContext, "PT", AccountType.Spot, AccountType.Contract);
        PtAndBonusDiscountDialog.this.dismiss();
    }

    private void onVipLayoutClick(View view) {
        WebViewActivity.start(mContext, "", ApiUrls.getReferenceH5DomainUrl("fees-conditions"));
        PtAndBonusDiscountDialog.this.dismiss();
    }

    /**
     * Does nothing before onCreateView has bound the layout; inputs come without a percent sign,
     * e.g. 0.04 is shown as 0.04%.
     */
    public final void setFeeText(String makerFee, String takerFee) {
        if (binding != null) {
            binding.makerTv.setText(makerFee + "%");
            binding.takerTv.setText(takerFee + "%");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pairs with the register call in show, so UI events stop reaching the sheet once it is
        // closed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UiEvent event) {
        // Drops events that arrive while the sheet is hidden or before the layout is bound.
        if (!isShowing() || binding == null) {
            return;
        }
        // A wallet event refreshes the PT balance, an aop event re-reads the switch state; other
        // messages are ignored.
        if ("_ui_event_wallet".equals(event.msg)) {
            refreshPtBalance();
        } else if ("_ui_event_aop".equals(event.msg)) {
            refreshPtSwitch();
        }
    }

    @Override
    public void show() {
        super.show();
        // Registering after super.show means isShowing is already true when onMessage first runs.
        EventBus.getDefault().register(this);
    }

    /**
     * Called for user toggles only; the loading dialog shown here is closed by
     * PtBonusUpdateCallback on both success and error.
     */
    public final void onPtSwitchChanged(CompoundButton button, boolean checked) {
        LoadingDialogs.showLoadingDialog(mContext);
        VipFeeManager.getInstance().updateContractPTInfo(checked, new PtBonusUpdateCallback(this, checked));
    }

    public final void refreshPtSwitch() {
        binding.psRenraVia.setCheckedWithoutCallback(ContractHelper.INSTANCE.isRenraViaEnable());
    }

    public final void refreshPtBalance() {
        // The balance is fixed to the configured PT precision and then passed through
        // removeExtraZeroAtEnd before display.
        double contractBalance = FundsManager.getInstance().getContractCurrencyBalance("PT");
        String balance = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(contractBalance, ConfigManager.getInstance().currencyValuePrecision("PT")));
        binding.tvPtAccount.setText(balance);

        // The transfer icon is visible only while the balance is zero or below, e.g. 0 shows it
        // and 0.5 hides it.
        if (contractBalance <= 0) {
            binding.ivTransfer.setVisibility(View.VISIBLE);
        } else {
            binding.ivTransfer.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the effective VIP level and replaces the level name, both fees and the icon; an
     * error is ignored, leaving the values set in onCreateView.
     */
    public final void loadVipInfo() {
        VipFeeManager.getInstance().fetchVipInfo(new ResultCallback<UserVipLevel>() {
            @Override
            public void onSuccess(UserVipLevel result) {
                binding.tvVipLevel.setText(TradeConfig.getVipName(result.effectiveLevel));
                setFeeText(DecimalUtils.formatDouble(DecimalUtils.enlarge2Raw(result.contractMakerFeeEr, 6).doubleValue(), 4), DecimalUtils.formatDouble(DecimalUtils.enlarge2Raw(result.contractTakerFeeEr, 6).doubleValue(), 4));

                try {
                    // Same icon rule as in onCreateView: up to 10 by drawable name, above 10 the
                    // level-10 icon.
                    if (result.effectiveLevel <= 10) {
                        int rid = mContext.getResources().getIdentifier("icon_vip_" + result.effectiveLevel, "drawable", mContext.getPackageName());
                        binding.vipIv.setImageResource(rid);
                    } else {
                        binding.vipIv.setImageResource(R.drawable.icon_vip_10);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(SelnenorException e) {

            }
        });
    }

    /**
     * Builds the yield line from the APR and the vault name and makes only the vault name
     * clickable; a tap opens the yield page and closes the sheet.
     */
    public final void setupYieldTips() {
        String vaultName = mContext.getString(R.string.yield_btc_vault);
        String msg = StringUtil.getString(R.string.yield_holding_earn, DecimalUtils.removeExtraZeroAtEnd(YieldRewardManager.INSTANCE.getApr()) + "%", vaultName);

        SpannableString spannable = new SpannableString(msg);

        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                YieldRewardManager.INSTANCE.jumpYieldPage(getActivityContext(PtAndBonusDiscountDialog.this));
                dismiss();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The clickable vault name is drawn in green_main through linkColor.
                ds.linkColor = getResourceContext(PtAndBonusDiscountDialog.this).getColor(R.color.green_main);
            }
        };

        int indexOf = msg.indexOf(vaultName);
        // If the formatted message does not contain the vault name, no span is added and the line
        // stays plain text.
        if (indexOf >= 0) {
            spannable.setSpan(clickableSpan, indexOf, indexOf + vaultName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.tvYieldTips.setText(spannable);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.tvYieldTips.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvYieldTips.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the discount line as the title, a space and the discount description, and attaches
     * the PT switch listener.
     */
    public final void setupDiscountTips() {
        String ptTitle = mContext.getString(R.string.dialog_pt_fee_title);
        String valueStr = StringUtil.getString(R.string.pt_discount_desc, String.valueOf(VipFeeManager.getInstance().getContractDiscountValue()));
        CharSequence text = String.format("%s %s", ptTitle, valueStr);
        SpannableString sp = new SpannableString(text);
        try {
            // The colour span covers only the title characters, e.g. an 8-character title is
            // coloured over positions 0 to 8; a failure here is swallowed so the text is still
            // set.
            sp.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.text_h1)), 0, ptTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
        }
        binding.tvDiscountTips.setText(sp);
        // Every user toggle of the PT switch from here goes to onPtSwitchChanged.
        binding.psRenraVia.setOnCheckedChangeListener((buttonView, isChecked) -> onPtSwitchChanged(buttonView, isChecked));
    }
}
