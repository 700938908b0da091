/*
 * Holds the three values a QR share card shows, a referral code, a caption and a QR bitmap, and
 * binds them to the card's image view and two text views. The no-argument constructor fills them
 * from the current referral data, while the three-argument one takes caller-supplied caption, QR
 * content and code.
 */
package com.selnenor.app.ui.settings.share.internal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.WelcomeBonusManager;
import app.util.DensityUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.util.QrCodeUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.settings.share.ReferralLinks;

public class ShareQrCard {
    public String referralCode;
    public String scanText;
    public Bitmap qrCodeBitmap;

    public ShareQrCard() {
        referralCode = ReferralLinks.getReferralCode();
        // Every literal "8800" in the localized caption is replaced by the value from
        // WelcomeBonusManager.
        scanText = StringUtil.getString(R.string.shareScantheQRcode).replace("8800", WelcomeBonusManager.INSTANCE.getWelcomeBonusLoginValue());
        qrCodeBitmap = QrCodeUtils.createQRCodeBitmap(
                ReferralLinks.getRegistrationLink(),
                DensityUtils.dp2Px(60f)
        );
    }

    public static void initViews(View view) {
        // Builds a fresh card on each call, so the referral data is read again and a new QR bitmap
        // is rendered every time.
        initViews(view, new ShareQrCard());
    }

    public static void initViews(View view, ShareQrCard card) {
        ImageView imgQR = view.findViewById(R.id.id_qrcode_img_code);
        TextView tvReferral = view.findViewById(R.id.id_qrcode_tv_referral);
        TextView tvScan = view.findViewById(R.id.id_qrcode_tv_scan);
        imgQR.setImageBitmap(card.qrCodeBitmap);
        tvReferral.setText(card.referralCode);
        tvScan.setText(card.scanText);
    }

    public ShareQrCard(String scanText, String contentString, String referralCode) {
        this.referralCode = referralCode;
        this.scanText = scanText;
        // The same pixel value, derived from 60dp, is used for width and height, so the QR image
        // is square.
        int qrSize = DensityUtils.dp2Px(60f);
        qrCodeBitmap = QrCodeUtils.createQRCodeBitmap(
                contentString,
                qrSize,
                qrSize,
                "0", Color.BLACK,
                Color.WHITE, null, 0F, true
        );
    }
}
