/*
 * Response of requestAuthLogin: decision holds one of the four DECISION constants, while code,
 * email and totpRequired carry data for the next step.
 */
package com.selnenor.app.manager.user.item;

import androidx.annotation.Keep;

@Keep
public class GoogleAuthResponse {

    // 新用户注册
    public static final int DECISION_REGISTER = 1;
    // binding 流程
    public static final int DECISION_BIND = 2;
    // 走登录逻辑
    public static final int DECISION_CONFIRM_LOGIN = 3;
    // 拒绝登录
    public static final int DECISION_REJECT = 4;

    public int decision;
    public String code;
    public String email; // 返回的邮箱地址
    public boolean totpRequired;// true:TOTP 是必须的
}
