package com.selnenor.app.ui.web.cache

/**
 * 不做任何处理
 */
fun ignoreStringAndInts(url: String, loaded: Int, total: Int) = Unit
