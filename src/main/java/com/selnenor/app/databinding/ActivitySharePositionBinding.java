/*
 * Holds typed references to the views of the activity_share_position layout, so callers can reach
 * them without repeated id lookups. Both inflate overloads load the layout and pass its root to
 * bind. bind looks up thirteen required views by id and wraps the layout_share_content view in its
 * own LayoutSharePositionContentBinding. It builds the holder only when every lookup succeeds. At
 * the first absent view it stops and throws a NullPointerException naming that view's resource id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySharePositionBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPnl;

  @NonNull
  public final ImageView btnRoe;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final MaterialButton btnShareNow;

  @NonNull
  public final ConstraintLayout choosePnl;

  @NonNull
  public final ConstraintLayout chooseRoe;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutBottomSwitch;

  @NonNull
  public final ConstraintLayout layoutShareBottom;

  /**
   * This is a nested binding, not a raw View. Its own bind runs inside this class's bind, so a
   * view missing from the included layout also makes this bind fail.
   */
  @NonNull
  public final LayoutSharePositionContentBinding layoutShareContent;

  @NonNull
  public final TextView tvRoeTitle;

  @NonNull
  public final TextView tvShowUserName;

  private ActivitySharePositionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPnl,
      @NonNull ImageView btnRoe, @NonNull LinearLayout btnSave, @NonNull MaterialButton btnShareNow,
      @NonNull ConstraintLayout choosePnl, @NonNull ConstraintLayout chooseRoe,
      @NonNull Guideline guideline, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layoutBottomSwitch, @NonNull ConstraintLayout layoutShareBottom,
      @NonNull LayoutSharePositionContentBinding layoutShareContent, @NonNull TextView tvRoeTitle,
      @NonNull TextView tvShowUserName) {
    this.rootView = rootView;
    this.btnPnl = btnPnl;
    this.btnRoe = btnRoe;
    this.btnSave = btnSave;
    this.btnShareNow = btnShareNow;
    this.choosePnl = choosePnl;
    this.chooseRoe = chooseRoe;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.layoutBottomSwitch = layoutBottomSwitch;
    this.layoutShareBottom = layoutShareBottom;
    this.layoutShareContent = layoutShareContent;
    this.tvRoeTitle = tvRoeTitle;
    this.tvShowUserName = tvShowUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, then added by hand only when asked. Passing parent still
   * lets the inflater build layout params for the root from the parent's type. attachToParent true
   * needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivitySharePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePositionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; only the full
    // success path returns from inside it. Lookups run in a fixed order, so when several views are
    // absent the first in this order is the one reported, starting with btn_pnl.
    missingId: {
      id = R.id.btn_pnl;
      ImageView btnPnl = ViewBindings.findChildViewById(rootView, id);
      if (btnPnl == null) {
        break missingId;
      }

      id = R.id.btn_roe;
      ImageView btnRoe = ViewBindings.findChildViewById(rootView, id);
      if (btnRoe == null) {
        break missingId;
      }

      id = R.id.btn_save;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share_now;
      MaterialButton btnShareNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShareNow == null) {
        break missingId;
      }

      id = R.id.choose_pnl;
      ConstraintLayout choosePnl = ViewBindings.findChildViewById(rootView, id);
      if (choosePnl == null) {
        break missingId;
      }

      id = R.id.choose_roe;
      ConstraintLayout chooseRoe = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoe == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutBottomSwitch;
      ConstraintLayout layoutBottomSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSwitch == null) {
        break missingId;
      }

      id = R.id.layoutShareBottom;
      ConstraintLayout layoutShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareBottom == null) {
        break missingId;
      }

      id = R.id.layout_share_content;
      View layoutShareContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareContent == null) {
        break missingId;
      }
      // The nested binding is built as soon as its lookup succeeds, before the last two lookups.
      // If tv_roe_title or tvShowUserName is then absent, it is dropped along with the rest.
      LayoutSharePositionContentBinding binding_layoutShareContent = LayoutSharePositionContentBinding.bind(layoutShareContent);

      id = R.id.tv_roe_title;
      TextView tvRoeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoeTitle == null) {
        break missingId;
      }

      id = R.id.tvShowUserName;
      TextView tvShowUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowUserName == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so every @NonNull field is set once the
      // object exists.
      return new ActivitySharePositionBinding((ConstraintLayout) rootView, btnPnl, btnRoe, btnSave,
          btnShareNow, choosePnl, chooseRoe, guideline, ivClose, layoutBottomSwitch,
          layoutShareBottom, binding_layoutShareContent, tvRoeTitle, tvShowUserName);
    }
    // id still holds the value set just before the failed lookup. For example, if iv_close is
    // absent, id is R.id.iv_close, and the message ends with its name in the package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
