/*
 * Shows a bottom sheet listing interest-boost vouchers for one currency, amount and product term,
 * lets the user pick a voucher or the trailing "no coupon" row, and reports the pick on confirm.
 * The constructor copies CouponParams and builds the voucher list once. onCreateView then wires
 * the RecyclerView, the confirm button and a delayed scroll to the preselected entry. The view
 * holders share selectedVoucher and selectedHolder through the outer dialog: binding and clicks
 * update both, and the confirm listener reads selectedVoucher together with hasMultipleValid.
 */
package com.selnenor.app.ui.finance.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import app.util.DecimalUtils;
import app.util.TimeUtils;

import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.android.runtime.widget.recycler.SpaceItemDecoration;
import com.selnenor.app.R;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.trade.item.AddInterestVoucher;
import com.selnenor.app.ui.finance.view.MaxHeightRecyclerView;

import ui.AddInterestVoucherUtils;
import ui.ViewAnimations;

import java.util.ArrayList;
import java.util.List;

public class CouponSelectDialog extends BaseBottomSheetDialog {

    public Context context;
    public String currency;
    public double amount;
    public boolean boosting;
    public boolean defaultSelect;
    public int productDay;

    public CouponAdapter adapter;
    /**
     * Raw list of AddInterestVoucher in display order: valid for the amount, then invalid for the
     * amount, then the general invalid list. The adapter adds one row past its end.
     */
    public List vouchers;
    /**
     * Current pick. A voucher with an empty voucherId stands for the "no coupon" row. It is set by
     * the constructor, by row clicks and by bindData's default selection.
     */
    public AddInterestVoucher selectedVoucher;
    /**
     * Holder currently drawn as checked, kept so that a click can uncheck it. Only updateChecked
     * assigns it, and only when a row is checked and enabled.
     */
    public BaseCouponViewHolder selectedHolder;
    public TextView confirmButton;
    /**
     * True when more than one voucher is valid for the amount. It gates both the "best" badge on
     * row 0 and the isBest flag sent on confirm.
     */
    public boolean hasMultipleValid = true;
    public OnCouponSelectedListener listener;

    public CouponSelectDialog(Context context, CouponParams couponParams, OnCouponSelectedListener listener) {
        super(context);
        this.context = context;
        this.currency = couponParams.currency;
        this.amount = couponParams.input;
        this.boosting = couponParams.isBoosting;
        this.defaultSelect = couponParams.defaultSelect;
        this.productDay = couponParams.productDay;
        // May be a different instance from the list entries. Checked-state matching and the
        // "best" flag on confirm both compare voucherId.
        this.selectedVoucher = couponParams.selectVoucher;
        this.listener = listener;
        vouchers = new ArrayList();
        // Must come after amount, currency and productDay are assigned, because splitting the
        // vouchers into valid and invalid groups uses them.
        loadVouchers(couponParams.voucherList);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_coupon_select_bsdlg;
    }

    @Override
    public void onCreateView(View view) {
        MaxHeightRecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpaceItemDecoration(context, DensityUtils.dp2px(6.0F, context)));
        recyclerView.setAdapter(adapter = new CouponAdapter());

