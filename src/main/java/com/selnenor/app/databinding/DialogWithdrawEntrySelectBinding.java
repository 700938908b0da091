/*
 * Binds the LinearLayout root of R.layout.dialog_withdraw_entry_select to two entry rows and a
 * zero-fee label. inflate produces the view tree and delegates to bind, and bind finds each child
 * by id and builds the binding only when all three exist. An absent child ends the process with an
 * exception naming its id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogWithdrawEntrySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemEntryInside;

  @NonNull
  public final LinearLayout itemEntryOutside;

  @NonNull
  public final RoundTextView tvZeroFee;

  /**
   * Reached only from bind, so both entry rows and tvZeroFee are non-null whenever an instance
   * exists.
   */
  private DialogWithdrawEntrySelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemEntryInside, @NonNull LinearLayout itemEntryOutside,
      @NonNull RoundTextView tvZeroFee) {
    this.rootView = rootView;
    this.itemEntryInside = itemEntryInside;
    this.itemEntryOutside = itemEntryOutside;
    this.tvZeroFee = tvZeroFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawEntrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own size attributes are not turned into LayoutParams
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawEntrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; since attachToRoot is false, the returned view is
    // the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_withdraw_entry_select, parent, false);
    // A true flag with a null parent calls addView on null, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawEntrySelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With item_entry_inside present but item_entry_outside absent, the first check passes, the
    // second breaks out, and the exception names item_entry_outside.
    missingId: {
      id = R.id.item_entry_inside;
      LinearLayout itemEntryInside = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemEntryInside == null) {
        break missingId;
      }

      id = R.id.item_entry_outside;
      LinearLayout itemEntryOutside = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemEntryOutside == null) {
        break missingId;
      }

      id = R.id.tv_zero_fee;
      // tv_zero_fee must be a RoundTextView; a plain TextView there passes the lookup but throws
      // ClassCastException on this cast.
      RoundTextView tvZeroFee = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZeroFee == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new DialogWithdrawEntrySelectBinding((LinearLayout) rootView, itemEntryInside,
          itemEntryOutside, tvZeroFee);
    }
    // Converts the id of the missing child into its resource name so the message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
