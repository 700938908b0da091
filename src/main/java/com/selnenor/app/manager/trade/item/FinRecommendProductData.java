/*
 * Recommended earn products as FinHomeItem entries, with the server time alongside.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class FinRecommendProductData {
    public long timeMs;// 服务器时间

    public List<FinProductData.FinHomeItem> rows = new ArrayList<>();
}
