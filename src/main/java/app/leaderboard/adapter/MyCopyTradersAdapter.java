/*
 * Lists the traders the user is copying, showing investment, margin in use and total PnL, with
 * edit, adjust or add, and stop actions passed out through OnTraderActionListener. Rows take one
 * of two data paths: when isShouldUpgrade() is true the amounts come straight from the TradersData
 * fields and the detail dialogs are off; otherwise the amounts are looked up in CopierAopManager
 * by copierId and total PnL adds unrealised to realised PnL. isStopping() disables editing and
 * stopping on the second path. Stopping only reaches the listener after the user confirms
 * StopCopyDialog.
 */
package app.leaderboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.databinding.AdapterMyCopyTradersBinding;
import com.selnenor.app.ui.leaderboard.item.MyTradersModel;
import com.selnenor.app.ui.leaderboard.widget.ShowInvestmentDialog;
import com.selnenor.app.ui.leaderboard.widget.StopCopyDialog;
import com.selnenor.app.ui.leaderboard.widget.PnlDetailDialog;

import java.util.List;

import app.report.ZalmeVikUrls;
import app.text.NumberFormatter;
import copier.CopierAopManager;
import decoration.DebouncedClickListener;
import format.ValueFormatter;

/**
 * 编辑，停止跟单
 */
