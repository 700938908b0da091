package formatter;

import com.selnenor.view.kline.base.ValueFormatter;

import java.util.Locale;

/**
 * Chart price labels: two decimals, e.g. 1234.5 gives "1234.50".
 */
public class PriceValueFormatter implements ValueFormatter {
    @Override
    public String format(float value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
