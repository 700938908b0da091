/*
 * Binds a fiat card row whose LinearLayout root holds bank name and number texts, a delete image
 * and a card-type image. An inflate overload inflates the layout and calls bind. bind resolves the
 * four children in order and builds the binding only when every one is present; otherwise it
 * throws NullPointerException naming the first missing resource. Each field keeps the view found
 * for it during that bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterBuycryptoFiatCardListItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView bankName;
    public final TextView bankNumber;
    public final ImageView btnDelete;
    public final ImageView ivCardType;

    private AdapterBuycryptoFiatCardListItemBinding(LinearLayout rootView,
                                                    TextView bankName,
                                                    TextView bankNumber,
                                                    ImageView btnDelete,
                                                    ImageView ivCardType) {
        this.rootView = rootView;
        this.bankName = bankName;
        this.bankNumber = bankNumber;
        this.btnDelete = btnDelete;
        this.ivCardType = ivCardType;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdapterBuycryptoFiatCardListItemBinding inflate(LayoutInflater inflater) {
        // The row is inflated with no parent, so it stays detached and lacks parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static AdapterBuycryptoFiatCardListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                  boolean attachToParent) {
        // Attach is kept false so inflate returns the row root; the explicit addView attaches it
        // when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_buycrypto_fiat_card_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterBuycryptoFiatCardListItemBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, in the order bank_name, bank_number, btn_delete,
        // ivCardType. After a break it therefore names the first child that was not found; for
        // example, a layout lacking only ivCardType produces a message ending in ivCardType.
        missingId:
        {
            id = R.id.bank_name;
            TextView bankName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bankName == null) {
                break missingId;
            }

            id = R.id.bank_number;
            TextView bankNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bankNumber == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            ImageView btnDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            // Unlike the other IDs, ivCardType is camel-case, the same as its field name.
            id = R.id.ivCardType;
            ImageView ivCardType = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCardType == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all four
            // lookups have succeeded.
            return new AdapterBuycryptoFiatCardListItemBinding((LinearLayout) rootView, bankName, bankNumber,
                    btnDelete, ivCardType);
        }
        // getResourceName gives the full name of the missing ID, so the message points to the
        // exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
