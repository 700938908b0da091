/*
 * Shows the user's open contract positions in a tab page that reloads from a PollingTask created
 * with a 1000L interval. loadDataBackground collects FundsManager positions plus
 * BotTradeFundsManager airdrop positions, filters them by pilot mode, totals PnL or position
 * value, optionally narrows the list to the page's symbol, and attaches a pending trigger order to
 * each position. onPostData passes the resulting PositionSummary to renderPositionData, which
 * updates the tab title, list, header total, empty state and pilot tips. Polling follows title
 * visibility, while price events, UI events, visibility changes and setting toggles force
 * refreshes. The background load reads totalType and hideOtherSymbols, which UI callbacks write.
 */
package com.selnenor.app.ui.trade.contract.tabview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.PreferencesHelper;

import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.android.runtime.task.PollingTask;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.android.runtime.widget.pager.AbstractPage;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.LayoutContractPageOpenPositionsBinding;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.third.sensors.AnalyticsEvent;
import com.selnenor.app.ui.leaderboard.KolDiscoveryActivity;
import com.selnenor.app.ui.trade.contract.common.PositionTotalType;
import com.selnenor.app.ui.trade.contract.setting.ContractCustomSettings;
import com.selnenor.app.ui.trade.transfer.TransferActivity;
import com.selnenor.app.ui.widget.CommonEmptyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.position.PositionPnlUtils;
import app.position.PositionTotalTypeDialog;

import app.event.LastTradePriceEvent;
import app.event.UiEvent;

import currency.CurrencyManager;

import app.funds.FundsManager;

import app.contract.BotTradeFundsManager;

import app.navigation.ActivityLauncher;

import app.util.currency.CurrencyUtils;

import app.log.Toast2;

import app.config.TradeConfig;

import app.trade.order.OrderStatus;

import app.net.callback.ResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Page listing open contract positions
 */
public class OpenPositionsPage extends ContractTabPage {

    /**
     * Defaults until setSymbol derives the contract's settlement currency and its precision from
     * ConfigManager; precision is used to round the available balance in refreshBalance.
     */
    public String currency = "USDT";
    public int precision = 8;
    public TextView currencyText;

    public PositionAdapter adapter;
    public FrameLayout contentLayout;
    public TextView closeAllPosText;
    /**
     * Copied from the last summary's pilotCount: in pilot mode, the number of non-pilot positions
     * left out of the list, shown in the contract tip text.
     */
    public int pilotPositionCount = 0;

    /**
     * Not the page's trading symbol (mSymbol): it holds the tipSymbol of the last rendered summary
     * and is the target of onContractTipClick, which falls back to "BTCUSDT" when it is empty.
     */
    public String symbol = "BTCUSDT";
    /**
     * Loaded per scene in the constructor; when true, the list shows only mSymbol's positions and
     * the close-all button stays hidden.
     */
    public boolean hideOtherSymbols;
    /**
     * When true, renderPositionData hides both the list and the empty layout as its last step,
     * overriding every earlier visibility choice.
     */
    public boolean hideContent = false;
    public PositionTotalType totalType = PositionTotalType.TOTAL_PNL;
    public int upColor;
    public int downColor;
    public int textColor;
    /**
     * Set by onLastTradeEvent so the next render calls adapter.updatePriceData instead of setData;
     * cleared once used and before any full refresh.
     */
    public boolean priceUpdatePending = false;
    public boolean pageVisible;
    public View closeDisPilotView;

    /**
     * Result of one load. count and totalValue cover the pilot-filtered list before the
     * hide-others narrowing, so title and header reflect all positions even when positions holds
     * only the current symbol's.
     */
    public static class PositionSummary {
        public double totalValue;
        public List positions;
        public int count;
        public int pilotCount;
        public String tipSymbol = "";
    }

    /**
     * Last rendered summary; updateCloseAllVisibility reads its count, and it is null until the
     * first render.
     */
    public PositionSummary positionData;

