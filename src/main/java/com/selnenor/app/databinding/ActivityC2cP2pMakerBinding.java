/*
 * Binds the maker list screen's layout, whose root must be a FrameLayout, to a binding that holds
 * its RecyclerView and top bar. The inflate methods inflate the layout and pass the root to bind.
 * bind looks up recycler_view and then topbar, and throws NullPointerException naming the first id
 * it cannot find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

public final class ActivityC2cP2pMakerBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final CommonTopBar topbar;

	private ActivityC2cP2pMakerBinding(@NonNull FrameLayout rootView,
			@NonNull RecyclerView recyclerView, @NonNull CommonTopBar topbar) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
		this.topbar = topbar;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityC2cP2pMakerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityC2cP2pMakerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_c2c_p2p_maker, parent, false);
		if (attachToParent) {
			// A true attachToParent needs a non-null parent, and the root is added before bind
			// checks its children.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityC2cP2pMakerBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			id = R.id.recycler_view;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.topbar;
			CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
			if (topbar == null) {
				break missingId;
			}

			// Both lookups have succeeded here; the cast throws ClassCastException when the root
			// is not a FrameLayout.
			return new ActivityC2cP2pMakerBinding((FrameLayout) rootView, recyclerView, topbar);
		}
		// id still holds the failed lookup, so a layout without recycler_view reports that id even
		// if topbar is also absent.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
