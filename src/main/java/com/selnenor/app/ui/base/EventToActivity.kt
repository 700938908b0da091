/*
 * Wraps an arbitrary event payload together with the fragment that raised it.
 */
package com.selnenor.app.ui.base

data class EventToActivity(val any: Any, val from: BaseFragment)
