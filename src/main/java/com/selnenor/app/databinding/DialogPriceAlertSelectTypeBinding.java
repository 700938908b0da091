/*
 * Wraps the dialog_price_alert_select_type layout in a binding whose root is a LinearLayout and
 * whose children are three TextViews and one RelativeLayout. Control runs from either inflate
 * overload into bind. bind resolves the children in a fixed order and builds the binding only
 * after all four lookups succeed. The first failed lookup ends the search and is reported by
 * resource name in a NullPointerException.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPriceAlertSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * The only child held as a RelativeLayout. The lookup's generic return type is assigned to
   * RelativeLayout, so a view with this id of another class fails with ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout popLayout;

  @NonNull
  public final TextView popTv;

  @NonNull
  public final TextView pushTv;

  private DialogPriceAlertSelectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull RelativeLayout popLayout, @NonNull TextView popTv,
      @NonNull TextView pushTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.popLayout = popLayout;
    this.popTv = popTv;
    this.pushTv = pushTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceAlertSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, for callers such as dialogs that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceAlertSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters because attach is false here.
    // Attaching happens in the next step, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_price_alert_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceAlertSelectTypeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // The order of these blocks decides which id is reported: if both popLayout and pushTv are
      // absent, only popLayout is named.
      id = R.id.popLayout;
      RelativeLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.popTv;
      TextView popTv = ViewBindings.findChildViewById(rootView, id);
      if (popTv == null) {
        break missingId;
      }

      id = R.id.pushTv;
      TextView pushTv = ViewBindings.findChildViewById(rootView, id);
      if (pushTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout to pass this cast; the children were already found, so a
      // wrong root type surfaces as ClassCastException.
      return new DialogPriceAlertSelectTypeBinding((LinearLayout) rootView, cancelTv, popLayout,
          popTv, pushTv);
    }
    // Turns the numeric id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
