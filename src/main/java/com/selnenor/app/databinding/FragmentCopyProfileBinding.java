/*
 * Holds typed references to the views of the fragment_copy_profile layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an existing root to bind. Both inflate methods also end in bind, which looks up each required
 * child by id and builds the instance through the private constructor. Every field is final and
 * set once, so a binding stays tied to the one view tree it was built from.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

import com.selnenor.app.ui.leaderboard.widget.ViewPagerForScrollView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentCopyProfileBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot; it is the same view bind
     * was given, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is a child that bind found by id. None is null in a built binding, because
     * bind throws before construction when any lookup fails.
     */
    @NonNull
    public final ViewPagerForScrollView copyUserProfilePage;

    @NonNull
    public final SlidingScaleTabLayout copyUserProfileTab;

    @NonNull
    public final LinearLayout llUserHead;

    @NonNull
    public final LinearLayout noShow;

    @NonNull
    public final NestedScrollView nsvHomeBody;

    @NonNull
    public final RelativeLayout rlToExplain;

    @NonNull
    public final TextView tvCopiers;

    @NonNull
    public final TextView tvDisclaimer;

    @NonNull
    public final TextView tvMonthCount;

    @NonNull
    public final TextView tvPending;

    @NonNull
    public final TextView tvPnlMonth;

    @NonNull
    public final TextView tvRateMonth;

    @NonNull
    public final TextView tvShow;

    @NonNull
    public final TextView tvTotalBalance;

    @NonNull
    public final TextView tvTotalPnl;

    @NonNull
    public final TextView tvTotalRate;

    /**
     * Takes the root and all sixteen children in the order bind passes them. Adding a view means
     * changing the field list, this signature and the call at the end of bind together.
     */
    private FragmentCopyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPagerForScrollView copyUserProfilePage,
      @NonNull SlidingScaleTabLayout copyUserProfileTab, @NonNull LinearLayout llUserHead,
      @NonNull LinearLayout noShow, @NonNull NestedScrollView nsvHomeBody,
      @NonNull RelativeLayout rlToExplain, @NonNull TextView tvCopiers,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvMonthCount, @NonNull TextView tvPending,
      @NonNull TextView tvPnlMonth, @NonNull TextView tvRateMonth, @NonNull TextView tvShow,
      @NonNull TextView tvTotalBalance, @NonNull TextView tvTotalPnl,
      @NonNull TextView tvTotalRate) {
        this.rootView = rootView;
        this.copyUserProfilePage = copyUserProfilePage;
        this.copyUserProfileTab = copyUserProfileTab;
        this.llUserHead = llUserHead;
        this.noShow = noShow;
        this.nsvHomeBody = nsvHomeBody;
        this.rlToExplain = rlToExplain;
        this.tvCopiers = tvCopiers;
        this.tvDisclaimer = tvDisclaimer;
        this.tvMonthCount = tvMonthCount;
        this.tvPending = tvPending;
        this.tvPnlMonth = tvPnlMonth;
        this.tvRateMonth = tvRateMonth;
        this.tvShow = tvShow;
        this.tvTotalBalance = tvTotalBalance;
        this.tvTotalPnl = tvTotalPnl;
        this.tvTotalRate = tvTotalRate;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a container
     * until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentCopyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because parent.addView is called directly.
     */
    @NonNull
    public static FragmentCopyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root pointing at the layout's own LinearLayout rather than the
        // parent. When parent is given, it only supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_copy_profile, parent, false);
        // Attaching is done here, after inflation, so bind always receives the layout root and
        // never the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child surfaces here as the NullPointerException from bind, possibly after root
        // was already added to parent.
        return bind(root);
    }

    /**
     * Also used directly on a view inflated elsewhere from this layout. The lookups run in the
     * same order as the fields are declared.
     */
    @NonNull
    public static FragmentCopyProfileBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is assigned before each lookup so that after a break it still holds the failing
            // id. For example, if tv_copiers is absent and every earlier view exists, id is
            // R.id.tv_copiers at the break and the message names it, even if later views are also
            // missing.
            id = R.id.copy_user_profile_page;
            // If a view with this id exists but has another type, the cast throws
            // ClassCastException instead of the missing-view error.
            ViewPagerForScrollView copyUserProfilePage = (ViewPagerForScrollView) ViewBindings.findChildViewById(rootView, id);
            if (copyUserProfilePage == null) {
                break missingId;
            }

            id = R.id.copy_user_profile_tab;
            // The same applies to the tab layout: the layout must declare SlidingScaleTabLayout
            // for this id, or the cast fails.
            SlidingScaleTabLayout copyUserProfileTab = (SlidingScaleTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (copyUserProfileTab == null) {
                break missingId;
            }

            id = R.id.ll_user_head;
            LinearLayout llUserHead = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUserHead == null) {
                break missingId;
            }

            id = R.id.noShow;
            LinearLayout noShow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (noShow == null) {
                break missingId;
            }

            id = R.id.nsv_home_body;
            NestedScrollView nsvHomeBody = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nsvHomeBody == null) {
                break missingId;
            }

            id = R.id.rl_to_explain;
            RelativeLayout rlToExplain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlToExplain == null) {
                break missingId;
            }

            id = R.id.tv_copiers;
            TextView tvCopiers = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCopiers == null) {
                break missingId;
            }

            id = R.id.tv_disclaimer;
            TextView tvDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDisclaimer == null) {
                break missingId;
            }

            id = R.id.tv_month_count;
            TextView tvMonthCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMonthCount == null) {
                break missingId;
            }

            id = R.id.tv_pending;
            TextView tvPending = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPending == null) {
                break missingId;
            }

            id = R.id.tv_pnl_month;
            TextView tvPnlMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPnlMonth == null) {
                break missingId;
            }

            id = R.id.tv_rate_month;
            TextView tvRateMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRateMonth == null) {
                break missingId;
            }

            id = R.id.tv_show;
            TextView tvShow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShow == null) {
                break missingId;
            }

            id = R.id.tv_total_balance;
            TextView tvTotalBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalBalance == null) {
                break missingId;
            }

            id = R.id.tv_total_pnl;
            TextView tvTotalPnl = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPnl == null) {
                break missingId;
            }

            id = R.id.tv_total_rate;
            TextView tvTotalRate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalRate == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a LinearLayout; any other root
            // fails here, after all sixteen lookups succeeded.
            return new FragmentCopyProfileBinding((LinearLayout) rootView, copyUserProfilePage,
                copyUserProfileTab, llUserHead, noShow, nsvHomeBody, rlToExplain, tvCopiers,
                tvDisclaimer, tvMonthCount, tvPending, tvPnlMonth, tvRateMonth, tvShow,
                tvTotalBalance, tvTotalPnl, tvTotalRate);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, so the message reads package:id/name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
