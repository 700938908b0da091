/*
 * Binds a page layout that is inflated straight into a container the caller supplies. inflate adds
 * the layout's views to parent, then bind searches parent for the predict button, the empty-state
 * layout and the RecyclerView. The container itself becomes the binding's root, so getRoot returns
 * the caller's own ViewGroup rather than a newly created view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinEarnPagePredictBinding implements ViewBinding {
    @NonNull
    public final MaterialButton btnGoPredict;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final View rootView;

    private FinEarnPagePredictBinding(@NonNull View rootView, @NonNull MaterialButton btnGoPredict, @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnGoPredict = btnGoPredict;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FinEarnPagePredictBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation does not stop a null from Java callers, so this explicit check fails fast
        // with a NullPointerException naming the argument before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent. That is why this class
        // has no attachToParent flag and no overload without a parent.
        inflater.inflate(R.layout.fin_earn_page_predict, parent);
        return bind(parent);
    }

    @NonNull
    public static FinEarnPagePredictBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            MaterialButton btnGoPredict = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_go_predict);
            if (btnGoPredict == null) {
                id = R.id.btn_go_predict;
                break missingId;
            }
            LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.empty_layout);
            if (emptyLayout == null) {
                id = R.id.empty_layout;
                break missingId;
            }
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                id = R.id.recyclerView;
                break missingId;
            }
            // rootView is stored uncast, so bind accepts any View that holds the three ids. The
            // lookups cover all of parent's children, so a view with one of these ids that was
            // already inside parent can be returned instead.
            return new FinEarnPagePredictBinding(rootView, btnGoPredict, emptyLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
