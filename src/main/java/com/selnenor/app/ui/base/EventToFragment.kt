/*
 * Carries an arbitrary payload from an activity, tagged with an optional key.
 */
package com.selnenor.app.ui.base

data class EventToFragment(val any: Any, val activity: BaseActivity, val key: String = "")
