/*
 * Holds one entry in an appeal's history: its text, any media URIs and the role, user and admin
 * details tied to it.
 */
package com.selnenor.app.manager.c2c.item;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AppealRecord {
    public long createTime;
    public List<String> mediaUris;
    public int isShow;
    public int userId;
    public long orderId;
    public String content = "";
    public String appealReason = "";
    public long id;
    public int adminUserId;
    public String userNickName;
    public long appealId;
    public String role = "";
    public String workFlowType = "";
    public String adminUserName;
}
