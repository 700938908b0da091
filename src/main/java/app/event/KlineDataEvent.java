/*
 * Carries kline data for one KLineParams, with a snapshot flag and a list of KLineEntity items.
 * UiEventNotifier.notifyKlineDataChange builds it and posts it on the default EventBus.
 */
package app.event;

import com.selnenor.view.kline.KLineEntity;

import java.util.List;

import app.event.price.KLineParams;

public class KlineDataEvent {
    public KLineParams param;
    public boolean isSnapshot;
    public List<KLineEntity> increaseList;

    public KlineDataEvent(KLineParams param, boolean isSnapshot, List<KLineEntity> list) {
        this.param = param;
        this.isSnapshot = isSnapshot;
        this.increaseList = list;
    }
}
