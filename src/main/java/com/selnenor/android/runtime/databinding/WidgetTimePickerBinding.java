/*
 * Binds the day, month and year RecyclerViews of the time picker layout to typed fields. The
 * fields are filled from a given root through bind, or from a freshly inflated layout through the
 * inflate overloads, which call bind. Each lookup goes by id and stops at the first missing view
 * with an exception naming it.
 */
package com.selnenor.android.runtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.context.LayoutIds;
import com.selnenor.app.R;

/**
 * The constructor is private and only bind calls it after all three lookups succeed. This keeps
 * every RecyclerView field non-null.
 */
public final class WidgetTimePickerBinding implements ViewBinding {
    private final LinearLayout rootView;
    @NonNull public final RecyclerView rvDay;
    @NonNull public final RecyclerView rvMonth;
    @NonNull public final RecyclerView rvYear;

    private WidgetTimePickerBinding(LinearLayout rootView,
            RecyclerView rvDay, RecyclerView rvMonth, RecyclerView rvYear) {
        this.rootView = rootView;
        this.rvDay = rvDay;
        this.rvMonth = rvMonth;
        this.rvYear = rvYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static WidgetTimePickerBinding bind(@NonNull View rootView) {
        // Keeps the last id tried, so the exception after a break reports the exact missing view.
        int id;
        // A null from any lookup jumps past the return to the throw below.
        missingId: {
        id = R.id.rv_day;
        RecyclerView rvDay = ViewBindings.findChildViewById(rootView, id);
        if (rvDay == null) break missingId;
        id = R.id.rv_month;
        RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
        if (rvMonth == null) break missingId;
        id = R.id.rv_year;
        RecyclerView rvYear = ViewBindings.findChildViewById(rootView, id);
        if (rvYear == null) break missingId;
        // Throws ClassCastException when the root view is not a LinearLayout.
        return new WidgetTimePickerBinding((LinearLayout) rootView, rvDay, rvMonth, rvYear);
        }
        // Resolves the id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetTimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself, so the parent is used only for layout params.
        View root = inflater.inflate(LayoutIds.widget_time_picker, parent, false);
        // Adds the view to the parent when asked. The parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
