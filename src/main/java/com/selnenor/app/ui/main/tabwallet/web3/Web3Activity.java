package com.selnenor.app.ui.main.tabwallet.web3;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.DallaRixStatusEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ProductConfigManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.main.tabwallet.web3.page.WalletView;
import com.selnenor.app.ui.main.tabwallet.web3.page.Web3DallaRixView;

import java.util.ArrayList;
import java.util.List;

import app.product.CurrencyInfo;

import app.event.UiEvent;

import app.ui.pager.TabPagerAdapter;

import app.net.callback.ResultCallback;

import app.stake.Web3Repository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class Web3Activity extends BaseActivity {
    public CurrencyInfo currency;

    public Web3DallaRixView dallaRixView;

    private void onBackClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void bindListeners(){
        findViewById(R.id.backLayout).setOnClickListener(v->this.onBackClick(v));
    }

    /**
     * The currency looked up by code 369 gates wallet events: while it is null, onWalletDataChange
     * ignores them.
     */
    private void initView() {
        currency = ProductConfigManager.getInstance().getCurrencyByCode(369);
        SlidingScaleTabLayout tabLayout = findViewById(R.id.web3_tab_layout);
        ViewPager viewPager = findViewById(R.id.web3_viewpager);
        List<String> tabs = new ArrayList<>(2);
        tabs.add(StringUtil.getString(R.string.web3_soul_pass));
        tabs.add(StringUtil.getString(R.string.walletWallet));

        List<View> views = new ArrayList<>(2);

        // The pass page is kept in a field so status results and wallet events can reach it.
        views.add(dallaRixView = new Web3DallaRixView(this));
        views.add(new WalletView(this));

        viewPager.setAdapter(new TabPagerAdapter(views, tabs));
        tabLayout.setViewPager(viewPager);
    }

    /**
     * The pass page is updated either way. An error passes null, which shows the unminted layout.
     */
    public final void fetchStatus() {
        Web3Repository.getInstance().getStatus(new ResultCallback<DallaRixStatusEntity>() {
            @Override
            public void onSuccess(DallaRixStatusEntity data) {
                if(dallaRixView!=null) {
                    dallaRixView.updateStatus(data);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if(dallaRixView!=null) {
                    dallaRixView.updateStatus(null);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up the tab layout and pager.
        setContentView(R.layout.activity_web3);
        initView();
        bindListeners();
        // Registered after the views exist, because events go straight to dallaRixView. It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        fetchStatus();
        NBSAppInstrumentation.activityResumeEndIns();
    }


    /**
     * Delivered on the main thread, so the page can update views directly. Events that arrive
     * while the activity is finishing are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletDataChange(UiEvent event) {
        if (currency == null || isFinishing()) return;
        // Only the wallet change message is handled; other UiEvents are ignored.
        if ("_ui_event_wallet".equals(event.msg)) {
            if (dallaRixView != null) {
                dallaRixView.updateAssets();
            }
        }
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings settings) {
        super.onWindowSettingsCreate(settings);
        settings.setStatusBarColor(Color.parseColor("#000003"))
                .setNavigationColor(getColor(R.color.navigation_background_color)).setStatusBarLight(false);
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

}
