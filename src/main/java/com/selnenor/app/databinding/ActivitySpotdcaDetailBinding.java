/*
 * Binds the spot DCA detail layout to typed fields: inflate() builds
 * R.layout.activity_spotdca_detail and bind() looks up fifteen required children by ID before
 * calling the private constructor. The header, three action buttons, tab strip and pager are all
 * exposed as public fields for the screen code to fill and wire. Unlike the history binding, the
 * lead-bots bar is reached as a custom view type, not as a nested binding. Binding fails with a
 * NullPointerException naming the first ID not found, and the root is checked as a
 * ConstraintLayout only at the end.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.leadbots.BarStrategyLeadBotsView;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class ActivitySpotdcaDetailBinding implements ViewBinding {
  /**
   * The inflated ConstraintLayout that getRoot() returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final MaterialButton btnStop;

  /**
   * Found by ID and typed as BarStrategyLeadBotsView; no nested binding is created for it.
   */
  @NonNull
  public final BarStrategyLeadBotsView includeBarLeadBots;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivSymbol;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final RoundTextView tvLeverage;

  @NonNull
  public final RoundTextView tvStrategyType;

  @NonNull
  public final TextView tvSymbolName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind() calls this, after all fifteen lookups are non-null, so every field can be relied
   * on without null checks.
   */
  private ActivitySpotdcaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnStart,
      @NonNull MaterialButton btnStop, @NonNull BarStrategyLeadBotsView includeBarLeadBots,
      @NonNull ImageView ivStatus, @NonNull ImageView ivSymbol,
      @NonNull LinearLayout layoutButtons, @NonNull ConstraintLayout layoutHeader,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull CommonTopBar topBar,
      @NonNull RoundTextView tvLeverage, @NonNull RoundTextView tvStrategyType,
      @NonNull TextView tvSymbolName, @NonNull TextView tvTime, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.includeBarLeadBots = includeBarLeadBots;
    this.ivStatus = ivStatus;
    this.ivSymbol = ivSymbol;
    this.layoutButtons = layoutButtons;
    this.layoutHeader = layoutHeader;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvLeverage = tvLeverage;
    this.tvStrategyType = tvStrategyType;
    this.tvSymbolName = tvSymbolName;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotdcaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpotdcaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; adding the root to it happens below,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_spotdca_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpotdcaDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID for the error message.
    int id;
    // Lookups run in a fixed order and each stores its ID first; a break therefore leaves id on
    // the failing view, and the return at the end of the block keeps the throw below from running
    // on success.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches below rootView, not rootView itself, and yields null when the
      // ID is absent.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStop;
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.includeBarLeadBots;
      BarStrategyLeadBotsView includeBarLeadBots = ViewBindings.findChildViewById(rootView, id);
      if (includeBarLeadBots == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      ImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvLeverage;
      RoundTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tvStrategyType;
      RoundTextView tvStrategyType = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyType == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      TextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all lookups, so a root of another type
      // passes every child check and then fails here with ClassCastException.
      return new ActivitySpotdcaDetailBinding((ConstraintLayout) rootView, btnCancel, btnStart,
          btnStop, includeBarLeadBots, ivStatus, ivSymbol, layoutButtons, layoutHeader, tabLayout,
          topBar, tvLeverage, tvStrategyType, tvSymbolName, tvTime, viewPager);
    }
    // Converts the stored ID into its resource name for the message; for example, if btnStop and
    // viewPager are both absent, only btnStop is reported, since its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
