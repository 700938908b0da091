/*
 * Runs the wallet screen shown as a bottom-tab fragment. onCreateView builds the account tabs,
 * some of them gated by feature flags or account kind, binds them to a ViewPager and tab strip,
 * and selects the tab that selectAccountPage or setParamIntent recorded. Callers that arrive
 * before the view exists leave accountType and pendingSubIndex behind, and onCreateView applies
 * them once. A KYC task card follows the user journey card, fragment visibility and a per-day
 * dismissal kept in preferences. The user journey float bar follows the scroll view of the
 * selected tab, and startAccount builds the intent whose extras setParamIntent reads.
 */
package app.wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.account.service.LendingHelper;
import app.account.service.SpotMarginHelper;
import app.config.TradeConfig;
import app.config.WelcomeBonusManager;
import app.event.UiEvent;
import app.startup.WalletEventViewModel;
import app.util.KeyboardUtils;
import app.util.TimeUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.log.Logger3;
import com.selnenor.android.runtime.sp.PrefStore;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.trade.fiat.FiatTradeManager;
import com.selnenor.app.manager.trade.ConvertConfigCache;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.finance.model.FinanceDataManager;
import com.selnenor.app.ui.kyc.KycHelper;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.main.tabwallet.tab.BaseWalletTab;
import com.selnenor.app.ui.main.tabwallet.tab.ContractWalletTab;
import com.selnenor.app.ui.main.tabwallet.tab.ContractWalletTab2;
import com.selnenor.app.ui.main.tabwallet.tab.FiatWalletTab;
import com.selnenor.app.ui.main.tabwallet.tab.InvestmentEarnPage;
import com.selnenor.app.ui.main.tabwallet.tab.LendingWalletTab;
import com.selnenor.app.ui.main.tabwallet.tab.OverviewWalletTab;
import com.selnenor.app.ui.main.tabwallet.tab.SpotMarginWalletTab;
import com.selnenor.app.ui.main.tabwallet.tab.SpotWalletTab;
import com.selnenor.app.ui.main.userjourney.UserJourneyFloatBar;
import com.selnenor.app.ui.main.userjourney.UserJourneyManager;
import com.selnenor.app.ui.main.userjourney.UserJourneyWrapper;
import com.selnenor.app.ui.main.widget.MainTabFragment;
import com.selnenor.app.ui.web.WebViewActivity;

import earn2.AppUrls;

import decoration.DebouncedClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 钱包首页：放在底部 tab 中
 */
public class WalletFragment extends MainTabFragment {

    /**
     * Holds BaseWalletTab pages in display order, and the position of each page is its pager
     * index; onCreateView rebuilds the list.
     */
    public List tabs = new ArrayList<>();
    /**
     * Stays null until the end of onCreateView, and every method that reads it first checks for
     * null to see whether the view exists.
     */
    public ViewPager viewPager;
    public View kycTaskView;
    public WalletEventViewModel earnViewModel;

    /**
     * Names the tab to select when the view is next created; selectAccountPage writes it only
     * while the pager does not exist yet.
     */
    public AccountType accountType = AccountType.Overview;
    /**
     * A value of -1 means no sub-page was requested; any value from 0 up is passed to
     * InvestmentEarnPage.changeIndex if that page is the one first selected.
     */
    public int pendingSubIndex = -1;

