/*
 * Maps a 0–1 seekbar progress to integer values along an ordered array of section values. Each gap
 * between neighbouring entries gets an equal share of the track, and values inside a gap are
 * interpolated linearly. convertProgressToValue and convertValueToProgress are inverses over the
 * same sections. Both clamp at the first and last entries.
 */
package com.selnenor.app.ui.widget.seekbar;

public abstract class ArraySeekbarAdapter extends SeekbarAdapter {

    protected int[] mSectionValues;
    protected int mSectionCount;
    protected float mStep;

    public ArraySeekbarAdapter(int[] sectionValues) {
        this.mSectionValues = sectionValues;
        // This counts gaps, not entries, and mStep is each gap's share of progress; for example,
        // five entries give four gaps of 0.25.
        this.mSectionCount = sectionValues.length - 1;
        this.mStep = (1.0f / mSectionCount);
    }

    @Override
    public int convertProgressToValue(float progress) {
        if (progress <= 0) {
            return getMinValue();
        } else if (progress >= 1) {
            return getMaxValue();
        }

        float step = this.mStep;
        // Example with {1, 25, 50, 75, 100}: progress 0.3 gives index 1 and offset 0.05, so ratio
        // is 25 * 0.05 / 0.25 = 5 and the value is 30. The clamps above keep index + 1 inside the
        // array.
        int index = (int) (progress / step);

        float offset = progress % step;
        int startValue = mSectionValues[index];
        int endValue = mSectionValues[index + 1];

        float ratio = (endValue - startValue) * offset / step;
        float value = startValue + ratio;
        // Rounding goes through safeConvertValue, so float error such as 29.999 still yields 30.
        return safeConvertValue(value);
    }

    @Override
    public float convertValueToProgress(int value) {
        if (value <= getMinValue()) {
            return 0;
        } else if (value >= getMaxValue()) {
            return 1;
        }
        int index = 0;
        // The loop keeps the last entry strictly below value, so value lands in the gap above it.
        // For example, 30 picks index 1 (25), percent 0.2, and progress (1 + 0.2) * 0.25 = 0.3.
        for (int i = 0; i < mSectionValues.length; i++) {
            if (mSectionValues[i] < value) {
                index = i;
            }
        }
        int lowerBound = mSectionValues[index];
        int upperBound = mSectionValues[index + 1];
        float percent = (value - lowerBound) * 1f / (upperBound - lowerBound);
        return (index + percent) * mStep;
    }

    @Override
    public int getMaxValue() {
        if (mSectionValues == null || mSectionValues.length == 0) {
            return 100;
        }
        return mSectionValues[mSectionValues.length - 1];
    }

    @Override
    public int getMinValue() {
        if (mSectionValues == null || mSectionValues.length == 0) {
            return 1;
        }
        return mSectionValues[0];
    }

    @Override
    public int[] getSectionValues() {
        return mSectionValues;
    }

    @Override
    public String getBubbleTitle(int value) {
        return value + "";
    }

    @Override
    public String getSectionTitle(int value) {
        return null;
    }

    @Override
    public boolean isSectionTitleEnable() {
        return false;
    }

    @Override
    public void onValueChanged(int value) {
    }

    @Override
    public boolean isBubbleShowAlways() {
        return false;
    }
}
