/*
 * Wraps the inflated dialog_buy_member_success layout, exposing its LinearLayout root plus a go
 * button, a coin image and four text views as fields. Both inflate overloads end in bind, which
 * finds each child by ID in a fixed order and constructs the binding only when every one is
 * present. The instance is a holder of final fields; it keeps no other state and does not query
 * the view tree again after bind.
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
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

// Binding for layout dialog_buy_member_success.

@SuppressWarnings("NullableProblems")
public final class DialogBuyMemberSuccessBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView_;
    /**
     * Same object as rootView_; bind passes the one root for both parameters, so getRoot and this
     * field yield the same LinearLayout.
     */
    @NonNull public final LinearLayout rootView;
    @NonNull public final MaterialButton btnGo;
    @NonNull public final ImageView imgCoin;
    @NonNull public final TextView tvCoin;
    @NonNull public final TextView tvOption;
    @NonNull public final TextView tvPayValue;
    @NonNull public final TextView tvTime;

    private DialogBuyMemberSuccessBinding(
            @NonNull LinearLayout rootView_,
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton btnGo,
            @NonNull ImageView imgCoin,
            @NonNull TextView tvCoin,
            @NonNull TextView tvOption,
            @NonNull TextView tvPayValue,
            @NonNull TextView tvTime) {
        this.rootView_ = rootView_;
        this.rootView = rootView;
        this.btnGo = btnGo;
        this.imgCoin = imgCoin;
        this.tvCoin = tvCoin;
        this.tvOption = tvOption;
        this.tvPayValue = tvPayValue;
        this.tvTime = tvTime;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DialogBuyMemberSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching, so the root's layout_ attributes
        // have no container to be applied against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuyMemberSuccessBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the inflated root rather than parent, while
        // parent, if given, still supplies layout params. When attachToParent is true, parent must
        // be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_buy_member_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuyMemberSuccessBinding bind(@NonNull View rootView) {
        // Lookups run in field order and the first missing ID throws, so a layout lacking both
        // btn_go and tv_time reports only btn_go.
        MaterialButton btnGo = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_go);
        if (btnGo == null) {
            // getResourceName gives the package-qualified name of the id entry, which makes the
            // message readable instead of a raw integer.
            String name = rootView.getResources().getResourceName(R.id.btn_go);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        ImageView imgCoin = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_coin);
        if (imgCoin == null) {
            String name = rootView.getResources().getResourceName(R.id.img_coin);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        TextView tvCoin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_coin);
        if (tvCoin == null) {
            String name = rootView.getResources().getResourceName(R.id.tv_coin);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        TextView tvOption = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_option);
        if (tvOption == null) {
            String name = rootView.getResources().getResourceName(R.id.tv_option);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        TextView tvPayValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_pay_value);
        if (tvPayValue == null) {
            String name = rootView.getResources().getResourceName(R.id.tv_pay_value);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
        if (tvTime == null) {
            String name = rootView.getResources().getResourceName(R.id.tv_time);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        // The cast to LinearLayout throws ClassCastException if the bound view has a different
        // root type; the same root fills both root parameters.
        return new DialogBuyMemberSuccessBinding(
                (LinearLayout) rootView,
                (LinearLayout) rootView,
                btnGo,
                imgCoin,
                tvCoin,
                tvOption,
                tvPayValue,
                tvTime);
    }
}
