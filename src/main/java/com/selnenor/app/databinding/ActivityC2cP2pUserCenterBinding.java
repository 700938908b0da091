/*
 * Binds the user center screen, a RelativeLayout root, to a binding that holds a top bar, an
 * entrance LinearLayout, a SettingPreference row and a nested binding for the top card. bind looks
 * the four ids up in order. It passes the top card's view to LayoutC2cP2pMakerTopcardBinding.bind,
 * so the field stores that nested binding rather than the view itself. Any absent id ends the
 * search with a NullPointerException that names it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingPreference;
import com.selnenor.app.ui.widget.CommonTopBar;

public final class ActivityC2cP2pUserCenterBinding implements ViewBinding {
	/**
	 * Holds the nested binding, so views inside the top card are reached through it rather than
	 * through this class.
	 */
	@NonNull
	public final LayoutC2cP2pMakerTopcardBinding idC2cP2pMarkerTopcard;

	@NonNull
	public final LinearLayout idEntranceLayout;

	@NonNull
	public final SettingPreference idUserPayMethod;

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final CommonTopBar topbar;

	private ActivityC2cP2pUserCenterBinding(@NonNull RelativeLayout rootView,
			@NonNull LayoutC2cP2pMakerTopcardBinding idC2cP2pMarkerTopcard,
			@NonNull LinearLayout idEntranceLayout, @NonNull SettingPreference idUserPayMethod,
			@NonNull CommonTopBar topbar) {
		this.rootView = rootView;
		this.idC2cP2pMarkerTopcard = idC2cP2pMarkerTopcard;
		this.idEntranceLayout = idEntranceLayout;
		this.idUserPayMethod = idUserPayMethod;
		this.topbar = topbar;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityC2cP2pUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityC2cP2pUserCenterBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_c2c_p2p_user_center, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityC2cP2pUserCenterBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			id = R.id.id_c2c_p2p_marker_topcard;
			// Fetched as a plain View and handed to the nested bind below, not stored directly.
			View idC2cP2pMarkerTopcard = ViewBindings.findChildViewById(rootView, id);
			if (idC2cP2pMarkerTopcard == null) {
				break missingId;
			}
			// Runs before the remaining three ids are checked, so anything the nested bind throws
			// leaves this method ahead of a missing id_entrance_layout, id_user_pay_method or
			// topbar.
			LayoutC2cP2pMakerTopcardBinding binding_idC2cP2pMarkerTopcard = LayoutC2cP2pMakerTopcardBinding.bind(idC2cP2pMarkerTopcard);

			id = R.id.id_entrance_layout;
			LinearLayout idEntranceLayout = ViewBindings.findChildViewById(rootView, id);
			if (idEntranceLayout == null) {
				break missingId;
			}

			id = R.id.id_user_pay_method;
			SettingPreference idUserPayMethod = ViewBindings.findChildViewById(rootView, id);
			if (idUserPayMethod == null) {
				break missingId;
			}

			id = R.id.topbar;
			CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
			if (topbar == null) {
				break missingId;
			}

			// The cast requires the root to be a RelativeLayout, and it runs only after every
			// lookup and the nested bind have finished.
			return new ActivityC2cP2pUserCenterBinding((RelativeLayout) rootView,
					binding_idC2cP2pMarkerTopcard, idEntranceLayout, idUserPayMethod, topbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
