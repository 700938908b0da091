/*
 * Binds the views of the transfer screen layout to typed final fields, so callers reach each one
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves each required child by its resource id in a fixed order and stops at the first id it
 * cannot find, so a constructed instance holds only non-null references. The instance keeps no
 * other state; getRoot hands back the LinearLayout that was inflated or passed in.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import com.selnenor.app.ui.finance.view.LongTipClickView;
import com.selnenor.app.ui.settings.widget.SettingTopBar;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view in the layout. The constructor is private and bind is its
 * only caller, so every instance has passed bind's null checks.
 */
public final class ActivityTransferBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowBottom;

  @NonNull
  public final ImageView arrowTop;

  @NonNull
  public final MaterialButton btnTransferBottom;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RelativeLayout editLayout;

  /**
   * The only EditText in this binding. The reference is final, but its text, input type and
   * listeners stay the caller's to manage.
   */
  @NonNull
  public final EditText editTransferNum;

  @NonNull
  public final ImageView imgTransferCoin;

  @NonNull
  public final ImageView imgTransferFromTo;

  @NonNull
  public final ImageView imgTransferSwitch;

  @NonNull
  public final ImageView imgTransfertCoinSelect;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final FrameLayout layoutNoteBonus;

  @NonNull
  public final LinearLayout layoutTransferAmount;

  @NonNull
  public final RelativeLayout layoutTransferFrom;

  @NonNull
  public final LinearLayout layoutTransferSelect;

  @NonNull
  public final RelativeLayout layoutTransferTo;

  @NonNull
  public final ScrollView scrollview;

  /**
   * SettingTopBar is one of the app's own classes, so the layout must declare exactly that class
   * (or a subclass) at this id, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final SettingTopBar topbar;

  @NonNull
  public final ImageView transOutTipArrow;

  @NonNull
  public final TextView tvRisk;

  /**
   * Typed as the app's LongTipClickView rather than TextView. The cast in bind fails if the layout
   * puts another class at tv_transfer_tips.
   */
  @NonNull
  public final LongTipClickView tvTransferTips;

  @NonNull
  public final TextView txtAccountTransferFromType;

  @NonNull
  public final TextView txtTransferAll;

  @NonNull
  public final TextView txtTransferAmount;

  /**
   * Despite its prefix this is a LinearLayout container, and bind casts it as one; the same holds
   * for txtTransferRateRow.
   */
  @NonNull
  public final LinearLayout txtTransferAmountRow;

  @NonNull
  public final TextView txtTransferAvailable;

  @NonNull
  public final TextView txtTransferCoin;

  @NonNull
  public final TextView txtTransferCoinHint;

  @NonNull
  public final TextView txtTransferErrorHint;

  @NonNull
  public final TextView txtTransferFromHint;

  @NonNull
  public final TextView txtTransferFromName;

  @NonNull
  public final TextView txtTransferRate;

  @NonNull
  public final LinearLayout txtTransferRateRow;

  /**
   * Declared as a plain View, so bind does no cast for it and accepts any view class at this id.
   */
  @NonNull
  public final View txtTransferSperate;

  @NonNull
  public final TextView txtTransferToHint;

  @NonNull
  public final TextView txtTransferToName;

  @NonNull
  public final LinearLayout viewTransferErrorHint;

  private ActivityTransferBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowBottom,
      @NonNull ImageView arrowTop, @NonNull MaterialButton btnTransferBottom,
      @NonNull LinearLayout contentView, @NonNull RelativeLayout editLayout,
      @NonNull EditText editTransferNum, @NonNull ImageView imgTransferCoin,
      @NonNull ImageView imgTransferFromTo, @NonNull ImageView imgTransferSwitch,
      @NonNull ImageView imgTransfertCoinSelect, @NonNull LinearLayout layoutCenter,
      @NonNull FrameLayout layoutNoteBonus, @NonNull LinearLayout layoutTransferAmount,
      @NonNull RelativeLayout layoutTransferFrom, @NonNull LinearLayout layoutTransferSelect,
      @NonNull RelativeLayout layoutTransferTo, @NonNull ScrollView scrollview,
      @NonNull SettingTopBar topbar, @NonNull ImageView transOutTipArrow, @NonNull TextView tvRisk,
      @NonNull LongTipClickView tvTransferTips, @NonNull TextView txtAccountTransferFromType,
      @NonNull TextView txtTransferAll, @NonNull TextView txtTransferAmount,
      @NonNull LinearLayout txtTransferAmountRow, @NonNull TextView txtTransferAvailable,
      @NonNull TextView txtTransferCoin, @NonNull TextView txtTransferCoinHint,
      @NonNull TextView txtTransferErrorHint, @NonNull TextView txtTransferFromHint,
      @NonNull TextView txtTransferFromName, @NonNull TextView txtTransferRate,
      @NonNull LinearLayout txtTransferRateRow, @NonNull View txtTransferSperate,
      @NonNull TextView txtTransferToHint, @NonNull TextView txtTransferToName,
      @NonNull LinearLayout viewTransferErrorHint) {
    this.rootView = rootView;
    this.arrowBottom = arrowBottom;
    this.arrowTop = arrowTop;
    this.btnTransferBottom = btnTransferBottom;
    this.contentView = contentView;
    this.editLayout = editLayout;
    this.editTransferNum = editTransferNum;
    this.imgTransferCoin = imgTransferCoin;
    this.imgTransferFromTo = imgTransferFromTo;
    this.imgTransferSwitch = imgTransferSwitch;
    this.imgTransfertCoinSelect = imgTransfertCoinSelect;
    this.layoutCenter = layoutCenter;
    this.layoutNoteBonus = layoutNoteBonus;
    this.layoutTransferAmount = layoutTransferAmount;
    this.layoutTransferFrom = layoutTransferFrom;
    this.layoutTransferSelect = layoutTransferSelect;
    this.layoutTransferTo = layoutTransferTo;
    this.scrollview = scrollview;
    this.topbar = topbar;
    this.transOutTipArrow = transOutTipArrow;
    this.tvRisk = tvRisk;
    this.tvTransferTips = tvTransferTips;
    this.txtAccountTransferFromType = txtAccountTransferFromType;
    this.txtTransferAll = txtTransferAll;
    this.txtTransferAmount = txtTransferAmount;
    this.txtTransferAmountRow = txtTransferAmountRow;
    this.txtTransferAvailable = txtTransferAvailable;
    this.txtTransferCoin = txtTransferCoin;
    this.txtTransferCoinHint = txtTransferCoinHint;
    this.txtTransferErrorHint = txtTransferErrorHint;
    this.txtTransferFromHint = txtTransferFromHint;
    this.txtTransferFromName = txtTransferFromName;
    this.txtTransferRate = txtTransferRate;
    this.txtTransferRateRow = txtTransferRateRow;
    this.txtTransferSperate = txtTransferSperate;
    this.txtTransferToHint = txtTransferToHint;
    this.txtTransferToName = txtTransferToName;
    this.viewTransferErrorHint = viewTransferErrorHint;
  }

  /**
   * Returns the same root on every call. For a binding made by inflate, this is the top view built
   * from R.layout.activity_transfer, the one a caller places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, LayoutInflater ignores the root's
   * layout_ attributes until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; with null, the call throws NullPointerException
   * at parent.addView after inflating.
   */
  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root's layout_ attributes be read into
    // that parent's LayoutParams type without attaching yet.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    // Attaching by hand keeps root as the inflated layout root. Had true been passed to the
    // inflater, it would return the parent instead, and bind would search and cast the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be this layout's LinearLayout root. A root that is not a ViewGroup makes
   * the first lookup return null, so arrow_bottom is reported missing. A ViewGroup of another type
   * passes every lookup and fails only at the final cast.
   */
  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each lookup sets id first and then breaks out of this block on null. The block ends in a
    // return, so reaching the code after it always means a view was missing.
    missingId: {
      id = R.id.arrow_bottom;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. If the found view is another class, the
      // cast throws ClassCastException rather than taking the missing-id path.
      ImageView arrowBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      // Stopping here skips the remaining lookups and leaves id naming this view for the message
      // below.
      if (arrowBottom == null) {
        break missingId;
      }

      id = R.id.arrow_top;
      ImageView arrowTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowTop == null) {
        break missingId;
      }

      id = R.id.btn_transfer_bottom;
      // The layout must hold a MaterialButton or a subclass here; a plain Button at this id fails
      // the cast.
      MaterialButton btnTransferBottom = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTransferBottom == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RelativeLayout editLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edit_transfer_num;
      // Finding this view only proves it exists. Its text may be empty, and any parsing of the
      // amount happens elsewhere.
      EditText editTransferNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTransferNum == null) {
        break missingId;
      }

      id = R.id.img_transfer_coin;
      ImageView imgTransferCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTransferCoin == null) {
        break missingId;
      }

      id = R.id.img_transfer_from_to;
      ImageView imgTransferFromTo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTransferFromTo == null) {
        break missingId;
      }

      id = R.id.img_transfer_switch;
      ImageView imgTransferSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTransferSwitch == null) {
        break missingId;
      }

      id = R.id.img_transfert_coin_select;
      ImageView imgTransfertCoinSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTransfertCoinSelect == null) {
        break missingId;
      }

      id = R.id.layout_center;
      LinearLayout layoutCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_note_bonus;
      FrameLayout layoutNoteBonus = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteBonus == null) {
        break missingId;
      }

      id = R.id.layout_transfer_amount;
      // The same lookup-then-check pattern repeats for every view. The order only decides which id
      // gets reported when several are missing.
      LinearLayout layoutTransferAmount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferAmount == null) {
        break missingId;
      }

      id = R.id.layout_transfer_from;
      RelativeLayout layoutTransferFrom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferFrom == null) {
        break missingId;
      }

      id = R.id.layout_transfer_select;
      LinearLayout layoutTransferSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferSelect == null) {
        break missingId;
      }

      id = R.id.layout_transfer_to;
      RelativeLayout layoutTransferTo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferTo == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.topbar;
      SettingTopBar topbar = (SettingTopBar) ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.trans_out_tip_arrow;
      ImageView transOutTipArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (transOutTipArrow == null) {
        break missingId;
      }

      id = R.id.tv_risk;
      TextView tvRisk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.tv_transfer_tips;
      // LongTipClickView must be the declared class at this id; any other TextView subclass throws
      // on this cast.
      LongTipClickView tvTransferTips = (LongTipClickView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTips == null) {
        break missingId;
      }

      id = R.id.txt_account_transfer_from_type;
      TextView txtAccountTransferFromType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAccountTransferFromType == null) {
        break missingId;
      }

      id = R.id.txt_transfer_all;
      TextView txtTransferAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTransferAll == null) {
        break missingId;
      }

      id = R.id.txt_transfer_amount;
      TextView txtTransferAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTransferAmount == null) {
        break missingId;
      }

      id = R.id.txt_transfer_amount_row;
      LinearLayout txtTransferAmountRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtTransferAmountRow == null) {
        break missingId;
      }

      id = R.id.txt_transfer_available;
      TextView txtTransferAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTransferAvailable == null) {
        break missingId;
      }

      id = R.id.txt_transfer_coin;
      TextView txtTransferCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTransferCoin == null) {
        break missingId;
      }

      id = R.id.txt_transfer_coin_hint;
      TextView txtTransferCoinHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTransferCoinHint == null) {
        break missingId;
      }

      id = R.id.txt_transfer_error_hint;
      TextView txtTransferErrorHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTransferErrorHint == null) {
        break missingId;
      }

      id = R.id.txt_transfer_from_hint;
      TextView txtTransferFromHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTransferFromHint == null) {
        break missingId;
      }

      id = R.id.txt_transfer_from_name;
      TextView txtTransferFromName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTransferFromName == null) {
        break missingId;
      }

      id = R.id.txt_transfer_rate;
      TextView txtTransferRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTransferRate == null) {
        break missingId;
      }

      id = R.id.txt_transfer_rate_row;
      LinearLayout txtTransferRateRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtTransferRateRow == null) {
        break missingId;
      }

      id = R.id.txt_transfer_sperate;
      // With no cast, only a missing view can fail this step.
      View txtTransferSperate = ViewBindings.findChildViewById(rootView, id);
      if (txtTransferSperate == null) {
        break missingId;
      }

      id = R.id.txt_transfer_to_hint;
      TextView txtTransferToHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTransferToHint == null) {
        break missingId;
      }

      id = R.id.txt_transfer_to_name;
      TextView txtTransferToName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTransferToName == null) {
        break missingId;
      }

      id = R.id.view_transfer_error_hint;
      // The last of the required lookups; once it passes, every constructor argument is non-null.
      LinearLayout viewTransferErrorHint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTransferErrorHint == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups returned non-null. The root is cast to
      // LinearLayout here, after its children were found, so a wrong root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityTransferBinding((LinearLayout) rootView, arrowBottom, arrowTop,
          btnTransferBottom, contentView, editLayout, editTransferNum, imgTransferCoin,
          imgTransferFromTo, imgTransferSwitch, imgTransfertCoinSelect, layoutCenter,
          layoutNoteBonus, layoutTransferAmount, layoutTransferFrom, layoutTransferSelect,
          layoutTransferTo, scrollview, topbar, transOutTipArrow, tvRisk, tvTransferTips,
          txtAccountTransferFromType, txtTransferAll, txtTransferAmount, txtTransferAmountRow,
          txtTransferAvailable, txtTransferCoin, txtTransferCoinHint, txtTransferErrorHint,
          txtTransferFromHint, txtTransferFromName, txtTransferRate, txtTransferRateRow,
          txtTransferSperate, txtTransferToHint, txtTransferToName, viewTransferErrorHint);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, if arrow_top
    // is absent, id still equals R.id.arrow_top and the text ends in ":id/arrow_top" rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. If both arrow_top and tv_risk are
    // absent, the message names arrow_top, and tv_risk shows up on the next bind once the first is
    // restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
