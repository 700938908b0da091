/*
 * Gives typed access to the views of the layout_withdraw_base layout, whose root must be a
 * LinearLayout. bind first finds the bottomSection view and wraps it in its own
 * LayoutWithdrawBottomBinding, then looks up eleven further views by id in a fixed order. Any
 * missing view, in this layout or in the nested bottom layout, ends binding with a
 * NullPointerException naming that id. Callers reach the bottom widgets through bottomSection
 * rather than through fields of this class.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

/**
 * Common container for Withdraw entry.
 *
 * This provides:
 * - navigation bar
 * - top banner
 * - content container
 * - bottom action bar
 */
public final class LayoutWithdrawBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; its root view is bottomSection.getRoot(), and its widgets are
   * its own fields.
   */
  @NonNull
  public final LayoutWithdrawBottomBinding bottomSection;

  @NonNull
  public final ImageView btnCloseBanner;

  @NonNull
  public final RoundTextView btnCloseOverlay;

  @NonNull
  public final ImageView btnFaq;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout layoutNormalContentContainer;

  @NonNull
  public final LinearLayout layoutTopBanner;

  /**
   * Holds the warning overlay; layoutWarnOverlayContent is looked up separately from the same
   * root, not through this container.
   */
  @NonNull
  public final FrameLayout layoutWarnOverlayContainer;

  @NonNull
  public final RoundLinearLayout layoutWarnOverlayContent;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final TextView tvTopBanner;

  private LayoutWithdrawBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutWithdrawBottomBinding bottomSection, @NonNull ImageView btnCloseBanner,
      @NonNull RoundTextView btnCloseOverlay, @NonNull ImageView btnFaq,
      @NonNull ImageView btnHistory, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout layoutNormalContentContainer, @NonNull LinearLayout layoutTopBanner,
      @NonNull FrameLayout layoutWarnOverlayContainer,
      @NonNull RoundLinearLayout layoutWarnOverlayContent, @NonNull CommonTopBar topBar,
      @NonNull TextView tvTopBanner) {
    this.rootView = rootView;
    this.bottomSection = bottomSection;
    this.btnCloseBanner = btnCloseBanner;
    this.btnCloseOverlay = btnCloseOverlay;
    this.btnFaq = btnFaq;
    this.btnHistory = btnHistory;
    this.contentContainer = contentContainer;
    this.layoutNormalContentContainer = layoutNormalContentContainer;
    this.layoutTopBanner = layoutTopBanner;
    this.layoutWarnOverlayContainer = layoutWarnOverlayContainer;
    this.layoutWarnOverlayContent = layoutWarnOverlayContent;
    this.topBar = topBar;
    this.tvTopBanner = tvTopBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params, so its layout_ attributes
    // are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is this layout's root, which bind
    // needs, and not the parent.
    View root = inflater.inflate(R.layout.layout_withdraw_base, parent, false);
    if (attachToParent) {
      // Manual attachment; attachToParent true with a null parent throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWithdrawBaseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups stop at the first miss, so only that first absent id appears in the exception
    // message.
    missingId: {
      id = R.id.bottomSection;
      // Found as a plain View because only the nested binding below needs its concrete type.
      View bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException, naming an id inside the bottom
      // layout, before any later lookup here runs; it also requires the bottom section's root to
      // be a LinearLayout.
      LayoutWithdrawBottomBinding binding_bottomSection = LayoutWithdrawBottomBinding.bind(bottomSection);

      // Ids in this layout mix camelCase and snake_case, such as btnCloseBanner beside
      // btn_close_overlay, so each R.id constant must match the layout's spelling, not the field
      // name.
      id = R.id.btnCloseBanner;
      ImageView btnCloseBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBanner == null) {
        break missingId;
      }

      id = R.id.btn_close_overlay;
      RoundTextView btnCloseOverlay = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseOverlay == null) {
        break missingId;
      }

      id = R.id.btnFaq;
      ImageView btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.layout_normal_content_container;
      LinearLayout layoutNormalContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalContentContainer == null) {
        break missingId;
      }

      id = R.id.layoutTopBanner;
      LinearLayout layoutTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBanner == null) {
        break missingId;
      }

      id = R.id.layout_warn_overlay_container;
      FrameLayout layoutWarnOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarnOverlayContainer == null) {
        break missingId;
      }

      id = R.id.layout_warn_overlay_content;
      RoundLinearLayout layoutWarnOverlayContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarnOverlayContent == null) {
        break missingId;
      }

      id = R.id.topBar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvTopBanner;
      TextView tvTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBanner == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw bottomSection view, so the field exposes the bottom
      // layout's typed widgets.
      return new LayoutWithdrawBaseBinding((LinearLayout) rootView, binding_bottomSection,
          btnCloseBanner, btnCloseOverlay, btnFaq, btnHistory, contentContainer,
          layoutNormalContentContainer, layoutTopBanner, layoutWarnOverlayContainer,
          layoutWarnOverlayContent, topBar, tvTopBanner);
    }
    // The numeric id becomes a package:id/entry name so the message shows which element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
