/*
 * Binds the views of the buy/sell layout to typed fields so callers can reach each child without
 * doing their own lookups. Callers can inflate the layout through either inflate method, and both
 * end in bind, or they can pass an already inflated root straight to bind. bind looks up 19 child
 * views by id in a fixed order and builds the binding only when every one of them is found. The
 * first absent id ends the search and is named in a NullPointerException. The root itself must be
 * a LinearLayout, because bind casts it to that type when it builds the binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

/**
 * The constructor is private, so instances exist only through bind, and each public field
 * therefore refers to a view that was found under the root.
 */
public final class ActivityC2cP2pBuySellBinding implements ViewBinding {
	@NonNull
	public final MaterialButton btnBottom;

	/**
	 * Typed as a plain View, so bind accepts whatever view class carries this id in the layout.
	 */
	@NonNull
	public final View imgPayCursor;

	@NonNull
	public final TextInputEditText inputAmountEdt;

	@NonNull
	public final TextView inputAmountFiat;

	@NonNull
	public final TextView inputAmountMax;

	@NonNull
	public final TextView inputQuantityDigital;

	@NonNull
	public final TextInputEditText inputQuantityEdt;

	@NonNull
	public final LinearLayout layoutAvailable;

	@NonNull
	public final FrameLayout layoutBalanceInfo;

	@NonNull
	public final LinearLayout layoutPaymentMethod;

	@NonNull
	public final LinearLayout layoutTransfer;

