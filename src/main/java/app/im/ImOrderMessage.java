package app.im;

import com.selnenor.app.ui.c2c.im.model.IMMessageType;

/**
 * Pairs an IM message type with the order it refers to.
 */
public class ImOrderMessage {
    public IMMessageType type;
    public long orderId;

    public ImOrderMessage(IMMessageType type, long orderId) {
        this.type = type;
        this.orderId = orderId;
    }
}
