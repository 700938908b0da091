/*
 * Binds the activity_withdraw_address_add layout: a LinearLayout root with eight required
 * descendants, including AddInsideAddressView, AddOutsideAddressView, a MaterialButton and three
 * TextViews. Both inflate overloads inflate the layout, optionally add it to a parent and pass the
 * root to bind. bind looks the views up by id in declaration order and either returns a binding
 * with every field non-null or throws naming the first id not found.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.withdraw.address.AddInsideAddressView;
import com.selnenor.app.ui.trade.withdraw.address.AddOutsideAddressView;

import androidx.viewbinding.ViewBindings;

public final class ActivityWithdrawAddressAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddInsideAddressView addressInsideUi;

  @NonNull
  public final AddOutsideAddressView addressOutsideUi;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView btnInternalSend;

  @NonNull
  public final TextView btnOutsideSend;

  /**
   * This indicator is typed TextView while indicatorOutsideSend below is a plain View, so bind
   * applies a stricter type check to this one.
   */
  @NonNull
  public final TextView indicatorInternalSend;

  @NonNull
  public final View indicatorOutsideSend;

  @NonNull
  public final LinearLayout layoutOutsideInsideChange;

  /**
   * Called only by bind after all eight lookups succeeded; stores each view as given.
   */
  private ActivityWithdrawAddressAddBinding(@NonNull LinearLayout rootView,
      @NonNull AddInsideAddressView addressInsideUi,
      @NonNull AddOutsideAddressView addressOutsideUi, @NonNull MaterialButton btnConfirm,
      @NonNull TextView btnInternalSend, @NonNull TextView btnOutsideSend,
      @NonNull TextView indicatorInternalSend, @NonNull View indicatorOutsideSend,
      @NonNull LinearLayout layoutOutsideInsideChange) {
    this.rootView = rootView;
    this.addressInsideUi = addressInsideUi;
    this.addressOutsideUi = addressOutsideUi;
    this.btnConfirm = btnConfirm;
    this.btnInternalSend = btnInternalSend;
    this.btnOutsideSend = btnOutsideSend;
    this.indicatorInternalSend = indicatorInternalSend;
    this.indicatorOutsideSend = indicatorOutsideSend;
    this.layoutOutsideInsideChange = layoutOutsideInsideChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout itself rather than the parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.activity_withdraw_address_add, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawAddressAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If btn_confirm and indicator_outside_send were both missing, the error would name
    // btn_confirm, the earlier lookup.
    missingId: {
      id = R.id.address_inside_ui;
      // Custom view types are matched the same way: a view with this id of another class throws
      // ClassCastException at the assignment rather than being reported as missing.
      AddInsideAddressView addressInsideUi = ViewBindings.findChildViewById(rootView, id);
      if (addressInsideUi == null) {
        break missingId;
      }

      id = R.id.address_outside_ui;
      AddOutsideAddressView addressOutsideUi = ViewBindings.findChildViewById(rootView, id);
      if (addressOutsideUi == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_internal_send;
      TextView btnInternalSend = ViewBindings.findChildViewById(rootView, id);
      if (btnInternalSend == null) {
        break missingId;
      }

      id = R.id.btn_outside_send;
      TextView btnOutsideSend = ViewBindings.findChildViewById(rootView, id);
      if (btnOutsideSend == null) {
        break missingId;
      }

      id = R.id.indicator_internal_send;
      TextView indicatorInternalSend = ViewBindings.findChildViewById(rootView, id);
      if (indicatorInternalSend == null) {
        break missingId;
      }

      id = R.id.indicator_outside_send;
      // Any view class satisfies this lookup, because the variable is a plain View.
      View indicatorOutsideSend = ViewBindings.findChildViewById(rootView, id);
      if (indicatorOutsideSend == null) {
        break missingId;
      }

      id = R.id.layout_outside_inside_change;
      LinearLayout layoutOutsideInsideChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutsideInsideChange == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ActivityWithdrawAddressAddBinding((LinearLayout) rootView, addressInsideUi,
          addressOutsideUi, btnConfirm, btnInternalSend, btnOutsideSend, indicatorInternalSend,
          indicatorOutsideSend, layoutOutsideInsideChange);
    }
    // Reached only through a break, with id left at the failed lookup; a missing
    // layout_outside_inside_change yields a name ending in id/layout_outside_inside_change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
