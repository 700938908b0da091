/*
 * Binds the home notice card: a LinearLayout root holding a more control, itself a LinearLayout,
 * and a RecyclerView. bind looks up btn_more and then recycler_view and builds the binding only
 * when both are found; otherwise it throws naming the missing id. The inflate overloads create
 * layout_home_card_notice and route the new root through bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutHomeCardNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the resource id btn_more and typed as LinearLayout, not as a button.
     */
    @NonNull
    public final LinearLayout btnMore;

    @NonNull
    public final RecyclerView recyclerView;

    private LayoutHomeCardNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnMore, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeCardNoticeBinding bind(@NonNull View rootView) {
        int id;
        // If btn_more is missing, recycler_view is never looked up and the exception reports
        // btn_more.
        missingId: {
            id = R.id.btn_more;
            LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException for a root that is not a LinearLayout.
            return new LayoutHomeCardNoticeBinding((LinearLayout) rootView, btnMore, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHomeCardNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeCardNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the inflater matching layout params, and attachment is done manually
        // below. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_home_card_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
