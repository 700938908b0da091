/*
 * Binds the dialog_price_alert_select_mode layout to typed fields. inflate builds the view tree
 * and hands it to bind, which looks up four TextView children by id and casts the root to
 * LinearLayout. bind can also wrap a tree inflated elsewhere. A binding is returned only when
 * every child is found; otherwise a NullPointerException names the first id that failed. All
 * fields are final, so a binding never changes which views it holds.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPriceAlertSelectModeBinding implements ViewBinding {
  /**
   * The view passed to bind, kept by reference and returned by getRoot, so the dialog must show
   * this object for the child fields to refer to views on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView randVTv;

  @NonNull
  public final TextView ringTv;

  @NonNull
  public final TextView vibrateTv;

  private DialogPriceAlertSelectModeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView randVTv, @NonNull TextView ringTv,
      @NonNull TextView vibrateTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.randVTv = randVTv;
    this.ringTv = ringTv;
    this.vibrateTv = vibrateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceAlertSelectModeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceAlertSelectModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand below, so parent only supplies layout
    // parameters here. attachToParent true needs a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.dialog_price_alert_select_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceAlertSelectModeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.randVTv;
      TextView randVTv = ViewBindings.findChildViewById(rootView, id);
      if (randVTv == null) {
        break missingId;
      }

      id = R.id.ringTv;
      TextView ringTv = ViewBindings.findChildViewById(rootView, id);
      if (ringTv == null) {
        break missingId;
      }

      id = R.id.vibrateTv;
      TextView vibrateTv = ViewBindings.findChildViewById(rootView, id);
      if (vibrateTv == null) {
        break missingId;
      }

      // Succeeds only if the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new DialogPriceAlertSelectModeBinding((LinearLayout) rootView, cancelTv, randVTv,
          ringTv, vibrateTv);
    }
    // id still holds the last id tried, which is the one that came back null. For example, if
    // cancelTv is found but randVTv is not, the message names randVTv and ringTv is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
