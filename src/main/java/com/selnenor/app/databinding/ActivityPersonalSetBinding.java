/*
 * Holds typed references to the views of the R.layout.activity_personal_set layout, with a
 * LinearLayout as its root. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up seven views by id in a fixed order and calls the private constructor only after
 * all seven are found. Otherwise it throws a NullPointerException naming the first id that is
 * missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityPersonalSetBinding implements ViewBinding {

    /**
     * The root, cast to LinearLayout in bind; getRoot returns it with that narrowed type.
     */
    private final LinearLayout rootView;

    public final ImageView idPrefHintImg;

    public final TextView idPrefTitle;

    public final ImageView imgBack;

    public final LinearLayout llCopyChooseHead;

    public final LinearLayout llNickLayout;

    public final TextView tvHeaderTitle;

    public final TextView tvNickname;

    private ActivityPersonalSetBinding(LinearLayout rootView, ImageView idPrefHintImg,
            TextView idPrefTitle, ImageView imgBack, LinearLayout llCopyChooseHead,
            LinearLayout llNickLayout, TextView tvHeaderTitle, TextView tvNickname) {
        this.rootView = rootView;
        this.idPrefHintImg = idPrefHintImg;
        this.idPrefTitle = idPrefTitle;
        this.imgBack = imgBack;
        this.llCopyChooseHead = llCopyChooseHead;
        this.llNickLayout = llNickLayout;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvNickname = tvNickname;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the returned root is attached to nothing and has no
     * parent-derived layout params.
     */
    public static ActivityPersonalSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPersonalSetBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is never attached by the inflater itself; the parent only supplies layout
        // params, and the attach happens below.
        View root = inflater.inflate(R.layout.activity_personal_set, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPersonalSetBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the throw below, with id still set to the
        // missing id. For example, a layout without img_back fails on the third lookup, and
        // ll_copy_choose_head and the views after it are never checked.
        missingId: {
            id = R.id.id_pref_hint_img;
            ImageView idPrefHintImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (idPrefHintImg == null) {
                break missingId;
            }

            id = R.id.id_pref_title;
            TextView idPrefTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (idPrefTitle == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.ll_copy_choose_head;
            LinearLayout llCopyChooseHead = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCopyChooseHead == null) {
                break missingId;
            }

            id = R.id.ll_nick_layout;
            LinearLayout llNickLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNickLayout == null) {
                break missingId;
            }

            id = R.id.tv_header_title;
            TextView tvHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderTitle == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            // This cast needs the root to be a LinearLayout; a different root type raises
            // ClassCastException rather than the missing-view exception.
            return new ActivityPersonalSetBinding((LinearLayout) rootView, idPrefHintImg,
                    idPrefTitle, imgBack, llCopyChooseHead, llNickLayout, tvHeaderTitle, tvNickname);
        }
        // The exception names the failing id by its full resource name, such as
        // com.selnenor.app:id/tv_nickname.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
