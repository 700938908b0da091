/*
 * Shows up to six of a followed user's open positions as small cards, each styled by long or short
 * side, with the average entry price and an unrealised PnL rate. bindData takes the position at
 * the row index from the adapter's list and calls calcPnlRate, which chooses last or mark price
 * per symbol through getCalcPnlType, asks PnlCalculator for the unrealised PnL and divides it by
 * the position margin. Every card opens KolHomeActivity for the adapter's userId. setData swaps
 * the list and redraws all rows.
 */
package app.leaderboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.app.R;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper;
import com.selnenor.app.ui.leaderboard.KolHomeActivity;
import com.selnenor.app.ui.leaderboard.item.FollowModel;

import java.util.List;

import app.market2.MarketManager;
import app.model.ContractTicker;
import app.report.ZalmeVikUtils;
import app.risk.PnlCalculator;
import app.util.DecimalUtils;
import app.util.PreferencesHelper;

public class FollowPositionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<FollowModel.FollowUserInfo.CurrentPositions> positions;
    /**
     * Id of the user whose profile every card opens; the click handler reads this field when
     * tapped, so a later change also affects holders already created.
     */
    public int userId;

    public FollowPositionsAdapter(Context context, List<FollowModel.FollowUserInfo.CurrentPositions> positions, int userId){
        this.context = context;
        this.positions = positions;
        this.userId = userId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_copy_follow_positions, parent, false);
        return new FollowPositionViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((FollowPositionViewHolder) holder).bindData(position, context);
    }

    @Override
    public int getItemCount() {
        // 最多显示6条
        if (positions.size() > 6){
            return 6;
        }else {
            return positions.size();
        }
    }

    public void setData(List<FollowModel.FollowUserInfo.CurrentPositions> positions) {
        this.positions = positions;
        // The new list is kept by reference and every visible row is rebound, so positions beyond
        // the first six still never appear.
        notifyDataSetChanged();
    }

    public final TPositionModelWrapper.CalcPnlType getCalcPnlType(String symbol) {
        // The preference is stored per symbol under "Position_Calc_PNL_" plus the symbol,
        // defaulting to "mp"; only the exact value "lp" selects LastPrice, so any other stored
        // value falls back to MarkPrice.
        boolean calcPnlByPrice = "lp".equals(PreferencesHelper.getString("Position_Calc_PNL_" + symbol, "mp"));
        return calcPnlByPrice ? TPositionModelWrapper.CalcPnlType.LastPrice : TPositionModelWrapper.CalcPnlType.MarkPrice;
    }

    public final String calcPnlRate(FollowModel.FollowUserInfo.CurrentPositions position) {

        TPositionModelWrapper.CalcPnlType calcPnlType = getCalcPnlType(position.symbol);
        double currPrice;

        ContractTicker contractTicker = MarketManager.getInstance().getContractItemModel(position.symbol);

        double close = 0;
        double markPrice = 0;
        if (contractTicker != null) {
            close = contractTicker.close;
            markPrice = contractTicker.markPrice;
        }
        // The close price is used when LastPrice is chosen or when no mark price is known; e.g.
        // MarkPrice preferred but markPrice 0 and close 101 gives currPrice 101. With no ticker
        // both are 0, which leads to "--" below.
        currPrice = (markPrice == 0 || calcPnlType == TPositionModelWrapper.CalcPnlType.LastPrice) ? close
                : markPrice;
        if (currPrice == 0) {
            return "--";
        }
        // A zero side mapping or zero multiplier means the contract config is not usable for the
        // PnL formula, so the row shows "--" instead of a number.
        if (ConfigManager.getInstance().contractSideMap(position.symbol) == 0
                || ConfigManager.getInstance().getContractMultiplier(position.symbol) == 0) {
            return "--";
        }
        double ret = PnlCalculator.calcUnrealisedPnlEv(
                position.side,
                ConfigManager.getInstance().contractSideMap(position.symbol),
                ConfigManager.getInstance().getContractMultiplier(position.symbol),
                DecimalUtils.parseDoubleSafe(position.size),
                currPrice,
                DecimalUtils.parseDoubleSafe(position.avgEntryPrice),
                1,
                1
        );
        // The rate is PnL as a percentage of margin; e.g. ret 5 with positionMargin "50" gives 5 *
        // 100 / 50 = 10.
        double pnlRate = ret * 100.0 / DecimalUtils.parseDoubleSafe(position.positionMargin);

        // NaN arises when PnL and margin are both zero (0.0 / 0.0).
        if (Double.isNaN(pnlRate)) {
            return "--";
        }

        // Positive rates get an explicit "+"; e.g. 10 becomes "+" followed by safeFixed(10, 2),
        // while negative values carry their own sign from formatting.
        return (pnlRate > 0 ? "+" : "") + DecimalUtils.safeFixed(pnlRate, 2);
    }


    public class FollowPositionViewHolder extends RecyclerView.ViewHolder{

        public TextView symbolText;
        public TextView priceText;
        public TextView rateText;
        public LinearLayout container;
        public ImageView directionIcon;
        public LinearLayout headLayout;


        public FollowPositionViewHolder(View itemView) {
            super(itemView);
            symbolText = itemView.findViewById(R.id.tv_symbol);
            rateText = itemView.findViewById(R.id.tv_rate);
            priceText = itemView.findViewById(R.id.tv_price);
            container = itemView.findViewById(R.id.ll_follow_positions_all);
            directionIcon = itemView.findViewById(R.id.iv_direction);
            headLayout = itemView.findViewById(R.id.ll_position_head);

            container.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    KolHomeActivity.Companion.start(context, String.valueOf(userId), true, true);
                }
            });

        }

        public void bindData(int pos, Context context) {

            FollowModel.FollowUserInfo.CurrentPositions position = positions.get(pos);
            boolean isLongPos = ZalmeVikUtils.isLongSide(ZalmeVikUtils.getPosSide(position));
            // A side mapping of 1 shows the plain display name; any other value appends " Coin-M".
            String des = ConfigManager.getInstance().contractSideMap(position.symbol) == 1 ? "" : " Coin-M";

            symbolText.setText(ConfigManager.getInstance().getDisplayName(position.symbol) + des);

            symbolText.setTextColor(isLongPos ? context.getResources().getColor(R.color.upColor) : context.getResources().getColor(R.color.downColor));
            directionIcon.setImageResource(isLongPos ? R.drawable.icon_long : R.drawable.icon_short);

            headLayout.setBackgroundResource(isLongPos ? R.drawable.bg_position_head_up : R.drawable.bg_position_head_down);
            container.setBackgroundResource(isLongPos ? R.drawable.bg_position_up : R.drawable.bg_position_down);

            int pricePrecision = ConfigManager.getInstance().pricePrecision(position.symbol);
            // The entry price is shown with the symbol's configured price precision, prefixed by
            // the localized label and "$".
            priceText.setText(context.getString(R.string.placeOrderPrice) + " "+ "$" + DecimalUtils.safeFixed(DecimalUtils.parseDoubleSafe(position.avgEntryPrice), pricePrecision));

            String rate = calcPnlRate(position);
            rateText.setText(rate+"%");
            // The color follows the leading character of the rate text, so the "--" placeholder
            // also begins with "-" and is drawn in the down color.
            rateText.setTextColor(rate.startsWith("-") ? context.getResources().getColor(R.color.downColor) : context.getResources().getColor(R.color.upColor));
        }
    }


}
