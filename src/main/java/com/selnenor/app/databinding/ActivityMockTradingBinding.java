/*
 * Binds the mock trading layout: a drawer, a fragment container, a slide view, and the root frame.
 * inflate creates the tree and passes its root to bind. bind looks up three descendants by id and
 * throws on the first missing one. The root frame is exposed twice, as getRoot and as mtRootView.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.mocktrading.MockSlideView;

import androidx.viewbinding.ViewBindings;

public final class ActivityMockTradingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The same object that getRoot returns, kept as its own field.
   */
  @NonNull
  public final FrameLayout mtRootView;

  @NonNull
  public final MockSlideView slideLayout;

  private ActivityMockTradingBinding(@NonNull FrameLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout mtRootView, @NonNull MockSlideView slideLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.mtRootView = mtRootView;
    this.slideLayout = slideLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockTradingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_mock_trading, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockTradingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up for the error message.
    int id;
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // mtRootView needs no lookup and no null check because it is the root itself.
      // findChildViewById would not find it, since that call searches only descendants.
      FrameLayout mtRootView = (FrameLayout) rootView;

      id = R.id.slideLayout;
      // Cast to MockSlideView on assignment, so a view with this id of another class throws
      // ClassCastException.
      MockSlideView slideLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideLayout == null) {
        break missingId;
      }

      // Both the first and fourth arguments come from casting the same rootView, which must be a
      // FrameLayout.
      return new ActivityMockTradingBinding((FrameLayout) rootView, drawerLayout, fragmentContainer,
          mtRootView, slideLayout);
    }
    // Example: if drawer_layout is absent, the block breaks at the first lookup, and the message
    // names R.id.drawer_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
