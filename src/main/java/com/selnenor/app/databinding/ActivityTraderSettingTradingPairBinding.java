/*
 * Binds the views of the activity_trader_setting_trading_pair layout to typed final fields, so
 * callers reach the confirm button, search field, select-all checkbox, pair list, clear icon and
 * tips text without their own lookups. Both inflate overloads build the view tree and hand it to
 * bind, which can also wrap a tree inflated elsewhere. bind resolves six ids in a fixed order and
 * stops at the first missing one, so a constructed instance always holds six non-null views.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityTraderSettingTradingPairBinding implements ViewBinding {
    /**
     * Private and read through getRoot, whose return type is narrowed from View to LinearLayout.
     */
    private final LinearLayout rootView;

    public final MaterialButton btnConfirm;

    public final TextInputEditText etSearch;

    public final SelnenorCheckBox pcSelectAll;

    public final RecyclerView rcPairs;

    public final ImageView tvClear;

    public final TextView tvSelectedTips;

    private ActivityTraderSettingTradingPairBinding(LinearLayout rootView, MaterialButton btnConfirm,
            TextInputEditText etSearch, SelnenorCheckBox pcSelectAll, RecyclerView rcPairs, ImageView tvClear,
            TextView tvSelectedTips) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etSearch = etSearch;
        this.pcSelectAll = pcSelectAll;
        this.rcPairs = rcPairs;
        this.tvClear = tvClear;
        this.tvSelectedTips = tvSelectedTips;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTraderSettingTradingPairBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and is never attached.
        return inflate(inflater, null, false);
    }

    public static ActivityTraderSettingTradingPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is passed as false and the view is added by hand below, so a non-null
        // parent still supplies layout params either way.
        View root = inflater.inflate(R.layout.activity_trader_setting_trading_pair, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTraderSettingTradingPairBinding bind(View rootView) {
        // id holds the last looked-up view id; it is reported if that view is missing.
        int id;
        // Each failed lookup breaks out of this labeled block past the return, so control reaches
        // the throw with id still set to the view that was not found.
        missingId: {
            id = R.id.btn_confirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_search;
            TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.pcSelectAll;
            SelnenorCheckBox pcSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (pcSelectAll == null) {
                break missingId;
            }

            id = R.id.rc_pairs;
            RecyclerView rcPairs = ViewBindings.findChildViewById(rootView, id);
            if (rcPairs == null) {
                break missingId;
            }

            id = R.id.tvClear;
            ImageView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tvSelectedTips;
            TextView tvSelectedTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedTips == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityTraderSettingTradingPairBinding((LinearLayout) rootView, btnConfirm, etSearch,
                    pcSelectAll, rcPairs, tvClear, tvSelectedTips);
        }
        // Example: if btn_confirm is found but et_search is absent, id stays at R.id.et_search, so
        // the message ends in id/et_search and the later four ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
