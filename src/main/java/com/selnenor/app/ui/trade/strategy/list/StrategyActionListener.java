package com.selnenor.app.ui.trade.strategy.list;

import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;

/**
 * Actions a futures bot row hands back to the list that shows it.
 */
public interface StrategyActionListener {

    void onEditTrigger(MyStrategyBean strategyBean);

    void onStop(String strategyId);

    void onModify(MyStrategyBean bean);

    void onShowInfo(String strategyId, String botId, String uuid);

    /**
     * Moves the start trigger of a waiting bot to triggerPrice.
     */
    void onAdjust(String strategyId, double triggerPrice);
}
