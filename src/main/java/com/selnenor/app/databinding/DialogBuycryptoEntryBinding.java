/*
 * Binds the dialog_buycrypto_entry layout, which holds four included rows that share one item
 * layout. bind finds each row's root by its include id and passes it to
 * DialogBuycryptoEntryItemBinding.bind, so the outer binding carries four inner bindings instead
 * of raw views. Callers reach a row's icon, texts and fee tag through fields such as
 * itemFiat.tvTitle.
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

public final class DialogBuycryptoEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogBuycryptoEntryItemBinding itemBuy;

  @NonNull
  public final DialogBuycryptoEntryItemBinding itemCreditcard;

  @NonNull
  public final DialogBuycryptoEntryItemBinding itemFiat;

  @NonNull
  public final DialogBuycryptoEntryItemBinding itemP2p;

  private DialogBuycryptoEntryBinding(@NonNull LinearLayout rootView,
      @NonNull DialogBuycryptoEntryItemBinding itemBuy,
      @NonNull DialogBuycryptoEntryItemBinding itemCreditcard,
      @NonNull DialogBuycryptoEntryItemBinding itemFiat,
      @NonNull DialogBuycryptoEntryItemBinding itemP2p) {
    this.rootView = rootView;
    this.itemBuy = itemBuy;
    this.itemCreditcard = itemCreditcard;
    this.itemFiat = itemFiat;
    this.itemP2p = itemP2p;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuycryptoEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuycryptoEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buycrypto_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuycryptoEntryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Each include is located and bound before the next one is looked up, so a failure in an early
    // row stops the work before later rows are touched.
    missingId: {
      id = R.id.item_buy;
      View itemBuy = ViewBindings.findChildViewById(rootView, id);
      if (itemBuy == null) {
        break missingId;
      }
      // The nested bind searches only under itemBuy, which lets all four rows reuse the same inner
      // ids; if a row lacks one of them, that inner bind throws its own exception naming the inner
      // id, not item_buy.
      DialogBuycryptoEntryItemBinding binding_itemBuy = DialogBuycryptoEntryItemBinding.bind(itemBuy);

      id = R.id.item_creditcard;
      View itemCreditcard = ViewBindings.findChildViewById(rootView, id);
      if (itemCreditcard == null) {
        break missingId;
      }
      DialogBuycryptoEntryItemBinding binding_itemCreditcard = DialogBuycryptoEntryItemBinding.bind(itemCreditcard);

      id = R.id.item_fiat;
      View itemFiat = ViewBindings.findChildViewById(rootView, id);
      if (itemFiat == null) {
        break missingId;
      }
      DialogBuycryptoEntryItemBinding binding_itemFiat = DialogBuycryptoEntryItemBinding.bind(itemFiat);

      id = R.id.item_p2p;
      View itemP2p = ViewBindings.findChildViewById(rootView, id);
      if (itemP2p == null) {
        break missingId;
      }
      // itemP2p must be a LinearLayout, because the nested bind casts the row root it receives.
      DialogBuycryptoEntryItemBinding binding_itemP2p = DialogBuycryptoEntryItemBinding.bind(itemP2p);

      return new DialogBuycryptoEntryBinding((LinearLayout) rootView, binding_itemBuy,
          binding_itemCreditcard, binding_itemFiat, binding_itemP2p);
    }
    // id here is the outer include id that was not found, for example R.id.item_fiat when the
    // first two rows bound and the third is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
