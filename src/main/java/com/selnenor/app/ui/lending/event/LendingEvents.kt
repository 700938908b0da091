package com.selnenor.app.ui.lending.event

/**
 * Posted on the EventBus after a supply order is redeemed; the supply order lists reload.
 */
class LendingRedeemEvent

/**
 * Posted after the auto-subscribe switch of a supply order changes; the supply order lists reload.
 */
class AutoSubscribeEvent

/**
 * Posted after the LTV of a loan is adjusted; the loan order lists reload.
 */
class LtvAdjustEvent
