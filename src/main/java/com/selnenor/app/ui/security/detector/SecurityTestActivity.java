/*
 * A debug screen that, each time its test button is pressed, runs one full security check through
 * the SecurityDetectionManager singleton and writes the result as a plain-text report into a
 * TextView. The report has four sections in a fixed order: root, emulator and tampering results,
 * each with an overall DETECTED or CLEAN verdict and one line per individual check, then the
 * combined threat status. The activity keeps no state between presses. Each press rebuilds the
 * whole report and replaces the previous text.
 */
package com.selnenor.app.ui.security.detector;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;

/**
 * 按钮调试
 */
public class SecurityTestActivity extends AppCompatActivity {

    private static final String TAG = "SecurityTestActivity";
    private TextView tvResults;
    private Button btnTest;
    /**
     * Opens this screen with an explicit intent, calling startActivity directly on the caller's
     * context.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, SecurityTestActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_text);

        tvResults = findViewById(R.id.resultsTv);
        btnTest = findViewById(R.id.testBtn);

        // The enter and exit instrumentation calls bracket the whole test run, because the exit
        // call comes only after runSecurityTests returns.
        btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                runSecurityTests();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 运行安全检测测试
     */
    private void runSecurityTests() {
        // The check is called directly on the click thread, so the text view changes only after
        // performSyncSecurityCheck has returned and the full report has been built.
        StringBuilder sb = new StringBuilder();
        sb.append("=== Security Detection Results ===\n\n");

        // Test Root Detection
        try {
            SecurityDetectionManager.SecurityCheckResult fullResult =
                    SecurityDetectionManager.getInstance().performSyncSecurityCheck(this);

            sb.append("ROOT DETECTION:\n");
            // Individual check values are appended as they are, through StringBuilder's string
            // conversion. Only the overall flags are turned into DETECTED or CLEAN.
            sb.append("- Overall: ").append(fullResult.rootResult.isRooted ? "DETECTED" : "CLEAN").append("\n");
            sb.append("- Root Paths: ").append(fullResult.rootResult.method1_rootPaths).append("\n");
            sb.append("- Build Tags: ").append(fullResult.rootResult.method2_buildTags).append("\n");
            sb.append("- Root Apps: ").append(fullResult.rootResult.method3_rootApps).append("\n");
            sb.append("- System Props: ").append(fullResult.rootResult.method4_systemProps).append("\n");
            sb.append("- SU Command: ").append(fullResult.rootResult.method5_suCommand).append("\n");
            sb.append("- Writable System: ").append(fullResult.rootResult.method6_writableSystem).append("\n");

            sb.append("\nEMULATOR DETECTION:\n");
            sb.append("- Overall: ").append(fullResult.emulatorResult.isEmulator ? "DETECTED" : "CLEAN").append("\n");
            sb.append("- Basic Check: ").append(fullResult.emulatorResult.basicCheck).append("\n");
            sb.append("- Package Check: ").append(fullResult.emulatorResult.packageCheck).append("\n");
            sb.append("- File Check: ").append(fullResult.emulatorResult.fileCheck).append("\n");
            sb.append("- QEMU Check: ").append(fullResult.emulatorResult.qemuCheck).append("\n");
            sb.append("- Property Check: ").append(fullResult.emulatorResult.propertyCheck).append("\n");
            sb.append("- Telephony Check: ").append(fullResult.emulatorResult.telephonyCheck).append("\n");
            sb.append("- Hardware Check: ").append(fullResult.emulatorResult.hardwareCheck).append("\n");

            sb.append("\nANTI-TAMPERING DETECTION:\n");
            sb.append("- Overall: ").append(fullResult.tamperingResult.isTampered ? "DETECTED" : "CLEAN").append("\n");
            sb.append("- Debugger: ").append(fullResult.tamperingResult.debuggerDetected).append("\n");
            sb.append("- Frida: ").append(fullResult.tamperingResult.fridaDetected).append("\n");
            sb.append("- Xposed: ").append(fullResult.tamperingResult.xposedDetected).append("\n");
            sb.append("- Substrate: ").append(fullResult.tamperingResult.substrateDetected).append("\n");
            sb.append("- Debug Apps: ").append(fullResult.tamperingResult.debuggingAppsDetected).append("\n");
            sb.append("- Tracer PID: ").append(fullResult.tamperingResult.tracerPidDetected).append("\n");

            sb.append("\nOVERALL SECURITY STATUS:\n");
            // The combined status comes from the result's own hasThreat and getThreatTypes, not
            // from the three overall flags read above.
            sb.append("- Threat Detected: ").append(fullResult.hasThreat() ? "YES" : "NO").append("\n");
            sb.append("- Threat Types: ").append(fullResult.getThreatTypes()).append("\n");

        } catch (Exception e) {
            // An exception from the check, or from reading its fields, ends the report early.
            // Lines already appended stay, and this message follows them. A null message appears
            // as the text null.
            sb.append("Error running security tests: ").append(e.getMessage());
        }

        tvResults.setText(sb.toString());
    }
}