    public PollingTask<PositionSummary> positionTask = new PollingTask<PositionSummary>("OpenPositionPage", 1000L) {

        @Override
        public PositionSummary loadDataBackground() {
            if (AbstractPage.DEBUG) {
                OpenPositionsPage.this.log().d("loadDataBackground");
            }
            PositionSummary summary = new PositionSummary();

            // Airdrop positions are appended to the funds positions so that both go through the
            // same pilot filtering and totals.
            List<TPositionModel> positionList = FundsManager.getInstance().getHaseSizePositionList();
            positionList.addAll(BotTradeFundsManager.getInstance().getAirDropPositionList());

            // Both values start empty on every load. In pilot mode, tipSymbol ends up holding the
            // first non-pilot position's symbol, which renderPositionData copies for onContractTipClick.
            summary.pilotCount = 0;
            summary.tipSymbol = "";//存储仓位symbol,用来显示symbol的名字

            // With nothing to show, count and totalValue stay 0, so renderPositionData falls back
            // to the base title and the empty layout.
            if (CollectionUtils.isEmpty(positionList)) {
                summary.positions = Collections.emptyList();
                return summary;
            }

            List<TPositionModelWrapper> positions = new ArrayList<>();
            // PnL price type 1 selects last price; the flag is handed to every wrapper, which
            // computes its figures with it.
            boolean lastPrice = ContractCustomSettings.get().getPnlPriceType() == 1;
            TPositionModel pModel;
            for (Object o : positionList) {
                pModel = (TPositionModel) o;
                // Pilot mode lists only pilot positions and counts the rest. Example: pilot A,
                // non-pilot ETH and non-pilot SOL give a list of [A], pilotCount 2 and tipSymbol
                // of the ETH position, the first one met. New pilot mode lists everything, and
                // otherwise only non-pilot positions are listed.
                if (mIsPilot) {
                    if (pModel.isPilot) {
                        positions.add(new TPositionModelWrapper(pModel, lastPrice));
                    } else {
                        summary.pilotCount++;
                        if (TextUtils.isEmpty(summary.tipSymbol)) {
                            summary.tipSymbol = pModel.symbol;
                        }
                    }
                } else if (TradeConfig.isNewPilotMode) {
                    //new pilot mode: show every position
                    positions.add(new TPositionModelWrapper(pModel, lastPrice));
                } else {
                    if (!pModel.isPilot) {
                        positions.add(new TPositionModelWrapper(pModel, lastPrice));
                    }
                }
            }
            //计算总收益或总仓位价值
            if (totalType == PositionTotalType.TOTAL_VALUE) {
                summary.totalValue = PositionPnlUtils.getTotalPositionValue(positions);
            } else {
                summary.totalValue = PositionPnlUtils.getContractPNL(positions);
            }
            summary.positions = positions;
            summary.count = positions.size();

            // Local copy of mSymbol, shadowing the tip symbol field; a null symbol skips the
            // narrowing.
            String symbol = mSymbol;
            if (hideOtherSymbols && symbol != null) {
                List hidePositions = new ArrayList();
                for (TPositionModelWrapper position : positions) {
                    if (symbol.equals(position.symbol)) {
                        hidePositions.add(position);
                    }
                }
                summary.positions = hidePositions;
            }

            List<TContractOrderModel> actionOrderList = FundsManager.getInstance().getActiveAndConditionContractOrderList();
            // Each position gets the first order on its symbol with execInst "CloseOnTrigger" that
            // is still unfilled; the break keeps at most one order per position. Only positions
            // still in the list after narrowing are matched.
            if (!CollectionUtils.isEmpty(actionOrderList) && !CollectionUtils.isEmpty(summary.positions)) {
                // find positions tp/sl orders
                for (TPositionModelWrapper position : (List<TPositionModelWrapper>) summary.positions) {
                    for (TContractOrderModel order : actionOrderList) {
                        if (order.symbol.equals(position.symbol) && order.execInst.equals("CloseOnTrigger")) {
                            if (OrderStatus.isUnfilled(order.ordStatus)) {
                                position.actionOrder = order;
                                break;
                            }
                        }
                    }
                }
            }
            return summary;
        }

        @Override
        public void onPostData(PositionSummary data) {
            if (AbstractPage.DEBUG) {
                OpenPositionsPage.this.log().d("onPostData, size=%s", data.count);
            }
            renderPositionData(data);
        }
    };

