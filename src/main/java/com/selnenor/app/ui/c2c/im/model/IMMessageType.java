package com.selnenor.app.ui.c2c.im.model;

/**
 * Constants are matched by name with valueOf from notify messages, so a renamed constant makes
 * those messages drop. The numbers in comments are ordinals.
 */
public enum IMMessageType {

    BUYER_PENDING_PAYMENT,// 0, 买家待付款
    SELLER_PENDING_PAYMENT, // 1, 卖家待付款
    BUYER_PAYMENT_OVER_DUE,// 2, 买家未付款超时
    SELLER_PAYMENT_OVER_DUE,// 3, 卖家未收款超时
    BUYER_CANCEL_ORDER,// 4, 买方取消订单关闭
    SELLER_CANCEL_ORDER, // 5, 卖方取消订单关闭
    BUYER_PENDING_TRANSFER,// 6, 买方待确认转账
    SELLER_PENDING_TRANSFER, // 7, 卖方待确认转账
    BUYER_TRANSFER_OVERDUE, // 8, 买家转账超时
    SELLER_TRANSFER_OVERDUE,// 9, 卖家转账超时
    BUYER_SUCCEED, // 10, 买家订单完成
    SELLER_SUCCEED, // 11, 卖家订单完成
    APPEAL_CREATE,// 12, 申诉被创建
    APPEAL_CANCEL, // 13, 申诉被取消
    APPEAL_TAKE_OVER, // 14, 申诉被接管
    ADMIN_MESSAGE, // 15, 管理员消息
    APPEAL_USER_MESSAGE, // 16, 申诉人消息
    RESPONDENT_MESSAGE, // 17, 被申诉人消息
    APPEAL_PENDING_CANCEL_ORDER, // 18. 申诉就关闭订单待审
    APPEAL_ORDER_CANCEL, // 19. 就订单取消成功
    APPEAL_CLOSE, // 20. 申诉关闭
}
