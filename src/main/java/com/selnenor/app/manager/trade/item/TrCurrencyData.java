/*
 * Wraps a list of strings; rows has no initializer, so it stays null until set.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TrCurrencyData {

    public List<String> rows;
}
