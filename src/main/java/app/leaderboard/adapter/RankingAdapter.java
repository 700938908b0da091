/*
 * Shows leaderboard rows with a rank marker, avatar, nickname and one 30-day figure chosen by
 * sortKey, plus a button that opens KolHomeActivity for that row's user. rankingType and sortKey
 * are only set through setData, so rows bound before the first setData call use plain numbered
 * styling and the PnL-rate figure. When rankingType is 1 the first three list positions get medal
 * icons and special backgrounds. Avatars are loaded with Glide as circle-cropped images without
 * animation.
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

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.KolHomeActivity;
import com.selnenor.app.ui.leaderboard.item.RankingModel;

import java.util.List;

import app.report.ZalmeVikUrls;

public class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<RankingModel.RankingData> rankingModels;
    /**
     * Stays 0 until setData is called; only the value 1 turns on the top-three styling.
     */
    public int rankingType;
    /**
     * Stays null until setData; only the exact value "Pnl30d" picks the absolute PnL column.
     */
    public String sortKey;

    public RankingAdapter(Context context, List<RankingModel.RankingData> rankingModels){
        this.context = context;
        this.rankingModels = rankingModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ranking_list, parent, false);
        return new RankingViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RankingViewHolder) holder).bindData(position, context);
    }

    @Override
    public int getItemCount() {
        return rankingModels.size();
    }

    /**
     * Both display settings change together with the list, so every row is rebound with the new
     * ranking style and column.
     */
    public void setData(List<RankingModel.RankingData> rankingModels, int rankingType, String sortKey) {
        this.rankingModels = rankingModels;
        this.rankingType = rankingType;
        this.sortKey = sortKey;
        notifyDataSetChanged();
    }

    public class RankingViewHolder extends RecyclerView.ViewHolder{

        public ImageView rankingIcon;
        public TextView rankingText;
        public ImageView avatarImage;
        public TextView nameText;
        public TextView sortText;
        public MaterialButton copyButton;
        public LinearLayout container;

        public RankingViewHolder(View itemView) {
            super(itemView);
            rankingIcon = itemView.findViewById(R.id.iv_ranking);
            rankingText = itemView.findViewById(R.id.tv_ranking);
            avatarImage = itemView.findViewById(R.id.iv_head);
            nameText = itemView.findViewById(R.id.tv_trade_name);
            sortText = itemView.findViewById(R.id.tv_sort);
            copyButton = itemView.findViewById(R.id.btn_tocopy);
            container = itemView.findViewById(R.id.ll_all_ranking);
        }

        public void bindData(int pos, Context context) {
            RankingModel.RankingData data = rankingModels.get(pos);

            // Top-three styling is chosen by the row's index in the list, not by data.ranking, so
            // it assumes the list is already sorted with rank 1 first.
            if(rankingType == 1){
                if(pos==0){
                    rankingIcon.setVisibility(View.VISIBLE);
                    // Both the icon and the number view are set in every branch because holders
                    // are recycled; a holder that showed a medal must hide it when rebound to a
                    // lower row.
                    rankingText.setVisibility(View.GONE);
                    rankingIcon.setImageResource(R.drawable.ranking_list_ic1);
                    container.setBackground(context.getDrawable(R.drawable.ranking_list_bg1));
                }else if(pos==1){
                    rankingIcon.setVisibility(View.VISIBLE);
                    rankingText.setVisibility(View.GONE);
                    rankingIcon.setImageResource(R.drawable.ranking_list_ic2);
                    container.setBackground(context.getDrawable(R.drawable.ranking_list_bg2));
                }else if(pos==2){
                    rankingIcon.setVisibility(View.VISIBLE);
                    rankingText.setVisibility(View.GONE);
                    rankingIcon.setImageResource(R.drawable.ranking_list_ic3);
                    container.setBackground(context.getDrawable(R.drawable.ranking_list_bg3));
                }else{
                    rankingIcon.setVisibility(View.GONE);
                    rankingText.setVisibility(View.VISIBLE);
                    rankingText.setText(String.valueOf(data.ranking));
                    container.setBackground(context.getDrawable(R.drawable.ranking_list_bg4));
                }
            }else{
                rankingIcon.setVisibility(View.GONE);
                rankingText.setVisibility(View.VISIBLE);
                rankingText.setText(String.valueOf(data.ranking));
                container.setBackground(context.getDrawable(R.drawable.ranking_list_bg4));
            }


            nameText.setText(data.nickName);
            Glide.with(context)
                    .load(ZalmeVikUrls.imageUrl(data.avatar))
                    .dontAnimate()
                    .circleCrop()
                    .into(avatarImage);

            // Calling equals on the constant keeps a null sortKey safe; any key other than
            // "Pnl30d" shows pnlRate30dShow.
            if ("Pnl30d".equals(sortKey)) {
                sortText.setText(data.pnl30dShow);
            } else {
                sortText.setText(data.pnlRate30dShow);
            }

            // The listener is replaced on each bind so it captures this row's data; the userId
            // passed is converted to a string for KolHomeActivity.
            copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KolHomeActivity.Companion.start(context, String.valueOf(data.userId), true);
                }
            });
        }
    }
}
