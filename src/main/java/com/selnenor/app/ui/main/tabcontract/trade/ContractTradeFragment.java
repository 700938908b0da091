/*
 * Hosts the futures trading tab: a header tab row picks USDT-M, USDC-M or COIN-M contracts, plus a
 * Bots entry for main accounts that opens strategy trading, and the chosen symbol is pushed into
 * the embedded trade view. Symbols arrive from setParamIntent or from tab taps through
 * applyDefaultSymbol. TradeSymbolManager's symbol state flows back through selectTabForSymbol to
 * select the matching tab. Visibility changes refresh fee, funds and coin data and swap the
 * window's soft-input mode, which is kept in savedSoftInputMode until it is restored. In mock
 * trading, tab syncing is skipped, the trade menu is hidden, and a back-to-live control offers to
 * clear caches and close the activity.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import app.analytics.Analytics2;
import app.net.callback.ResultCallback;
import app.config.TradeConfig;
import app.event.UiEvent;
import account.fees.VipFeeManager;
import app.funds.FundsManager;
import app.market2.MarketManager;
import app.tab.TabSelectListener;
import app.url.ApiUrls;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.databinding.FragmentContractTradeBinding;
import com.selnenor.app.manager.operation.OperationManager;
import com.selnenor.app.manager.user.MainAccountChecker;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.main.widget.MainTabFragment;
import com.selnenor.app.ui.trade.contract.PilotManager;
import com.selnenor.app.ui.trade.contract.setting.ContractCustomSettings;
import com.selnenor.app.ui.trade.contract.setting.ContractTradeSettings;
import com.selnenor.app.ui.trade.strategy.main.StrategyTradingMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class ContractTradeFragment extends MainTabFragment {

    /**
     * Last contract type set by selectTabForSymbol and compared by applyDefaultSymbol; it starts
     * at 0, which matches none of the types 1 to 3, so the first tap on a contract tab always
     * applies that tab's default symbol.
     */
    public int tabType;
    public ContractTradeView tradeView;
    /**
     * Mode saved before switching to ADJUST_NOTHING; -1 means nothing is saved, and
     * restoreSoftInputMode then does nothing.
     */
    public int savedSoftInputMode = -1;
    public FragmentContractTradeBinding binding;
    /**
     * Read by initView and selectTabForSymbol, so it must be set through setIsMockTrading before
     * the view is created for the menu visibility to reflect it.
     */
    public boolean isMockTrading;
    public View backToLiveView;
    /**
     * Symbol taken from the launching intent; it may stay null, and reportEventView(String) then
     * falls back to the trade view or a default.
     */
    public String symbol;

    /**
     * Sends a "contract" view event carrying the button that led here and the symbol.
     */
    public static void reportEventView(String button, String symbol) {
        Map<String, String> map = new HashMap<>();
        map.put("from_button", button);
        map.put("symbol", symbol);
        Analytics2.view("contract", "", map);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_contract_trade;
    }

    @Override
    public ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentContractTradeBinding.inflate(inflater, container, false);
        return binding;
    }

    /**
     * Called from onCreateView once binding exists; the title indices are the positions that
     * onTabSelect and getSubPageName switch on.
     */
    public void initView() {
        tradeView = binding.tradeView;

        List<String> titleList = new ArrayList<>();
        titleList.add("USDT-M");
        titleList.add("USDC-M");
        titleList.add("COIN-M");
        // Bots is added only for a main account, as the fourth title at index 3, the same index
        // passed to setFakeTabStartPos.
        if (MainAccountChecker.INSTANCE.isMainAccount()) {
            titleList.add("Bots");
        }
        binding.headTabLayout.setFakeTabStartPos(3);
        binding.headTabLayout.setTitle(titleList.toArray(new String[titleList.size()]));
        binding.headTabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions 0, 1 and 2 map to tab types 1, 2 and 3; for example tapping COIN-M
                // calls applyDefaultSymbol(3), which swaps the symbol only if tabType is not
                // already 3. Any other position opens the strategy trading activity and leaves the
                // symbol alone.
                if (position == 0) {
                    applyDefaultSymbol(1);
                } else if (position == 1) {
                    applyDefaultSymbol(2);
                } else if (position == 2) {
                    applyDefaultSymbol(3);
                } else {
                    StrategyTradingMainActivity.start(getContext());
                }

                // Position 3 has no page name here, so the journey bar keeps its current page.
                if (mUserJourneyBar != null) {
                    if (position == 0) {
                        mUserJourneyBar.setCurrentPage("futures_usdt");
                    } else if (position == 1) {
                        mUserJourneyBar.setCurrentPage("futures_usdc");
                    } else if (position == 2) {
                        mUserJourneyBar.setCurrentPage("futures_coinM");
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.headTradeMenu.setVisibility(isMockTrading ? View.GONE : View.VISIBLE);
        binding.headDivider.setVisibility(isMockTrading ? View.GONE : View.VISIBLE);

        // Applies a symbol that setParamIntent stored while tradeView was still null.
        if (tradeView != null) {
            tradeView.setSymbol(symbol);
        }
        backToLiveView = findViewById(R.id.backToLiveLayout);
        // Follows TradeConfig's global mock state rather than the isMockTrading field.
        if (TradeConfig.isInMockTrading()) {
            backToLiveView.setVisibility(View.VISIBLE);
        } else {
            backToLiveView.setVisibility(View.GONE);
        }
        backToLiveView.setOnClickListener(this::onBackToLiveClick);
        // When the icon is hidden, no click listener is attached.
        if (OperationManager.welcomeBonusConfig.getShowRewardIcon()) {
            binding.rewardIv.setVisibility(View.VISIBLE);
            binding.rewardIv.setOnClickListener(this::onRewardClick);
        } else {
            binding.rewardIv.setVisibility(View.GONE);
        }
    }

    private void onBackToLiveClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Mock state is checked again at click time; the right button quits through
        // onMockTradeQuitConfirmed, and the left button has no callback.
        if (TradeConfig.isInMockTrading()) {
            new CommonAlertDialog.Builder(getContext())
                    .setMessage(StringUtil.getString(R.string.trade_quit_mock_msg))
                    .setLeftButtonText(getContext().getResources().getString(R.string.placeOrderNo))
                    .setLeftButtonTextColor(getContext().getResources().getColor(R.color.main))
                    .setRightButtonTextColor(getContext().getResources().getColor(R.color.main))
                    .setRightButtonText(getContext().getResources().getString(R.string.placeOrderYes))
                    .setRightButtonCallback(t -> onMockTradeQuitConfirmed(t))
                    .build().show();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onRewardClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        Analytics2.event("Futures_Events_Click");
        // Opens the reward link from the bonus config as an in-app web page, resolved against the
        // reference H5 domain.
        LinkRouter.jumpH5Page(getContext(), "", ApiUrls.getReferenceH5DomainUrl(OperationManager.welcomeBonusConfig.getRewardUrlNonNull()));
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreateView(View rootView) {
        // initView runs first so tradeView is assigned before the settings callback below can
        // reach it.
        initView();

        FundsManager.getInstance().authAndSubscribeFundsGroup(false);
        MarketManager.getInstance().getTrendInfo(false);

        ContractTradeSettings.get().requestAllSettings();

        // When position settings arrive, the trade view is told to refresh; on error nothing is
        // done and it keeps its current settings.
        ContractCustomSettings.get().requestPositionSettings(new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                if (tradeView != null) {
                    tradeView.onContractSettingRequested();
                }
            }

            @Override
            public void onError(SelnenorException e) {

            }
        });

        // The observer is bound to the view lifecycle, so it stops delivering once the view is
        // destroyed.
        TradeSymbolManager.INSTANCE.getSymbolState().observe(getViewLifecycleOwner(), this::selectTabForSymbol);
    }

    /**
     * Maps the symbol's type to a tab: 3 goes to tab 2, 2 to tab 1, anything else to tab 0, so a
     * type-2 symbol selects USDC-M. tabType is set before setCurrentTab, so if that selection
     * fires onTabSelect, applyDefaultSymbol sees the same type and keeps the symbol.
     */
    public final void selectTabForSymbol(String symbol) {
        if (isMockTrading) {
            return;
        }
        tabType = TradeSymbolManager.INSTANCE.getSymbolType(symbol);
        binding.headTabLayout.setCurrentTab(tabType == 3 ? 2 : (tabType == 2 ? 1 : 0));
    }

    @Override
    public void receiveMsgAndRefresh(UiEvent event) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * On becoming visible, it refreshes fee rates, the funds subscription and coin info.
     */
    @Override
    public void onUserVisibleChanged(boolean visible) {
        super.onUserVisibleChanged(visible);
        if (tradeView != null) {
            tradeView.onVisibleToUser(visible);
        }

        if (visible) {
            // 触发请求费率
            VipFeeManager.getInstance().requestFess();

            FundsManager.getInstance().authAndSubscribeFundsGroup(false);
            PilotManager.INSTANCE.requestCoinInfo();
        }

        // Uses isHidden() rather than the visible flag: a shown fragment gets ADJUST_NOTHING, and
        // a hidden one gets the saved mode back.
        if (isHidden()) {
            restoreSoftInputMode();
        } else {
            adjustSoftInputForTrade();
        }
    }

    /**
     * Reads the "symbol" extra and ignores null intents, empty values and spot symbols. The view
     * event fires only on a real change, so passing the current symbol again just sets it on the
     * view.
     */
    @Override
    public void setParamIntent(Intent intent) {
        if (intent != null) {
            String newSymbol = intent.getStringExtra("symbol");
            if (!TextUtils.isEmpty(newSymbol) && !SymbolUtils.isSpot(newSymbol)) {
                if (!StringUtil.equals(symbol, newSymbol)) {
                    reportEventView("coin_choose", newSymbol);
                }
                symbol = newSymbol;

                if (tradeView != null) {
                    tradeView.setSymbol(newSymbol);
                }
            }
        }
    }

    /**
     * Clears cached funds and market data first; if there is no activity, the caches are still
     * cleared but nothing is finished.
     */
    public final void onMockTradeQuitConfirmed(CommonAlertDialog dialog) {
        FundsManager.getInstance().clearAllCache();
        MarketManager.getInstance().clearCache();  // 退出模拟交易，清空缓存
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Loads the default symbol for the chosen type only when it differs from tabType; the field
     * itself is not updated here but follows the symbol-state observer.
     */
    public final void applyDefaultSymbol(int tabType) {
        if (this.tabType != tabType) {
            final String defaultSymbol = TradeSymbolManager.INSTANCE.getDefaultSymbol(tabType);
            if (tradeView != null) {
                tradeView.setSymbol(defaultSymbol);
            }
        }
    }

    /**
     * If the window is already ADJUST_NOTHING, nothing is saved, so a second call cannot overwrite
     * the mode saved by the first. Requires an attached activity.
     */
    public final void adjustSoftInputForTrade() {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int currSoftInputMode = layoutParams.softInputMode;
        if (currSoftInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
            savedSoftInputMode = currSoftInputMode;
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    /**
     * Writes the saved mode back once and resets the sentinel, so repeated calls while hidden are
     * no-ops.
     */
    public final void restoreSoftInputMode() {
        if (savedSoftInputMode != -1) {
            getActivity().getWindow().setSoftInputMode(savedSoftInputMode);
            savedSoftInputMode = -1;
        }
    }

    public void setIsMockTrading(boolean isMockTrading) {
        this.isMockTrading = isMockTrading;
    }

    /**
     * Picks the symbol in order: the intent symbol, then the trade view's current symbol, then
     * TradeSymbolManager's default.
     */
    public void reportEventView(String button) {
        String symbol = this.symbol;
        if (symbol == null) {
            if (tradeView != null) {
                symbol = tradeView.mSymbol;
            } else {
                symbol = TradeSymbolManager.INSTANCE.getDefaultSymbol();
            }
        }
        reportEventView(button, symbol);
    }

    /**
     * Names the sub-page after the selected tab; with no binding, or on any other tab such as
     * Bots, it returns "futures_futures".
     */
    @Override
    public String getSubPageName() {
        if (binding != null) {
            int tabPosition = binding.headTabLayout.getCurrentTab();
            if (tabPosition == 0) {
                return "futures_usdt";
            } else if (tabPosition == 1) {
                return "futures_usdc";
            } else if (tabPosition == 2) {
                return "futures_coinM";
            }
        }
        return "futures_futures";
    }

    /**
     * Finds the scrollable view by its user-journey tag; before the binding exists, it defers to
     * the parent class.
     */
    @Override
    public View getCurrentMainScrollView() {
        if (binding != null) {
            return binding.getRoot().findViewWithTag(StringUtil.getString(R.string.user_journey_scrollable_view_tag));
        }
        return super.getCurrentMainScrollView();
    }

}
