package app.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.kline.ContractKLineActivity;
import com.selnenor.view.kline.KLineChartView;

import java.util.Arrays;

import kline.IndicatorSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The K-line page: the contract K-line screen, opened for a symbol, builds its KLinePage, and the
 * page's chart draws into a bitmap with
 * its main chart and the five sub charts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KLinePageTest {

    @Test
    public void contractKLinePageDraws() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractKLineActivity.class)
                .putExtra("symbol", "BTCUSDT");
        ContractKLineActivity activity = Robolectric.buildActivity(ContractKLineActivity.class, intent)
                .setup().visible().get();
        ShadowLooper.idleMainLooper();

        assertNotNull("the K-line page", activity.chartView.chartPanel);
        View chart = activity.findViewById(R.id.contract_klinechart);
        assertNotNull("the chart", chart);
        assertTrue(chart.isShown());
        // The chart is measured at a phone-sized area, so the check does not rest on the layout's
        // wrap_content size.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1080, 720);
        // All five sub charts, at IndicatorSettings' indices, as the indicator panel shows them.
        ((KLineChartView) chart).setShowChildList(Arrays.asList(IndicatorSettings.INDEX_VOL,
                IndicatorSettings.INDEX_MACD, IndicatorSettings.INDEX_KDJ,
                IndicatorSettings.INDEX_RSI, IndicatorSettings.INDEX_WR));
        Bitmap bitmap = Bitmap.createBitmap(1080, 720, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        assertTrue(chart.getWidth() == 1080 && chart.getHeight() == 720);
        assertEquals(5, ((KLineChartView) chart).childEntities.size());
    }
}
