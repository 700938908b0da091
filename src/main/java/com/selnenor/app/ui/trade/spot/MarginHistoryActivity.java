/*
 * Hosts a SpotMarginTradeOrderTabView showing margin order history. The static starters open the
 * screen with CLEAR_TOP and may add a "key_index" extra, which becomes the tab view's default
 * index. The activity marks the tab view visible on resume and hidden on pause. Between onCreate
 * and onDestroy it forwards each UiEvent from the default EventBus to the tab view. The lifecycle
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
import com.selnenor.app.ui.trade.spot.tabview.SpotMarginTradeOrderTabView;

import app.event.UiEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class MarginHistoryActivity extends BaseActivity {

  public SpotMarginTradeOrderTabView tabView;

  /**
   * Adds no "key_index", so initTabView falls back to index 0.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, MarginHistoryActivity.class);
    // If an instance of this activity is already in the task, the activities above it are closed
    // instead of stacking a second copy.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }

  public static void startBorrow(Context context) {
    Intent intent = new Intent(context, MarginHistoryActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Read back in initTabView and passed to setDefaultIndex.
    intent.putExtra("key_index",2);
    context.startActivity(intent);
  }


  public static void startRepay(Context context) {
    Intent intent = new Intent(context, MarginHistoryActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("key_index",3);
    context.startActivity(intent);
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    NBSAppInstrumentation.activityCreateBeginIns(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_spot_margin_history);
    initTabView();
    // Registering after initTabView means tabView is already assigned when the first event reaches
    // onUIEvent.
    EventBus.getDefault().register(this);
    NBSAppInstrumentation.activityCreateEndIns();
  }

  private void initTabView() {
    tabView = findViewById(R.id.tabview);
    tabView.initViews(2);
    // The view starts out visible. onResume sets this again after every pause.
    tabView.updateUserVisible(true);
    // With no extra the default is 0, which is the case for start().
    int index = getIntent().getIntExtra("key_index",0);
    tabView.setDefaultIndex(index);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in onCreate. Without it, the bus would keep this activity and
    // keep delivering events to its tab view.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Tells the tab view it is hidden while another screen covers this one.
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
    // With @Subscribe's default thread mode this runs on the thread that posted the event.
    tabView.receiveMsgAndRefresh(event);
  }


  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // The gesture is recorded first; the result is always the normal dispatch result.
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
