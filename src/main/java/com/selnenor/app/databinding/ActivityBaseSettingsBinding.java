/*
 * Binds the views of one inflated layout: a LinearLayout root holding a RecyclerView and a
 * SettingTopBar. Both inflate overloads pass their result to bind. bind finds each child by id and
 * only then calls the private constructor, so a returned binding always holds all three views, and
 * a missing child ends in a NullPointerException that names its id.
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

import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityBaseSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvSettingsItem;

    @NonNull
    public final SettingTopBar settingTopBar;

    private ActivityBaseSettingsBinding(
        @NonNull LinearLayout rootView,
        @NonNull RecyclerView rvSettingsItem,
        @NonNull SettingTopBar settingTopBar) {
        this.rootView = rootView;
        this.rvSettingsItem = rvSettingsItem;
        this.settingTopBar = settingTopBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than parent.
        // Passing parent still lets the inflater build layout params suited to it, and attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.activity_base_settings, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; the one-argument inflate
            // passes null with false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseSettingsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.rv_settings_item;
            RecyclerView rvSettingsItem = ViewBindings.findChildViewById(rootView, id);
            if (rvSettingsItem == null) {
                break missingId;
            }

            id = R.id.setting_top_bar;
            SettingTopBar settingTopBar = ViewBindings.findChildViewById(rootView, id);
            if (settingTopBar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityBaseSettingsBinding((LinearLayout) rootView, rvSettingsItem, settingTopBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