    @Override
    public String getSubPageName() {
        // Falls back to the overview name when no pager exists yet or the current index is past
        // the end of the list.
        if (viewPager != null && tabs != null && tabs.size() > viewPager.getCurrentItem()) {
            int idx = viewPager.getCurrentItem();
            BaseWalletTab tab = (BaseWalletTab) tabs.get(idx);
            // Checks the tabs in a fixed order and returns the first match, so a tab that is an
            // instance of more than one of these classes gets the earlier name.
            if (tab instanceof OverviewWalletTab) {
                return "wallet_overview";
            } else if (tab instanceof SpotWalletTab) {
                return "wallet_spot";
            } else if (tab instanceof ContractWalletTab) {
                return "wallet_futures";
            } else if (tab instanceof ContractWalletTab2) {
                return "wallet_pilot";
            } else if (tab instanceof SpotMarginWalletTab) {
                return "wallet_margin";
            } else if (tab instanceof LendingWalletTab) {
                return "wallet_lending";
            } else if (tab instanceof FiatWalletTab) {
                return "wallet_fiat";
            } else if (tab instanceof InvestmentEarnPage) {
                return "wallet_earn";
            } else {
                return null;
            }
        } else {
            return "wallet_overview";
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tab_fragment_wallet_new;
    }

    @Override
    public void onCreateView(View mRootView) {

        Context context = getContext();
        // Overview is always added first, so pager index 0 is always the overview tab, and
        // tryShowUserJourneyBar relies on this.
        tabs = new ArrayList<>();
        tabs.add(new OverviewWalletTab(context, this));
        tabs.add(new SpotWalletTab(context, this));
        tabs.add(new ContractWalletTab(context, this));
        if (!TradeConfig.isNewPilotMode) {
            tabs.add(new ContractWalletTab2(context, this));
        }
        if (LendingHelper.INSTANCE.isFeatureSupport()) {
            tabs.add(new LendingWalletTab(context, this));
        }
        if (SpotMarginHelper.INSTANCE.isFeatureSupport()) {
            tabs.add(new SpotMarginWalletTab(context, this));
        }
        // The fiat tab appears only for the main account, so sub-accounts get one fewer page and
        // later indices shift.
        if (FiatTradeManager.getInstance().isFeatureEnable() && UserManager.getInstance().getUserInfo().isMainAccount()) {
            tabs.add(new FiatWalletTab(context, this));
        }
        tabs.add(new InvestmentEarnPage(context, this));

        SlidingScaleTabLayout tabLayout = findViewById(R.id.account_tab_layout);
        ViewPager viewPager = findViewById(R.id.account_view_pager);
        viewPager.setAdapter(new SimplePageAdapter(tabs));
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Because the loop marks only the page at the chosen position as user-visible, at
                // most one tab is visible at a time.
                KeyboardUtils.hideInputKeyboard(getActivity());
                for (int i = 0; i < tabs.size(); i++) {
                    ((BaseWalletTab) tabs.get(i)).updatePageUserVisible(i == position);
                }
                if (position < tabs.size()) {
                    View scrollView = ((BaseWalletTab) tabs.get(position)).getMainScrollView();
                    if (mUserJourneyBar != null) {
                        Logger3.tLog("UserJourney", "onPageSelected: " + position + ", scroll=" + scrollView);
                        // Short-circuit order matters: when the tab has no scroll view,
                        // tryShowUserJourneyBar is never called and the bar is hidden and detached
                        // at once.
                        if (scrollView == null || !tryShowUserJourneyBar(mUserJourneyBar)) {
                            mUserJourneyBar.setVisibility(View.GONE);
                            mUserJourneyBar.registerScrollableView(null, null);
                        } else {
                            mUserJourneyBar.registerScrollableView(scrollView, getSubPageName());
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Applies a selection stored earlier by selectAccountPage; an unknown type falls back to
        // index 0, the overview tab.
        int index = indexOfAccountType(accountType);
        viewPager.setCurrentItem(index);
        for (int i = 0; i < tabs.size(); i++) {
            BaseWalletTab page = (BaseWalletTab) tabs.get(i);
            page.updatePageUserVisible(i == index);
            // The pending sub-page takes effect only when the earn page is the tab being selected
            // here.
            if (pendingSubIndex >= 0 && i == index && page instanceof InvestmentEarnPage) {
                ((InvestmentEarnPage) page).changeIndex(pendingSubIndex);
            }
        }
        // The field is set last, so until this point the methods that check it still treat the
        // view as not built.
        this.viewPager = viewPager;

        /**
         * 初始化KYC任务数据和显示逻辑
         */
        kycTaskView = findViewById(R.id.layoutKycTask);
        kycTaskView.setOnClickListener(
                new DebouncedClickListener() {
                    @Override
                    public void doClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // During the welcome reward period the card opens the reward task web
                        // page; outside it, the card starts the KYC flow.
                        if (WelcomeBonusManager.INSTANCE.isInRewardTime()) {
                            WebViewActivity.start(context, "", AppUrls.getRewardTaskUrl());
                        } else {
                            KycHelper.INSTANCE.gotoKyc(WalletFragment.this.getContext());
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }
        );
        kycTaskView.findViewById(R.id.ivCloseKycTask).setOnClickListener(
                new DebouncedClickListener() {
                    @Override
                    public void doClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        dismissKycTaskForToday();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }
        );
        // Uses the view lifecycle so the observer is removed with the view. Each change re-runs
        // the KYC card check, because the two cards are never shown together.
        UserJourneyManager.isWalletUserJourneyCardShowing()
                .observe(getViewLifecycleOwner(), this::onJourneyCardShowingChanged);
        updateKycTaskVisibility();
        // Runs on every view creation, after the pager and cards are set up.
        loadWalletData();
    }

    public final void onJourneyCardShowingChanged(Boolean showing) {
        updateKycTaskVisibility();
    }

    @Override
    public void receiveMsgAndRefresh(UiEvent uiEvent) {

    }

    @Override
    public void onUserVisibleChanged(boolean isVisibleToUser) {
        // Passes fragment visibility only to the current tab; the other tabs keep the state
        // onPageSelected gave them.
        if (viewPager != null) {
            ((BaseWalletTab) tabs.get(viewPager.getCurrentItem())).updatePageUserVisible(isVisibleToUser);
        }
        updateKycTaskVisibility();
    }

    // 选中给定的账户Tab
    public void selectAccountPage(AccountType accountType, int subChildIndex) {
        // With no view yet, the request is stored for onCreateView. A null type is also stored,
        // and indexOfAccountType later resolves it to index 0.
        if (viewPager == null || accountType == null) {
            this.accountType = accountType;
            this.pendingSubIndex = subChildIndex;
        } else {
            // Scans every tab, so if more than one tab reports the same type the last one wins;
            // with no match the pager goes to index 0. For example, with tabs Overview, Spot,
            // Contract, Lending, Earn and type Earn, the index is 4.
            int index = 0;
            for (int i = 0; i < tabs.size(); i++) {
                BaseWalletTab tab = (BaseWalletTab) tabs.get(i);
                if (tab.getAccountType() == accountType) {
                    index = i;
                    if (subChildIndex >= 0 && tab instanceof InvestmentEarnPage) {
                        ((InvestmentEarnPage) tab).changeIndex(subChildIndex);
                    }
                }
            }
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void setParamIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        int childIndex;
        int subChildIndex;
        AccountType accountType;
        // A named account type takes precedence; an unknown name falls back to Overview. Without
        // it, the numeric child_index is mapped through AccountType.fromIndex and defaults to 0.
        if (intent.hasExtra("wallet_account_type")) {
            String accountTypeStr = intent.getStringExtra("wallet_account_type");
            // A value of -1 means no sub-page is requested, and selectAccountPage ignores any
            // value below 0.
            subChildIndex = intent.getIntExtra("sub_child_index", -1);
            accountType = AccountType.fromName(accountTypeStr, AccountType.Overview);
        } else {
            childIndex = intent.getIntExtra("child_index", 0);
            subChildIndex = intent.getIntExtra("sub_child_index", -1);
            accountType = AccountType.fromIndex(childIndex);
        }
        selectAccountPage(accountType, subChildIndex);
    }

    private void loadWalletData() {
        ConvertConfigCache.INSTANCE.loadData();
        FinanceDataManager.INSTANCE.refreshAllData(false);
    }

    /*************************KYC任务相关代码逻辑*****************************/

    private void updateKycTaskVisibility() {
        // The reward text is refreshed only when the card becomes visible, so a hidden card keeps
        // its previous text.
        if (shouldShowKycTask()) {
            kycTaskView.setVisibility(View.VISIBLE);
            updateKycRewardText();
        } else {
            kycTaskView.setVisibility(View.GONE);
        }
    }

    public final boolean shouldShowKycTask() {
        // Three conditions hide the card: the feature is disabled, the journey card is showing, or
        // the user closed it today.
        if (!WelcomeBonusManager.INSTANCE.isKycTaskEnable()) {
            return false;
        }
        // 当前有其它关键第任务时，不进行展示
        Boolean userJourneyHasTask = UserJourneyManager.isWalletUserJourneyCardShowing().getValue();
        // A LiveData that has not yet been given a value returns null here, and that counts as no
        // journey card.
        if (userJourneyHasTask != null && userJourneyHasTask) {
            return false;
        }
        // The close flag is kept per user ID as a yyyy-MM-dd string. After a close, the saved
        // string equals today's and the card stays hidden, and the next day the strings differ and
        // it shows again.
        String curDateStr = TimeUtils.timeStr(System.currentTimeMillis(), "yyyy-MM-dd");
        String key = "wallet_kyc_task_close_" + UserManager.getInstance().getUserInfo().userId;
        PrefStore pf = PreferenceCache.get("selnenor_app_settings");
        String closeDate = pf.getString(key,"");
            return !TextUtils.equals(closeDate, curDateStr);
    }

    public final void updateKycRewardText() {
            WelcomeBonusManager bonusManager = WelcomeBonusManager.INSTANCE;
            String text;
        // In reward time the text includes the welcome bonus amount followed by " >"; otherwise it
        // uses a fixed string.
        if (bonusManager.isInRewardTime()) {
                text = requireContext().getString(R.string.kyc_complete_kyc_reward_tip1, bonusManager.getWelcomeBonusLogin()) + " >";
            } else {
                text = requireContext().getString(R.string.kyc_complete_kyc_reward_tip3);
            }
        TextView tvReward = kycTaskView.findViewById(R.id.tvKycRewardInfo);
            tvReward.setText(text);
    }

    public final void dismissKycTaskForToday() {
        // Writes the same date format and per-user key that shouldShowKycTask reads, then re-runs
        // the check to hide the card at once.
        String dateStr = TimeUtils.timeStr(System.currentTimeMillis(), "yyyy-MM-dd");
        String key = "wallet_kyc_task_close_" + UserManager.getInstance().getUserInfo().userId;
        PrefStore pf = PreferenceCache.get("selnenor_app_settings");
        pf.saveString(key, dateStr);
        updateKycTaskVisibility();
    }

    @Override
    public View getCurrentMainScrollView() {
        // Uses the same bounds check as getSubPageName and falls back to the parent's view when no
        // pager exists.
        if (viewPager != null && tabs != null && tabs.size() > viewPager.getCurrentItem()) {
            return ((BaseWalletTab) tabs.get(viewPager.getCurrentItem())).getMainScrollView();
        } else {
            return super.getCurrentMainScrollView();
        }
    }

    @Override
    public boolean tryShowUserJourneyBar(UserJourneyFloatBar bar) {
        // Binds the activity-scoped view model lazily, on the first call made while the journey
        // bar exists.
        bindWalletViewModel();
        UserJourneyWrapper data = UserJourneyManager.getUserJourneyData().getValue();
        if (data != null) {
            // Index 0 is always the overview tab, where the bar shows until KYC is verified. On
            // any other tab it shows until the user has deposited.
            if (tabs != null && viewPager != null && !tabs.isEmpty() && viewPager.getCurrentItem() != 0) {
                if (!data.hasDeposited()) {
                    bar.setVisibility(View.VISIBLE);
                } else {
                    bar.setVisibility(View.GONE);
                }
            } else {
                if (!data.hasKycVerified()) {
                    bar.setVisibility(View.VISIBLE);
                } else {
                    bar.setVisibility(View.GONE);
                }
            }
        } else {
            // With no journey data loaded, the bar is hidden.
            bar.setVisibility(View.GONE);
        }
        Logger3.tLog("UserJourney", "tryShowUserJourneyBar: " + bar.getVisibility() + ",data=" + data);
        // onPageSelected uses this result to decide whether to attach the bar to the tab's scroll
        // view.
        return bar.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the first tab with the given type, or 0 for the overview tab when none matches, as
     * happens for a feature-gated tab that was not added.
     */
    public final int indexOfAccountType(AccountType type) {
        for (int i = 0; i < tabs.size(); i++) {
            if (((BaseWalletTab) tabs.get(i)).getAccountType() == type) {
                return i;
            }
        }
        return 0;
    }

    public final void bindWalletViewModel() {
        // Returns early so the observer is registered once. It also waits until a journey bar
        // exists, since the observer only updates that bar.
        if (earnViewModel != null || mUserJourneyBar == null) {
            return;
        }
        if (!(getContext() instanceof BaseActivity)) {
            return;
        }
        BaseActivity activity = (BaseActivity) getContext();
        // The view model is scoped to the activity, so the earn page and this fragment share one
        // instance, and the observer follows the activity's lifecycle.
        earnViewModel = new ViewModelProvider(activity).get(WalletEventViewModel.class);
        earnViewModel.getSubPageChangeEventWalletEarnToFragmentWallet().observe(activity, this::onSubPageChanged);
    }

    public final void onSubPageChanged(WeakReference<View> weakRefView) {
        // The referenced view may already have been collected and come back null.
        View scrollView = weakRefView.get();
        // Only a visible bar is moved to the earn page's new sub-page scroll view; a hidden bar is
        // left unattached.
        if (mUserJourneyBar != null && mUserJourneyBar.getVisibility() == View.VISIBLE) {
            mUserJourneyBar.registerScrollableView(scrollView, getSubPageName(), false);
        }
    }

    public static void startAccount(Context context, AccountType accountType) {
        startAccount(context, accountType, -1);
    }

  // 跳转到页面的时候根据参数传入的页面进行显示
  public static void startAccount(
      Context context, AccountType accountType, int subChildIndex) {
    Intent intent = new Intent(context, MainTabActivity.class);
    // CLEAR_TOP together with SINGLE_TOP reuses an existing MainTabActivity on the back stack,
    // delivering this intent to it instead of creating a new instance.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("pageIndex", 4);
    // The -1 default from the two-argument overload reaches setParamIntent as no sub-page
    // requested.
    intent.putExtra("sub_child_index", subChildIndex);
    // Passes the enum constant name, which setParamIntent turns back into a type with
    // AccountType.fromName.
    intent.putExtra("wallet_account_type", accountType.name());
    context.startActivity(intent);

  }
}
