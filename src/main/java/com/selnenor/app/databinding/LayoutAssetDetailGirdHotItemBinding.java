/*
 * Binds one hot item cell of the asset detail grid, a RelativeLayout holding four text views.
 * Callers that need a new cell go through inflate, which calls bind on the new root, and an
 * existing cell view can be passed to bind directly. bind sets the four text fields only when
 * every ID is found and throws otherwise, so none of the fields is ever null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAssetDetailGirdHotItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtAssetDetailGridName;

  @NonNull
  public final TextView txtAssetDetailGridPercent;

  @NonNull
  public final TextView txtAssetDetailGridType;

  @NonNull
  public final TextView txtAssetDetailGridValue;

  private LayoutAssetDetailGirdHotItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtAssetDetailGridName, @NonNull TextView txtAssetDetailGridPercent,
      @NonNull TextView txtAssetDetailGridType, @NonNull TextView txtAssetDetailGridValue) {
    this.rootView = rootView;
    this.txtAssetDetailGridName = txtAssetDetailGridName;
    this.txtAssetDetailGridPercent = txtAssetDetailGridPercent;
    this.txtAssetDetailGridType = txtAssetDetailGridType;
    this.txtAssetDetailGridValue = txtAssetDetailGridValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetDetailGirdHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the cell is neither attached nor
    // given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetDetailGirdHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_asset_detail_gird_hot_item, parent, false);
    // parent is only dereferenced here, so a null parent is accepted as long as attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetDetailGirdHotItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failure: any break skips the constructor and
    // falls through to the throw, with id still holding the failing ID.
    missingId: {
      id = R.id.txt_asset_detail_grid_name;
      TextView txtAssetDetailGridName = ViewBindings.findChildViewById(rootView, id);
      if (txtAssetDetailGridName == null) {
        break missingId;
      }

      id = R.id.txt_asset_detail_grid_percent;
      TextView txtAssetDetailGridPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtAssetDetailGridPercent == null) {
        break missingId;
      }

      id = R.id.txt_asset_detail_grid_type;
      TextView txtAssetDetailGridType = ViewBindings.findChildViewById(rootView, id);
      if (txtAssetDetailGridType == null) {
        break missingId;
      }

      id = R.id.txt_asset_detail_grid_value;
      TextView txtAssetDetailGridValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAssetDetailGridValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a different root type raises
      // ClassCastException.
      return new LayoutAssetDetailGirdHotItemBinding((RelativeLayout) rootView,
          txtAssetDetailGridName, txtAssetDetailGridPercent, txtAssetDetailGridType,
          txtAssetDetailGridValue);
    }
    // getResourceName yields the full package:type/entry form of the ID, which the message then
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
