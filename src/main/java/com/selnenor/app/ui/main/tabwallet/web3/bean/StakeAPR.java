/*
 * Holds an APR series for one range type. parse builds it from JSON, turns each rate into a
 * percent string and sorts the rows by date, so getLastAPR can read the newest row from the end.
 */
package com.selnenor.app.ui.main.tabwallet.web3.bean;

import androidx.annotation.Keep;

import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.JsonUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Keep
public class StakeAPR {

    public String type;

    public static final String DEFAULT_TYPE = "1W";

    public int total;

    public List<Item> rows;

    public static StakeAPR parse(String type, String json) {
        StakeAPR apr = JsonUtil.fromJson(json, StakeAPR.class);
        if (!CollectionUtils.isEmpty(apr.rows)) {
            for (Item item : apr.rows) {
                // Each raw apr string is parsed, multiplied by 100 and fixed to two places; 0.0523
                // times 100 gives 5.23. The field is overwritten, so the raw rate is not kept.
                item.apr = DecimalUtils.safeFixed(DecimalUtils.parseDoubleSafe(item.apr) * 100, 2);
            }
            Collections.sort(apr.rows, new Comparator<Item>() {
                @Override
                public int compare(Item o1, Item o2) {
                    // Sorts by ascending date, which puts the latest row last.
                    return Long.compare(o1.date, o2.date);
                }
            });
        }
        // Set after parsing, so it overrides any type value found in the JSON.
        apr.type = type;
        return apr;
    }

    /**
     * Returns the latest row, the last after the date sort, or "--" when there are none.
     */
    public String getLastAPR() {
        if (!CollectionUtils.isEmpty(rows)) {
            return rows.get(rows.size() - 1).apr;
        }
        return "--";
    }

    @Keep
    public static class Item {
        public String apr;
        public long date;
    }
}
