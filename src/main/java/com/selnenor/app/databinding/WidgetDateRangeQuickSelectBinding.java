/*
 * Binds a widget made of five sub-views, each wrapped in its own ItemDateRangeButtonBinding.
 * inflate places the layout content directly into the given parent and binds that parent, so
 * getRoot returns the caller's view. bind finds each child by id and immediately hands it to
 * ItemDateRangeButtonBinding.bind. This yields one nested binding per field, in the order 180d,
 * 30d, 7d, 90d, customize.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class WidgetDateRangeQuickSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ItemDateRangeButtonBinding layout180d;

  @NonNull
  public final ItemDateRangeButtonBinding layout30d;

  @NonNull
  public final ItemDateRangeButtonBinding layout7d;

  @NonNull
  public final ItemDateRangeButtonBinding layout90d;

  @NonNull
  public final ItemDateRangeButtonBinding layoutCustomize;

  private WidgetDateRangeQuickSelectBinding(@NonNull View rootView,
      @NonNull ItemDateRangeButtonBinding layout180d,
      @NonNull ItemDateRangeButtonBinding layout30d, @NonNull ItemDateRangeButtonBinding layout7d,
      @NonNull ItemDateRangeButtonBinding layout90d,
      @NonNull ItemDateRangeButtonBinding layoutCustomize) {
    this.rootView = rootView;
    this.layout180d = layout180d;
    this.layout30d = layout30d;
    this.layout7d = layout7d;
    this.layout90d = layout90d;
    this.layoutCustomize = layoutCustomize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDateRangeQuickSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the root argument is non-null, the content attaches directly to parent. The return
    // value is ignored because bind is given parent itself.
    inflater.inflate(R.layout.widget_date_range_quick_select, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetDateRangeQuickSelectBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.layout_180d;
      // Fetched as a plain View; any typed inner views come from the nested binding built out of
      // it.
      View layout180d = ViewBindings.findChildViewById(rootView, id);
      if (layout180d == null) {
        break missingId;
      }
      // Each nested bind runs before the next lookup. An exception from
      // ItemDateRangeButtonBinding.bind leaves this method before later ids are checked, and it
      // bypasses the missing-id message below.
      ItemDateRangeButtonBinding binding_layout180d = ItemDateRangeButtonBinding.bind(layout180d);

      id = R.id.layout_30d;
      View layout30d = ViewBindings.findChildViewById(rootView, id);
      if (layout30d == null) {
        break missingId;
      }
      ItemDateRangeButtonBinding binding_layout30d = ItemDateRangeButtonBinding.bind(layout30d);

      id = R.id.layout_7d;
      View layout7d = ViewBindings.findChildViewById(rootView, id);
      if (layout7d == null) {
        break missingId;
      }
      ItemDateRangeButtonBinding binding_layout7d = ItemDateRangeButtonBinding.bind(layout7d);

      id = R.id.layout_90d;
      View layout90d = ViewBindings.findChildViewById(rootView, id);
      if (layout90d == null) {
        break missingId;
      }
      ItemDateRangeButtonBinding binding_layout90d = ItemDateRangeButtonBinding.bind(layout90d);

      id = R.id.layout_customize;
      View layoutCustomize = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomize == null) {
        break missingId;
      }
      ItemDateRangeButtonBinding binding_layoutCustomize = ItemDateRangeButtonBinding.bind(layoutCustomize);

      return new WidgetDateRangeQuickSelectBinding(rootView, binding_layout180d, binding_layout30d, binding_layout7d, binding_layout90d, binding_layoutCustomize);
    }
    // Here id holds whichever of the five ids failed first. For example, a layout that lacks
    // layout_90d but holds the others yields a message naming layout_90d.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
