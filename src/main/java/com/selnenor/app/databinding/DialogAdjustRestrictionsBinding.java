/*
 * Binds the views of the restrictions dialog layout: cancel and turn-on buttons plus three
 * TextViews named as dots. inflate creates the layout and passes its root to bind. bind resolves
 * every child by id and fails with a NullPointerException naming the first one not found.
 * Otherwise it returns a holder rooted at a LinearLayout.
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

import androidx.viewbinding.ViewBindings;

public final class DialogAdjustRestrictionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view given to bind must be a LinearLayout or the cast throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnTurnOn;

  /**
   * Declared as TextView, so the view under dot_affect must be a TextView or bind fails with
   * ClassCastException on assignment.
   */
  @NonNull
  public final TextView dotAffect;

  @NonNull
  public final TextView dotHidden;

  @NonNull
  public final TextView dotInvited;

  /**
   * Private; bind constructs it only after all five children are found.
   */
  private DialogAdjustRestrictionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnTurnOn,
      @NonNull TextView dotAffect, @NonNull TextView dotHidden, @NonNull TextView dotInvited) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnTurnOn = btnTurnOn;
    this.dotAffect = dotAffect;
    this.dotHidden = dotHidden;
    this.dotInvited = dotInvited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdjustRestrictionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with null parent and attach false, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdjustRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the return value is the layout root rather than parent.
    View root = inflater.inflate(R.layout.dialog_adjust_restrictions, parent, false);
    // A true flag needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdjustRestrictionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view, so the error names the first
    // missing id in field order.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_turn_on;
      MaterialButton btnTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOn == null) {
        break missingId;
      }

      id = R.id.dot_affect;
      TextView dotAffect = ViewBindings.findChildViewById(rootView, id);
      if (dotAffect == null) {
        break missingId;
      }

      id = R.id.dot_hidden;
      TextView dotHidden = ViewBindings.findChildViewById(rootView, id);
      if (dotHidden == null) {
        break missingId;
      }

      id = R.id.dot_invited;
      TextView dotInvited = ViewBindings.findChildViewById(rootView, id);
      if (dotInvited == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeeded.
      return new DialogAdjustRestrictionsBinding((LinearLayout) rootView, btnCancel, btnTurnOn,
          dotAffect, dotHidden, dotInvited);
    }
    // Example: a missing dot_hidden leaves id at R.id.dot_hidden, and that resource's name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
