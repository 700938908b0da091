/*
 * Shows an mm:ss countdown in four digit TextViews and steps it down once a second. start clears
 * any pending tick, stores the seconds and draws. updateDisplay draws the digits and, while time
 * remains, posts tickRunnable one second later. Its run decrements remainingSeconds and calls
 * updateDisplay again, so each tick schedules the next. All of this goes through rootView's
 * message queue.
 */
package com.selnenor.app.ui.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selnenor.app.R;

import java.util.ArrayList;
import java.util.List;

public class CountDownView extends FrameLayout {


    public interface CountDownCallback {


    }

    public List items = new ArrayList();

    public long remainingSeconds;
    public View rootView;
    public TextView minuteTensView, minuteOnesView;
    public TextView secondTensView, secondOnesView;
    public final Context context;

    public CountDownView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // With this view as the attach root, inflate returns this view itself, so rootView is the
        // countdown view and the digit lookups search its children.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_count_down, this);

        minuteTensView = rootView.findViewById(R.id.count_m1);
        minuteOnesView = rootView.findViewById(R.id.count_m2);
        secondTensView = rootView.findViewById(R.id.count_s1);
        secondOnesView = rootView.findViewById(R.id.count_s2);
    }

    public final void scheduleNextTick() {
        rootView.postDelayed(tickRunnable, 1000);
    }

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            remainingSeconds--;
            updateDisplay();
        }
    };

    public final void updateDisplay() {
        // Below zero, the digits are not redrawn; at zero they are redrawn and no further tick is
        // posted, which ends the countdown.
        if (remainingSeconds < 0) {
            return;
        }

        // Example: 125 seconds gives 2 minutes and 5 seconds, shown as 0 2 0 5. From 6000 seconds
        // on, minutes reach 100 and the tens view shows two characters.
        long minutes = remainingSeconds / 60;
        long seconds = remainingSeconds % 60;

        long minuteTens = minutes / 10;
        long minuteOnes = minutes % 10;
        long secondTens = seconds / 10;
        long secondOnes = seconds % 10;

        minuteTensView.setText(minuteTens + "");
        minuteOnesView.setText(minuteOnes + "");
        secondTensView.setText(secondTens + "");
        secondOnesView.setText(String.format("%d", secondOnes));

        if (remainingSeconds > 0) {
            scheduleNextTick();
        }
    }

    public void start(long remainingSeconds, CountDownCallback callback) {
        // Removing the pending tick first keeps two tick chains from running at once, which would
        // count down twice per second.
        rootView.removeCallbacks(tickRunnable);
        this.remainingSeconds = remainingSeconds;
        this.updateDisplay();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }
}
