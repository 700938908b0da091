/*
 * Holds one row: period label, change text and optional direction.
 */
package com.selnenor.app.ui.main.tabcontract.view

data class PriceUpDownItem(var day: String, var desc: String, var upOrDown: Boolean? = null)
