/*
 * Joins the non-empty ids into one message and shows it in a single-button alert.
 */
package com.selnenor.app.ui.trade.strategy.list;

import android.content.Context;
import android.text.TextUtils;

import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;

/**
 * Shows the ids of one bot (its strategy id, bot id and uuid, the ones it has) in an alert.
 */
public class StrategyInfoDialog {
    private final CommonAlertDialog dialog;

    public StrategyInfoDialog(Context context, String strategyId, String botId, String uuid) {
        StringBuilder message = new StringBuilder();
        // Null or empty ids are skipped, and a newline is added only between kept ids. Ids a,
        // empty and c give a, a newline, then c; if all are empty the message is empty.
        for (String id : new String[]{strategyId, botId, uuid}) {
            if (!TextUtils.isEmpty(id)) {
                if (message.length() > 0) {
                    message.append('\n');
                }
                message.append(id);
            }
        }
        dialog = new CommonAlertDialog.Builder(context)
                .setTitle(StringUtil.getString(R.string.bot_details))
                .setMessage(message.toString())
                .hideLeftButton()
                .build();
    }

    public void show() {
        dialog.show();
    }
}
