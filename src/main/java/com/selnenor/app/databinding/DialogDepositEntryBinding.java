/*
 * Binds the deposit entry dialog layout, a LinearLayout holding four child views that share one
 * item layout, and wraps each child in its own DialogDepositEntryItemBinding. Inflation goes
 * through inflate to bind. For each child, bind first finds the item's root by id and then calls
 * the item binding's bind on it. So a missing item root is reported here, and a missing view
 * inside an item is reported by the item binding's own exception.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDepositEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogDepositEntryItemBinding itemBuy;

  @NonNull
  public final DialogDepositEntryItemBinding itemCreditCard;

  @NonNull
  public final DialogDepositEntryItemBinding itemEvneLor;

  @NonNull
  public final DialogDepositEntryItemBinding itemOnChain;

  private DialogDepositEntryBinding(@NonNull LinearLayout rootView,
      @NonNull DialogDepositEntryItemBinding itemBuy,
      @NonNull DialogDepositEntryItemBinding itemCreditCard,
      @NonNull DialogDepositEntryItemBinding itemEvneLor,
      @NonNull DialogDepositEntryItemBinding itemOnChain) {
    this.rootView = rootView;
    this.itemBuy = itemBuy;
    this.itemCreditCard = itemCreditCard;
    this.itemEvneLor = itemEvneLor;
    this.itemOnChain = itemOnChain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the optional attach happens once, through addView.
    View root = inflater.inflate(R.layout.dialog_deposit_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositEntryBinding bind(@NonNull View rootView) {
    int id;
    // id holds the identifier of the item root being sought, so the exception after the block
    // names the first item root that is absent.
    missingId: {
      id = R.id.item_buy;
      View itemBuy = ViewBindings.findChildViewById(rootView, id);
      if (itemBuy == null) {
        break missingId;
      }
      // This nested bind throws its own NullPointerException if the item lacks any of its inner
      // views, before the remaining entries are looked up.
      DialogDepositEntryItemBinding binditemBuy = DialogDepositEntryItemBinding.bind(itemBuy);

      id = R.id.item_credit_card;
      View itemCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCreditCard == null) {
        break missingId;
      }
      DialogDepositEntryItemBinding binditemCreditCard = DialogDepositEntryItemBinding.bind(itemCreditCard);

      // The field itemEvneLor is filled from the view with id item_fiat_deposit; a maintainer
      // searching the layout must use that id, not the field name.
      id = R.id.item_fiat_deposit;
      View itemEvneLor = ViewBindings.findChildViewById(rootView, id);
      if (itemEvneLor == null) {
        break missingId;
      }
      DialogDepositEntryItemBinding binditemEvneLor = DialogDepositEntryItemBinding.bind(itemEvneLor);

      id = R.id.item_on_chain;
      View itemOnChain = ViewBindings.findChildViewById(rootView, id);
      if (itemOnChain == null) {
        break missingId;
      }
      DialogDepositEntryItemBinding binditemOnChain = DialogDepositEntryItemBinding.bind(itemOnChain);

      // The four item bindings are passed in lookup order; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new DialogDepositEntryBinding((LinearLayout) rootView, binditemBuy, binditemCreditCard,
          binditemEvneLor, binditemOnChain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
