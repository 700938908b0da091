/*
 * Wraps the adapter_traders layout for one trader row: a head image view, name and three value
 * text views, and add, cancel and edit buttons as RoundTextView. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each child in order and throws on the first one
 * absent, while llItem is taken from the root itself rather than searched for. A built instance
 * therefore holds every view, with llItem and getRoot pointing at the same LinearLayout.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterTradersBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Field names differ from their resource ids (current_value, iv_head, tv_Cancel and so on), so
   * changing an id in the layout means changing the matching lookup in bind, not the field name.
   */
  public final TextView currentValue;

  public final ImageView ivHead;

  /**
   * Holds the same object as rootView, so listeners or changes set on llItem act on the whole row.
   */
  public final LinearLayout llItem;

  public final TextView maxValue;

  public final TextView recommendName;

  public final TextView totalValue;

  public final RoundTextView tvAdd;

  public final RoundTextView tvCancel;

  public final RoundTextView tvEdit;

  private AdapterTradersBinding(LinearLayout rootView, TextView currentValue, ImageView ivHead,
      LinearLayout llItem, TextView maxValue, TextView recommendName, TextView totalValue,
      RoundTextView tvAdd, RoundTextView tvCancel, RoundTextView tvEdit) {
    this.rootView = rootView;
    this.currentValue = currentValue;
    this.ivHead = ivHead;
    this.llItem = llItem;
    this.maxValue = maxValue;
    this.recommendName = recommendName;
    this.totalValue = totalValue;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterTradersBinding inflate(LayoutInflater inflater) {
    // A null parent with attach false means the root gets no parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static AdapterTradersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without being attached, so the inflater returns the root
    // itself; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.adapter_traders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterTradersBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.current_value;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The root layout itself is the llItem view.
      LinearLayout llItem = (LinearLayout) rootView;

      // llItem needs no lookup and so can never cause the missing-view error; the search resumes
      // with max_value.
      id = R.id.max_value;
      TextView maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.recommend_name;
      TextView recommendName = ViewBindings.findChildViewById(rootView, id);
      if (recommendName == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      RoundTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The id is spelled tv_Cancel with a capital C, so it must match the layout exactly for this
      // lookup to succeed.
      id = R.id.tv_Cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      RoundTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through llItem, as a child field; both casts
      // require the layout's root to be a LinearLayout.
      return new AdapterTradersBinding((LinearLayout) rootView, currentValue, ivHead, llItem,
          maxValue, recommendName, totalValue, tvAdd, tvCancel, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
