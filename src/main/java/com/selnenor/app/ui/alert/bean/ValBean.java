/*
 * Holds one string, a bot link, with a getter and setter; @Keep preserves it through shrinking.
 */
package com.selnenor.app.ui.alert.bean;

import androidx.annotation.Keep;

@Keep
public class ValBean {
    private String telegramBotLink;

    public String getTelegramBotLink() {
        return telegramBotLink;
    }

    public void setTelegramBotLink(String telegramBotLink) {
        this.telegramBotLink = telegramBotLink;
    }
}
