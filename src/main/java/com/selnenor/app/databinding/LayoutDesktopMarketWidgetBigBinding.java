/*
 * Binds the layout_desktop_market_widget_big layout, a FrameLayout root holding two ImageViews, a
 * TextView, an app-icon ImageView, a ListView and a refresh-time TextView. bind looks these six
 * ids up in a fixed order, throws a NullPointerException naming the first one missing, and
 * otherwise builds the binding. The root is stored twice, as rootView and as contentView, so both
 * refer to one object. The inflate overloads inflate the layout detached, optionally attach it,
 * then call bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutDesktopMarketWidgetBigBinding implements ViewBinding {
    @NonNull
    public final ImageView backgroundView;
    @NonNull
    public final ImageView btnRefresh;
    @NonNull
    public final TextView btnViewAll;
    @NonNull
    private final FrameLayout rootView;
    /**
     * Not found by id: bind fills it with the root itself, so contentView and getRoot() return the
     * same FrameLayout.
     */
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final ImageView imgAppIcon;
    @NonNull
    public final ListView marketList;
    @NonNull
    public final TextView tvRefreshTime;

    private LayoutDesktopMarketWidgetBigBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundView, @NonNull ImageView btnRefresh, @NonNull TextView btnViewAll, @NonNull FrameLayout contentView, @NonNull ImageView imgAppIcon, @NonNull ListView marketList, @NonNull TextView tvRefreshTime) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.btnRefresh = btnRefresh;
        this.btnViewAll = btnViewAll;
        this.contentView = contentView;
        this.imgAppIcon = imgAppIcon;
        this.marketList = marketList;
        this.tvRefreshTime = tvRefreshTime;
    }

    @NonNull
    public static LayoutDesktopMarketWidgetBigBinding bind(@NonNull View view) {
        // Tracks the id being looked up so the error names the missing view
        int missingId = R.id.background_view;
        // Lookup order is background, refresh button, view-all text, app icon, list, refresh time.
        // The first null skips every later lookup.
        ImageView backgroundView = (ImageView) ViewBindings.findChildViewById(view, R.id.background_view);
        if (backgroundView != null) {
            missingId = R.id.btn_refresh;
            ImageView btnRefresh = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_refresh);
            if (btnRefresh != null) {
                missingId = R.id.btn_view_all;
                TextView btnViewAll = (TextView) ViewBindings.findChildViewById(view, R.id.btn_view_all);
                if (btnViewAll != null) {
                    // The root itself serves as the content view
                    FrameLayout rootLayout = (FrameLayout) view;
                    // The root cast just above runs only after the first three lookups pass. If
                    // the root is not a FrameLayout but btn_refresh is also missing, the missing
                    // id is reported instead of a ClassCastException.
                    missingId = R.id.img_app_icon;
                    ImageView imgAppIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.img_app_icon);
                    if (imgAppIcon != null) {
                        missingId = R.id.market_list;
                        // The list is a ListView, not a RecyclerView. bind only checks that it
                        // exists; it attaches no adapter or data.
                        ListView marketList = (ListView) ViewBindings.findChildViewById(view, R.id.market_list);
                        if (marketList != null) {
                            missingId = R.id.tv_refresh_time;
                            TextView tvRefreshTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_refresh_time);
                            if (tvRefreshTime != null) {
                                // rootLayout fills both the rootView and contentView slots, so
                                // changing contentView's layout params, padding or visibility
                                // affects the whole root.
                                return new LayoutDesktopMarketWidgetBigBinding(rootLayout, backgroundView, btnRefresh, btnViewAll, rootLayout, imgAppIcon, marketList, tvRefreshTime);
                            }
                        }
                    }
                }
            }
        }
        // missingId names the lookup that failed. Example: if market_list is absent, the message
        // names market_list, even when tv_refresh_time is missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutDesktopMarketWidgetBigBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDesktopMarketWidgetBigBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes the return value the layout root bind expects. attachToParent
        // true then requires a non-null viewGroup for addView.
        View inflate = layoutInflater.inflate(R.layout.layout_desktop_market_widget_big, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
