package com.selnenor.app.ui.security.passkey.bean;

import androidx.annotation.Keep;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;

/**
 * Passkey注册开始请求返回的数据对象
 */
@Keep
public class PasskeyStartBean {

    /**
     * 注册流程的唯一标识符
     */
    public String flowId;

    /**
     * WebAuthn公钥凭证创建选项
     */
    public PublicKeyCredentialCreationOptions options;
}
