/*
 * A bottom sheet that asks the user to confirm revoking a web3 authorization, with a masked
 * address shown in its prompt. The constructor masks the address, and onCreateView builds the
 * prompt text and colors part of it. Confirming starts the revoke request on Web3Repository behind
 * a loading dialog, and the sheet closes at once. When the request succeeds, the listener is
 * called; when it fails, a toast shows the error and the listener is not called.
 */
package com.selnenor.app.ui.main.tabwallet.web3;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import android.text.TextUtils;

import app.net.callback.ResultCallback;
import app.log.LoadingDialog;
import app.log.Toast2;
import app.stake.Web3Repository;

public class RevokeDialog extends BaseBottomSheetDialog {


    public TextView descTextView;
    public String address;
    public ConfirmListener callback;
    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_web3_revoke;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Stores the address already masked. A null or empty address becomes a single space. An
     * address longer than nine characters keeps its first and last four characters around ****, so
     * a 42-character address becomes 12 characters. Shorter addresses stay whole.
     */
    public RevokeDialog(Context context, String addr, ConfirmListener callback) {
        super(context);
        this.callback = callback;
        address = addr;
        if (TextUtils.isEmpty(address)) {
            address = " ";
        } else {
            if (address.length() > 9) {
                address = address.substring(0, 4) + "****" + address.substring(address.length() - 4);
            }
        }
    }


    @Override
    public void onCreateView(View view) {
        findViewById(R.id.confirmBtn).setOnClickListener(this::onConfirmClick);
        findViewById(R.id.cancelBtn).setOnClickListener(this::onCancelClick);
        descTextView = findViewById(R.id.revokeDescTv);
        String text1 = StringUtil.getString(R.string.web3_revoke_text_part1);
        String text2 = StringUtil.getString(R.string.web3_revoke_text_second);
        SpannableString str = new SpannableString(text1 + "(" + address + ")" + text2);
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.main));
        // The span starts at the opening parenthesis and covers address.length()+1 characters in
        // the main color.
        str.setSpan(textColorSpan, text1.length(), text1.length() + address.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        descTextView.setText(str);
    }

    private void onConfirmClick(View view) {
        //call revoke api
        revokeAuthorization();
        // Runs right after the request starts, so the sheet closes before any result arrives; the
        // loading dialog and the listener outlive it.
        dismiss();
    }

    private void onCancelClick(View view) {
        //Cancel the revoke action
        dismiss();
    }

    public final void revokeAuthorization() {
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        Web3Repository.getInstance().revoke(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                loadingDialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }

            @Override
            public void onError(SelnenorException e) {
                loadingDialog.dismiss();
                Toast2.error(e.errorMsg);
            }
        });
    }
}
