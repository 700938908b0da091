/*
 * Holds typed references to the views of the zalmevik_dialog_share_invite_trader layout, so
 * callers can reach them without repeated id lookups. Both inflate overloads create the layout and
 * pass its root to bind. bind resolves nine child views by id, checks each for null, and hands
 * them with the root LinearLayout to the private constructor. Because instances come only through
 * bind, every public field is non-null once a binding exists. A missing child ends binding with a
 * NullPointerException that names the first absent id.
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

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashLineView;

public final class ZalmevikDialogShareInviteTraderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout btnBottomCopy;

  @NonNull
  public final RoundLinearLayout btnBottomSave;

  @NonNull
  public final RoundTextView btnBottomShare;

  @NonNull
  public final DashLineView dashLineView;

  @NonNull
  public final ImageView imgQrcodeImgCode;

  @NonNull
  public final RoundLinearLayout layoutShareContent;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final TextView tvSharingTime;

  /**
   * Private, so instances come only from bind after every view has passed its null check; it
   * stores the references as given.
   */
  private ZalmevikDialogShareInviteTraderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout btnBottomCopy, @NonNull RoundLinearLayout btnBottomSave,
      @NonNull RoundTextView btnBottomShare, @NonNull DashLineView dashLineView,
      @NonNull ImageView imgQrcodeImgCode, @NonNull RoundLinearLayout layoutShareContent,
      @NonNull TextView tvReferralCode, @NonNull TextView tvRewardDesc,
      @NonNull TextView tvSharingTime) {
    this.rootView = rootView;
    this.btnBottomCopy = btnBottomCopy;
    this.btnBottomSave = btnBottomSave;
    this.btnBottomShare = btnBottomShare;
    this.dashLineView = dashLineView;
    this.imgQrcodeImgCode = imgQrcodeImgCode;
    this.layoutShareContent = layoutShareContent;
    this.tvReferralCode = tvReferralCode;
    this.tvRewardDesc = tvRewardDesc;
    this.tvSharingTime = tvSharingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent-derived layout params and is not attached anywhere.
   */
  @NonNull
  public static ZalmevikDialogShareInviteTraderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalmevikDialogShareInviteTraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to the
    // parent while leaving attachment to the next step, so bind always gets the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.zalmevik_dialog_share_invite_trader, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalmevikDialogShareInviteTraderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the shared
    // error path below, with id still holding the id that failed.
    missingId: {
      id = R.id.btn_bottom_copy;
      // findChildViewById searches the descendants of rootView, so each view must sit inside the
      // root rather than be the root itself.
      RoundLinearLayout btnBottomCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomCopy == null) {
        break missingId;
      }

      id = R.id.btn_bottom_save;
      RoundLinearLayout btnBottomSave = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomSave == null) {
        break missingId;
      }

      id = R.id.btn_bottom_share;
      RoundTextView btnBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomShare == null) {
        break missingId;
      }

      id = R.id.dashLineView;
      DashLineView dashLineView = ViewBindings.findChildViewById(rootView, id);
      if (dashLineView == null) {
        break missingId;
      }

      id = R.id.img_qrcode_img_code;
      ImageView imgQrcodeImgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcodeImgCode == null) {
        break missingId;
      }

      id = R.id.layout_share_content;
      RoundLinearLayout layoutShareContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareContent == null) {
        break missingId;
      }

      id = R.id.tv_referral_code;
      TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tv_reward_desc;
      TextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      id = R.id.tv_sharing_time;
      TextView tvSharingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSharingTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ZalmevikDialogShareInviteTraderBinding((LinearLayout) rootView, btnBottomCopy,
          btnBottomSave, btnBottomShare, dashLineView, imgQrcodeImgCode, layoutShareContent,
          tvReferralCode, tvRewardDesc, tvSharingTime);
    }
    // Example: if btn_bottom_copy and btn_bottom_save are found but btn_bottom_share is not, id
    // still equals R.id.btn_bottom_share, so getResourceName returns its full package:type/entry
    // name ending in btn_bottom_share, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
