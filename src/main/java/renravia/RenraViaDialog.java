/*
 * Bottom sheet for spot fee deduction with PT. It shows the PT balance, maker and taker fee rates,
 * the VIP level, an optional cashback voucher, and a switch that turns the PT discount on or off.
 * onCreateView fills placeholders, then starts the asynchronous loads whose callbacks fill in the
 * real values. show and dismiss register and unregister the dialog with EventBus, so wallet events
 * refresh the balance and the switch only while it is open. A toggle shows a loading dialog and
 * sends the new state; RenraViaCallback hides the loading dialog and, on error, reverts the switch
 * without firing its listener.
 */
package renravia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DecimalUtils;

import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.DialogPtAndBonusDiscountBinding;
import com.selnenor.app.manager.funds.pt.data.SpotPTData;
import com.selnenor.app.manager.funds.wallet.item.TWOWalletModel;
import com.selnenor.app.manager.trade.fee.UserVipLevel;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.web.WebViewActivity;

import app.account.service.SpotHelper;

import app.config.TradeConfig;

import app.net.callback.ResultCallback;

import app.ui.loading.LoadingDialogs;

import app.log.Toast2;

import app.util.currency.SymbolUtils;

import app.url.ApiUrls;

import app.bonus.voucher.BonusVoucherManager;

import app.util2.ViewExtensionsKt;

import app.event.UiEvent;

import app.funds.FundsManager;

import account.fees.VipFeeManager;

import decoration.DebouncedClickListener;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 现货抵扣费弹窗
 */
public class RenraViaDialog extends BaseBottomSheetDialog {
    /**
     * Stays null until onCreateView binds the view, which is why the event handler checks it.
     */
    public DialogPtAndBonusDiscountBinding binding;
    public final String source;

    public RenraViaDialog(@NonNull Context context, String source) {
        super(context);
        this.source = source;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_pt_and_bonus_discount;
    }

