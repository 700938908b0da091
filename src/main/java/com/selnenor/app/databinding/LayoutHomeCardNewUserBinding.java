/*
 * Binds the new-user home card, whose root is a RoundConstraintLayout, to typed fields for its
 * button, mark image, texts, divider and two containers. The two included task items are exposed
 * as ItemNewUserTaskBinding objects. bind walks eleven ids in a fixed order and wraps each
 * included item view through ItemNewUserTaskBinding.bind as soon as it is found. It builds the
 * binding only when every id resolves. The inflate overloads create layout_home_card_new_user and
 * then defer to bind, so both entry points share one validation path.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class LayoutHomeCardNewUserBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnAction;

    @NonNull
    public final ImageView ivMark;

    @NonNull
    public final ConstraintLayout layoutBottom;

    /**
     * Holds a nested binding for the left task item rather than a raw view, so its inner views are
     * reached through that binding's fields.
     */
    @NonNull
    public final ItemNewUserTaskBinding layoutTaskLeft;

    @NonNull
    public final ConstraintLayout layoutTaskList;

    /**
     * Built with the same ItemNewUserTaskBinding class as layoutTaskLeft, but over the view with
     * id layoutTaskRight.
     */
    @NonNull
    public final ItemNewUserTaskBinding layoutTaskRight;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvNewUserContent;

    @NonNull
    public final TextView tvNewUserTitle;

    @NonNull
    public final RoundTextView tvRewardTip;

    /**
     * Typed only as View because bind needs no more specific class for this lookup.
     */
    @NonNull
    public final View viewLine;

    private LayoutHomeCardNewUserBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull MaterialButton btnAction, @NonNull ImageView ivMark,
            @NonNull ConstraintLayout layoutBottom, @NonNull ItemNewUserTaskBinding layoutTaskLeft,
            @NonNull ConstraintLayout layoutTaskList, @NonNull ItemNewUserTaskBinding layoutTaskRight,
            @NonNull TextView tvCountDown, @NonNull TextView tvNewUserContent,
            @NonNull TextView tvNewUserTitle, @NonNull RoundTextView tvRewardTip,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.ivMark = ivMark;
        this.layoutBottom = layoutBottom;
        this.layoutTaskLeft = layoutTaskLeft;
        this.layoutTaskList = layoutTaskList;
        this.layoutTaskRight = layoutTaskRight;
        this.tvCountDown = tvCountDown;
        this.tvNewUserContent = tvNewUserContent;
        this.tvNewUserTitle = tvNewUserTitle;
        this.tvRewardTip = tvRewardTip;
        this.viewLine = viewLine;
    }

    @NonNull
    @Override
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeCardNewUserBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the first missing
        // view. For example, a layout lacking only tvCountDown reports that id after the six
        // earlier lookups have succeeded.
        int id;
        missingId: {
            id = R.id.btnAction;
            MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.ivMark;
            ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
            if (ivMark == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutTaskLeft;
            // The included item is fetched as a plain View and checked for null before it is
            // handed to the nested bind.
            View layoutTaskLeft = ViewBindings.findChildViewById(rootView, id);
            if (layoutTaskLeft == null) {
                break missingId;
            }
            // The nested binding is built inside the block, before later ids are checked, so a
            // failure further on discards it along with the rest.
            ItemNewUserTaskBinding binding_layoutTaskLeft = ItemNewUserTaskBinding.bind(layoutTaskLeft);

            id = R.id.layoutTaskList;
            ConstraintLayout layoutTaskList = ViewBindings.findChildViewById(rootView, id);
            if (layoutTaskList == null) {
                break missingId;
            }

            id = R.id.layoutTaskRight;
            View layoutTaskRight = ViewBindings.findChildViewById(rootView, id);
            if (layoutTaskRight == null) {
                break missingId;
            }
            ItemNewUserTaskBinding binding_layoutTaskRight = ItemNewUserTaskBinding.bind(layoutTaskRight);

            id = R.id.tvCountDown;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tvNewUserContent;
            TextView tvNewUserContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNewUserContent == null) {
                break missingId;
            }

            id = R.id.tvNewUserTitle;
            TextView tvNewUserTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewUserTitle == null) {
                break missingId;
            }

            id = R.id.tvRewardTip;
            RoundTextView tvRewardTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardTip == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The argument order must match the private constructor's parameter list, and the cast
            // requires the root to be a RoundConstraintLayout.
            return new LayoutHomeCardNewUserBinding((RoundConstraintLayout) rootView, btnAction,
                    ivMark, layoutBottom, binding_layoutTaskLeft, layoutTaskList,
                    binding_layoutTaskRight, tvCountDown, tvNewUserContent, tvNewUserTitle,
                    tvRewardTip, viewLine);
        }
        // Turns the numeric id left by the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHomeCardNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeCardNewUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and attachment happens in the next step. When
        // attachToParent is true the parent must not be null.
        View root = inflater.inflate(R.layout.layout_home_card_new_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
