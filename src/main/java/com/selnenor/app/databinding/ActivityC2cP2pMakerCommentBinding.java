/*
 * Binds the maker comment screen, a LinearLayout root that holds a scaling tab strip, a top bar
 * and a view pager, to typed fields. Both inflate methods, with or without a parent, end in bind.
 * bind checks makerCommentTabLayout, topbar and viewpager in that order and returns a binding only
 * if all three exist. The binding only hands the three views over and does not connect the tab
 * strip to the pager itself.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

public final class ActivityC2cP2pMakerCommentBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final SlidingScaleTabLayout makerCommentTabLayout;

	@NonNull
	public final CommonTopBar topbar;

	@NonNull
	public final SelnenorViewPager viewpager;

	/**
	 * Private, so the only path to an instance is bind, which guarantees that all three arguments
	 * are non-null.
	 */
	private ActivityC2cP2pMakerCommentBinding(@NonNull LinearLayout rootView,
			@NonNull SlidingScaleTabLayout makerCommentTabLayout, @NonNull CommonTopBar topbar,
			@NonNull SelnenorViewPager viewpager) {
		this.rootView = rootView;
		this.makerCommentTabLayout = makerCommentTabLayout;
		this.topbar = topbar;
		this.viewpager = viewpager;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityC2cP2pMakerCommentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityC2cP2pMakerCommentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here, so the parent is used only for layout parameters.
		// Adding happens below when attachToParent is true, and that case needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_c2c_p2p_maker_comment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityC2cP2pMakerCommentBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			id = R.id.makerCommentTabLayout;
			SlidingScaleTabLayout makerCommentTabLayout = ViewBindings.findChildViewById(rootView, id);
			if (makerCommentTabLayout == null) {
				break missingId;
			}

			id = R.id.topbar;
			CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
			if (topbar == null) {
				break missingId;
			}

			id = R.id.viewpager;
			SelnenorViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
			if (viewpager == null) {
				break missingId;
			}

			// Reached after all three lookups succeed; a root of any type other than LinearLayout
			// makes this cast throw ClassCastException.
			return new ActivityC2cP2pMakerCommentBinding((LinearLayout) rootView,
					makerCommentTabLayout, topbar, viewpager);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
