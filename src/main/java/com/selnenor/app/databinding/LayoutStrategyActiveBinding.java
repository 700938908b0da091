/*
 * Wraps the view tree of R.layout.layout_strategy_active, whose root must be a LinearLayout, by
 * finding six required children by id and holding them in public final fields, two of them as
 * nested bindings. Both inflate overloads end in bind, which either returns a fully populated
 * instance or throws before any instance exists, so callers never receive a partly bound object.
 */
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
import com.selnenor.app.ui.widget.SelectPopMenuSingleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBindings;

public final class LayoutStrategyActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view: the child at R.id.empty_layout is bound by
   * LayoutTradeTabEmptyLayoutBinding, and that child's own views are reached through this object.
   */
  @NonNull
  public final LayoutTradeTabEmptyLayoutBinding emptyLayout;

  @NonNull
  public final SelectPopMenuSingleView popMenu;

  /**
   * Also a nested binding, built from the child at R.id.pop_view.
   */
  @NonNull
  public final LayoutPopdownListviewBinding popView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SelectPopMenuSingleView typeMenuView;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument.
   */
  private LayoutStrategyActiveBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTradeTabEmptyLayoutBinding emptyLayout,
      @NonNull SelectPopMenuSingleView popMenu, @NonNull LayoutPopdownListviewBinding popView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SelectPopMenuSingleView typeMenuView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.popMenu = popMenu;
    this.popView = popView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.typeMenuView = typeMenuView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStrategyActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static LayoutStrategyActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the inflater returns the layout root rather than
    // the parent, which bind needs. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.layout_strategy_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStrategyActiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested layout is bound before the remaining lookups run, so any failure inside it
      // surfaces here, before popMenu and the later children are checked.
      LayoutTradeTabEmptyLayoutBinding binding_emptyLayout = LayoutTradeTabEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.popMenu;
      SelectPopMenuSingleView popMenu = ViewBindings.findChildViewById(rootView, id);
      if (popMenu == null) {
        break missingId;
      }

      id = R.id.pop_view;
      View popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }
      LayoutPopdownListviewBinding binding_popView = LayoutPopdownListviewBinding.bind(popView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.typeMenuView;
      SelectPopMenuSingleView typeMenuView = ViewBindings.findChildViewById(rootView, id);
      if (typeMenuView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if every
      // child was found.
      return new LayoutStrategyActiveBinding((LinearLayout) rootView, binding_emptyLayout, popMenu,
          binding_popView, recyclerView, refreshLayout, typeMenuView);
    }
    // Reached only through a break, so id still holds the first lookup that returned null. For
    // example, if empty_layout is found but popMenu is not, the message carries R.id.popMenu's
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