    /**
     * Runs with each loaded summary. The title gains the count, e.g. base title plus count 3 gives
     * "<base> (3)", and the callback fires only when the text actually changes. All view updates
     * happen only while the page is user-visible, and they use views assigned in onCreateView.
     */
    public final void renderPositionData(PositionSummary data) {
        positionData = data;
        pilotPositionCount = data.pilotCount;
        symbol = data.tipSymbol;

        String newTitle;
        if (data.count == 0) {
            newTitle = baseTitle;
        } else {
            newTitle = baseTitle + " (" + data.count + ")";
        }
        if (!newTitle.equals(title)) {
            title = newTitle;
            if (mCallback != null) {
                mCallback.onPageTitleChange();
            }
        }
        if (isPageUserVisible()) {
            updateCloseAllVisibility();
            if (CollectionUtils.isEmpty(data.positions)) {
                refreshLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                updateEmptyViews();
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                // A pending price update refreshes figures of the rows already shown; otherwise
                // the adapter gets the whole list.
                if (priceUpdatePending) {
                    adapter.updatePriceData(data.positions);
                    priceUpdatePending = false;
                } else {
                    adapter.setData(data.positions);
                }
            }

            // The header follows count, not the shown list: with hide-others on and no position on
            // mSymbol, the empty layout shows while the header still shows the total of all
            // positions.
            if (data.count > 0) {
                headerLayout.setVisibility(View.VISIBLE);
                dividerLine.setVisibility(View.VISIBLE);

                // The total is fixed to 2 decimals, comma-grouped and followed by the display
                // currency. In PnL mode, zero or more gets "+" and upColor, and a negative total
                // gets no prefix and downColor; value mode uses the plain text color.
                String valueStr = DecimalUtils.formatNumberComma3(DecimalUtils.safeFixed(data.totalValue, 2)) + " " + CurrencyManager.getInstance().getCurrency();
                if (totalType == PositionTotalType.TOTAL_VALUE) {
                    totalPnlText.setText(valueStr);
                    totalPnlText.setTextColor(textColor);
                } else {
                    String prefix = data.totalValue >= 0 ? "+" : "";
                    totalPnlText.setText(prefix + valueStr);
                    totalPnlText.setTextColor(data.totalValue >= 0 ? upColor : downColor);
                }
            } else {
                headerLayout.setVisibility(View.GONE);
                dividerLine.setVisibility(View.GONE);
            }

            // Ends any pull-to-refresh in progress, whichever branch was taken.
            refreshLayout.finishRefresh();

            //pilot mode with non-pilot positions: show the tip
            if (mIsPilot && pilotPositionCount > 0 && mScene == 1) {
                contractPosTipLayout.setVisibility(View.VISIBLE);
                disPilotTipLayout.setVisibility(View.GONE);
                contractPosTipText.setText(StringUtil.getString(R.string.pilot_contract_pos_tip, String.valueOf(pilotPositionCount)));
            } else {
                contractPosTipLayout.setVisibility(View.GONE);
            }

            // In pilot mode the empty layout stays hidden even when the list is empty.
            if (mIsPilot) {
                emptyLayout.setVisibility(View.GONE);
            }

            if (hideContent) {
                refreshLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Scene 2 never shows close-all. Elsewhere it needs hide-others off, the show-close-all
     * setting on and a rendered count above zero.
     */
    public final void updateCloseAllVisibility() {
        if (mScene == 2) {
            closeAllPosText.setVisibility(View.GONE);
            return;
        }
        if (!hideOtherSymbols && ContractCustomSettings.get().isShowCloseAllBtn()) {
            if (positionData != null && positionData.count > 0) {
                closeAllPosText.setVisibility(View.VISIBLE);
            } else {
                closeAllPosText.setVisibility(View.GONE);
            }
        } else {
            closeAllPosText.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing in mock trading, without a symbol, or before onCreateView has assigned
     * emptyLayout. Otherwise it rounds the available balance to the currency precision and
     * reselects the empty-state view.
     */
    public final void refreshBalance() {
        if (TradeConfig.isInMockTrading()) {
            return;
        }
        if (TextUtils.isEmpty(mSymbol)) {
            return;
        }
        if (emptyLayout == null) {
            return;
        }
        double balance = FundsManager.getInstance().getAvailableBalanceByTrade(currency);
        availableBalance = DecimalUtils.safeFixedDouble(balance, precision);
        updateEmptyViews();

    }

    /**
     * A balance of exactly 0 after rounding shows the no-available view; any other value shows the
     * no-position view. Mock trading leaves both as onCreateView set them, hidden.
     */
    public final void updateEmptyViews() {
        //mock状态下不显示无可用/无仓位
        if (TradeConfig.isInMockTrading()) {
            return;
        }
        if (availableBalance == 0) {
            noAvailableView.setVisibility(View.VISIBLE);
            noPositionView.setVisibility(View.GONE);
        } else {
            noAvailableView.setVisibility(View.GONE);
            noPositionView.setVisibility(View.VISIBLE);
        }
    }

    public String title;
    public String baseTitle;
    public View headerLayout, dividerLine, disPilotTipLayout;
    public TextView totalPnlText;
    public View contractPosTipLayout;
    public TextView contractPosTipText;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public View emptyLayout;
    public View noAvailableView;
    public View noPositionView;
    /**
     * Raw value after onCreateView, rounded to precision once refreshBalance runs.
     */
    public double availableBalance;

    /**
     * The hide-others flag is read under a key that ends in the scene, e.g. scene 1 reads
     * "contract_position_hide_other_1", so each scene keeps its own choice.
     */
    public OpenPositionsPage(Context context, int scene, PageTitleListener callback) {
        super(context, scene, callback);

        baseTitle = mContext.getString(R.string.tradePositions);
        title = baseTitle;
        hideOtherSymbols = PreferenceCache.get("selnenor_trade_settings").getBoolean("contract_position_hide_other_" + scene, false);

        upColor = ContextCompat.getColor(mContext, R.color.upColor);
        downColor = ContextCompat.getColor(mContext, R.color.downColor);
        textColor = ContextCompat.getColor(mContext, R.color.text_h1);
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    public LayoutContractPageOpenPositionsBinding binding;

    /**
     * Binds the views and wires their listeners. Order matters: updateCloseAllVisibility runs only
     * after closeAllPosText is bound, and updatePilotTip only after disPilotTipLayout is bound.
     */
    @Override
    public View onCreateView(ViewGroup root) {
        binding = LayoutContractPageOpenPositionsBinding.inflate(LayoutInflater.from(mContext), root, false);
        View rootView = binding.getRoot();

        headerLayout = rootView.findViewById(R.id.layout_header_view);
        dividerLine = rootView.findViewById(R.id.divider_line);
        totalPnlText = rootView.findViewById(R.id.tv_total_pnl);
        closeAllPosText = rootView.findViewById(R.id.closeAllPosTv);
        View hideOthersView = rootView.findViewById(R.id.layout_hidden_others);
        // The hide-others control is absent in scene 2, matching close-all never showing there.
        hideOthersView.setVisibility(mScene == 2 ? View.GONE : View.VISIBLE);


        ImageView checkImage = hideOthersView.findViewById(R.id.img_hide_check);
        checkImage.setImageResource(hideOtherSymbols ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
        updateCloseAllVisibility();
        // The analytics event records the state being switched to. The new flag is saved under the
        // per-scene key, and a forced refresh reloads the list with the new filter.
        hideOthersView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvent.click().putScreenName("futures").putElementContent("hide_other_symbols").put("enabled", !hideOtherSymbols).track();
                hideOtherSymbols = !hideOtherSymbols;
                checkImage.setImageResource(hideOtherSymbols ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
                PreferenceCache.get("selnenor_trade_settings").saveBoolean("contract_position_hide_other_" + mScene, hideOtherSymbols);
                positionTask.refresh(true);
                updateCloseAllVisibility();
            }
        });


        // The total mode is restored from the same preference that onTotalTypeChanged writes.
        boolean showValue = PreferencesHelper.getBoolean("key_position_total_is_value", false);
        totalType = showValue ? PositionTotalType.TOTAL_VALUE : PositionTotalType.TOTAL_PNL;
        binding.totalPnlTitleTv.setText(StringUtil.getString(showValue ? R.string.position_total_value : R.string.positionTotalPNL));
        binding.totalPnlTitleLayout.setOnClickListener(this::onTotalPnlTitleClick);

        contractPosTipLayout = rootView.findViewById(R.id.contractPosTipLayout);
        contractPosTipLayout.setOnClickListener(this::onContractTipClick);
        disPilotTipLayout = rootView.findViewById(R.id.disPilotTipLayout);
        updatePilotTip();

        closeDisPilotView = rootView.findViewById(R.id.closeDisPilotIv);
        closeDisPilotView.setOnClickListener(this::onDisPilotCloseClick);
        contractPosTipText = rootView.findViewById(R.id.contractPosTipTv);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        emptyLayout = rootView.findViewById(R.id.emptyLayout);
        contentLayout = rootView.findViewById(R.id.contentLayout);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With no item animator, frequent data updates redraw rows without change animations.
        recyclerView.setItemAnimator(null);
        adapter = new PositionAdapter(mContext, mScene, recyclerView);
        recyclerView.setAdapter(adapter);
        currencyText = emptyLayout.findViewById(R.id.currencyTv);
        noAvailableView = emptyLayout.findViewById(R.id.noAvailView);
        noPositionView = emptyLayout.findViewById(R.id.noPosView);

        if (!TextUtils.isEmpty(currency)) {
            currencyText.setText(CurrencyUtils.getDisplayName(currency));
        }

        // Pull-to-refresh is enabled only in scene 2, and a pull forces a reload.
        refreshLayout.setEnableRefresh(mScene == 2);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                positionTask.refresh(true);
            }
        });
        closeAllPosText.setOnClickListener(this::onCloseAllClick);
        emptyLayout.findViewById(R.id.transferView).setOnClickListener(this::onTransferClick);
        emptyLayout.findViewById(R.id.mockTradingView).setOnClickListener(this::onMockTradingClick);
        emptyLayout.findViewById(R.id.tradingBotsView).setOnClickListener(this::onTradingBotsClick);
        emptyLayout.findViewById(R.id.zalmeVikView).setOnClickListener(this::onZalmeVikClick);
        //mock view
        if (TradeConfig.isInMockTrading()) {
            CommonEmptyStateView mockEmptyView = emptyLayout.findViewById(R.id.mocEmptyView);
            mockEmptyView.setVisibility(View.VISIBLE);
            mockEmptyView.setFullScreenMode(mScene == 2);
            noPositionView.setVisibility(View.GONE);
            noAvailableView.setVisibility(View.GONE);

        }
        // Seeds the unrounded balance and the precision used by later refreshBalance calls.
        if (!TextUtils.isEmpty(currency)) {
            availableBalance = FundsManager.getInstance().getAvailableBalanceByTrade(currency);
            precision = ConfigManager.getInstance().currencyValuePrecision(currency);
            currencyText.setText(CurrencyUtils.getDisplayName(currency));

        }

        return rootView;

    }

    /**
     * The dialog reports the chosen type through onTotalTypeChanged.
     */
    private void onTotalPnlTitleClick(View v) {
        PositionTotalTypeDialog dialog = new PositionTotalTypeDialog(mContext, totalType, OpenPositionsPage.this::onTotalTypeChanged);
        dialog.show();
    }

    /**
     * The fallback is stored in the field, so it persists until the next render replaces it.
     */
    private void onContractTipClick(View v) {
        if (TextUtils.isEmpty(symbol)) {
            symbol = "BTCUSDT";
        }
        ActivityLauncher.startTrade(mContext, symbol, false);
    }

    /**
     * The dismissal is saved under the key that updatePilotTip checks, so the tip stays hidden
     * afterwards.
     */
    private void onDisPilotCloseClick(View v) {
        disPilotTipLayout.setVisibility(View.GONE);
        PreferencesHelper.putBoolean("key_pilot_dis_pos_close", true);
    }

    private void onCloseAllClick(View v) {
        AnalyticsEvent.click().putScreenName("futures").putElementContent("close_all_positions_btn").track();
        closeAllWithConfirm();
    }

    /**
     * Opens a transfer of the current currency from Spot to Contract; it is ignored in mock
     * trading or without a currency.
     */
    private void onTransferClick(View v) {
        if (TradeConfig.isInMockTrading() || TextUtils.isEmpty(currency)) {
            return;
        }
        TransferActivity.Companion.startTransfer(mContext, currency, AccountType.Spot, AccountType.Contract);
    }

    private void onMockTradingClick(View v) {
        ActivityLauncher.startMockTradingActivity(mContext);
    }

    private void onTradingBotsClick(View v) {
        ActivityLauncher.startStrategyMainActivity(mContext);
    }

    private void onZalmeVikClick(View v) {
        KolDiscoveryActivity.Companion.start(mContext);
    }

    /**
     * Asks first only when the close-confirm setting is on; the right button leads to
     * closeAllPositions.
     */
    public final void closeAllWithConfirm() {
        //关闭前是否弹出提示
        if (ContractCustomSettings.get().isShowCloseConfirm()) {
            new CommonAlertDialog.Builder(mContext)
                    .setMessage(mContext.getResources().getString(R.string.trade_close_all_pos_note))
                    .setLeftButtonText(mContext.getResources().getString(R.string.btn_cancel))
                    .setLeftButtonTextColor(mContext.getResources().getColor(R.color.main))
                    .setRightButtonTextColor(mContext.getResources().getColor(R.color.main))
                    .setRightButtonText(mContext.getResources().getString(R.string.btn_confirm))
                    .setRightButtonCallback(OpenPositionsPage.this::onCloseConfirmed)
                    .build()
                    .show();
        } else {
            closeAllPositions();
        }
    }

    public final void onCloseConfirmed(CommonAlertDialog cid) {
        closeAllPositions();
    }

    /**
     * 全部关闭接口
     */
    public final void closeAllPositions() {
        showLoadingDialog();
        boolean closeOnTrigger = ContractCustomSettings.get().isCloseAllWithPending();
        TradeManager.getInstance().closeAllContractPosition(closeOnTrigger, mIsPilot, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                cancelLoadingDialog();
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }
        });
    }


