/*
 * Percent adapter over 0–25 in steps of 5 with "%" labels. Only 0, 5 and 25 get a visible point
 * and a section title. 0 is both the minimum and the default value.
 */
package com.selnenor.app.ui.widget.seekbar;

public abstract class ShortPercentSeekbarAdapter extends ArraySeekbarAdapter {

    public ShortPercentSeekbarAdapter() {
        super(new int[]{0, 5, 10, 15, 20, 25});
    }

    @Override
    public boolean isPointVisible(int value) {
        // Points at 10, 15 and 20 are hidden but still count as sections for the equal-gap mapping
        // and for tap snapping.
        return value == 0 || value == 5 || value == 25;
    }

    @Override
    public String getBubbleTitle(int value) {
        return value + "%";
    }

    @Override
    public String getSectionTitle(int value) {
        return value == 0 || value == 5 || value == 25 ? value + "%" : null;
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
