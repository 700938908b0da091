/*
 * Coupon row for a finance product: it shows the proposed or chosen add-interest voucher and the
 * extra interest it gives for the entered amount, and opens a picker dialog on tap. One of
 * setActiveProduct, setFixProduct or setFlexProduct must run first; each records the product type,
 * currency and period multiplier and wires the click handlers. updateInput then stores each new
 * amount and calls refreshCoupon, which decides whether to keep the selected voucher or adopt the
 * one the utility proposes. The dialog callback and refreshAddInterest read and update the same
 * selectedVoucher and inputAmount.
 */
package com.selnenor.app.ui.finance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.manager.trade.item.AddInterestVoucher;
import com.selnenor.app.manager.trade.item.FinProductData;
import com.selnenor.app.manager.trade.item.FinanceAccountData;
import com.selnenor.app.manager.trade.item.FinancePromotionAsset;
import com.selnenor.app.ui.finance.dialog.CouponSelectDialog;

import java.util.List;

import ui.AddInterestVoucherUtils;

public class CouponItemView extends FrameLayout {
    public TextView rateUpView;
    public TextView bestView;
    public TextView couponsValueView;
    public View rightIconView;
    public View couponsLayout;

    /**
     * Chooses the voucher source: ACTIVE reads promotionItem, while FLEX and FIXED read
     * finHomeItem.
     */
    public ProductType productType;

    public FinProductData.FinHomeItem finHomeItem;

    public FinancePromotionAsset.PromotionAssetItem promotionItem;

    public Context context;
    /**
     * Current pick, null when there is none; hasNoVoucher also treats a voucher with an empty
     * voucherId as none, and such a voucher hides the rate and best labels.
     */
    public AddInterestVoucher selectedVoucher;
    public String currency;
    public double inputAmount;
    /**
     * Stays 1 until a product setter copies the product's calculationPeriodMultiplier; it is
     * passed to every interest and validity calculation.
     */
    public int calcPeriodMultiplier;

    public CouponItemView(Context context) {
        super(context);
        this.init(context);
    }

