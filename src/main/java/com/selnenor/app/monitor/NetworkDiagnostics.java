/*
 * Runs ping or mtr as a child process and streams its combined output, line by line, into a
 * TextView. Each execute method blocks the calling thread until the process closes its output and
 * exits. A start banner, every output line and the exit code are each posted to the UI thread
 * through appendLine, which requires the TextView's context to be an Activity.
 */
package com.selnenor.app.monitor;

import android.app.Activity;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class NetworkDiagnostics {
    public static final String TAG = "a";

    public static void executePing(final String hostname, final TextView textView) {
        try {

            ProcessBuilder processBuilder = new ProcessBuilder("ping","-c 6","-w 10000 ","-t 255 ", hostname);
            //合并error和input流
            processBuilder.redirectErrorStream(true);
            Process process = processBuilder.start();

            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            appendLine("start ping:" + hostname, textView);
            // readLine returns null only when the process closes its output, so the loop ends when
            // the command finishes.
            while ((line = reader.readLine()) != null) {
                appendLine(line, textView);
            }
            // waitFor returns the process exit code, which is shown as, for example, "result:0"
            // when ping got replies.
            appendLine("result:" + process.waitFor(), textView);
            process.destroy();
        } catch (IOException e) {
            // A missing binary or an interruption is only printed to the stack trace. If start
            // fails, not even the start banner reaches the TextView.
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static void executeTraceRoute(final String hostname, final TextView textView) {
        try {
            // Same flow as executePing, but mtr runs with no options beyond the host name.
            ProcessBuilder processBuilder = new ProcessBuilder("mtr", hostname);
            processBuilder.redirectErrorStream(true);
            Process process = processBuilder.start();

            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            appendLine("start traceroute:" + hostname, textView);
            while ((line = reader.readLine()) != null) {
                appendLine(line, textView);
            }
            appendLine("result:" + process.waitFor(), textView);

            process.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static void appendLine(final String text, final TextView textView) {
        ((Activity) textView.getContext()).runOnUiThread(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                // The pre and suf calls bracket the append so the instrumentation can time this
                // runnable.
                NBSRunnableInstrumentation.preRunMethod(this);
                textView.append(text + "\n");
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

    }
}
