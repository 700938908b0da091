/*
 * Contract between the seekbar view and its value model: converting between 0–1 progress and
 * integer values, listing the section values to mark, and supplying label text. The four
 * package-private abstract methods can only be implemented by classes in this package.
 */
package com.selnenor.app.ui.widget.seekbar;

public abstract class SeekbarAdapter {

    public boolean isPointVisible(int value) {
        return true;
    }

    abstract String getSectionTitle(int sectionValue);

    abstract boolean isSectionTitleEnable();

    abstract void onValueChanged(int v);

    abstract boolean isBubbleShowAlways();

    public abstract int convertProgressToValue(float value);

    public abstract float convertValueToProgress(int value);

    public abstract int[] getSectionValues();

    public abstract String getBubbleTitle(int v);

    public abstract int getMaxValue();

    public abstract int getMinValue();

    public int getDefaultValue() {
        return getMinValue();
    }

    public boolean enableDefaultValue() {
        return false;
    }

    public int safeConvertValue(float v) {
        int r = (int) v;
        // Truncates toward zero but rounds up when the fraction exceeds 0.95, absorbing float
        // error: 29.97 gives 30, while 29.9 gives 29.
        if (v - r > 0.95f) ++r;
        return r;
    }
}
