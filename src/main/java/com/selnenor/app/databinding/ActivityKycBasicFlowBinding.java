/*
 * Holds direct references to the views of the activity_kyc_basic_flow layout, so callers need no
 * repeated findViewById calls. The inflate methods build the view tree and pass its root to bind.
 * bind looks up each required child by ID in a fixed order and then calls the private constructor
 * with the results. Four of the children are included layouts, so they are exposed as nested
 * KycIdCardTypeItemBinding objects rather than as plain views. Every field is final and is set
 * once. A binding therefore describes exactly one inflated tree.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityKycBasicFlowBinding implements ViewBinding {
    /**
     * This is the same view that bind received, cast to LinearLayout. It is kept private and
     * exposed only through getRoot, which is the method the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final ImageView btnHeadBack;

    @NonNull
    public final TextInputEditText inputFirstName;

    @NonNull
    public final TextInputEditText inputIDNumber;

    @NonNull
    public final TextInputEditText inputLastName;

    @NonNull
    public final ImageView ivCountryIcon;

    @NonNull
    public final LinearLayout layoutCountry;

    /**
     * This field is a nested binding, not a view. bind creates a separate KycIdCardTypeItemBinding
     * for each of the four included card layouts, so the same child field of card 1 and card 2
     * refers to different view objects.
     */
    @NonNull
    public final KycIdCardTypeItemBinding layoutIdentityCard1;

    @NonNull
    public final KycIdCardTypeItemBinding layoutIdentityCard2;

    @NonNull
    public final KycIdCardTypeItemBinding layoutIdentityCard3;

    @NonNull
    public final KycIdCardTypeItemBinding layoutIdentityCard4;

    @NonNull
    public final LinearLayout layoutInputCard;

    @NonNull
    public final LinearLayout layoutIssueCountry;

    @NonNull
    public final LinearLayout layoutPrivacy;

    @NonNull
    public final TextView tvCountryValue;

    @NonNull
    public final TextView tvPrivacy;

    /**
     * The constructor is private and stores its arguments as given, without checks. The rule that
     * no argument is null is enforced earlier, by the lookups in bind.
     */
    private ActivityKycBasicFlowBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnContinue,
            @NonNull ImageView btnHeadBack, @NonNull TextInputEditText inputFirstName,
            @NonNull TextInputEditText inputIDNumber, @NonNull TextInputEditText inputLastName,
            @NonNull ImageView ivCountryIcon, @NonNull LinearLayout layoutCountry,
            @NonNull KycIdCardTypeItemBinding layoutIdentityCard1,
            @NonNull KycIdCardTypeItemBinding layoutIdentityCard2,
            @NonNull KycIdCardTypeItemBinding layoutIdentityCard3,
            @NonNull KycIdCardTypeItemBinding layoutIdentityCard4,
            @NonNull LinearLayout layoutInputCard, @NonNull LinearLayout layoutIssueCountry,
            @NonNull LinearLayout layoutPrivacy, @NonNull TextView tvCountryValue,
            @NonNull TextView tvPrivacy) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnHeadBack = btnHeadBack;
        this.inputFirstName = inputFirstName;
        this.inputIDNumber = inputIDNumber;
        this.inputLastName = inputLastName;
        this.ivCountryIcon = ivCountryIcon;
        this.layoutCountry = layoutCountry;
        this.layoutIdentityCard1 = layoutIdentityCard1;
        this.layoutIdentityCard2 = layoutIdentityCard2;
        this.layoutIdentityCard3 = layoutIdentityCard3;
        this.layoutIdentityCard4 = layoutIdentityCard4;
        this.layoutInputCard = layoutInputCard;
        this.layoutIssueCountry = layoutIssueCountry;
        this.layoutPrivacy = layoutPrivacy;
        this.tvCountryValue = tvCountryValue;
        this.tvPrivacy = tvPrivacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The root is returned as LinearLayout rather than View, which narrows the interface's
        // return type. Callers can pass it to setContentView or add it to a parent without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityKycBasicFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent means LayoutInflater creates no LayoutParams for the root,
        // so layout_width, layout_height and other layout_ attributes on the root element have no
        // effect until some parent assigns its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKycBasicFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent only supplies LayoutParams for the root,
        // and attaching is done separately below. That keeps root as the inflated layout itself
        // rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.activity_kyc_basic_flow, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent fails here with a
            // NullPointerException, before any lookup runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKycBasicFlowBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup. If a lookup fails, the code jumps out
        // of the block with id still naming the view that was not found, and the error message
        // after the block reports it.
        int id;
        // The labeled block acts as a single exit for all failed lookups. Each break skips the
        // rest of the lookups and the constructor call and goes straight to the exception. Only
        // full success reaches the return inside the block.
        missingId: {
            id = R.id.btnContinue;
            // The lookup's result type is inferred from the variable it is assigned to. If the
            // layout has a view with this ID but of a different class, the assignment throws
            // ClassCastException instead of reaching the null check.
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnHeadBack;
            ImageView btnHeadBack = ViewBindings.findChildViewById(rootView, id);
            if (btnHeadBack == null) {
                break missingId;
            }

            id = R.id.inputFirstName;
            TextInputEditText inputFirstName = ViewBindings.findChildViewById(rootView, id);
            if (inputFirstName == null) {
                break missingId;
            }

            id = R.id.inputIDNumber;
            TextInputEditText inputIDNumber = ViewBindings.findChildViewById(rootView, id);
            if (inputIDNumber == null) {
                break missingId;
            }

            id = R.id.inputLastName;
            TextInputEditText inputLastName = ViewBindings.findChildViewById(rootView, id);
            if (inputLastName == null) {
                break missingId;
            }

            id = R.id.ivCountryIcon;
            ImageView ivCountryIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCountryIcon == null) {
                break missingId;
            }

            id = R.id.layoutCountry;
            LinearLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountry == null) {
                break missingId;
            }

            id = R.id.layoutIdentityCard1;
            // An included layout is first found as a plain View and only wrapped after the null
            // check. Whatever KycIdCardTypeItemBinding.bind throws for an incomplete card layout
            // therefore propagates out of this method unchanged.
            View layoutIdentityCard1 = ViewBindings.findChildViewById(rootView, id);
            KycIdCardTypeItemBinding binding_layoutIdentityCard1;
            if (layoutIdentityCard1 == null) {
                break missingId;
            }
            binding_layoutIdentityCard1 = KycIdCardTypeItemBinding.bind(layoutIdentityCard1);

            id = R.id.layoutIdentityCard2;
            View layoutIdentityCard2 = ViewBindings.findChildViewById(rootView, id);
            KycIdCardTypeItemBinding binding_layoutIdentityCard2;
            if (layoutIdentityCard2 == null) {
                break missingId;
            }
            binding_layoutIdentityCard2 = KycIdCardTypeItemBinding.bind(layoutIdentityCard2);

            id = R.id.layoutIdentityCard3;
            View layoutIdentityCard3 = ViewBindings.findChildViewById(rootView, id);
            KycIdCardTypeItemBinding binding_layoutIdentityCard3;
            if (layoutIdentityCard3 == null) {
                break missingId;
            }
            binding_layoutIdentityCard3 = KycIdCardTypeItemBinding.bind(layoutIdentityCard3);

            id = R.id.layoutIdentityCard4;
            View layoutIdentityCard4 = ViewBindings.findChildViewById(rootView, id);
            KycIdCardTypeItemBinding binding_layoutIdentityCard4;
            if (layoutIdentityCard4 == null) {
                break missingId;
            }
            binding_layoutIdentityCard4 = KycIdCardTypeItemBinding.bind(layoutIdentityCard4);

            id = R.id.layoutInputCard;
            LinearLayout layoutInputCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutInputCard == null) {
                break missingId;
            }

            id = R.id.layoutIssueCountry;
            LinearLayout layoutIssueCountry = ViewBindings.findChildViewById(rootView, id);
            if (layoutIssueCountry == null) {
                break missingId;
            }

            id = R.id.layoutPrivacy;
            LinearLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrivacy == null) {
                break missingId;
            }

            id = R.id.tvCountryValue;
            TextView tvCountryValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryValue == null) {
                break missingId;
            }

            id = R.id.tvPrivacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            // The root itself is never looked up by ID. It is simply cast, so a layout whose root
            // is not a LinearLayout fails here with ClassCastException, after all the child
            // lookups have succeeded.
            return new ActivityKycBasicFlowBinding((LinearLayout) rootView, btnContinue,
                    btnHeadBack, inputFirstName, inputIDNumber, inputLastName, ivCountryIcon,
                    layoutCountry, binding_layoutIdentityCard1, binding_layoutIdentityCard2,
                    binding_layoutIdentityCard3, binding_layoutIdentityCard4, layoutInputCard,
                    layoutIssueCountry, layoutPrivacy, tvCountryValue, tvPrivacy);
        }
        // getResourceName returns a string in package:type/entry form. For example, if
        // inputFirstName were absent, id would still hold R.id.inputFirstName and the message
        // would end with id/inputFirstName. An ID unknown to the resources would throw
        // Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
