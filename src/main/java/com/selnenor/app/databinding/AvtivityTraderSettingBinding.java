/*
 * Inflates the avtivity_trader_setting layout and binds its required child views, including edit
 * fields, preference rows, a switch and several round-cornered containers, to public final fields.
 * Control always runs from either inflate overload through bind into the private constructor. bind
 * resolves every id against the given root in a fixed order and builds the binding only when all
 * of them are found. If any id is absent, it throws a NullPointerException that names that id. The
 * fields never change after construction, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.android.runtime.roundRect.RoundRelativeLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingPreferenceNew;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;
import com.selnenor.app.ui.view.ImageOverlayView;
import androidx.viewbinding.ViewBindings;

public final class AvtivityTraderSettingBinding implements ViewBinding {
  /**
   * Held privately as a RelativeLayout; bind casts the incoming root to this type, and getRoot
   * exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Like editMinUsdt and editProfitRatio, this is a plain EditText field; bind looks each one up
   * under its own id and does not tell them apart by type.
   */
  @NonNull
  public final EditText editMinUsdc;

  @NonNull
  public final EditText editMinUsdt;

  @NonNull
  public final EditText editProfitRatio;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RoundConstraintLayout layoutMinUsdc;

  @NonNull
  public final RoundConstraintLayout layoutMinUsdt;

  @NonNull
  public final LinearLayout layoutPairs;

  @NonNull
  public final RoundConstraintLayout layoutTab;

  @NonNull
  public final LinearLayout llSetPersonal;

  @NonNull
  public final ImageOverlayView overlayCoin;

  @NonNull
  public final SettingSubPreference prefHideDisk;

  @NonNull
  public final SettingSubPreference prefHideTotals;

  @NonNull
  public final SettingPreferenceNew prefInviteUser;

  @NonNull
  public final SettingPreferenceNew prefSyncMaster;

  @NonNull
  public final SettingPreferenceNew prefTemporarily;

  @NonNull
  public final RoundRelativeLayout rlProfitRatio;

  @NonNull
  public final NestedScrollView svAllView;

  @NonNull
  public final SelnenorSwitch switchMinInvestment;

  @NonNull
  public final TextView tvEllipseCoin;

  @NonNull
  public final RoundTextView tvExit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPairSelectedTips;

  @NonNull
  public final TextView tvRatioErr;

  @NonNull
  public final RoundTextView tvUSDC;

  @NonNull
  public final RoundTextView tvUSDT;

  /**
   * Reached only from bind once every lookup returned a view, so none of these arguments is null;
   * it stores each reference once.
   */
  private AvtivityTraderSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull EditText editMinUsdc,
      @NonNull EditText editMinUsdt, @NonNull EditText editProfitRatio, @NonNull ImageView ivAvatar,
      @NonNull RoundConstraintLayout layoutMinUsdc, @NonNull RoundConstraintLayout layoutMinUsdt,
      @NonNull LinearLayout layoutPairs, @NonNull RoundConstraintLayout layoutTab,
      @NonNull LinearLayout llSetPersonal, @NonNull ImageOverlayView overlayCoin,
      @NonNull SettingSubPreference prefHideDisk, @NonNull SettingSubPreference prefHideTotals,
      @NonNull SettingPreferenceNew prefInviteUser, @NonNull SettingPreferenceNew prefSyncMaster,
      @NonNull SettingPreferenceNew prefTemporarily, @NonNull RoundRelativeLayout rlProfitRatio,
      @NonNull NestedScrollView svAllView, @NonNull SelnenorSwitch switchMinInvestment,
      @NonNull TextView tvEllipseCoin, @NonNull RoundTextView tvExit, @NonNull TextView tvName,
      @NonNull TextView tvPairSelectedTips, @NonNull TextView tvRatioErr,
      @NonNull RoundTextView tvUSDC, @NonNull RoundTextView tvUSDT) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editMinUsdc = editMinUsdc;
    this.editMinUsdt = editMinUsdt;
    this.editProfitRatio = editProfitRatio;
    this.ivAvatar = ivAvatar;
    this.layoutMinUsdc = layoutMinUsdc;
    this.layoutMinUsdt = layoutMinUsdt;
    this.layoutPairs = layoutPairs;
    this.layoutTab = layoutTab;
    this.llSetPersonal = llSetPersonal;
    this.overlayCoin = overlayCoin;
    this.prefHideDisk = prefHideDisk;
    this.prefHideTotals = prefHideTotals;
    this.prefInviteUser = prefInviteUser;
    this.prefSyncMaster = prefSyncMaster;
    this.prefTemporarily = prefTemporarily;
    this.rlProfitRatio = rlProfitRatio;
    this.svAllView = svAllView;
    this.switchMinInvestment = switchMinInvestment;
    this.tvEllipseCoin = tvEllipseCoin;
    this.tvExit = tvExit;
    this.tvName = tvName;
    this.tvPairSelectedTips = tvPairSelectedTips;
    this.tvRatioErr = tvRatioErr;
    this.tvUSDC = tvUSDC;
    this.tvUSDT = tvUSDT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout under which every field was found, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static AvtivityTraderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root then gets no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtivityTraderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutParams can be built for the root; attachToRoot is always false,
    // so the inflater returns the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.avtivity_trader_setting, parent, false);
    // Attachment happens here instead of inside the inflater; with true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in the order written below and stops at the first one that yields null. rootView
   * must be a RelativeLayout, because the constructor call casts it and any other type throws
   * ClassCastException. Binding the same root twice gives two bindings that hold the same view
   * objects.
   */
  @NonNull
  public static AvtivityTraderSettingBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere inside leaves id set to the id that failed, so the code after the
    // block can name it.
    missingId: {
      id = R.id.btnSave;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than reaching the missing-id message.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editMinUsdc;
      EditText editMinUsdc = ViewBindings.findChildViewById(rootView, id);
      if (editMinUsdc == null) {
        break missingId;
      }

      id = R.id.editMinUsdt;
      EditText editMinUsdt = ViewBindings.findChildViewById(rootView, id);
      if (editMinUsdt == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase, as with editMinUsdc above; each R.id constant has
      // to match the id exactly as declared, while the field name is written in camelCase.
      id = R.id.edit_profit_ratio;
      EditText editProfitRatio = ViewBindings.findChildViewById(rootView, id);
      if (editProfitRatio == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutMinUsdc;
      RoundConstraintLayout layoutMinUsdc = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinUsdc == null) {
        break missingId;
      }

      id = R.id.layoutMinUsdt;
      RoundConstraintLayout layoutMinUsdt = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinUsdt == null) {
        break missingId;
      }

      id = R.id.layout_pairs;
      LinearLayout layoutPairs = ViewBindings.findChildViewById(rootView, id);
      if (layoutPairs == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      RoundConstraintLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.ll_set_personal;
      LinearLayout llSetPersonal = ViewBindings.findChildViewById(rootView, id);
      if (llSetPersonal == null) {
        break missingId;
      }

      id = R.id.overlay_coin;
      ImageOverlayView overlayCoin = ViewBindings.findChildViewById(rootView, id);
      if (overlayCoin == null) {
        break missingId;
      }

      id = R.id.pref_hide_disk;
      SettingSubPreference prefHideDisk = ViewBindings.findChildViewById(rootView, id);
      if (prefHideDisk == null) {
        break missingId;
      }

      id = R.id.pref_hide_totals;
      SettingSubPreference prefHideTotals = ViewBindings.findChildViewById(rootView, id);
      if (prefHideTotals == null) {
        break missingId;
      }

      id = R.id.pref_invite_user;
      SettingPreferenceNew prefInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (prefInviteUser == null) {
        break missingId;
      }

      // Another camelCase id among snake_case ones; renaming either form in the layout changes
      // which constant this line must use.
      id = R.id.prefSyncMaster;
      SettingPreferenceNew prefSyncMaster = ViewBindings.findChildViewById(rootView, id);
      if (prefSyncMaster == null) {
        break missingId;
      }

      id = R.id.pref_temporarily;
      SettingPreferenceNew prefTemporarily = ViewBindings.findChildViewById(rootView, id);
      if (prefTemporarily == null) {
        break missingId;
      }

      id = R.id.rl_profit_ratio;
      RoundRelativeLayout rlProfitRatio = ViewBindings.findChildViewById(rootView, id);
      if (rlProfitRatio == null) {
        break missingId;
      }

      // The order of these lookups only decides which id is reported when several are missing; it
      // has no effect on a successful bind.
      id = R.id.sv_all_view;
      NestedScrollView svAllView = ViewBindings.findChildViewById(rootView, id);
      if (svAllView == null) {
        break missingId;
      }

      id = R.id.switchMinInvestment;
      SelnenorSwitch switchMinInvestment = ViewBindings.findChildViewById(rootView, id);
      if (switchMinInvestment == null) {
        break missingId;
      }

      id = R.id.tv_ellipse_coin;
      TextView tvEllipseCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvEllipseCoin == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      RoundTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pair_selected_tips;
      TextView tvPairSelectedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPairSelectedTips == null) {
        break missingId;
      }

      id = R.id.tv_ratio_err;
      TextView tvRatioErr = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioErr == null) {
        break missingId;
      }

      id = R.id.tvUSDC;
      RoundTextView tvUSDC = ViewBindings.findChildViewById(rootView, id);
      if (tvUSDC == null) {
        break missingId;
      }

      id = R.id.tvUSDT;
      RoundTextView tvUSDT = ViewBindings.findChildViewById(rootView, id);
      if (tvUSDT == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view, so the constructor receives no nulls.
      return new AvtivityTraderSettingBinding((RelativeLayout) rootView, btnSave, editMinUsdc,
          editMinUsdt, editProfitRatio, ivAvatar, layoutMinUsdc, layoutMinUsdt, layoutPairs,
          layoutTab, llSetPersonal, overlayCoin, prefHideDisk, prefHideTotals, prefInviteUser,
          prefSyncMaster, prefTemporarily, rlProfitRatio, svAllView, switchMinInvestment,
          tvEllipseCoin, tvExit, tvName, tvPairSelectedTips, tvRatioErr, tvUSDC, tvUSDT);
    }
    // Example: when every lookup up to tv_exit succeeds and tv_name is absent, id equals
    // R.id.tv_name and the message carries that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so no caller has to declare it; only the first missing id appears, because the
    // lookups stop there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