        confirmButton = view.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // isBest compares voucherId, so a preselected voucher counts when its id equals
                    // that of vouchers.get(0). hasMultipleValid implies at least two
                    // vouchers, so get(0) is reached only on a non-empty list.
                    listener.onSelected(selectedVoucher, hasMultipleValid && selectedVoucher != null && ((AddInterestVoucher) vouchers.get(0)).voucherId.equals(selectedVoucher.voucherId));
                }
                dismiss();
            }
        });

        // Runs after the adapter is attached; the scroll itself is posted with a delay.
        scrollToSelected(recyclerView);
    }

    public final void loadVouchers(List<AddInterestVoucher> addInterestVoucherList) {
        // The order of the three addAll calls sets the display order, so index 0 is the first
        // valid voucher whenever one exists. The best badge and isBest both depend on that.
        List<AddInterestVoucher> validList = AddInterestVoucherUtils.getValidListOnAmount(addInterestVoucherList, amount, currency, productDay);
        vouchers.addAll(validList);
        vouchers.addAll(AddInterestVoucherUtils.getInvalidListOnAmount(addInterestVoucherList, amount, currency));
        vouchers.addAll(AddInterestVoucherUtils.getInvalidList(addInterestVoucherList));
        // Counted from the valid group only. With zero or one valid voucher no badge is shown and
        // isBest is always false.
        hasMultipleValid = validList.size() > 1;
    }

    public final void scrollToSelected(RecyclerView recyclerView) {
        // Scrolls only when there are more than three vouchers and a preselection exists. The id
        // search runs inside the runnable, so it sees the list as it stands 600 ms later.
        if (vouchers != null && vouchers.size() > 3 && selectedVoucher != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Stays 0 when a non-empty id matches no voucher, so an unknown preselection
                    // scrolls to the top.
                    int selectedIndex = 0;
                    if (!selectedVoucher.voucherId.isEmpty()) {
                        for (int i = 0; i < vouchers.size(); i++) {
                            if (((AddInterestVoucher)vouchers.get(i)).voucherId.equals(selectedVoucher.voucherId)) {
                                selectedIndex = i;
                                break;
                            }
                        }
                    } else {
                        // an empty id means the trailing "no coupon" item
                        selectedIndex = vouchers.size();
                    }
                    recyclerView.smoothScrollToPosition(selectedIndex);
                }
            }, 600L);
        }
    }

    /**
     * Positions 0 to size-1 map to vouchers and use view type 1 (CouponViewHolder); position size
     * is the "no coupon" row with type 2 (NoUseViewHolder). Example: 4 vouchers give 5 items, and
     * the last has type 2.
     */
    public class CouponAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemViewType(int position) {
            if (vouchers == null) {
                return 2;
            }
            return position == vouchers.size() ? 2 : 1;
        }

        @Override
        public int getItemCount() {
            // one extra item at the end for "no coupon"
            return (vouchers == null ? 0 : vouchers.size()) + 1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Bridges the raw RecyclerView signature to the typed overload. The cast holds because
            // onCreateViewHolder returns only BaseCouponViewHolder subclasses.
            onBindViewHolder((BaseCouponViewHolder) holder, position);
        }

        public void onBindViewHolder(@NonNull BaseCouponViewHolder holder, int position) {
            holder.bindData(position);
        }

        @NonNull
        @Override
        public BaseCouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 2) {
                return new NoUseViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.layout_coupon_nouse_item, parent, false));
            }
            return new CouponViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.layout_coupon_select_bsdlg_item, parent, false));
        }
    }

    /**
     * Holds the checked-state logic shared by both row kinds. Subclasses must assign titleText and
     * selectIcon in their constructors, because updateChecked writes selectIcon.
     */
    public class BaseCouponViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public ImageView selectIcon;

        public BaseCouponViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(int position) {
            // With defaultSelect and no preselection, selectedHolder stays null until
            // updateChecked accepts an enabled row, so the first enabled row bound gets checked.
            // That row's voucher, or an empty-id voucher for the no-coupon row, then becomes
            // selectedVoucher. Example: if rows 0 and 1 are disabled, row 2 is the first accepted.
            if (defaultSelect) {
                // A preselected voucher is matched here by id. The no-coupon row with a
                // preselection falls to the else branch and is checked only if no holder has been
                // checked yet.
                if (selectedVoucher != null && position < vouchers.size()) {
                    updateChecked(this, ((AddInterestVoucher) vouchers.get(position)).voucherId.equals(selectedVoucher.voucherId));
                } else {
                    updateChecked(this, selectedHolder == null);
                    if (selectedVoucher == null && selectedHolder == this) {
                        selectedVoucher = position < vouchers.size() ? (AddInterestVoucher) vouchers.get(position) : new AddInterestVoucher("");
                    }
                }
            } else {
                // Without defaultSelect a row shows as checked only once some holder has been
                // checked. Voucher rows match by id and the no-coupon row by an empty id, so
                // before any click nothing is checked.
                updateChecked(this, selectedHolder != null && selectedVoucher != null && (position < vouchers.size()
                        ? ((AddInterestVoucher) vouchers.get(position)).voucherId.equals(selectedVoucher.voucherId)
                        : selectedVoucher.voucherId.isEmpty()));
            }

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecks the previous holder first, then checks this one, which also moves
                    // selectedHolder here when this row is enabled.
                    updateChecked(selectedHolder, false);
                    updateChecked(BaseCouponViewHolder.this, true);
                    int size = vouchers != null ? vouchers.size() : 0;
                    // The no-coupon row records a new voucher with an empty id rather than null,
                    // and the confirm callback receives that object as the pick.
                    selectedVoucher = position < size ? (AddInterestVoucher) vouchers.get(position) : new AddInterestVoucher("");
                }
            };
            itemView.setOnClickListener(clickListener);
        }

        /**
         * The unselected argument is the holder whose state is written, whether selected is true
         * or false. Checking takes effect only on an enabled itemView, and it then sets
         * selectedHolder to the holder this method runs on; every call passing true passes that
         * same holder. A null argument is ignored, which covers the first click when nothing was
         * checked.
         */
        public final void updateChecked(BaseCouponViewHolder unselected, boolean selected) {
            if (unselected == null) {
                return;
            }
            if (selected && unselected.itemView.isEnabled()) {
                unselected.itemView.setSelected(true);
                unselected.selectIcon.setImageResource(R.drawable.ic_coupon_checked);
                selectedHolder = BaseCouponViewHolder.this;
            } else {
                unselected.itemView.setSelected(false);
                unselected.selectIcon.setImageResource(R.drawable.shape_stroke_txth5_corner_8dp);
            }
        }
    }

    /**
     * Row for the trailing no-coupon entry. Its bindData adds nothing to the shared logic.
     */
    public class NoUseViewHolder extends BaseCouponViewHolder {

        public NoUseViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_coupon_title);
            selectIcon = itemView.findViewById(R.id.iv_coupon_select);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
        }
    }

    public class CouponViewHolder extends BaseCouponViewHolder {

        public TextView rateText;
        public TextView percentText;
        public TextView bestText;
        public TextView subText;
        public TextView dateText;
        public View extendLayout;
        public View extendIcon;
        public TextView rulesText;
        public View dateLayout;
        public View reasonLayout;
        public TextView reasonText;

        public CouponViewHolder(View itemView) {
            super(itemView);
            rateText = itemView.findViewById(R.id.tv_coupon_rate);
            percentText = itemView.findViewById(R.id.tv_coupon_percent);
            titleText = itemView.findViewById(R.id.tv_coupon_title);
            bestText = itemView.findViewById(R.id.tv_coupon_best);
            subText = itemView.findViewById(R.id.tv_coupon_sub);
            selectIcon = itemView.findViewById(R.id.iv_coupon_select);
            dateText = itemView.findViewById(R.id.tv_coupon_date);
            extendLayout = itemView.findViewById(R.id.ll_coupon_extend);
            extendIcon = itemView.findViewById(R.id.iv_coupon_extend);
            rulesText = itemView.findViewById(R.id.tv_coupon_rules);
            // Rules start collapsed. The extendLayout click below toggles them, judged by current
            // visibility, with a 200 ms arrow rotation.
            rulesText.setVisibility(View.GONE);

            extendLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rulesText.getVisibility() == View.VISIBLE) {
                        extendIcon.animate().rotation(0f).setDuration(200).start();
                        ViewAnimations.collapse(rulesText);
                    } else {
                        extendIcon.animate().rotation(180f).setDuration(200).start();
                        ViewAnimations.expand(rulesText);
                    }
                }
            });

            dateLayout = itemView.findViewById(R.id.ll_coupon_date);
            reasonLayout = itemView.findViewById(R.id.ll_coupon_reason);
            reasonText = itemView.findViewById(R.id.tv_coupon_reason);
            // Stays hidden unless checkEnable disables the row.
            reasonLayout.setVisibility(View.GONE);
        }

        @Override
        public void bindData(int position) {
            AddInterestVoucher voucher = (AddInterestVoucher) vouchers.get(position);
            bindVoucher(voucher);
            // The badge appears only on row 0 when more than one voucher is valid. When the amount
            // is not positive, it also requires a voucher with no minimum. Example: amount 0 with
            // minLimitation 500 hides it, while amount 10 shows it whatever the minimum.
            boolean showBest = position == 0 && hasMultipleValid &&
                    ((amount <= 0f && voucher.minLimitation <= 0L) || amount > 0f);
            bestText.setVisibility(showBest ? View.VISIBLE : View.GONE);
            // Runs after bindVoucher, so checkEnable has already set itemView's enabled state,
            // which updateChecked reads.
            super.bindData(position);
        }

        /**
         * Disables the row when a boost is already running, the amount is below minAmount, the
         * voucher has not started yet, or it has already ended. minAmount arrives already unscaled
         * from bindVoucher.
         */
        public void checkEnable(AddInterestVoucher voucher, double minAmount) {
            if (boosting || amount < minAmount ||
                    voucher.startTime > System.currentTimeMillis() ||
                    voucher.endTime < System.currentTimeMillis()) {
                itemView.setEnabled(false);
                rateText.setAlpha(0.3f);
                percentText.setAlpha(0.3f);
                titleText.setAlpha(0.3f);
                bestText.setAlpha(0.3f);
                subText.setAlpha(0.3f);
                selectIcon.setAlpha(0.3f);
                dateLayout.setVisibility(View.GONE);
                rulesText.setVisibility(View.GONE);
                reasonLayout.setVisibility(View.VISIBLE);

                // The reason text follows this priority: boosting first, then a future startTime,
                // then an amount that is too low.
                if (boosting) {
                    reasonText.setText(getContext().getResources().getString(R.string.investment_CouponinUse));
                } else if (voucher.startTime > System.currentTimeMillis()) {
                    reasonText.setText(String.format(getContext().getResources().getString(R.string.investment_BoostTermD),
                            TimeUtils.timeStr(voucher.startTime, "yyyy-MM-dd HH:mm:ss")));
                } else if (amount < minAmount) {
                    reasonText.setText(String.format(getContext().getResources().getString(R.string.investment_BoostTermC),
                            DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(minAmount, ConfigManager.getInstance().getContractOrderPrecision(currency)))));
                }
            } else {
                itemView.setEnabled(true);
                rateText.setAlpha(1f);
                percentText.setAlpha(1f);
                titleText.setAlpha(1f);
                bestText.setAlpha(1f);
                subText.setAlpha(1f);
                selectIcon.setAlpha(1f);
                dateLayout.setVisibility(View.VISIBLE);
                reasonLayout.setVisibility(View.GONE);
            }
        }

        public final void bindVoucher(AddInterestVoucher voucher) {
            // Limits and ratio are stored as integers scaled by 10^currencyValueScale. Limits are
            // formatted to the contract order precision.
            int scale = ConfigManager.getInstance().getContractOrderPrecision(currency);
            int currencyValueScale = ConfigManager.getInstance().currencyValueScale(currency);
            double minAmount = voucher.minLimitation / Math.pow(10, currencyValueScale);
            String minStr = DecimalUtils.safeFixed(minAmount, scale);
            String maxStr = DecimalUtils.safeFixed(voucher.maxLimitation / Math.pow(10, currencyValueScale), scale);
            // Dividing by 10^(scale-2) turns the ratio into a percentage with two decimals.
            // Example: scale 8 and ratioEr 5000000 give 5000000 / 10^6 = "5.00".
            String ratioStr = DecimalUtils.safeFixed(voucher.ratioEr / Math.pow(10, currencyValueScale - 2), 2);
            minStr = DecimalUtils.removeExtraZeroAtEnd(minStr);
            maxStr = DecimalUtils.removeExtraZeroAtEnd(maxStr);
            // Splits the string three characters from the end, keeping at least one character for
            // rateText. Example: "12.50" gives "12" and ".50%", and "5.00" gives "5" and ".00%".
            int index = Math.max(1, ratioStr.length() - 3);
            rateText.setText(ratioStr.substring(0, index));
            percentText.setText(String.format("%s%%", ratioStr.substring(index)));
            titleText.setText(String.format("%s %s %s", voucher.countDays,
                    getContext().getResources().getString(R.string.investmentDays),
                    getContext().getResources().getString(R.string.investment_Coupon)));
            subText.setText(String.format(getContext().getResources().getString(R.string.investment_BoostTermB),
                    minStr, maxStr));
            dateText.setText(String.format(context.getString(R.string.investment_ValidDate),
                    TimeUtils.timeStr(voucher.endTime, "yyyy-MM-dd HH:mm:ss")));
            rulesText.setText(voucher.useRule);
            // Receives the unrounded minAmount, so the comparison with amount uses the full
            // unscaled value rather than the formatted minStr.
            checkEnable(voucher, minAmount);
        }
    }

    /**
     * Input for the constructor. input is the entered amount, selectVoucher is the preselection,
     * and productDay feeds only the valid-on-amount filter.
     */
    public static class CouponParams {
        public String currency;
        public double input;
        public boolean isBoosting;
        public boolean defaultSelect;
        public List<AddInterestVoucher> voucherList;
        public AddInterestVoucher selectVoucher;
        public int productDay;
    }

    /**
     * addInterestVoucher may be null when nothing was picked, or an empty-id voucher for "no
     * coupon".
     */
    public interface OnCouponSelectedListener {
        void onSelected(AddInterestVoucher addInterestVoucher, boolean isBest);
    }
}
