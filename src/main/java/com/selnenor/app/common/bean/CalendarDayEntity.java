package com.selnenor.app.common.bean;

import java.util.Calendar;

public class CalendarDayEntity {
    public int column; // Represents the column index
    public int row;    // Represents the row index
    public int day;    // The day of the month
    public int year;   // The year
    public int month;  // The month
    public Calendar calendar;

    public boolean isDisplayWin = false;
    public boolean isWinningStreak = false;
    public int winDays;
    public boolean isInSelectScope;
    /**
     * isCurrentMonth starts true, while the win flags start false.
     */
    public boolean isCurrentMonth = true;

    //data
    public ContractPNLEntity.PNLDetailEntity pnlDetailEntity;

}
