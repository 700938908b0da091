/*
 * A TextSwitcher that cycles through an array of strings on a main-thread handler. startSwitch
 * resets the index and posts the first message, and each message shows the next text and reposts
 * itself after the interval, so the loop runs until its messages are cleared. The loop pauses on
 * activity pause, loss of visibility or detach, and scheduleNext resumes it on resume or when the
 * view is shown again, but only while running is true. bindData must supply a non-empty array
 * before startSwitch is called. Text color and size are stored for views created later by makeView
 * and are also applied to existing children.
 */
package com.selnenor.app.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.app.R;

public class CustomTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public final long DEFAULT_INTERVAL = 3000L;
    public long interval = DEFAULT_INTERVAL;

    public String[] texts;
    /**
     * Counts the texts shown so far. It keeps incrementing and is reduced modulo texts.length to
     * pick the entry.
     */
    public long index = 0;
    public TextView textView;
    public int color = -1;
    public float textSize = 12;
    public boolean running;
    public Handler handler = new MainThreadHandler("CustomTextSwitcher") {
        @Override
        public void handleMessage(Message msg) {
            // For example, with 3 texts, index values 0, 1, 2 and 3 show entries 0, 1, 2 and 0.
            int r = (int) (index % texts.length);
            index++;

            CustomTextSwitcher.this.setText(texts[r]);
            // Reposting from inside the handler keeps the cycle going; clearing the messages ends
            // it.
            sendEmptyMessageDelayed(0, interval);
        }
    };

    public Context context;

    public CustomTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        color = context.getResources().getColor(R.color.text_h1);
        this.setFactory(this);
        observeLifecycle(context);
    }

    public CustomTextSwitcher bindData(String[] strs) {
        this.texts = strs;
        return this;
    }

    public final void clearMessages() {
        handler.removeCallbacksAndMessages(null);
    }

    public long getCurrentIndex() {
        return index;
    }

    public final void observeLifecycle(final Context context) {
        // Only AppCompatActivity contexts get lifecycle handling. In any other context, the loop
        // pauses only on a visibility change or on detach.
        if (!(context instanceof AppCompatActivity)) return;

        AppCompatActivity activity = (AppCompatActivity) context;
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    clearMessages();
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    scheduleNext();
                }
            }
        });
    }

    public final void scheduleNext() {
        if (running && isShown()) {
            // Removes pending messages first so that resuming never runs two loops at once, then
            // shows the next text immediately.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public View makeView() {
        // Called by the switcher for each child view it needs. A value of -1 for color or size
        // keeps the TextView default.
        textView = new TextView(context);
        textView.setSingleLine();
        if (color != -1) {
            textView.setTextColor(color);
        }
        if (textSize != -1) {
            textView.setTextSize(textSize);
        }
        return textView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        // Hiding the view pauses the loop without changing running, so showing it again resumes
        // the cycle.
        if (isShown()) {
            scheduleNext();
        } else {
            clearMessages();
        }
    }

    public CustomTextSwitcher setInAnimation(int resId) {
        setInAnimation(AnimationUtils.loadAnimation(context, resId));
        return this;
    }

    public CustomTextSwitcher setOutAnimation(int resId) {
        setOutAnimation(AnimationUtils.loadAnimation(context, resId));
        return this;
    }

    /**
     * 缺省 3000ms
     */
    public void startSwitch(long interval) {
        // Restarts from the first text and throws when no texts are bound. running is set only
        // after that check passes.
        this.interval = interval;
        this.index = 0;
        handler.removeCallbacksAndMessages(null);
        if (texts == null || texts.length == 0) {
            throw new RuntimeException("data is empty");
        }
        running = true;
        handler.sendEmptyMessage(0);
    }

    /**
     * Clears running so that later resume or visibility events do not restart the loop.
     */
    public void stopSwitch() {
        running = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Applies the color to views already created and stores it for makeView.
     */
    public CustomTextSwitcher textColor(int color) {
        this.color = color;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
        return this;
    }

    public CustomTextSwitcher textSize(float textSize) {
        this.textSize = textSize;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(textSize);
        }
        return this;
    }
}
