/*
 * Binds the activity_trading_interface layout: a button row of rounded views, four
 * SettingPreferenceNew rows, and an included layout exposed as its own
 * AdapterContractOpenPositionBinding rather than as a plain view. Both inflate overloads build the
 * tree and call bind, which can also wrap a tree inflated elsewhere. bind checks eleven ids in
 * order and binds the included subtree as soon as it is found. It throws NullPointerException
 * naming the first id that is absent, so a built instance holds every view non-null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundImageView;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import com.selnenor.app.ui.settings.widget.SettingPreferenceNew;

import androidx.viewbinding.ViewBindings;

public final class ActivityTradingInterfaceBinding implements ViewBinding {
    /**
     * Private and read through getRoot, typed as LinearLayout.
     */
    private final LinearLayout rootView;

    public final LinearLayout buttonLayout;

    public final RoundTextView closeBtn;

    /**
     * Holds a nested binding, not a view; the included subtree's views are reached through that
     * binding's fields.
     */
    public final AdapterContractOpenPositionBinding includeTemplate;

    public final SettingPreferenceNew prefClose;

    public final SettingPreferenceNew prefReversePostion;

    public final SettingPreferenceNew prefTPSL;

    public final SettingPreferenceNew prefTrailingStop;

    public final RoundTextView reverseBtn;

    public final RoundImageView reverseIv;

    public final RoundLinearLayout tpslBtn;

    public final RoundTextView tsBtn;

    private ActivityTradingInterfaceBinding(LinearLayout rootView, LinearLayout buttonLayout,
            RoundTextView closeBtn, AdapterContractOpenPositionBinding includeTemplate, SettingPreferenceNew prefClose,
            SettingPreferenceNew prefReversePostion, SettingPreferenceNew prefTPSL,
            SettingPreferenceNew prefTrailingStop, RoundTextView reverseBtn, RoundImageView reverseIv,
            RoundLinearLayout tpslBtn, RoundTextView tsBtn) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.closeBtn = closeBtn;
        this.includeTemplate = includeTemplate;
        this.prefClose = prefClose;
        this.prefReversePostion = prefReversePostion;
        this.prefTPSL = prefTPSL;
        this.prefTrailingStop = prefTrailingStop;
        this.reverseBtn = reverseBtn;
        this.reverseIv = reverseIv;
        this.tpslBtn = tpslBtn;
        this.tsBtn = tsBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTradingInterfaceBinding inflate(LayoutInflater inflater) {
        // A null parent gives the root no parent layout params and never attaches it.
        return inflate(inflater, null, false);
    }

    public static ActivityTradingInterfaceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false keeps the returned view as the inflated root rather than the
        // parent, which bind needs; a non-null parent still lends layout params.
        View root = inflater.inflate(R.layout.activity_trading_interface, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTradingInterfaceBinding bind(View rootView) {
        // id holds the last looked-up view id; it is reported if that view is missing.
        int id;
        // Each miss breaks out of this labeled block past the return, leaving id at the view not
        // found for the throw below.
        missingId: {
            id = R.id.buttonLayout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            RoundTextView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.includeTemplate;
            // Fetched as a plain View because only its presence is checked here; typed access
            // comes from the nested bind that follows.
            View includeTemplate = ViewBindings.findChildViewById(rootView, id);
            if (includeTemplate == null) {
                break missingId;
            }
            // Runs before the pref and button ids are checked, so anything the nested bind throws
            // propagates first and those lookups never happen. Only the wrapper is kept, not the
            // raw view.
            AdapterContractOpenPositionBinding binding_includeTemplate = AdapterContractOpenPositionBinding.bind(includeTemplate);

            id = R.id.prefClose;
            SettingPreferenceNew prefClose = ViewBindings.findChildViewById(rootView, id);
            if (prefClose == null) {
                break missingId;
            }

            id = R.id.prefReversePostion;
            SettingPreferenceNew prefReversePostion = ViewBindings.findChildViewById(rootView, id);
            if (prefReversePostion == null) {
                break missingId;
            }

            id = R.id.prefTPSL;
            SettingPreferenceNew prefTPSL = ViewBindings.findChildViewById(rootView, id);
            if (prefTPSL == null) {
                break missingId;
            }

            id = R.id.prefTrailingStop;
            SettingPreferenceNew prefTrailingStop = ViewBindings.findChildViewById(rootView, id);
            if (prefTrailingStop == null) {
                break missingId;
            }

            id = R.id.reverseBtn;
            RoundTextView reverseBtn = ViewBindings.findChildViewById(rootView, id);
            if (reverseBtn == null) {
                break missingId;
            }

            id = R.id.reverseIv;
            RoundImageView reverseIv = ViewBindings.findChildViewById(rootView, id);
            if (reverseIv == null) {
                break missingId;
            }

            id = R.id.tpslBtn;
            RoundLinearLayout tpslBtn = ViewBindings.findChildViewById(rootView, id);
            if (tpslBtn == null) {
                break missingId;
            }

            id = R.id.tsBtn;
            RoundTextView tsBtn = ViewBindings.findChildViewById(rootView, id);
            if (tsBtn == null) {
                break missingId;
            }

            // binding_includeTemplate fills the includeTemplate slot; the cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ActivityTradingInterfaceBinding((LinearLayout) rootView, buttonLayout, closeBtn,
                    binding_includeTemplate, prefClose, prefReversePostion, prefTPSL, prefTrailingStop, reverseBtn,
                    reverseIv, tpslBtn, tsBtn);
        }
        // Example: if closeBtn is found but includeTemplate is absent, id is R.id.includeTemplate
        // and the message ends in id/includeTemplate; the nested bind and the later lookups never
        // run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
