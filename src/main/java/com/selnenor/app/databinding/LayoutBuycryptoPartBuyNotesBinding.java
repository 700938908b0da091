/*
 * Gives typed access to the four TextViews of R.layout.layout_buycrypto_part_buy_notes under its
 * LinearLayout root. inflate creates the tree, optionally adds it to a parent, and passes it to
 * bind. bind resolves tv_note_creditcard, tv_note_creditcard_detail, tv_note_fiat and
 * tv_note_fiat_detail in that order and constructs the binding only when all four exist.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutBuycryptoPartBuyNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoteCreditcard;

  @NonNull
  public final TextView tvNoteCreditcardDetail;

  @NonNull
  public final TextView tvNoteFiat;

  @NonNull
  public final TextView tvNoteFiatDetail;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutBuycryptoPartBuyNotesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNoteCreditcard, @NonNull TextView tvNoteCreditcardDetail,
      @NonNull TextView tvNoteFiat, @NonNull TextView tvNoteFiatDetail) {
    this.rootView = rootView;
    this.tvNoteCreditcard = tvNoteCreditcard;
    this.tvNoteCreditcardDetail = tvNoteCreditcardDetail;
    this.tvNoteFiat = tvNoteFiat;
    this.tvNoteFiatDetail = tvNoteFiatDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuycryptoPartBuyNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuycryptoPartBuyNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching waits for the attachToParent
    // check, so the same path serves detached inflation.
    View root = inflater.inflate(R.layout.layout_buycrypto_part_buy_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuycryptoPartBuyNotesBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception below.
    int id;
    missingId: {
      // Each step stores the id first, so a break leaves exactly the id that failed. For a layout
      // missing only tv_note_fiat, the message carries that id's resource name after the two
      // credit card views were found.
      id = R.id.tv_note_creditcard;
      TextView tvNoteCreditcard = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteCreditcard == null) {
        break missingId;
      }

      id = R.id.tv_note_creditcard_detail;
      TextView tvNoteCreditcardDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteCreditcardDetail == null) {
        break missingId;
      }

      id = R.id.tv_note_fiat;
      TextView tvNoteFiat = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteFiat == null) {
        break missingId;
      }

      id = R.id.tv_note_fiat_detail;
      TextView tvNoteFiatDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteFiatDetail == null) {
        break missingId;
      }

      return new LayoutBuycryptoPartBuyNotesBinding((LinearLayout) rootView, tvNoteCreditcard,
          tvNoteCreditcardDetail, tvNoteFiat, tvNoteFiatDetail);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows which
    // child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
