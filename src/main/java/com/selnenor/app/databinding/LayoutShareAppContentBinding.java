/*
 * Gives typed access to ten views of the share app content layout, whose root is a
 * ConstraintLayout. The inflate methods create the view tree and pass its root to bind. bind finds
 * each child by id in a fixed order and builds the binding only when all ten are present;
 * otherwise it throws, naming the first absent id. After construction the references are final and
 * do not change.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutShareAppContentBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIcon1;

  @NonNull
  public final ImageView itemIcon2;

  /**
   * Typed as ConstraintLayout; a view of another type under share_item_1 throws ClassCastException
   * during bind.
   */
  @NonNull
  public final ConstraintLayout shareItem1;

  @NonNull
  public final ConstraintLayout shareItem2;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvDiscountOff;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvFastest;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvWelcomeBonus;

  private LayoutShareAppContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIcon1, @NonNull ImageView itemIcon2,
      @NonNull ConstraintLayout shareItem1, @NonNull ConstraintLayout shareItem2,
      @NonNull TextView tvBonus, @NonNull TextView tvDiscountOff, @NonNull TextView tvDiscountTitle,
      @NonNull TextView tvFastest, @NonNull TextView tvSign, @NonNull TextView tvWelcomeBonus) {
    this.rootView = rootView;
    this.itemIcon1 = itemIcon1;
    this.itemIcon2 = itemIcon2;
    this.shareItem1 = shareItem1;
    this.shareItem2 = shareItem2;
    this.tvBonus = tvBonus;
    this.tvDiscountOff = tvDiscountOff;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvFastest = tvFastest;
    this.tvSign = tvSign;
    this.tvWelcomeBonus = tvWelcomeBonus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareAppContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareAppContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so inflate returns the root rather than the parent, keeping bind's
    // argument the layout's own root.
    View root = inflater.inflate(R.layout.layout_share_app_content, parent, false);
    if (attachToParent) {
      // Only here is the root attached; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run from item_icon_1 to tv_welcome_bonus. With item_icon_1 through
   * tv_discount_title present and tv_fastest missing, seven lookups succeed, id holds tv_fastest,
   * and tv_sign and tv_welcome_bonus are never searched.
   */
  @NonNull
  public static LayoutShareAppContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the resource id reported in the error.
    int id;
    missingId: {
      id = R.id.item_icon_1;
      ImageView itemIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon1 == null) {
        break missingId;
      }

      id = R.id.item_icon_2;
      ImageView itemIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon2 == null) {
        break missingId;
      }

      id = R.id.share_item_1;
      ConstraintLayout shareItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shareItem1 == null) {
        break missingId;
      }

      id = R.id.share_item_2;
      ConstraintLayout shareItem2 = ViewBindings.findChildViewById(rootView, id);
      if (shareItem2 == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_discount_off;
      TextView tvDiscountOff = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountOff == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_fastest;
      TextView tvFastest = ViewBindings.findChildViewById(rootView, id);
      if (tvFastest == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_welcome_bonus;
      TextView tvWelcomeBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeBonus == null) {
        break missingId;
      }

      // Reached only when all ten are non-null; the cast requires the layout root to be a
      // ConstraintLayout.
      return new LayoutShareAppContentBinding((ConstraintLayout) rootView, itemIcon1, itemIcon2,
          shareItem1, shareItem2, tvBonus, tvDiscountOff, tvDiscountTitle, tvFastest, tvSign,
          tvWelcomeBonus);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
