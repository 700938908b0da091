/*
 * Hosts the app's five bottom tabs (Home, Market, Contract, Spot, Wallet), a left drawer holding
 * the settings screen, and the routing of incoming intents and deep links to a tab or inner page.
 * onCreate builds the layout and tab controller, then sends the launch intent through
 * dispatchIntent; later intents arrive through onNewIntent and take the same path. Event-bus
 * subscribers and a network receiver are registered in onCreate and released in onDestroy. They
 * react to socket, sub-account and foreground/background changes. A main-thread handler schedules
 * the delayed rating reminder and a debounced theme refresh after configuration changes. The
 * user-journey float bar is rebuilt whenever its data changes or the theme is reapplied.
 */
package com.selnenor.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import app.util.TaskExecutor;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.AppState;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.app.R;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.manager.operation.OperationManager;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.message.receiver.NetWorkStateReceiver;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.third.firebase.PushMessageHandler;
import com.selnenor.app.ui.asset.FiatNoticeManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.login.RegisterWelcomeActivity;
import com.selnenor.app.ui.main.selector.MarketSymbolSelectorDialog;
import com.selnenor.app.ui.main.tabcontract.trade.ContractTradeFragment;
import com.selnenor.app.ui.main.tabhome.HomeTabFragment;
import com.selnenor.app.ui.main.tabmarket.MarketFragment;
import com.selnenor.app.ui.main.userjourney.UserJourneyFloatBar;
import com.selnenor.app.ui.main.userjourney.UserJourneyManager;
import com.selnenor.app.ui.main.userjourney.UserJourneyWrapper;
import com.selnenor.app.ui.main.widget.MainTabFragment;
import com.selnenor.app.ui.main.widget.TabButtonContainer;
import com.selnenor.app.ui.main.widget.TabController;
import com.selnenor.app.ui.main.widget.TabFragmentFactory;
import com.selnenor.app.ui.main.widget.TabItem;
import com.selnenor.app.ui.security.SecurityManager;
import com.selnenor.app.ui.settings.SettingsFragment;
import com.selnenor.app.ui.web.WebManager;

