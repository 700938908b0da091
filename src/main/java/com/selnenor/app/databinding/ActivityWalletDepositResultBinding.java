/*
 * Binds the activity_wallet_deposit_result layout. inflate builds the tree and passes its root to
 * bind, which finds a MaterialButton and three TextViews by id. bind returns a binding only when
 * all four are present and otherwise throws with the missing id's resource name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityWalletDepositResultBinding implements ViewBinding {
private final LinearLayout rootView;
public final MaterialButton btnHistory;
public final TextView tvAmount;
public final TextView tvDepositNetwork;
public final TextView tvNetworkConfirm;

/**
 * Private, so bind is the only way to build one, and every field it sets has passed a null check.
 */
private ActivityWalletDepositResultBinding(LinearLayout rootView, MaterialButton btnHistory, TextView tvAmount,
        TextView tvDepositNetwork, TextView tvNetworkConfirm) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.tvAmount = tvAmount;
    this.tvDepositNetwork = tvDepositNetwork;
    this.tvNetworkConfirm = tvNetworkConfirm;
}

@Override
public LinearLayout getRoot() {
    return rootView;
}

public static ActivityWalletDepositResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static ActivityWalletDepositResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's root rather than parent; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_deposit_result, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static ActivityWalletDepositResultBinding bind(View rootView) {
    int id;
    // id tracks the current lookup; both breaks, and also a missing btn_history, leave this block
    // with id naming the view not found.
    missingId:
    {
        id = R.id.btn_history;
        MaterialButton btnHistory = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnHistory != null) {
            id = R.id.tv_amount;
            TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAmount != null) {
                id = R.id.tv_deposit_network;
                TextView tvDepositNetwork = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvDepositNetwork != null) {
                    id = R.id.tv_network_confirm;
                    TextView tvNetworkConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvNetworkConfirm != null) {
                        return new ActivityWalletDepositResultBinding((LinearLayout) rootView, btnHistory,
                                tvAmount, tvDepositNetwork, tvNetworkConfirm);
                    }
                }
                // Reached when tv_deposit_network or tv_network_confirm is missing, since the
                // inner ifs have nothing after them.
                break missingId;
            }
            // Reached when tv_amount is missing.
            break missingId;
        }
    }
    // For example, with tv_amount absent, the message ends with a name of the form
    // package:id/tv_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "
            .concat(missingId));
}
}
