/*
 * Builds a KYC prompt from the current user's advanced KYC state. While verification is
 * processing, it shows a plain message with a close button. Otherwise it shows a message with the
 * KYC phrase colored and a button that dismisses and opens KYC.
 */
package com.selnenor.app.ui.c2c.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.kyc.KycHelper;

public class KycAlertDialog extends BaseDialog {

    public KycAlertDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_c2c_kyc_alert;
    }

    @Override
    public void onCreateView(View parent) {
        parent.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        ImageView img = parent.findViewById(R.id.img);
        TextView title = parent.findViewById(R.id.tv_title);
        TextView desc = parent.findViewById(R.id.tv_desc);
        Button btn = parent.findViewById(R.id.btn_bottom);
        // Expects the user info, its KYC summary and its advanced KYC record all to be present,
        // since each is dereferenced here.
        if (UserManager.getInstance().getUserInfo().kycSummaryInfo.advanceKycInfoBo.isKycProcessing()) {
//            KYC in progress
            img.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            desc.setTextColor(mContext.getResources().getColor(R.color.text_h1));
            desc.setText(mContext.getString(R.string.c2c_kycInProgress));
            btn.setText(mContext.getString(R.string.c2c_close));
            btn.setOnClickListener(v -> dismiss());
        } else {
//            Advanced KYC required
            String text = mContext.getString(R.string.c2c_forSecureP2p);
            String key = mContext.getString(R.string.c2c_advanceKyc);
            SpannableStringBuilder span = new SpannableStringBuilder(text);
            // Finds where the highlight phrase sits in the full message; for example, a phrase
            // found at index 10 with length 12 colors characters 10 through 21.
            int start = text.indexOf(key);
            // If the message does not contain the phrase, indexOf gives -1 and the text is shown
            // uncolored instead of passing an invalid range to setSpan.
            if (start >= 0) {
                span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.downColor)), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            desc.setText(span);
            btn.setOnClickListener(v -> {
                dismiss();
                KycHelper.INSTANCE.gotoKyc(KycAlertDialog.this.mContext);
            });
        }
    }

}
