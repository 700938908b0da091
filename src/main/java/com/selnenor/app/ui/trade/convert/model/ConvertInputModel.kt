/*
 * Two constants that tell the from side of a conversion input from the to side.
 */
package com.selnenor.app.ui.trade.convert.model

enum class ConvertInputModel {
    ConvertFrom, ConvertTo;
}
