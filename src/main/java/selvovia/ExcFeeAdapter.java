/*
 * Shows exchange-fee rows in a RecyclerView. The adapter keeps the caller's list of fee entities
 * and inflates one row layout per holder. On each bind it tags the row for the instrumentation
 * agent and hands the entity to its holder, which fills eleven text views. Localized labels are
 * read once in the constructor and reused for every row.
 */
package selvovia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.PNLExcFeeEntity;
import com.selnenor.app.core.config.ConfigManager;

import java.util.List;

public class ExcFeeAdapter extends RecyclerView.Adapter<ExcFeeAdapter.ExcFeeViewHolder> {

    /**
     * Held by reference, not copied, so any change the caller makes to this list must be followed
     * by the adapter's notify calls to appear.
     */
    public final List<PNLExcFeeEntity> items;
    public final String makerTradeText;
    public final String takerVolumeText;
    public final String perpetualText;
    public final String marginText;
    public final String exFeePaidText;

    /**
     * The context is used only to resolve the label strings here and is not kept.
     */
    public ExcFeeAdapter(Context context, List<PNLExcFeeEntity> items) {
        this.items = items;
        perpetualText = context.getResources().getString(R.string.contractPerpetual);
        marginText = context.getResources().getString(R.string.tradeMargin);
        takerVolumeText = context.getResources().getString(R.string.pnlTakerTradeV);
        makerTradeText = context.getResources().getString(R.string.pnlMakerTradeV);
        exFeePaidText = context.getResources().getString(R.string.pnlExFeePaid);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ExcFeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExcFeeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pnl_excfee, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExcFeeAdapter.ExcFeeViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        holder.bindData(items.get(position));
    }

    /**
     * An inner class, so bindData can read the adapter's cached labels. Each holder looks up its
     * row's views once, so binding does no view searches.
     */
    public class ExcFeeViewHolder extends RecyclerView.ViewHolder {

        public final TextView symbolView;
        public final TextView typeView;
        public final TextView takerVolumeTitleView;
        public final TextView takerVolumeValueView;
        public final TextView makerTradeTitleView;
        public final TextView makerValueView;
        public final TextView timeView;
        public final TextView exFeePaidTitleView;
        public final TextView exFeePaidValueView;
        public final TextView exPTFeePaidTitleView;
        public final TextView exPTFeePaidValueView;

        public ExcFeeViewHolder(@NonNull View itemView) {
            super(itemView);
            symbolView = itemView.findViewById(R.id.symbolTv);
            typeView = itemView.findViewById(R.id.typeTv);
            takerVolumeTitleView = itemView.findViewById(R.id.takerVolumeTitleTv);
            takerVolumeValueView = itemView.findViewById(R.id.takerVolumeValueTv);
            makerTradeTitleView = itemView.findViewById(R.id.makerTradeTitleTv);
            makerValueView = itemView.findViewById(R.id.makerValueTv);
            timeView = itemView.findViewById(R.id.timeTv);
            exFeePaidTitleView = itemView.findViewById(R.id.exFeePaidTitleTv);
            exFeePaidValueView = itemView.findViewById(R.id.exFeePaidValueTv);
            exPTFeePaidTitleView = itemView.findViewById(R.id.exPTFeePaidTitleTv);
            exPTFeePaidValueView = itemView.findViewById(R.id.exPTFeePaidValueTv);
        }

        /**
         * Every view is set on each bind, so a recycled row never keeps text from a previous
         * entry. Titles append the entry's unit in parentheses: with unit X, the taker title is
         * the taker label followed by (X). The second fee-paid title always uses PT instead of the
         * unit.
         */
        public void bindData(PNLExcFeeEntity itemData) {
            // Shows the symbol by its configured display name, then a space and the perpetual
            // label.
            symbolView.setText(String.format("%s %s",ConfigManager.getInstance().getDisplayName(itemData.symbol),perpetualText));
            typeView.setText(String.format("%s-%s",itemData.unit,marginText));
            takerVolumeTitleView.setText(String.format("%s(%s)",takerVolumeText,itemData.unit));
            takerVolumeValueView.setText(itemData.takerTradeVolume);
            makerTradeTitleView.setText(String.format("%s(%s)",makerTradeText,itemData.unit));
            makerValueView.setText(itemData.makerTradeVolume);
            timeView.setText(itemData.timeStr);
            exFeePaidTitleView.setText(String.format("%s(%s)",exFeePaidText,itemData.unit));
            exFeePaidValueView.setText(itemData.exchangeFeePaid);
            exPTFeePaidTitleView.setText(String.format("%s(%s)",exFeePaidText,"PT"));
            exPTFeePaidValueView.setText(itemData.ptFeePaid);
        }
    }
}
