/*
 * Names the three states a timeline event can be in.
 */
package com.selnenor.app.ui.main.tabwallet.bean

enum class TimeLineEventState { Completed, InProgress, Incomplete }
