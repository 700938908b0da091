/*
 * Binds the category spinner layout, a LinearLayout root, to a background view and three text
 * options. Both inflate overloads end in bind, which can also be called on its own with an
 * inflated view. bind checks the four children in order and throws NullPointerException naming the
 * first missing id, so a returned binding always has all four fields set.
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

public final class LayoutMarketCategorySpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView byCategory;

  @NonNull
  public final TextView byVolume;

  @NonNull
  public final TextView byYear;

  /**
   * Private, so instances exist only after bind found all four children.
   */
  private LayoutMarketCategorySpinnerBinding(@NonNull LinearLayout rootView, @NonNull View bg,
      @NonNull TextView byCategory, @NonNull TextView byVolume, @NonNull TextView byYear) {
    this.rootView = rootView;
    this.bg = bg;
    this.byCategory = byCategory;
    this.byVolume = byVolume;
    this.byYear = byYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketCategorySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketCategorySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. attachToParent true then
    // adds the root by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_market_category_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketCategorySpinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id still set to that lookup. For example, if only by_year
    // is missing, the error names by_year after the three earlier checks pass.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.by_category;
      // The lookup casts to TextView because of the assigned type, so a view with this id of
      // another class throws ClassCastException.
      TextView byCategory = ViewBindings.findChildViewById(rootView, id);
      if (byCategory == null) {
        break missingId;
      }

      id = R.id.by_volume;
      TextView byVolume = ViewBindings.findChildViewById(rootView, id);
      if (byVolume == null) {
        break missingId;
      }

      id = R.id.by_year;
      TextView byYear = ViewBindings.findChildViewById(rootView, id);
      if (byYear == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutMarketCategorySpinnerBinding((LinearLayout) rootView, bg, byCategory,
          byVolume, byYear);
    }
    // Runs only after a break, expanding the id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
