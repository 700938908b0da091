/*
 * Shows the copier's asset summary above a pager and keeps it current. On each resume the screen
 * fetches the copier record over HTTP, stores it on the shared user info, sets the upgrade tip and
 * transfer button, and then asks the view model for the copier account. When the account LiveData
 * emits, the AssetLoader polling task starts; it renders a summary built from that account value,
 * the cached copier record and the CopierAopManager totals. onCreate must run initView before
 * observeViewModel, because selecting a tab needs the adapter. onDestroy stops polling and
 * unregisters from EventBus.
 */
package com.selnenor.app.ui.leaderboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import app.report.ZalmeVikUtils;
import app.net.callback.CommonResponseCallback;
import app.config.AccountGrayConfig;
import copier.CopierAopManager;
import qr.ZalmeVikViewModel;
import app.event.SnapshotFlag;
import format.ValueFormatter;
import app.market2.MarketManager;
import app.paging.LoadState;
import app.text.NumberFormatter;
import app.url.ApiUrls;
import app.util.DecimalUtils;
import app.util.JsonUtil;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.android.runtime.task.PollingTask;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.retro.SuccessState;
import com.selnenor.app.databinding.ActivityMycopyHomeBinding;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.leaderboard.item.CopierAccountModel;
import com.selnenor.app.ui.leaderboard.item.CopierInfo;
import com.selnenor.app.ui.trade.transfer.TransferActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen with the copier's asset summary above two pages, positions and traders. The summary is
 * polled every 3000 ms and also refreshed on each SnapshotFlag, at most once per 1000 ms.
 */
@NBSInstrumented
public class MyCopyActivity extends BaseActivity {
    private ActivityMycopyHomeBinding binding;
    private ZalmeVikViewModel viewModel;
    /**
     * Both pages are plain View subclasses built once in initView and kept for the activity's
     * lifetime. onCopierAOPReceive uses traderFragment directly, so initView must have run before
     * any event arrives.
     */
    private MyCopyPositionFragment positionFragment;
    private MyCopyTraderFragment traderFragment;
    private CopyPagerAdapter pagerAdapter;
    /**
     * Created together with the activity, and set to null in onDestroy after polling has been
     * stopped.
     */
    private AssetLoader assetLoader = new AssetLoader();
    /**
     * Holds the wall-clock time of the last accepted SnapshotFlag. Because it starts at 0, the
     * first event always passes the check.
     */
    private long lastRefreshTime = 0L; // 防抖（1000ms）

    /**
     * Reads the tab extra once, from the intent the activity was created with. The value 1 opens
     * the traders page, and any other value leaves page 0 selected. The observers are tied to this
     * activity's lifecycle.
     */
    private void observeViewModel() {
        if (getIntent() != null && getIntent().getIntExtra("tab", 0) == 1) {
            binding.copyViewpager.setCurrentItem(1);
        }

        viewModel.getLoadStateLiveData().observe(this, this::handleLoadState);
        // Each emission calls startPolling, so no summary is built until getCopierAccount has
        // produced a value.
        viewModel.getAccountModelLD().observe(this, this::onAccountModelChanged);
        // After an investment is added, the account is requested again so that the net profit read
        // by the summary is current.
        viewModel.getAddInvestmentLD().observe(this, this::onAddInvestmentSuccess);
    }

    /**
     * Opens the transfer screen. The button is visible only when the copier record says an upgrade
     * is due (see fetchCopierInfo).
     */
    private void onTransferClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        TransferActivity.Companion.startZalmeVikTransfer(this);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The two page views go to the adapter as a fixed list, so paging adds and removes the same
     * instances and their state survives switching pages.
     */
    private void initView() {
        // PagerAdapter 设置 ViewPager
        List<View> pageViews = new ArrayList<>();
        positionFragment = new MyCopyPositionFragment(this);
        traderFragment = new MyCopyTraderFragment(this);
        pageViews.add(positionFragment);
        pageViews.add(traderFragment);

        pagerAdapter = new CopyPagerAdapter(pageViews);
        binding.copyViewpager.setAdapter(pagerAdapter);
        binding.myCopyTabLayout.setViewPager(binding.copyViewpager);

        binding.rlTransfer.setOnClickListener(this::onTransferClick);
    }

