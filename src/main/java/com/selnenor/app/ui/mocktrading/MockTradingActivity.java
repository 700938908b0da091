/*
 * Hosts the mock-trading screen. On creation it marks the app as in mock trading, moves the socket
 * to a separate connection, clears funds and market caches, and places a ContractTradeFragment
 * flagged for mock trading in the container. A loading dialog shown at the end of onCreate stays
 * up until an EventBus ConnectionEvent reports a connection, or until onStop. A side drawer holds
 * a MockSlideView symbol list: showSlideMarket sets its listener and selection and opens it, while
 * a touch outside it or closeSlideMarketDrawer closes it. Leaving goes through a confirmation
 * dialog that clears the same caches before finishing.
 */
package com.selnenor.app.ui.mocktrading;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.config.TradeConfig;
import app.event.ConnectionEvent;
import app.funds.FundsManager;
import app.market2.MarketManager;
import app.net.callback.ResultCallback;
import app.net.callback.SymbolChooseListener;
import app.url.ApiUrls;
import app.util.CollectionUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.TaskListEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.main.tabcontract.trade.ContractTradeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class MockTradingActivity extends BaseActivity {
    public FrameLayout mRootView;
    //抽屉
    public MockSlideView slideView;
    public DrawerLayout drawerLayout;
    public ContractTradeFragment tradeFragment;

    /*
     *@Description 点击抽屉外的其他区域 就收起
     *@methodName: onRootTouch
     *@params: [v, event]
     *@return: boolean
     */
    private boolean onRootTouch(View v,MotionEvent m){
        // Only the start of a press closes the drawer; returning false leaves the touch to the
        // drawer's own handling.
        if(m.getAction() == MotionEvent.ACTION_DOWN) {
            slideView.setVisible(false);
            drawerLayout.closeDrawers();
        }
        return false;
    }
    /*
     *@Description 清空数据
     *@methodName: onQuitConfirmed
     *@params: [dialog]
     *@return: void
     */
    public final void onQuitConfirmed(CommonAlertDialog dialog) {
        // These are the same caches cleared on entry in onCreate; clearing them again before
        // finish keeps mock data from staying cached after the screen closes.
        FundsManager.getInstance().clearAllCache();
        MarketManager.getInstance().clearCache();
        finish();
    }

    public final void showSlideView() {
        slideView.setVisible(true);
    }
    /*
     *@Description 验证模拟交易任务是否完成
     *@methodName: checkTaskCompletion
     *@params: []
     *@return: void
     */
    public final void checkTaskCompletion(){
        // Used only for its side effect: errors are ignored and nothing is shown to the user.
        MockTradingTaskApi.getInstance().queryTask(new ResultCallback<TaskListEntity>() {
            @Override
            public void onSuccess(TaskListEntity data) {
                if(!CollectionUtils.isEmpty(data.taskList)){
                    for(TaskListEntity.TaskEntity task : data.taskList){
                        // The loop stops at the first matching task, so at most one submit request
                        // is sent per call; submit gets a null callback, which submitTask accepts.
                        if(task.taskId == 27 && "SUCCESS".equals(task.status)){
                            MockTradingTaskApi.getInstance().submitTask("27",null);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(SelnenorException exception) {

            }
        });
    }

    public void closeSlideMarketDrawer() {
        slideView.setVisible(false);

        // Passing false closes the drawer without the slide animation.
        drawerLayout.closeDrawer(slideView, false);
    }

    //增加返回退出弹框
    @Override
    public void onBackPressed() {
        final MockTradingActivity activity = MockTradingActivity.this;
        // super.onBackPressed is never called, so back does not leave directly; only the dialog's
        // right button, through onQuitConfirmed, finishes the activity.
        CommonAlertDialog dialog = new CommonAlertDialog.Builder(mContext).setMessage(StringUtil.getString(R.string.trade_quit_mock_msg))
                .setLeftButtonText(mContext.getResources().getString(R.string.placeOrderNo))
                .setLeftButtonTextColor(mContext.getResources().getColor(R.color.main))
                .setRightButtonTextColor(mContext.getResources().getColor(R.color.main))
                .setRightButtonText(mContext.getResources().getString(R.string.placeOrderYes))
                .setRightButtonCallback(dialog1 -> activity.onQuitConfirmed(dialog1)).build();
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // NBS begin and end instrumentation calls wrap the lifecycle methods; every return path
        // reaches the end call, which is why the early exit below makes it too.
        NBSAppInstrumentation.activityCreateBeginIns(MockTradingActivity.this);
        super.onCreate(savedInstanceState);
        final MockTradingActivity activity = MockTradingActivity.this;
        long now = System.currentTimeMillis();
        // Within 1000 ms of TradeConfig.changeThemeTime the activity finishes at once and skips
        // all setup below, including the socket switch and EventBus registration.
        if (now - TradeConfig.changeThemeTime < 1000) {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        TradeConfig.setIsInMockTrading(true);
        TradeConfig.ENTERED_MOCK_TRADING = true;

        setContentView(R.layout.activity_mock_trading);

        mRootView = findViewById(R.id.mtRootView);

        drawerLayout = findViewById(R.id.drawer_layout);
        slideView = findViewById(R.id.slideLayout);

        drawerLayout.setOnTouchListener((View v, MotionEvent m)->{
            return activity.onRootTouch(v,m);
        });

        // Disconnecting and clearing the caches come before start, so the new connection begins
        // with empty caches.
        SocketManager.getInstance().disconnect();

        FundsManager.getInstance().clearAllCache();
        MarketManager.getInstance().clearCache();
        // The socket URL is the usual WebSocket URL with the suffix "moc" appended.
        SocketManager.getInstance().start(ApiUrls.getWSUrl() + "moc");
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        tradeFragment = new ContractTradeFragment();
        tradeFragment.setIsMockTrading(true);

        transaction.replace(R.id.fragment_container,tradeFragment);
        transaction.commit();

        checkTaskCompletion();

        // Dismissed by onSocketConnectStatusChange once the connection is up, or by onStop.
        showLoadingDialog();

        // Registration comes after the socket start; onDestroy unregisters.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Null only when onCreate took the early exit before creating the fragment.
        if(tradeFragment != null){
            tradeFragment.setParamIntent(intent);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketConnectStatusChange(ConnectionEvent event) {
        // Disconnect events are ignored; this handler only cancels the dialog and never shows it
        // again.
        if (event.isConnect) {
            cancelLoadingDialog();
        }
    }
    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(MockTradingActivity.this);
        super.onStop();
        // Cancels the loading dialog even if no connection event has arrived, so it does not stay
        // up after the screen is left.
        cancelLoadingDialog();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings ws) {
        super.onWindowSettingsCreate(ws);
        // Content is laid out under a transparent status bar.
        ws.setLayoutStatusBar().setStatusBarTransparent();
    }


    public void openDrawer() {
        drawerLayout.openDrawer(slideView);

        // The slide view becomes visible 200 ms after the drawer starts opening, not at once.
        drawerLayout.postDelayed(() -> showSlideView(), 200);
    }
    public void showSlideMarket(String symbol, SymbolChooseListener onSymbolChooseListener) {
        // The listener and the selected symbol are set before the drawer opens, so it shows them
        // when it appears.
        slideView.setOnSymbolChooseListener(onSymbolChooseListener);
        slideView.setSelectSymbol(symbol);
        openDrawer();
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
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(MockTradingActivity.this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();


    }
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MockTradingActivity.this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();


    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MockTradingActivity.this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();


    }


}
