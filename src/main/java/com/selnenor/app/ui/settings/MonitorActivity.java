/*
 * Shows network diagnostics when a button is tapped. The tap starts one background task, which
 * first finds the device's first non-loopback IPv4 address and then fetches the public address
 * from a remote JSON endpoint. It posts both addresses to a text view on the UI thread, then
 * passes the same view to the ping and trace-route helpers. A volatile flag is set on the main
 * thread and cleared at the end of the task, so a tap cannot start a second run while one is in
 * progress. The other overrides only wrap the standard lifecycle and input callbacks in
 * instrumentation calls.
 */
package com.selnenor.app.ui.settings;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.util.TaskExecutor;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.ui.base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class MonitorActivity extends BaseActivity {
    /**
     * Output view, bound in onCreate. It is written by the UI-thread runnable and also passed to
     * the diagnostics helpers.
     */
    private TextView monitorText;
    /**
     * Volatile because the click handler reads it on the main thread while the background task
     * writes it.
     */
    private volatile boolean running = false;
    /**
     * Blocking HTTP call, so it must run off the main thread; Android rejects network I/O there.
     * The result depends on the path taken: "" if the status is not 200 or the connection fails
     * before reading, and null if the body has no brace pair or the JSON does not parse. Otherwise
     * it returns the "cip" value, or "" when that key is absent.
     */
    public static String GetNetIp() {
        URL infoUrl = null;
        InputStream inStream = null;
        HttpURLConnection httpConnection = null;
        String line = "";
        try {
            infoUrl = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
            URLConnection connection = NBSInstrumentation.openConnection(infoUrl.openConnection());
            httpConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(connection);
            // Any status other than 200 skips parsing, so line keeps its initial "".
            if(httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inStream = httpConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf-8"));
                StringBuilder strber = new StringBuilder();
                // When this loop ends, line is null, and the method returns null unless the parse
                // below assigns it.
                while ((line = reader.readLine()) != null)
                    strber.append(line + "\n");
                inStream.close();
                int start = strber.indexOf("{");
                int end = strber.indexOf("}");
                // Takes the text from the first "{" through the first "}". For a body "x = {ab};"
                // the braces sit at 4 and 7, so substring(4, 8) yields "{ab}".
                String json = (start >= 0 && end > start) ? strber.substring(start, end+1) : null;
                if(json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // optString returns "" rather than throwing when the key is missing.
                        line = jsonObject.optString("cip");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream here too, which covers an exception thrown partway through
            // reading.
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }

        return line;
    }
    /**
     * Walks interfaces and their addresses in enumeration order and returns the first IPv4 address
     * that is not loopback. IPv6 addresses are skipped. Returns null if no address matches or the
     * enumeration throws.
     */
    private String findLocalIp() {
        try {
            Enumeration<NetworkInterface> keys=NetworkInterface.getNetworkInterfaces();
            while(keys.hasMoreElements()) {
                NetworkInterface intf=keys.nextElement();
                Enumeration<InetAddress> addrs=intf.getInetAddresses();
                while(addrs.hasMoreElements()){
                    InetAddress addr=addrs.nextElement();
                    if (!addr.isLoopbackAddress() && (addr instanceof Inet4Address)){
                        return addr.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException e) {
            // The exception is not logged or rethrown, so a SocketException leads to the null
            // return below.
            e.toString();
        }
        return null;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateBeginIns(MonitorActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor);
        monitorText = findViewById(com.selnenor.app.R.id.txt_monitor);
        Button btn_monitor = findViewById(com.selnenor.app.R.id.btn_monitor);
        btn_monitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view);
                // Taps are ignored while a run is in progress. The flag is set here before the
                // task is queued and cleared by the background task.
                if(running) {
                    com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Set on the main thread before the task is queued, so a second tap that arrives
                // before the task starts is already rejected.
                running = true;
                TaskExecutor.INSTANCE.executeDiskIOTask(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        running = true;

                        // Both lookups run on the executor thread. GetNetIp blocks until the HTTP
                        // exchange finishes or fails.
                        String LocalIpStr = findLocalIp();
                        String NetIpStr = GetNetIp();
                        // Text view changes are posted to the main thread because views may only
                        // be touched there.
                        runOnUiThread(new Runnable() {
                            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                            @Override
                            public void run() {
                                NBSRunnableInstrumentation.preRunMethod(this);
                                // setText replaces the output of any earlier run; the next line
                                // appends to it.
                                monitorText.setText("Local IP ："+LocalIpStr +"\n");
                                monitorText.append("Net IP ："+NetIpStr +"\n\n");
                                NBSRunnableInstrumentation.sufRunMethod(this);
                            }
                        });
                        // Both helpers are called on this background thread after the address text
                        // is posted, and they receive the same text view.
                        com.selnenor.app.monitor.NetworkDiagnostics.executePing("www.exchange.example", monitorText);
                        com.selnenor.app.monitor.NetworkDiagnostics.executeTraceRoute("www.baidu.com", monitorText);

                        // Cleared only after both helper calls have returned, so taps stay ignored
                        // for the whole diagnostic run.
                        running = false;
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
                com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
            }
        });

        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Passes each touch event to the instrumentation library and then dispatches it as usual; the
     * return value is unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        com.networkbench.agent.impl.instrumentation.NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode,event);
    }

    /**
     * This and the following lifecycle overrides only wrap the super call in instrumentation
     * begin/end hooks.
     */
    @Override
    public void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(MonitorActivity.this);
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(MonitorActivity.this);
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartBeginIns(MonitorActivity.this);
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStop(MonitorActivity.this);
        super.onStop();
    }
}