    public CouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public CouponItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    public final void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_finance_coupon, this);
        this.bindViews();
    }

    public final void bindViews() {
        this.rateUpView = this.findViewById(R.id.tv_rate_up_value);
        this.couponsValueView = this.findViewById(R.id.tv_coupons_value);
        this.bestView = this.findViewById(R.id.tv_coupons_best);
        this.rightIconView = this.findViewById(R.id.iv_coupon_right);
        this.couponsLayout = this.findViewById(R.id.ll_coupons);
        this.inputAmount = 0.00;
        this.calcPeriodMultiplier = 1;
    }

    /**
     * Runs from each product setter: it first refreshes with amount 0 and the rate label hidden,
     * then attaches one shared listener to both the value text and the arrow icon.
     */
    public final void bindClickListeners() {
        this.refreshCoupon(0.00, false);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // Taps made before a product setter has supplied its item are ignored.
                if (!hasProduct()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                CouponSelectDialog.OnCouponSelectedListener callback = new CouponSelectDialog.OnCouponSelectedListener() {
                    @Override
                    public void onSelected(AddInterestVoucher voucher, boolean best) {
                        // The dialog's choice replaces selectedVoucher outright; best drives the
                        // best label, and the rate text is recomputed for the stored amount.
                        couponsValueView.setText(AddInterestVoucherUtils.getCouponDisplayStr(context, currency, voucher));
                        selectedVoucher = voucher;
                        rateUpView.setVisibility(hasNoVoucher() ? View.GONE : View.VISIBLE);
                        bestView.setVisibility(best ? View.VISIBLE : View.GONE);
                        refreshAddInterest();
                    }
                };
                List<AddInterestVoucher> vouchers = getVoucherList();
                boolean hasDemand = hasDemandVoucher();
                int invalidCount = AddInterestVoucherUtils.getInvalidList(vouchers).size();
                // Preselects in the dialog when a voucher is already chosen, when a demand voucher
                // is active, or when every voucher is invalid, e.g. 3 invalid out of 3.
                boolean defaultSelect = selectedVoucher != null || hasDemand || invalidCount == vouchers.size();
                CouponSelectDialog.CouponParams params = new CouponSelectDialog.CouponParams();
                params.currency = currency;
                params.input = inputAmount;
                params.productDay = getProductDay();
                params.isBoosting = hasDemand;
                params.defaultSelect = defaultSelect;
                params.voucherList = vouchers;
                params.selectVoucher = selectedVoucher;

                CouponSelectDialog dialog = new CouponSelectDialog(context, params, callback);
                dialog.show();
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        this.couponsValueView.setOnClickListener(listener);
        this.rightIconView.setOnClickListener(listener);
    }

    private List<AddInterestVoucher> getVoucherList() {
        // Non-ACTIVE types read finHomeItem; otherwise, or when finHomeItem is missing,
        // promotionItem is tried. Returns null when neither is set, which refreshCoupon handles
        // like an empty list.
        if (this.finHomeItem != null && this.productType != ProductType.ACTIVE) {
            return this.finHomeItem.addInterestVouchers;
        }
        if (this.promotionItem != null) {
            return this.promotionItem.addInterestVouchers;
        }
        return null;
    }

    public final boolean hasDemandVoucher() {
        // True only for a FLEX product whose demandVoucher exists with status 200.
        return this.productType == ProductType.FLEX &&
                this.finHomeItem.demandVoucher != null && this.finHomeItem.demandVoucher.status == 200;
    }

    public final boolean hasNoVoucher() {
        return selectedVoucher == null || selectedVoucher.voucherId.isEmpty();
    }

    public AddInterestVoucher getCurrentVoucher() {
        return this.selectedVoucher;
    }

    public void setActiveProduct(FinancePromotionAsset.PromotionAssetItem promotionItem) {
        this.productType = ProductType.ACTIVE;
        this.promotionItem = promotionItem;
        this.currency = promotionItem.currency;
        this.calcPeriodMultiplier = promotionItem.calculationPeriodMultiplier;
        this.bindClickListeners();
    }

    public void setFixProduct(FinProductData.FinHomeItem finHomeItem) {
        this.productType = ProductType.FIXED;
        this.finHomeItem = finHomeItem;
        this.currency = finHomeItem.currency;
        this.calcPeriodMultiplier = finHomeItem.calculationPeriodMultiplier;
        this.bindClickListeners();
    }


    public void setFlexProduct(FinProductData.FinHomeItem finHomeItem) {
        this.productType = ProductType.FLEX;
        this.finHomeItem = finHomeItem;
        this.currency = finHomeItem.currency;
        this.calcPeriodMultiplier = finHomeItem.calculationPeriodMultiplier;
        this.bindClickListeners();
    }

    /**
     * True once the setter matching the stored type has supplied its item.
     */
    public final boolean hasProduct() {
        return (this.promotionItem != null && this.productType == ProductType.ACTIVE)
                || (this.finHomeItem != null && this.productType != ProductType.ACTIVE);
    }

    /**
     * Returns the row to its no-coupon state: both labels hidden, the text set to the
     * investment_DtUseCoupon string, and the selection cleared.
     */
    public final void resetView() {
        this.rateUpView.setVisibility(GONE);
        this.bestView.setVisibility(GONE);
        this.couponsValueView.setText(this.getResources().getString(R.string.investment_DtUseCoupon));
        this.selectedVoucher = null;
    }


    /**
     * The amount is stored before refreshing because refreshCoupon, the best count and a later
     * refreshAddInterest read inputAmount.
     */
    public void updateInput(double inputNumber, boolean visible) {
        this.inputAmount = inputNumber;
        this.refreshCoupon(inputNumber, visible);
    }

    /**
     * With no vouchers the whole row hides and the current selection is cleared.
     */
    public final void refreshCoupon(double inputNumber, boolean visible) {
        List<AddInterestVoucher> vouchers = this.getVoucherList();
        if (vouchers == null || vouchers.isEmpty()) {
            this.couponsLayout.setVisibility(GONE);
            this.rateUpView.setVisibility(GONE);
            this.selectedVoucher = null;
            return;
        }
        this.rateUpView.setVisibility(View.VISIBLE);
        this.couponsLayout.setVisibility(View.VISIBLE);
        // The utility proposes a text and a voucher for this amount; that text is shown first and
        // may be replaced below.
        AddInterestVoucherUtils.CouponDisplay couponDisplay = AddInterestVoucherUtils.getCouponDisplayStr(this.context, this.currency, vouchers, inputNumber, this.calcPeriodMultiplier);
        this.couponsValueView.setText(couponDisplay.displayText);
        // Note; coupon has selected, in handle
        if (selectedVoucher != null && couponDisplay.voucher != null) {
            // Starts from the proposal, and the current selection replaces it only if the check
            // below passes; e.g. if a new amount drops the selected voucher out of
            // getValidListOnAmount, the proposal takes over.
            AddInterestVoucher voucher = couponDisplay.voucher;
            // The dialog's pick, or no coupon, stays while the amount still qualifies for it.
            if (selectedVoucher.voucherId.isEmpty() || AddInterestVoucherUtils.getValidListOnAmount(vouchers, inputNumber, this.currency, this.calcPeriodMultiplier).contains(selectedVoucher)) {
                voucher = selectedVoucher;
                this.couponsValueView.setText(AddInterestVoucherUtils.getCouponDisplayStr(this.context, this.currency, voucher));
            }
            if (voucher != null) {
                this.selectedVoucher = voucher;
                // update ui percent
                if (selectedVoucher.voucherId.isEmpty()) {
                    // An empty voucherId means no coupon is applied, so there is no extra interest
                    // to show.
                    this.rateUpView.setVisibility(View.GONE);
                    this.bestView.setVisibility(View.GONE);
                } else {
                    String addInterestValue = AddInterestVoucherUtils.calculateAddInterest(this.currency, selectedVoucher, this.calcPeriodMultiplier, inputNumber);
                    this.rateUpView.setText(String.format("+%s", addInterestValue));
                    // The best label appears only when more than one voucher is valid for the
                    // amount.
                    int validCount = AddInterestVoucherUtils.getValidCount(vouchers, this.inputAmount, this.currency, this.calcPeriodMultiplier);
                    this.bestView.setVisibility(validCount > 1 ? View.VISIBLE : View.GONE);
                }
            } else {
                String addInterestValue = AddInterestVoucherUtils.calculateAddInterest(this.currency, selectedVoucher, this.calcPeriodMultiplier, inputNumber);
                this.rateUpView.setText(String.format("+%s", addInterestValue));
            }
        } else {
            // Note; coupon hasn't selected, couponDisplay will select smartly;
            if (hasDemandVoucher()) {
                // An active demand voucher overrides any proposal: the row is reset to no coupon
                // and the method returns before the visible flag is applied.
                this.resetView();
                return;
            }
            if (couponDisplay.voucher != null) {
                String addInterestValue = AddInterestVoucherUtils.calculateAddInterest(this.currency, couponDisplay.voucher, this.calcPeriodMultiplier, inputNumber);
                this.rateUpView.setText(String.format("+%s", addInterestValue));
                this.rateUpView.setVisibility(View.VISIBLE);
                int validCount = AddInterestVoucherUtils.getValidCount(vouchers, this.inputAmount, this.currency, this.calcPeriodMultiplier);
                this.bestView.setVisibility(validCount > 1 ? View.VISIBLE : View.GONE);
            } else {
                // With no proposal, a +0.00 placeholder is set and kept hidden.
                this.rateUpView.setText("+0.00");
                this.rateUpView.setVisibility(View.GONE);
                this.bestView.setVisibility(View.GONE);
            }
            // Adopts the proposal, which may be null; this branch also runs when a selection
            // existed but nothing was proposed, and in that case the selection is dropped.
            this.selectedVoucher = couponDisplay.voucher;
        }
        // Applied last, so a false flag hides the rate label whatever the branches above chose.
        if (!visible) {
            this.rateUpView.setVisibility(View.GONE);
        }
    }

    public final void refreshAddInterest() {
        // Does nothing without a real voucher, so the no-coupon state is not overwritten.
        if (this.hasNoVoucher()) {
            return;
        }
        // refresh the add interest
        String addInterestValue = AddInterestVoucherUtils.calculateAddInterest(currency, this.selectedVoucher,
                this.calcPeriodMultiplier, this.inputAmount);
        this.rateUpView.setText(String.format("+%s", addInterestValue));
    }

    public enum ProductType {
        FLEX,
        FIXED,
        ACTIVE
    }

    /**
     * Period passed to the dialog; outside ACTIVE it reads finHomeItem, whose presence the click
     * handler checks through hasProduct.
     */
    private int getProductDay() {
        if (this.promotionItem != null && this.productType == ProductType.ACTIVE) {
            return this.promotionItem.calculationPeriodMultiplier;
        }
        return this.finHomeItem.calculationPeriodMultiplier;
    }
}
