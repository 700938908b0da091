/*
 * Binds the deposit entry item layout, a LinearLayout holding an icon, a fee tag card with its
 * text, a description and a title. DialogDepositEntryBinding calls bind on each of its four item
 * roots, and inflate can also create an item standalone. bind resolves the five children in order
 * and throws a NullPointerException naming the first one missing. So an item root with a missing
 * child stops the whole entry binding at that item.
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

public final class DialogDepositEntryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView layoutFeeTag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFeeTag;

  @NonNull
  public final TextView tvTitle;

  private DialogDepositEntryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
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
  public static DialogDepositEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so addView below performs the attach once, when asked.
    View root = inflater.inflate(R.layout.dialog_deposit_entry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositEntryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the child that was not found.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutFeeTag;
      // The fee tag container is a CardView separate from the tvFeeTag text; each is looked up and
      // held on its own.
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

      // The root must be a LinearLayout, including when an entry dialog passes in an item root, or
      // the cast throws ClassCastException.
      return new DialogDepositEntryItemBinding((LinearLayout) rootView, icon, layoutFeeTag, tvDesc,
          tvFeeTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
