/*
 * Stores decimal multipliers as scaled integers so the array interpolation can work on ints, and
 * labels them with an "X" suffix. The list constructor scales each double by multiplier. An
 * optional linear mode replaces the sectioned mapping with one straight line between the second
 * and third section values, after a dead zone of linearStartRatio. Labels divide back by
 * multiplier through DecimalUtils.
 */
package com.selnenor.app.ui.widget.seekbar;

import app.util.DecimalUtils;

import java.util.List;

public abstract class MultiplierSeekbarAdapter extends ArraySeekbarAdapter {

    public int multiplier = 2;
    public int highlightValue;
    public float linearStartRatio = 0.2f;
    public boolean linearMode = false;

    /**
     * @param values     computed values
     * @param multiplier multiplier, e.g. if multiplier = 100, 1.0001 => 100, 0.0101 => 1
     */
    public MultiplierSeekbarAdapter(List<Double> values, int multiplier, double highlightValue) {
        // The scaled array must exist before delegating, so a static helper builds it. The field
        // default of 2 is then overwritten.
        this(toValueArray(values, multiplier));
        this.multiplier = multiplier;
        this.highlightValue = (int) (highlightValue * multiplier);
    }

    public static int[] toValueArray(List<Double> values, int multiplier) {
        int size = values.size();
        int[] arrays = new int[size];

        for (int i = 0; i < size; i++) {
            arrays[i] = (int) (values.get(i) * multiplier);
            // Zero or negative products become multiplier itself, meaning 1.0. With multiplier
            // 100, 1.5 becomes 150 and 0.004 becomes 100.
            if (arrays[i] <= 0) arrays[i] = multiplier;
        }
        return arrays;
    }

    public MultiplierSeekbarAdapter(int[] sectionValues) {
        super(sectionValues);
    }

    @Override
    public int convertProgressToValue(float progress) {
        if (linearMode) {
            // Progress below linearStartRatio is a dead zone pinned to mSectionValues[0]. The rest
            // of the track maps linearly onto sections 1 to 2, so this mode needs at least three
            // sections.
            if (progress < linearStartRatio) {
                return getMinValue();
            } else if (progress >= 1) {
                return getMaxValue();
            }

            float offset = progress - linearStartRatio;
            int startValue = mSectionValues[1];
            int endValue = mSectionValues[2];

            // Example with sections 100, 200, 1000 and ratio 0.2: progress 0.6 gives offset 0.4,
            // then 800 * 0.4 / 0.8 = 400, so the value is 600.
            float ratio = (endValue - startValue) * offset / (1.0f - linearStartRatio);
            float value = startValue + ratio;
            return safeConvertValue(value);
        } else {
            return super.convertProgressToValue(progress);
        }
    }

    @Override
    public float convertValueToProgress(int value) {
        if (linearMode) {
            if (value <= getMinValue()) {
                return 0;
            } else if (value >= getMaxValue()) {
                return 1;
            }

            int startValue = mSectionValues[1];
            int endValue = mSectionValues[2];
            float ratio = (value - startValue) * 1.0f / (endValue - startValue);
            // This inverts the linear mapping: 600 gives ratio 0.5 and progress 0.2 + 0.5 * 0.8 =
            // 0.6.
            return linearStartRatio + ratio * (1 - linearStartRatio);
        } else {
            return super.convertValueToProgress(value);
        }
    }

    @Override
    public String getBubbleTitle(int v) {
        if (v == 0) {
            return "0";
        }

        double val = DecimalUtils.divide(v, multiplier);
        // Only the highlight value keeps its fractional part. Any other value is truncated to
        // whole units before formatting, so 150 with multiplier 100 is formatted from 1.
        if (v == highlightValue) {
            return DecimalUtils.safeFixed(val, 2) + " X";
        }
        return DecimalUtils.safeFixed((int) val, 2) + " X";
    }

    @Override
    public String getSectionTitle(int value) {
        if (value == 0) {
            return "0";
        }
        String v = DecimalUtils.safeFixed(DecimalUtils.divide(value, multiplier), 2);
        // Section titles keep the fraction, drop trailing zeros through removeExtraZeroAtEnd, and
        // append "X" without the space the bubble uses.
        return DecimalUtils.removeExtraZeroAtEnd(v) + "X";
    }

    @Override
    public boolean isSectionTitleEnable() {
        return true;
    }

    @Override
    public void onValueChanged(int value) {
    }

    @Override
    public boolean isBubbleShowAlways() {
        return true;
    }
}
