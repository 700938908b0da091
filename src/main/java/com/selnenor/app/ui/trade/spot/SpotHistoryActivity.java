/*
 * Hosts a SpotOrderTabView showing spot order history. start() opens the screen with CLEAR_TOP.
 * The activity marks the tab view visible on resume and hidden on pause. Between onCreate and
 * onDestroy it forwards every UiEvent from the default EventBus to the tab view. The lifecycle
 * overrides wrap each super call in NBS instrumentation begin and end calls.
 */
package com.selnenor.app.ui.trade.spot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.trade.spot.tabview.SpotOrderTabView;

import app.event.UiEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class SpotHistoryActivity extends BaseActivity {

  public SpotOrderTabView tabView;

  public static void start(Context context) {
    Intent intent = new Intent(context, SpotHistoryActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // With CLEAR_TOP, an instance already in the task is brought forward and the activities above
    // it are closed.
    context.startActivity(intent);
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    NBSAppInstrumentation.activityCreateBeginIns(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_spot_history);
    initTabView();
    // Registering after initTabView ensures tabView is set before any event can reach onUIEvent.
    EventBus.getDefault().register(this);
    NBSAppInstrumentation.activityCreateEndIns();
  }

  private void initTabView() {
    tabView = findViewById(R.id.tabview);
    tabView.initViews(2);
    // The view starts out visible. onResume repeats this after each pause.
    tabView.updateUserVisible(true);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in onCreate, so no events reach this activity after it is
    // destroyed.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Marks the tab view hidden while this screen is paused.
    tabView.updateUserVisible(false);
  }

  @Override
  public void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(this);
    super.onResume();
    tabView.updateUserVisible(true);
    NBSAppInstrumentation.activityResumeEndIns();
  }

  @Subscribe
  public void onUIEvent(UiEvent event) {
    // Runs on the posting thread under EventBus's default thread mode.
    tabView.receiveMsgAndRefresh(event);
  }


  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // The gesture is recorded first, and super's result is returned unchanged.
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
