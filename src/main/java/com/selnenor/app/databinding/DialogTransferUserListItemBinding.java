/*
 * Binds the dialog_transfer_user_list_item layout, a LinearLayout root with a RoundTextView
 * tvState and a TextView tvUserName. inflate delegates to bind, which finds both children in order
 * and throws on the first one missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class DialogTransferUserListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as RoundTextView, not plain TextView, so the tvState view in the layout must be that
     * widget or bind's cast fails.
     */
    @NonNull
    public final RoundTextView tvState;
    @NonNull
    public final TextView tvUserName;

    private DialogTransferUserListItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull RoundTextView tvState,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.tvState = tvState;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogTransferUserListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is false, viewGroup still supplies layout params but the row is returned
     * unattached, leaving the caller to add it.
     */
    @NonNull
    public static DialogTransferUserListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_transfer_user_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTransferUserListItemBinding bind(@NonNull View view) {
        // tvState is looked up first. If it is missing, the message names tvState even when
        // tvUserName is also absent.
        int i = R.id.tvState;
        RoundTextView tvState = (RoundTextView) ViewBindings.findChildViewById(view, i);
        if (tvState != null) {
            i = R.id.tvUserName;
            TextView tvUserName = (TextView) ViewBindings.findChildViewById(view, i);
            if (tvUserName != null) {
                // The root must be a LinearLayout for this cast, which bind does not check
                // beforehand.
                return new DialogTransferUserListItemBinding((LinearLayout) view, tvState, tvUserName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
