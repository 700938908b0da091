package com.selnenor.app.ui.trade.strategy.list;

import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;

import java.util.List;

/**
 * Posted after the futures bot list loads, with the bots of the shown type (never null).
 */
public class ContractListEvent {
    public final List<MyStrategyBean> list;

    public ContractListEvent(List<MyStrategyBean> list) {
        this.list = list;
    }
}
