package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the views of dialog_buycrypto_fiat_card_list. Every field is set once in the
 * constructor and is never null, because bind() throws rather than build an instance with a view
 * missing.
 */
public final class DialogBuycryptoFiatCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAddNewCard;

  @NonNull
  public final RecyclerView recycleView;

  private DialogBuycryptoFiatCardListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAddNewCard, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.layoutAddNewCard = layoutAddNewCard;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuycryptoFiatCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * params, and the view is then added by hand.
   */
  @NonNull
  public static DialogBuycryptoFiatCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buycrypto_fiat_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in field order, stopping at the first one not found.
   */
  @NonNull
  public static DialogBuycryptoFiatCardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_add_new_card;
      LinearLayout layoutAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewCard == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new DialogBuycryptoFiatCardListBinding((LinearLayout) rootView, layoutAddNewCard,
          recycleView);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
