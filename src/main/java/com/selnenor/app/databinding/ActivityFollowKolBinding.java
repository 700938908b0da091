/*
 * Holds typed references to the views of the R.layout.activity_follow_kol layout. Both inflate
 * overloads inflate that layout and pass its root to bind, which can also be called directly on a
 * view that is already inflated. bind looks up twenty views by id in a fixed order and hands them,
 * with the root, to the private constructor. Every lookup is required: the first id that is not
 * found stops the sequence and bind throws a NullPointerException naming that id. Because the
 * constructor is reached only after all twenty lookups succeed, no instance ever holds a null
 * field, and the final fields never change after construction.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityFollowKolBinding implements ViewBinding {

    /**
     * The layout's root view, cast to RelativeLayout in bind; it is private and is exposed only
     * through getRoot.
     */
    private final RelativeLayout rootView;

    public final AppBarLayout abDiscover;

    public final SlidingScaleTabLayout discoverTabLayout;

    public final SlidingScaleTabLayout discoverTabLayoutHide;

    public final SelnenorViewPager discoverViewpager;

    public final ImageView ivAvatar;

    public final ImageView ivSortBy;

    public final ImageView ivSortByHide;

    public final LinearLayout llApply;

    public final LinearLayout llCopy;

    public final LinearLayout llHide;

    public final LinearLayout llListed;

    public final LinearLayout llMyCopy;

    public final LinearLayout llShow;

    public final RoundLinearLayout llTrading;

    public final RoundTextView toLeaderboard;

    public final TextView toLeaderboard2;

    /**
     * Kept as a plain View, so bind does no cast for it and a view of any class with this id is
     * accepted.
     */
    public final View topLine;

    public final TextView tvFollowersCount;

    public final TextView tvGoHome;

    public final TextView tvName;

    private ActivityFollowKolBinding(RelativeLayout rootView, AppBarLayout abDiscover,
            SlidingScaleTabLayout discoverTabLayout, SlidingScaleTabLayout discoverTabLayoutHide,
            SelnenorViewPager discoverViewpager, ImageView ivAvatar, ImageView ivSortBy,
            ImageView ivSortByHide, LinearLayout llApply, LinearLayout llCopy, LinearLayout llHide,
            LinearLayout llListed, LinearLayout llMyCopy, LinearLayout llShow,
            RoundLinearLayout llTrading, RoundTextView toLeaderboard, TextView toLeaderboard2,
            View topLine, TextView tvFollowersCount, TextView tvGoHome, TextView tvName) {
        this.rootView = rootView;
        this.abDiscover = abDiscover;
        this.discoverTabLayout = discoverTabLayout;
        this.discoverTabLayoutHide = discoverTabLayoutHide;
        this.discoverViewpager = discoverViewpager;
        this.ivAvatar = ivAvatar;
        this.ivSortBy = ivSortBy;
        this.ivSortByHide = ivSortByHide;
        this.llApply = llApply;
        this.llCopy = llCopy;
        this.llHide = llHide;
        this.llListed = llListed;
        this.llMyCopy = llMyCopy;
        this.llShow = llShow;
        this.llTrading = llTrading;
        this.toLeaderboard = toLeaderboard;
        this.toLeaderboard2 = toLeaderboard2;
        this.topLine = topLine;
        this.tvFollowersCount = tvFollowersCount;
        this.tvGoHome = tvGoHome;
        this.tvName = tvName;
    }

    /**
     * Returns the same root that was passed to bind, narrowed to RelativeLayout through the
     * covariant return type allowed by ViewBinding.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent
     * and the caller must add it to a hierarchy itself, for example through setContentView.
     */
    public static ActivityFollowKolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFollowKolBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the layout's own root
        // rather than the parent; the parent is passed only so the root gets layout params that
        // fit it.
        View root = inflater.inflate(R.layout.activity_follow_kol, parent, false);
        // Attaching is done by hand after inflating. When attachToParent is true, parent must not
        // be null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the required ids, and on success the root itself must
     * be a RelativeLayout because of the cast at the end.
     */
    public static ActivityFollowKolBinding bind(View rootView) {
        int id;
        // A break out of this labeled block skips the return and falls through to the throw below,
        // with id still holding the id that was just looked up and not found.
        missingId: {
            // id is assigned before each lookup so that, if the lookup fails, the throw can name
            // exactly that id. ViewBindings.findChildViewById searches the views under rootView,
            // not rootView itself.
            id = R.id.ab_discover;
            AppBarLayout abDiscover = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (abDiscover == null) {
                break missingId;
            }

            id = R.id.discoverTabLayout;
            SlidingScaleTabLayout discoverTabLayout = (SlidingScaleTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (discoverTabLayout == null) {
                break missingId;
            }

            id = R.id.discoverTabLayoutHide;
            SlidingScaleTabLayout discoverTabLayoutHide = (SlidingScaleTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (discoverTabLayoutHide == null) {
                break missingId;
            }

            id = R.id.discover_viewpager;
            SelnenorViewPager discoverViewpager = (SelnenorViewPager) ViewBindings.findChildViewById(rootView, id);
            if (discoverViewpager == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_sort_by;
            ImageView ivSortBy = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSortBy == null) {
                break missingId;
            }

            // For example, if iv_sort_by is found but iv_sort_by_hide is missing, id holds
            // R.id.iv_sort_by_hide here, the break runs, and the lookups after it are never tried.
            id = R.id.iv_sort_by_hide;
            ImageView ivSortByHide = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSortByHide == null) {
                break missingId;
            }

            id = R.id.ll_apply;
            LinearLayout llApply = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llApply == null) {
                break missingId;
            }

            id = R.id.ll_copy;
            LinearLayout llCopy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCopy == null) {
                break missingId;
            }

            id = R.id.ll_hide;
            LinearLayout llHide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHide == null) {
                break missingId;
            }

            id = R.id.ll_listed;
            LinearLayout llListed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llListed == null) {
                break missingId;
            }

            id = R.id.ll_my_copy;
            LinearLayout llMyCopy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMyCopy == null) {
                break missingId;
            }

            id = R.id.ll_show;
            LinearLayout llShow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llShow == null) {
                break missingId;
            }

            id = R.id.ll_trading;
            RoundLinearLayout llTrading = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTrading == null) {
                break missingId;
            }

            id = R.id.to_leaderboard;
            RoundTextView toLeaderboard = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
            if (toLeaderboard == null) {
                break missingId;
            }

            id = R.id.to_leaderboard2;
            TextView toLeaderboard2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toLeaderboard2 == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.tv_followers_count;
            TextView tvFollowersCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFollowersCount == null) {
                break missingId;
            }

            id = R.id.tv_go_home;
            TextView tvGoHome = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoHome == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // All twenty views are non-null at this point. If the root is not a RelativeLayout,
            // this cast throws ClassCastException instead of the NullPointerException used for
            // missing ids.
            return new ActivityFollowKolBinding((RelativeLayout) rootView, abDiscover,
                    discoverTabLayout, discoverTabLayoutHide, discoverViewpager, ivAvatar, ivSortBy,
                    ivSortByHide, llApply, llCopy, llHide, llListed, llMyCopy, llShow, llTrading,
                    toLeaderboard, toLeaderboard2, topLine, tvFollowersCount, tvGoHome, tvName);
        }
        // getResourceName returns the full package:type/entry name, such as
        // com.selnenor.app:id/tv_name, so the message shows which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
