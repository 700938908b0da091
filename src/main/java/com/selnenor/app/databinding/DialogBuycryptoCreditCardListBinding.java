/*
 * Wraps the dialog_buycrypto_credit_card_list layout, giving typed access to an add-new-card row,
 * a height-capped list and a bind-limit text view. bind must find all three under the root before
 * the private constructor runs, and the inflate overloads only create the tree and hand it to
 * bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.widget.recycler.MaxHeightRecyclerView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBuycryptoCreditCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the runtime library's RoundLinearLayout, so the layout must declare that class or a
   * subclass for this id.
   */
  @NonNull
  public final RoundLinearLayout layoutAddNewCard;

  @NonNull
  public final MaxHeightRecyclerView recycleView;

  @NonNull
  public final TextView tvBindLimit;

  private DialogBuycryptoCreditCardListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout layoutAddNewCard,
      @NonNull MaxHeightRecyclerView recycleView, @NonNull TextView tvBindLimit) {
    this.rootView = rootView;
    this.layoutAddNewCard = layoutAddNewCard;
    this.recycleView = recycleView;
    this.tvBindLimit = tvBindLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuycryptoCreditCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuycryptoCreditCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's root is what bind receives; addView follows only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_buycrypto_credit_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups run in the order layout_add_new_card, recycle_view, tv_bind_limit, and the first
   * one that returns null is the one named in the exception.
   */
  @NonNull
  public static DialogBuycryptoCreditCardListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.layout_add_new_card;
      RoundLinearLayout layoutAddNewCard = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewCard == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      MaxHeightRecyclerView recycleView = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_bind_limit;
      TextView tvBindLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBindLimit == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's top element is one; getRoot returns it with
      // that type.
      return new DialogBuycryptoCreditCardListBinding((LinearLayout) rootView, layoutAddNewCard,
          recycleView, tvBindLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
