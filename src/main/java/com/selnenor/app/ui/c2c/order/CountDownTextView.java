/*
 * Shows a countdown to an absolute end time, ticking once a second on a main-thread handler. Each
 * tick message runs refreshCountDown, which formats the remaining time, optionally inside a format
 * string with the time colored. It then posts the next tick one second later, or stops and calls
 * the end listener when no time is left. Ticking starts on attach or when a new end time is set,
 * and stops on detach or when plain text replaces the countdown.
 */
package com.selnenor.app.ui.c2c.order;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.app.common.util.StringUtil;

import java.util.concurrent.TimeUnit;

/**
 * C2C倒计时
 */

public class CountDownTextView extends AppCompatTextView {

    public interface CountDownEndListener {
        void onCountDownEnd();
    }

    private long endTimeMillis; // 结束时间，绝对时间（毫秒）
    private boolean showDays = false; // 是否显示天
    private String format; // 显示格式
    private int timeColor; // 时间字体颜色
    private CountDownEndListener callback;

    /**
     * Any message triggers one refresh; stopCount clears all of them.
     */
    private Handler tickHandler = new MainThreadHandler() {
        @Override
        public void handleMessage(Message msg) {
            refreshCountDown();
        }
    };

    /**
     * With a format, the count is put into it by StringUtil.format, and the first occurrence of
     * the count text gets the time color; a color of 0 leaves it plain.
     */
    private void setCountTextInner(String countText) {
        if (TextUtils.isEmpty(format)) {
            setText(countText);
        } else {
            String targetString = StringUtil.format(format, countText);
            SpannableString s = new SpannableString(targetString);
            int start = targetString.indexOf(countText);
            if (timeColor != 0) {
                s.setSpan(new ForegroundColorSpan(timeColor), start, start + countText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(s);
        }
    }

    /**
     * Pads only up to two digits: 7 becomes 07 but 123 stays 123, so two hours in minute mode
     * shows 120:00.
     */
    private String padTwoDigits(int time) {
        if (time >= 10) {
            return String.valueOf(time);
        } else {
            return "0" + time;
        }
    }

    /**
     * 刷新一下倒计时时间
     */
    private void refreshCountDown() {
        long leftTime = endTimeMillis - System.currentTimeMillis(); // 剩余时间毫秒

        // toSeconds truncates, so 90,500 ms gives 90 s and 01:30; 400 ms gives 0, raised to 1, so
        // 00:01 stays until the end time truly passes.
        int leftSeconds;
        if (leftTime <= 0) {
            leftSeconds = 0;
        } else {
            // 不足1秒时按1秒显示
            leftSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(leftTime);
            leftSeconds = Math.max(1, leftSeconds);
        }

        if (showDays) {
            // 显示天、小时、分、秒
            int day = leftSeconds / 86400;

            // Example: 90,061 s gives 1 day with 3,661 s left, then 1 hour, 1 minute and 1 second,
            // shown as 01:01:01:01.
            int remaining = leftSeconds - day * 24 * 60 * 60;
            int hour = remaining / (60 * 60);
            remaining -= hour * 60 * 60;
            int minute = remaining / 60;
            remaining -= minute * 60;
            int second = remaining;

            String countText = padTwoDigits(day)
                    + ":" + padTwoDigits(hour)
                    + ":" + padTwoDigits(minute)
                    + ":" + padTwoDigits(second);
            setCountTextInner(countText);
        } else {
            // 显示分、秒
            int minute = leftSeconds / 60;
            int second = leftSeconds % 60;

            String countText = padTwoDigits(minute) + ":" + padTwoDigits(second);
            setCountTextInner(countText);
        }

        // Schedules a tick only while time is left; at zero, pending ticks are cleared before the
        // listener runs.
        if (leftSeconds > 0) {
            tickHandler.sendEmptyMessageDelayed(1, 1000);
        } else {
            stopCount();

            // 时间耗尽，通知给调用方，由调用方进行自定义操作
            if (callback != null) {
                callback.onCountDownEnd();
            }
        }
    }

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts ticking, since detaching removed every pending tick.
        startCount();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCount();
    }

    public void setIsDisplayDay(boolean displayDay) {
        this.showDays = displayDay;
    }

    public void setTimeColor(int color) {
        this.timeColor = color;
    }

    /**
     * 设置结束时间
     *
     * @param endTimeMillis 倒计时的结束时间，绝对时间
     */
    public void setCountDownFormat(long endTimeMillis) {
        // An empty format makes setCountTextInner show the bare count.
        setCountDownFormat("", endTimeMillis);
    }

    /**
     * 设置显示格式
     *
     * @param format        显示文本格式
     * @param endTimeMillis 倒计时结束时间
     */
    public void setCountDownFormat(int format, long endTimeMillis) {
        // format is a string resource id.
        setCountDownFormat(getContext().getString(format), endTimeMillis);
    }

    public void setCountDownFormat(String format, long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
        this.format = format;
        startCount();
    }

    /**
     * 不进行倒计时的逻辑
     *
     * @param message 显示文本
     */
    public void setPlainText(int message) {
        setPlainText(getContext().getString(message));
    }

    /**
     * 不进行倒计时的逻辑
     *
     * @param message 显示文本
     */
    public void setPlainText(String message) {
        // Clearing the end time stops a later startCount, such as on reattach, from overwriting
        // the plain text.
        endTimeMillis = 0;
        format = "";
        stopCount();
        setText(message);
    }

    public void startCount() {
        if (endTimeMillis > 0) {
            // A past end time shows zeros without ticking, so the end listener is not called on
            // this path; a future one ticks only when attached, and otherwise starts in
            // onAttachedToWindow.
            if (endTimeMillis <= System.currentTimeMillis()) {
                // 提前设置好缺省值
                setCountTextInner(showDays ? "00:00:00:00" : "00:00");
            } else {
                // 检测附着状态
                if (isAttachedToWindow()) {
                    tickHandler.sendEmptyMessage(1);
                }
            }
        }
    }

    public void stopCount() {
        tickHandler.removeCallbacksAndMessages(null);
    }

    public void setCallback(CountDownEndListener callback) {
        this.callback = callback;
    }
}
