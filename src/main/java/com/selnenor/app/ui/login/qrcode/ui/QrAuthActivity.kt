/*
 * Confirms a QR-code login for another device: onCreate reads a UserScanInfo from the "info_key"
 * extra and closes at once if it is absent, then initView fills the IP, location and device labels
 * and wires the buttons. Authorizing posts the scanned qrcode with this device's details. It ends
 * with RESULT_OK on success, or with result code -2 plus "msg_key" and "result_code_key" extras on
 * error. The back icon and the cancel button end with RESULT_CANCELED. The NBS calls bracket each
 * lifecycle step, click, key and touch for instrumentation.
 */
package com.selnenor.app.ui.login.qrcode.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.analytics.Analytics2
import app.net.callback.CommonResponseCallback
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.login.qrcode.bean.UserScanInfo
import app.device.DeviceInfoManager
import org.json.JSONObject
import app.url.ApiUrls

@NBSInstrumented
class QrAuthActivity : BaseActivity() {

    /**
     * Assigned only in onCreate, before initView runs; initView and authorize both read it, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var info: UserScanInfo

    private fun initView() {
        findViewById<View>(R.id.backIv).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            cancelAuth()
            NBSActionInstrumentation.onClickEventExit()
        }
        // Fallback text for any field the scan info leaves null; only null falls back here, so an
        // empty ip or ua shows as an empty label.
        val default = getString(R.string.default_place_txt)

        val ipTextView = findViewById<TextView>(R.id.tv_ip_address)
        ipTextView.text = String.format("%s", info.ip ?: default)

        val cityView = findViewById<TextView>(R.id.tv_location)
        // The second argument is the country, passed to the parameter named county.
        cityView.text = formatLocation(info.city, info.country)

        val deviceView = findViewById<TextView>(R.id.tv_device)
        deviceView.text = String.format("%s", info.ua ?: default)


        findViewById<View>(R.id.btn_auth).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            authorize()
            NBSActionInstrumentation.onClickEventExit()
        }
        findViewById<View>(R.id.btn_cancel).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            cancelAuth()
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    fun cancelAuth() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Joins the two parts with a comma when both are present and treats null and empty alike. For
     * example, ("Paris", "France") gives "Paris, France", (null, "France") gives "France", and
     * ("", null) gives the default place text.
     */
    fun formatLocation(city: String?, county: String?): String? {
        if ((city.isNullOrEmpty() && county.isNullOrEmpty())) {
            return getString(R.string.default_place_txt)
        }

        if (city.isNullOrEmpty()) {
            return county
        }
        if (county.isNullOrEmpty()) {
            return city
        }
        return String.format("%s, %s", city, county)
    }


    /**
     * Sends the authorize request for the scanned code; the screen stays open until one of the
     * callbacks below sets the result and finishes it.
     */
    fun authorize() {
        Analytics2.event("Scan_authorize_click")
        // The device details are wrapped in a JSONObject and sent under the "device" key beside
        // the scanned code.
        val params = hashMapOf(
                "qrcode" to info.qrcode,
                "device" to JSONObject(DeviceInfoManager.getInstance().fullDeviceInfo)
        );

        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-user/users/qr/login/authorize"), params, object : CommonResponseCallback<String>() {
            // The body is passed through unchanged; onSuccess ignores it, so only the outcome of
            // the call matters.
            override fun parseResponse(data: String): String {
                return data;
            }

            override fun onError(e: SelnenorException) {
                val intent = Intent();
                intent.putExtra("msg_key", e.errorMsg)
                intent.putExtra("result_code_key", e.errorCode)
                // Failure result code read by the caller together with the message extras
                setResult(-2, intent)

                finish()
            }

            // Any success response counts as authorized, whatever its body.
            override fun onSuccess(response: String, id: Int) {
                setResult(RESULT_OK)
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_login_confirm)

        // as? yields null both when the extra is missing and when it holds another Parcelable
        // type, and both cases close the screen.
        val userInfo = intent.getParcelableExtra<Parcelable>("info_key") as? UserScanInfo;
        if (userInfo == null) {
            finish()
            // The end call is still made on this early exit so that it stays paired with the begin
            // call at the top.
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }

        info = userInfo

        initView()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onWindowSettingsCreate(windowSettings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(windowSettings)
        // Hides the status bar on this screen, unlike the scan screen, which applies only the
        // layout setting.
        windowSettings.setLayoutStatusBar()
                .setStatusBarHide(true)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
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