    // region Data & Observers

    private void handleLoadState(LoadState loadState) {
        // Every state other than Loading, including an error, hides the dialog.
        if (loadState instanceof LoadState.Loading) {
            showLoadingDialog();
        } else {
            cancelLoadingDialog();
        }
    }

    /**
     * The model passed in is not read here; fillAssetSummary reads the latest value straight from
     * the LiveData on each tick.
     */
    private void onAccountModelChanged(CopierAccountModel model) {
        assetLoader.startPolling();//开始定时回去资产信息
    }

    private void onAddInvestmentSuccess(SuccessState model) {
        viewModel.getCopierAccount();
    }

    /**
     * The placeholder '--' is shown as '$--'. Otherwise totalInvestment already carries its '$'
     * and is shown as it is, while totalPnl is parsed back to a double so setPnlText can add a
     * sign and colour. marginInUse is shown raw, so it appears as a bare '--' when no copier
     * record exists. Each render also asks the trader page to rebind, passing true.
     */
    private void renderAssetSummary(AssetSummary summary) {
        if ("--".equals(summary.totalInvestment)) {
            binding.tvTotalInvestment.setText(StringUtil.format("%s%s", "$", "--"));
        } else {
            binding.tvTotalInvestment.setText(summary.totalInvestment);
        }
        if ("--".equals(summary.totalPnl)) {
            binding.tvTotalPnl.setText(StringUtil.format("%s%s", "$", "--"));
        } else {
            setPnlText(binding.tvTotalPnl, DecimalUtils.safeDouble(summary.totalPnl));
        }
        binding.tvMarginInUse.setText(summary.marginInUse);
        if (traderFragment != null) {
            traderFragment.bindTraders(true);
        }
    }

    /**
     * The sign is chosen from the value, and the number is formatted from its absolute value, so a
     * minus is never printed twice. For example, 12.5 gives '+$' before the formatted 12.5, -12.5
     * gives '-$', and 0 gives only '$'. The text colour is then set from the same value.
     */
    private void setPnlText(TextView textView, double value) {
        String priceDynM = value > 0 ? "+" : "";
        if (value < 0) {
            priceDynM = "-";
        }
        textView.
                setText(StringUtil.format("%s%s%s", priceDynM, "$",
                        NumberFormatter.of(Math.abs(value)).comma3Style().precision(2).toPlainString()));
        ValueFormatter.INSTANCE.setPnlTextColor(textView, value, R.color.white);
    }

