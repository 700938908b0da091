/*
 * Binds a card row with a LinearLayout root holding texts for bank name and number, a delete image
 * and a card image. An inflate overload inflates the layout and hands the root to bind. bind
 * requires all four children, checks them in a fixed order, and stops at the first missing one
 * with a NullPointerException naming its resource. The resulting fields are final and keep
 * pointing at the views found during that bind.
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

public final class AdapterBuycryptoCreditCardPriceListItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView bankName;
    public final TextView bankNumber;
    public final ImageView btnDelete;
    public final ImageView imgCard;

    private AdapterBuycryptoCreditCardPriceListItemBinding(LinearLayout rootView,
                                                           TextView bankName,
                                                           TextView bankNumber,
                                                           ImageView btnDelete,
                                                           ImageView imgCard) {
        this.rootView = rootView;
        this.bankName = bankName;
        this.bankNumber = bankNumber;
        this.btnDelete = btnDelete;
        this.imgCard = imgCard;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdapterBuycryptoCreditCardPriceListItemBinding inflate(LayoutInflater inflater) {
        // Without a parent the row is neither attached nor given parent layout parameters.
        return inflate(inflater, null, false);
    }

    public static AdapterBuycryptoCreditCardPriceListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                         boolean attachToParent) {
        // attach is passed as false so that inflate returns the row root for bind; a requested
        // attach is done by addView, which fails if parent is null.
        View root = inflater.inflate(R.layout.adapter_buycrypto_credit_card_price_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterBuycryptoCreditCardPriceListItemBinding bind(View rootView) {
        int id;
        // id is set before each lookup in the order bank_name, bank_number, btn_delete, img_card,
        // so the error path reports the earliest missing one; for example, if btn_delete and
        // img_card are both absent, only btn_delete is named.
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

            // The card image is the last required child, so reaching the constructor means all
            // four lookups returned non-null.
            id = R.id.img_card;
            ImageView imgCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCard == null) {
                break missingId;
            }

            // Casting a root of any other type than LinearLayout throws ClassCastException here
            // rather than the missing-view error.
            return new AdapterBuycryptoCreditCardPriceListItemBinding((LinearLayout) rootView, bankName, bankNumber,
                    btnDelete, imgCard);
        }
        // The int ID becomes its full resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
