/*
 * Shows a modal saying account verification is still in progress and that an email will follow
 * once it completes. It also offers an inline "Submit a Ticket" link and a confirm button. The
 * layout is inflated in onCreateViewBinding before onCreateView sets the text and handlers. The
 * link builds a support request address from the current app locale and opens it in
 * WebViewActivity with an empty title; the button only closes the dialog.
 */
package com.selnenor.app.ui.trade.buycrypto.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import app.text.SpanBuilder;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog;
import com.selnenor.app.R;
import com.selnenor.app.databinding.DialogLegendKycWaitBinding;
import com.selnenor.app.ui.web.WebViewActivity;

import app.setting.LanguageUtils;

import decoration.DebouncedClickListener;

import app.util.ColorUtils;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class KycWaitDialog extends ViewBindingDialog<DialogLegendKycWaitBinding> {
    public KycWaitDialog(Context context) {
        super(context);
    }

    @Override
    @NotNull
    public DialogLegendKycWaitBinding onCreateViewBinding() {
        return DialogLegendKycWaitBinding.inflate(LayoutInflater.from(mContext));
    }

    @Override
    public void onCreateView(View contentView) {
        // The locale is read at click time, not when the dialog is built, so a language change
        // made while the dialog is open still applies. Language "fr" with country "FR" gives
        // "fr-fr" after lowercasing.
        DebouncedClickListener click = new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                Locale appLocale = LanguageUtils.getAppLocale();
                String lang = appLocale.getLanguage() + "-" + appLocale.getCountry();
                String url = "https://support.legendtrading.com/hc/" + lang.toLowerCase() + "/requests/new";
                WebViewActivity.start(mContext, "", url);
                NBSActionInstrumentation.onClickEventExit();
            }
        };

        // Only the "Submit a Ticket" substring of this longer message becomes clickable; the rest
        // stays plain text.
        SpannableString spannableString = SpanBuilder.create("Most applications are instantly processed, but in order to protect our community of investors sometimes our system may take a little longer to get your verified, but don't worry. We'll help you through it. We will send an email notification once your account is verified. \n\nWe appreciate your patience and understanding! If you need any assistance, Submit a Ticket for help.")
                .addClickPart("Submit a Ticket", ColorUtils.getColor(mContext, R.color.main), false, click).build();
        getDialogBinding().tvNote.setText(spannableString);
        // The movement method is what routes taps on the text to the clickable span, and the
        // transparent highlight hides the default press colour.
        getDialogBinding().tvNote.setMovementMethod(LinkMovementMethod.getInstance());
        getDialogBinding().tvNote.setHighlightColor(Color.TRANSPARENT);
        // Dismissing is the confirm button's whole job; instrumentation enter and exit surround it
        // so the tap is recorded.
        getDialogBinding().btnConfirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

}