	/**
	 * Kept private and exposed only through getRoot, which returns it with the narrower
	 * LinearLayout type.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final CommonTopBar topbar;

	@NonNull
	public final TextView tvAmountWarn;

	@NonNull
	public final TextView tvAvailableValue;

	@NonNull
	public final TextView tvPayDesc;

	@NonNull
	public final TextView tvPayName;

	@NonNull
	public final TextView tvQuantityWarn;

	@NonNull
	public final TextView tvTerms;

	@NonNull
	public final TextView tvTermsDesc;

	/**
	 * Stores the root and the 19 looked-up views unchanged and does no checks of its own; it
	 * relies on bind to have rejected any null before calling it.
	 */
	private ActivityC2cP2pBuySellBinding(
			@NonNull LinearLayout rootView,
			@NonNull MaterialButton btnBottom,
			@NonNull View imgPayCursor,
			@NonNull TextInputEditText inputAmountEdt,
			@NonNull TextView inputAmountFiat,
			@NonNull TextView inputAmountMax,
			@NonNull TextView inputQuantityDigital,
			@NonNull TextInputEditText inputQuantityEdt,
			@NonNull LinearLayout layoutAvailable,
			@NonNull FrameLayout layoutBalanceInfo,
			@NonNull LinearLayout layoutPaymentMethod,
			@NonNull LinearLayout layoutTransfer,
			@NonNull CommonTopBar topbar,
			@NonNull TextView tvAmountWarn,
			@NonNull TextView tvAvailableValue,
			@NonNull TextView tvPayDesc,
			@NonNull TextView tvPayName,
			@NonNull TextView tvQuantityWarn,
			@NonNull TextView tvTerms,
			@NonNull TextView tvTermsDesc) {
		this.rootView = rootView;
		this.btnBottom = btnBottom;
		this.imgPayCursor = imgPayCursor;
		this.inputAmountEdt = inputAmountEdt;
		this.inputAmountFiat = inputAmountFiat;
		this.inputAmountMax = inputAmountMax;
		this.inputQuantityDigital = inputQuantityDigital;
		this.inputQuantityEdt = inputQuantityEdt;
		this.layoutAvailable = layoutAvailable;
		this.layoutBalanceInfo = layoutBalanceInfo;
		this.layoutPaymentMethod = layoutPaymentMethod;
		this.layoutTransfer = layoutTransfer;
		this.topbar = topbar;
		this.tvAmountWarn = tvAmountWarn;
		this.tvAvailableValue = tvAvailableValue;
		this.tvPayDesc = tvPayDesc;
		this.tvPayName = tvPayName;
		this.tvQuantityWarn = tvQuantityWarn;
		this.tvTerms = tvTerms;
		this.tvTermsDesc = tvTermsDesc;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Each lookup assigns id before calling findChildViewById, so at any break id names exactly
	 * the view that failed. For example, if tv_pay_name is absent, the first 15 lookups succeed
	 * and the 16th returns null. The break then fires with id equal to R.id.tv_pay_name, and the
	 * three views after it are never looked up.
	 */
	@NonNull
	public static ActivityC2cP2pBuySellBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			id = R.id.btn_bottom;
			MaterialButton btnBottom = ViewBindings.findChildViewById(rootView, id);
			if (btnBottom == null) {
				break missingId;
			}

			id = R.id.img_pay_cursor;
			View imgPayCursor = ViewBindings.findChildViewById(rootView, id);
			if (imgPayCursor == null) {
				break missingId;
			}

			id = R.id.input_amount_edt;
			TextInputEditText inputAmountEdt = ViewBindings.findChildViewById(rootView, id);
			if (inputAmountEdt == null) {
				break missingId;
			}

			id = R.id.input_amount_fiat;
			TextView inputAmountFiat = ViewBindings.findChildViewById(rootView, id);
			if (inputAmountFiat == null) {
				break missingId;
			}

			id = R.id.input_amount_max;
			TextView inputAmountMax = ViewBindings.findChildViewById(rootView, id);
			if (inputAmountMax == null) {
				break missingId;
			}

			id = R.id.input_quantity_digital;
			TextView inputQuantityDigital = ViewBindings.findChildViewById(rootView, id);
			if (inputQuantityDigital == null) {
				break missingId;
			}

			id = R.id.input_quantity_edt;
			TextInputEditText inputQuantityEdt = ViewBindings.findChildViewById(rootView, id);
			if (inputQuantityEdt == null) {
				break missingId;
			}

			id = R.id.layout_available;
			LinearLayout layoutAvailable = ViewBindings.findChildViewById(rootView, id);
			if (layoutAvailable == null) {
				break missingId;
			}

			id = R.id.layout_balance_info;
			FrameLayout layoutBalanceInfo = ViewBindings.findChildViewById(rootView, id);
			if (layoutBalanceInfo == null) {
				break missingId;
			}

			id = R.id.layout_payment_method;
			LinearLayout layoutPaymentMethod = ViewBindings.findChildViewById(rootView, id);
			if (layoutPaymentMethod == null) {
				break missingId;
			}

			id = R.id.layout_transfer;
			LinearLayout layoutTransfer = ViewBindings.findChildViewById(rootView, id);
			if (layoutTransfer == null) {
				break missingId;
			}

			id = R.id.topbar;
			CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
			if (topbar == null) {
				break missingId;
			}

			id = R.id.tv_amount_warn;
			TextView tvAmountWarn = ViewBindings.findChildViewById(rootView, id);
			if (tvAmountWarn == null) {
				break missingId;
			}

			id = R.id.tv_available_value;
			TextView tvAvailableValue = ViewBindings.findChildViewById(rootView, id);
			if (tvAvailableValue == null) {
				break missingId;
			}

			id = R.id.tv_pay_desc;
			TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
			if (tvPayDesc == null) {
				break missingId;
			}

			id = R.id.tv_pay_name;
			TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
			if (tvPayName == null) {
				break missingId;
			}

			id = R.id.tv_quantity_warn;
			TextView tvQuantityWarn = ViewBindings.findChildViewById(rootView, id);
			if (tvQuantityWarn == null) {
				break missingId;
			}

			id = R.id.tv_terms;
			TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
			if (tvTerms == null) {
				break missingId;
			}

			id = R.id.tv_terms_desc;
			TextView tvTermsDesc = ViewBindings.findChildViewById(rootView, id);
			if (tvTermsDesc == null) {
				break missingId;
			}

			// Reached only when all 19 lookups returned non-null. The cast throws
			// ClassCastException if rootView is not a LinearLayout, and because it comes after the
			// id checks, a missing view is reported first.
			return new ActivityC2cP2pBuySellBinding((LinearLayout) rootView, btnBottom,
					imgPayCursor, inputAmountEdt, inputAmountFiat, inputAmountMax,
					inputQuantityDigital, inputQuantityEdt, layoutAvailable, layoutBalanceInfo,
					layoutPaymentMethod, layoutTransfer, topbar, tvAmountWarn, tvAvailableValue,
					tvPayDesc, tvPayName, tvQuantityWarn, tvTerms, tvTermsDesc);
		}
		// Reached only through a break, with id still holding the id that was not found. The
		// message carries its full resource name, such as "com.selnenor.app:id/tv_terms".
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Inflates with no parent, so the root gets no layout parameters from a parent and is left
	 * unattached.
	 */
	@NonNull
	public static ActivityC2cP2pBuySellBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityC2cP2pBuySellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent while keeping attachToRoot false lets the inflater use parent to build
		// the root's layout parameters without adding the root to it; adding is left to the next
		// step so it happens only on request.
		View root = inflater.inflate(R.layout.activity_c2c_p2p_buy_sell, parent, false);
		if (attachToParent) {
			// When attachToParent is true, parent must be non-null; with a null parent this call
			// throws NullPointerException before bind runs.
			parent.addView(root);
		}
		// bind runs after any attach, so a missing child view throws after the root has already
		// been added to parent.
		return bind(root);
	}
}
