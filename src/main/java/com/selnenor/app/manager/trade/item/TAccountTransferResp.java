package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

/**
 * 账户划转
 */
@Keep
public class TAccountTransferResp {
}
