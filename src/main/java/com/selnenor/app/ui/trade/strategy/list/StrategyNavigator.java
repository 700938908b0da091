/*
 * Static helpers that start either the bot detail screen, from a bean's id and type, or the
 * history screen, with the strategy type as an extra.
 */
package com.selnenor.app.ui.trade.strategy.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailActivityNew;
import com.selnenor.app.ui.trade.strategy.history.StrategyHistoryActivity;

/**
 * Opens the screens the bot lists lead to: a bot's detail and the stopped bots of one type.
 */
public final class StrategyNavigator {

    private StrategyNavigator() {
    }

    public static void openDetail(Context context, MyStrategyBean bean) {
        StrategyDetailActivityNew.Companion.start(context, bean.strategyId, bean.strategyType, false);
    }

    public static void openHistory(Context context, String strategyType) {
        Intent intent = new Intent(context, StrategyHistoryActivity.class);
        intent.putExtra(StrategyHistoryActivity.strategyTypeKey, strategyType);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
