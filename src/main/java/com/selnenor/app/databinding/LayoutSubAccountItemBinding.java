/*
 * Binds layout_sub_account_item and gives typed access to three MaterialButtons, a selection icon,
 * a RoundFrameLayout container, an options row, three TextViews and a RoundTextView. Callers get
 * an instance from inflate or bind. bind checks all ten ids in declaration order and constructs
 * only when every one is present, so no field is null. A missing id raises a NullPointerException
 * that names it, and a root that is not a LinearLayout fails the cast.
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
import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSubAccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSettings;

  @NonNull
  public final MaterialButton btnSwitch;

  @NonNull
  public final MaterialButton btnTransfer;

  @NonNull
  public final ImageView ivSelectTag;

  /**
   * Each lookup carries an implicit cast to its field type, so the layout must declare this id
   * with the RoundFrameLayout class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundFrameLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAssetValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvStatus;

  /**
   * Three MaterialButton parameters and three TextView parameters sit next to each other. A swap
   * in the call from bind would compile and wire the wrong view, so keep the argument order in
   * line with the fields.
   */
  private LayoutSubAccountItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSettings, @NonNull MaterialButton btnSwitch,
      @NonNull MaterialButton btnTransfer, @NonNull ImageView ivSelectTag,
      @NonNull RoundFrameLayout layoutContainer, @NonNull LinearLayout layoutOptions,
      @NonNull TextView tvAccountType, @NonNull TextView tvAssetValue, @NonNull TextView tvName,
      @NonNull RoundTextView tvStatus) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.btnSwitch = btnSwitch;
    this.btnTransfer = btnTransfer;
    this.ivSelectTag = ivSelectTag;
    this.layoutContainer = layoutContainer;
    this.layoutOptions = layoutOptions;
    this.tvAccountType = tvAccountType;
    this.tvAssetValue = tvAssetValue;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so parent only sets layout params. It is added by hand when
    // attachToParent is true, which requires a non-null parent, and bind runs after that.
    View root = inflater.inflate(R.layout.layout_sub_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubAccountItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks from this labeled block straight to the throw, and id keeps the value
    // of the lookup that failed.
    missingId: {
      id = R.id.btnSettings;
      MaterialButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      MaterialButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      MaterialButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.ivSelectTag;
      ImageView ivSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTag == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      RoundFrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvAssetValue;
      TextView tvAssetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      RoundTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten children are found; a root of another
      // class throws ClassCastException here.
      return new LayoutSubAccountItemBinding((LinearLayout) rootView, btnSettings, btnSwitch,
          btnTransfer, ivSelectTag, layoutContainer, layoutOptions, tvAccountType, tvAssetValue,
          tvName, tvStatus);
    }
    // Example: if tvStatus is the only view missing, nine lookups succeed and the tenth breaks out
    // with id set to R.id.tvStatus. The message ends in that id's resource name, and the nine
    // views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
