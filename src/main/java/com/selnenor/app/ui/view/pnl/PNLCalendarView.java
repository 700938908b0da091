/*
 * Shows daily realised profit and loss as a pager of month grids, one page per month from a start
 * date to an end date, with a small tracker that slides as pages scroll. setData builds each
 * month's cells, attaches the daily entries by matching formatted dates, finds the longest run of
 * consecutive profitable days, and installs the pages with the newest month selected. When the
 * view is visible, selecting a page or calling setVisible looks for a flagged streak day on that
 * page and briefly overlays a badge beside it. Tapping a day with data opens a detail popup and
 * highlights the cell until the popup is dismissed.
 */
package com.selnenor.app.ui.view.pnl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;
import app.date.DateUtils;
import app.decoration.GridSpacingItemDecoration;
import app.ui.pager.TabPagerAdapter;
import app.chart.PnlCalendarPopup;
import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.DrawableUtils2;

import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.CalendarDayEntity;
import com.selnenor.app.common.bean.ContractPNLEntity;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.view.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PNLCalendarView extends FrameLayout {
    public AutoHeightViewPager calendarPager;
    public TextView monthNameTv;
    /**
     * Indexed by the 0-based Calendar.MONTH value, so January is at 0 and December at 11.
     */
    public String[] monthNames;
    // 滚动条
    public View scrollbarLayout;
    public View trackerView;
    /**
     * Largest distance in pixels the tracker is moved, reached on the last page.
     */
    public int trackWidth;
    /**
     * 0-based month of the first page; a page's label is this plus the page index, wrapped past
     * December.
     */
    public int startMonth;
    /**
     * Every cell of every page in page order, including the padding cells borrowed from
     * neighbouring months, so dates next to a month boundary appear twice.
     */
    public List<CalendarDayEntity> dayList;
    /**
     * Page index to that page's cells, used to find the streak day on the page being shown.
     */
    public Map<Integer, List<CalendarDayEntity>> dayPages;
    /**
     * Page views in the same order as the pager's positions.
     */
    public List<CalendarMonthView> monthViews;
    /**
     * Gates the streak badge: triggerWinStreakPopup does nothing while this is false.
     */
    public boolean visible = false;
    public View winStreakView;
    /**
     * Chosen in triggerWinStreakPopup and read later by the delayed showWinStreakPopup.
     */
    public CalendarDayEntity winStreakDay = null;
    /**
     * Host for the streak badge, which is positioned in it with left and top margins.
     */
    public FrameLayout calendarContainer;

    public PNLCalendarView(Context context) {
        super(context);
        initViews();
    }

    public PNLCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Called by both constructors, so the layout views and month names exist before setData or any
     * listener runs.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.layout_pnl_calendar, this);

        monthNames = new String[]{
                StringUtil.getString(R.string.pnl_jan),
                StringUtil.getString(R.string.pnl_feb),
                StringUtil.getString(R.string.pnl_mar),
                StringUtil.getString(R.string.pnl_apr),
                StringUtil.getString(R.string.pnl_may),
                StringUtil.getString(R.string.pnl_jun),
                StringUtil.getString(R.string.pnl_july),
                StringUtil.getString(R.string.pnl_aug),
                StringUtil.getString(R.string.pnl_sep),
                StringUtil.getString(R.string.pnl_oct),
                StringUtil.getString(R.string.pnl_nov),
                StringUtil.getString(R.string.pnl_dec),
        };

        calendarPager = findViewById(R.id.calViePager);
        scrollbarLayout = findViewById(R.id.scrollbarLayout);
        trackerView = findViewById(R.id.trackerView);
        calendarContainer = findViewById(R.id.calendar_vp_layout);

        trackWidth = DensityUtils.dp2Px(12);

        calendarPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (monthViews != null && monthViews.size() > 1) {
                    // Maps pager progress onto 0..1 and then onto trackWidth; with three pages,
                    // halfway from page 1 to 2 gives (1 + 0.5) / 2 = 0.75 of the track. The size
                    // check above keeps the divisor from being zero.
                    float percent = (position + positionOffset) * 1f / (monthViews.size() - 1);
                    trackerView.setTranslationX(percent * trackWidth);
                }
            }

            @Override
            public void onPageSelected(int position) {
                calendarPager.resetHeight(position);
                // With startMonth 10 (November) and position 3, month is 13 and wraps to 1,
                // February; a second guard maps any index still past December to the first name.
                int month = startMonth + position;
                if (month > 11) {
                    month = month - 12;
                }

                if (month >= monthNames.length) {
                    month = 0;
                }

                if (monthNameTv != null) {
                    monthNameTv.setText(monthNames[month]);
                }

                triggerWinStreakPopup();
                try {
                    // Rebinds the current page so its win icons replay; a failure here is only
                    // printed and does not stop the page change.
                    monthViews.get(calendarPager.getCurrentItem()).adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Needs setData to have filled dayPages, since the current page's cells are read from it.
     */
    public final void triggerWinStreakPopup() {
        if (visible && calendarPager != null) {
            List<CalendarDayEntity> days = dayPages.get(calendarPager.getCurrentItem());
            winStreakDay = null;
            // No break: if several cells matched the last would win, but setData flags at most one
            // day.
            for (CalendarDayEntity day : days) {
                if (day.isCurrentMonth && day.isInSelectScope && day.isWinningStreak) {
                    winStreakDay = day;
                }
            }

            if (winStreakDay != null) {
                // The badge appears 200 ms later; with its 2800 ms hide delay it is gone about
                // 3000 ms after this call, the same time the cells show their win icons.
                calendarPager.postDelayed(this::showWinStreakPopup, 200);
            }
        }
    }

    public final void hideWinStreakPopup() {
        if (winStreakView != null) {
            winStreakView.setVisibility(GONE);
            calendarContainer.removeView(winStreakView);
            winStreakView = null;
        }
    }

    public final void showWinStreakPopup() {
        // Removes a badge still on screen so only one is shown at a time.
        if (winStreakView != null) {
            calendarContainer.removeView(winStreakView);
            winStreakView.setVisibility(GONE);
            winStreakView = null;
        }

        if (winStreakDay == null)
            return;

        int frameWidth = DensityUtils.dp2Px(122);
        int frameMargin = DensityUtils.dp2Px(10);
        int calendarWidth = calendarPager.getMeasuredWidth();
        int calendarHeight = calendarPager.getMeasuredHeight();
        // Splits the pager width, less 24 dp, into seven day columns.
        int dayWidth = (calendarWidth - DensityUtils.dp2px(24)) / 7;
        // Centre of the cell's column, each column being a day width plus 4 dp of spacing; at one
        // pixel per dp and a 360 px pager, dayWidth is 48 and column 6 gives 6 * 52 + 24 = 336.
        int baseX = winStreakDay.column * (DensityUtils.dp2px(4) + dayWidth) + dayWidth / 2;
        // Row offset below a 24 dp header, centred vertically for a 26 dp tall badge.
        int baseY = DensityUtils.dp2Px(24) + (winStreakDay.row * (DensityUtils.dp2px(4) + dayWidth) + (dayWidth - DensityUtils.dp2Px(26)) / 2);

        // keep the popup inside the calendar's bottom edge
        baseY = baseY >= calendarHeight - DensityUtils.dp2Px(26) ? calendarHeight - DensityUtils.dp2Px(26) : baseY;

        // Column 6 above gives 336 + 122 >= 360, so the left-pointing layout is used at 336 - 10 -
        // 122 = 204; column 1 gives 76 + 122 < 360, so the right-pointing layout sits at 86.
        if (baseX + frameWidth < calendarWidth) {
            winStreakView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pop_pnl_calendar_win_streak, null);
            baseX = baseX + frameMargin;
        } else {
            winStreakView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pop_pnl_calendar_win_streak_left, null);
            baseX = baseX - frameMargin - frameWidth;
        }


        ((TextView)winStreakView.findViewById(R.id.winDaysTv)).setText(StringUtil.format(StringUtil.getString(R.string.pnl_profit_days), "" + winStreakDay.winDays));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = baseX;
        lp.topMargin = baseY;
        calendarContainer.addView(winStreakView, lp);

        // Clears the badge automatically after 2800 ms.
        calendarContainer.postDelayed(this::hideWinStreakPopup, 2800);
    }

    /**
     * Rebuilds all pages from scratch on each call, so earlier cells, streak flags and page views
     * are discarded.
     */
    public void setData(ContractPNLEntity entity, Calendar startCalendar, Calendar endCalendar) {
        // 数据初始化
        monthViews = new ArrayList<>();
        // Works on a copy set to day 1, so the caller's calendar stays unchanged and DAY_OF_WEEK
        // gives the weekday the month starts on.
        Calendar ca = (Calendar) startCalendar.clone();
        ca.set(Calendar.DAY_OF_MONTH, 1);
        startMonth = startCalendar.get(Calendar.MONTH);
        dayList = new ArrayList<>();
        dayPages = new HashMap<>(3);
        // Number of month steps between the two dates; a start in November and an end in January
        // of the next year gives 12 + 0 - 10 = 2.
        int month = (endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)) * 12 + endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH);
        long stTime = startCalendar.getTimeInMillis();
        long etTime = endCalendar.getTimeInMillis();

        // The test comes before the decrement, so the body runs one more time than the step count:
        // three pages in the example above.
        while (month >= 0) {
            month--;
            // Rows needed for Sunday-first weeks: a 31-day month starting on a Friday (offset 5)
            // needs ceil(36 / 7) = 6 rows, and a 28-day month starting on a Sunday needs 4.
            int weeCount = (int) Math.ceil((ca.getActualMaximum(Calendar.DAY_OF_MONTH) + (
                    ca.get(Calendar.DAY_OF_WEEK) - 1)) / 7.0);

            List<CalendarDayEntity> days = new ArrayList<>();
            int date = 1;
            for (int w = 0; w < weeCount; w++) {
                for (int i = 0; i < 7; i++) {
                    CalendarDayEntity day = new CalendarDayEntity();
                    // ca is always back on day 1 of the page's month here, because each month
                    // shift below is undone straight after.
                    int begin = ca.get(Calendar.DAY_OF_WEEK) - 1;
                    int dateTmp;
                    if (w == 0 && i < begin || date > ca.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                        // 展示为空的日期 这边值需要设置为对应月份的日期
                        dateTmp = date;
                        if (w == 0 && i < begin) {
                            // 当前月的第一周前面几天为空的部分
                            ca.add(Calendar.MONTH, -1);
                            // Leading padding counts up to the previous month's last day: with
                            // begin 5 and a 30-day previous month, cells 0 to 4 get 26 to 30,
                            // while date resets to 1 for the first real day.
                            date = ca.getActualMaximum(Calendar.DAY_OF_MONTH) - begin + i + 1;
                            day.year = ca.get(Calendar.YEAR);
                            day.month = ca.get(Calendar.MONTH);
                            ca.add(Calendar.MONTH, 1);
                        } else {
                            // 后面几天为空的部分
                            date = date - ca.getActualMaximum(Calendar.DAY_OF_MONTH);
                            dateTmp++;
                            ca.add(Calendar.MONTH, 1);
                            day.year = ca.get(Calendar.YEAR);
                            day.month = ca.get(Calendar.MONTH);
                            ca.add(Calendar.MONTH, -1);
                        }
                        day.isCurrentMonth = false;
                    } else {
                        day.isCurrentMonth = true;
                        day.year = ca.get(Calendar.YEAR);
                        day.month = ca.get(Calendar.MONTH);
                        dateTmp = date + 1;
                    }
                    day.day = date;
                    Calendar tmpCa = Calendar.getInstance();
                    tmpCa.clear();
                    // Midnight of the cell's date in the default time zone, compared against the
                    // selected range and later formatted to match entries.
                    tmpCa.set(day.year, day.month, day.day, 0, 0, 0);
                    tmpCa.set(Calendar.MILLISECOND, 0);
                    long curTime = tmpCa.getTimeInMillis();
                    // A cell is in scope here only if it falls in the range and already has a
                    // detail entry; the matching pass below also puts in scope any cell that gets
                    // an entry.
                    if (curTime >= stTime && curTime <= etTime && day.pnlDetailEntity != null) {
                        day.isInSelectScope = true;
                    }
                    day.calendar = tmpCa;
                    day.row = w;
                    day.column = i;
                    days.add(day);
                    date = dateTmp;
                }
            }

            CalendarMonthView monthView = new CalendarMonthView(getContext());
            monthView.setData(days);
            // Keyed by the page's index before it is appended, so keys run 0, 1, 2 in page order.
            dayPages.put(monthViews.size(), days);
            monthViews.add(monthView);
            dayList.addAll(days);
            // Moves to day 1 of the next month for the next page.
            ca.add(Calendar.MONTH, 1);
        }

        // 更新数据
        if (!CollectionUtils.isEmpty(entity.dailyPnlDetail)) {
            for (CalendarDayEntity day : dayList) {
                // Each cell's date is formatted with the same pattern as the entries' dt strings;
                // the first entry with an equal string is attached.
                String dayStr = DateUtils.formatDate(day.calendar.getTimeInMillis(), DateUtils.yyyyMMdd2);
                for (ContractPNLEntity.PNLDetailEntity p : entity.dailyPnlDetail) {
                    if (dayStr.equals(p.dt)) {
                        day.pnlDetailEntity = p;
                        day.isInSelectScope = true;
                        break;
                    }
                }
            }
        }

        // 连续盈利数据 start
        List<CalendarDayEntity> dayList = new ArrayList<>();
        for (CalendarDayEntity day : this.dayList) {
            if (day.isInSelectScope && day.isCurrentMonth) {
                dayList.add(day);
            }
        }

        int winDays = 0;
        int maxWinDays = 0;
        long lastTimeStamp = 0;

        for (CalendarDayEntity day : dayList) {
            // A run only grows while profit days are exactly one day apart by their entries'
            // timestamps.
            if (day.pnlDetailEntity.realisedPnlRv > 0) {
                if (lastTimeStamp == 0) {
                    // 连续首日
                    lastTimeStamp = day.pnlDetailEntity.timeStamp;
                    winDays++;
                    continue;
                } else {
                    // 排除断日情况
                    if (lastTimeStamp + 86400000L == day.pnlDetailEntity.timeStamp) {
                        winDays++;
                        day.winDays = winDays;
                        maxWinDays = Math.max(maxWinDays, winDays);
                        lastTimeStamp = day.pnlDetailEntity.timeStamp;
                        continue;
                    }
                    // 断日后的盈利日 作为新的连续首日
                    lastTimeStamp = day.pnlDetailEntity.timeStamp;
                    winDays = 1;
                    continue;
                }
            }

            // 断日 重置盈利天数
            lastTimeStamp = 0;
            winDays = 0;
        }

        // Only runs of at least five days are flagged; the break flags the earliest day reaching
        // the maximum, which is the last day of the first run of that length.
        if (maxWinDays >= 5) {
            // 获取本段连续盈利最新一天
            for (CalendarDayEntity day : dayList) {
                if (day.winDays == maxWinDays) {
                    day.isWinningStreak = true;
                    break;
                }
            }
        }

        // 标记动画展示日期
        for (int i = 0; i < dayList.size(); i++) {
            // Walks back from the flagged day over its winDays positions, the streak's days, and
            // marks the profitable ones to show the win icon.
            if (dayList.get(i).isWinningStreak) {
                // The bounds check keeps the walk from going past the start of the list, and only
                // days with a positive result are marked.
                for (int j = 0; j < dayList.get(i).winDays; j++) {
                    if (i - j >= 0 && dayList.get(i - j).pnlDetailEntity != null && dayList.get(i - j).pnlDetailEntity.realisedPnlRv > 0) {
                        dayList.get(i - j).isDisplayWin = true;
                    }
                }
            }
        }
        // 连续盈利数据 end

        List<String> titles = new ArrayList<>(monthViews.size());
        for (int i = 0; i < monthViews.size(); ++i) {
            titles.add("");
        }

        if (calendarPager != null) {
            for (int i = 0; i < monthViews.size(); i++) {
                calendarPager.setViewForPosition(monthViews.get(i), i);
            }

            // The scrollbar is shown only when there is more than one page to scroll between.
            if (monthViews.size() > 1) {
                scrollbarLayout.setVisibility(VISIBLE);
            } else {
                scrollbarLayout.setVisibility(GONE);
            }
            calendarPager.setAdapter(new TabPagerAdapter(monthViews, titles));
            // Opens on the last page, the month of the end date.
            calendarPager.setCurrentItem(monthViews.size() - 1);
            // Called directly so the badge can show for the initial page as well.
            triggerWinStreakPopup();
        }

        int endMonth = endCalendar.get(Calendar.MONTH);
        if (endMonth > 11) {
            endMonth = 0;
        }

        // 更新时间
        if (monthNameTv != null) {
            // Labels the initial page from the end date's month, since the pager opens on that
            // page.
            monthNameTv.setText(monthNames[endMonth]);
        }
    }

    /**
     * Both setData and page changes skip the label while this is null, so set it before setData to
     * have the first month named.
     */
    public void setMonthNameTv(TextView monthNameTv) {
        this.monthNameTv = monthNameTv;
    }

    /**
     * Turning visible on replays the current page's badge and win icons; turning it off only stops
     * later badges.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (visible && calendarPager != null && monthViews != null && monthViews.size() > 0) {
            triggerWinStreakPopup();
            try {
                monthViews.get(calendarPager.getCurrentItem()).adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One month page: a seven-column grid of day cells with its own adapter and cell colours.
     */
    public class CalendarMonthView extends LinearLayout {
        public RecyclerView recyclerView;
        public BaseRecyclerAdapter<CalendarDayEntity> adapter;
        /**
         * Set while a day's detail popup is open and cleared when the popup is dismissed.
         */
        public CalendarDayEntity selectedDay;
        public Drawable profitBackground;
        public Drawable lossBackground;
        public Drawable defaultBackground;
        public Drawable clearBackground;
        public Drawable selectedProfitBackground;
        public Drawable selectedLossBackground;
        public Drawable selectedDefaultBackground;
        public int profitColor;
        public int lossColor;
        public int primaryTextColor;
        public int secondaryTextColor;

        public CalendarMonthView(Context context) {
            super(context);
            inflate(context, R.layout.layout_pnl_calendar_content, this);

            // Cell backgrounds and text colours are made once per page and shared by all of its
            // cells.
            defaultBackground = DrawableUtils2.createSolidDrawable(context, 4, ContextCompat.getColor(context,R.color.background2));
            profitBackground = DrawableUtils2.createSolidDrawable(context, 4, Color.parseColor("#c7f2e0"));
            lossBackground = DrawableUtils2.createSolidDrawable(context, 4, Color.parseColor("#fcd6d6"));
            selectedProfitBackground = DrawableUtils2.createSolidDrawable(context, 4, ContextCompat.getColor(context,R.color.upColor));
            selectedLossBackground = DrawableUtils2.createSolidDrawable(context, 4, ContextCompat.getColor(context,R.color.downColor));
            selectedDefaultBackground = DrawableUtils2.createSolidDrawable(context, 4, ContextCompat.getColor(context,R.color.background3));
            clearBackground = new ColorDrawable();
            profitColor = ContextCompat.getColor(context, R.color.upColor);
            lossColor = ContextCompat.getColor(context, R.color.downColor);
            primaryTextColor = ContextCompat.getColor(context, R.color.text_h1);
            secondaryTextColor = ContextCompat.getColor(context, R.color.text_h4);

            recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(7, DensityUtils.dp2Px(2), false));

            recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<CalendarDayEntity>(context, R.layout.layout_pnl_calendar_content_item) {
                @Override
                public void onBindDefViewHolder(BaseViewHolder2 holder, CalendarDayEntity item) {
                    // Cells are reused, so the icon and date colour are reset on every bind before
                    // the branches below.
                    ImageView winIv = (ImageView) holder.findViewById(R.id.winIv);
                    winIv.setVisibility(GONE);
                    holder.setTextColor(R.id.dateTv, primaryTextColor);
                    // Padding cells from neighbouring months show nothing and have no background.
                    if (!item.isCurrentMonth) {
                        holder.setVisible(R.id.dateTv, GONE);
                        holder.setVisible(R.id.valueTv, GONE);
                        holder.itemView.setBackground(clearBackground);
                    } else {
                        holder.setText(R.id.dateTv, "" + item.day);
                        holder.setVisible(R.id.dateTv, VISIBLE);
                        // Days of this month without data show only the date on the default
                        // background.
                        if (!item.isInSelectScope) {
                            holder.setVisible(R.id.valueTv, GONE);
                            holder.itemView.setBackground(defaultBackground);
                        } else {
                            holder.setVisible(R.id.valueTv, VISIBLE);
                            if (item.pnlDetailEntity != null) {
                                // Background and value colour follow the sign of the realised
                                // result: profit, loss, or zero.
                                if (item.pnlDetailEntity.realisedPnlRv > 0) {
                                    holder.itemView.setBackground(profitBackground);
                                    holder.setTextColor(R.id.valueTv, profitColor);
                                } else if (item.pnlDetailEntity.realisedPnlRv < 0) {
                                    holder.itemView.setBackground(lossBackground);
                                    holder.setTextColor(R.id.valueTv, lossColor);
                                } else {
                                    holder.itemView.setBackground(defaultBackground);
                                    holder.setTextColor(R.id.valueTv, secondaryTextColor);
                                }
                                holder.setText(R.id.valueTv, DecimalUtils.simplifyNumber(item.pnlDetailEntity.realisedPnlRv, 2));
                                // Days of the flagged run hide their text and show the win icon
                                // for 3000 ms before the text returns.
                                if (item.isDisplayWin) {
                                    holder.setVisible(R.id.dateTv, GONE);
                                    holder.setVisible(R.id.valueTv, GONE);
                                    winIv.setVisibility(View.VISIBLE);
                                    holder.itemView.postDelayed(() -> {
                                        if (winIv == null)
                                            return;
                                        winIv.setVisibility(View.GONE);
                                        holder.setVisible(R.id.dateTv, View.VISIBLE);
                                        holder.setVisible(R.id.valueTv, View.VISIBLE);
                                    }, 3000);
                                }
                            }
                        }
                    }
                }
            });

            // Taps are passed with the cell's holder so the popup can restyle and later restore
            // that cell.
            adapter.setOnItemClickListener((holder, item) -> showDayPopup(holder, item));
        }

        /**
         * Restores the unselected look after the detail popup closes; it reads the day's detail,
         * which showDayPopup only opens a popup for when it exists.
         */
        public final void bindDayColors(BaseViewHolder2 holder, CalendarDayEntity day) {
            selectedDay = null;

            holder.setTextColor(R.id.dateTv, primaryTextColor);
            if (day.pnlDetailEntity.realisedPnlRv > 0) {
                holder.itemView.setBackground(profitBackground);
                holder.setTextColor(R.id.valueTv, profitColor);
            } else if (day.pnlDetailEntity.realisedPnlRv < 0) {
                holder.itemView.setBackground(lossBackground);
                holder.setTextColor(R.id.valueTv, lossColor);
            } else {
                holder.itemView.setBackground(defaultBackground);
                holder.setTextColor(R.id.valueTv, secondaryTextColor);
            }
        }

        /**
         * Only current-month days in scope with a detail entry respond to a tap.
         */
        public final void showDayPopup(BaseViewHolder2 holder, CalendarDayEntity day) {
            if (day.isCurrentMonth && day.isInSelectScope && day.pnlDetailEntity != null) {
                int calendarWidth = calendarPager.getMeasuredWidth();
                int calendarHeight = calendarPager.getMeasuredHeight();
                int dayWidth = (calendarWidth - DensityUtils.dp2px(24)) / 7;
                int baseX = day.column * (DensityUtils.dp2px(4) + dayWidth) + dayWidth / 2;
                // Vertical centre of the tapped cell from the top of the grid.
                int baseY = day.row * (dayWidth + DensityUtils.dp2px(4)) + dayWidth / 2;

                int offsetY = DensityUtils.dp2Px(120);
                PnlCalendarPopup popup = new PnlCalendarPopup(getContext(), day.pnlDetailEntity);
                // The popup is placed relative to the pager's bottom edge, so this offset moves it
                // up to the cell's centre; at one pixel per dp, a 400 px pager and baseY 320 give
                // -80, raised to -120 by the minimum below.
                int y = -(calendarHeight - baseY);
                if (Math.abs(y) < offsetY) {
                    y = -offsetY;
                }
                // Opens to the left when there is room for 150 dp left of the cell: with dayWidth
                // 48, column 4 (baseX 232) gives an x offset of 58; column 1 (baseX 76) opens at
                // the cell's right edge, 100.
                if (baseX - DensityUtils.dp2px(150) > dayWidth / 2) {
                    popup.showAsDropDown(calendarPager, baseX - DensityUtils.dp2px(150) - dayWidth / 2, y);
                } else {
                    popup.showAsDropDown(calendarPager, baseX + dayWidth / 2, y);
                }

                // Dismissal puts the cell back to its normal colours and clears selectedDay.
                popup.setOnDismissListener(() -> bindDayColors(holder, day));
                selectedDay = day;
                // While the popup is open the cell shows white text on the stronger profit, loss
                // or neutral colour.
                holder.setTextColor(R.id.valueTv, Color.WHITE);
                holder.setTextColor(R.id.dateTv, Color.WHITE);

                if (day.pnlDetailEntity.realisedPnlRv > 0) {
                    holder.itemView.setBackground(selectedProfitBackground);
                } else if (day.pnlDetailEntity.realisedPnlRv < 0) {
                    holder.itemView.setBackground(selectedLossBackground);
                } else {
                    holder.itemView.setBackground(selectedDefaultBackground);
                }
            }
        }

        /**
         * Hands the page's cells to the grid adapter; nothing happens if the adapter is missing.
         */
        public void setData(List<CalendarDayEntity> items) {
            if (adapter == null) {
                return;
            }

            adapter.setData(items);
        }
    }
}
