/*
 * Binds a credit card list row: a LinearLayout root with a RoundTextView delete control, a payment
 * image and two text views. inflate creates the tree from adapter_credit_card_list_item and hands
 * it to bind. bind looks each child up once and throws on the first absent id, so the fields are
 * never null once the binding is built.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class AdapterCreditCardListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from the runtime roundRect package. The view under btn_delete must be of this type, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundTextView btnDelete;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private, so instances are only made by bind after all four lookups succeed.
   */
  private AdapterCreditCardListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnDelete, @NonNull ImageView imgPayment, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgPayment = imgPayment;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCreditCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row has no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCreditCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here. Attaching is left to addView.
    View root = inflater.inflate(R.layout.adapter_credit_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCreditCardListItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order btn_delete, img_payment, tv_name, tv_number. The exception names
      // the first of these that is absent.
      id = R.id.btn_delete;
      RoundTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.img_payment;
      ImageView imgPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element has another type fails
      // here.
      return new AdapterCreditCardListItemBinding((LinearLayout) rootView, btnDelete, imgPayment,
          tvName, tvNumber);
    }
    // Converts the integer id into a resource name like package:id/tv_name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
