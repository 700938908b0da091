/*
 * Shows a list of profit-share records, one row per entry, with the cycle, the shared amount with
 * its currency, and a status text. Binding happens directly in onBindViewHolder using a static
 * holder that only caches the three text views. setData replaces the list by reference and redraws
 * every row.
 */
package app.leaderboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.item.CopierSharModel;

import java.util.List;

import app.report.ZalmeVikUtils;

public class ProfitShareAdapter extends RecyclerView.Adapter<ProfitShareAdapter.ProfitShareViewHolder> {

    public List<CopierSharModel.CopierSharData> items;
    public Context context;


    public ProfitShareAdapter(List<CopierSharModel.CopierSharData> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ProfitShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_copy_profit_list, parent, false);
        return new ProfitShareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfitShareViewHolder viewHolder, int position) {
        // Each item is expected to carry a non-null profitShare, since its currency and amount are
        // read without a check.
        CopierSharModel.CopierSharData item = items.get(position);

        viewHolder.cycleText.setText(item.cycle);
        // The stored amount is converted per currency by ZalmeVikUtils.scaleValueToRawValue before
        // display, then shown as the value, a space and the currency code.
        viewHolder.realizedText.setText(String.format("%s %s",
                ZalmeVikUtils.scaleValueToRawValue(item.profitShare.currency, item.profitShare.amount),
                item.profitShare.currency));
        viewHolder.statusText.setText(item.status);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<CopierSharModel.CopierSharData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Static because it needs no adapter state; all binding is done by the adapter.
     */
    public static class ProfitShareViewHolder extends RecyclerView.ViewHolder{

        public TextView cycleText;
        public TextView realizedText;
        public TextView statusText;

        public ProfitShareViewHolder(@NonNull View itemView) {
            super(itemView);
            cycleText = itemView.findViewById(R.id.cycle_value);
            realizedText = itemView.findViewById(R.id.tv_realized);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }
}
