/*
 * Binds the layout_layer_button_view layout into a container the caller supplies, exposing a
 * CardView, a RoundTextView and a TextView found beneath it. inflate adds the layout's views
 * directly into parent and then binds against parent, so getRoot returns the caller's container
 * rather than a root of the layout's own.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class LayoutLayerButtonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView layerBtnFirst;

  @NonNull
  public final RoundTextView layerBtnSecond;

  @NonNull
  public final TextView tvBtnFirst;

  private LayoutLayerButtonViewBinding(@NonNull View rootView,
      @NonNull CardView layerBtnFirst, @NonNull RoundTextView layerBtnSecond,
      @NonNull TextView tvBtnFirst) {
    this.rootView = rootView;
    this.layerBtnFirst = layerBtnFirst;
    this.layerBtnSecond = layerBtnSecond;
    this.tvBtnFirst = tvBtnFirst;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLayerButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated, since the
    // views go into it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the views to parent; its return value is unused because
    // lookups run on parent.
    inflater.inflate(R.layout.layout_layer_button_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLayerButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked as layer_btn_first, layer_btn_second, tv_btn_first; id names the first
    // one missing.
    missingId: {
      id = R.id.layer_btn_first;
      CardView layerBtnFirst = ViewBindings.findChildViewById(rootView, id);
      if (layerBtnFirst == null) {
        break missingId;
      }

      id = R.id.layer_btn_second;
      RoundTextView layerBtnSecond = ViewBindings.findChildViewById(rootView, id);
      if (layerBtnSecond == null) {
        break missingId;
      }

      id = R.id.tv_btn_first;
      TextView tvBtnFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnFirst == null) {
        break missingId;
      }

      // No cast: the root is stored as a plain View.
      return new LayoutLayerButtonViewBinding(rootView, layerBtnFirst, layerBtnSecond, tvBtnFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
