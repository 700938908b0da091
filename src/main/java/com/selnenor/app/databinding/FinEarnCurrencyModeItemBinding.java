/*
 * Binds the fin_earn_currency_mode_item layout, a RoundLinearLayout root with a head card, an
 * expandable area and three included sub-items. The three included views are each wrapped in a
 * nested FinEarnCurrencyModeSubItemBinding, so callers reach their inner text views through
 * itemActivity, itemFixed and itemFlexible. bind works through the ids in a fixed order and binds
 * each included view as soon as it is found. A failure in a nested bind therefore throws from that
 * nested call, before any later id of this layout is checked. The result is built only when every
 * view and nested binding exists.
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

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinEarnCurrencyModeItemBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundLinearLayout headCard;

  /**
   * Each of these three is a separate nested binding whose fields refer to views inside the
   * included layout, not to views of this root.
   */
  @NonNull
  public final FinEarnCurrencyModeSubItemBinding itemActivity;

  @NonNull
  public final FinEarnCurrencyModeSubItemBinding itemFixed;

  @NonNull
  public final FinEarnCurrencyModeSubItemBinding itemFlexible;

  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final LinearLayout layoutExpand;

  @NonNull
  public final TextView tvAprValue;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final RoundTextView tvUserTag;

  /**
   * Takes the nested bindings already built, not their raw views, so each included layout is bound
   * exactly once.
   */
  private FinEarnCurrencyModeItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout headCard, @NonNull FinEarnCurrencyModeSubItemBinding itemActivity,
      @NonNull FinEarnCurrencyModeSubItemBinding itemFixed,
      @NonNull FinEarnCurrencyModeSubItemBinding itemFlexible, @NonNull ImageView ivCurrency,
      @NonNull ImageView ivExpandArrow, @NonNull LinearLayout layoutExpand,
      @NonNull TextView tvAprValue, @NonNull TextView tvCurrency,
      @NonNull RoundTextView tvUserTag) {
    this.rootView = rootView;
    this.headCard = headCard;
    this.itemActivity = itemActivity;
    this.itemFixed = itemFixed;
    this.itemFlexible = itemFlexible;
    this.ivCurrency = ivCurrency;
    this.ivExpandArrow = ivExpandArrow;
    this.layoutExpand = layoutExpand;
    this.tvAprValue = tvAprValue;
    this.tvCurrency = tvCurrency;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinEarnCurrencyModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinEarnCurrencyModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root when asked, and
    // it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fin_earn_currency_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinEarnCurrencyModeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id at the first id of this layout that was not found. For example, if
    // layoutExpand is absent, the break happens there with id = R.id.layoutExpand, after all three
    // sub-items have already been bound.
    missingId: {
      id = R.id.headCard;
      RoundLinearLayout headCard = ViewBindings.findChildViewById(rootView, id);
      if (headCard == null) {
        break missingId;
      }

      id = R.id.itemActivity;
      // This is fetched as a plain View because only the nested bind needs its concrete type.
      View itemActivity = ViewBindings.findChildViewById(rootView, id);
      if (itemActivity == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and throws its own exception. A missing tvProductType
      // inside itemActivity is reported by name before itemFixed is even looked up.
      FinEarnCurrencyModeSubItemBinding binditemActivity = FinEarnCurrencyModeSubItemBinding.bind(itemActivity);

      id = R.id.itemFixed;
      View itemFixed = ViewBindings.findChildViewById(rootView, id);
      if (itemFixed == null) {
        break missingId;
      }
      // Bound the same way as itemActivity, so the included root must be a RoundFrameLayout or the
      // nested cast fails.
      FinEarnCurrencyModeSubItemBinding binditemFixed = FinEarnCurrencyModeSubItemBinding.bind(itemFixed);

      id = R.id.itemFlexible;
      View itemFlexible = ViewBindings.findChildViewById(rootView, id);
      if (itemFlexible == null) {
        break missingId;
      }
      // The third nested bind also runs before ivCurrency and the later ids are checked.
      FinEarnCurrencyModeSubItemBinding binditemFlexible = FinEarnCurrencyModeSubItemBinding.bind(itemFlexible);

      id = R.id.ivCurrency;
      ImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.ivExpandArrow;
      ImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.layoutExpand;
      LinearLayout layoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpand == null) {
        break missingId;
      }

      id = R.id.tvAprValue;
      TextView tvAprValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAprValue == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvUserTag;
      RoundTextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundLinearLayout, or it throws
      // ClassCastException.
      return new FinEarnCurrencyModeItemBinding((RoundLinearLayout) rootView, headCard,
          binditemActivity, binditemFixed, binditemFlexible, ivCurrency, ivExpandArrow,
          layoutExpand, tvAprValue, tvCurrency, tvUserTag);
    }
    // This reports only ids of this layout. Ids missing inside sub-items are reported by the
    // nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
