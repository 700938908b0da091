/*
 * A bottom sheet that lists the products for one currency, lets the user pick one, and opens the
 * transfer-in screen for the pick on confirm. onCreateView builds the header, list and buttons,
 * then subscribes to the shared product-asset data. The first emission that finds the list empty
 * fills it and preselects the first product. The selected item, the holder showing it and the
 * confirm button are shared between the adapter's holders and the click handlers. Each time a row
 * is marked selected, that row's item decides the confirm button's label and whether it is
 * enabled.
 */
package com.selnenor.app.ui.finance.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.currency.CurrencyUtils;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.android.runtime.widget.recycler.SpaceItemDecoration;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.trade.item.FinProductData.FinHomeItem;
import com.selnenor.app.ui.finance.EarnTransferInActivity;
import com.selnenor.app.ui.finance.model.EarnProductAssets;
import com.selnenor.app.ui.finance.model.FinanceDataManager;
import com.selnenor.app.ui.finance.view.EarnCountDownView;
import com.selnenor.app.ui.finance.view.MaxHeightRecyclerView;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ui.FinanceCalculator;

public class BottomSelectDialog extends BaseBottomSheetDialog {

    private ProductAdapter adapter;
    private String currency;
    /**
     * Starts empty, so the adapter reports zero rows until the observer fills it.
     */
    private List<FinHomeItem> items = new ArrayList<>();
    /**
     * Compared by reference in bindData to decide which row is highlighted.
     */
    private FinHomeItem selectedItem;
    private TextView confirmButton;
    /**
     * The holder whose highlight must be cleared when another row is tapped. It is null until a
     * selected row has been bound or tapped.
     */
    private ProductViewHolder selectedHolder;
    private Context context;
    /**
     * Package-private, so outside callers go through show().
     */
    BottomSelectDialog(Context context, String currency) {
        super(context);
        this.currency = currency;
        this.context =  context;
    }

    public static BottomSelectDialog show(Context context, String currency) {
        BottomSelectDialog dialog = new BottomSelectDialog(context,currency);
        dialog.show();
        return dialog;
    }
    @Override
    public void onCreateView(View convertView) {
        ImageView imageView = convertView.findViewById(R.id.iv_pic);
        Glide.with(context).load(CurrencyUtils.getIconUrl(currency)).into(imageView);
        TextView textView = convertView.findViewById(R.id.tv_currency_name);
        textView.setText(currency);

        MaxHeightRecyclerView recyclerView = convertView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(context));
        // A 6dp gap between rows, converted to pixels for the item decoration.
        int p = DensityUtils.dp2px(6f, context);
        recyclerView.addItemDecoration(new SpaceItemDecoration(context, p));
        adapter = new ProductAdapter();
        recyclerView.setAdapter(adapter);
        confirmButton= convertView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // With nothing selected the tap does nothing, and the sheet stays open.
            if (selectedItem != null) {
                EarnTransferInActivity.Companion.startActivityEarn(getContext(),selectedItem.currency,selectedItem.productId);
                dismiss();
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        View closeView = convertView.findViewById(R.id.iv_close);
        closeView.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        // Subscribes last because the observer uses both the adapter and the confirm button
        // created above.
        observeProductAssets();
    }

