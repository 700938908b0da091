/*
 * Turns the activity_vesting_plan layout into typed view references. inflate builds the view tree
 * and passes its root to bind, which finds the empty-state view, the RecyclerView and the
 * SmartRefreshLayout by id, and wraps the empty-state view in its own
 * LayoutTradeTabEmptyLayoutBinding. bind either returns an instance with all three set or throws
 * naming the first missing id, so no caller sees a partly filled binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityVestingPlanBinding implements ViewBinding {
private final LinearLayout rootView;
public final LayoutTradeTabEmptyLayoutBinding emptyLayout;
public final RecyclerView recyclerView;
public final SmartRefreshLayout refreshLayout;

private ActivityVestingPlanBinding(LinearLayout rootView, LayoutTradeTabEmptyLayoutBinding emptyLayout,
        RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
}

@Override
public LinearLayout getRoot() {
    return rootView;
}

public static ActivityVestingPlanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static ActivityVestingPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, and
    // bind needs that root to cast to LinearLayout; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_vesting_plan, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static ActivityVestingPlanBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so when one fails it still names that view for the message
    // below.
    missingId:
    {
        id = R.id.empty_layout;
        View emptyLayout = ViewBindings.findChildViewById(rootView, id);
        if (emptyLayout != null) {
            LayoutTradeTabEmptyLayoutBinding binding$emptyLayout = LayoutTradeTabEmptyLayoutBinding.bind(emptyLayout);
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.refreshLayout;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                    return new ActivityVestingPlanBinding((LinearLayout) rootView, binding$emptyLayout,
                            recyclerView, refreshLayout);
                }
                // Reached when refreshLayout is missing; a missing recyclerView takes the outer
                // break, and a missing empty_layout leaves the block without a break.
                break missingId;
            }
            break missingId;
        }
    }
    // For example, with refreshLayout absent the message ends with a name of the form
    // package:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "
            .concat(missingId));
}
}
