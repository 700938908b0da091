/*
 * Holds references to the four child views of the layout_c2c_p2p_buy_pay_item layout, whose root
 * is a LinearLayout. inflate builds the layout detached, optionally adds it to a parent and calls
 * bind, which finds each child by ID in a fixed order and either returns the holder or throws
 * naming the first missing ID.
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

public final class LayoutC2cP2pBuyPayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChecked;

  /**
   * Declared as plain View despite its name, so any view type with this ID satisfies the lookup;
   * callers needing image methods must cast it themselves.
   */
  @NonNull
  public final View imgPayCursor;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPayName;

  /**
   * Private, so only bind creates instances, and only after all four lookups succeed.
   */
  private LayoutC2cP2pBuyPayItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChecked, @NonNull View imgPayCursor, @NonNull TextView tvPayDesc,
      @NonNull TextView tvPayName) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.imgPayCursor = imgPayCursor;
    this.tvPayDesc = tvPayDesc;
    this.tvPayName = tvPayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cP2pBuyPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cP2pBuyPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching so it gets parent's layout params
    // while the root returned is still the item's LinearLayout; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_c2c_p2p_buy_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cP2pBuyPayItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends any failed lookup to the exception with id still set, so if every
    // child is missing the message names img_checked, the first checked.
    missingId: {
      id = R.id.img_checked;
      // The lookup's result is assigned to ImageView, so an element with this ID of another type
      // throws ClassCastException rather than the missing-view message.
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.img_pay_cursor;
      View imgPayCursor = ViewBindings.findChildViewById(rootView, id);
      if (imgPayCursor == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException.
      return new LayoutC2cP2pBuyPayItemBinding((LinearLayout) rootView, imgChecked, imgPayCursor,
          tvPayDesc, tvPayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