    /**
     * Saves the new mode and forces a reload so the background load recomputes the total; the Unit
     * return type lets it serve as the dialog's callback.
     */
    public final Unit onTotalTypeChanged(PositionTotalType type) {
        totalType = type;
        binding.totalPnlTitleTv.setText(StringUtil.getString(totalType == PositionTotalType.TOTAL_VALUE ? R.string.position_total_value : R.string.positionTotalPNL));
        PreferencesHelper.putBoolean("key_position_total_is_value", totalType == PositionTotalType.TOTAL_VALUE);
        // 刷新仓位列表
        positionTask.refresh(true);
        return null;
    }

    /**
     * With last-price PnL this event is ignored. Otherwise it forces a reload that only updates
     * row prices through updatePriceData.
     */
    @Override
    public void onLastTradeEvent(LastTradePriceEvent e) {
        if (ContractCustomSettings.get().getPnlPriceType() == 1) {
            // 设置为最新价，不需要本地刷新
            return;
        }

        priceUpdatePending = true;
        positionTask.refresh(true);
    }

    /**
     * Becoming visible forces a full reload and a balance refresh. It also re-reads the total mode
     * from preferences, so a change saved elsewhere applies here too.
     */
    @Override
    public void onPageUserVisibleChange(boolean visible) {
        if (DEBUG) {
            log().d("onPageUserVisibleChange: %s", visible);
        }
        pageVisible = visible;
        if (visible) {
            priceUpdatePending = false;
            positionTask.refresh(true);
            refreshBalance();
            boolean showValue = PreferencesHelper.getBoolean("key_position_total_is_value", false);
            totalType = showValue ? PositionTotalType.TOTAL_VALUE : PositionTotalType.TOTAL_PNL;
            binding.totalPnlTitleTv.setText(StringUtil.getString(showValue ? R.string.position_total_value : R.string.positionTotalPNL));
        }
    }

