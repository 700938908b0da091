/*
 * Runs the header strip of a spot or perpetual contract trading screen. It binds views from the
 * layout binding, then shows the symbol name, status tags, the coloured 24h change, the rate
 * discount, the pilot coin address and the traditional-finance market clock, and routes header
 * taps to menus, dialogs and activities. The constructor runs initView and then setListener. Most
 * updates return early until setSymbol supplies a non-empty symbol. setIsVisibleToUser adds or
 * removes an observer on the shared market clock map, so hidden headers stop reacting. The
 * mIsSpotPage and isSpotMargin flags pick the branch in nearly every method.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.ImageUtil;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.LayoutContractHeaderBinding;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.market.MarketClockStatus;
import com.selnenor.app.manager.market.TradingMarketClockManager;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.third.firebase.RemoteConfigManager;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.main.kline.SpotKLineActivity;
import com.selnenor.app.ui.main.tabmarket.widget.DelistingTagView;
import com.selnenor.app.ui.main.tabspot.trade.MarginMenuDialog;
import com.selnenor.app.ui.main.tabspot.trade.OpenMarginAccountDialog;
import com.selnenor.app.ui.main.tabspot.trade.SpotMoreMenu;
import com.selnenor.app.ui.main.tabspot.trade.TradeMenuView;
import com.selnenor.app.ui.main.widget.TradeAnnouncementView;
import com.selnenor.app.ui.mocktrading.MockTradingActivity;
import com.selnenor.app.ui.trade.contract.PilotAddressDialog;
import com.selnenor.app.ui.trade.contract.PilotCoinInfoBean;
import com.selnenor.app.ui.trade.contract.PilotManager;
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog;
import com.selnenor.app.ui.trade.transfer.TransferActivity;

import java.util.HashMap;
import java.util.Map;

import app.analytics.Analytics2;
import app.bottommenu.MenuData;
import app.fenlenia.FenleNiaCache;
import androidx.core.content.ContextCompat;
import app.config.TradeConfig;
import contract.menu.ContractMenuActions;
import decoration.DebouncedClickListener;
import app.event.UiEvent;
import app.market2.MarketManager;
import app.model.MarketTicker;
import app.navigation.ActivityLauncher;
import app.product.ContractProduct;
import app.product.ProductConfig;
import app.spot.ui.SpotTradeFragment;
import app.log.Toast2;
import app.url.ApiUrls;
import app.util.DecimalUtils;

public class TradeHeaderView {
    /**
     * Callback that receives the new mini kline open state after each tap on the mini kline
     * toggle. The delegate may be null and is checked before each call.
     */
    public interface HeaderDelegate {
        void onClickMiniKline(boolean isOpen);
    }

    public DelistingTagView delistingView;
    public Context mContext;
    public View mRootView;
    public String mSymbol;
    protected LayoutContractHeaderBinding mViewBinding;
    public int mType;

    /**
     * Fixed at construction; it decides between the spot behaviour and the contract behaviour
     * throughout the class.
     */
    public boolean mIsSpotPage;
    /**
     * Set through isSpotMarginPage. Several click handlers test this flag before mIsSpotPage, so a
     * margin page takes the margin branch even though it is also a spot page.
     */
    public boolean isSpotMargin;
    public boolean mIsVisible;
    public boolean isMiniKlineOpen = true;//是否展开简易kline
    public ImageView miniKlineArrow;
    /**
     * isMiniKLineShow reports the mini kline as shown only when both this flag and isMiniKlineOpen
     * are true.
     */
    public boolean isMiniKlineEnabled = true; //MiniKline开关是否可点击

    public HeaderDelegate headerDelegate;

    /**
     * The fields must be assigned before initView, because findViewById reads mRootView.
     * setListener must run after initView, because it uses the views bound there.
     */
    public TradeHeaderView(Context context, LayoutContractHeaderBinding viewBinding, boolean isSpotPage) {
        mContext = context;
        mRootView = viewBinding.getRoot();
        mIsSpotPage = isSpotPage;
        mViewBinding = viewBinding;
        initView();
        setListener();
    }

    public ImageView coinIv;
    public ImageView chainIv;
    public ImageView copyIv;
    public View coinImgLayout;
    public TextView addressTv;
    public View addressLayout;
    public ImageView innovationIv;
    public TextView rateDiscountTv;
    public TextView preTv;
    public TextView displayNameTv;
    public TextView changeTv;
    public View klineEntryLayout;
    public ImageView klineEntryIcon;
    public View faucetLayout;
    public View transferLayout;
    public ImageView dynamicAnimView;
    public TextView marginInfoTv;

    /**
     * The cast is unchecked, so the caller's target type decides T. A view of another type fails
     * with ClassCastException at the assignment, and an id absent from the layout yields null.
     */
    public <T extends View> T findViewById(int id) {
        return (T) mRootView.findViewById(id);
    }

    /**
     * Fills a two-element array with the view's screen position, x at index 0 and y at index 1.
     */
    public int[] getFaucetLocation() {
        int[] location = new int[2];
        faucetLayout.getLocationOnScreen(location);
        return location;
    }

    public int[] getTransferLocation() {
        int[] location = new int[2];
        transferLayout.getLocationOnScreen(location);
        return location;
    }

    /**
     * The measured width is only meaningful after the layout has been measured at least once.
     */
    public int getTransferWidth() {
        return transferLayout.getMeasuredWidth();
    }

    public int upColor;
    public int downColor;

    public TradeAnnouncementView announcementView;

    public void initView() {
        announcementView = findViewById(R.id.announcementView);
        coinImgLayout = findViewById(R.id.coinImgLayout);
        coinIv = findViewById(R.id.coinIv);
        chainIv = findViewById(R.id.chainIv);
        addressLayout = findViewById(R.id.addressLayout);
        addressTv = findViewById(R.id.addressTv);
        copyIv = findViewById(R.id.copyIv);
        displayNameTv = findViewById(R.id.displayNameTv);
        innovationIv = findViewById(R.id.innovationIv);
        rateDiscountTv = findViewById(R.id.rateDiscountTv);
        preTv = findViewById(R.id.preTv);
        changeTv = findViewById(R.id.changeTv);
        klineEntryLayout = findViewById(R.id.layoutKlineEntry);
        klineEntryIcon = findViewById(R.id.ivKlineEntry);
        faucetLayout = findViewById(R.id.faucetLayout);
        transferLayout = findViewById(R.id.dynamicItemLayout);
        dynamicAnimView = findViewById(R.id.dynamicAnimView);
        marginInfoTv = findViewById(R.id.tvMarginInfo);

        delistingView = findViewById(R.id.delistingView);
        // The delisting tag starts disabled. setSymbol later changes only its visibility and its
        // data.
        delistingView.setEnabled(false);

        changeTv.setVisibility(View.VISIBLE);
        if (mIsSpotPage) {
            dynamicAnimView.setImageResource(isSpotMargin ? R.drawable.ic_menu_transfer : R.drawable.ic_menu_deposit);
        } else {
            // The calculator icon is the contract default. Outside mock trading the branch below
            // replaces it straight away, so it stays only in mock trading.
            dynamicAnimView.setImageResource(R.drawable.ic_menu_calculator);
            if (TradeConfig.isInMockTrading()) {
                faucetLayout.setVisibility(View.VISIBLE);
                ImageView faucetIv = findViewById(R.id.faucetIv);
            } else {
                // Contract pages in live trading show the dynamic item with the copy trade icon;
                // updateTopMenu may swap this icon later.
                transferLayout.setVisibility(View.VISIBLE);
                dynamicAnimView.setImageResource(R.drawable.ic_menu_copy_trade);
            }
        }

        klineEntryIcon.setImageResource(R.drawable.ic_menu_kline);
        // The colours are resolved once here and reused for every change-rate update.
        upColor = ContextCompat.getColor(mContext, R.color.upColor);
        downColor = ContextCompat.getColor(mContext, R.color.downColor);

        // 简易kline
        View miniKlineView = findViewById(R.id.layoutMiniKline);
        miniKlineArrow = miniKlineView.findViewById(R.id.ivMiniKlineArrow);
        // The mini kline starts open, and the arrow is synced at once so the icon matches that
        // state before any tap.
        isMiniKlineOpen = true;
        updateMiniKlineArrow();
        miniKlineView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // The state is flipped before the delegate is notified, so the delegate receives
                // the new value; the arrow is redrawn afterwards.
                isMiniKlineOpen = !isMiniKlineOpen;
                if (headerDelegate != null) {
                    headerDelegate.onClickMiniKline(isMiniKlineOpen);
                }
                updateMiniKlineArrow();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The observer ignores the map it receives and recomputes everything through
        // updateMarketClock. It is created once so that register and unregister act on the same
        // instance.
        marketClockObserver = map -> {
            updateMarketClock();
        };
    }

    public boolean isMiniKLineShow() {
        // For example, open true but enabled false returns false.
        return isMiniKlineOpen && isMiniKlineEnabled;
    }

    public void isSpotMarginPage(boolean isSpotMargin) {
        this.isSpotMargin = isSpotMargin;
    }

    public void setMiniKLineEnable(boolean isEnable) {
        // Disabling hides only the arrow and leaves isMiniKlineOpen as it was, so enabling again
        // restores the earlier open state.
        isMiniKlineEnabled = isEnable;
        miniKlineArrow.setVisibility(isEnable ? View.VISIBLE : View.GONE);
    }

    public void setMiniKLineShow(boolean isShow) {
        // A programmatic change does not call the delegate; only the arrow is updated.
        isMiniKlineOpen = isShow;
        updateMiniKlineArrow();
    }

    public void setHeaderDelegate(HeaderDelegate headerDelegate) {
        this.headerDelegate = headerDelegate;
    }

    public final void updateTopMenu() {
        // Applies only to contract pages outside mock trading. The entry is looked up from the
        // configured top menu type and the current symbol. A null entry leaves the previous icon
        // and click handler in place.
        if (!mIsSpotPage && !TradeConfig.isInMockTrading()) {
            MenuData.MenuEntry menuItem = ContractMenuActions.getMenuItemData(ContractMenuActions.getContractTopMenu().getRefType(), mSymbol);
            if (menuItem != null) {
                dynamicAnimView.setImageResource(menuItem.getIconRes());
                // Replaces the onDepositClick handler that setListener put on transferLayout.
                transferLayout.setOnClickListener(v -> onTopMenuItemClick(menuItem, v));
            }
        }
    }

    public void onContractSettingRequested() {
        updateTopMenu();
    }

    //顶部菜单项点击
    public final void onTopMenuItemClick(MenuData.MenuEntry menu, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);

        // Passes updateTopMenu as the completion callback, so the header icon refreshes after the
        // menu action changes the selection.
        ContractMenuActions.onMenuItemClick(mContext, menu, mSymbol, this::updateTopMenu);

        NBSActionInstrumentation.onClickEventExit();
    }

    //更新迷你Kline方向
    public final void updateMiniKlineArrow() {
        miniKlineArrow.setImageDrawable(ContextCompat.getDrawable(mContext, isMiniKlineOpen ? R.drawable.ic_header_menu_minik_open : R.drawable.ic_header_menu_minik_close));
    }

    public Observer<Map> marketClockObserver;

    public final void registerMarketClockObserver() {
        if (marketClockObserver != null) {
            // The header is refreshed before observing so it shows the current status at once.
            // observeForever is not tied to a lifecycle, so every registration needs a matching
            // unregisterMarketClockObserver call.
            updateMarketClock();
            TradingMarketClockManager.INSTANCE.getMarketClockStatusMap().observeForever(marketClockObserver);
        }
    }

    public final void unregisterMarketClockObserver() {
        if (marketClockObserver != null) {
            // the observer is kept so it can be registered again when visible
            TradingMarketClockManager.INSTANCE.getMarketClockStatusMap().removeObserver(marketClockObserver);
        }
    }

    public final void updateMarketClock() {
        // Spot pages never show the market clock, and an empty symbol cannot be resolved to a
        // product.
        if (mIsSpotPage || TextUtils.isEmpty(mSymbol)) {
            return;
        }

        ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(mSymbol);
        // An unknown product or a product that is not a traditional-finance contract hides the
        // clock.
        if (contractProduct == null || !contractProduct.isTradFiContract()) {
            // 传统金融专用的交易所时间
            mViewBinding.layoutTradeMarketClock.setVisibility(View.GONE);
            return;
        }

        // 传统金融专用的交易所时间
        MarketClockStatus marketStatus = TradingMarketClockManager.INSTANCE.getMarketStatus(contractProduct.perpProductSubGroup);
        // The status is looked up by the product's sub group. NONE hides the clock. REGULAR shows
        // the regular-hours text with the pegged-price hint. Any other status shows the
        // low-liquidity text with the off-hours hint.
        if (marketStatus == MarketClockStatus.NONE) {
            mViewBinding.layoutTradeMarketClock.setVisibility(View.GONE);
        } else {
            boolean isRegularHours = marketStatus == MarketClockStatus.REGULAR;
            mViewBinding.tvTradeMarketClock.setText(mContext.getString(isRegularHours ? R.string.tradfi_regular_hours : R.string.tradfi_low_liquidity_hours));
            mViewBinding.tvTradeMarketClock.setDashHint(mContext.getString(isRegularHours ? R.string.tradfi_price_pegged : R.string.tradfi_price_pegged_off_hours));
            mViewBinding.layoutTradeMarketClock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * config指定折扣
     */
    public final void updateRateDiscount() {
        // Same guards as updateMarketClock. Here, however, an unknown product returns without
        // touching the label, so any earlier discount text stays on screen.
        if (mIsSpotPage || TextUtils.isEmpty(mSymbol)) {
            return;
        }
        ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(mSymbol);
        if (contractProduct == null) {
            return;
        }

        String rateDiscountOffText = contractProduct.getRateDiscountOffText(mContext);
        // An empty discount text hides the label; otherwise the label is shown with that text.
        if (rateDiscountOffText.isEmpty()) {
            rateDiscountTv.setVisibility(View.GONE);
        } else {
            rateDiscountTv.setVisibility(View.VISIBLE);
            rateDiscountTv.setText(rateDiscountOffText);
        }
    }

    public void onAOPDataReceive() {
    }

    public void onMarket24HDataReceive(UiEvent event) {
        // The event payload is cast to MarketTicker, so any other payload type throws. The change
        // text gets a percent sign, for example "1.25" becomes "1.25%", and isRise picks the up or
        // down colour.
        MarketTicker mItem = (MarketTicker) event.data;
        changeTv.setText(mItem.getchangeRateStr() + "%");
        changeTv.setTextColor(mItem.isRise ? upColor : downColor);
        updateRateDiscount();
    }

    public void onVisibleToUser(boolean isVisible) {
        // When the header becomes visible it refreshes the change rate from the cached spot or
        // contract ticker, then the discount, the top menu and the announcements, and finally
        // resumes the market clock. When it is hidden it only stops observing the clock.
        if (isVisible) {
            if (!TextUtils.isEmpty(mSymbol)) {
                MarketTicker mItem;
                if (mIsSpotPage) {
                    mItem = MarketManager.getInstance().getSpotItemModel(mSymbol);
                } else {
                    mItem = MarketManager.getInstance().getContractItemModel(mSymbol);
                }
                if (mItem != null) {
                    changeTv.setText(mItem.getchangeRateStr() + "%");
                    changeTv.setTextColor(mItem.isRise ? upColor : downColor);
                }
                updateRateDiscount();
            }
            updateTopMenu();
            if (!mIsSpotPage) {
                // The announcement channel is "contract" for contract pages and "spot" for plain
                // spot pages; spot margin pages load none.
                announcementView.loadData("contract");
            } else if(!isSpotMargin){
                announcementView.loadData("spot");
            }
            // The refresh is requested before registering. Registering then redraws the clock from
            // whatever status is cached.
            TradingMarketClockManager.INSTANCE.forceRefresh();
            registerMarketClockObserver();
        } else {
            unregisterMarketClockObserver();
        }
    }

    public void onRefresh() {
    }

    public void setIsVisibleToUser(boolean isVisible) {
        // Stores the flag and then runs the same show or hide path as onVisibleToUser.
        mIsVisible = isVisible;
        onVisibleToUser(mIsVisible);
    }


    /**
     * Called from the constructor and again from setSymbol. On contract pages in live trading,
     * updateTopMenu later replaces the transferLayout handler installed here.
     */
    public void setListener() {
        findViewById(R.id.extendLayout).setOnClickListener(this::onExtendClick);

        transferLayout.setOnClickListener(this::onDepositClick);
        klineEntryLayout.setOnClickListener(this::onKlineEntryClick);
        findViewById(R.id.chooseSymbolLayout).setOnClickListener(this::onChooseSymbolClick);
        faucetLayout.setOnClickListener(this::onFaucetClick);
    }

    public final void onExtendClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Margin is checked first, then plain spot, then contract. Only the contract menu gets a
        // callback, so a top-menu change made there refreshes this header.
        if (isSpotMargin) {
            new MarginMenuDialog(mContext, mSymbol).show();
        } else if (mIsSpotPage) {
            new SpotMoreMenu(mContext, mSymbol).show();
        } else {
            TradeMenuView tradeMenuView = new TradeMenuView(mContext, mSymbol);
            tradeMenuView.setOnTopMenuChangeCallback(this::updateTopMenu);
            tradeMenuView.show();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * @param view 入金 / 划转
     */
    public final void onDepositClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Only spot pages act on this tap; on contract pages only the instrumentation enter and
        // exit calls run.
        if (mIsSpotPage) {
            Map<String, String> map = new HashMap<>();
            map.put("localtion", "deposit_header");
            Analytics2.click("spot_charts", "Spot_deposit", map);
            ProductConfig productConfig = ConfigManager.getInstance().getSpotProductsBySymbol(mSymbol);
            if (isSpotMargin) {
                if (UserManager.getInstance().isSupportSpotMarginTrading()) {
                    // Moves the product's base currency, or "USDT" when the product is unknown,
                    // from the Spot account to the SpotMargin account.
                    String base = productConfig != null ? productConfig.baseCurrency : "USDT";
                    TransferActivity.Companion.startTransfer(mContext, base, AccountType.Spot, AccountType.SpotMargin);
                } else {
                    // Users without spot margin support get the dialog for opening a margin
                    // account instead.
                    new OpenMarginAccountDialog(mContext).show();
                }
            } else {
                // Plain spot pages open the deposit entry for the quote currency, or for "USDT"
                // when the product is unknown.
                if (productConfig != null) {
                    DepositEntryDialog.show(mContext, productConfig.quoteCurrency);
                } else {
                    DepositEntryDialog.show(mContext, "USDT");
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * @param view 分时图 / k线
     */
    public final void onKlineEntryClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (TextUtils.isEmpty(mSymbol)) {
            // Exit is called before the early return so that the enter and exit calls stay paired.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        Analytics2.click(mIsSpotPage ? "spot" : "contract", "chart_detail");
        // Margin pages open the spot kline screen with its flag set to true; all other pages go
        // through the launcher with the spot flag.
        if (isSpotMargin) {
            SpotKLineActivity.startActivity(mContext, mSymbol, true);
        } else {
            ActivityLauncher.startKLineActivity(mContext, mSymbol, mIsSpotPage);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //切换交易对
    public final void onSymbolSelected(MarketTicker ticker) {
        if (isSpotMargin) {
            // Opens the trade screen for the picked ticker. The reported event still uses mSymbol,
            // which at this point holds the symbol that was shown before the pick.
            ActivityLauncher.startSpotMarginTrade(mContext, ticker.symbol);
        } else {
            ActivityLauncher.startTrade(mContext, ticker.symbol, mIsSpotPage);
        }

        if (mIsSpotPage) {
            SpotTradeFragment.reportEventView("market_back");
        } else {
            ContractTradeFragment.reportEventView("market_back", mSymbol);
        }
    }

    // mock专用
    public final void onMockSymbolSelected(MarketTicker ticker) {
        ((MockTradingActivity) mContext).closeSlideMarketDrawer();
        Intent tradeIntent = new Intent(mContext, MockTradingActivity.class);
        // With SINGLE_TOP, a MockTradingActivity already on top receives the new symbol instead of
        // being stacked again. The cast above holds only because onChooseSymbolClick installs this
        // callback just for that host.
        tradeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        tradeIntent.putExtra("symbol", ticker.symbol);
        mContext.startActivity(tradeIntent);
    }

    /**
     * @param view 选择交易对
     */
    public final void onChooseSymbolClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Only these two host types are handled; any other context gets only the instrumentation
        // calls.
        if (mContext instanceof MainTabActivity) {
            ((MainTabActivity) mContext).showSlideMarket(mSymbol, mIsSpotPage, isSpotMargin, this::onSymbolSelected);
            Map<String, String> map = new HashMap<>();
            map.put("page", mIsSpotPage ? "spot_page" : "contract_page");
            Analytics2.click(mIsSpotPage ? "spot" : "contract", "marketing_choose", map);
        } else if (mContext instanceof MockTradingActivity) {
            // mock专用
            ((MockTradingActivity) mContext).showSlideMarket(mSymbol, this::onMockSymbolSelected);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * @param view 水龙头
     */
    public final void onFaucetClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // The mode is checked again because the click handler is installed in every mode.
        if (TradeConfig.isInMockTrading()) {
            ActivityLauncher.startFaucetActivity(mContext);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setSymbol(String newSymbol) {
        mSymbol = newSymbol;

        // Every optional widget is hidden first so that nothing from the previous symbol stays
        // visible.
        marginInfoTv.setVisibility(View.GONE);
        coinImgLayout.setVisibility(View.GONE);
        addressLayout.setVisibility(View.GONE);
        preTv.setVisibility(View.GONE);
        innovationIv.setVisibility(View.GONE);

        if (mIsSpotPage) {
            displayNameTv.setText(ConfigManager.getInstance().getDisplayName(mSymbol));
            double spotLeverage = SymbolUtils.getSpotLeverage(newSymbol);
            // The leverage badge needs a leverage above zero, a margin page and remote support.
            // Its text is the leverage string followed by "X".
            if (spotLeverage > 0 && isSpotMargin && RemoteConfigManager.getInstance().isSupportMarginTrading()) {
                marginInfoTv.setVisibility(View.VISIBLE);
                marginInfoTv.setText(StringUtil.format("%sX", DecimalUtils.doubleToString(spotLeverage)));
            }
            if (isSpotMargin) {
                dynamicAnimView.setImageResource(R.drawable.ic_menu_transfer);
            }

            // All four tags start hidden, and the else-if chain turns on at most one of them. The
            // priority is delisting, then ST, then FenleNia, then innovation, and innovation
            // applies only outside margin pages.
            Map<View, Boolean> visibilityState = new HashMap<>();
            visibilityState.put(delistingView, false);
            visibilityState.put(innovationIv, false);
            visibilityState.put(mViewBinding.tvTagST, false);
            visibilityState.put(mViewBinding.tvFenleNia, false);

            if (SymbolUtils.isDelistingSpot(mSymbol)) {
                visibilityState.put(delistingView, true);
            } else if (ConfigManager.getInstance().isSpotSTSymbol(newSymbol)) {
                visibilityState.put(mViewBinding.tvTagST, true);
            } else if (FenleNiaCache.isFenleNia(mSymbol)) {
                visibilityState.put(mViewBinding.tvFenleNia, true);
            } else if (!isSpotMargin && SymbolUtils.isSpotInnovation(newSymbol)) {
                visibilityState.put(innovationIv, true);
            }

            for (Map.Entry<View, Boolean> entry : visibilityState.entrySet()) {
                entry.getKey().setVisibility(entry.getValue() ? View.VISIBLE : View.GONE);
            }
            // The delisting data is loaded only when the tag is shown, with the flag set to true
            // for spot.
            if (delistingView.getVisibility() == View.VISIBLE) {
                delistingView.updateData(mSymbol, true);
            }

        } else {
            // Contract symbols always show the "Perp" label in the margin info view.
            marginInfoTv.setVisibility(View.VISIBLE);
            marginInfoTv.setText("Perp");
            displayNameTv.setText(ConfigManager.getInstance().getDisplayName(mSymbol));
            // The delisting tag takes precedence; the pre-market label is considered only for
            // symbols that are not delisting.
            if (SymbolUtils.isDelistingContract(mSymbol)) {
                delistingView.setVisibility(View.VISIBLE);
                delistingView.updateData(mSymbol, false);
            } else {
                delistingView.setVisibility(View.GONE);
                if (SymbolUtils.isPreContract(mSymbol)) {
                    preTv.setVisibility(View.VISIBLE);
                }
            }
            updateRateDiscount();
            // Pilot symbols look up coin info by their base asset. Without coin info, the coin
            // images and the address stay hidden.
            if (SymbolUtils.isPilot(newSymbol)) {
                String base = SymbolUtils.toBase(newSymbol);
                PilotCoinInfoBean coinInfo = PilotManager.INSTANCE.getCoinInfo(base);
                if (coinInfo != null) {
                    coinImgLayout.setVisibility(View.VISIBLE);
                    addressLayout.setVisibility(View.VISIBLE);
                    ImageUtil.loadCircleImg(mContext, coinIv, ApiUrls.getCoinImageUrl(coinInfo.currency));
                    ImageUtil.loadCircleImg(mContext, chainIv, ApiUrls.getCoinImageUrl(coinInfo.chainName));

                    String address = coinInfo.contractAddress;
                    // Addresses longer than 8 characters keep their first and last 4 characters
                    // joined by four dots, so "0x12ab34cd56ef" becomes "0x12....56ef". Shorter or
                    // empty addresses are shown unchanged.
                    if (!TextUtils.isEmpty(address) && address.length() > 8) {
                        address = address.substring(0, 4) + "...." + address.substring(address.length() - 4);
                    }
                    addressTv.setText(address);
                    addressTv.setOnClickListener(this::showContractSettingsDialog);
                    // The lambda captures this coinInfo, so the copy icon copies the address of
                    // the symbol that was bound at this moment.
                    copyIv.setOnClickListener(v -> onCopyAddressClick(coinInfo, v));
                }
            }
        }

        // The listeners are reinstalled first, and updateTopMenu then lets the contract top-menu
        // handler replace the deposit handler.
        setListener();
        updateTopMenu();
        MarketTicker mItem;
        if (mIsSpotPage) {
            mItem = MarketManager.getInstance().getSpotItemModel(mSymbol);
        } else {
            mItem = MarketManager.getInstance().getContractItemModel(mSymbol);
        }
        // Without a cached ticker the method returns here, which also skips the market clock
        // update.
        if (mItem == null) {
            return;
        }
        changeTv.setText(mItem.getchangeRateStr() + "%");
        changeTv.setTextColor(mItem.isRise ? upColor : downColor);
        updateMarketClock();
    }

    public final void showContractSettingsDialog(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        new PilotAddressDialog(mContext, mSymbol).show();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onCopyAddressClick(PilotCoinInfoBean coinInfo, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The toast is shown before copying, and the full address is copied, not the shortened
        // text.
        Toast2.success(StringUtil.getString(R.string.Copied));
        ClipboardUtils.copyToClipBoard(mContext, coinInfo.contractAddress);
        NBSActionInstrumentation.onClickEventExit();
    }

}
