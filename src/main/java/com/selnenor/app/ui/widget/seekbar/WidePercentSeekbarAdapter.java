/*
 * Percent adapter over 0–75 in steps of 5, giving fifteen equal gaps of 1/15 progress. Points and
 * titles appear only at 0, 10 and 75, and 0 is both the minimum and the default value.
 */
package com.selnenor.app.ui.widget.seekbar;

public abstract class WidePercentSeekbarAdapter extends ArraySeekbarAdapter {

    public WidePercentSeekbarAdapter() {
        super(new int[]{0, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75});
    }

    @Override
    public boolean isPointVisible(int value) {
        // Hidden sections still take part in interpolation and in snapToSection. With gaps of
        // about 0.067 and a 0.06 threshold checked in order, a tap up to 0.06 above a section
        // snaps down to it.
        return value == 0 || value == 10 || value == 75;
    }

    @Override
    public String getBubbleTitle(int value) {
        return value + "%";
    }

    @Override
    public String getSectionTitle(int value) {
        return value == 0 || value == 10 || value == 75 ? value + "%" : null;
    }

    @Override
    public boolean enableDefaultValue() {
        return true;
    }

    @Override
    public int getDefaultValue() {
        return 0;
    }

    @Override
    public boolean isSectionTitleEnable() {
        return true;
    }
}
