/*
 * Wraps the view tree of the strategy history screen layout, holding typed references to a back
 * button, two pop-up menus, two included sub-layouts, a list and a pull-to-refresh container.
 * Either inflate overload inflates the layout and hands the root to bind. Callers may also call
 * bind directly on a tree they already inflated. bind looks up every required child by ID and
 * throws, naming the missing ID's resource, if any is absent. The constructor is private, so bind
 * is the only path that creates an instance.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.SelectPopMenuSingleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBindings;

public final class ActivityStrategyHistoryBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the supplied root to LinearLayout,
     * so a layout whose top element is another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final SelectPopMenuSingleView currencyMenuView;

    /**
     * Included layouts are held as their own binding objects rather than raw views, so their
     * children are reached through emptyLayout and popView.
     */
    @NonNull
    public final LayoutTradeTabEmptyLayoutBinding emptyLayout;

    @NonNull
    public final LayoutPopdownListviewBinding popView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final SelectPopMenuSingleView typeMenuView;

    private ActivityStrategyHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
            @NonNull SelectPopMenuSingleView currencyMenuView,
            @NonNull LayoutTradeTabEmptyLayoutBinding emptyLayout, @NonNull LayoutPopdownListviewBinding popView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull SelectPopMenuSingleView typeMenuView) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.currencyMenuView = currencyMenuView;
        this.emptyLayout = emptyLayout;
        this.popView = popView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.typeMenuView = typeMenuView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStrategyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStrategyHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach. The parent is passed only so it can build layout
        // parameters for the root, and attaching is done explicitly below. With attachToParent
        // true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_strategy_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStrategyHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is reassigned before each lookup, so when a lookup returns null and the break
            // leaves the block, id still holds the ID that failed. Lookups run in a fixed order,
            // so only the first missing view is reported.
            id = R.id.backIv;
            ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.currencyMenuView;
            SelectPopMenuSingleView currencyMenuView =
                    (SelectPopMenuSingleView) ViewBindings.findChildViewById(rootView, id);
            if (currencyMenuView == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            View emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            // The included layout is bound right away, so a missing child inside it surfaces from
            // its own bind call before the remaining IDs here are checked.
            LayoutTradeTabEmptyLayoutBinding binding_emptyLayout = LayoutTradeTabEmptyLayoutBinding.bind(emptyLayout);

            id = R.id.pop_view;
            View popView = ViewBindings.findChildViewById(rootView, id);
            if (popView == null) {
                break missingId;
            }
            LayoutPopdownListviewBinding binding_popView = LayoutPopdownListviewBinding.bind(popView);

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.typeMenuView;
            SelectPopMenuSingleView typeMenuView =
                    (SelectPopMenuSingleView) ViewBindings.findChildViewById(rootView, id);
            if (typeMenuView == null) {
                break missingId;
            }

            return new ActivityStrategyHistoryBinding((LinearLayout) rootView, backIv, currencyMenuView,
                    binding_emptyLayout, binding_popView, recyclerView, refreshLayout, typeMenuView);
        }
        // Reached only through a break. For example, a layout lacking recyclerView reports that
        // ID's full resource name, and NullPointerException is thrown instead of a partial binding
        // being returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
