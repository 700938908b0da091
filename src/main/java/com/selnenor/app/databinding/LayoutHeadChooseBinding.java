/*
 * Builds a typed holder for the layout_head_choose view tree, exposing four child views by id next
 * to its rounded constraint layout root. Both inflate overloads end in bind, which looks up each
 * child in a fixed order and either returns a fully populated holder or throws. The fields are set
 * once in the private constructor, so no holder exists with a missing view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class LayoutHeadChooseBinding implements ViewBinding {

    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final RoundFrameLayout frameUpload;

    @NonNull
    public final RoundTextView ivFrame;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivUpload;

    private LayoutHeadChooseBinding(@NonNull final RoundConstraintLayout rootView,
    @NonNull final RoundFrameLayout frameUpload, @NonNull final RoundTextView ivFrame,
    @NonNull final ImageView ivHead, @NonNull final ImageView ivUpload) {
        this.rootView = rootView;
        this.frameUpload = frameUpload;
        this.ivFrame = ivFrame;
        this.ivHead = ivHead;
        this.ivUpload = ivUpload;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeadChooseBinding bind(@NonNull final View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the id that failed,
        // so the code after the block can name it. On success the method returns from inside the
        // block and never reaches the throw.
        missingId: {
            id = R.id.frameUpload;
            RoundFrameLayout frameUpload = ViewBindings.findChildViewById(rootView, id);
            if (frameUpload == null) {
                break missingId;
            }

            id = R.id.ivFrame;
            RoundTextView ivFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivFrame == null) {
                break missingId;
            }

            id = R.id.ivHead;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivUpload;
            ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
            if (ivUpload == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a top element that is not a
            // RoundConstraintLayout fails here with ClassCastException even when all four children
            // were found.
            return new LayoutHeadChooseBinding((RoundConstraintLayout) rootView, frameUpload,
                    ivFrame, ivHead, ivUpload);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHeadChooseBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeadChooseBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attach false lets the inflater take layout parameters from parent
        // without adding the view; addView attaches it only when asked, and bind runs either way.
        // With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_head_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
