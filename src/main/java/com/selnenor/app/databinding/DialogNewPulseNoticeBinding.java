/*
 * Binds the dialog_new_pulse_notice layout: a LinearLayout root holding a MaterialButton, an
 * ImageView and three TextViews. inflate produces the view tree and bind resolves the five
 * children by id. If any child is absent, bind throws instead of returning a partly filled object.
 * Fields are final and set only once, in the private constructor.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogNewPulseNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNotice;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNoEmailTips;

  private DialogNewPulseNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNotice, @NonNull ImageView close, @NonNull TextView tvContactUs,
      @NonNull TextView tvDesc, @NonNull TextView tvNoEmailTips) {
    this.rootView = rootView;
    this.btnNotice = btnNotice;
    this.close = close;
    this.tvContactUs = tvContactUs;
    this.tvDesc = tvDesc;
    this.tvNoEmailTips = tvNoEmailTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPulseNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the returned view as the layout root, not parent;
   * attaching is done afterwards via addView, which fails if parent is null while attachToParent
   * is true.
   */
  @NonNull
  public static DialogNewPulseNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_pulse_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup runs btnNotice, close, tv_contact_us, tvDesc, tvNoEmailTips, and any id after the first
   * missing one is not examined.
   */
  @NonNull
  public static DialogNewPulseNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNotice;
      MaterialButton btnNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnNotice == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The id spelling differs from the field name, so a missing view here is reported as
      // tv_contact_us, not tvContactUs.
      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNoEmailTips;
      TextView tvNoEmailTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEmailTips == null) {
        break missingId;
      }

      return new DialogNewPulseNoticeBinding((LinearLayout) rootView, btnNotice, close, tvContactUs,
          tvDesc, tvNoEmailTips);
    }
    // getResourceName converts the id captured at the break into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
