/*
 * Shows the user's spot-margin positions in a list fed by a polling loader. The loader's
 * loadDataBackground builds one LiquidationCalc per wallet that has a position and sorts them by
 * USD value. When hide-others is on, it keeps only the current base currency. onPostData passes
 * the result to updateView, which refreshes the tab title count and, while the page is
 * user-visible, the empty state, header and adapter. Polling runs only while the page title is
 * visible. Becoming visible, wallet events and the hide-others toggle call refresh(true), while
 * 24h market events call refresh(false). Scene 2 hides the header, enables pull-to-refresh and
 * uses a full-screen empty state.
 */
package com.selnenor.app.ui.trade.spot.tabview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;
import app.util.DecimalUtils;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.android.runtime.task.PollingTask;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.Collaterals;
import com.selnenor.app.manager.funds.margintrading.TSpotMarginWallet;
import com.selnenor.app.ui.main.tabspot.margin.BorrowRepayActivity;
import com.selnenor.app.ui.widget.CommonEmptyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.funds.FundsManager;
import app.config.TradeConfig;
import app.event.UiEvent;
import app.market2.MarketManager;
import app.navigation.ActivityLauncher;
import app.url.ApiUrls;
import margin.LiquidationCalc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MarginPositionPage extends OrderTabPage {

    /**
     * count is the number of positions before the hide-others filter and items is what is shown,
     * so count can be larger than items.size().
     */
    public static class PositionData {
        public List items;
        public int count;
    }

    /**
     * Each scene has its own preference key, so hiding others in one scene does not change
     * another; the default is false.
     */
    public MarginPositionPage(Context context, int scene) {
        super(context, scene);
        hideOthers = PreferenceCache.get("selnenor_trade_settings").getBoolean("spot_margin_trade_pos_hide_other_" + scene, false);
    }

    /**
     * updateView derives title from baseTitle, adding the position count when it is non-zero.
     */
    public String baseTitle = StringUtil.getString(R.string.tradePositions);
    public String title = baseTitle;
    public PositionAdapter adapter;
    public View headerView;
    public boolean hideOthers;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public CommonEmptyStateView emptyStateView;
    /**
     * Set by setSymbol and null until then; while it is null the hide-others filter is skipped and
     * every position is shown.
     */
    public String baseSymbol;

    /**
     * Loads and shapes the position list; hideOthers and baseSymbol are read here and written from
     * the UI side.
     */
    public PollingTask<PositionData> positionLoader = new PollingTask<PositionData>("MarginPositionPage", 500) {

        @Override
        public PositionData loadDataBackground() {
            if (DEBUG) {
                log().d("loadDataBackground");
            }

            List<TSpotMarginWallet> list = FundsManager.getInstance().getSpotMarginHavePositionWalletList();
            List<LiquidationCalc> _list = new ArrayList<>(list.size());
            for (TSpotMarginWallet w : list) {
                // Each calculation gets the full wallet list, so a liquidation price takes every
                // position into account, not just its own wallet.
                LiquidationCalc liq = new LiquidationCalc(w);
                liq.calLiqPrice(list);
                _list.add(liq);
            }

            //排序: 按仓位价值从大到小, 相同时按币种排序
            if (_list.size() > 0) {
                // Sorts by positionUsdValue descending, then by currency ascending on ties.
                // Example: XRP 500, ETH 300, BTC 300 sorts to XRP, BTC, ETH.
                Collections.sort(_list, (o1, o2) -> {
                    if (o1.positionUsdValue > o2.positionUsdValue) {
                        return -1;
                    } else if (o1.positionUsdValue < o2.positionUsdValue) {
                        return 1;
                    } else {
                        return o1.currency.compareTo(o2.currency);
                    }
                });
            }

            PositionData positionData = new PositionData();
            // count is taken before filtering, so the title still shows every position while
            // hide-others is on.
            positionData.count = _list.size();
            positionData.items = _list;

            if (hideOthers) {
                //隐藏其它+有数据+有base symbol
                if (_list.size() > 0 && baseSymbol != null) {
                    List _list2 = new ArrayList();
                    for (LiquidationCalc liquidationCalc : _list) {
                        if (baseSymbol.equals(liquidationCalc.currency)) {
                            _list2.add(liquidationCalc);
                        }
                    }
                    positionData.items = _list2;
                }
            }
            return positionData;
        }

        @Override
        public void onPostData(PositionData data) {
            if (DEBUG) {
                log().d("onPostData, size=%s", data.count);
            }
            updateView(data);
        }
    };

    private void bindViews(View root) {
        headerView = root.findViewById(R.id.layout_header_view);
        // Scene 2 never shows the hide-others header; other scenes show it here and updateView may
        // hide it later.
        headerView.setVisibility(mScene == 2 ? View.GONE : View.VISIBLE);

        ImageView hideCheck = (ImageView) headerView.findViewById(R.id.img_hide_check);
        hideCheck.setImageResource(hideOthers ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
        headerView.findViewById(R.id.layout_hidden_others).setOnClickListener(v -> onHideOthersClicked(hideCheck, v));

        refreshLayout = (SmartRefreshLayout) root.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is available only in scene 2; onRefresh handles it.
        refreshLayout.setEnableRefresh(mScene == 2);

        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new PositionAdapter(mContext);
        recyclerView.setAdapter(adapter);

        emptyStateView = (CommonEmptyStateView) root.findViewById(R.id.emptyLayout);
        emptyStateView.setFullScreenMode(mScene == 2);

        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // The refresh gesture only re-subscribes the funds group without loading the list itself,
        // so the spinner is closed on a 1200 ms delay.
        FundsManager.getInstance().authAndSubscribeFundsGroup(false);
        this.refreshLayout.finishRefresh(1200);
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    /**
     * The title is always updated, but views change only while the page is user-visible; views
     * left stale are filled on the next visible refresh.
     */
    public final void updateView(PositionData data) {
        String _title;
        if (data.count == 0) {
            _title = baseTitle;
        } else {
            _title = baseTitle + " (" + data.count + ")";
        }
        // The callback fires only when the text actually changes, so repeated polls with the same
        // count do not rebuild the tabs.
        if (!_title.equals(title)) {
            title = _title;
            if (mCallback != null) {
                mCallback.onPageTitleChange();
            }
        }
        if (isPageUserVisible()) {
            if (CollectionUtils.isEmpty(data.items)) {
                emptyStateView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                //空且总数为0
                if (data.count == 0) {
                    headerView.setVisibility(View.GONE);
                } else {
                    //空,但总数非0
                    headerView.setVisibility(mScene == 2 ? View.GONE : View.VISIBLE);
                }
            } else {
                emptyStateView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                //smallscreen显示"隐藏其它"
                headerView.setVisibility(mScene == 2 ? View.GONE : View.VISIBLE);
            }
            adapter.setData(data.items);
        }
        // Ends any pull-to-refresh spinner even when the page is not visible.
        refreshLayout.finishRefresh();
    }

    /**
     * Flips the filter, updates the check icon, saves the choice under this scene's key and forces
     * a reload so the list is filtered again.
     */
    public final void onHideOthersClicked(ImageView checkIv, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        hideOthers = !hideOthers;
        checkIv.setImageResource(hideOthers ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
        PreferenceCache.get("selnenor_trade_settings").saveBoolean("spot_margin_trade_pos_hide_other_" + mScene, hideOthers);
        positionLoader.refresh(true);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Binds one LiquidationCalc per row, with borrow, repay and trade actions for its currency.
     */
    public class PositionAdapter extends BaseRecyclerAdapter<LiquidationCalc> {

        /**
         * Read once per adapter and combined with "(USD)" as the liquidation price column title.
         */
        public String liqPriceLabel = StringUtil.getString(R.string.tradeLiquidP);

        public PositionAdapter(Context context) {
            super(context, R.layout.adapter_spot_margin_position);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, LiquidationCalc liq) {
            //图标
            Glide.with(mContext).load(ApiUrls.getCoinImageUrl(liq.currency)).into((ImageView) holder.findViewById(R.id.coinIv));
            //标题
            holder.setText(R.id.coinNameTv, ConfigManager.getInstance().getSpotDisplayCurrencyName(liq.currency));
            holder.setText(R.id.coinFullNameTv, ConfigManager.getInstance().currencyName(liq.currency));
            //利率
            holder.setText(R.id.rateTv, liq.hourlyRateStr + " / " + liq.annualRateStr);
            //仓位
            holder.setText(R.id.positionValueTv, StringUtil.formatNumberComma3(DecimalUtils.safeFixed(liq.wallet.positionValue, liq.currencyValueScale)));
            //价值
            holder.setText(R.id.valueValueTv, liq.positionValueStr);

            holder.setText(R.id.liqPriceTitleTv, liqPriceLabel + "(USD)");
            //强平价

            //1. USDT不显示强平价
            if ("USDT".equals(liq.currency)) {
                // USDT rows never show a liquidation price.
                holder.setText(R.id.liqPriceValueTv, "--");
            } else if (liq.liqPrice <= 0) {
                // A non-positive liquidation price is shown as "--".
                holder.setText(R.id.liqPriceValueTv, "--");
            } else {
                //2. 增加计算pver的保护. 计算pver与usd乘积的10倍，比它大的不显示; 缩小10倍，比它小的不显示
                double pver = DecimalUtils.multiply(MarketManager.getInstance().getSpotSymbolLastPrice("s" + liq.currency + "USDT"), MarketManager.getInstance().getSpot24HIndexPrice("USDT"));
                // With pver 0 no reference price exists, so the range check is skipped and the
                // calculated value is shown.
                if (pver != 0) {
                    if (liq.liqPrice < pver / 10 || liq.liqPrice > pver * 10) {
                        holder.setText(R.id.liqPriceValueTv, "--");
                    } else {
                        holder.setText(R.id.liqPriceValueTv, liq.liqPriceStr);
                    }
                } else {
                    //保护失效, 显示原值
                    holder.setText(R.id.liqPriceValueTv, liq.liqPriceStr);
                }
            }

            //三个按钮
            TextView borrowTv = (TextView) holder.findViewById(R.id.borrowTv);
            TextView repayTv = (TextView) holder.findViewById(R.id.repayTv);
            TextView tradeTv = (TextView) holder.findViewById(R.id.tradeTv);

            borrowTv.setOnClickListener(v -> onBorrowClicked(liq, v));
            repayTv.setOnClickListener(v -> onRepayClicked(liq, v));
            tradeTv.setOnClickListener(v -> onTradeClicked(liq, v));

            // All three buttons are enabled and use text_h1 only when collateral config exists for
            // the currency and is not markDelete; otherwise they are disabled and use text_h5.
            Collaterals collaterals = ConfigManager.getInstance().getCollateralByCurrency(liq.currency);
            boolean enabled = (collaterals != null && !collaterals.markDelete);
            borrowTv.setEnabled(enabled);
            borrowTv.setTextColor(mContext.getResources().getColor(enabled ? R.color.text_h1 : R.color.text_h5));
            repayTv.setEnabled(enabled);
            repayTv.setTextColor(mContext.getResources().getColor(enabled ? R.color.text_h1 : R.color.text_h5));
            tradeTv.setEnabled(enabled);
            tradeTv.setTextColor(mContext.getResources().getColor(enabled ? R.color.text_h1 : R.color.text_h5));
        }

        public final void onBorrowClicked(LiquidationCalc liq, View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            BorrowRepayActivity.startBorrow(mContext, liq.currency);
            NBSActionInstrumentation.onClickEventExit();
        }

        public final void onRepayClicked(LiquidationCalc liq, View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            BorrowRepayActivity.startRepay(mContext, liq.currency);
            NBSActionInstrumentation.onClickEventExit();
        }

        public final void onTradeClicked(LiquidationCalc liq, View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            // USDT and USD have no "s<currency>USDT" pair, so the last selected margin symbol is
            // used; any other currency opens, for example, sBTCUSDT for BTC.
            if ("USDT".equals(liq.currency) || "USD".equals(liq.currency)) {
                //对于usdt/usd, 使用上次选择的保证金交易对
                ActivityLauncher.startSpotMarginTrade(mContext, TradeConfig.getLastSelectSpotMarginSymbol());
            } else {
                ActivityLauncher.startSpotMarginTrade(mContext, "s" + liq.currency + "USDT");
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }


    @Override
    public View onCreateView(ViewGroup superParent) {
        // Views must be bound here before updateView runs, because updateView uses them without
        // null checks.
        View root = LayoutInflater.from(mContext).inflate(R.layout.layout_margin_trade_page_position, superParent, false);
        bindViews(root);
        return root;
    }

    @Override
    public void onPageUserVisibleChange(boolean userVisible) {
        if (DEBUG) {
            log().d("onPageUserVisibleChange: %s", userVisible);
        }
        // Views are not updated while the page is hidden, so a forced reload on becoming visible
        // brings the list up to date.
        if (userVisible) {
            positionLoader.refresh(true);
        }
    }

    @Override
    public void onTitleVisibleChange(boolean visibleInTitle) {
        if (DEBUG) {
            log().d("onTitleVisibleChange: %s", visibleInTitle);
        }
        // Polling is tied to the title being visible, not to the page content, so the count in the
        // title keeps updating on other tabs.
        if (visibleInTitle) {
            positionLoader.startPolling();
        } else {
            positionLoader.stopPolling();
        }
    }

    @Override
    public void receiveMsgAndRefresh(UiEvent msgEvent) {
        // Market ticks call refresh(false) and wallet changes call refresh(true).
        if (msgEvent.equals("_ui_event_spot_24h")) {
            positionLoader.refresh(false);
        } else if (msgEvent.equals("_ui_event_wallet")) {
            positionLoader.refresh(true);
        }
    }

    @Override
    public void setSymbol(String symbol) {
        super.setSymbol(symbol);
        // Only updates the filter key; the new base currency takes effect on the next load rather
        // than at once.
        this.baseSymbol = SymbolUtils.toBase(symbol);
    }
}
