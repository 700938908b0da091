/*
 * Binds layout_zalmevik_kol_home_header, collecting its avatar, name, follow and trade buttons,
 * settings button, star icon, warning block and social media row. Both inflate paths end in bind,
 * which resolves ten ids one by one and only then calls the private constructor. A holder
 * therefore never exists with a field unset. A missing id stops the walk at that point and becomes
 * a NullPointerException carrying the resource name.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundImageView;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

/**
 * Holds the ten required views of layout_zalmevik_kol_home_header. Construction happens only in
 * bind, after every lookup has returned a view.
 */
public final class LayoutZalmevikKolHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view types must match what the layout declares at each id. The generic lookup in bind
   * casts on assignment, so a plain TextView under btnFollow's id would throw ClassCastException.
   */
  @NonNull
  public final RoundTextView btnFollow;

  @NonNull
  public final RoundImageView btnSettings;

  @NonNull
  public final RoundTextView btnTrade;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivStarTrader;

  @NonNull
  public final RoundLinearLayout layoutWarnInfo;

  @NonNull
  public final LinearLayout socialMedia;

  @NonNull
  public final TextView tvFollowDesc;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvWarnMsg;

  private LayoutZalmevikKolHomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnFollow, @NonNull RoundImageView btnSettings,
      @NonNull RoundTextView btnTrade, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivStarTrader, @NonNull RoundLinearLayout layoutWarnInfo,
      @NonNull LinearLayout socialMedia, @NonNull TextView tvFollowDesc,
      @NonNull TextView tvNikeName, @NonNull TextView tvWarnMsg) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnSettings = btnSettings;
    this.btnTrade = btnTrade;
    this.ivAvatar = ivAvatar;
    this.ivStarTrader = ivStarTrader;
    this.layoutWarnInfo = layoutWarnInfo;
    this.socialMedia = socialMedia;
    this.tvFollowDesc = tvFollowDesc;
    this.tvNikeName = tvNikeName;
    this.tvWarnMsg = tvWarnMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZalmevikKolHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the root element are ignored until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZalmevikKolHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent, when given, only supplies layout params. The
    // addView below attaches on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_zalmevik_kol_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZalmevikKolHomeHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ten lookups follow in this order, and each stores its id in id first, so a break leaves id
      // at the failing one. With btnTrade and tv_warn_msg both absent, the error names btnTrade
      // because it is reached first.
      id = R.id.btnFollow;
      RoundTextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      RoundImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnTrade;
      RoundTextView btnTrade = ViewBindings.findChildViewById(rootView, id);
      if (btnTrade == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivStarTrader;
      ImageView ivStarTrader = ViewBindings.findChildViewById(rootView, id);
      if (ivStarTrader == null) {
        break missingId;
      }

      id = R.id.layout_warn_info;
      RoundLinearLayout layoutWarnInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarnInfo == null) {
        break missingId;
      }

      id = R.id.social_media;
      LinearLayout socialMedia = ViewBindings.findChildViewById(rootView, id);
      if (socialMedia == null) {
        break missingId;
      }

      id = R.id.tv_follow_desc;
      TextView tvFollowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowDesc == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_warn_msg;
      TextView tvWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnMsg == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups returned views; the only failure left is the
      // LinearLayout cast of the root.
      return new LayoutZalmevikKolHomeHeaderBinding((LinearLayout) rootView, btnFollow, btnSettings,
          btnTrade, ivAvatar, ivStarTrader, layoutWarnInfo, socialMedia, tvFollowDesc, tvNikeName,
          tvWarnMsg);
    }
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // message. It throws Resources.NotFoundException if the id has no entry in the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
