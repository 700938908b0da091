/*
 * Builds a typed handle onto the inflated search-gallery layout. The inflate overloads create the
 * view tree and pass it to bind, which looks up the search field, its clear button and the
 * RecyclerView by id and hands them to the private constructor. A failed lookup stops binding at
 * that view and throws, so a caller gets either a complete binding or an exception.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for fin_earn_gallery. The root must be a LinearLayout holding the search box, its clear
 * button and a RecyclerView with id recyclerView. All fields are always non-null once built.
 */
public final class FinEarnGalleryBinding implements ViewBinding {
    @NonNull
    public final ImageView btnSearchClear;
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootView;

    private FinEarnGalleryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSearchClear,
            @NonNull EditText edtSearch, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnSearchClear = btnSearchClear;
        this.edtSearch = edtSearch;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FinEarnGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinEarnGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here still lets parent supply layout params for the new root, while the
        // actual attaching is done by addView below. A true flag with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fin_earn_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinEarnGalleryBinding bind(@NonNull View rootView) {
        int id;
        // Each miss stores its id and breaks out of this labeled block, so only the first missing
        // view is named, checked in the order btn_search_clear, edt_search, recyclerView. With
        // both edt_search and recyclerView absent, the message names edt_search and recyclerView
        // is never looked up.
        missingId:
        {
            ImageView btnSearchClear = ViewBindings.findChildViewById(rootView, R.id.btn_search_clear);
            if (btnSearchClear == null) {
                id = R.id.btn_search_clear;
                break missingId;
            }
            EditText edtSearch = ViewBindings.findChildViewById(rootView, R.id.edt_search);
            if (edtSearch == null) {
                id = R.id.edt_search;
                break missingId;
            }
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView != null) {
                return new FinEarnGalleryBinding((LinearLayout) rootView, btnSearchClear, edtSearch, recyclerView);
            }
            id = R.id.recyclerView;
            break missingId;
        }
        // Reached only through a break; getResourceName turns the stored numeric id into its full
        // resource name so the message shows a readable id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
