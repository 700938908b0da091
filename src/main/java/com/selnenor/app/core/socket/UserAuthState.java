package com.selnenor.app.core.socket;

/**
 * Mutable fields without locking, read and written directly by callers.
 */
public class UserAuthState {
    public int AuthedUserID = 0;
    public boolean isUserAuthed = false;  // 当前用户是否已登录

    public boolean inUserAuth = false;  // 是否在认证过程中
    public long lastAuthTimestamp = 0;  // 最近一次认证时间戳

    public int userAuthRequestId = 0;   // 认证用户的 requestId
    public String userToken = "";  // 发起认证时的用户 token
}