    private void observeProductAssets() {
        // The dialog itself is the lifecycle owner, so the observer is tied to the dialog's
        // lifecycle.
        FinanceDataManager.INSTANCE.getProductAssetState().observe(this, new Observer<EarnProductAssets>() {
            @Override
            public void onChanged(EarnProductAssets finProductBean) {
                // Once items is non-empty, later emissions are ignored and the list is never
                // refreshed. An empty result leaves items empty, so a later emission can still
                // fill it.
                if (CollectionUtils.isEmpty(items)) {
                    items = finProductBean.getActivityProductOfCurrency(currency);
                    if (!items.isEmpty()) {
                        // Preselects the first product. Its row's bind then highlights it and sets
                        // the confirm button's state.
                        selectedItem = items.get(0);
                    } else {
                        // With no products for the currency there is nothing to confirm.
                        confirmButton.setEnabled(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_activity_select_bsdlg;
    }

    private class ProductAdapter extends RecyclerView.Adapter<ProductViewHolder> {

        @NonNull
        @Override
        public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProductViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.layout_activity_select_bsdlg_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            // All per-row rendering and selection logic lives in the holder.
            holder.bindData(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView estimateApy;
        private TextView terms;
        private TextView termsDay;
        private TextView newUserTag;
        private TextView countDownText;
        private EarnCountDownView countDown;
        private View selectedMark;
        private View content;

        ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            estimateApy = itemView.findViewById(R.id.tv_estimate_apy);
            terms = itemView.findViewById(R.id.tv_terms);
            termsDay = itemView.findViewById(R.id.tv_terms_day);
            countDown = itemView.findViewById(R.id.cv_countdown);
            countDownText = itemView.findViewById(R.id.tv_count_down);
            selectedMark = itemView.findViewById(R.id.iv_item_selected);
            selectedMark.setVisibility(View.GONE);
            content = itemView.findViewById(R.id.fr_content);
            newUserTag = itemView.findViewById(R.id.txt_newUser);

        }

        /**
         * Rows are matched to the selection by object identity. The matching holder becomes
         * selectedHolder, so a later tap can clear it.
         */
        void bindData(FinHomeItem item) {
            if (item == selectedItem) {
                setItemSelected(this, true, item);
                selectedHolder = this;
            } else {
                setItemSelected(this, false, item);
            }
            estimateApy.setText(FinanceCalculator.rateStr(item.rateEr, item.currency));
            // The period multiplier is shown as a bare number, and the days label is set
            // separately below.
            terms.setText(item.calculationPeriodMultiplier + "");
            termsDay.setText(getContext().getString(R.string.investmentDays));
            // There are three cases, checked against the current time. If the start is still
            // ahead, the countdown runs to startTime under the available-in label. Otherwise, if
            // the end is ahead, it runs to endTime under the ends-in label. Otherwise the ended
            // label is shown, and the countdown still gets an endTime that is already past.
            if (item.startTime > System.currentTimeMillis()) {
                countDownText.setText(getContext().getString(R.string.investment_AvailableIn));
                countDown.setEndTime(item.startTime);
            } else if (item.endTime > System.currentTimeMillis()){
                countDownText.setText(getContext().getString(R.string.investment_Endsin));
                countDown.setEndTime(item.endTime);
            } else {
                countDownText.setText(StringUtil.getString(R.string.investment_Ended));
                countDown.setEndTime(item.endTime);
            }
            String tagName = item.getTagDisplay(getContext()).getDisplayName();
            // The tag is hidden when its display name is null or empty.
            if (TextUtils.isEmpty(tagName)) {
                newUserTag.setVisibility(View.GONE);
            } else {
                newUserTag.setVisibility(View.VISIBLE);
                newUserTag.setText(tagName);
            }
            // The listener is reset on every bind, so it always captures the item currently shown.
            // A tap clears the previous holder (a no-op if null), highlights this one, and updates
            // the shared selection.
            itemView.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                setItemSelected(selectedHolder, false, item);
                setItemSelected(this, true, item);
                selectedHolder = this;
                selectedItem = item;
                NBSActionInstrumentation.onClickEventExit();
            });
        }

        // Marks the holder as selected and updates the confirm button for the item's state.
        private void setItemSelected(ProductViewHolder holder, boolean selected, FinHomeItem item) {
            // Happens when a row is tapped before any selected row has been bound.
            if (holder == null) {
                return;
            }
            if (selected) {
                holder.itemView.setSelected(true);
                holder.selectedMark.setVisibility(View.VISIBLE);
                // Upcoming is checked first, so a product that has not started shows the upcoming
                // label even if its limits are zero. For example, userMaxLimitEv 0 on a started,
                // unended product gives sold out. Positive limits with the current time before
                // endTime enable subscribe.
                if (System.currentTimeMillis() < item.startTime) {
                    confirmButton.setEnabled(false);
                    confirmButton.setText(R.string.investmentUpcoming);
                }else if (item.userMaxLimitEv<=0 || item.poolMaxLimitEv<=0 || System.currentTimeMillis() >=  item.endTime) {
                    confirmButton.setEnabled(false);
                    confirmButton.setText(R.string.investment_soldOut);
                }else {
                    confirmButton.setEnabled(true);
                    confirmButton.setText(R.string.investmentSubscribe);
                }
            } else {
                // Deselecting leaves the confirm button alone, because the select call that
                // follows sets it.
                holder.itemView.setSelected(false);
                holder.selectedMark.setVisibility(View.GONE);
            }
        }
    }
}
