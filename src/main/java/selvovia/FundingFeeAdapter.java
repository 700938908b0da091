/*
 * Lists funding-fee records in a RecyclerView. Labels are resolved once from resources in the
 * constructor. Each bind tags the row for instrumentation and passes the entity to its holder. The
 * holder picks the unit in which position size is shown before filling its text views. The unit
 * depends on whether the record is two-way and on the TradeConfig unit setting for that kind of
 * contract.
 */
package selvovia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.TradeConfig;
import app.util.currency.CurrencyUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.FundingFeeEntity;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;

import java.util.List;

public class FundingFeeAdapter extends RecyclerView.Adapter<FundingFeeAdapter.FundingFeeViewHolder> {

    /**
     * The caller's list, used by reference, so change it only together with the adapter's notify
     * calls.
     */
    public List<FundingFeeEntity> items;
    public String perpetualText;
    public String marginText;
    public String longPayText;
    public String shortPayText;
    public String fundingFeeText;
    public Context context;

    public FundingFeeAdapter(Context context, List<FundingFeeEntity> items) {
        this.context = context;
        this.items = items;
        perpetualText = context.getResources().getString(R.string.contractPerpetual);
        marginText = context.getResources().getString(R.string.tradeMargin);
        longPayText = context.getResources().getString(R.string.pnlLongPayShort);
        shortPayText = context.getResources().getString(R.string.pnlShortPayLong);
        fundingFeeText = context.getResources().getString(R.string.pnlFundingFee);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public FundingFeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FundingFeeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pnl_fundingfee, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FundingFeeAdapter.FundingFeeViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        holder.bindData(items.get(position));
    }

    public class FundingFeeViewHolder extends RecyclerView.ViewHolder {

        public TextView symbolView;
        public TextView typeView;
        public TextView positionSizeView;
        public TextView markPriceView;
        public TextView fundingRateView;
        public TextView paymentTypeView;
        public TextView fundingFeeTitleView;
        public TextView timeView;
        public TextView fundingFeeValueView;
        public TextView positionSizeTitleView;

        public FundingFeeViewHolder(@NonNull View itemView) {
            super(itemView);

            symbolView = itemView.findViewById(R.id.symbolTv);
            typeView = itemView.findViewById(R.id.typeTv);
            positionSizeView = itemView.findViewById(R.id.positionSizeTv);
            markPriceView = itemView.findViewById(R.id.markPriceTv);
            fundingRateView = itemView.findViewById(R.id.fundingRateTv);
            paymentTypeView = itemView.findViewById(R.id.paymentTypeTv);
            fundingFeeTitleView = itemView.findViewById(R.id.fundingFeeTitleTv);
            timeView = itemView.findViewById(R.id.timeTv);
            fundingFeeValueView = itemView.findViewById(R.id.fundingFeeValueTv);
            positionSizeTitleView = itemView.findViewById(R.id.positionSizeTitleTv);
        }

        public void bindData(FundingFeeEntity itemData) {
            symbolView.setText(ConfigManager.getInstance().getDisplayName(itemData.symbol) + " " + perpetualText);
            typeView.setText(itemData.unit + "-" + marginText);
            // Two-way records read the two-way trade unit setting and others the general one, so
            // the two kinds can show different units in the same list.
            int tradeUnit = itemData.isTwoWay?TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT:TradeConfig.CONTRACT_TRADE_UNIT;
            // Unit 1 shows the symbol's base asset, 2 the display name of the quote currency, and
            // any other value the contracts label. The same unit value is then passed to
            // calSizeValue.
            String unitText;
            if (tradeUnit == 1) {
                unitText = SymbolUtils.toBase(itemData.symbol);
            } else if (tradeUnit == 2) {
                unitText = CurrencyUtils.getDisplayName(itemData.quoteCurrency);
            } else {
                unitText = StringUtil.getString(R.string.trade_cont);
            }
            positionSizeTitleView.setText(StringUtil.format("%s(%s)",StringUtil.getString(R.string.placeOrderPositionsize),unitText));
            // Runs on the bound entity with the chosen unit before qty is read for display.
            itemData.calSizeValue(tradeUnit);
            positionSizeView.setText(itemData.qty);
            markPriceView.setText(itemData.markPrice);
            fundingRateView.setText(itemData.fundingRate);
            // A zero or positive rate selects the long-pays label; only a negative rate selects
            // the short-pays one.
            paymentTypeView.setText(itemData.feeRateRr >= 0 ? longPayText : shortPayText);
            timeView.setText(itemData.timeStr);
            // The fee title carries the record's unit in parentheses, built by concatenation like
            // the symbol and type lines.
            fundingFeeTitleView.setText(fundingFeeText + "(" + itemData.unit + ")");
            fundingFeeValueView.setText(itemData.fundingFeePaid);
            timeView.setText(itemData.timeStr);
        }
    }
}
