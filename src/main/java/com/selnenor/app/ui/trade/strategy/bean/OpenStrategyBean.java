/*
 * Groups open strategy records into five MyStrategyBean lists, one per category, and @Keep
 * preserves the field names.
 */
package com.selnenor.app.ui.trade.strategy.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class OpenStrategyBean {
    public List<MyStrategyBean> contractGrid;
    public List<MyStrategyBean> fundingFeeArbitrage;
    public List<MyStrategyBean> contractMartin;
    public List<MyStrategyBean> spotDca;
    public List<MyStrategyBean> spotGrid;
}
