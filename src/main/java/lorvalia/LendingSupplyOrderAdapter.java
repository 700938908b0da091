/*
 * Binds each active supply position into a recycler row. The row shows a coin icon, the supplied
 * amount, the annual yield and the interest earned, with every currency label taken from
 * item.currency. Debounced supply, redeem and row clicks launch their screens with values from the
 * same item. The supply button is enabled or disabled on every bind, so a recycled row never keeps
 * the previous item's state.
 */
package lorvalia;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DecimalUtils;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.manager.lending.item.LoanSupplyActiveOrder;
import com.selnenor.app.ui.lending.dashboard.LendingSupplyOrderDetailsActivity;
import com.selnenor.app.ui.lending.redeem.LendingRedeemActivity;
import com.selnenor.app.ui.lending.supply.LendingSupplyActivity;

import app.util.currency.CurrencyUtils;

import app.url.ApiUrls;

import decoration.DebouncedClickListener;

import lending.LendingAmountFormatter;

public class LendingSupplyOrderAdapter extends BaseRecyclerAdapter<LoanSupplyActiveOrder> {
    public LendingSupplyOrderAdapter(Context context) {
        super(context, R.layout.adapter_lending_supply_ongoing_orders);
    }

    @Override
    public void onBindDefViewHolder(BaseViewHolder2 holder, LoanSupplyActiveOrder item) {
        ImageView ivSupplyCurrency = holder.findViewById(R.id.iv_coin_supply);
        // The icon URL is built from the currency lookup on each bind, with no null branch here.
        Glide.with(mContext)
                .load(ApiUrls.getCoinImageUrl(CurrencyUtils.getCurrencyByCode(item.currency)))
                .into(ivSupplyCurrency);

        // supplyAmountRq passes through DecimalUtils.safeDouble before formatting. The same
        // conversion feeds the redeem screen, so the row and that screen start from the same
        // number.
        holder.setText(R.id.tv_total_supply,
                String.format("%s %s",
                        LendingAmountFormatter.formatAssetAndRemoveZero(DecimalUtils.safeDouble(item.supplyAmountRq), item.currency),
                        CurrencyUtils.getDisplayNameByCode(item.currency)));

        holder.setText(R.id.tv_supply_apy,
                String.format("%s%%", LendingAmountFormatter.formatPercentAnnualRate(item.supplyAPY)));

        // Earned interest uses its own formatter but the same display name as the supply total.
        holder.setText(R.id.tv_interest_earn,
                String.format("%s %s",
                        LendingAmountFormatter.formatInterest(item.totalInterestRq, item.currency),
                        CurrencyUtils.getDisplayNameByCode(item.currency)));

        TextView tvSupply = holder.findViewById(R.id.tv_supply);
        // Only canSupply == 1 enables the button, and any other value disables it. A disabled
        // Android view does not deliver clicks, so the listener below then does nothing.
        tvSupply.setEnabled(item.canSupply == 1);

        holder.setOnClickListener(R.id.tv_supply, new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                // The supply screen gets pool id, currency and supply id rather than the whole
                // item.
                LendingSupplyActivity.Companion.start(mContext, item.poolId, item.currency, item.supplyId);
            }
        });
        holder.setOnClickListener(R.id.tv_redeem, new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                // Redeem receives the supplied amount as a double alongside currency and supply
                // id.
                LendingRedeemActivity.Companion.start(mContext, item.currency, item.supplyId, DecimalUtils.safeDouble(item.supplyAmountRq));
            }
        });
        // A tap on the row body opens the details screen with the full item.
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                LendingSupplyOrderDetailsActivity.start(mContext, item);
            }
        });

    }
}
