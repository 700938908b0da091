/*
 * Hosts a barcode scanner. onCreate binds a CaptureManager to the DecoratedBarcodeView in the
 * layout, configures it from the launching intent and any saved state, and starts decoding. The
 * activity then forwards its resume, pause, save-state and destroy steps to that manager and its
 * key events to the view, so the scanner follows the activity's lifecycle. The back icon just
 * finishes, with no result set in this class. NBS calls wrap lifecycle steps, clicks, keys and
 * touches for instrumentation.
 */
package com.selnenor.app.ui.login.qrcode.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.app.R
import com.selnenor.app.ui.base.BaseActivity

@NBSInstrumented
class QrScanActivity : BaseActivity() {


    /**
     * Both are assigned in onCreate and used by the later lifecycle and key overrides, so they
     * must be set before onResume, onPause, onSaveInstanceState, onDestroy or onKeyDown run.
     */
    lateinit var capture: CaptureManager
    lateinit var barcodeScannerView: DecoratedBarcodeView


    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_scan)

        findViewById<View>(R.id.backIv).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }

        barcodeScannerView = findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner)
        capture = CaptureManager(this, barcodeScannerView)
        // Options from the intent and from any saved state are applied before decoding is
        // requested on the next line.
        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the capture manager after the activity's own teardown.
        capture.onDestroy()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        // The scanner view sees each key first; only keys it does not consume reach the default
        // handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Forwarded after super.onResume so the scanner resumes with the activity; onPause mirrors
        // this on the way down.
        capture.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the manager add its own state to the same bundle that initializeFromIntent reads
        // back in onCreate.
        capture.onSaveInstanceState(outState)
    }

    override fun onWindowSettingsCreate(windowSettings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(windowSettings)

        // Only the layout setting is applied here; the status bar is left visible, unlike on the
        // confirmation screen.
        windowSettings.setLayoutStatusBar();
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}
