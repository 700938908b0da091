/*
 * Gives typed, non-null access to the views of the activity_transfero_cpf_edt layout: a
 * KycInputLayout, country and payment containers with their image views, a top tip, a top bar, a
 * scroll view and a commit button. A caller gets an instance from inflate, which inflates the
 * layout and delegates to bind, or from bind on an existing root. bind resolves seventeen ids one
 * after another and builds the object only when every lookup succeeds. The first absent id ends
 * the search with an exception.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.settings.kyc.view.KycInputLayout;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityTransferoCpfEdtBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout; bind casts the supplied root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final MaterialButton btnCommit;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * This is the one custom input widget here. Its id edt_id_number must resolve to a
   * KycInputLayout, otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final KycInputLayout edtIdNumber;

  @NonNull
  public final ImageView imgCountryArrow;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgPaymentArrow;

  @NonNull
  public final ImageView imgTopTip;

  @NonNull
  public final LinearLayout layoutCountry;

  @NonNull
  public final LinearLayout layoutPayment;

  /**
   * Declared as a plain LinearLayout, so the layout_top_tip view in this layout may be any
   * LinearLayout or subclass.
   */
  @NonNull
  public final LinearLayout layoutTopTip;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvIdNumWarn;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Reached only from bind, which has already null-checked each view it passes; the constructor
   * just copies the seventeen references plus the root.
   */
  private ActivityTransferoCpfEdtBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull MaterialButton btnCommit,
      @NonNull LinearLayout contentContainer, @NonNull KycInputLayout edtIdNumber,
      @NonNull ImageView imgCountryArrow, @NonNull ImageView imgPayment,
      @NonNull ImageView imgPaymentArrow, @NonNull ImageView imgTopTip,
      @NonNull LinearLayout layoutCountry, @NonNull LinearLayout layoutPayment,
      @NonNull LinearLayout layoutTopTip, @NonNull ScrollView scrollView,
      @NonNull CommonTopBar topbar, @NonNull TextView tvCountry, @NonNull TextView tvIdNumWarn,
      @NonNull TextView tvPayment, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnCommit = btnCommit;
    this.contentContainer = contentContainer;
    this.edtIdNumber = edtIdNumber;
    this.imgCountryArrow = imgCountryArrow;
    this.imgPayment = imgPayment;
    this.imgPaymentArrow = imgPaymentArrow;
    this.imgTopTip = imgTopTip;
    this.layoutCountry = layoutCountry;
    this.layoutPayment = layoutPayment;
    this.layoutTopTip = layoutTopTip;
    this.scrollView = scrollView;
    this.topbar = topbar;
    this.tvCountry = tvCountry;
    this.tvIdNumWarn = tvIdNumWarn;
    this.tvPayment = tvPayment;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferoCpfEdtBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the returned root carries no container
    // layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferoCpfEdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed unconditionally so that attachment is done below by addView; passing parent
    // lets the inflater derive layout params for it.
    View root = inflater.inflate(R.layout.activity_transfero_cpf_edt, parent, false);
    // With attachToParent true, parent must not be null, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferoCpfEdtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is fixed. If edt_id_number and tv_payment were both absent, id would hold
      // edt_id_number when the block is left, and only that name would be reported.
      id = R.id.bottom_layout;
      // The search covers views beneath rootView, not rootView itself, so an id placed on the root
      // counts as missing; a root that is not a ViewGroup makes every lookup fail.
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      MaterialButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.edt_id_number;
      KycInputLayout edtIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtIdNumber == null) {
        break missingId;
      }

      id = R.id.img_country_arrow;
      ImageView imgCountryArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgCountryArrow == null) {
        break missingId;
      }

      id = R.id.img_payment;
      ImageView imgPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.img_payment_arrow;
      ImageView imgPaymentArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentArrow == null) {
        break missingId;
      }

      id = R.id.img_top_tip;
      ImageView imgTopTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTopTip == null) {
        break missingId;
      }

      id = R.id.layout_country;
      LinearLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      LinearLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.layout_top_tip;
      LinearLayout layoutTopTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTip == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_id_num_warn;
      TextView tvIdNumWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumWarn == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other type throws ClassCastException,
      // and only after all seventeen lookups have passed.
      return new ActivityTransferoCpfEdtBinding((LinearLayout) rootView, bottomLayout, btnCommit,
          contentContainer, edtIdNumber, imgCountryArrow, imgPayment, imgPaymentArrow, imgTopTip,
          layoutCountry, layoutPayment, layoutTopTip, scrollView, topbar, tvCountry, tvIdNumWarn,
          tvPayment, tvTopTip);
    }
    // Converts the id that ended the block into its resource name for the message; getResourceName
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
