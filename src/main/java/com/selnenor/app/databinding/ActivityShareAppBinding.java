/*
 * Binds the share screen layout: a banner, a loading view and an included bottom section. inflate
 * creates the layout and passes its root to bind. bind looks up the three children in order. The
 * bottom section is itself turned into a nested LayoutShareCommonBottomBinding, so its views are
 * reached through layoutBottom instead of directly.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorLoadingView;
import com.selnenor.app.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class ActivityShareAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner contentBanner;

  @NonNull
  public final SelnenorLoadingView contentLoadingView;

  /**
   * A nested binding rather than a view, built by passing the included layout's root to
   * LayoutShareCommonBottomBinding.bind.
   */
  @NonNull
  public final LayoutShareCommonBottomBinding layoutBottom;

  private ActivityShareAppBinding(@NonNull LinearLayout rootView, @NonNull Banner contentBanner,
      @NonNull SelnenorLoadingView contentLoadingView, @NonNull LayoutShareCommonBottomBinding layoutBottom) {
    this.rootView = rootView;
    this.contentBanner = contentBanner;
    this.contentLoadingView = contentLoadingView;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the manual attach below keeps the returned
    // view the layout root.
    View root = inflater.inflate(R.layout.activity_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_banner;
      Banner contentBanner = ViewBindings.findChildViewById(rootView, id);
      if (contentBanner == null) {
        break missingId;
      }

      id = R.id.content_loading_view;
      SelnenorLoadingView contentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingView == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Looked up as a plain View because only its ID is checked here; its own children are
      // resolved in the next step.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, because bind
      // does not catch it.
      LayoutShareCommonBottomBinding binding_layoutBottom = LayoutShareCommonBottomBinding.bind(layoutBottom);

      return new ActivityShareAppBinding((LinearLayout) rootView, contentBanner, contentLoadingView,
          binding_layoutBottom);
    }
    // Reached only by a break, and id then holds whichever of the three lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
