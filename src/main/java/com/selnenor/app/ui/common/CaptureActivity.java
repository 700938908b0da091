/*
 * Hosts a barcode scanning screen. It inflates the capture layout, hides the scanner view's status
 * text, and hands that view to a zxing CaptureManager, which reads its options from the launching
 * intent and starts decoding. Pause, resume, save-state and destroy callbacks are forwarded to the
 * manager so scanning follows the activity's lifecycle. The NBS instrumentation calls bracket
 * create, start, restart and resume and record stop, and key and touch events are reported to it
 * before normal dispatch.
 */
package com.selnenor.app.ui.common;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.ui.base.BaseActivity;

/**
 * Barcode scanning screen built on the embedded zxing capture view.
 */
@NBSInstrumented
public class CaptureActivity extends BaseActivity {

    public DecoratedBarcodeView barcodeView;
    public CaptureManager capture;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.capture_appcompat);

        barcodeView = findViewById(R.id.zxing_barcode_scanner);

        // hide the default status text of the scanner view
        barcodeView.getStatusView().setVisibility(View.GONE);

        // The manager needs the view found above. initializeFromIntent must run before decode so
        // that the intent's settings and any saved state apply before scanning begins.
        capture = new CaptureManager(this, barcodeView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // capture is only assigned in onCreate, so this relies on onCreate having finished.
        capture.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        // The scanner view sees the key first, and the activity's default handling runs only when
        // the view returns false.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);

    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with capture.onResume below, so scanning stops and restarts with the
        // activity's visibility.
        capture.onPause();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        capture.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The manager's state goes into the same bundle that onCreate later passes to
        // initializeFromIntent when the activity is recreated.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like back, and returning true marks it as handled.
        onBackPressed();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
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
