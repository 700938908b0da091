/*
 * Gives typed access to the views of the adapter_strategy_smart_pick_item layout, whose root is a
 * FrameLayout. Callers either inflate the layout with one of the two inflate methods, both of
 * which end in bind, or pass an already inflated view straight to bind. bind looks up thirteen
 * child views by id in a fixed order and stops at the first one that is absent, reporting its
 * resource name in a NullPointerException. Only when all thirteen are found does it build the
 * binding. Its fields are final and set once by the private constructor, and getRoot returns the
 * same view that bind received.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterStrategySmartPickItemBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to FrameLayout; it is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aumContainer;

  @NonNull
  public final TextView aumLabelTv;

  @NonNull
  public final TextView aumValueTv;

  @NonNull
  public final LinearLayout copiersContainer;

  @NonNull
  public final TextView copiersLabelTv;

  @NonNull
  public final TextView copiersValueTv;

  @NonNull
  public final MaterialButton createBtn;

  @NonNull
  public final ImageView currencyIv;

  @NonNull
  public final TextView directionTv;

  @NonNull
  public final TextView roiLabelTv;

  @NonNull
  public final TextView roiValueTv;

  @NonNull
  public final LinearLayout symbolContainer;

  @NonNull
  public final TextView symbolTv;

  /**
   * Private so that bind is the only way to create an instance, which means every field refers to
   * a view the lookups actually found.
   */
  private AdapterStrategySmartPickItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout aumContainer, @NonNull TextView aumLabelTv,
      @NonNull TextView aumValueTv, @NonNull LinearLayout copiersContainer,
      @NonNull TextView copiersLabelTv, @NonNull TextView copiersValueTv,
      @NonNull MaterialButton createBtn, @NonNull ImageView currencyIv,
      @NonNull TextView directionTv, @NonNull TextView roiLabelTv, @NonNull TextView roiValueTv,
      @NonNull LinearLayout symbolContainer, @NonNull TextView symbolTv) {
    this.rootView = rootView;
    this.aumContainer = aumContainer;
    this.aumLabelTv = aumLabelTv;
    this.aumValueTv = aumValueTv;
    this.copiersContainer = copiersContainer;
    this.copiersLabelTv = copiersLabelTv;
    this.copiersValueTv = copiersValueTv;
    this.createBtn = createBtn;
    this.currencyIv = currencyIv;
    this.directionTv = directionTv;
    this.roiLabelTv = roiLabelTv;
    this.roiValueTv = roiValueTv;
    this.symbolContainer = symbolContainer;
    this.symbolTv = symbolTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStrategySmartPickItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStrategySmartPickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout's
    // own root rather than the parent. The parent is still passed so the root's XML layout
    // attributes can become layout params suited to that parent.
    View root = inflater.inflate(R.layout.adapter_strategy_smart_pick_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStrategySmartPickItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id in id before the lookup, so after a break id names exactly the view
    // that was missing. For example, if every view up to roiValueTv is found but symbolContainer
    // is not, id holds R.id.symbolContainer and the symbolTv lookup never runs.
    missingId: {
      id = R.id.aumContainer;
      LinearLayout aumContainer = ViewBindings.findChildViewById(rootView, id);
      if (aumContainer == null) {
        break missingId;
      }

      id = R.id.aumLabelTv;
      TextView aumLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (aumLabelTv == null) {
        break missingId;
      }

      id = R.id.aumValueTv;
      TextView aumValueTv = ViewBindings.findChildViewById(rootView, id);
      if (aumValueTv == null) {
        break missingId;
      }

      id = R.id.copiersContainer;
      LinearLayout copiersContainer = ViewBindings.findChildViewById(rootView, id);
      if (copiersContainer == null) {
        break missingId;
      }

      id = R.id.copiersLabelTv;
      TextView copiersLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (copiersLabelTv == null) {
        break missingId;
      }

      id = R.id.copiersValueTv;
      TextView copiersValueTv = ViewBindings.findChildViewById(rootView, id);
      if (copiersValueTv == null) {
        break missingId;
      }

      id = R.id.createBtn;
      MaterialButton createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.currencyIv;
      ImageView currencyIv = ViewBindings.findChildViewById(rootView, id);
      if (currencyIv == null) {
        break missingId;
      }

      id = R.id.directionTv;
      TextView directionTv = ViewBindings.findChildViewById(rootView, id);
      if (directionTv == null) {
        break missingId;
      }

      id = R.id.roiLabelTv;
      TextView roiLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (roiLabelTv == null) {
        break missingId;
      }

      id = R.id.roiValueTv;
      TextView roiValueTv = ViewBindings.findChildViewById(rootView, id);
      if (roiValueTv == null) {
        break missingId;
      }

      id = R.id.symbolContainer;
      LinearLayout symbolContainer = ViewBindings.findChildViewById(rootView, id);
      if (symbolContainer == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new AdapterStrategySmartPickItemBinding((FrameLayout) rootView, aumContainer,
          aumLabelTv, aumValueTv, copiersContainer, copiersLabelTv, copiersValueTv, createBtn,
          currencyIv, directionTv, roiLabelTv, roiValueTv, symbolContainer, symbolTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
