/*
 * Binds the views of the layout_soul_pass layout to typed public fields, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each of the fourteen child views by id in a fixed order and, only when every
 * one is found, passes them with the root to the private constructor. A missing view stops binding
 * at once with a NullPointerException naming that id, so an instance holds no null field. The root
 * must be a NestedScrollView, since bind casts it to that type.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

import com.selnenor.app.ui.view.AutoHeightViewPager;

public final class LayoutDallaRixBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView blockchainTv;

  @NonNull
  public final TextView discordTv;

  @NonNull
  public final RoundTextView learnMoreTv;

  @NonNull
  public final LinearLayout metaDataLayout;

  @NonNull
  public final MaterialButton mintBtn;

  @NonNull
  public final TextView mintConditionTv;

  @NonNull
  public final LinearLayout mintDataLayout;

  @NonNull
  public final TextView passIdTv;

  @NonNull
  public final RoundLinearLayout shareLayout;

  @NonNull
  public final LinearLayout unMintLayout;

  @NonNull
  public final TextView walletAddressTv;

  @NonNull
  public final ImageView web3PlayerView;

  @NonNull
  public final SlidingScaleTabLayout web3TabLayout;

  @NonNull
  public final AutoHeightViewPager web3Viewpager;

  /**
   * Only bind calls this constructor, after it has checked that every argument was found, so the
   * NonNull marks hold for each field.
   */
  private LayoutDallaRixBinding(@NonNull NestedScrollView rootView, @NonNull TextView blockchainTv,
      @NonNull TextView discordTv, @NonNull RoundTextView learnMoreTv,
      @NonNull LinearLayout metaDataLayout, @NonNull MaterialButton mintBtn,
      @NonNull TextView mintConditionTv, @NonNull LinearLayout mintDataLayout,
      @NonNull TextView passIdTv, @NonNull RoundLinearLayout shareLayout,
      @NonNull LinearLayout unMintLayout, @NonNull TextView walletAddressTv,
      @NonNull ImageView web3PlayerView, @NonNull SlidingScaleTabLayout web3TabLayout,
      @NonNull AutoHeightViewPager web3Viewpager) {
    this.rootView = rootView;
    this.blockchainTv = blockchainTv;
    this.discordTv = discordTv;
    this.learnMoreTv = learnMoreTv;
    this.metaDataLayout = metaDataLayout;
    this.mintBtn = mintBtn;
    this.mintConditionTv = mintConditionTv;
    this.mintDataLayout = mintDataLayout;
    this.passIdTv = passIdTv;
    this.shareLayout = shareLayout;
    this.unMintLayout = unMintLayout;
    this.walletAddressTv = walletAddressTv;
    this.web3PlayerView = web3PlayerView;
    this.web3TabLayout = web3TabLayout;
    this.web3Viewpager = web3Viewpager;
  }

  /**
   * Returns the NestedScrollView that bind received, which is the view a caller adds to a window
   * or container.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout root gets no layout params from a
   * parent and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static LayoutDallaRixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static LayoutDallaRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs; passing parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.layout_soul_pass, parent, false);
    // Attaching here, after inflation, keeps the returned binding rooted at the layout and not at
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree already inflated from this layout, for example by a list adapter or a fragment;
   * each lookup below searches the descendants of rootView.
   */
  @NonNull
  public static LayoutDallaRixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order. With blockchainTv present but discordTv absent, id is left as
    // R.id.discordTv when the break skips the return, and that name goes into the exception.
    missingId: {
      id = R.id.blockchainTv;
      TextView blockchainTv = ViewBindings.findChildViewById(rootView, id);
      if (blockchainTv == null) {
        break missingId;
      }

      id = R.id.discordTv;
      TextView discordTv = ViewBindings.findChildViewById(rootView, id);
      if (discordTv == null) {
        break missingId;
      }

      id = R.id.learnMoreTv;
      RoundTextView learnMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreTv == null) {
        break missingId;
      }

      id = R.id.metaDataLayout;
      LinearLayout metaDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (metaDataLayout == null) {
        break missingId;
      }

      id = R.id.mintBtn;
      MaterialButton mintBtn = ViewBindings.findChildViewById(rootView, id);
      if (mintBtn == null) {
        break missingId;
      }

      id = R.id.mintConditionTv;
      TextView mintConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (mintConditionTv == null) {
        break missingId;
      }

      id = R.id.mintDataLayout;
      LinearLayout mintDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (mintDataLayout == null) {
        break missingId;
      }

      id = R.id.passIdTv;
      TextView passIdTv = ViewBindings.findChildViewById(rootView, id);
      if (passIdTv == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      RoundLinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.unMintLayout;
      LinearLayout unMintLayout = ViewBindings.findChildViewById(rootView, id);
      if (unMintLayout == null) {
        break missingId;
      }

      id = R.id.walletAddressTv;
      TextView walletAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (walletAddressTv == null) {
        break missingId;
      }

      id = R.id.web3_player_view;
      ImageView web3PlayerView = ViewBindings.findChildViewById(rootView, id);
      if (web3PlayerView == null) {
        break missingId;
      }

      id = R.id.web3_tab_layout;
      SlidingScaleTabLayout web3TabLayout = ViewBindings.findChildViewById(rootView, id);
      if (web3TabLayout == null) {
        break missingId;
      }

      id = R.id.web3_viewpager;
      AutoHeightViewPager web3Viewpager = ViewBindings.findChildViewById(rootView, id);
      if (web3Viewpager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a NestedScrollView.
      return new LayoutDallaRixBinding((NestedScrollView) rootView, blockchainTv, discordTv,
          learnMoreTv, metaDataLayout, mintBtn, mintConditionTv, mintDataLayout, passIdTv,
          shareLayout, unMintLayout, walletAddressTv, web3PlayerView, web3TabLayout, web3Viewpager);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole here; no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
