package app.kline3;

import com.selnenor.app.manager.kline.item.KLineTimeType;

/**
 * 时间类型监听
 */
public interface KLineTimeListener {
    /**
     * 监听时间改变
     */
    void onTimeChange(KLineTimeType dataType);
}
