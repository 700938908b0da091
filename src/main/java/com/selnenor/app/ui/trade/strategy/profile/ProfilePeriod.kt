/*
 * Lists the ranges a profile can cover: all time, 30 days and 7 days.
 */
package com.selnenor.app.ui.trade.strategy.profile

enum class ProfilePeriod {
    ALL, D_30, D_7
}
