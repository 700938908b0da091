/*
 * Exposes the six named children of the item_saving_product layout, which has a LinearLayout root,
 * as typed public fields. inflate creates the row from that layout and always ends in bind; bind
 * can also be called on a view inflated elsewhere. bind checks layoutAirDrop first and tv_user_tag
 * last, and throws at the first id it cannot find, so a returned binding has every field set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.brilatia.view.AutoSizeTextView;

public final class ItemSavingProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView layoutAirDrop;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTag;

  /**
   * Declared with the app's AutoSizeTextView class, so the view under tv_user_tag must be an
   * instance of it for bind to succeed.
   */
  @NonNull
  public final AutoSizeTextView tvUserTag;

  /**
   * Private; callers get instances only through bind or inflate.
   */
  private ItemSavingProductBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutAirDrop, @NonNull TextView tvDescription,
      @NonNull TextView tvProductType, @NonNull TextView tvRate, @NonNull TextView tvTag,
      @NonNull AutoSizeTextView tvUserTag) {
    this.rootView = rootView;
    this.layoutAirDrop = layoutAirDrop;
    this.tvDescription = tvDescription;
    this.tvProductType = tvProductType;
    this.tvRate = tvRate;
    this.tvTag = tvTag;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavingProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached and without layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavingProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row, which bind needs; with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_saving_product, parent, false);
    if (attachToParent) {
      // Runs only when requested. A null parent here throws NullPointerException before bind is
      // reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavingProductBinding bind(@NonNull View rootView) {
    // On a missing child the block is left with id holding that child's id.
    int id;
    // The order decides which id is reported: if tv_rate and tv_tag are both missing, the search
    // halts at tv_rate.
    missingId: {
      id = R.id.layoutAirDrop;
      CardView layoutAirDrop = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirDrop == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      AutoSizeTextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      // The root is cast only once all six children have been found.
      return new ItemSavingProductBinding((LinearLayout) rootView, layoutAirDrop, tvDescription,
          tvProductType, tvRate, tvTag, tvUserTag);
    }
    // Turns the id from the failed step into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
