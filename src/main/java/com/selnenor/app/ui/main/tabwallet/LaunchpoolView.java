/*
 * Shows the user's launchpool holdings as a scrolling list, or an empty-state panel whose button
 * opens the launchpool web page when there is nothing to show. The constructor inflates the shared
 * load/recycler layout, sets up the empty view and calls refresh. refresh pulls the entity list
 * from the LaunchPoolManager singleton into the entities field. The inner adapter reads that same
 * field for both its count and its binding, so each notifyDataSetChanged reflects whatever list
 * the last refresh fetched. Each row's holder reuses a generic earn item layout, hiding several of
 * its controls and turning one button into a link to that pool's page.
 */
package com.selnenor.app.ui.main.tabwallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.LaunchPoolEntity;
import com.selnenor.app.ui.web.WebViewActivity;
import com.selnenor.app.ui.widget.CommonEmptyStateView;
import earn2.AppUrls;
import com.selnenor.app.manager.launchpool.LaunchPoolManager;
import app.config.TradeConfig;
import app.url.ApiUrls;
import com.selnenor.app.core.config.ConfigManager;

import java.util.List;

public class LaunchpoolView extends FrameLayout {
    public final RecyclerView recyclerView;
    public CommonEmptyStateView emptyView;

    /**
     * Created by refresh the first time the list is non-empty and then kept, so the RecyclerView
     * has no adapter while only empty results have been seen.
     */
    public LaunchpoolAdapter adapter;

    public LaunchpoolView(Context context) {
        super(context);
        inflate(context, R.layout.common_layout_load_recycler, this);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.emptyView);
        emptyView.setFullScreenMode(false);

        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(context));

        emptyView.setMessage(R.string.launchpoolNorecords);
        // The empty-state button passes 0L to the same URL builder that rows call with a real pool
        // id.
        emptyView.setBottomButton(R.string.launchpoolGotoLaunchpool, v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            WebViewActivity.start(getContext(), "", AppUrls.getLaunchpoolUrl(0L));
            NBSActionInstrumentation.onClickEventExit();
        });

        // Fills the view at construction, so it shows either rows or the empty state straight
        // away.
        refresh();
    }

    /**
     * Re-reads the current list. On null or empty input the empty view is shown and any existing
     * adapter is notified, and the method returns before an adapter is created.
     */
    public void refresh(){
        // Replaces the shared reference rather than copying into the adapter, so getItemCount and
        // onBindViewHolder see this new list on the next notify.
        entities = LaunchPoolManager.getInstance().getEntityList();

        if(entities == null || entities.isEmpty()) {
            emptyView.setVisibility(VISIBLE);
            // Notifying here makes getItemCount report 0 for a null or empty list, which clears
            // rows left over from an earlier non-empty refresh while the empty view is shown.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }

        if(emptyView != null) {
            emptyView.setVisibility(GONE);
        }

        // Example: a first call with 3 entities creates and attaches the adapter, which reports 3
        // items. A later call with 5 entities only notifies, and the same adapter then reports 5.
        if (adapter == null) {
            adapter = new LaunchpoolAdapter();
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared by refresh and the adapter, and null whenever the manager returned null.
     */
    public List<LaunchPoolEntity> entities;

    public class LaunchpoolAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LaunchpoolViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.fin_earn_launchpool_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The index is in range because RecyclerView binds only positions below getItemCount,
            // which sizes this same list.
            LaunchPoolEntity entity = entities.get(position);
            LaunchpoolViewHolder viewHolder = (LaunchpoolViewHolder) holder;
            viewHolder.bind(entity);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return entities == null?0: entities.size();
        }
    }

    @NBSInstrumented
    public class LaunchpoolViewHolder extends RecyclerView.ViewHolder {
        /**
         * One listener per holder, reused across binds. The clicked row is identified by the
         * button's tag set in bind, not by captured state.
         */
        public View.OnClickListener openProjectListener;
        public TextView currencyText;//币种
        public TextView totalBalanceText;//余额
        public TextView yesEarnText;
        public TextView rebateText;
        public ImageView iconView;//币种图标
        public TextView nameText;//币种全称
        public TextView flexLabel;
        public TextView fixedLabel;
        public TextView subscribeButton;//查看项目

        public LaunchpoolViewHolder(View itemView) {
            super(itemView);

            // the pool id is stored as the button's tag
            openProjectListener = v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                // With no tag there is no pool id, so the click does nothing beyond closing the
                // instrumentation event.
                if (v.getTag() == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The tag is cast to Long, so bind must store poolId as a Long, or this cast
                // throws ClassCastException.
                WebViewActivity.start(getContext(), "", AppUrls.getLaunchpoolUrl((Long) v.getTag()));
                NBSActionInstrumentation.onClickEventExit();
            };

            currencyText = itemView.findViewById(R.id.txt_curr);
            totalBalanceText = itemView.findViewById(R.id.txt_total_bln);
            yesEarnText = itemView.findViewById(R.id.txt_yes_earn);
            // INVISIBLE rather than GONE, so the row keeps this view's layout space.
            yesEarnText.setVisibility(View.INVISIBLE);
            rebateText = itemView.findViewById(R.id.txt_cln);
            iconView = itemView.findViewById(R.id.imv);
            nameText = itemView.findViewById(R.id.txt_dname);
            flexLabel = itemView.findViewById(R.id.txt_flex);
            fixedLabel = itemView.findViewById(R.id.txt_fixed);

            // The generic layout's two labels are relabelled: flexLabel now heads the balance and
            // fixedLabel the project name.
            flexLabel.setText(R.string.assetsTlbalance);
            fixedLabel.setText(R.string.launchpoolProjectName);

            // These three views are made INVISIBLE, keeping their space, so the only action left
            // on the row is the view-project button.
            itemView.findViewById(R.id.btn_t_out).setVisibility(View.INVISIBLE);
            itemView.findViewById(R.id.btn_t_in).setVisibility(View.INVISIBLE);
            itemView.findViewById(R.id.txt_yes_tip).setVisibility(View.INVISIBLE);

            subscribeButton = itemView.findViewById(R.id.btn_f_sub);
            subscribeButton.setVisibility(View.VISIBLE);
            subscribeButton.setText(R.string.launchpool_view);
        }

        public void bind(LaunchPoolEntity entity) {
            // The icon URL is built from the invest currency and loaded by Glide into the icon
            // view.
            Glide.with(getContext())
                    .load(ApiUrls.getCoinImageUrl(entity.investCurrency))
                    .into(iconView);

            currencyText.setText(entity.investCurrency);
            nameText.setText(ConfigManager.getInstance().getCurrencyDisplayName(entity.investCurrency));

            rebateText.setText(entity.rebateCurrency);

            // When TradeConfig.isShowNumbers() is false the amount is replaced by a fixed mask.
            if(TradeConfig.isShowNumbers()){
                totalBalanceText.setText(entity.amountStr);
            }else{
                totalBalanceText.setText("******");
            }

            // Holders are recycled, so both the listener and the tag are set again on each bind.
            // This makes a reused button open the pool that was bound last.
            subscribeButton.setOnClickListener(openProjectListener);
            subscribeButton.setTag(entity.poolId);
        }
    }
}
