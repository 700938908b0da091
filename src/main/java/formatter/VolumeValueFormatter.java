package formatter;

import com.selnenor.view.kline.base.ValueFormatter;

import java.util.Locale;

/**
 * Chart volume labels: large values are shortened with K, M or B and two decimals, e.g. 1234567
 * gives "1.23M"; values under a thousand keep two decimals.
 */
public class VolumeValueFormatter implements ValueFormatter {
    @Override
    public String format(float value) {
        float abs = Math.abs(value);
        if (abs >= 1_000_000_000f) {
            return String.format(Locale.US, "%.2fB", value / 1_000_000_000f);
        } else if (abs >= 1_000_000f) {
            return String.format(Locale.US, "%.2fM", value / 1_000_000f);
        } else if (abs >= 1_000f) {
            return String.format(Locale.US, "%.2fK", value / 1_000f);
        }
        return String.format(Locale.US, "%.2f", value);
    }
}
