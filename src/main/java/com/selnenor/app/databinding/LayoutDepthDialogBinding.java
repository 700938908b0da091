/*
 * Binds the layout_depth_dialog layout, a LinearLayout root holding five required TextViews. bind
 * finds them one by one and builds the binding only if all five exist; otherwise it throws a
 * NullPointerException naming the first missing id. The inflate overloads inflate the layout
 * detached, attach it only when asked, then call bind.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutDepthDialogBinding implements ViewBinding {
    @NonNull
    public final TextView cancelTv;
    @NonNull
    public final TextView firstTv;
    @NonNull
    public final TextView fourthTv;
    @NonNull
    public final TextView secondTv;
    @NonNull
    public final TextView thirdTv;
    @NonNull
    private final LinearLayout rootView;

    private LayoutDepthDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv, @NonNull TextView firstTv, @NonNull TextView fourthTv, @NonNull TextView secondTv, @NonNull TextView thirdTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.firstTv = firstTv;
        this.fourthTv = fourthTv;
        this.secondTv = secondTv;
        this.thirdTv = thirdTv;
    }

    @NonNull
    public static LayoutDepthDialogBinding bind(@NonNull View view) {
        // Tracks the id being looked up so the error names the missing view
        int missingId = R.id.cancelTv;
        // Lookups run in alphabetical order of the field names (cancel, first, fourth, second,
        // third), so fourthTv is checked before secondTv. Example: if both secondTv and thirdTv
        // are missing, the message names secondTv.
        TextView cancelTv = (TextView) ViewBindings.findChildViewById(view, R.id.cancelTv);
        if (cancelTv != null) {
            missingId = R.id.firstTv;
            TextView firstTv = (TextView) ViewBindings.findChildViewById(view, R.id.firstTv);
            if (firstTv != null) {
                missingId = R.id.fourthTv;
                TextView fourthTv = (TextView) ViewBindings.findChildViewById(view, R.id.fourthTv);
                if (fourthTv != null) {
                    missingId = R.id.secondTv;
                    TextView secondTv = (TextView) ViewBindings.findChildViewById(view, R.id.secondTv);
                    if (secondTv != null) {
                        missingId = R.id.thirdTv;
                        TextView thirdTv = (TextView) ViewBindings.findChildViewById(view, R.id.thirdTv);
                        if (thirdTv != null) {
                            // Reached only when all five lookups succeed. A root that is not a
                            // LinearLayout throws ClassCastException here.
                            return new LayoutDepthDialogBinding((LinearLayout) view, cancelTv, firstTv, fourthTv, secondTv, thirdTv);
                        }
                    }
                }
            }
        }
        // missingId holds the id of the lookup that returned null, and getResourceName turns it
        // into readable text for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutDepthDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDepthDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the return value the layout root for bind. attachToParent true
        // with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.layout_depth_dialog, viewGroup, false);
        if (attachToParent) {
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
