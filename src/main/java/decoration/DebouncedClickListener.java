/*
 * Drops clicks that arrive within minIntervalMs of the last accepted click and passes the rest to
 * doClick.
 */
package decoration;

import android.os.SystemClock;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 防抖动(防止点击速度过快)
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    public long lastClickTime;
    public long minIntervalMs = 350;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // elapsedRealtime ignores wall-clock changes. The window belongs to the listener instance,
        // so views that share one listener share one window.
        if (SystemClock.elapsedRealtime() - lastClickTime < minIntervalMs) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The time is stamped before doClick runs, so a click fired from inside doClick is
        // dropped.
        lastClickTime = SystemClock.elapsedRealtime();
        doClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    public DebouncedClickListener( ) {

    }

    public DebouncedClickListener(long minIntervalMs) {
        this.minIntervalMs = minIntervalMs;
    }

    public abstract void doClick(View view);
}
