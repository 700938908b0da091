/*
 * Binds the payment selection screen, a LinearLayout root, to typed fields for a bottom container
 * and button, a fiat row with its icon and text, and a pay method row with its text. Both inflate
 * methods inflate the layout and hand the root to bind. bind looks up seven ids in field order and
 * throws NullPointerException with the full resource name of the first one it does not find. A
 * successful bind stores each found view unchanged.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class ActivityC2cPaySelectBinding implements ViewBinding {
	@NonNull
	public final FrameLayout bottomLayout;

	@NonNull
	public final MaterialButton btnBottom;

	@NonNull
	public final ImageView imgFiat;

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout layoutFait;

	@NonNull
	public final LinearLayout layoutPaymethod;

	@NonNull
	public final TextView tvFiat;

	@NonNull
	public final TextView tvPay;

	/**
	 * Private; bind is its only caller and passes only non-null views.
	 */
	private ActivityC2cPaySelectBinding(@NonNull LinearLayout rootView,
			@NonNull FrameLayout bottomLayout, @NonNull MaterialButton btnBottom,
			@NonNull ImageView imgFiat, @NonNull LinearLayout layoutFait,
			@NonNull LinearLayout layoutPaymethod, @NonNull TextView tvFiat,
			@NonNull TextView tvPay) {
		this.rootView = rootView;
		this.bottomLayout = bottomLayout;
		this.btnBottom = btnBottom;
		this.imgFiat = imgFiat;
		this.layoutFait = layoutFait;
		this.layoutPaymethod = layoutPaymethod;
		this.tvFiat = tvFiat;
		this.tvPay = tvPay;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityC2cPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with a null parent and attachToParent false, so the returned root is detached
		// and has no layout parameters from a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityC2cPaySelectBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_c2c_pay_select, parent, false);
		if (attachToParent) {
			// A true attachToParent needs a non-null parent, and the root is added before bind
			// validates its children.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityC2cPaySelectBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			// For example, a layout that lacks img_fiat passes the bottom_layout and btn_bottom
			// checks, then breaks on the third lookup with id set to R.id.img_fiat. The four ids
			// after it are never looked up.
			id = R.id.bottom_layout;
			FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
			if (bottomLayout == null) {
				break missingId;
			}

			id = R.id.btn_bottom;
			MaterialButton btnBottom = ViewBindings.findChildViewById(rootView, id);
			if (btnBottom == null) {
				break missingId;
			}

			id = R.id.img_fiat;
			ImageView imgFiat = ViewBindings.findChildViewById(rootView, id);
			if (imgFiat == null) {
				break missingId;
			}

			id = R.id.layout_fait;
			LinearLayout layoutFait = ViewBindings.findChildViewById(rootView, id);
			if (layoutFait == null) {
				break missingId;
			}

			id = R.id.layout_paymethod;
			LinearLayout layoutPaymethod = ViewBindings.findChildViewById(rootView, id);
			if (layoutPaymethod == null) {
				break missingId;
			}

			id = R.id.tv_fiat;
			TextView tvFiat = ViewBindings.findChildViewById(rootView, id);
			if (tvFiat == null) {
				break missingId;
			}

			id = R.id.tv_pay;
			TextView tvPay = ViewBindings.findChildViewById(rootView, id);
			if (tvPay == null) {
				break missingId;
			}

			// Only reached when all seven lookups succeed; a root that is not a LinearLayout
			// throws ClassCastException here.
			return new ActivityC2cPaySelectBinding((LinearLayout) rootView, bottomLayout, btnBottom,
					imgFiat, layoutFait, layoutPaymethod, tvFiat, tvPay);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
