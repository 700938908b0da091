package app.im;

import android.content.Context;

import com.selnenor.app.R;
import com.selnenor.app.ui.c2c.im.model.IMMessageType;

public class ImMessageTexts {

    /**
     * Maps an IM message type to localized text. The param is used only by the two succeed texts.
     */
    public static String getByType(Context context, IMMessageType type, String param) {
        switch (type) {
            case BUYER_PENDING_PAYMENT:
                return context.getString(R.string.c2c_imbuyerpay);
            case SELLER_PENDING_PAYMENT:
                return context.getString(R.string.c2c_imsellerwait);
            case BUYER_PENDING_TRANSFER:
                return context.getString(R.string.c2c_imbuyerpaid);
            case SELLER_PENDING_TRANSFER:
                return context.getString(R.string.c2c_imsellerrelease);
            case BUYER_SUCCEED:
                return String.format(context.getString(R.string.c2c_imbuyerreleased), param);
            case SELLER_SUCCEED:
                return String.format(context.getString(R.string.c2c_imsellerreleased), param);
            // Both cancel types share one text, and all four overdue types share another.
            case SELLER_CANCEL_ORDER:
            case BUYER_CANCEL_ORDER:
                return context.getString(R.string.c2c_imordercancelled);
            case SELLER_PAYMENT_OVER_DUE:
            case BUYER_PAYMENT_OVER_DUE:
            case SELLER_TRANSFER_OVERDUE:
            case BUYER_TRANSFER_OVERDUE:
                return context.getString(R.string.c2c_imordertimeout);
            default:
                // Unmapped types fall back to the enum constant name, which is not localized.
                return type.name();
        }

    }
}
