/*
 * A compound view pairs a checkbox icon with a line of agreement text whose highlighted phrases
 * open terms, policy or site pages in WebViewActivity. The constructor inflates the layout, finds
 * the two child views and calls setupLegend. setupLegend draws the initial checked state, toggles
 * it on taps and notifies an optional callback. getPrivacyText is static, so the same clickable
 * text can be built without the view; it picks one of three wordings from its isEEA flag and the
 * user's KYB status.
 */
package com.selnenor.app.ui.trade.fiat;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text.SpanBuilder;
import app.net.callback.CallbackListener;
import decoration.DebouncedClickListener;
import app.util.ColorUtils;
import earn2.AppUrls;
import com.selnenor.app.ui.kyc.KycHelper;

import com.selnenor.app.R;
import com.selnenor.app.ui.web.WebViewActivity;

public class LegendPrivacyView extends LinearLayout {

    public Context context;
    public ImageView checkView;
    public TextView privacyView;
    /**
     * Starts as true, so the box shows as ticked until the user taps it; callers read it through
     * isChecked.
     */
    public boolean  checked = true;
    /**
     * Set through setCallback and invoked with null after each toggle, so listeners must call
     * isChecked to learn the new state.
     */
    public CallbackListener callback;

    public LegendPrivacyView(Context context) {
        this(context, null);
    }

    public LegendPrivacyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here with null attributes and a zero default style; this
     * one passes 0 as the default style resource.
     */
    public LegendPrivacyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.context = context;

        // Attaches the layout as children of this view, which must happen before the findViewById
        // calls below can find the icon and text.
        inflate(context, R.layout.layout_legend_privacy, this);

        checkView = findViewById(R.id.img_check);
        privacyView = findViewById(R.id.tv_title);

        setupLegend();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCallback(CallbackListener callback) {
        this.callback = callback;
    }

    /**
     * Can be called again: it reapplies the icon for the current state and replaces both the click
     * listener and the text.
     */
    public void setupLegend() {
        int resId = checked ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck;
        checkView.setImageResource(resId);
        // The stored state flips first and the icon updates next, so the callback already sees the
        // new value through isChecked.
        checkView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                checked = !checked;
                int resId = checked ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck;
                checkView.setImageResource(resId);
                if (callback != null) {
                    callback.onCallback(null);
                }
            }
        });
        // This view always asks for the non-EEA wording, so only the KYB and the standard variants
        // can appear here.
        SpannableString privacySpannable = getPrivacyText(context, false);
        privacyView.setText(privacySpannable);
        // Without LinkMovementMethod, the TextView would not pass taps on to the clickable spans.
        privacyView.setMovementMethod(LinkMovementMethod.getInstance());
    }
    
    /**
     * isEEA is checked first; otherwise KYB users get the business wording and everyone else the
     * standard one, which adds a disclaimer link to the app's own terms page. The provider name,
     * terms and policy parts each open a fixed page with an empty title.
     */
    public static SpannableString getPrivacyText(Context context, boolean isEEA){
        int colorUrl = ColorUtils.getColor(context, R.color.text_h1);
        if (isEEA){
            // The provider name and both link labels are passed as format arguments, so each
            // clickable piece is the same string that ends up in the formatted text.
            return SpanBuilder.create(context.getString(R.string.eea_legend_protocol, "Legend Trading", context.getString(R.string.eea_legend_protocol_terms), context.getString(R.string.eea_legend_protocol_privacy)))
                    .addClickPart("Legend Trading", colorUrl, false, new DebouncedClickListener() {
                        @Override
                        public void doClick(View v) {
                            WebViewActivity.start(context, "", "https://legendtrading.com/");
                        }
                    })
                    .addClickPart(context.getString(R.string.eea_legend_protocol_terms), colorUrl, false, new DebouncedClickListener() {
                        @Override
                        public void doClick(View v) {
                            WebViewActivity.start(context, "", "https://legendtrading.com/terms");
                        }
                    })
                    .addClickPart(context.getString(R.string.eea_legend_protocol_privacy), colorUrl, false, new DebouncedClickListener() {
                        @Override
                        public void doClick(View v) {
                            WebViewActivity.start(context, "", "https://legendtrading.com/policy");
                        }
                    })
                    .build();
        }else{
            // KycHelper is consulted on every call, so the wording follows the user's KYB status
            // at the time the text is built.
            if (KycHelper.INSTANCE.isKYBUser()) {
                return SpanBuilder.create(context.getString(R.string.fiat_legend_kyb_protocol))
                        .addClickPart("Legend Trading", colorUrl, false, new DebouncedClickListener() {
                            @Override
                            public void doClick(View v) {
                                WebViewActivity.start(context, "", "https://legendtrading.com/");
                            }
                        })
                        .addClickPart(context.getString(R.string.fiat_legend_kyb_term_use), colorUrl, false, new DebouncedClickListener() {
                            @Override
                            public void doClick(View v) {
                                WebViewActivity.start(context, "", "https://legendtrading.com/terms");
                            }
                        })
                        .addClickPart(context.getString(R.string.fiat_legend_kyb_privacy), colorUrl, false, new DebouncedClickListener() {
                            @Override
                            public void doClick(View v) {
                                WebViewActivity.start(context, "", "https://legendtrading.com/policy");
                            }
                        })
                        .build();
            } else {
                return SpanBuilder.create(context.getString(R.string.fiat_legend_protocol))
                        .addClickPart(context.getString(R.string.fiat_legend_disclaimer), colorUrl, false, new DebouncedClickListener() {
                            @Override
                            public void doClick(View v) {
                                // The disclaimer URL comes from AppUrls when the link is tapped,
                                // unlike the fixed addresses used by the other parts.
                                String url = AppUrls.getTermsOfUserUrl();
                                WebViewActivity.start(context, "", url);
                            }
                        })
                        .addClickPart("Legend Trading", colorUrl, false, new DebouncedClickListener() {
                            @Override
                            public void doClick(View v) {
                                WebViewActivity.start(context, "", "https://legendtrading.com/");
                            }
                        })
                        .addClickPart(context.getString(R.string.fiat_legend_terms_of_use), colorUrl, false, new DebouncedClickListener() {
                            @Override
                            public void doClick(View v) {
                                WebViewActivity.start(context, "", "https://legendtrading.com/terms");
                            }
                        })
                        .addClickPart(context.getString(R.string.fiat_legend_privacy), colorUrl, false, new DebouncedClickListener() {
                            @Override
                            public void doClick(View v) {
                                WebViewActivity.start(context, "", "https://legendtrading.com/policy");
                            }
                        })
                        .build();
            }
        }
    }
}
