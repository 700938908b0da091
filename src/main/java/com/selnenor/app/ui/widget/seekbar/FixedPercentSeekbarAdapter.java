/*
 * Percent adapter over 1, 25, 50, 75, 100 with "%" bubble labels. Its default value 0 lies below
 * the minimum, so the view reports 0 until a touch sets a value.
 */
package com.selnenor.app.ui.widget.seekbar;

public abstract class FixedPercentSeekbarAdapter extends ArraySeekbarAdapter {

    public FixedPercentSeekbarAdapter() {
        super(new int[]{1, 25, 50, 75, 100});
    }

    @Override
    public String getBubbleTitle(int value) {
        return value + "%";
    }

    @Override
    public boolean enableDefaultValue() {
        return true;
    }

    @Override
    public int getDefaultValue() {
        return 0;
    }
}
