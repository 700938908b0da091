/*
 * Callback interface that receives a non-null QrCodeBean for handling.
 */
package login.qrcode;

import com.selnenor.app.ui.login.qrcode.bean.QrCodeBean;

import org.jetbrains.annotations.NotNull;

public interface QrCodeCallback {
    void handleQrCode(@NotNull QrCodeBean bean);
}
