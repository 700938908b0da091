/*
 * Gives typed access to a row inside a LinearLayout: a RecyclerView grid, a cursor view and three
 * text views. inflate builds the layout and delegates to bind. bind requires all five children and
 * otherwise throws, naming the first missing one.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cP2pSellPayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gridPay;

  @NonNull
  public final View imgPayCursor;

  @NonNull
  public final TextView tvAddPay;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvPayNote;

  private LayoutC2cP2pSellPayItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gridPay, @NonNull View imgPayCursor, @NonNull TextView tvAddPay,
      @NonNull TextView tvPayName, @NonNull TextView tvPayNote) {
    this.rootView = rootView;
    this.gridPay = gridPay;
    this.imgPayCursor = imgPayCursor;
    this.tvAddPay = tvAddPay;
    this.tvPayName = tvPayName;
    this.tvPayNote = tvPayNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cP2pSellPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no layout params from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cP2pSellPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because attaching during inflation would make inflate return the
    // parent rather than this layout's root, which bind must receive.
    View root = inflater.inflate(R.layout.layout_c2c_p2p_sell_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cP2pSellPayItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order is grid_pay, img_pay_cursor, tv_add_pay, tv_pay_name, tv_pay_note. A break
    // on any of them leaves id at that view's id, and the views after it are not checked.
    missingId: {
      id = R.id.grid_pay;
      RecyclerView gridPay = ViewBindings.findChildViewById(rootView, id);
      if (gridPay == null) {
        break missingId;
      }

      id = R.id.img_pay_cursor;
      View imgPayCursor = ViewBindings.findChildViewById(rootView, id);
      if (imgPayCursor == null) {
        break missingId;
      }

      id = R.id.tv_add_pay;
      TextView tvAddPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.tv_pay_note;
      TextView tvPayNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNote == null) {
        break missingId;
      }

      // All five views are non-null here; the root cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new LayoutC2cP2pSellPayItemBinding((LinearLayout) rootView, gridPay, imgPayCursor,
          tvAddPay, tvPayName, tvPayNote);
    }
    // Example: with only tv_pay_note absent, the first four lookups succeed and the exception
    // names tv_pay_note's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
