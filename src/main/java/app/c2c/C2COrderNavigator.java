/*
 * Opens the screen matching a C2C order's side and status: a buy order awaiting payment opens the
 * buy-create screen, a sell order awaiting payment or transfer confirmation opens the sell-create
 * screen, and any other order opens the detail screen.
 */
package app.c2c;

import android.content.Context;

import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.ui.c2c.OrderBuyCreateActivity;
import com.selnenor.app.ui.c2c.OrderDetailActivity;
import com.selnenor.app.ui.c2c.OrderSellCreateActivity;

public class C2COrderNavigator {

    public static void jumpByOrderStatus(Context context, OrderInfo orderInfo) {
        if (context == null || orderInfo == null) return;
        // Failed and New orders open nothing, and a null context or order also returns without
        // navigating.
        if (orderInfo.status.equals("Failed") || orderInfo.status.equals("New")) {
            return;
        }
        if (orderInfo.isBuy()) {
            if (orderInfo.status.equals("Pending_payment")) {
                OrderBuyCreateActivity.start(context, orderInfo);
            } else {
                OrderDetailActivity.start(context, orderInfo, null);
            }
        } else {
            if (orderInfo.status.equals("Pending_payment") || orderInfo.status.equals("Pending_transfer_confirm")) {
                OrderSellCreateActivity.start(context, orderInfo);
            } else {
                OrderDetailActivity.start(context, orderInfo, null);
            }
        }

    }

}
