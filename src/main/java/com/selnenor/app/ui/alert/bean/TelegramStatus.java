/*
 * Two public string fields, chatId and botName, kept intact by @Keep.
 */
package com.selnenor.app.ui.alert.bean;

import androidx.annotation.Keep;

@Keep
public class TelegramStatus {

    public String chatId;
    public String botName;
}
