/*
 * Binds the R.layout.activity_share_pnl layout, whose two required children are themselves wrapped
 * in their own binding classes. bind finds each child view by id and passes it to that class's
 * bind method, then stores the resulting bindings next to the LinearLayout root. A child id that
 * is not found makes bind throw a NullPointerException naming that id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivitySharePnlBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * A nested binding built from the view with id layout_bottom, rather than a raw view; its
     * inner views are reached through it.
     */
    public final LayoutShareCommonBottomBinding layoutBottom;

    public final LayoutSharePnlContentBinding layoutShareContent;

    private ActivitySharePnlBinding(LinearLayout rootView, LayoutShareCommonBottomBinding layoutBottom,
                                    LayoutSharePnlContentBinding layoutShareContent) {
        this.rootView = rootView;
        this.layoutBottom = layoutBottom;
        this.layoutShareContent = layoutShareContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySharePnlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySharePnlBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated with attachToRoot false, so the layout's own root is returned; attaching to
        // parent is done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_share_pnl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySharePnlBinding bind(View rootView) {
        int id;
        // A missing child id breaks to the throw after this block. The bottom view is found and
        // bound before layout_share_content is looked up, so the order of lookups decides which id
        // gets reported.
        missingId: {
            id = R.id.layout_bottom;
            View layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }
            // The found view is handed to the nested binding's bind, which resolves that binding's
            // own views within this child.
            LayoutShareCommonBottomBinding viewLayoutBottom = LayoutShareCommonBottomBinding.bind(layoutBottom);

            id = R.id.layout_share_content;
            View layoutShareContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareContent == null) {
                break missingId;
            }
            LayoutSharePnlContentBinding viewLayoutShareContent = LayoutSharePnlContentBinding.bind(layoutShareContent);
            // The root must be a LinearLayout for this cast to succeed; only the root and the two
            // nested bindings are kept.
            return new ActivitySharePnlBinding((LinearLayout) rootView, viewLayoutBottom, viewLayoutShareContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
