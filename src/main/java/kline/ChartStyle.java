/*
 * Resolves the colors, the arrow bitmap and the sizes used to draw the candle chart, all at
 * construction from app resources, so drawing code can read final fields. The type picks mini,
 * normal or landscape. It changes only the grid color and which order tags and price alerts the
 * feature methods report as enabled. The dashed up and down colors are derived from the solid ones
 * at 0.4 alpha, and pixel sizes come from dp conversions.
 */
package kline;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.util.ColorUtils;
import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.selnenor.view.kline.R;
import com.selnenor.view.kline.KlineDrawables;

public class ChartStyle {
    public static final int TYPE_MINI = 1;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_LANDSCAPE = 3;

    /**
     * Any value other than the three constants behaves like TYPE_NORMAL in every check below.
     */
    public final int type;

    public final int colorMain;
    public final int colorDown;
    public final int colorDownBg;
    public final int colorDownDash;
    public final int colorUp;
    public final int colorUpBg;
    public final int colorUpDash;
    public final int colorOrange;
    public final int colorOrderBorder;
    public final int colorOrderBg;
    public final int colorLiq;
    public final int colorLiq1;
    public final int colorTpsl;
    public final int colorTpsl1;
    public final int colorMarkPriceBg;
    public final int colorCountDownBg;

    public final int colorWhite;

    public final int colorChartLine;
    public final int colorGridColor;
    public final int colorGridRowText;
    public final int colorMaxMinText;

    public final int colorDivider;
    public final int colorText1;
    public final int colorText3;
    public final int colorText2;
    public final int colorText4;
    public final int colorBackground0;
    public final int colorLastPriceRoundBg;
    public final int colorLastPriceRoundStroke;
    /**
     * The arrow bitmap is decoded once per ChartStyle, at construction, from the last-price arrow
     * drawable.
     */
    public final Bitmap lastPriceArrowBitmap;
    public final int colorSelectLine;
    public final int colorSelectRect;
    public final int colorSelectText;

    public final int textSize;
    public final int subDiagramHeight;
    public final int lineWidth;
    public final int dashLineWidth;


    public ChartStyle(Context context, int type) {
        this.type = type;
        Resources resources = context.getResources();
        // The one-argument getColor resolves colors without a theme, using only the Resources
        // configuration.
        colorMain = resources.getColor(R.color.main);
        colorDown = resources.getColor(R.color.kline_down_color);
        colorDownBg = resources.getColor(R.color.kline_down_light_color);
        // This color is derived rather than read from resources, so it always tracks colorDown at
        // 0.4 alpha.
        colorDownDash = ColorUtils.createColorWithAlpha(colorDown, 0.4f);
        colorUp = resources.getColor(R.color.kline_up_color);
        colorUpBg = resources.getColor(R.color.kline_up_light_color);
        colorUpDash = ColorUtils.createColorWithAlpha(colorUp, 0.4f);
        colorOrange = resources.getColor(R.color.orange_main);
        colorOrderBorder = resources.getColor(R.color.background_level2);
        colorOrderBg = resources.getColor(R.color.background_level1);
        colorLiq = resources.getColor(R.color.kline_order_liq);
        colorLiq1 = resources.getColor(R.color.kline_order_liq1);
        colorTpsl = resources.getColor(R.color.kline_order_tpsl);
        colorTpsl1 = resources.getColor(R.color.kline_order_tpsl1);
        colorMarkPriceBg = resources.getColor(R.color.kline_mark_price_bg);
        colorCountDownBg = resources.getColor(R.color.card_tag_ahead2);

        colorWhite = Color.WHITE;

        colorChartLine = resources.getColor(R.color.kline_chart_line);
        // Only the mini type gets its own grid color; normal and landscape share one.
        colorGridColor = resources.getColor(type == TYPE_MINI ? R.color.kline_grid_color_mini : R.color.kline_grid_color);
        colorGridRowText = resources.getColor(R.color.text_h5);
        colorMaxMinText = resources.getColor(R.color.text_h4);

        colorDivider = resources.getColor(R.color.kline_divider_color);
        colorText1 = resources.getColor(R.color.text_h1);
        colorText3 = resources.getColor(R.color.text_h3);
        colorText2 = resources.getColor(R.color.text_h2);
        colorText4 = resources.getColor(R.color.text_h4);
        colorBackground0 = resources.getColor(R.color.background_level0);

        colorLastPriceRoundBg = resources.getColor(R.color.card_bg);
        colorLastPriceRoundStroke = resources.getColor(R.color.divider_color);
        lastPriceArrowBitmap = NBSBitmapFactoryInstrumentation.decodeResource(resources, KlineDrawables.kline_last_price_arrow);
        colorSelectLine = resources.getColor(R.color.divider_color);
        colorSelectRect = resources.getColor(R.color.kline_select_rect_bg);
        colorSelectText = resources.getColor(R.color.kline_select_rect_text);

        // The sizes are stored as whole pixels because the fields are int, so 0.67 dp below
        // becomes an integer pixel count.
        textSize = DensityUtils.dp2Px(10f);
        subDiagramHeight = DensityUtils.dp2px(60);
        lineWidth = DensityUtils.dp2px(1);
        dashLineWidth = DensityUtils.dp2px(0.67f);
    }

    public boolean isPriceAlertEnable() {
        // Only the landscape type turns price alerts off.
        return type != TYPE_LANDSCAPE;
    }

    public boolean isOrderTagEnable() {
        // Only the mini type hides order tags.
        return type != TYPE_MINI;
    }

    public boolean isPositionTagEnable() {
        // This returns true for every type, as does the history order check below.
        return true;
    }

    public boolean isHistoryOrderTagEnable() {
        return true;
    }

    public boolean isMiniStyle() {
        return type == TYPE_MINI;
    }
}
