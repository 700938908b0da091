/*
 * Binds R.layout.dialog_kline_price_alert, holding a LinearLayout root, a cancel TextView, and two
 * parallel option rows, each a LinearLayout with two TextViews. inflate always funnels into bind,
 * which looks up each child id in a fixed order and throws a NullPointerException naming the first
 * absent one. One field, dialogBottomLayout, is not looked up at all but taken from the root, so
 * it and getRoot return the same object.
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

public final class DialogKlinePriceAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * The same object as rootView, so changes made through this field also apply to the view getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout dialogBottomLayout;

  @NonNull
  public final TextView imgOnce;

  @NonNull
  public final TextView imgRepeat;

  @NonNull
  public final LinearLayout layoutAlertOnce;

  @NonNull
  public final LinearLayout layoutAlertRepeat;

  @NonNull
  public final TextView tvOnce;

  @NonNull
  public final TextView tvRepeat;

  /**
   * Private and called only from bind. The root is passed twice, once as rootView and once as
   * dialogBottomLayout.
   */
  private DialogKlinePriceAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull LinearLayout dialogBottomLayout,
      @NonNull TextView imgOnce, @NonNull TextView imgRepeat,
      @NonNull LinearLayout layoutAlertOnce, @NonNull LinearLayout layoutAlertRepeat,
      @NonNull TextView tvOnce, @NonNull TextView tvRepeat) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.dialogBottomLayout = dialogBottomLayout;
    this.imgOnce = imgOnce;
    this.imgRepeat = imgRepeat;
    this.layoutAlertOnce = layoutAlertOnce;
    this.layoutAlertRepeat = layoutAlertRepeat;
    this.tvOnce = tvOnce;
    this.tvRepeat = tvRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKlinePriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKlinePriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. Attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_kline_price_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKlinePriceAlertBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // No lookup or null check for this view, since it is the root itself. The cast runs right
      // after btn_cancel is found, so a root that is not a LinearLayout throws ClassCastException
      // before img_once is searched.
      LinearLayout dialogBottomLayout = (LinearLayout) rootView;

      // The id is reset before each lookup. If img_once is missing, the block exits with id
      // holding R.id.img_once, and the remaining lookups never run.
      id = R.id.img_once;
      TextView imgOnce = ViewBindings.findChildViewById(rootView, id);
      if (imgOnce == null) {
        break missingId;
      }

      id = R.id.img_repeat;
      TextView imgRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imgRepeat == null) {
        break missingId;
      }

      id = R.id.layout_alert_once;
      LinearLayout layoutAlertOnce = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertOnce == null) {
        break missingId;
      }

      id = R.id.layout_alert_repeat;
      LinearLayout layoutAlertRepeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertRepeat == null) {
        break missingId;
      }

      id = R.id.tv_once;
      TextView tvOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvOnce == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views. rootView is cast again here for
      // the rootView argument.
      return new DialogKlinePriceAlertBinding((LinearLayout) rootView, btnCancel,
          dialogBottomLayout, imgOnce, imgRepeat, layoutAlertOnce, layoutAlertRepeat, tvOnce,
          tvRepeat);
    }
    // The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
