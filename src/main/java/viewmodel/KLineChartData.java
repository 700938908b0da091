/*
 * Pairs a list of K-line entities with the KLineParams they belong to, so both travel as one
 * value.
 */
package viewmodel;

import com.selnenor.view.kline.KLineEntity;

import app.event.price.KLineParams;

import java.util.List;

public class KLineChartData {
    public List<KLineEntity> data;
    public KLineParams param;

    public KLineChartData(List<KLineEntity> data, KLineParams param) {
        this.data = data;
        this.param = param;
    }
}
