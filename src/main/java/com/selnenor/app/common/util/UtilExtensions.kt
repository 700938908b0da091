@file:JvmName("UtilExtensions")

package com.selnenor.app.common.util

/** The base currency of a symbol, as [SymbolUtils.toBase] reads it. */
fun String.toBase(): String = SymbolUtils.toBase(this)

/** The text of this string resource id in the app's language, as [StringUtil.getString] reads it. */
fun Int.getString(): String = StringUtil.getString(this)
