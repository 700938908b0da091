/*
 * Binds the wallet header-card layout: it inflates the layout resource, or takes an
 * already-inflated root, and looks up thirty-two child views by resource id into public final
 * fields. Control runs from either inflate overload into bind and from bind into the private
 * constructor, so every instance comes out of bind and every field points at a view found under
 * the given root. bind checks each lookup as it goes and throws on the first id it cannot find, so
 * a binding never holds a null field. The root is kept privately and exposed through getRoot,
 * typed as LinearLayout.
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

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutWalletPageHeardCardBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; it is private and reached only through
   * getRoot, which is how callers display or attach the whole card.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnEnableAccount;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final ImageView btnWallet;

  @NonNull
  public final LinearLayout btnWeb3Entrance;

  @NonNull
  public final ImageView imgAssetDisplay;

  @NonNull
  public final ImageView imgRiskLevel;

  @NonNull
  public final ImageView imgWeb3;

  @NonNull
  public final LinearLayout layoutAssetDetail;

  @NonNull
  public final LinearLayout layoutAssetSub1;

  @NonNull
  public final LinearLayout layoutAssetSub2;

  @NonNull
  public final LinearLayout layoutAssetSubContainer;

  @NonNull
  public final LinearLayout layoutDetail1;

  @NonNull
  public final LinearLayout layoutDetail2;

  @NonNull
  public final LinearLayout layoutDetail3;

  @NonNull
  public final LinearLayout layoutRiskLevel;

  @NonNull
  public final LinearLayout layoutWallet;

  @NonNull
  public final TextView memeBalanceTv;

  @NonNull
  public final LinearLayout memeLayout;

  @NonNull
  public final DashTextView tvAssetSubTitle1;

  @NonNull
  public final DashTextView tvAssetSubTitle2;

  @NonNull
  public final TextView tvAssetSubValue1;

  @NonNull
  public final TextView tvAssetSubValue2;

  @NonNull
  public final TextView tvAssetTitle;

  @NonNull
  public final TextView tvAssetUnit;

  @NonNull
  public final TextView tvAssetValue;

  @NonNull
  public final TextView tvDetailTitle1;

  @NonNull
  public final TextView tvDetailTitle2;

  @NonNull
  public final TextView tvDetailTitle3;

  @NonNull
  public final TextView tvDetailValue1;

  @NonNull
  public final TextView tvDetailValue2;

  @NonNull
  public final TextView tvDetailValue3;

  @NonNull
  public final TextView tvRiskValue;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned
   * non-null; the constructor just stores references and does no checking of its own.
   */
  private LayoutWalletPageHeardCardBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnEnableAccount, @NonNull ImageView btnHistory,
      @NonNull ImageView btnWallet, @NonNull LinearLayout btnWeb3Entrance,
      @NonNull ImageView imgAssetDisplay, @NonNull ImageView imgRiskLevel,
      @NonNull ImageView imgWeb3, @NonNull LinearLayout layoutAssetDetail,
      @NonNull LinearLayout layoutAssetSub1, @NonNull LinearLayout layoutAssetSub2,
      @NonNull LinearLayout layoutAssetSubContainer, @NonNull LinearLayout layoutDetail1,
      @NonNull LinearLayout layoutDetail2, @NonNull LinearLayout layoutDetail3,
      @NonNull LinearLayout layoutRiskLevel, @NonNull LinearLayout layoutWallet,
      @NonNull TextView memeBalanceTv, @NonNull LinearLayout memeLayout,
      @NonNull DashTextView tvAssetSubTitle1, @NonNull DashTextView tvAssetSubTitle2,
      @NonNull TextView tvAssetSubValue1, @NonNull TextView tvAssetSubValue2,
      @NonNull TextView tvAssetTitle, @NonNull TextView tvAssetUnit, @NonNull TextView tvAssetValue,
      @NonNull TextView tvDetailTitle1, @NonNull TextView tvDetailTitle2,
      @NonNull TextView tvDetailTitle3, @NonNull TextView tvDetailValue1,
      @NonNull TextView tvDetailValue2, @NonNull TextView tvDetailValue3,
      @NonNull TextView tvRiskValue) {
    this.rootView = rootView;
    this.btnEnableAccount = btnEnableAccount;
    this.btnHistory = btnHistory;
    this.btnWallet = btnWallet;
    this.btnWeb3Entrance = btnWeb3Entrance;
    this.imgAssetDisplay = imgAssetDisplay;
    this.imgRiskLevel = imgRiskLevel;
    this.imgWeb3 = imgWeb3;
    this.layoutAssetDetail = layoutAssetDetail;
    this.layoutAssetSub1 = layoutAssetSub1;
    this.layoutAssetSub2 = layoutAssetSub2;
    this.layoutAssetSubContainer = layoutAssetSubContainer;
    this.layoutDetail1 = layoutDetail1;
    this.layoutDetail2 = layoutDetail2;
    this.layoutDetail3 = layoutDetail3;
    this.layoutRiskLevel = layoutRiskLevel;
    this.layoutWallet = layoutWallet;
    this.memeBalanceTv = memeBalanceTv;
    this.memeLayout = memeLayout;
    this.tvAssetSubTitle1 = tvAssetSubTitle1;
    this.tvAssetSubTitle2 = tvAssetSubTitle2;
    this.tvAssetSubValue1 = tvAssetSubValue1;
    this.tvAssetSubValue2 = tvAssetSubValue2;
    this.tvAssetTitle = tvAssetTitle;
    this.tvAssetUnit = tvAssetUnit;
    this.tvAssetValue = tvAssetValue;
    this.tvDetailTitle1 = tvDetailTitle1;
    this.tvDetailTitle2 = tvDetailTitle2;
    this.tvDetailTitle3 = tvDetailTitle3;
    this.tvDetailValue1 = tvDetailValue1;
    this.tvDetailValue2 = tvDetailValue2;
    this.tvDetailValue3 = tvDetailValue3;
    this.tvRiskValue = tvRiskValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletPageHeardCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the inflated root gets
    // no layout params from a parent and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletPageHeardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // the parent's type yet still return the layout's own root; with true, LayoutInflater would
    // return the parent instead, and bind would then look for the ids under the wrong view.
    View root = inflater.inflate(R.layout.layout_wallet_page_heard_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if a required view is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutWalletPageHeardCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still holds the
    // id that failed. Lookups run in this fixed order, so only the first failure is reported.
    missingId: {
      id = R.id.btn_enable_account;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. The generic return is cast to the declared type on assignment, so a
      // view of another class under this id throws ClassCastException rather than counting as
      // missing.
      RoundTextView btnEnableAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableAccount == null) {
        break missingId;
      }

      id = R.id.btn_history;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_wallet;
      ImageView btnWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.btn_web3_entrance;
      LinearLayout btnWeb3Entrance = ViewBindings.findChildViewById(rootView, id);
      if (btnWeb3Entrance == null) {
        break missingId;
      }

      id = R.id.img_asset_display;
      ImageView imgAssetDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgAssetDisplay == null) {
        break missingId;
      }

      id = R.id.img_risk_level;
      ImageView imgRiskLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgRiskLevel == null) {
        break missingId;
      }

      id = R.id.img_web3;
      ImageView imgWeb3 = ViewBindings.findChildViewById(rootView, id);
      if (imgWeb3 == null) {
        break missingId;
      }

      id = R.id.layout_asset_detail;
      LinearLayout layoutAssetDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetDetail == null) {
        break missingId;
      }

      id = R.id.layout_asset_sub_1;
      LinearLayout layoutAssetSub1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetSub1 == null) {
        break missingId;
      }

      id = R.id.layout_asset_sub_2;
      LinearLayout layoutAssetSub2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetSub2 == null) {
        break missingId;
      }

      id = R.id.layout_asset_sub_container;
      LinearLayout layoutAssetSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetSubContainer == null) {
        break missingId;
      }

      id = R.id.layout_detail_1;
      LinearLayout layoutDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail1 == null) {
        break missingId;
      }

      id = R.id.layout_detail_2;
      LinearLayout layoutDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail2 == null) {
        break missingId;
      }

      id = R.id.layout_detail_3;
      LinearLayout layoutDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail3 == null) {
        break missingId;
      }

      id = R.id.layout_risk_level;
      LinearLayout layoutRiskLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutRiskLevel == null) {
        break missingId;
      }

      id = R.id.layout_wallet;
      LinearLayout layoutWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallet == null) {
        break missingId;
      }

      // These two resource ids are spelled in camelCase while the others are snake_case; each R.id
      // name has to match the layout's id exactly, so renaming a field does not rename its id.
      id = R.id.memeBalanceTv;
      TextView memeBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (memeBalanceTv == null) {
        break missingId;
      }

      id = R.id.memeLayout;
      LinearLayout memeLayout = ViewBindings.findChildViewById(rootView, id);
      if (memeLayout == null) {
        break missingId;
      }

      id = R.id.tv_asset_sub_title_1;
      DashTextView tvAssetSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_asset_sub_title_2;
      DashTextView tvAssetSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_asset_sub_value_1;
      TextView tvAssetSubValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetSubValue1 == null) {
        break missingId;
      }

      id = R.id.tv_asset_sub_value_2;
      TextView tvAssetSubValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetSubValue2 == null) {
        break missingId;
      }

      id = R.id.tv_asset_title;
      TextView tvAssetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTitle == null) {
        break missingId;
      }

      id = R.id.tv_asset_unit;
      TextView tvAssetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetUnit == null) {
        break missingId;
      }

      id = R.id.tv_asset_value;
      TextView tvAssetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetValue == null) {
        break missingId;
      }

      id = R.id.tv_detail_title_1;
      TextView tvDetailTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_detail_title_2;
      TextView tvDetailTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_detail_title_3;
      TextView tvDetailTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_detail_value_1;
      TextView tvDetailValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailValue1 == null) {
        break missingId;
      }

      id = R.id.tv_detail_value_2;
      TextView tvDetailValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailValue2 == null) {
        break missingId;
      }

      id = R.id.tv_detail_value_3;
      TextView tvDetailValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailValue3 == null) {
        break missingId;
      }

      id = R.id.tv_risk_value;
      TextView tvRiskValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskValue == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout, and that failure is not reported as a missing id.
      return new LayoutWalletPageHeardCardBinding((LinearLayout) rootView, btnEnableAccount,
          btnHistory, btnWallet, btnWeb3Entrance, imgAssetDisplay, imgRiskLevel, imgWeb3,
          layoutAssetDetail, layoutAssetSub1, layoutAssetSub2, layoutAssetSubContainer,
          layoutDetail1, layoutDetail2, layoutDetail3, layoutRiskLevel, layoutWallet, memeBalanceTv,
          memeLayout, tvAssetSubTitle1, tvAssetSubTitle2, tvAssetSubValue1, tvAssetSubValue2,
          tvAssetTitle, tvAssetUnit, tvAssetValue, tvDetailTitle1, tvDetailTitle2, tvDetailTitle3,
          tvDetailValue1, tvDetailValue2, tvDetailValue3, tvRiskValue);
    }
    // id still holds the first id that failed, and getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException naming one id. For example, if
    // btn_history and tv_risk_value are both absent, the second lookup breaks at btn_history, so
    // the message names only that id and tv_risk_value is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
