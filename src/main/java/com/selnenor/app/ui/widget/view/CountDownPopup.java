/*
 * A popup that sits above an anchor view and shows the time left until a fixed moment, refreshed
 * once a second on the main thread. show measures and places the content, then starts the
 * countdown. A self-reposting runnable on the shared handler updates the label until that moment
 * passes. dismiss removes the runnable, so no updates run after the popup closes.
 */
package com.selnenor.app.ui.widget.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;

import app.util.DensityUtils;

public class CountDownPopup extends PopupWindow {
    public TextView countDownTv;
    public int parentViewWidth;
    public Handler getHandler;
    public Runnable countDownRunnable;
    /**
     * Absolute end time in epoch milliseconds, compared with System.currentTimeMillis() on each
     * tick.
     */
    public long mValidTime;

    public CountDownPopup(Context context, long validTime) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_delisting_pop, null);
        this.setContentView(contentView);
        mValidTime=validTime;
        countDownTv=contentView.findViewById(R.id.countDownTv);
        this.setOutsideTouchable(true);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.MarketPopAnimation);
        parentViewWidth = DensityUtils.getScreenWidth(context);
        this.setFocusable(true);
        getHandler=new Handler(Looper.getMainLooper());

    }
    /**
     * Splits milliseconds into whole days, hours, minutes and seconds and drops the sub-second
     * remainder; for example 90061000 ms gives 90061 s, which becomes 1d 1h 1m 1s.
     */
    public final String formatRemaining(long remainingMS) {
        long remaining = remainingMS / 1000;
        long day = remaining / (60 * 60 * 24);// 天
        long hour = remaining % (60 * 60 * 24) / 3600;// 时
        long minute = remaining % 3600 / 60;// 分
        long second = remaining % 60;// 秒
        return StringUtil.getString(R.string.delist_countdown,day +"d "+ hour + "h " + minute + "m " + second + "s");
    }
    @Override
    public void dismiss() {
        stopCountDown();
        super.dismiss();
    }
    public final void startCountDown() {
        // Clearing any earlier runnable first stops a second start from leaving two loops posting
        // in parallel.
        stopCountDown();
        countDownRunnable = new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                long remainingMS=mValidTime-System.currentTimeMillis();
                // Once the end time is reached the loop ends without reposting, so the last shown
                // text stays in place.
                if (remainingMS <= 0) {
                    stopCountDown();
                } else {
                    if (countDownTv != null) {
                        countDownTv.setText(formatRemaining(remainingMS));
                    }
                    getHandler.postDelayed(this, 1000);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        };
        getHandler.post(countDownRunnable);
    }
    public final void stopCountDown() {
        if (getHandler==null|| countDownRunnable ==null){
            return;
        }
        getHandler.removeCallbacks(countDownRunnable);
    }

    public void show(View v){
        // Zero specs measure the content unconstrained, which gives its natural size before it is
        // shown.
        getContentView().measure(0,0);
        int pw=getContentView().getMeasuredWidth();
        int ph=getContentView().getMeasuredHeight();
        int[] loc=new int[2];
        v.getLocationInWindow(loc);
        // Centres the popup over the anchor and puts its bottom edge at the anchor's top, in
        // window coordinates; an anchor at x=100 with width 200 and a popup width of 120 gives
        // x=140.
        int pos_x =loc[0]+(v.getWidth()-pw)/2;
        int pos_y =loc[1]-ph;
        showAtLocation(v,Gravity.NO_GRAVITY,pos_x,pos_y);
        //开始倒计时
        startCountDown();
    }
}
