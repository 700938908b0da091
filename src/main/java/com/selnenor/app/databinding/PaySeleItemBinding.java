/*
 * Binds the pay_sele_item layout, a LinearLayout root with seven required children including a
 * RecyclerView, and exposes each as a public final field. Either inflate overload inflates the
 * layout and delegates to bind. bind walks the IDs from grid_view to tv_add_pay and builds the
 * binding only after all seven resolve. The RecyclerView is only referenced here; this class sets
 * no adapter or layout manager on it.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class PaySeleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the view found at grid_view to this type, so that view must be a RecyclerView or
   * a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final TextView mName;

  @NonNull
  public final View mTag;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final TextView tPayNote;

  @NonNull
  public final TextView tvAddPay;

  private PaySeleItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView gridView,
      @NonNull TextView mName, @NonNull View mTag, @NonNull TextView price,
      @NonNull TextView priceValue, @NonNull TextView tPayNote, @NonNull TextView tvAddPay) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.mName = mName;
    this.mTag = mTag;
    this.price = price;
    this.priceValue = priceValue;
    this.tPayNote = tPayNote;
    this.tvAddPay = tvAddPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySeleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySeleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_sele_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySeleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. For example, if only price_value is absent, grid_view,
    // m_name, m_tag and price resolve, then id becomes price_value and that lookup returns null.
    // The break then skips t_pay_note and tv_add_pay, and the exception names price_value.
    missingId: {
      id = R.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.m_name;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.m_tag;
      View mTag = ViewBindings.findChildViewById(rootView, id);
      if (mTag == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_value;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.t_pay_note;
      TextView tPayNote = ViewBindings.findChildViewById(rootView, id);
      if (tPayNote == null) {
        break missingId;
      }

      id = R.id.tv_add_pay;
      TextView tvAddPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPay == null) {
        break missingId;
      }

      return new PaySeleItemBinding((LinearLayout) rootView, gridView, mName, mTag, price,
          priceValue, tPayNote, tvAddPay);
    }
    // The name is looked up only on this failure path; the success path never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
