/*
 * Gives typed access to the ten child views of the activity_arbitrage_detail layout, among them a
 * MaterialButton, a SlidingScaleTabLayout, a CommonTopBar and a ViewPager. inflate creates the
 * tree and passes it to bind. bind resolves each view by id in a fixed order and constructs the
 * binding only when all of them are present; otherwise it throws an exception that names the first
 * id it could not find. An instance holds only these final references and no other state.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

public final class ActivityArbitrageDetailBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStop;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivSymbol;

  /**
   * A ConstraintLayout inside the root, bound by id like the other views rather than being the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSymbolName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded; the constructor
   * does no checks of its own.
   */
  private ActivityArbitrageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStop, @NonNull ImageView ivStatus, @NonNull ImageView ivSymbol,
      @NonNull ConstraintLayout layoutHeader, @NonNull SlidingScaleTabLayout tabLayout,
      @NonNull CommonTopBar topBar, @NonNull TextView tvStatus, @NonNull TextView tvSymbolName,
      @NonNull TextView tvTime, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnStop = btnStop;
    this.ivStatus = ivStatus;
    this.ivSymbol = ivSymbol;
    this.layoutHeader = layoutHeader;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvStatus = tvStatus;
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
  public static ActivityArbitrageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArbitrageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params; attachToParent must
    // be false when parent is null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_arbitrage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArbitrageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in this order and the first absent one ends the block. For example, if
    // btnStop through topBar exist but tvStatus does not, the message names tvStatus.
    missingId: {
      id = R.id.btnStop;
      // findChildViewById returns a generic type, so this assignment casts the result. A view of a
      // different class at this id throws ClassCastException here rather than returning null.
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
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

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // Reached only when all ten views were found; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityArbitrageDetailBinding((ConstraintLayout) rootView, btnStop, ivStatus,
          ivSymbol, layoutHeader, tabLayout, topBar, tvStatus, tvSymbolName, tvTime, viewPager);
    }
    // Resolves the id saved at the failing step to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
