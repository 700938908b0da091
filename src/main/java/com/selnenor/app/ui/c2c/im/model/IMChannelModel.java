/*
 * Carries the channel URL, session token and IM user id returned by the channel endpoints, plus
 * the order id and unread count the manager tracks.
 */
package com.selnenor.app.ui.c2c.im.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class IMChannelModel implements Serializable {

    public String channelUrl = "";
    public String sessionToken = "";
    public String imUserId = "";
    public int userId;
    public long orderId;
    public String userIcon;
    public String userIconBgColor;
    public int unreadMsgCount;
}
