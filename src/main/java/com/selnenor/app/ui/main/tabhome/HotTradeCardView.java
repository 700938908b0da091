/*
 * Home-tab card that shows a horizontally scrolling, snapping row of trade items, each half the
 * usable screen width. It is shown only for main accounts; other users get it hidden both at
 * construction and on refresh. loadHotTrades with cache shows cached items or two skeleton cards
 * at once, then asks the network, and refetches are throttled to one per 2000 ms after a
 * non-cached load. bindData builds a fresh adapter whose skeleton flag picks the item layout and
 * turns off binding. Becoming visible to the user triggers a refresh, so the throttle guards
 * against repeated tab switches.
 */
package com.selnenor.app.ui.main.tabhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics2;
import app.net.callback.ResultCallback;
import decoration.DebouncedClickListener;
import decoration.TradeSnapHelper;
import app.strategy4.BotStrategyUtils;
import app.glide.ext.SvgImageLoader;
import app.util.CollectionUtils;
import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ActivityUtils;
import com.selnenor.app.manager.operation.OperationHttpApi;
import com.selnenor.app.manager.operation.item.THotTradeRes;
import com.selnenor.app.manager.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotTradeCardView extends BaseCardView {

    public final Context context;

    public RecyclerView recyclerView;
    /**
     * Time in ms when the last non-cached request started; it is 0 at first, so the first request
     * always passes the throttle.
     */
    public long lastLoadTime = 0;

    public HotTradeCardView(Context context) {
        this(context, null);
    }

    public HotTradeCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotTradeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * The cache phase runs before the throttle check, so a cached call still rebinds even inside
     * the 2000 ms window.
     */
    private void loadHotTrades(boolean useCache) {

        if (useCache) {
            THotTradeRes cacheResp = OperationHttpApi.INSTANCE.getCacheHomeHotTrade();
            if (cacheResp != null && !CollectionUtils.isEmpty(cacheResp.getTradeList())) {
                bindData(false, cacheResp.getTradeList());
            } else {
                // Two placeholder models are bound with skeleton true, so the adapter inflates the
                // skeleton layout and binds no data.
                List<THotTradeRes.TradeItemModel> placeHolderData = new ArrayList<>();
                placeHolderData.add(new THotTradeRes.PlaceholderTradeModel());
                placeHolderData.add(new THotTradeRes.PlaceholderTradeModel());
                bindData(true, placeHolderData);
            }
        }
        //防止重复刷新
        if (System.currentTimeMillis() - lastLoadTime < 2000) {
            return;
        }
        if (!useCache) {
            lastLoadTime = System.currentTimeMillis();
        }
        OperationHttpApi.INSTANCE.getHomeHotTrade(new ResultCallback<THotTradeRes>() {
            @Override
            public void onSuccess(THotTradeRes result) {
                // A null or empty list hides the card through bindData.
                bindData(false, result.getTradeList());
            }

            @Override
            public void onError(SelnenorException phe) {
                // An error hides the card even when cached items were shown.
                bindData(false, null);
            }
        });

    }

    private void initView(Context context) {
        View.inflate(context, R.layout.layout_home_card_hot_trade, this);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Attaches snap scrolling so the row settles on item boundaries.
        new TradeSnapHelper().attachToRecyclerView(recyclerView);
        // Non-main accounts never trigger a load; the card is hidden instead.
        boolean canTrade = UserManager.getInstance().getUserInfo().isMainAccount();
        if (canTrade) {
            loadHotTrades(true);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Returns early when the activity is no longer valid, then hides the card for a null or empty
     * list, so the adapter is only ever built with a non-empty list.
     */
    public void bindData(boolean skeleton, List<THotTradeRes.TradeItemModel> datalist) {
        if (!ActivityUtils.isActivityValid(context)) {
            return;
        }
        if (CollectionUtils.isEmpty(datalist)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        TradeAdapter adapter = new TradeAdapter(datalist, skeleton);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        boolean canTrade = UserManager.getInstance().getUserInfo().isMainAccount();
        if (canTrade) {
            loadHotTrades(false);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onUserVisibleChanged(boolean visible) {
        // Every time the card becomes visible it refreshes, subject to the 2000 ms throttle in
        // loadHotTrades.
        if (visible) {
            onRefresh();
        }
    }

    public class TradeAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        /**
         * Raw list holding TradeItemModel entries; each one is cast back in onBindViewHolder.
         */
        public final List items;
        public final boolean skeleton;

        public TradeAdapter(List<THotTradeRes.TradeItemModel> data, boolean skeleton) {
            this.items = data;
            this.skeleton = skeleton;
        }

        @Override
        public int getItemViewType(int position) {
            // A single view type is used; the layout is chosen by the skeleton flag for the whole
            // adapter instead.
            return 0;
        }

        @Override
        public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
            final int layoutId = skeleton ? R.layout.adapter_home_hot_trade_item_skeleton : R.layout.adapter_home_hot_trade_item;
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Each item is half the screen width minus 40dp; for example, a 1080px screen at
            // density 3 gives (1080 - 120) / 2 = 480px, so two items fit side by side.
            int screeWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2Px(40);
            params.width = screeWidth / 2;
            view.setLayoutParams(params);
            return new BaseViewHolder2(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder2 holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            // Skeleton rows keep their inflated look, and no model methods are called on
            // placeholder items.
            if (skeleton || items == null) {
                return;
            }
            THotTradeRes.TradeItemModel item = (THotTradeRes.TradeItemModel) items.get(position);
            View itemView = holder.itemView;
            TextView tvTag = itemView.findViewById(R.id.tv_tag);
            TextView tvTitle = itemView.findViewById(R.id.tv_title);
            TextView tvMembers = itemView.findViewById(R.id.tv_members);
            TextView tvEarnValue = itemView.findViewById(R.id.tv_earn_value);
            TextView tvEarnType = itemView.findViewById(R.id.tv_earn_type);
            TextView btnBottom = itemView.findViewById(R.id.btn_bottom);
            ImageView imgHead = itemView.findViewById(R.id.img_head);
            View membersWrap = itemView.findViewById(R.id.ll_members);
            TextView tvSubTitle = itemView.findViewById(R.id.tv_subtitle);
            tvTag.setText(item.getTag(context));
            // SVG icons go through the SVG loader as a circle; other icons load through Glide.
            if (item.isSvgIcon()) {
                SvgImageLoader.INSTANCE.loadCircleSvgImage(imgHead, item.getIconUrl());
            } else {
                Glide.with(context).load(item.getIconUrl()).into(imgHead);
            }
            tvTitle.setText(item.getTitle(context));
            String subTitle = item.getSubtitle(context);
            // Visibility is set in both branches because recycled holders may still carry the
            // previous item's state.
            if (subTitle == null) {
                tvSubTitle.setVisibility(View.GONE);
            } else {
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(subTitle);
            }
            String members = item.getMemberCount();
            if (members == null) {
                membersWrap.setVisibility(View.GONE);
            } else {
                membersWrap.setVisibility(View.VISIBLE);
                tvMembers.setText(members);
            }
            tvEarnValue.setText(item.getEarnValue());
            tvEarnType.setText(item.getEarnType());
            btnBottom.setText(item.getBtnText(context));
            // The debounced listener calls the item's own click action first, then builds the
            // analytics parameters.
            btnBottom.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    item.onClickBtn(context);

                    HashMap<String, String> eventParams = new HashMap<>();
                    // productType is chosen from the model's runtime class; a martingale strategy
                    // type on a FutureGridModel is tagged separately from plain futures grid.
                    if (item instanceof THotTradeRes.ZalmeVikModel) {
                        eventParams.put("productType", "zalmevik");
                    } else if (item instanceof THotTradeRes.PTStakingModel) {
                        eventParams.put("productType", "staking");
                    } else if (item instanceof THotTradeRes.FutureGridModel) {
                        if (BotStrategyUtils.isMartingale(((THotTradeRes.FutureGridModel) item).strategyType)) {
                            eventParams.put("productType", "strategy_marting");
                        } else {
                            eventParams.put("productType", "futuresgrid");
                        }
                    }
                    // The analytics click event is sent only inside this branch, together with the
                    // item title as productName.
                    if (item instanceof THotTradeRes.BrilaTiaModel) {
                        eventParams.put("productType", "brilaTia");
                        eventParams.put("productName", item.getTitle(v.getContext()));
                        Analytics2.click("product_recommend","122",eventParams);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }

            });
        }

        @Override
        public int getItemCount() {
            // bindData only creates an adapter for a non-empty list, so items is non-null here.
            return items.size();
        }

    }

}
