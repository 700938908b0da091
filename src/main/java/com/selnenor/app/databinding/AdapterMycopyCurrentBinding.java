/*
 * Binds a current-copy row whose linear-layout root contains two image views, two nested linear
 * layouts and a nickname text view. inflate turns the layout resource into a view and passes it to
 * bind. bind finds the five children in field order, then builds a holder whose final fields give
 * adapter code direct access to each view.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterMycopyCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView avatarIv;

  /**
   * Typed as LinearLayout, so the child with this id must be a LinearLayout, or bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final LinearLayout myPosTraderLayout;

  @NonNull
  public final LinearLayout myPositionLayout;

  @NonNull
  public final TextView traderNickNameTv;

  private AdapterMycopyCurrentBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull ImageView avatarIv, @NonNull LinearLayout myPosTraderLayout,
      @NonNull LinearLayout myPositionLayout, @NonNull TextView traderNickNameTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.avatarIv = avatarIv;
    this.myPosTraderLayout = myPosTraderLayout;
    this.myPositionLayout = myPositionLayout;
    this.traderNickNameTv = traderNickNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMycopyCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMycopyCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off gives the root layout params suited to parent. With
    // attachToParent true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.adapter_mycopy_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMycopyCurrentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; on the first miss, id names the missing view.
    int id;
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.myPosTraderLayout;
      // findChildViewById returns null when no view under the root has this id, which is the case
      // the following check turns into a break.
      LinearLayout myPosTraderLayout = ViewBindings.findChildViewById(rootView, id);
      if (myPosTraderLayout == null) {
        break missingId;
      }

      id = R.id.myPositionLayout;
      LinearLayout myPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (myPositionLayout == null) {
        break missingId;
      }

      id = R.id.traderNickNameTv;
      TextView traderNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (traderNickNameTv == null) {
        break missingId;
      }

      return new AdapterMycopyCurrentBinding((LinearLayout) rootView, arrowIv, avatarIv,
          myPosTraderLayout, myPositionLayout, traderNickNameTv);
    }
    // getResourceName turns the int id into its package-qualified name, so a missing
    // myPositionLayout is reported by its resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
