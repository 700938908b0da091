/*
 * Holds a list of key/value string pairs, each starting as two empty strings; both classes are
 * Serializable.
 */
package com.selnenor.app.manager.trade.fiat.item;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class EvneLorAccount implements Serializable {


    public List<ItemData> depositAccountList;

    @Keep
    public static class ItemData implements Serializable {
        public String key = "";
        public String value = "";
    }
}
