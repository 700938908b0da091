/*
 * Plain @Keep holder for an order reward: an integer value and an integer balance.
 */
package com.selnenor.app.manager.reward.item;

import androidx.annotation.Keep;

@Keep
public class OrderRewardConfig {
    public int value;
    public int balance;
}
