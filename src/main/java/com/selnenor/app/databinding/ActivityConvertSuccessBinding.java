/*
 * Gives typed access to the activity_convert_success layout: a confirm button, a LinearLayout
 * container and six text views under a LinearLayout root. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind either returns an instance with every field set or
 * throws a NullPointerException that names the first id it could not resolve.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

/**
 * Only bind can construct an instance, since the constructor is private, so every field is
 * non-null for callers.
 */
public final class ActivityConvertSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LinearLayout layoutFin;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFinTitle;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToAmount;

  @NonNull
  public final TextView txtConvertAutohint;

  /**
   * The parameter order must match the argument list at the end of bind; six parameters share the
   * TextView type, so swapping two of them would compile but bind the wrong views.
   */
  private ActivityConvertSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull LinearLayout layoutFin, @NonNull TextView tvFee,
      @NonNull TextView tvFinTitle, @NonNull TextView tvPayAmount, @NonNull TextView tvTime,
      @NonNull TextView tvToAmount, @NonNull TextView txtConvertAutohint) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutFin = layoutFin;
    this.tvFee = tvFee;
    this.tvFinTitle = tvFinTitle;
    this.tvPayAmount = tvPayAmount;
    this.tvTime = tvTime;
    this.tvToAmount = tvToAmount;
    this.txtConvertAutohint = txtConvertAutohint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvertSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvertSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root for bind; parent then only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_convert_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvertSuccessBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and the first one that finds nothing jumps out of the block
      // with id still set to its id, so only that one view is named in the error.
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutFin;
      LinearLayout layoutFin = ViewBindings.findChildViewById(rootView, id);
      if (layoutFin == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvFinTitle;
      TextView tvFinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinTitle == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvToAmount;
      TextView tvToAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAmount == null) {
        break missingId;
      }

      // The one snake-case id here, txt_convert_autohint, feeds the camel-case field
      // txtConvertAutohint; renaming either side means updating this lookup.
      id = R.id.txt_convert_autohint;
      TextView txtConvertAutohint = ViewBindings.findChildViewById(rootView, id);
      if (txtConvertAutohint == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // class.
      return new ActivityConvertSuccessBinding((LinearLayout) rootView, btnConfirm, layoutFin,
          tvFee, tvFinTitle, tvPayAmount, tvTime, tvToAmount, txtConvertAutohint);
    }
    // For an absent tvFee the resource name ends in id/tvFee, so the message reads "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
