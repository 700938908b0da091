/*
 * Wraps the layout_home_card_import_notice tree: a LinearLayout root with a close ImageView and a
 * message TextView, both found by id. inflate creates the views and hands them to bind, which
 * checks btn_close and then tv_message and throws on the first one missing. A returned holder
 * therefore has every field set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutHomeCardImportNoticeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView tvMessage;

    private LayoutHomeCardImportNoticeBinding(@NonNull final LinearLayout rootView,
    @NonNull final ImageView btnClose, @NonNull final TextView tvMessage) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeCardImportNoticeBinding bind(@NonNull final View rootView) {
        int id;
        // A break leaves the block with id set to the id whose lookup just returned null, which
        // the code after the block turns into the message.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so its type is checked only here, after both
            // children were found.
            return new LayoutHomeCardImportNoticeBinding((LinearLayout) rootView, btnClose,
                    tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHomeCardImportNoticeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeCardImportNoticeBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent supplies layout parameters while inflating. The view is added to it only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_home_card_import_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
