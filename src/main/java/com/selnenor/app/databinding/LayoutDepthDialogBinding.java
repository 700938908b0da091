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

import s5.a_2;

/**
 * Binds the depth dialog layout: five required TextViews under a LinearLayout root.
 */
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

    /**
     * Arguments follow alphabetical order (cancel, first, fourth, second, third), not numeric
     * order. All are TextView, so a misordered call compiles and swaps the views.
     */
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
        int missingId = R.ResIds.cancelTv;
        // The first null lookup ends binding, and missingId names that view in the exception.
        TextView cancelTv = (TextView) a_2.findChildViewById(view, R.ResIds.cancelTv);
        if (cancelTv != null) {
            missingId = R.ResIds.firstTv;
            TextView firstTv = (TextView) a_2.findChildViewById(view, R.ResIds.firstTv);
            if (firstTv != null) {
                missingId = R.ResIds.fourthTv;
                TextView fourthTv = (TextView) a_2.findChildViewById(view, R.ResIds.fourthTv);
                if (fourthTv != null) {
                    missingId = R.ResIds.secondTv;
                    TextView secondTv = (TextView) a_2.findChildViewById(view, R.ResIds.secondTv);
                    if (secondTv != null) {
                        missingId = R.ResIds.thirdTv;
                        TextView thirdTv = (TextView) a_2.findChildViewById(view, R.ResIds.thirdTv);
                        if (thirdTv != null) {
                            return new LayoutDepthDialogBinding((LinearLayout) view, cancelTv, firstTv, fourthTv, secondTv, thirdTv);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutDepthDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDepthDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A true attachToParent with a null parent throws NullPointerException at addView.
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
