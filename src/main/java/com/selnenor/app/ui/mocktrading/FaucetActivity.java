/*
 * Shows the mock-trading balance and two claim buttons, and decides whether each button is enabled
 * from the server's task list. onCreate binds the views, attaches listeners, shows a loading
 * dialog and calls queryTasks, whose result goes to updateClaimButtons. A successful submitTask2
 * calls queryTasks again, so button states follow each claim. The balance text is read from
 * FundsManager for "MUSDT" and redrawn on a "_ui_event_aop" EventBus message, with the
 * subscription held from onCreate to onDestroy. The invite and deposit buttons hand off to the
 * clipboard, the share screen and the deposit dialog.
 */
package com.selnenor.app.ui.mocktrading;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.util.CollectionUtils;
import app.util.NumberUtils;
import app.util.TimeUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.TaskListEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.settings.share.ReferralLinks;
import com.selnenor.app.ui.settings.share.ShareRouter;
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog;

import app.event.UiEvent;
import app.funds.FundsManager;
import app.log.Toast2;
import app.net.callback.ResultCallback;
import decoration.DebouncedClickListener;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Mission rewards screen.
 */
@NBSInstrumented
public class FaucetActivity extends BaseActivity {

    /**
     * Assigned in initView and null until then, which updateBalance checks before using it.
     */
    public TextView balanceTv;

    public TextView balanceReceiveTv;

    public TextView dayReceiveTv;

    private void bindListeners() {
        findViewById(R.id.backIv).setOnClickListener(this::onBackClick);
        // Only the daily button goes through DebouncedClickListener. It submits task "21", the
        // same id that updateClaimButtons reads to enable or disable this button.
        dayReceiveTv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                submitTask2("21");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Submits task "22", the id whose finish time gates this button in updateClaimButtons.
        balanceReceiveTv.setOnClickListener(this::onBalanceReceiveClick);
        findViewById(R.id.inviteTv).setOnClickListener(this::onInviteClick);
        findViewById(R.id.depositTv).setOnClickListener(this::onDepositClick);
    }

    /**
     * Must run before bindListeners, which attaches listeners to the fields assigned here. The
     * balance is shown before any task data arrives.
     */
    private void initView() {
        balanceTv = findViewById(R.id.balanceTv);
        balanceReceiveTv = findViewById(R.id.balanceReceiveTv);
        dayReceiveTv = findViewById(R.id.dayReceiveTv);
        updateBalance();
    }

    private void onBackClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Returns the finishTime of the first entry with this id and status "SUCCESS". It returns 0
     * for an empty list or when nothing matches, and updateClaimButtons treats 0 as never claimed.
     */
    public final long getTaskFinishTime(TaskListEntity taskList, int taskId) {
        if (CollectionUtils.isEmpty(taskList.taskList)) {
            return 0;
        }
        for (TaskListEntity.TaskEntity task : taskList.taskList) {
            if (task.taskId == taskId && "SUCCESS".equals(task.status)) {
                return task.finishTime;
            }
        }
        return 0;
    }

    /**
     * Both callbacks cancel the loading dialog, so a caller that wants a spinner shows it first,
     * as onCreate does. On success the buttons are re-evaluated from the fresh list.
     */
    public final void queryTasks() {
        MockTradingTaskApi.getInstance().queryTask(new ResultCallback<TaskListEntity>() {
            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(TaskListEntity data) {
                cancelLoadingDialog();
                updateClaimButtons(data);
            }
        });
    }

    /**
     * Shows the loading dialog for the submit. On success the dialog is dismissed before
     * queryTasks runs, so the follow-up query refreshes the buttons without a dialog. On failure
     * the button states stay as they were.
     */
    public final void submitTask2(String taskId) {


        showLoadingDialog();
        MockTradingTaskApi.getInstance().submitTask(taskId, new ResultCallback() {
            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(Object data) {
                cancelLoadingDialog();
                Toast2.success(R.string.trade_successful_claimed);
                queryTasks();
            }
        });
    }

    private void onBalanceReceiveClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        submitTask2("22");
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onInviteClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The clipboard gets the invite prefix string followed by the registration link, and then
        // the share screen opens with the "Rebate" tag.
        ClipboardUtils.copyToClipBoard(this, StringUtil.getString(R.string.inviteLinkPrefix) + ReferralLinks.getRegistrationLink());
        ShareRouter.shareApp(this, "Rebate");
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Returns early while balanceTv is unbound. The MUSDT available balance goes through
     * NumberUtils.safeFixed with 4 and is shown after a "$".
     */
    public final void updateBalance() {
        if (balanceTv == null) {
            return;
        }
        double balance = FundsManager.getInstance().getAvailableBalanceByTrade("MUSDT");
        String fixedto4Balance = NumberUtils.safeFixed(balance, 4);
        balanceTv.setText("$" + fixedto4Balance);
    }

    /**
     * Runs on the main thread, so updateBalance can touch the view directly. Messages other than
     * "_ui_event_aop" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(UiEvent event) {
        if ("_ui_event_aop".equals(event.msg)) {
            updateBalance();
        }
    }

    private void onDepositClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Opens the deposit dialog preset to "USDT", while the balance shown on this screen is
        // read for "MUSDT".
        DepositEntryDialog.Companion.show(this, "USDT");
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Each button is either enabled at full alpha or disabled at 0.3 alpha.
     */
    public final void updateClaimButtons(TaskListEntity taskList) {
        long dayReceiveTime = getTaskFinishTime(taskList, 21);
        // finishTime is multiplied by 1000 so it can be compared with millisecond values. A
        // never-claimed task gives 0, so the daily button is enabled whenever the
        // getTodayUtcZeroTime value is positive. A claim finished at or after that value disables
        // the button.
        dayReceiveTime *= 1000;
        long fullDay=TimeUtils.getTodayUtcZeroTime();

        if (fullDay > dayReceiveTime) {
            dayReceiveTv.setEnabled(true);
            dayReceiveTv.setAlpha(1f);
        } else {
            dayReceiveTv.setEnabled(false);
            dayReceiveTv.setAlpha(0.3f);
        }
        long balanceReceiveTime = getTaskFinishTime(taskList, 22);
        balanceReceiveTime *= 1000;


        // the balance claim opens 3 days after the last one while the balance is below 1000
        double fixedto4Balance = NumberUtils.safeFixedDouble(FundsManager.getInstance().getAvailableBalanceByTrade("MUSDT"), 4);
        // Example: a claim finished 2 days ago is under TimeUnit.DAYS.toMillis(3) of elapsed time,
        // so the button stays disabled even with a balance below 1000. With no successful task 22,
        // the elapsed time is the whole current epoch time, so only the balance decides.
        if (System.currentTimeMillis() - balanceReceiveTime > TimeUnit.DAYS.toMillis(3) && fixedto4Balance < 1000) {
            balanceReceiveTv.setEnabled(true);
            balanceReceiveTv.setAlpha(1f);
        } else {
            balanceReceiveTv.setEnabled(false);
            balanceReceiveTv.setAlpha(0.3f);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faucet);
        initView();
        bindListeners();
        // The dialog is shown here because queryTasks only dismisses it.
        showLoadingDialog();
        queryTasks();
        // Registered after the views are bound, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // The invite section is hidden when the user has a nonzero parentId.
        if (UserManager.getInstance().getUserInfo().parentId != 0) {
            findViewById(R.id.inviteLayout).setVisibility(View.GONE);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Passes each touch to the gesture instrumentation and keeps the normal dispatch result.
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
        // This and the other lifecycle overrides below wrap the superclass call between begin and
        // end instrumentation calls.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
