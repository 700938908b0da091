/*
 * Gives typed access to the dialog_contract_trade_layout views: two RoundConstraintLayouts and
 * four ImageViews under a LinearLayout root. The inflate overloads create the view tree and
 * delegate to bind. bind resolves the six children by id, left-side views before right-side ones,
 * and passes them to the private constructor. If a child is missing, bind throws with its resource
 * name, so no partly filled binding is ever returned.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.app.R;

public final class DialogContractTradeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundConstraintLayout layoutLeft;

  @NonNull
  public final RoundConstraintLayout layoutRight;

  /**
   * Each side has two ImageView fields, a plain one and a Marked one. They are looked up
   * separately, and either one being absent fails the whole bind.
   */
  @NonNull
  public final ImageView leftModeIv;

  @NonNull
  public final ImageView leftModeIvMarked;

  @NonNull
  public final ImageView rightModeIv;

  @NonNull
  public final ImageView rightModeIvMarked;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private DialogContractTradeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundConstraintLayout layoutLeft, @NonNull RoundConstraintLayout layoutRight,
      @NonNull ImageView leftModeIv, @NonNull ImageView leftModeIvMarked,
      @NonNull ImageView rightModeIv, @NonNull ImageView rightModeIvMarked) {
    this.rootView = rootView;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.leftModeIv = leftModeIv;
    this.leftModeIvMarked = leftModeIvMarked;
    this.rightModeIv = rightModeIv;
    this.rightModeIvMarked = rightModeIvMarked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractTradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractTradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so attaching stays under this method's control; a given
    // parent still shapes the layout params. A true attachToParent requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_contract_trade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractTradeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. For example, if leftModeIvMarked and rightModeIv are both
    // absent, id ends as R.id.leftModeIvMarked and rightModeIv is never searched.
    missingId: {
      id = R.id.layoutLeft;
      RoundConstraintLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      RoundConstraintLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.leftModeIv;
      ImageView leftModeIv = ViewBindings.findChildViewById(rootView, id);
      if (leftModeIv == null) {
        break missingId;
      }

      id = R.id.leftModeIvMarked;
      ImageView leftModeIvMarked = ViewBindings.findChildViewById(rootView, id);
      if (leftModeIvMarked == null) {
        break missingId;
      }

      id = R.id.rightModeIv;
      ImageView rightModeIv = ViewBindings.findChildViewById(rootView, id);
      if (rightModeIv == null) {
        break missingId;
      }

      id = R.id.rightModeIvMarked;
      ImageView rightModeIvMarked = ViewBindings.findChildViewById(rootView, id);
      if (rightModeIvMarked == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a layout whose root is another type makes bind fail
      // with ClassCastException.
      return new DialogContractTradeLayoutBinding((LinearLayout) rootView, layoutLeft, layoutRight,
          leftModeIv, leftModeIvMarked, rightModeIv, rightModeIvMarked);
    }
    // getResourceName turns the failed id into a package:id/entry string so the exception names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
