/*
 * Gives typed access to the views of the dialog_buycrypto_channel_comparision layout: a
 * LinearLayout root with buy and sell text views inside a selector layout, a title, and a
 * TableView from the evrencoskun tableview library. Both inflate overloads end in bind, which
 * finds each child by id, in the same order as the constructor parameters, before the private
 * constructor stores them. A missing child stops bind with a NullPointerException naming the first
 * absent id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrencoskun.tableview.TableView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBuycryptoChannelComparisionBinding implements ViewBinding {
    /**
     * The root is stored after bind casts it to LinearLayout, and getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * btnBuy and btnSell are TextViews, not buttons, so the matching views in the layout must be
     * TextView instances or a subclass of TextView.
     */
    @NonNull
    public final TextView btnBuy;
    @NonNull
    public final TextView btnSell;
    @NonNull
    public final LinearLayout layoutBuySellSelect;
    /**
     * The TableView is looked up like any other child; this binding sets no adapter or listener on
     * it.
     */
    @NonNull
    public final TableView tableview;
    @NonNull
    public final TextView tvHeadTitle;

    private DialogBuycryptoChannelComparisionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnBuy, @NonNull TextView btnSell,
            @NonNull LinearLayout layoutBuySellSelect, @NonNull TableView tableview,
            @NonNull TextView tvHeadTitle) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.btnSell = btnSell;
        this.layoutBuySellSelect = layoutBuySellSelect;
        this.tableview = tableview;
        this.tvHeadTitle = tvHeadTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBuycryptoChannelComparisionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuycryptoChannelComparisionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, so the inflated root, not the parent, comes
        // back to be bound; when attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_buycrypto_channel_comparision, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuycryptoChannelComparisionBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run from btn_buy to tv_head_title, and the first one that returns null decides
        // which id is reported.
        missingId: {
            id = R.id.btn_buy;
            TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.btn_sell;
            TextView btnSell = ViewBindings.findChildViewById(rootView, id);
            if (btnSell == null) {
                break missingId;
            }

            id = R.id.layout_buy_sell_select;
            LinearLayout layoutBuySellSelect = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuySellSelect == null) {
                break missingId;
            }

            id = R.id.tableview;
            TableView tableview = ViewBindings.findChildViewById(rootView, id);
            if (tableview == null) {
                break missingId;
            }

            id = R.id.tv_head_title;
            TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadTitle == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all five children are found, so a wrong
            // root type fails here with a ClassCastException.
            return new DialogBuycryptoChannelComparisionBinding((LinearLayout) rootView, btnBuy,
                    btnSell, layoutBuySellSelect, tableview, tvHeadTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
