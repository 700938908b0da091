/*
 * Binds a note row whose root is a LinearLayout and whose only required child is tv_note. An
 * inflate overload creates the views and bind resolves the child. bind throws NullPointerException
 * with the resource name when that child is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterBuycryptoChannelItemPaymentNoteBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView tvNote;

    private AdapterBuycryptoChannelItemPaymentNoteBinding(LinearLayout rootView,
                                                          TextView tvNote) {
        this.rootView = rootView;
        this.tvNote = tvNote;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdapterBuycryptoChannelItemPaymentNoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterBuycryptoChannelItemPaymentNoteBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                        boolean attachToParent) {
        // Inflating with attach set to false returns the new root itself, which bind needs; a
        // requested attach is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_buycrypto_channel_item_payment_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterBuycryptoChannelItemPaymentNoteBinding bind(View rootView) {
        int id;
        missingId:
        {
            // With a single lookup, the error path can only ever report tv_note.
            id = R.id.tv_note;
            TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException here,
            // after the note lookup has already succeeded.
            return new AdapterBuycryptoChannelItemPaymentNoteBinding((LinearLayout) rootView, tvNote);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
