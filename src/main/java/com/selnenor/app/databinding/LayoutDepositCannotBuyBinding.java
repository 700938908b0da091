/*
 * Binds the layout_deposit_cannot_buy layout, a LinearLayout root with nine required descendants:
 * three ImageViews and six TextViews. bind checks the ids one at a time in a fixed order and
 * builds the binding only when all nine exist. Otherwise it throws a NullPointerException naming
 * the first missing id. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, and always finish through bind, so both ways of getting a binding share that check.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutDepositCannotBuyBinding implements ViewBinding {
    @NonNull
    public final ImageView imgDepositCannotBuy;
    @NonNull
    public final ImageView imgDepositCannotCurrency;
    @NonNull
    public final ImageView imgDepositCannotUsdt;
    @NonNull
    public final TextView txtDepositSupportBtc;
    @NonNull
    public final TextView txtDepositSupportDoge;
    @NonNull
    public final TextView txtDepositSupportEth;
    @NonNull
    public final TextView txtDepositSupportLink;
    @NonNull
    public final TextView txtDepositSupportUsdt;
    @NonNull
    public final TextView txtDepositSupportXrp;
    /**
     * The root passed to bind; it is exposed only through getRoot and is not looked up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private; bind is the only caller and passes views already proven non-null.
     */
    private LayoutDepositCannotBuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDepositCannotBuy, @NonNull ImageView imgDepositCannotCurrency, @NonNull ImageView imgDepositCannotUsdt, @NonNull TextView txtDepositSupportBtc, @NonNull TextView txtDepositSupportDoge, @NonNull TextView txtDepositSupportEth, @NonNull TextView txtDepositSupportLink, @NonNull TextView txtDepositSupportUsdt, @NonNull TextView txtDepositSupportXrp) {
        this.rootView = rootView;
        this.imgDepositCannotBuy = imgDepositCannotBuy;
        this.imgDepositCannotCurrency = imgDepositCannotCurrency;
        this.imgDepositCannotUsdt = imgDepositCannotUsdt;
        this.txtDepositSupportBtc = txtDepositSupportBtc;
        this.txtDepositSupportDoge = txtDepositSupportDoge;
        this.txtDepositSupportEth = txtDepositSupportEth;
        this.txtDepositSupportLink = txtDepositSupportLink;
        this.txtDepositSupportUsdt = txtDepositSupportUsdt;
        this.txtDepositSupportXrp = txtDepositSupportXrp;
    }

    @NonNull
    public static LayoutDepositCannotBuyBinding bind(@NonNull View view) {
        // Tracks the id being looked up so the error names the missing view
        int missingId = R.id.img_deposit_cannot_buy;
        // Lookups follow field order: the three images first, then the six text views. A null at
        // any step skips every later lookup.
        ImageView imgDepositCannotBuy = (ImageView) ViewBindings.findChildViewById(view, R.id.img_deposit_cannot_buy);
        if (imgDepositCannotBuy != null) {
            // missingId is updated before each lookup so it always names the view being searched
            // for. Example: if txt_deposit_support_eth is absent, the sixth lookup fails and the
            // message names txt_deposit_support_eth, even when txt_deposit_support_xrp is missing
            // as well.
            missingId = R.id.img_deposit_cannot_currency;
            ImageView imgDepositCannotCurrency = (ImageView) ViewBindings.findChildViewById(view, R.id.img_deposit_cannot_currency);
            if (imgDepositCannotCurrency != null) {
                missingId = R.id.img_deposit_cannot_usdt;
                ImageView imgDepositCannotUsdt = (ImageView) ViewBindings.findChildViewById(view, R.id.img_deposit_cannot_usdt);
                if (imgDepositCannotUsdt != null) {
                    missingId = R.id.txt_deposit_support_btc;
                    TextView txtDepositSupportBtc = (TextView) ViewBindings.findChildViewById(view, R.id.txt_deposit_support_btc);
                    if (txtDepositSupportBtc != null) {
                        missingId = R.id.txt_deposit_support_doge;
                        TextView txtDepositSupportDoge = (TextView) ViewBindings.findChildViewById(view, R.id.txt_deposit_support_doge);
                        if (txtDepositSupportDoge != null) {
                            missingId = R.id.txt_deposit_support_eth;
                            TextView txtDepositSupportEth = (TextView) ViewBindings.findChildViewById(view, R.id.txt_deposit_support_eth);
                            if (txtDepositSupportEth != null) {
                                missingId = R.id.txt_deposit_support_link;
                                TextView txtDepositSupportLink = (TextView) ViewBindings.findChildViewById(view, R.id.txt_deposit_support_link);
                                if (txtDepositSupportLink != null) {
                                    missingId = R.id.txt_deposit_support_usdt;
                                    TextView txtDepositSupportUsdt = (TextView) ViewBindings.findChildViewById(view, R.id.txt_deposit_support_usdt);
                                    if (txtDepositSupportUsdt != null) {
                                        missingId = R.id.txt_deposit_support_xrp;
                                        TextView txtDepositSupportXrp = (TextView) ViewBindings.findChildViewById(view, R.id.txt_deposit_support_xrp);
                                        if (txtDepositSupportXrp != null) {
                                            // Reached only with all nine views found. The root
                                            // cast throws ClassCastException when the view is not
                                            // a LinearLayout.
                                            return new LayoutDepositCannotBuyBinding((LinearLayout) view, imgDepositCannotBuy, imgDepositCannotCurrency, imgDepositCannotUsdt, txtDepositSupportBtc, txtDepositSupportDoge, txtDepositSupportEth, txtDepositSupportLink, txtDepositSupportUsdt, txtDepositSupportXrp);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // All failed lookups end here, so one call reports at most one missing id, converted to
        // its package:type/name form by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutDepositCannotBuyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDepositCannotBuyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root that bind
        // expects. A given parent only shapes the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.layout_deposit_cannot_buy, viewGroup, false);
        if (attachToParent) {
            // Attaching by hand means attachToParent true needs a non-null viewGroup, or addView
            // throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
