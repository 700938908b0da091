/*
 * Binds the calculator screen, a LinearLayout root, to typed fields: a scaling tab layout, the
 * chooseSymbolLayout row, the symbolTv and marginTv labels, and a view pager. The inflate methods
 * inflate the layout and call bind. bind checks the five ids in order and builds the binding only
 * when all of them are present; otherwise it throws NullPointerException naming the first missing
 * id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

public final class ActivityCalculatorBinding implements ViewBinding {
	@NonNull
	public final SlidingScaleTabLayout calculatorTabLayout;

	@NonNull
	public final LinearLayout chooseSymbolLayout;

	@NonNull
	public final TextView marginTv;

	@NonNull
	public final TextView symbolTv;

	@NonNull
	public final SelnenorViewPager viewPager;

	/**
	 * Kept private and returned through getRoot, typed as LinearLayout.
	 */
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Called only from bind, which has already rejected every null, so the constructor stores its
	 * six arguments without checks.
	 */
	private ActivityCalculatorBinding(@NonNull LinearLayout rootView,
			@NonNull SlidingScaleTabLayout calculatorTabLayout,
			@NonNull LinearLayout chooseSymbolLayout, @NonNull TextView marginTv,
			@NonNull TextView symbolTv, @NonNull SelnenorViewPager viewPager) {
		this.rootView = rootView;
		this.calculatorTabLayout = calculatorTabLayout;
		this.chooseSymbolLayout = chooseSymbolLayout;
		this.marginTv = marginTv;
		this.symbolTv = symbolTv;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot stays false so the inflater only uses parent for layout parameters;
		// attaching is done below and needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_calculator, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityCalculatorBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			// Lookup order follows the fields. If both calculatorTabLayout and viewPager are
			// absent, only calculatorTabLayout is reported, because the search stops at the first
			// break.
			id = R.id.calculatorTabLayout;
			SlidingScaleTabLayout calculatorTabLayout = ViewBindings.findChildViewById(rootView, id);
			if (calculatorTabLayout == null) {
				break missingId;
			}

			id = R.id.chooseSymbolLayout;
			LinearLayout chooseSymbolLayout = ViewBindings.findChildViewById(rootView, id);
			if (chooseSymbolLayout == null) {
				break missingId;
			}

			id = R.id.marginTv;
			TextView marginTv = ViewBindings.findChildViewById(rootView, id);
			if (marginTv == null) {
				break missingId;
			}

			id = R.id.symbolTv;
			TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
			if (symbolTv == null) {
				break missingId;
			}

			id = R.id.viewPager;
			SelnenorViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
			if (viewPager == null) {
				break missingId;
			}

			return new ActivityCalculatorBinding((LinearLayout) rootView, calculatorTabLayout,
					chooseSymbolLayout, marginTv, symbolTv, viewPager);
		}
		// Reached only through a break. id holds the missing view's id, and getResourceName turns
		// it into the package-qualified name used in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
