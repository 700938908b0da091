/*
 * Binds R.layout.dialog_price_alert to ten child views, eight TextViews and two MaterialButtons,
 * under a FrameLayout root. Both inflate overloads end in bind. bind looks up each child by ID in
 * a fixed order and throws a NullPointerException naming the first one not found; otherwise it
 * builds the instance through the private constructor. getRoot returns the root typed as
 * FrameLayout, so callers must not treat it as a LinearLayout.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPriceAlertBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, and bind casts to that type, so a layout whose root is another type
   * fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alertTimeTitleTv;

  /**
   * btnCancel and btnConfirm are MaterialButton. The views with IDs btn_cancel and btn_confirm
   * must be that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView lastPriceTitleTv;

  @NonNull
  public final TextView lastPriceTv;

  @NonNull
  public final TextView notRemindTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView repeatTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Eight of these parameters are TextView, so the argument list in bind's return must match this
   * list one to one; a swap would compile and send text to the wrong view.
   */
  private DialogPriceAlertBinding(@NonNull FrameLayout rootView,
      @NonNull TextView alertTimeTitleTv, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnConfirm, @NonNull TextView descTv,
      @NonNull TextView lastPriceTitleTv, @NonNull TextView lastPriceTv,
      @NonNull TextView notRemindTv, @NonNull TextView priceTv, @NonNull TextView repeatTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.alertTimeTitleTv = alertTimeTitleTv;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.descTv = descTv;
    this.lastPriceTitleTv = lastPriceTitleTv;
    this.lastPriceTv = lastPriceTv;
    this.notRemindTv = notRemindTv;
    this.priceTv = priceTv;
    this.repeatTv = repeatTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attachment is a separate addView, so the
    // method always returns the binding of this layout's root, never of the parent.
    View root = inflater.inflate(R.layout.dialog_price_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceAlertBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if the first three views exist but descTv does
    // not, the break leaves id at R.id.descTv, that name is reported, and the later lookups never
    // run.
    missingId: {
      id = R.id.alertTimeTitleTv;
      TextView alertTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (alertTimeTitleTv == null) {
        break missingId;
      }

      // The IDs btn_cancel and btn_confirm use underscores while their fields are camel case;
      // every other ID here matches its field name.
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.lastPriceTitleTv;
      TextView lastPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.lastPriceTv;
      TextView lastPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceTv == null) {
        break missingId;
      }

      id = R.id.notRemindTv;
      TextView notRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (notRemindTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.repeatTv;
      TextView repeatTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views. The FrameLayout cast is the last check
      // that can fail.
      return new DialogPriceAlertBinding((FrameLayout) rootView, alertTimeTitleTv, btnCancel,
          btnConfirm, descTv, lastPriceTitleTv, lastPriceTv, notRemindTv, priceTv, repeatTv,
          timeTv);
    }
    // Turns the failing numeric ID into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so a layout missing any required view surfaces at the
    // call to bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