public class MyCopyTradersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<MyTradersModel.TradersData> myTradersModels;
    /**
     * May be null; each action that calls it checks for null first and then does nothing.
     */
    public OnTraderActionListener listener;

    public MyCopyTradersAdapter(Context context, List<MyTradersModel.TradersData> myTradersModels, OnTraderActionListener listener){
        this.context = context;
        this.myTradersModels = myTradersModels;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdapterMyCopyTradersBinding binding = AdapterMyCopyTradersBinding.inflate(inflater, parent, false);
        return new MyTradersViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null list binds nothing; the holder keeps whatever it last showed.
        if (myTradersModels == null) return;
        ((MyTradersViewHolder) holder).bindData(position, context);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so RecyclerView only reuses a holder for the
        // same position and never shares holders between different rows.
        return position;
    }

    @Override
    public int getItemCount() {
        return myTradersModels.size();
    }

    public List<MyTradersModel.TradersData> getData() {
        return myTradersModels;
    }

    public void setData(List<MyTradersModel.TradersData>  tradersDataList) {
        this.myTradersModels = tradersDataList;
        notifyDataSetChanged();
    }


    public class MyTradersViewHolder extends RecyclerView.ViewHolder {

        public final AdapterMyCopyTradersBinding binding;

        public MyTradersViewHolder(AdapterMyCopyTradersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(final int position, Context context) {
            // Listeners below are reassigned on every bind and capture this row's tradersData and
            // position, so after the list changes they stay current only once the row is rebound,
            // e.g. through setData.
            final MyTradersModel.TradersData tradersData = myTradersModels.get(position);

            Glide.with(context)
                    .load(ZalmeVikUrls.imageUrl(tradersData.avatar))
                    .dontAnimate()
                    .circleCrop()
                    .into(binding.ivAvatar);

            binding.tvNickname.setText(tradersData.traderNickName);
            // Upgrade rows use stored values: investment is getMaxInvestAmountUsd(), margin is
            // currentInvestedAmountRv, and PnL is realised PnL only.
            if(tradersData.isShouldUpgrade()){
                NumberFormatter formatter = NumberFormatter.of(tradersData.getMaxInvestAmountUsd()).comma3Style().precision(2);
                binding.tvInvestment.setText(StringUtil.format("%s%s", "$", formatter.toPlainString()));
                formatter = NumberFormatter.of(tradersData.currentInvestedAmountRv).comma3Style().precision(2);
                binding.tvMarginInUse.setText(StringUtil.format("%s%s", "$", formatter.toPlainString()));
                setPnlText(binding.tvTotalPnl, tradersData.copierTotalRealizedPnlRv);
            }else {
                // Other rows use live totals from CopierAopManager for this copierId; e.g.
                // realised 20 plus unrealised -5 shows a total PnL of +$15 in formatted form.
                double totaUsdValueByUid = CopierAopManager.getInstance().getTotaUsdValueByUid(tradersData.copierId);
                NumberFormatter formatter = NumberFormatter.of(totaUsdValueByUid).comma3Style().precision(2);
                binding.tvInvestment.setText(StringUtil.format("%s%s", "$", formatter.toPlainString()));
                double totalUsedUsdValueByUid = CopierAopManager.getInstance().getTotalUsedUsdValueByUid(tradersData.copierId);
                NumberFormatter moneyFormatter = NumberFormatter.of(totalUsedUsdValueByUid).comma3Style().precision(2);
                binding.tvMarginInUse.setText(StringUtil.format("%s%s", "$", moneyFormatter.toPlainString()));
                //未实现盈亏 + 已实现盈亏
                double totalUnPnlUsdValueByUid = CopierAopManager.getInstance().getTotalUnPnlUsdValueByUid(tradersData.copierId);
                setPnlText(binding.tvTotalPnl, tradersData.copierTotalRealizedPnlRv + totalUnPnlUsdValueByUid);
            }

            // Upgrade rows always allow edit and stop and turn the dashed detail links off,
            // matching the early returns in the two detail click handlers.
            if(tradersData.isShouldUpgrade()){
                binding.tvInvestmentDash.setDashEnable(false);
                binding.tvTotalPnl.setDashEnable(false);

                binding.ivEdit.setVisibility(View.VISIBLE);
                binding.btnEdit.setEnabled(true);
                binding.btnStop.setEnabled(true);
                binding.btnStop.setText(context.getString(R.string.bot_stop));
            }else {
                // While a stop is in progress the edit icon is hidden and both buttons are
                // disabled, with the stop button showing a processing label; each branch sets all
                // four views because holders are rebound.
                if (tradersData.isStopping()) {
                    binding.ivEdit.setVisibility(View.GONE);
                    binding.btnEdit.setEnabled(false);
                    binding.btnStop.setEnabled(false);
                    binding.btnStop.setText(context.getString(R.string.meme_processing));
                }else{
                    binding.ivEdit.setVisibility(View.VISIBLE);
                    binding.btnEdit.setEnabled(true);
                    binding.btnStop.setEnabled(true);
                    binding.btnStop.setText(context.getString(R.string.bot_stop));
                }

                binding.tvInvestmentDash.setDashEnable(true);
                binding.tvTotalPnl.setDashEnable(true);
            }

            //追加或调整
            binding.ivEdit.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    if(listener == null) return;
                    if(tradersData.isShouldUpgrade()){
                        listener.onAddClick(tradersData, position);
                    }else{
                        listener.onAdjustClick(tradersData, position);
                    }
                }
            });

            //投资详情
            binding.tvInvestmentDash.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    if(tradersData.isShouldUpgrade()) return;
                    // The dialog receives the already formatted text shown on the row, including
                    // the "$" prefix, not the raw number.
                    String initAmout =  binding.tvInvestment.getText().toString();
                    ShowInvestmentDialog dialog = new ShowInvestmentDialog(context, tradersData.isStopping(), initAmout, tradersData);
                    dialog.show();
                }
            });

            //盈亏详情
            binding.tvTotalPnl.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    if(tradersData.isShouldUpgrade()) return;
                    double pnld = tradersData.isShouldUpgrade() ? tradersData.copierTotalRealizedPnlRv : (tradersData.copierTotalRealizedPnlRv + CopierAopManager.getInstance().getTotalUnPnlUsdValueByUid(tradersData.copierId));
                    PnlDetailDialog dialog = new PnlDetailDialog(context, pnld, tradersData);
                    dialog.show();
                }
            });

            //编辑
            binding.btnEdit.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    if(listener == null) return;
                    listener.onEditClick(tradersData);
                }
            });
            //停止
            binding.btnStop.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    // The dialog is built from three localized strings; nothing is sent to the
                    // listener until its confirm callback runs.
                    StopCopyDialog dialog = new StopCopyDialog(context, context.getString(R.string.zalmevik_stop_copying), context.getString(R.string.zalmevik_sure_to_stop), context.getString(R.string.zalmevik_remaining_pos));
                    dialog.show();
                    dialog.setOnConfirmClickListener(() -> {
                        if(listener == null) return ;
                        // The upgrade flag is passed so the listener can tell which of the two
                        // data paths this trader came from.
                        listener.onCancelClick(tradersData.traderId,position,tradersData.isShouldUpgrade());
                    });
                }
            });

        }

        /**
         * Formats the magnitude and prepends the sign itself; e.g. pnl -12.3 gives sign "-" and
         * "$" before the formatted 12.3, while exactly 0 gets no sign. Text color is set by
         * ValueFormatter from the signed value, with R.color.text_h1 passed along.
         */
        public final void setPnlText(TextView dashText, double pnl) {
            NumberFormatter formatter = NumberFormatter.of(Math.abs(pnl)).comma3Style().precision(2);
            String sign = pnl > 0 ? "+" : pnl < 0 ? "-" : "";
            dashText.setText(StringUtil.format("%s%s%s", sign, "$", formatter.toPlainString()));
            ValueFormatter.INSTANCE.setPnlTextColor(dashText, pnl, R.color.text_h1);
        }

    }


    /**
     * Callbacks for row actions; item positions are those captured when the row was last bound.
     */
    public interface OnTraderActionListener {
        void onCancelClick(int traderId, int itemPsition, boolean isShouldUpgrade);
        void onEditClick(MyTradersModel.TradersData traderData);
        void onAdjustClick(MyTradersModel.TradersData traderData,int itemPsition);
        void onAddClick(MyTradersModel.TradersData traderData,int itemPsition);
    }

}