    /**
     * Runs on every resume. The loading dialog shown here is cancelled in both callbacks. Only a
     * successful response leads to getCopierAccount, so after a failure this call feeds no new
     * account value to the observer that starts polling.
     */
    private void fetchCopierInfo() {
        showLoadingDialog();
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-lb/user/application"), new CommonResponseCallback<CopierInfo>() {

            @Override
            public CopierInfo parseResponse(String dataStr) {
                return JsonUtil.fromJson(dataStr, CopierInfo.class);
            }

            @Override
            public void onSuccess(CopierInfo data, int code) {
                cancelLoadingDialog();

                // The record is stored on the shared user info before the UI is updated, so later
                // reads of copierInfo, including each polling tick, use it.
                UserManager.getInstance().getUserInfo().updateCopierInfo(data);
                // When an upgrade is due, the transfer button shows whatever the lbMulti switch
                // says. The tip banner shows only when lbMulti is on, and it opens by itself after
                // 2000 ms unless the key_copy_trade_show_copier_upgrade preference is true. Both
                // default to false.
                if (data.shouldUpgrade()) {
                    if (AccountGrayConfig.getValue("lbMulti", false)) {
                        binding.topTipView.setVisibility(View.VISIBLE);
                        if (!PreferenceCache.get("selnenor_copy_trader").getBoolean("key_copy_trade_show_copier_upgrade", false)) {
                            binding.topTipView.scheduleAutoShow(2000L);
                        }
                    } else {
                        // The auto-show is cancelled before hiding, so one scheduled on an earlier
                        // resume cannot bring the banner back.
                        binding.topTipView.cancelAutoShow();
                        binding.topTipView.setVisibility(View.GONE);
                    }
                    binding.rlTransfer.setVisibility(View.VISIBLE);
                } else {
                    binding.topTipView.cancelAutoShow();
                    binding.topTipView.setVisibility(View.GONE);
                    binding.rlTransfer.setVisibility(View.GONE);
                }

                // 获取账户信息
                viewModel.getCopierAccount();
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
            }
        });
    }

    /**
     * 进页面时先检查用户是否已成为 copier，如果没有则自动升级
     */
    private void checkCopierRole() {
        CopierInfo copierInfo = UserManager.getInstance().getUserInfo().copierInfo;
        String role = copierInfo == null ? null : copierInfo.role;
        // A missing copier record counts as having no role, so the POST is sent; the role Trader
        // or Copier skips it. The response is ignored and the cached record is not updated here.
        // The GET started from onResume is a separate request and may finish before or after this
        // POST.
        if (!"Trader".equals(role) && !"Copier".equals(role)) {
            HashMap<String, Object> body = new HashMap<>(1);
            body.put("role", "Copier");
            HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-lb/user/application"), body,
                new CommonResponseCallback() {

                    @Override
                    public Object parseResponse(String dataStr) {
                        return null; // null 即可
                    }

                    @Override
                    public void onSuccess(Object o, int code) {
                        // 无需处理
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        // 失败不处理
                    }
                });
        }
    }

    /**
     * SINGLE_TOP together with CLEAR_TOP reuses an existing instance in the task and removes the
     * activities above it. NEW_TASK is added only when the caller is not an Activity, since
     * Android requires it when starting an activity from such a context.
     */
    public static void start(Context context) {
        final Intent starter = new Intent(context, MyCopyActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * Uses the same flags as start(Context) and adds the tab extra. The extra is read only in
     * observeViewModel, which runs from onCreate, so it selects a page only when a new instance is
     * created.
     */
    public static void start(Context context, int tab) {
        final Intent starter = new Intent(context, MyCopyActivity.class);
        starter.putExtra("tab", tab);
        starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * Delivered on the main thread. An event closer than 1000 ms to the last accepted one is
     * dropped, and the check is strict: after an event accepted at 5000 ms, one at 6000 ms is
     * dropped and one at 6001 ms passes. An accepted event refreshes the asset summary, the copier
     * account and the trader list together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCopierAOPReceive(SnapshotFlag positionEvent) {
        if ((System.currentTimeMillis() - lastRefreshTime) > 1000L) {
            this.assetLoader.refresh(true);
            this.viewModel.getCopierAccount();
            this.traderFragment.loadMyTraders(true);
            lastRefreshTime = System.currentTimeMillis();
        }
    }

    // endregion

    // region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        binding = ActivityMycopyHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(ZalmeVikViewModel.class);
        EventBus.getDefault().register(this);
        // initView must come before observeViewModel, which may switch to page 1 and so needs the
        // adapter in place.
        initView();
        observeViewModel();
        // Runs once per creation, using whatever copier record was cached before this screen
        // opened.
        checkCopierRole();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止定时获取资产信息
        assetLoader.stopPolling();
        assetLoader = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Re-fetches the copier record on every return to the screen. On success this also
        // re-requests the account, which reaches the observer that calls startPolling.
        fetchCopierInfo();
        CopierAopManager.getInstance().refreshSubscribe();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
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
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
    // endregion

    // region ViewPager Adapter
    class CopyPagerAdapter extends PagerAdapter {
        private final List pages;

        public CopyPagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only two pages exist: position 0 is titled Positions, and every other position is
            // titled My Traders.
            return position == 0 ? getString(R.string.copy_Positions) : getString(R.string.copy_myTraders);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * The page view itself is returned as the page key, which is why isViewFromObject compares
         * by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView((View) pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) pages.get(position));
        }
    }
    // endregion

    // region Asset Loader（定时轮询资产摘要）
    private class AssetLoader extends PollingTask<AssetSummary> {

        public AssetLoader() {
            super("ZalmeVikAssetLoader", 3000L);
        }

        @Override
        public AssetSummary loadDataBackground() {
            // A new summary starts with all three fields at '--', so any field that
            // fillAssetSummary leaves unset renders as a placeholder.
            AssetSummary summary = new AssetSummary();
            fillAssetSummary(summary);
            return summary;
        }

        private void fillAssetSummary(AssetSummary summary) {
            CopierInfo copierInfo = UserManager.getInstance().getUserInfo().copierInfo;
            // With no cached copier record nothing is filled, and the whole summary stays '--'.
            if (copierInfo == null) {
                return;
            }
            // When an upgrade is due, total investment is the USDT and USDC balances, each
            // multiplied by its spot 24h index price. For example, 100 USDT at 1.0 plus 50 USDC at
            // 1.0 gives 150 before formatting, and PnL is the account's net profit alone.
            // Otherwise investment is the CopierAopManager total, and PnL adds that manager's
            // unrealized PnL to net profit. In both cases PnL stays '--' when the account model
            // has no value.
            if (copierInfo.shouldUpgrade()) {
                if (viewModel == null || viewModel.getAccountModelLD().getValue() == null) {
                    summary.totalInvestment = "--";
                    summary.totalPnl = "--";
                } else {
                    summary.totalInvestment =
                            StringUtil.format("%s%s", "$", NumberFormatter.of(ZalmeVikUtils.getAccountBalance("USDT") * MarketManager.getInstance().getSpot24HIndexPrice("USDT") + ZalmeVikUtils.getAccountBalance("USDC") * MarketManager.getInstance().getSpot24HIndexPrice("USDC")).comma3Style().precision(2).toPlainString());
                    // safeFixed is called with precision 2. renderAssetSummary parses the
                    // resulting string back with safeDouble before adding the sign.
                    summary.totalPnl = DecimalUtils.safeFixed(viewModel.getAccountModelLD().getValue().zalmeVikNetProfit.amount, 2);

                }
            } else {
                if (viewModel == null || viewModel.getAccountModelLD().getValue() == null) {
                    summary.totalPnl = "--";
                } else {
                    summary.totalPnl =
                            DecimalUtils.safeFixed(viewModel.getAccountModelLD().getValue().zalmeVikNetProfit.amount + CopierAopManager.getInstance().getAllTotalUnPnlUsdValue(), 2);
                }
                summary.totalInvestment =
                        StringUtil.format("%s%s", "$", NumberFormatter.of(CopierAopManager.getInstance().getAllTotalUsdValue()).comma3Style().precision(2).toPlainString());
            }

            // Margin in use is filled in both branches whenever a copier record exists.
            summary.marginInUse = StringUtil.format("%s%s", "$", NumberFormatter.of(CopierAopManager.getInstance().getAllTotalUsedUsdValue()).comma3Style().precision(2).toPlainString());
        }

        @Override
        public void onPostData(AssetSummary data) {
            renderAssetSummary(data);
        }
    }
    // endregion

    // region Asset data model
    private static class AssetSummary {
        /**
         * '--' is the placeholder that renderAssetSummary turns into '$--' for investment and PnL.
         */
        String totalInvestment = "--";
        String totalPnl = "--";
        String marginInUse = "--";
    }

    // endregion
}
