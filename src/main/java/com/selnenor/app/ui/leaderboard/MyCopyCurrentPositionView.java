/*
 * Shows the signed-in user's open copy-trade positions grouped under the trader they copy, with
 * one collapsible card per trader. A fetch loads the copy rows from the server and keeps only the
 * positions that the copier cache also holds with a size above zero. Each kept position is wrapped
 * and linked to its row in an identity map. The adapter then lays out one inflated view per
 * position. Event-bus messages drive the updates: copier snapshots refetch everything, and 24h
 * ticker messages refresh only the matching wrappers in place. The close, share and detail actions
 * work on the wrapper and row captured at bind time.
 */
package com.selnenor.app.ui.leaderboard;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;
import app.util.JsonUtil;
import app.util.DecimalUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ImageUtil;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.leaderboard.item.MyCopyCurrentPositionModel;
import com.selnenor.app.ui.settings.share.SharePositionModel;
import com.selnenor.app.ui.settings.share.ShareRouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import android.text.TextUtils;

import app.log.LoadingDialog;
import app.log.Toast2;
import app.config.TradeConfig;
import copier.CopierAopManager;
import app.navigation.ActivityLauncher;
import app.url.ApiUrls;
import app.event.SnapshotFlag;
import app.event.UiEvent;
import app.model.MarketTicker;
import app.report.ZalmeVikUrls;
import app.report.ZalmeVikUtils;
import app.analytics.Analytics2;
import app.net.callback.CommonResponseCallback;
import decoration.DebouncedClickListener;
import app.util.ColorUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@NBSInstrumented
public class MyCopyCurrentPositionView extends LinearLayout {
    private RecyclerView recyclerView;
    private CurrentPositionAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    /**
     * Raw rows of the last non-empty successful fetch, one per trader, symbol and side; the close
     * action and the lookups search this list.
     */
    private List<MyCopyCurrentPositionModel.CurrentPositionModel> currentPositions;
    /**
     * One row per trader, the first row met for that trader, each carrying that trader's rebuilt
     * positionList; the adapter and the ticker handler read this list.
     */
    private List<MyCopyCurrentPositionModel.CurrentPositionModel> traderModels;
    /**
     * traderId to every (symbol, posSide) pair the fetch returned for that trader, in response
     * order; cleared and rebuilt on each non-empty fetch.
     */
    private Map<Integer, List<Pair<String, String>>> symbolSidesByTrader;
    /**
     * traderId to the first row seen for that trader; its values become traderModels, so card
     * order follows HashMap iteration rather than response order.
     */
    private Map<Integer, MyCopyCurrentPositionModel.CurrentPositionModel> modelByTrader;
    /**
     * Collapse state per traderId. A missing entry means expanded, and entries outlive refetches,
     * so a card stays collapsed across reloads.
     */
    private Map<Integer, Boolean> collapsedByTrader = new HashMap<>();
    /**
     * Keyed by object identity, so each wrapper finds its own row even if two wrappers were equal
     * by value; cleared before each rebuild so no wrapper from an older fetch remains.
     */
    private final Map<TPositionModelWrapper, MyCopyCurrentPositionModel.CurrentPositionModel> rowByPosition = new IdentityHashMap<>();
    private LoadingDialog loadingDialog;
    private long lastRefreshTime = 0;
    /**
     * Time of the last adapter redraw caused by a ticker, used to redraw at most once per 500 ms.
     */
    private long lastNotifyTime = 0;
    /**
     * Read once at setup because each isolated-leverage bind measures its length to place the bold
     * span.
     */
    private String isolatedLabel;


    /**
     * Both constructors run the same setup, which registers on the event bus and starts the first
     * fetch at once.
     */
    public MyCopyCurrentPositionView(Context context) {
        super(context);
        initView();
    }

