/*
 * Wraps one overlay entry: its template config, its plan, and a comma-separated string of past
 * show timestamps. getPriority and getCreateTime read from the config, and getId reads from the
 * plan, each falling back to 0 when the part is missing. addNewShowTime appends to the timestamp
 * string. isValidInDaysAndTimes counts recent entries against the config's fatigue rule, and
 * getLastShowDateTime reads the final entry. getLastShowDateTime relies on entries being appended
 * in time order.
 */
package com.selnenor.app.manager.operation.layer.bean;

import androidx.annotation.Keep;

import com.selnenor.app.common.util.StringUtil;

import java.util.Calendar;

@Keep
public class LayerBean {

    /**
     * 浮层数据
     */
    private TemplateConfigBean config;
    /**
     * 浮层数据之外的其他数据
     */
    private PlanBean plan;

    /**
     * Epoch milliseconds joined by commas and appended by addNewShowTime. Null or empty means the
     * overlay was never shown.
     */
    private String allShowTimes;

    public long getId() {
        return plan == null ? 0 : plan.getPlanId();
    }

    public int getPriority() {
        String priorityCode = config == null ? "" : config.getPriority();
        priorityCode = priorityCode == null ? "" : priorityCode;
        // Case-insensitive mapping of low=1, mid=2, high=3. A missing config, a null code or an
        // unknown code gives 0, which ranks below low.
        switch (priorityCode.toLowerCase()) {
            case "low":
                return 1;
            case "mid":
                return 2;
            case "high":
                return 3;
            default:
                return 0;
        }
    }

    public TemplateConfigBean getConfig() {
        return config;
    }

    public long getCreateTime() {
        return config == null ? 0 : config.getCreateTime();
    }

    public String getAllShowTimes() {
        return allShowTimes;
    }

    public PlanBean getPlan() {
        return plan;
    }

    /**
     * 判断添加时间是否满足频控
     *
     * @return true 满足
     */
    public boolean isValidInDaysAndTimes() {
        // Without a config or fatigue rule the overlay is treated as not allowed to show.
        if (config == null || config.getFatigueRule() == null) {
            return false;
        }
        //从未显示过浮层，满足时间展示要求
        if (StringUtil.isEmpty(allShowTimes)) {
            return true;
        }
        String[] times = allShowTimes.split(",");
        if (times.length == 0) {
            return true;
        }
        // Both limits are raised to at least 1, so a zero or negative rule still means at most one
        // show per day.
        int limitDays = Math.max(1, config.getFatigueRule().limitDays); // N 天
        int limitTimes = Math.max(1, config.getFatigueRule().limitTimes); // M 次
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The window starts at local midnight limitDays-1 days back. With limitDays 3, that is
        // midnight two days ago, so today and the two previous calendar days count.
        calendar.add(Calendar.DAY_OF_YEAR, -(limitDays - 1));
        long limitTimeStamp = calendar.getTimeInMillis();
        int count = 0;
        for (String time : times) {
            // Each entry must parse as a long, because this loop has no catch and a parse failure
            // propagates to the caller.
            long lastShowTimeStamp = Long.parseLong(time);
            if (lastShowTimeStamp < limitTimeStamp) {
                continue;
            }
            count += 1;
        }
        // Example: with limitTimes 2 and one show inside the window, 1 < 2 is true. After a second
        // show the result is false.
        return count < limitTimes;
    }

    //获取浮层上一次展示时间戳,没有显示过返回0
    public long getLastShowDateTime() {
        if (StringUtil.isEmpty(allShowTimes)) {
            return 0;
        }
        String[] times = allShowTimes.split(",");
        // Returns the final entry, which is the latest because addNewShowTime appends. An
        // unparsable entry yields the current time instead.
        if (times.length > 0) {
            try {
                return Long.parseLong(times[times.length - 1]);
            } catch (Exception e) {
                return System.currentTimeMillis();
            }
        } else {
            return System.currentTimeMillis();
        }
    }

    public void setAllShowTimes(String allShowTimes) {
        this.allShowTimes = allShowTimes;
    }

    public void setPlan(PlanBean plan) {
        this.plan = plan;
    }

    public void setConfig(TemplateConfigBean config) {
        this.config = config;
    }

    /**
     * Produces "t1,t2,…" in call order, with no separator before the first value.
     */
    public void addNewShowTime(long timeStamp) {
        if (StringUtil.isEmpty(allShowTimes)) {
            allShowTimes = "" + timeStamp;
        } else {
            allShowTimes = allShowTimes + "," + timeStamp;
        }
    }
}
