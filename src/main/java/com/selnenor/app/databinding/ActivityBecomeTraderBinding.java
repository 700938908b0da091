/*
 * Wraps the inflated form layout in a binding that exposes seventeen child views as public final
 * fields: four AppCompatEditTexts, five LinearLayouts, four TextViews, two ImageViews, a
 * MaterialButton and a RoundLinearLayout. Callers either use an inflate overload or hand an
 * existing root to bind, and both routes end in bind. bind resolves every id before it constructs,
 * so no field of a returned binding is null. The root stays private and is reached through
 * getRoot, typed as LinearLayout.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBecomeTraderBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final AppCompatEditText edtEmailAddress;

    @NonNull
    public final AppCompatEditText edtMedia;

    @NonNull
    public final AppCompatEditText edtNickname;

    @NonNull
    public final AppCompatEditText edtRatio;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final RoundLinearLayout llEditAvatar;

    @NonNull
    public final LinearLayout llEmailAddress;

    @NonNull
    public final LinearLayout llMedia;

    @NonNull
    public final LinearLayout llMediaType;

    @NonNull
    public final LinearLayout llNickname;

    @NonNull
    public final LinearLayout llRatio;

    @NonNull
    public final TextView tvEmailTip;

    @NonNull
    public final TextView tvMedia;

    @NonNull
    public final TextView tvRatioTip;

    @NonNull
    public final TextView tvServiceTerms;

    /**
     * Private, so bind is the only way to build an instance. Several parameters share a type (four
     * AppCompatEditText, five LinearLayout, four TextView), so a swapped pair in the call from
     * bind would still compile while wiring the wrong view to a field.
     */
    private ActivityBecomeTraderBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView avatar,
        @NonNull MaterialButton btnConfirm,
        @NonNull AppCompatEditText edtEmailAddress,
        @NonNull AppCompatEditText edtMedia,
        @NonNull AppCompatEditText edtNickname,
        @NonNull AppCompatEditText edtRatio,
        @NonNull ImageView ivCheck,
        @NonNull RoundLinearLayout llEditAvatar,
        @NonNull LinearLayout llEmailAddress,
        @NonNull LinearLayout llMedia,
        @NonNull LinearLayout llMediaType,
        @NonNull LinearLayout llNickname,
        @NonNull LinearLayout llRatio,
        @NonNull TextView tvEmailTip,
        @NonNull TextView tvMedia,
        @NonNull TextView tvRatioTip,
        @NonNull TextView tvServiceTerms) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.btnConfirm = btnConfirm;
        this.edtEmailAddress = edtEmailAddress;
        this.edtMedia = edtMedia;
        this.edtNickname = edtNickname;
        this.edtRatio = edtRatio;
        this.ivCheck = ivCheck;
        this.llEditAvatar = llEditAvatar;
        this.llEmailAddress = llEmailAddress;
        this.llMedia = llMedia;
        this.llMediaType = llMediaType;
        this.llNickname = llNickname;
        this.llRatio = llRatio;
        this.tvEmailTip = tvEmailTip;
        this.tvMedia = tvMedia;
        this.tvRatioTip = tvRatioTip;
        this.tvServiceTerms = tvServiceTerms;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBecomeTraderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent-derived layout params and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBecomeTraderBinding inflate(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself, which bind needs. Passing
        // parent still lets the inflater compute layout params for it.
        View root = inflater.inflate(R.layout.activity_become_trader, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true, or addView is called
            // on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBecomeTraderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // A null lookup runs break missingId, which skips the return at the end of the block and
        // falls through to the throw below. At that point id still holds the id that failed.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // Example: if avatar and btn_confirm resolve but this lookup returns null, control
            // leaves the block with id equal to R.id.edt_email_address. The later lookups, down to
            // tv_service_terms, are never attempted, and only this id is named in the exception.
            id = R.id.edt_email_address;
            AppCompatEditText edtEmailAddress = ViewBindings.findChildViewById(rootView, id);
            if (edtEmailAddress == null) {
                break missingId;
            }

            id = R.id.edt_media;
            AppCompatEditText edtMedia = ViewBindings.findChildViewById(rootView, id);
            if (edtMedia == null) {
                break missingId;
            }

            id = R.id.edt_nickname;
            AppCompatEditText edtNickname = ViewBindings.findChildViewById(rootView, id);
            if (edtNickname == null) {
                break missingId;
            }

            id = R.id.edt_ratio;
            AppCompatEditText edtRatio = ViewBindings.findChildViewById(rootView, id);
            if (edtRatio == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ll_edit_avatar;
            // Declared as RoundLinearLayout, so the view under ll_edit_avatar must be that class
            // or a subclass; a plain LinearLayout there would throw ClassCastException on
            // assignment.
            RoundLinearLayout llEditAvatar = ViewBindings.findChildViewById(rootView, id);
            if (llEditAvatar == null) {
                break missingId;
            }

            id = R.id.ll_email_address;
            LinearLayout llEmailAddress = ViewBindings.findChildViewById(rootView, id);
            if (llEmailAddress == null) {
                break missingId;
            }

            id = R.id.ll_media;
            LinearLayout llMedia = ViewBindings.findChildViewById(rootView, id);
            if (llMedia == null) {
                break missingId;
            }

            id = R.id.ll_media_type;
            LinearLayout llMediaType = ViewBindings.findChildViewById(rootView, id);
            if (llMediaType == null) {
                break missingId;
            }

            id = R.id.ll_nickname;
            LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
            if (llNickname == null) {
                break missingId;
            }

            id = R.id.ll_ratio;
            LinearLayout llRatio = ViewBindings.findChildViewById(rootView, id);
            if (llRatio == null) {
                break missingId;
            }

            id = R.id.tv_email_tip;
            TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailTip == null) {
                break missingId;
            }

            id = R.id.tv_media;
            TextView tvMedia = ViewBindings.findChildViewById(rootView, id);
            if (tvMedia == null) {
                break missingId;
            }

            id = R.id.tv_ratio_tip;
            TextView tvRatioTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRatioTip == null) {
                break missingId;
            }

            id = R.id.tv_service_terms;
            TextView tvServiceTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTerms == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; another root type throws
            // ClassCastException even when all seventeen children were found.
            return new ActivityBecomeTraderBinding((LinearLayout) rootView, avatar, btnConfirm, edtEmailAddress,
                edtMedia, edtNickname, edtRatio, ivCheck, llEditAvatar, llEmailAddress, llMedia, llMediaType,
                llNickname, llRatio, tvEmailTip, tvMedia, tvRatioTip, tvServiceTerms);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // reads like "Missing required view with ID: …:id/edt_email_address" rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
