/*
 * Binds the layout_deposit_address_shoot layout, a LinearLayout root with twelve required
 * descendants: two ImageViews, three LinearLayouts and seven TextViews. bind looks the ids up in a
 * fixed order, stops at the first one that cannot be found, and builds the binding only once all
 * twelve are present. Both inflate overloads inflate the layout without attaching it, attach it
 * only on request, then pass it to bind, so either entry point applies the same check. The views
 * are held in final fields and never reassigned.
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

public final class LayoutDepositAddressShootBinding implements ViewBinding {
    @NonNull
    public final LinearLayout shootBottomPart;
    @NonNull
    public final ImageView shootImgCurrency;
    @NonNull
    public final ImageView shootImgQrcode;
    @NonNull
    public final LinearLayout shootLayoutCurrency;
    @NonNull
    public final LinearLayout shootLayoutNotes;
    @NonNull
    public final TextView shootTagTitle;
    @NonNull
    public final TextView shootTagValue;
    @NonNull
    public final TextView shootTvAddress;
    @NonNull
    public final TextView shootTvChain;
    @NonNull
    public final TextView shootTvCurrency;
    @NonNull
    public final TextView shootTvCurrencyName;
    @NonNull
    public final TextView shootTvNotes;
    /**
     * This is the root handed to bind; it is not one of the twelve views found by id, and getRoot
     * is its only accessor.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private LayoutDepositAddressShootBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shootBottomPart, @NonNull ImageView shootImgCurrency, @NonNull ImageView shootImgQrcode, @NonNull LinearLayout shootLayoutCurrency, @NonNull LinearLayout shootLayoutNotes, @NonNull TextView shootTagTitle, @NonNull TextView shootTagValue, @NonNull TextView shootTvAddress, @NonNull TextView shootTvChain, @NonNull TextView shootTvCurrency, @NonNull TextView shootTvCurrencyName, @NonNull TextView shootTvNotes) {
        this.rootView = rootView;
        this.shootBottomPart = shootBottomPart;
        this.shootImgCurrency = shootImgCurrency;
        this.shootImgQrcode = shootImgQrcode;
        this.shootLayoutCurrency = shootLayoutCurrency;
        this.shootLayoutNotes = shootLayoutNotes;
        this.shootTagTitle = shootTagTitle;
        this.shootTagValue = shootTagValue;
        this.shootTvAddress = shootTvAddress;
        this.shootTvChain = shootTvChain;
        this.shootTvCurrency = shootTvCurrency;
        this.shootTvCurrencyName = shootTvCurrencyName;
        this.shootTvNotes = shootTvNotes;
    }

    @NonNull
    public static LayoutDepositAddressShootBinding bind(@NonNull View view) {
        // Tracks the id being looked up so the error names the missing view
        int missingId = R.id.shoot_bottom_part;
        // Each lookup is reached only if every earlier one succeeded. The nesting depth therefore
        // equals the number of views found so far, and a null result at any level skips straight
        // to the throw at the end.
        LinearLayout shootBottomPart = (LinearLayout) ViewBindings.findChildViewById(view, R.id.shoot_bottom_part);
        if (shootBottomPart != null) {
            // missingId is advanced before each lookup, so a failed lookup leaves it holding that
            // view's id. Example: if shoot_img_qrcode is absent, the third lookup returns null and
            // the message names shoot_img_qrcode, even if later ids such as shoot_tv_notes are
            // also missing.
            missingId = R.id.shoot_img_currency;
            ImageView shootImgCurrency = (ImageView) ViewBindings.findChildViewById(view, R.id.shoot_img_currency);
            if (shootImgCurrency != null) {
                missingId = R.id.shoot_img_qrcode;
                ImageView shootImgQrcode = (ImageView) ViewBindings.findChildViewById(view, R.id.shoot_img_qrcode);
                if (shootImgQrcode != null) {
                    missingId = R.id.shoot_layout_currency;
                    LinearLayout shootLayoutCurrency = (LinearLayout) ViewBindings.findChildViewById(view, R.id.shoot_layout_currency);
                    if (shootLayoutCurrency != null) {
                        missingId = R.id.shoot_layout_notes;
                        LinearLayout shootLayoutNotes = (LinearLayout) ViewBindings.findChildViewById(view, R.id.shoot_layout_notes);
                        if (shootLayoutNotes != null) {
                            missingId = R.id.shoot_tag_title;
                            TextView shootTagTitle = (TextView) ViewBindings.findChildViewById(view, R.id.shoot_tag_title);
                            if (shootTagTitle != null) {
                                missingId = R.id.shoot_tag_value;
                                TextView shootTagValue = (TextView) ViewBindings.findChildViewById(view, R.id.shoot_tag_value);
                                if (shootTagValue != null) {
                                    missingId = R.id.shoot_tv_address;
                                    TextView shootTvAddress = (TextView) ViewBindings.findChildViewById(view, R.id.shoot_tv_address);
                                    if (shootTvAddress != null) {
                                        missingId = R.id.shoot_tv_chain;
                                        TextView shootTvChain = (TextView) ViewBindings.findChildViewById(view, R.id.shoot_tv_chain);
                                        if (shootTvChain != null) {
                                            missingId = R.id.shoot_tv_currency;
                                            TextView shootTvCurrency = (TextView) ViewBindings.findChildViewById(view, R.id.shoot_tv_currency);
                                            if (shootTvCurrency != null) {
                                                missingId = R.id.shoot_tv_currency_name;
                                                TextView shootTvCurrencyName = (TextView) ViewBindings.findChildViewById(view, R.id.shoot_tv_currency_name);
                                                if (shootTvCurrencyName != null) {
                                                    missingId = R.id.shoot_tv_notes;
                                                    TextView shootTvNotes = (TextView) ViewBindings.findChildViewById(view, R.id.shoot_tv_notes);
                                                    if (shootTvNotes != null) {
                                                        // Reached only after all twelve lookups succeed. The
                                                        // root is cast here, so a root that is not a
                                                        // LinearLayout fails with ClassCastException, not
                                                        // NullPointerException.
                                                        return new LayoutDepositAddressShootBinding((LinearLayout) view, shootBottomPart, shootImgCurrency, shootImgQrcode, shootLayoutCurrency, shootLayoutNotes, shootTagTitle, shootTagValue, shootTvAddress, shootTvChain, shootTvCurrency, shootTvCurrencyName, shootTvNotes);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here, so exactly one missing id is reported per call.
        // getResourceName turns the int id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutDepositAddressShootBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so any layout_ attributes on the XML root are not resolved against a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDepositAddressShootBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false so the call returns the layout root itself. Passing true
        // would return the parent, and bind would then look for ids relative to the wrong view.
        View inflate = layoutInflater.inflate(R.layout.layout_deposit_address_shoot, viewGroup, false);
        if (attachToParent) {
            // Precondition: attachToParent true requires a non-null viewGroup, otherwise addView
            // throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, whether it was inflated here or
        // supplied by the caller.
        return this.rootView;
    }
}