    /**
     * Polling follows title visibility, not page visibility, so data keeps loading while the title
     * shows; render still skips view updates when the page is not user-visible.
     */
    @Override
    public void onTitleVisibleChange(boolean visible) {
        if (DEBUG) {
            log().d("onTitleVisibleChange: %s", visible);
        }
        if (visible) {
            positionTask.startPolling();
        } else {
            positionTask.stopPolling();
        }
    }

    /**
     * Rebinds every row after a change of trade unit; the adapter is null until onCreateView.
     */
    @Override
    public void onTradeUnitChange() {
        super.onTradeUnitChange();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * "_ui_event_aop" forces a full reload plus a balance refresh; "_ui_event_Contract_24h_pack"
     * only reloads positions.
     */
    @Override
    public void receiveMsgAndRefresh(UiEvent event) {
        if (event.msg.equals("_ui_event_aop")) {
            priceUpdatePending = false;
            positionTask.refresh(true);
            refreshBalance();
            return;
        }
        if (event.msg.equals("_ui_event_Contract_24h_pack")) {
            priceUpdatePending = false;
            positionTask.refresh(true);
        }
    }


    /**
     * Scrolls only when the list has been created and has rows.
     */
    @Override
    public void scrollToTop() {
        if (recyclerView != null && adapter != null && adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Pilot mode changes whether the dismissible pilot tip applies.
     */
    @Override
    public void setIsPilot(boolean isPilot) {
        super.setIsPilot(isPilot);
        updatePilotTip();
    }

    /**
     * Derives the settlement currency and precision for the new symbol, then refreshes the label
     * and balance. An empty symbol or mock trading keeps the previous currency.
     */
    @Override
    public void setSymbol(String symbol) {
        super.setSymbol(symbol);
        if (TextUtils.isEmpty(symbol) || TradeConfig.isInMockTrading()) {
            return;
        }
        this.currency = ConfigManager.getInstance().contractCurrency(symbol);
        this.precision = ConfigManager.getInstance().currencyValuePrecision(currency);
        if (currencyText != null) {
            currencyText.setText(CurrencyUtils.getDisplayName(currency));
        }
        refreshBalance();
    }

    /**
     * Shows the tip only in pilot mode and when it was never dismissed. If the view is not bound
     * or there is no symbol, the current visibility stays as it is.
     */
    public final void updatePilotTip() {
        if (disPilotTipLayout != null && !TextUtils.isEmpty(mSymbol)) {
            if (mIsPilot && !PreferencesHelper.getBoolean("key_pilot_dis_pos_close", false)) {
                disPilotTipLayout.setVisibility(View.VISIBLE);
            } else {
                disPilotTipLayout.setVisibility(View.GONE);
            }
        }
    }
}