import app.spot.ui.SpotTradeFragment;
import app.wallet.ui.WalletFragment;
import app.config.AccountGrayConfig;
import app.config.PriceAlertTracker;
import app.config.TradeConfig;
import app.config.TradeGrayConfig;
import app.referral.PrivacyLanguageManager;
import app.dialog.RatingGuide;
import app.log.Toast2;
import app.biometric2.BiometricAuthManager;
import app.lock.BiometricAutoLock;
import app.startup.MainStartupHelper;
import app.market2.MarketManager;
import app.event.ConnectionEvent;
import app.event.NetworkConnectEvent;
import event.SubAccountChangeEvent;
import app.event.UiEvent;
import app.zalmeno.MarketZalmeNo;
import app.net.callback.SymbolChooseListener;
import app.analytics.Analytics2;
import app.funds.FundsManager;
import currency.CurrencyManager;
import app.url.ApiUrls;
import app.context.ThemeManager;
import androidx.core.content.ContextCompat;
import event.AppBackgroundEvent;
import event.AppForegroundEvent;
import app.crash.CrashReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class MainTabActivity extends BaseActivity {
    /**
     * Read once when the class loads; it gates the verbose intent logging in startWithLink and
     * dispatchIntent.
     */
    private static final boolean debugEnabled = SelnenorLog.isDebug();
    /**
     * Tab indices, in the order the tabs are added in initMainLayout. selectTabAt accepts only 0
     * through MAIN_PAGE_WALLET.
     */
    public static final int MAIN_PAGE_HOME = 0;
    public static final int MAIN_PAGE_MARKET = 1;
    public static final int MAIN_PAGE_CONTRACT = 2;
    public static final int MAIN_PAGE_SPOT = 3;
    public static final int MAIN_PAGE_WALLET = 4;

    /**
     * Created in initMainLayout, so any code that touches it must run after setContentView in
     * onCreate.
     */
    TabController tabPager;
    /**
     * Holds the previously selected tab until onTabPageSelected overwrites it, which lets the
     * analytics click record a from-to pair.
     */
    private int currentTabIndex = MAIN_PAGE_HOME;
    /**
     * Assigned only when the Contract tab factory runs, so it stays null until that tab has been
     * built.
     */
    private ContractTradeFragment contractFragment;
    private TabButtonContainer bottomTabContainer;
    private SettingsFragment settingsFragment;

    private DrawerLayout drawerLayout;
    private View settingsContainer;
    private NetWorkStateReceiver networkStateReceiver;
    /**
     * Tracks the drawer state reported by the drawer listener; back handling and applyIntentPage
     * read it to decide whether to close the drawer.
     */
    private boolean drawerOpen;
    private BiometricAutoLock monitor;
    private MarketSymbolSelectorDialog symbolSelectorDialog;
    /**
     * Event key of the current tab. onResume reuses it to ask OperationManager for a layer
     * matching the visible page.
     */
    private String currentPageName = "HOME";
    private UserJourneyFloatBar userJourneyFloatBar;
    /**
     * Set by changeDarkTheme and cleared by applyDarkTheme, so a configuration change repaints the
     * screen only after an explicit theme switch.
     */
    private boolean darkThemeChanged;
    /**
     * Elapsed-realtime timestamp of the last back press that showed the exit toast; 0 until the
     * first press.
     */
    private long lastBackPressTime;
    public FrameLayout mRootView;
    /**
     * Both message kinds are cleared in onDestroy, so a pending reminder or theme refresh cannot
     * run on a destroyed activity.
     */
    private final Handler messageHandler = new MainThreadHandler("MainTabActivity", new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // 1: alive reminder, 2: theme update
            if (msg.what == 1) {
                checkAliveReminder();
            } else if (msg.what == 2) {
                applyDarkTheme();
            }
            // Returning true marks every message as handled, including ones with other what
            // values.
            return true;
        }
    });

    private void initMainLayout() {
        mRootView = findViewById(R.id.layout_root_container);
        drawerLayout = findViewById(R.id.drawer_layout);
        // The drawer starts locked closed, so a swipe cannot open it. The listener below unlocks
        // it after its first open or close.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                log().d("onDrawerOpened");
                drawerOpen = true;
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                log().d("onDrawerClosed");
                drawerOpen = false;
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // Any touch that reaches the drawer layout itself closes open drawers; see onDrawerTouch.
        drawerLayout.setOnTouchListener(this::onDrawerTouch);
        settingsContainer = findViewById(R.id.id_settings);

        FrameLayout tabContainer = findViewById(R.id.tab_fragment_container);
        bottomTabContainer = findViewById(R.id.tab_bottom_container);
        // The controller owns the fragment container and the bottom buttons. Fragments are made
        // lazily by each TabItem's factory.
        tabPager = new TabController(getSupportFragmentManager(), tabContainer, bottomTabContainer);
        List<TabItem> tabItems = new ArrayList<>();
        tabItems.add(new TabItem(MAIN_PAGE_HOME, R.string.home, R.drawable.ic_main_tab_home, R.drawable.ic_main_tab_home_sel, new TabFragmentFactory() {
            @Override
            public MainTabFragment create() {
                return new HomeTabFragment();
            }
        }));
        tabItems.add(new TabItem(MAIN_PAGE_MARKET, R.string.tradeMarket, R.drawable.ic_main_tab_market, R.drawable.ic_main_tab_market_sel, new TabFragmentFactory() {
            @Override
            public MainTabFragment create() {
                return new MarketFragment();
            }
        }));
        tabItems.add(new TabItem(MAIN_PAGE_CONTRACT, R.string.investmentContract, R.drawable.ic_main_tab_contract, R.drawable.ic_main_tab_contract_sel, new TabFragmentFactory() {
            @Override
            public MainTabFragment create() {
                // The instance is kept so the tab listener can report a view event on it when the
                // Contract tab is selected.
                contractFragment = new ContractTradeFragment();
                return contractFragment;
            }
        }));
        tabItems.add(new TabItem(MAIN_PAGE_SPOT, R.string.marketSopt, R.drawable.ic_main_tab_spot, R.drawable.ic_main_tab_spot_sel, new TabFragmentFactory() {
            @Override
            public MainTabFragment create() {
                return new SpotTradeFragment();
            }
        }));
        tabItems.add(new TabItem(MAIN_PAGE_WALLET, R.string.walletWallet, R.drawable.ic_main_tab_wallet, R.drawable.ic_main_tab_wallet_sel, new TabFragmentFactory() {
            @Override
            public MainTabFragment create() {
                return new WalletFragment();
            }
        }));
        tabPager.setTabListener(new TabController.TabListener() {
            @Override
            public void onTabPageSelected(int index) {
                // Must run before currentTabIndex is updated, so the first argument names the tab
                // being left. For example, going from Market to Wallet logs "Markets" to "Wallet".
                Analytics2.click(getPageAnalyticsName(currentTabIndex), getPageAnalyticsName(index));
                currentTabIndex = index;
                CrashReporter.getInstance().setCustomKey("main_tab_index", index);

                // Wallet and Home send no extra view event here. Contract reports only if its
                // fragment exists, and Spot goes through a static call.
                if (index != MainTabActivity.MAIN_PAGE_WALLET) {
                    if (index == MainTabActivity.MAIN_PAGE_CONTRACT) {
                        if (contractFragment != null) {
                            contractFragment.reportEventView("contract_tab");
                        }
                    } else if (index == MainTabActivity.MAIN_PAGE_SPOT) {
                        SpotTradeFragment.reportEventView("spot_tab");
                    }
                }

                currentPageName = getPageEventKey(index);

                MainTabFragment fg = tabPager.getCurrentTabFragment();
                if (fg != null) {
                    // Moves the float bar to the newly shown fragment so the bar follows the
                    // visible tab.
                    fg.setupUserJourneyBar(userJourneyFloatBar);
                }
                OperationManager.getInstance().tryShowLayer(MainTabActivity.this, currentPageName);
            }

            @Override
            public void onTabButtonClick(int index) {
            }
        });
        tabPager.setup(tabItems);
        // Opens on Home. dispatchIntent may switch the tab right after this when the launch intent
        // carries a page index.
        tabPager.reset(MAIN_PAGE_HOME, false);
    }

    /**
     * Maps a tab index to the analytics page name; any index outside the five tabs reports as
     * "home_page".
     */
    private String getPageAnalyticsName(int i) {
        if (i == MAIN_PAGE_HOME) {
            return "home_page";
        } else if (i == MAIN_PAGE_MARKET) {
            return "Markets";
        } else if (i == MAIN_PAGE_CONTRACT) {
            return "Futures";
        } else if (i == MAIN_PAGE_WALLET) {
            return "Wallet";
        } else if (i == MAIN_PAGE_SPOT){
            return "Spot";
        } else {
            return "home_page";
        }
    }

    /**
     * Maps a tab index to the key used for operation layers; unlike the analytics names, an
     * unknown index gives "unknown".
     */
    private String getPageEventKey(int i) {
        if (i == MAIN_PAGE_HOME) {
            return "HOME";
        } else if (i == MAIN_PAGE_MARKET) {
            return "MARKET";
        } else if (i == MAIN_PAGE_CONTRACT) {
            return "CONTRACT";
        } else if (i == MAIN_PAGE_WALLET) {
            return "WALLET";
        } else if (i == MAIN_PAGE_SPOT){
            return "SPOT";
        } else {
            return "unknown";
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing instance, which then gets the intent in
     * onNewIntent instead of being recreated.
     */
    public static void start(Context context) {
        final Intent intent = new Intent(context, MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * NEW_TASK with CLEAR_TASK clears the whole task and starts a fresh instance; the language
     * observer in onCreate uses this to rebuild the screen.
     */
    public static void startNew(Context context) {
        final Intent intent = new Intent(context, MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void start(Context context, int index) {
        final Intent intent = new Intent(context, MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Read by applyIntentPage; a value outside 0–4 is ignored and the current tab stays.
        intent.putExtra("pageIndex", index);
        context.startActivity(intent);
    }

    public static void startOnRegisterWelcome(Context context) {
        final Intent intent = new Intent(context, MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // This extra is read only in onCreate. onNewIntent does not look at it, so it acts only
        // when a new instance is created.
        intent.putExtra("register_welcome", true);
        context.startActivity(intent);
    }

    /**
     * Builds a launch intent from an external VIEW intent and an optional custom-scheme URI;
     * either part may be absent.
     */
    public static void startWithLink(Context context, Intent intent, Uri deepLinkUri) {
        if (debugEnabled) {
            SelnenorLog.forTag(TAG).d("startWithLink, intent=%s, extras=%s", intent, intent != null ? intent.getExtras() : null);
        }
        Intent startIntent = new Intent(context, MainTabActivity.class);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (intent != null && Objects.equals(intent.getAction(), Intent.ACTION_VIEW) && intent.getData() != null) {
            startIntent.setAction(Intent.ACTION_VIEW);
            startIntent.setData(intent.getData());
            // This flag makes onNewIntent replace the activity's stored intent with the link
            // intent.
            startIntent.putExtra("jump_with_link", true);
        }
        if (deepLinkUri != null) {
            // handleIntentLink routes by this flag. When it is set, deeplink_uri is used instead
            // of the intent's data URI.
            startIntent.putExtra("is_deeplink", true);
            startIntent.putExtra("deeplink_uri", deepLinkUri.toString());
        }
        context.startActivity(startIntent);
    }

    public static void jumpOnTab(Context context, int index) {
        MainTabActivity.jumpOnTab(context, index, null);
    }

    /**
     * Switches tabs only when the caller's context is this activity and it is still alive; any
     * other context is ignored silently.
     */
    public static void jumpOnTab(Context context, int index, Intent intent) {
        if (context instanceof MainTabActivity) {
            MainTabActivity activity = (MainTabActivity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.selectTabAt(index, intent);
            }
        }
    }

    private void selectTabAt(int index, Intent intent) {
        // Rejects indices outside 0..4. For example, 7 or -1 leaves the current tab unchanged.
        if (index > MAIN_PAGE_WALLET || index < 0) return;
        tabPager.selectTab(index, intent, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Instrumentation begin/end calls bracket the creation work for timing; the same pattern
        // wraps onResume, onRestart and onStart.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        if (debugEnabled) {
            log().d("onCreate, restore=%s", savedInstanceState != null);
        }

        // Starts the welcome screen before this activity's own layout is set, when the launch
        // intent asked for it.
        if (getIntent().getBooleanExtra("register_welcome", false)) {
            RegisterWelcomeActivity.Companion.start(mContext);
        }

        setContentView(R.layout.activity_main_tab);
        // Layout and tab controller must exist before dispatchIntent, because selecting a tab uses
        // tabPager.
        initMainLayout();
        dispatchIntent(getIntent());
        SocketManager.getInstance().start(ApiUrls.getWSUrl());

        // The registration is undone in onDestroy; the subscriber methods below receive events
        // from this point on.
        EventBus.getDefault().register(this);
        if (networkStateReceiver == null) {
            networkStateReceiver = new NetWorkStateReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Listens for connectivity broadcasts for the lifetime of the activity; onDestroy
        // unregisters the same receiver.
        registerReceiver(networkStateReceiver, intentFilter);
        MainStartupHelper.initConfig(this);
        monitor = BiometricAuthManager.getInstance().createMonitor(this);

        // When handleBackPressed declines, the callback disables itself so the dispatcher falls
        // through to default back handling, then re-enables so later presses come back here.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!handleBackPressed()) {
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        Analytics2.event("main_act");
        // Each new user-journey value rebuilds or removes the float bar through
        // updateUserJourneyBar.
        UserJourneyManager.getUserJourneyData().observeAcceptInverse(this, this::updateUserJourneyBar);
        PrivacyLanguageManager.INSTANCE.getLanguageState().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String languageKey) {
                // When the language state changes and a rebuild is needed, the whole task is
                // restarted through startNew.
                if (PrivacyLanguageManager.INSTANCE.checkNeedChangeActivity(MainTabActivity.this)) {
                    startNew(MainTabActivity.this);
                }
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Returns true when it consumed the press. The order is operation layer, then open drawer,
     * then double-press-to-exit.
     */
    private boolean handleBackPressed() {
        if (OperationManager.getInstance().onBackPress(this)) {
            return true;
        }
        if (drawerOpen) {
            closeLeftDrawer(true);
            return true;
        }
        // A second press within 1500 ms lets the default back run. For example, presses at 10,000
        // and 11,200 ms differ by 1,200, so the default runs; at 12,000 the gap is 2,000, so the
        // toast shows again and the timestamp resets.
        if (SystemClock.elapsedRealtime() - lastBackPressTime < 1500) {
            return false;
        }
        lastBackPressTime = SystemClock.elapsedRealtime();
        Toast2.success(getResources().getString(R.string.sharePresstheback));
        return true;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Pairs with the registerReceiver in onCreate; onDestroy follows only a completed
        // onCreate.
        unregisterReceiver(networkStateReceiver);
        if (monitor != null) monitor.destroy();
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The stored intent is replaced only for link launches, so later getIntent calls see the
        // link and not the original launch.
        if (intent.getBooleanExtra("jump_with_link", false)) {
            setIntent(intent);
        }
        dispatchIntent(intent);
    }

    /**
     * The tab switch happens at once, but link handling may be postponed until the contract
     * product config has had time to load.
     */
    private void dispatchIntent(Intent intent) {
        if (debugEnabled) {
            log().d("handlerIntent: %s", intent);
        }

        applyIntentPage(intent);

        long handledDelay;
        // wait for the product config before handling links
        if (ConfigManager.getInstance().getContractProductBySymbol("BTCUSDT") == null) {
            handledDelay = 3000;
        } else {
            handledDelay = -1;
        }
        if (handledDelay <= 0) {
            handleIntentLink(intent);
        } else {
            // The delayed task may fire after the activity has finished; handleIntentLink checks
            // for that first.
            TaskExecutor.postToMainThread(() -> handleDelayedIntent(intent), handledDelay);
        }
    }

    private void handleDelayedIntent(Intent intent) {
        handleIntentLink(intent);
    }

    private void applyIntentPage(Intent intent) {
        // A null intent or a missing extra both land on Home.
        int pageIndex = intent != null ? intent.getIntExtra("pageIndex", MAIN_PAGE_HOME) : MAIN_PAGE_HOME;
        selectTabAt(pageIndex, intent);
        // Closes without animation so the chosen tab is shown directly.
        if (drawerOpen) {
            closeLeftDrawer(false);
        }
    }

    private void handleIntentLink(Intent intent) {
        if (isDestroyed() || isFinishing() || intent == null) {
            return;
        }
        // A handled push click takes priority; deep links in the same intent are then skipped.
        if (!PushMessageHandler.getInstance().handlePushClick(MainTabActivity.this)) {
            boolean fromCustomScheme = intent.getBooleanExtra("is_deeplink", false);
            if (fromCustomScheme) {
                String dlinkUrl = intent.getStringExtra("deeplink_uri");
                if (!TextUtils.isEmpty(dlinkUrl)) {
                    LinkRouter.jumpInnerPage(this, dlinkUrl);
                }
            } else {
                // Plain intents are routed only when their data string is a recognized scheme URI.
                if (LinkRouter.isSchemeUri(intent.getDataString())) {
                    LinkRouter.jumpInnerPage(this, intent.getDataString());
                }
            }
        }
        // Runs whether or not a link was routed; a missing extra passes null on to the tracker.
        String alertType = intent.getStringExtra("source_alert_type");
        PriceAlertTracker.getInstance().handleAppSource(alertType, intent);
    }


    /**
     * Closes drawers on the first touch-down and returns false so the touch still goes on to the
     * views.
     */
    private boolean onDrawerTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            drawerLayout.closeDrawers();
        }
        return false;
    }

    public void showSettingFragment() {
        Analytics2.click("home_page", "User_Center");
        // The fragment is created once and reused on later opens; it is replaced into the
        // container each time.
        if (settingsFragment == null) {
            settingsFragment = new SettingsFragment();
        }
        settingsFragment.onDrawerOpen();
        // -1 makes the drawer as wide as the screen; see setSettingsWidth.
        setSettingsWidth(-1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.replace(R.id.id_settings, settingsFragment);
        transaction.commit();
        openLeftDrawer();
    }

    public void showSlideMarket(final String symbol, boolean isSpot, boolean isMargin, final SymbolChooseListener listener) {
        // Opens a new selector only when none is showing, so repeated taps do not stack dialogs.
        if (symbolSelectorDialog == null || !symbolSelectorDialog.isShowing()) {
            symbolSelectorDialog = MarketSymbolSelectorDialog.Companion.show(
                    this, symbol, isSpot, isMargin, choosedSymbol -> {
                        // Drops the reference before notifying, so the next call opens a fresh
                        // dialog; the callback's return value is null.
                        symbolSelectorDialog = null;
                        listener.onSymbolChoose(choosedSymbol);
                        return null;
                    }
            );
            // The exposure event is sent only for the spot selector.
            if (isSpot) {
                Map<String, String> properties = new HashMap<>();
                properties.put("$screen_name", "spot_trade");
                properties.put("$element_content", "coin_selector_panel");
                properties.put("trigger_action", "用户点击唤起");
                properties.put("device_type", "Android");
                Analytics2.eventByMap("app_exposure", properties);
            }
        }
    }

    public void changeDarkTheme(boolean isDark) {
        // Only sets the flag and switches the theme. The repaint happens in applyDarkTheme, which
        // the debounced configuration-change message runs.
        darkThemeChanged = true;
        if (isDark) {
            ThemeManager.getInstance().switchToDark();
        } else {
            ThemeManager.getInstance().switchToLight();
        }
    }

    /**
     * Observer for user-journey data. After a deposit the bar is removed for good; otherwise it is
     * created or updated and attached to the current tab.
     */
    private void updateUserJourneyBar(UserJourneyWrapper userJourney) {
        if (userJourney.hasDeposited()) {
            if (userJourneyFloatBar != null) {
                userJourneyFloatBar.setVisibility(View.GONE);
                mRootView.removeView(userJourneyFloatBar);
                userJourneyFloatBar = null;
            }
            return;
        }

        MainTabFragment fg = tabPager.getCurrentTabFragment();
        if (userJourneyFloatBar == null) {
            // createFloatBar may return null, in which case no bar is shown and the fragment
            // receives null.
            userJourneyFloatBar = UserJourneyManager.createFloatBar(mRootView, userJourney);
            if (userJourneyFloatBar != null) {
                userJourneyFloatBar.setData(userJourney);
            }
        } else {
            userJourneyFloatBar.setData(userJourney);
        }
        if (fg != null) {
            fg.setupUserJourneyBar(userJourneyFloatBar);
        } else if (userJourneyFloatBar != null) {
            userJourneyFloatBar.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UiEvent uiEvent) {
        // A favourite-symbol change goes to every added tab fragment, visible or not; any other
        // event goes only to the current fragment, and only while it is visible.
        if (uiEvent.msg.equals("_ui_event_favor_symbol_changed")) {
            for (MainTabFragment it : tabPager.getAddedFragments()) {
                it.receiveMsgAndRefresh(uiEvent);
            }
        } else {
            MainTabFragment fragment = tabPager.getCurrentTabFragment();
            if (fragment != null) {
                if (fragment.isVisible()) {
                    fragment.receiveMsgAndRefresh(uiEvent);
                }
            }
        }
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings settings) {
        super.onWindowSettingsCreate(settings);
        settings.setLayoutStatusBar()
                .setStatusBarTransparent()
                .setNavigationColor(ContextCompat.getColor(this, R.color.navigation_background_color));
    }

    public void openLeftDrawer() {
        drawerLayout.openDrawer(settingsContainer);
    }

    public void closeLeftDrawer(boolean slide) {
        drawerLayout.closeDrawer(settingsContainer, slide);
    }

    private void setSettingsWidth(int width) {
        if (width < 1) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            settingsContainer.getLayoutParams().width = metrics.widthPixels;
        } else {
            settingsContainer.getLayoutParams().width = width;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketConnectStatusChange(ConnectionEvent connectEvent) {
        // Re-posts the socket state as a network event for other subscribers. On connect it also
        // refreshes user info and currency listening, and dismisses the loading dialog that
        // onResume shows after leaving mock trading.
        if (connectEvent.isConnect) {
            EventBus.getDefault().post(new NetworkConnectEvent(true));
            UserManager.getInstance().requestUpdateUserInfo();
            CurrencyManager.getInstance().startListenCurrency();
            cancelLoadingDialog();
        } else {
            EventBus.getDefault().post(new NetworkConnectEvent(false));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubAccountChange(SubAccountChangeEvent event) {
        // Switching sub-accounts returns the UI to Home and refetches both gray configs for the
        // new account.
        tabPager.reset(MAIN_PAGE_HOME, false);
        TradeGrayConfig.requestGrayConfig();
        AccountGrayConfig.requestGrayConfig();
    }

    /**
     * Without a thread mode, this and onAppForeground run on whichever thread posts the event.
     */
    @Subscribe
    public void onAppBackground(AppBackgroundEvent event) {
        // The socket stays in foreground mode while the market float window is showing.
        if (!MarketZalmeNo.isMarketFloatShow) {
            SocketManager.getInstance().onAppBackground();
        }
    }

    @Subscribe
    public void onAppForeground(AppForegroundEvent event) {
        OperationManager.getInstance().requestDialogList();
        SocketManager.getInstance().onAppForeground();
        FiatNoticeManager.INSTANCE.onAppForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        // Leaving mock trading happens before super.onResume. The socket is disconnected and
        // caches cleared before it restarts, so no mock data survives; the loading dialog stays up
        // until a connect event arrives.
        if (TradeConfig.isInMockTrading()) {
            // exit mock trading if app in resume.
            TradeConfig.setIsInMockTrading(false);

            SocketManager.getInstance().disconnect();
            FundsManager.getInstance().clearAllCache();
            MarketManager.getInstance().clearCache();
            SocketManager.getInstance().start(ApiUrls.getWSUrl());
            showLoadingDialog();
        }

        super.onResume();
        UserJourneyManager.refreshTask();
        WebManager.getInstance().refreshToken(false);
        // Each resume re-checks the reminder, which covers the case where the delayed message
        // fired while the activity was not resumed.
        checkAliveReminder();
        OperationManager.getInstance().tryShowLayer(MainTabActivity.this, currentPageName);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private static String TAG = "MainTabActivity";

    /**
     * Shows the rating guide once the app has run for an hour since launch, otherwise schedules
     * itself for the remaining time. For example, 20 minutes after launch it posts message 1 to
     * arrive in 2,400,000 ms.
     */
    private void checkAliveReminder() {
        if (!RatingGuide.isEnable()) return;
        long increase = System.currentTimeMillis() - AppState.getInstance().getLaunchTime();
        long showDelay = TimeUnit.HOURS.toMillis(1);
        if (increase >= showDelay) {
            // When the hour has passed but the activity is not resumed, nothing is shown and
            // nothing is rescheduled; the next onResume tries again.
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                RatingGuide.showOnAlive(this);
            }
        } else {
            // Removing first keeps at most one pending reminder message.
            messageHandler.removeMessages(1);
            messageHandler.sendEmptyMessageDelayed(1, showDelay - increase);
        }
    }

    private void applyDarkTheme() {
        // Does nothing unless changeDarkTheme was called, so ordinary configuration changes such
        // as rotation repaint nothing.
        if (darkThemeChanged) {
            getRootView().setBackgroundColor(getResources().getColor(R.color.background_level0));
            mRootView.findViewById(R.id.tab_bottom_divider).setBackgroundColor(getResources().getColor(R.color.dividingLine));
            mRootView.setBackgroundColor(getResources().getColor(R.color.background_level0));
            bottomTabContainer.setBackgroundColor(getResources().getColor(R.color.background_level0));
            getWindowSettings()
                    .setStatusBarColor(getResources().getColor(R.color.background_level0))
                    .setNavigationColor(getResources().getColor(R.color.navigation_background_color))
                    .setStatusBarLight(!ThemeManager.getInstance().isDark())
                    .setNavigationLight(!ThemeManager.getInstance().isDark())
                    .apply();

            // Rebuilds the tabs on Home, here with true as the second argument, unlike the false
            // used elsewhere.
            tabPager.reset(MAIN_PAGE_HOME, true);
            if (settingsFragment != null) {
                settingsFragment.onDarkThemeChange();
            }
            // Cleared before the float bar is re-posted, so a later configuration change does not
            // repaint again.
            darkThemeChanged = false;
            if (userJourneyFloatBar != null) {
                userJourneyFloatBar.setVisibility(View.GONE);
                mRootView.removeView(userJourneyFloatBar);
                userJourneyFloatBar = null;
                // A null current value is replaced with an empty wrapper so the observer still
                // fires and recreates the bar.
                UserJourneyWrapper t = UserJourneyManager.getUserJourneyData().getValue();
                if (t == null) {
                    t = new UserJourneyWrapper();
                }
                // re-post so the float bar is rebuilt with the new theme
                UserJourneyManager.getUserJourneyData().postValue(t);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Debounces theme work. Several configuration changes within 50 ms collapse into one
        // applyDarkTheme call.
        messageHandler.removeMessages(2);
        messageHandler.sendEmptyMessageDelayed(2, 50);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The security guide is offered each time the window gains focus.
        if (hasFocus) {
            SecurityManager.INSTANCE.showEnableSecurityGuide(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch and key events are passed to the instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Unlike the other lifecycle hooks, stop is reported with one call before super.onStop.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
