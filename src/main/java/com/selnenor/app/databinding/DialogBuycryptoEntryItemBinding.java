/*
 * Maps the dialog_buycrypto_entry_item layout to an icon, a fee tag card with its text, and title
 * and description text views. DialogBuycryptoEntryBinding calls bind on each of its four included
 * rows, so one class serves every entry row, while inflate builds a single row on its own.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBuycryptoEntryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Both the fee tag card and its text are required by bind, so the layout must contain them in
   * every row that is bound.
   */
  @NonNull
  public final CardView layoutFeeTag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFeeTag;

  @NonNull
  public final TextView tvTitle;

  private DialogBuycryptoEntryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull CardView layoutFeeTag, @NonNull TextView tvDesc, @NonNull TextView tvFeeTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutFeeTag = layoutFeeTag;
    this.tvDesc = tvDesc;
    this.tvFeeTag = tvFeeTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuycryptoEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuycryptoEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row's own LinearLayout root because attach is false; the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buycrypto_entry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves icon, layoutFeeTag, tv_desc, tvFeeTag and tv_title in that order below rootView; when
   * the entry dialog calls this, rootView is one included row, so these ids are matched only
   * inside that row.
   */
  @NonNull
  public static DialogBuycryptoEntryItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutFeeTag;
      CardView layoutFeeTag = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutFeeTag == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFeeTag;
      TextView tvFeeTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBuycryptoEntryItemBinding((LinearLayout) rootView, icon, layoutFeeTag, tvDesc,
          tvFeeTag, tvTitle);
    }
    // If tvFeeTag is missing, icon, layoutFeeTag and tv_desc have already been found, the break
    // leaves id at R.id.tvFeeTag, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