    @Override
    public void show() {
        super.show();
        // Registration follows super.show so events can only arrive once the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering here stops a dismissed dialog from receiving wallet events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreateView(@NonNull View view) {
        binding = DialogPtAndBonusDiscountBinding.bind(view);
        // 隐藏 pilotDesc 和分割线
        binding.pilotDescTv.setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);
        // Besides the title text, this attaches the discount switch listener.
        setupDiscountText();
        binding.tvVoucher.setText(R.string.privilege_spotCashbackCard);
        binding.ivTransfer.setOnClickListener(this::onSpotTradeClick);
        // Fee rates stay "--%" until loadVipFees succeeds, and they remain so if it fails.
        setFeeRates("--", "--");
        loadVipFees();
        updateAccountBalance();
        loadPtInfo();
        binding.vipLayout.setOnClickListener(v -> onFeesClick(v));
        double cashbackAmount = BonusVoucherManager.getCashbackVoucherAmount(false);
        double threshold = BonusVoucherManager.getThreshold();
        // The voucher divider and row appear only when the cashback amount is at least the
        // threshold. For example, with a threshold of 10, an amount of 12 shows the row, while 9.5
        // hides both views.
        boolean reachThreshold = cashbackAmount >= threshold;
        ViewExtensionsKt.showOrGone(binding.divVoucher, reachThreshold);
        ViewExtensionsKt.showOrGone(binding.layoutVoucher, reachThreshold);
        if (reachThreshold) {
            binding.tvVoucherAmount.setText(String.format("%s %s", DecimalUtils.formatDouble(cashbackAmount, 0), "USDT"));
            binding.tvVoucherAmount.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    // The reward click is reported with the "spotDiscountFee" source before
                    // jumping, and the sheet then closes.
                    BonusVoucherManager.reportTradingRewards("spotDiscountFee");
                    BonusVoucherManager.jumpToLandPage(v.getContext(), 5);
                    dismiss();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletDataChange(UiEvent event) {
        // Only the "_ui_event_wallet" message triggers a refresh, and only while the dialog is
        // showing and bound.
        if (isShowing() && binding != null && "_ui_event_wallet".equals(event.msg)) {
            updateAccountBalance();
            updateDiscountSwitch();
        }
    }

    private void setupDiscountText() {
        String title = mContext.getString(R.string.dialog_pt_fee_title);
        // The discount text is filled with the current spot discount value from VipFeeManager.
        String discount = StringUtil.getString(R.string.pt_discount_desc, String.valueOf(VipFeeManager.getInstance().getSpotDiscountValue()));
        String content = String.format("%s   %s", title, discount);
        SpannableString spannableString = new SpannableString(content);
        try {
            // The content string starts with the title, so a span from 0 to title.length colours
            // exactly the title. If the span fails, the text is still set without colour.
            spannableString.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.text_h1)), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            // do nothing;
        }
        binding.tvDiscountTips.setText(spannableString);
        // The listener is attached after binding, and later state changes go through
        // setCheckedWithoutCallback.
        binding.psRenraVia.setOnCheckedChangeListener(this::onRenraViaToggled);
    }

    private void setFeeRates(String makerRate, String takerRate) {
        // The "%" suffix is appended even to the "--" placeholder.
        binding.makerTv.setText(makerRate + "%");
        binding.takerTv.setText(takerRate + "%");
    }

    private void onSpotTradeClick(View v) {
        // Opens the spot trading page for the PT symbol, then closes the sheet.
        LinkRouter.jumpInnerPage(mContext, "app://spot?tab=0&symbol=" + SymbolUtils.getSymbolByCurrency("PT"));
        dismiss();
    }

    private void onFeesClick(View v) {
        WebViewActivity.start(mContext, "", ApiUrls.getReferenceH5DomainUrl("fees-conditions"));
        dismiss();
    }

    /**
     * Sends 1 to enable and 0 to disable. RenraViaCallback closes the loading dialog on both
     * success and error.
     */
    private void onRenraViaToggled(CompoundButton buttonView, boolean isChecked) {
        // The loading dialog opened here is closed by RenraViaCallback on both paths.
        LoadingDialogs.showLoadingDialog(mContext);
        VipFeeManager.getInstance().updateSpotPtInfo("SPOT",
                isChecked ? 1 : 0,
                new RenraViaCallback(this, isChecked));
    }

    private void updateDiscountSwitch() {
        // Setting the state without the callback keeps a refresh from re-entering
        // onRenraViaToggled and sending another update.
        binding.psRenraVia.setCheckedWithoutCallback(SpotHelper.INSTANCE.isRenraViaEnable());
    }

    @SuppressLint("SetTextI18n")
    private void updateAccountBalance() {
        TWOWalletModel model = FundsManager.getInstance().getWalletItem("PT");
        if (model != null) {
            // availableCalc is fixed to PT's configured precision and trailing zeros are stripped,
            // so 12.5000 shows as "12.5".
            String safeFixed = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(model.availableCalc, ConfigManager.getInstance().currencyValuePrecision("PT")));
            binding.tvPtAccount.setText(safeFixed);
            // The transfer icon shows when the balance is zero or below, or when there is no PT
            // wallet entry. Tapping it leads to buying PT on spot.
            if (model.availableCalc <= 0) {
                binding.ivTransfer.setVisibility(View.VISIBLE);
            } else {
                binding.ivTransfer.setVisibility(View.GONE);
            }
        } else {
            binding.tvPtAccount.setText("0");
            binding.ivTransfer.setVisibility(View.VISIBLE);
        }
    }

    private void loadVipFees() {
        VipFeeManager.getInstance().fetchVipInfo(new ResultCallback<UserVipLevel>() {
            @Override
            public void onSuccess(@Nullable UserVipLevel data) {
                // Raw maker and taker fees go through enlarge2Raw with 6 and formatDouble with 4
                // before being shown.
                setFeeRates(DecimalUtils.formatDouble(DecimalUtils.enlarge2Raw(data.spotMakerFeeEr, 6).doubleValue(), 4),
                        DecimalUtils.formatDouble(DecimalUtils.enlarge2Raw(data.spotTakerFeeEr, 6).doubleValue(), 4));
                int level = data.effectiveLevel;
                binding.tvVipLevel.setText(TradeConfig.getVipName(level));
                try {
                    // Levels above 10 share icon_vip_10. Other levels look up a drawable by name,
                    // so level 3 resolves "icon_vip_3", and exceptions are caught so a bad lookup
                    // does not break the callback.
                    if (level > 10) {
                        binding.vipIv.setImageResource(R.drawable.icon_vip_10);
                    } else {
                        int drawableId = mContext.getResources().getIdentifier("icon_vip_" + level, "drawable", mContext.getPackageName());
                        binding.vipIv.setImageResource(drawableId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure, the "--" placeholders and the empty VIP views stay as they are.
            @Override
            public void onError(@Nullable SelnenorException e) {
                // do nothing;
            }
        });
    }

    public final void loadPtInfo() {
        LoadingDialogs.showLoadingDialog(mContext);
        // The switch first shows the locally known state, then is re-read after the query
        // succeeds.
        updateDiscountSwitch();
        VipFeeManager.getInstance().querySpotPtInfo(new ResultCallback<SpotPTData>() {
            @Override
            public void onSuccess(@Nullable SpotPTData data) {
                updateDiscountSwitch();
                LoadingDialogs.cancelLoadingDialog(mContext);
            }

            @Override
            public void onError(@Nullable SelnenorException e) {
                // Both outcomes close the loading dialog opened at the start of loadPtInfo.
                Toast2.with(RenraViaDialog.this)
                        .error(e.errorMsg);
                LoadingDialogs.cancelLoadingDialog(mContext);
            }
        });
    }

    /**
     * A static class that holds the dialog explicitly and remembers the state the user asked for.
     */
    public static class RenraViaCallback implements ResultCallback<Boolean> {
        private final RenraViaDialog pdd;
        private final boolean enable;

        public RenraViaCallback(RenraViaDialog renraViaDialog, boolean enable) {
            this.pdd = renraViaDialog;
            this.enable = enable;
        }

        @Override
        public void onSuccess(@Nullable Boolean data) {
            LoadingDialogs.cancelLoadingDialog(pdd.mContext);
        }

        @Override
        public void onError(@Nullable SelnenorException e) {
            Toast2.with(pdd)
                    .error(e.errorMsg);
            // Reverting to !enable without the callback undoes the failed toggle without sending
            // another update.
            pdd.binding.psRenraVia.setCheckedWithoutCallback(!enable);
            LoadingDialogs.cancelLoadingDialog(pdd.mContext);
        }
    }
}