    public MyCopyCurrentPositionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Listen for copier AOP updates to refresh positions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCopierAOPReceive(SnapshotFlag flag) {
        // Refetches at most once per 1000 ms. Events arriving within a second of the last refresh
        // are dropped, not queued, except snapshots: each refills a copy's cache, which
        // CopierAopManager empties when it subscribes again (on each resume of My copies), and a
        // list built while a cache was empty lacks that copy's positions until the next refresh.
        // lastRefreshTime starts at 0, so the first event always passes.
        // Only snapshot events show the loading dialog; fetch callbacks dismiss it.
        if (flag.isSnapshot || System.currentTimeMillis() - lastRefreshTime > 1000) {
            // The snapshot branch differs only by showing the dialog first; the callbacks of
            // fetchCurrentPositions dismiss it on success and on error.
            if (flag.isSnapshot) {
                loadingDialog.show();
                fetchCurrentPositions();
            } else {
                fetchCurrentPositions();
            }
            // Stamped after the fetch is only started, so the one-second window counts from the
            // request, not from its reply.
            lastRefreshTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initView already registered this view, so the check keeps a first attach from
        // registering twice; after a detach it registers the view again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach means a view off screen gets neither snapshot nor ticker events
        // until it is attached again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refresh position data based on 24h ticker messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsgAndRefresh(UiEvent uiEvent) {
        // Any other UiEvent message is ignored; for this one the data is cast to MarketTicker, so
        // another payload type would throw here.
        if (uiEvent.msg.equals("_ui_event_Contract_24h")) {
            MarketTicker ticker = (MarketTicker) uiEvent.data;
            // Nothing to refresh before the first non-empty fetch has built traderModels.
            if (ticker == null || CollectionUtils.isEmpty(traderModels)) {
                return;
            }

            for (MyCopyCurrentPositionModel.CurrentPositionModel traderModel : traderModels) {
                if (!CollectionUtils.isEmpty(traderModel.positionList)) {
                    for (TPositionModelWrapper positionModel : traderModel.positionList) {
                        // Only the first wrapper of each trader whose symbol matches is refreshed;
                        // the break skips later ones, so if a trader holds both a long and a short
                        // in that symbol, only the first in positionList is updated.
                        if (positionModel.symbol.equals(ticker.symbol)) {
                            positionModel.refreshData();
                            // Data is refreshed on every tick but redrawn at most once per 500 ms;
                            // a tick inside the window waits for a later tick to show.
                            if ((System.currentTimeMillis() - lastNotifyTime) > 500) {
                                lastNotifyTime = System.currentTimeMillis();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
    }


    private void initView() {
        // Registering before inflating means events can arrive while the view is still being
        // built; both handlers guard against the data not being built yet.
        EventBus.getDefault().register(this);
        inflate(getContext(), R.layout.layout_my_copy_position_current, this);
        isolatedLabel = StringUtil.getString(R.string.tradeIsolated);
        recyclerView = findViewById(R.id.myCopyCurrentRecyclerView);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));
        adapter = new CurrentPositionAdapter(getContext());
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.myCopyCurrentRefreshLayout);
        // Pull-to-refresh runs the same fetch; its callbacks call finishRefresh to stop the
        // spinner.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> MyCopyCurrentPositionView.this.onPullRefresh(refreshLayout1));
        emptyView = findViewById(R.id.current_pos_empty_view);
        // Hidden until a fetch decides between the list and the empty state.
        emptyView.setVisibility(GONE);
        loadingDialog = new LoadingDialog(getContext());
        // The first load starts from construction, without waiting for attach.
        fetchCurrentPositions();
    }

    /**
     * Fetch current copy-trade positions and group them by trader.
     */
    private void fetchCurrentPositions() {
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-lb/copier/position/current/v2"), new CommonResponseCallback<MyCopyCurrentPositionModel>() {

            @Override
            public void onError(SelnenorException error) {
                // Any request failure shows the empty state, even when a list from an earlier
                // fetch was showing; the loaded data is kept but hidden.
                emptyView.setVisibility(VISIBLE);
                recyclerView.setVisibility(GONE);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(MyCopyCurrentPositionModel response, int id) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Positions held in the copier cache, used only to decide whether anything can be
                // shown; the rows are matched against the cache one by one below.
                List<TPositionModel> haseSizePositionList = CopierAopManager.getInstance().getHaseSizePositionList();

                // Empty when the server has no rows or the cache has no sized positions. The
                // fields from the last good fetch are left as they were, with only the list
                // hidden.
                if (CollectionUtils.isEmpty(response.rows) || CollectionUtils.isEmpty(haseSizePositionList)) {
                    emptyView.setVisibility(VISIBLE);
                    recyclerView.setVisibility(GONE);
                } else {
                    currentPositions = response.rows;
                    rowByPosition.clear();
                    if (symbolSidesByTrader == null) {
                        symbolSidesByTrader = new HashMap<>();
                    } else {
                        symbolSidesByTrader.clear();
                    }
                    if (modelByTrader == null) {
                        modelByTrader = new HashMap<>();
                    } else {
                        modelByTrader.clear();
                    }
                    // Grouping example: rows A(trader 1, BTC, Long), B(1, ETH, Short) and C(2,
                    // BTC, Long) give symbolSidesByTrader {1: [(BTC, Long), (ETH, Short)], 2:
                    // [(BTC, Long)]} and modelByTrader {1: A, 2: C}.
                    for (MyCopyCurrentPositionModel.CurrentPositionModel itemModel : response.rows) {
                        List<Pair<String, String>> symbols;
                        if (symbolSidesByTrader.containsKey(itemModel.traderId)) {
                            symbols = symbolSidesByTrader.get(itemModel.traderId);
                            // A key present with a null value still gets a fresh list, so the add
                            // below never hits null.
                            if (symbols == null) {
                                symbols = new ArrayList<>(3);
                            }
                        } else {
                            symbols = new ArrayList<>(3);
                        }
                        symbols.add(new Pair<>(itemModel.symbol, itemModel.posSide));
                        symbolSidesByTrader.put(itemModel.traderId, symbols);
                        // Keeps the first row per trader as the card model; later rows of the same
                        // trader add only their pair.
                        if (!modelByTrader.containsKey(itemModel.traderId)) {
                            modelByTrader.put(itemModel.traderId, itemModel);
                        }
                    }

                    traderModels = new ArrayList<>(modelByTrader.values());
                    for (MyCopyCurrentPositionModel.CurrentPositionModel itemModel : traderModels) {
                        // The list is cleared before filling, so rebuilding the same model object
                        // cannot stack duplicate wrappers.
                        itemModel.positionList.clear();
                        List<Pair<String, String>> symbols = symbolSidesByTrader.get(itemModel.traderId);
                        if (!CollectionUtils.isEmpty(symbols)) {
                            for (Pair<String, String> symbol : symbols) {
                                // Looked up by copierId, symbol and side. A pair with no cached
                                // position, or one of size zero, is dropped, so a trader can end
                                // up with an empty positionList and a card with no positions.
                                TPositionModel tPositionModel = CopierAopManager.getInstance().getCopierPositionBySymbolAndSide(itemModel.copierId, symbol.first, symbol.second);
                                if (null != tPositionModel && tPositionModel.size > 0) {
                                    TPositionModelWrapper wrapper = new TPositionModelWrapper(tPositionModel, true, true);
                                    itemModel.positionList.add(wrapper);
                                    // Links the wrapper to its server row found by traderId,
                                    // symbol and side. The close action needs this row because it
                                    // sends the row's symbol, currency, term and side; a null
                                    // result makes close do nothing.
                                    rowByPosition.put(wrapper, findPositionByTraderAndSide(itemModel.traderId, symbol.first, symbol.second));
                                }
                            }
                        }

                    }
                    emptyView.setVisibility(GONE);
                    recyclerView.setVisibility(VISIBLE);
                    // The list is shown even if every trader's positionList turned out empty,
                    // since only the raw lists were checked above.
                    adapter.setData(traderModels);
                }
            }

            @Override
            public MyCopyCurrentPositionModel parseResponse(String result) {
                // The raw JSON is turned into the model; a null return would make onSuccess throw
                // when it reads rows.
                return JsonUtil.fromJson(result, MyCopyCurrentPositionModel.class);
            }
        });
    }

    /**
     * Pull-to-refresh handler for current positions.
     */
    private void onPullRefresh(RefreshLayout refreshLayout) {
        // The refresh layout argument is not needed; the fetch callbacks finish the refresh
        // themselves.
        fetchCurrentPositions();
    }


    /**
     * Adapter rendering trader-grouped current positions with expand/collapse.
     */
    public class CurrentPositionAdapter extends BaseRecyclerAdapter<MyCopyCurrentPositionModel.CurrentPositionModel> {

        /**
         * Each trader card is inflated from one layout; per-position views are added into it by
         * bindPositions.
         */
        public CurrentPositionAdapter(Context context) {
            super(context, R.layout.adapter_mycopy_current);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, MyCopyCurrentPositionModel.CurrentPositionModel model) {
            ImageView avatarIv = holder.findViewById(R.id.avatarIv);
            ImageUtil.loadCircleImg(avatarIv.getContext(),
                    avatarIv,
                    ZalmeVikUrls.imageUrl(model.traderAvatar));
            holder.setText(R.id.traderNickNameTv, model.traderNickName);
            ImageView arrowIVIv = holder.findViewById(R.id.arrowIv);
            LinearLayout myPositionLayout = holder.findViewById(R.id.myPositionLayout);

            // Absent or false means expanded; the arrow points up with the strong tint when open
            // and down with the faint tint when collapsed.
            if (collapsedByTrader.get(model.traderId) != null && collapsedByTrader.get(model.traderId)) {
                myPositionLayout.setVisibility(GONE);
                arrowIVIv.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(MyCopyCurrentPositionView.this.getContext(), R.color.text_h4)));
                arrowIVIv.setImageResource(R.drawable.ic_arrow_down);
            } else {
                myPositionLayout.setVisibility(VISIBLE);
                arrowIVIv.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(MyCopyCurrentPositionView.this.getContext(), R.color.text_h1)));
                arrowIVIv.setImageResource(R.drawable.ic_arrow_up);
            }
            // Positions are bound even when the card is collapsed, so expanding shows current data
            // without a rebind.
            bindPositions(myPositionLayout, model);
            // Toggling changes the views directly instead of notifying the adapter, then saves the
            // new state by traderId so a later bind restores it.
            holder.findViewById(R.id.myPosTraderLayout).setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                boolean collapsed = collapsedByTrader.get(model.traderId) != null && collapsedByTrader.get(model.traderId);
                boolean newCollapsed = !collapsed;
                if (collapsed) {
                    myPositionLayout.setVisibility(View.VISIBLE);
                    arrowIVIv.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(MyCopyCurrentPositionView.this.getContext(), R.color.text_h1)));
                    arrowIVIv.setImageResource(R.drawable.ic_arrow_up);
                } else {
                    myPositionLayout.setVisibility(View.GONE);
                    arrowIVIv.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(MyCopyCurrentPositionView.this.getContext(), R.color.text_h4)));
                    arrowIVIv.setImageResource(R.drawable.ic_arrow_down);
                }
                collapsedByTrader.put(model.traderId, newCollapsed);
                NBSActionInstrumentation.onClickEventExit();
            });
        }

    }

    /**
     * Bind or reuse per-symbol position views for a trader.
     */
    private void bindPositions(LinearLayout myPositionLayout, MyCopyCurrentPositionModel.CurrentPositionModel traderModel) {
        if (CollectionUtils.isEmpty(traderModel.positionList)) {
            myPositionLayout.removeAllViews();
            return;
        }
        // The cached views of a model can be reused only if the counts agree and this container
        // holds exactly those views in the same order. A recycled holder showing another trader
        // fails the identity check, so everything is rebuilt.
        boolean reusable = traderModel.positionViewList.size() == traderModel.positionList.size()
                && myPositionLayout.getChildCount() == traderModel.positionViewList.size();
        for (int i = 0; reusable && i < traderModel.positionViewList.size(); i++) {
            reusable = myPositionLayout.getChildAt(i) == traderModel.positionViewList.get(i);
        }
        if (!reusable) {
            // After clearing, every position below gets a fresh view, because the cached list is
            // empty.
            myPositionLayout.removeAllViews();
            traderModel.positionViewList.clear();
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < traderModel.positionList.size(); i++) {
            final TPositionModelWrapper entity = traderModel.positionList.get(i);
            final MyCopyCurrentPositionModel.CurrentPositionModel row = rowByPosition.get(entity);
            View positionView;
            // An index covered by the cached list reuses that view; any index beyond it inflates a
            // new view and appends it to both the cache and the container, keeping the two in
            // step.
            if ((traderModel.positionViewList.size() - 1) >= i) {
                positionView = traderModel.positionViewList.get(i);
            } else {
                // Inflated without a parent, so the layout params given to addView decide its
                // size.
                positionView = LayoutInflater.from(this.getContext()).inflate(R.layout.adapter_copy_current_position, null);
                traderModel.positionViewList.add(positionView);
                myPositionLayout.addView(positionView, layoutParams);
            }
            final BaseViewHolder2 holder = new BaseViewHolder2(positionView);
            boolean isLong = ZalmeVikUtils.isLongSide(ZalmeVikUtils.getPosSide(entity));
            // The margin mode comes from the leverage string: "cross" in any case means cross, and
            // any other value is treated as an isolated leverage number.
            boolean isCross = "cross".equalsIgnoreCase(entity.positionModel.leverage);
            boolean isContractSide = entity.contractSide == 1;
            String quoteCurrency = entity.currency;
            boolean isUseMarkPrice = entity.calcPnlType == TPositionModelWrapper.CalcPnlType.MarkPrice;
            holder.setText(R.id.tv_symbol, ConfigManager.getInstance().getDisplayName(entity.symbol) + " " + StringUtil.getString(R.string.contractPerpetual));
            holder.findViewById(R.id.layout_symbol).setOnClickListener(v -> {
                startTrade(entity, v);
            });
            //bind long short
            ((ImageView) holder.findViewById(R.id.img_short_long)).setImageResource(isLong ? R.drawable.icon_long : R.drawable.icon_short);
            TextView marginCurrencyTV = holder.findViewById(R.id.tv_margin_currency);
            if (!isContractSide) {
                marginCurrencyTV.setVisibility(View.VISIBLE);
                marginCurrencyTV.setText(quoteCurrency + "-" + StringUtil.getString(R.string.tradeMargin));
            } else {
                marginCurrencyTV.setVisibility(View.GONE);
            }
            String leverState = "";
            if (isCross) {
                // Cross leverage is the absolute ratio leverageEr / rationScale at two places with
                // trailing zeros trimmed; for example, 250 over 10 gives 25, shown as the cross
                // label and "25x".
                String leverageStr = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(Math.abs(DecimalUtils.divide(entity.positionModel.leverageEr, (entity.positionModel).rationScale)), 2));
                leverState = String.format("%s %sx", StringUtil.getString(R.string.tradeCross), leverageStr);
                holder.setText(R.id.tv_leverage, leverState);
            } else {
                SpannableStringBuilder spannableStringBuilder = null;
                int min;
                int max;
                // A leverage string that safeDouble cannot parse falls back to 1.0.
                leverState = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(DecimalUtils.safeDouble(entity.positionModel.leverage, 1.0), 2));
                String isolate = StringUtil.format("%s %sx", isolatedLabel, leverState);
                spannableStringBuilder = new SpannableStringBuilder(isolate);
                // The bold span runs from the end of the label to just before the final "x". With
                // an 8-character label and " 10x", the text has 12 characters and the span [8, 11)
                // covers " 10".
                min = isolatedLabel.length();
                max = isolate.length() - 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), min, max, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Below Android P the span is neither set nor used, and the plain string is shown.
                holder.setText(R.id.tv_leverage, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? spannableStringBuilder : isolate);

            }

            String unrealize = entity.unrealisedPnlStr;
            TextView unrealizeW = holder.findViewById(R.id.tv_unrealize_pnl_title);
            String flNm = StringUtil.getString(R.string.accountUnrealisedPNL);
            unrealizeW.setText(String.format("%s(%s)", flNm, quoteCurrency));
            TextView tvColorUnrealize = holder.findViewById(R.id.tv_unrealize_pnl_value);
            TextView tvRoe = holder.findViewById(R.id.tv_roe_value);
            // A positive value gets a "+". A negative value gets a "-" only if the text lacks one.
            // Zero leaves the text untouched and uses the neutral color.
            if (entity.unrealisedPnlValue > 0) {
                unrealize = "+" + unrealize;
                tvColorUnrealize.setTextColor(ColorUtils.getColor(getContext(), R.color.upColor));
                tvRoe.setTextColor(ColorUtils.getColor(getContext(), R.color.upColor));
            } else if (entity.unrealisedPnlValue < 0) {
                if (!unrealize.startsWith("-")) {
                    unrealize = "-" + unrealize;
                }
                tvColorUnrealize.setTextColor(ColorUtils.getColor(getContext(), R.color.downColor));
                tvRoe.setTextColor(ColorUtils.getColor(getContext(), R.color.downColor));
            } else {
                tvColorUnrealize.setTextColor(ColorUtils.getColor(getContext(), R.color.text_h1));
                tvRoe.setTextColor(ColorUtils.getColor(getContext(), R.color.text_h1));
            }
            tvColorUnrealize.setText(unrealize);
            tvRoe.setText(entity.roeStr + "%");

            // The unit setting picks how size is shown: 1 shows the base-coin amount, 2 shows the
            // value in the wrapper's quoteCurrency, and any other value shows the contract count.
            int unit = entity.positionModel.isTwoWaySymbol ? TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT : TradeConfig.CONTRACT_TRADE_UNIT;
            String valueTitle;
            String showValue;
            if (unit == 1) {
                valueTitle = StringUtil.format("(%s)", SymbolUtils.toBase(entity.symbol));
                showValue = entity.coinNum;
            } else if (unit == 2) {
                valueTitle = "(" + entity.quoteCurrency + ")";
                showValue = entity.usdValue;
            } else {
                valueTitle = StringUtil.format("(%s)", StringUtil.getString(R.string.trade_cont));
                showValue = entity.positionModel.sizeStr;
            }
            TextView tvValueTitle = holder.findViewById(R.id.item_value_title);
            tvValueTitle.setText(StringUtil.getString(R.string.transactionTreatyValue) + valueTitle);
            holder.setText(R.id.item_value_value, showValue);

            // valueTitle is reused: the currency suffix for realised PnL and margin here, then the
            // wrapper's currency again for the price rows below.
            valueTitle = "(" + quoteCurrency + ")";
            holder.setText(R.id.item_pnl_title, StringUtil.getString(R.string.tradeRealisedPNL) + valueTitle);
            holder.setText(R.id.item_pnl_value, entity.realisedPnlStr);

            TextView tvMarginV = holder.findViewById(R.id.item_margin_title);
            tvMarginV.setText(StringUtil.getString(R.string.tradeMargin) + valueTitle);
            holder.setText(R.id.item_margin_value, entity.marginStr);

            valueTitle = "(" + entity.currency + ")";
            holder.setText(R.id.item_avg_price_title, StringUtil.getString(R.string.tradeEntryP) + valueTitle);
            holder.setText(R.id.item_avg_price_value, entity.entryPriceStr);
            holder.setText(R.id.item_mark_or_last_title, (isUseMarkPrice ?
                    StringUtil.getString(R.string.tradeMarkP) :
                    StringUtil.getString(R.string.tradeLastPrice)) + valueTitle);
            String markOrLastVal = isUseMarkPrice ? entity.mp : entity.lp;
            // Whichever of mark or last price is chosen shows "--" while empty, for example before
            // a ticker has filled it.
            holder.setText(R.id.item_mark_or_last_value, TextUtils.isEmpty(markOrLastVal) ? "--" : markOrLastVal);

            holder.setText(R.id.item_liq_price_title, StringUtil.getString(R.string.tradeLiquidP) + valueTitle);
            holder.setText(R.id.item_liq_price_value, entity.liquidationStr);

            // Close position
            positionView.findViewById(R.id.cp_close_tv).setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    new CommonAlertDialog.Builder(MyCopyCurrentPositionView.this.getContext())
                            .setMessage(StringUtil.getString(R.string.copy_trade_position_close_desc))
                            .setRightButtonText(StringUtil.getString(R.string.btn_confirm))
                            .setRightButtonTextColor(ColorUtils.getColor(MyCopyCurrentPositionView.this.getContext(), R.color.main))
                            .setRightButtonCallback(dialog ->
                            {
                                // The row is the fetched row of this trader, symbol and side. If
                                // none matched, no request is sent.
                                closePosition(row);
                            })
                            .build().show();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // The holder is captured so that sharing reads the text as displayed, including the
            // sign added above.
            positionView.findViewById(R.id.cp_share_tv).setOnClickListener(new DebouncedClickListener() {

                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    sharePosition(entity, holder);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // Tapping anywhere else on the position view opens its detail screen.
            positionView.setOnClickListener(v -> {
                openPositionDetail(entity, v);
            });
        }
    }

    private void startTrade(TPositionModelWrapper entity, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Opens the trade screen for this position's symbol; the third argument is passed as
        // false.
        ActivityLauncher.startTrade(getContext(), entity.symbol, false);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void openPositionDetail(TPositionModelWrapper entity, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        Intent i = new Intent(getContext(), PositionDetailActivity.class);
        i.putExtra("isCurrent", true);
        // The wrapper itself travels as an intent extra, which Intent accepts only if it is
        // Serializable or Parcelable.
        i.putExtra("myCopyCurrent", entity);
        i.putExtra("isMe", true);
        getContext().startActivity(i);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Share current copy-trade position and report share activity.
     */
    private void sharePosition(TPositionModelWrapper entity, BaseViewHolder2 holder) {
        TextView tvLeverage = holder.findViewById(R.id.tv_leverage);
        TextView tvUnrealisePnl = holder.findViewById(R.id.tv_unrealize_pnl_value);
        SharePositionModel sharePositionModel = new SharePositionModel();
        sharePositionModel.symbol = entity.symbol;
        // PnL and leverage are copied from the bound text views, so the share shows the same sign
        // and formatting as the screen.
        sharePositionModel.pnlStr = tvUnrealisePnl.getText().toString();
        sharePositionModel.leverage = tvLeverage.getText().toString();
        sharePositionModel.openPrice = entity.entryPriceStr;
        // Last price only when PnL is calculated on last price; any other calculation type shares
        // the mark price.
        sharePositionModel.currentPrice = entity.calcPnlType == TPositionModelWrapper.CalcPnlType.LastPrice ? entity.lp : entity.mp;
        sharePositionModel.roeValue = entity.roe;
        sharePositionModel.currency = entity.currency;
        // Only an exact "Buy" counts as long here, while the long/short icon in bindPositions is
        // chosen from the position side.
        sharePositionModel.longSide = "Buy".equals(entity.side);

        Analytics2.click("contract", "shareassets");
        ShareRouter.sharePosition(getContext(), sharePositionModel, "contract");
        // Called right after the share screen is started, without waiting for the share to finish.
        reportShareActivity();
    }

    private void reportShareActivity() {
        Map<String, Object> params = new HashMap<>();
        // Posts an empty JSON body; both callbacks ignore the result, so a failed report has no
        // visible effect.
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-lb/activity/share"), params, new CommonResponseCallback<String>() {
            @Override
            public void onSuccess(String response, int id) {

            }

            @Override
            public String parseResponse(String result) {
                return result;
            }

            @Override
            public void onError(SelnenorException error) {

            }
        });

    }

    /**
     * Submit close-position request for the selected position.
     */
    private void closePosition(MyCopyCurrentPositionModel.CurrentPositionModel position) {
        // Null when no fetched row matched the position's trader, symbol and side.
        if (position == null) {
            return;
        }
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>(3);
        params.put("symbol", position.symbol);
        params.put("currency", position.currency);
        params.put("term", position.term);
        params.put("posSide", position.posSide);
        // copierId is sent only when shouldUpgrade() is false; otherwise the request identifies
        // the position by symbol, currency, term and side alone. This reads the user's copier info
        // from UserManager, which must already be present.
        boolean shouldUpgrade = UserManager.getInstance().getUserInfo().copierInfo.shouldUpgrade();
        if (!shouldUpgrade) {
            params.put("copierId", position.copierId);
        }
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-lb/copier/close-copy-position"), params, new CommonResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean response, int id) {
                // A true result refetches, and the fetch callbacks dismiss the dialog; false
                // dismisses it right away with no message.
                if (response) {
                    fetchCurrentPositions();
                } else {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public Boolean parseResponse(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // A missing "success" key counts as false, and a body that is not JSON also
                    // returns false after its stack trace is printed.
                    return json.optBoolean("success");
                } catch (Exception e) {
                    e.printStackTrace();
                    return Boolean.FALSE;
                }
            }

            @Override
            public void onError(SelnenorException error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Request errors show the server's message as a toast; a false success flag shows
                // nothing.
                Toast2.error(error.errorMsg);
            }
        });
    }

    /**
     * Returns the first fetched row matching trader, symbol and side, or null. The loop reads
     * currentPositions without a null check, so it relies on the fetch having set that field
     * before the call.
     */
    private MyCopyCurrentPositionModel.CurrentPositionModel findPositionByTraderAndSide(int traderId, String symbolCode, String posSide) {
        for (MyCopyCurrentPositionModel.CurrentPositionModel position : currentPositions) {
            // Objects.equals compares trader ids by value; TextUtils.equals treats two nulls as
            // equal.
            if (Objects.equals(position.traderId, traderId) && TextUtils.equals(position.symbol, symbolCode) && TextUtils.equals(position.posSide, posSide)) {
                return position;
            }
        }
        return null;
    }

    /**
     * Lookup position by symbol from fetched list.
     */
    private MyCopyCurrentPositionModel.CurrentPositionModel findPositionBySymbol(String symbolCode) {
        // Returns null before the first non-empty fetch and for an empty symbol; otherwise it
        // returns the first row with that symbol, whatever its trader or side.
        if (CollectionUtils.isEmpty(currentPositions)) {
            return null;
        }
        if (TextUtils.isEmpty(symbolCode)) {
            return null;
        }
        for (MyCopyCurrentPositionModel.CurrentPositionModel position : currentPositions) {
            if (position.symbol.equals(symbolCode)) {
                return position;
            }
        }
        return null;
    }
}
