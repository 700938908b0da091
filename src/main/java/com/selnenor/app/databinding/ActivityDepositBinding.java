/*
 * Binds the views of the deposit screen layout to typed final fields, so callers reach each child
 * without repeated lookups. The inflate methods turn the layout resource into a view tree,
 * optionally add it to a parent, and hand the root to bind. bind looks up every required child by
 * id in a fixed order, wraps the nested shoot_root view in its own binding, and only then calls
 * the private constructor. A missing child stops binding with a NullPointerException that names
 * the resource id, so a caller never receives a partly filled binding.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;
import com.selnenor.app.ui.widget.DashTextView;

/**
 * Immutable holder of view references for one inflated layout tree; every public field is final
 * and set once by the constructor, so code that hides, shows or fills these views must run against
 * the same tree that was passed to bind.
 */
public final class ActivityDepositBinding implements ViewBinding {
  /**
   * Outer container of the layout; bind casts the passed root to LinearLayout, so the layout's top
   * element has to stay a LinearLayout or binding fails after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowAccountType;

  @NonNull
  public final RoundTextView btnAddressCopy;

  @NonNull
  public final ImageView btnCloseBanner;

  @NonNull
  public final ImageView btnCloseNotice;

  @NonNull
  public final RoundTextView btnCloseOverlay;

  @NonNull
  public final ImageView btnFaq;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final RoundTextView btnTagCopy;

  @NonNull
  public final ImageView imgAddress;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final LinearLayout itemArrivalTime;

  @NonNull
  public final LinearLayout itemMinDeposit;

  @NonNull
  public final LinearLayout itemWithdrawalTime;

  @NonNull
  public final LinearLayout layoutAccountType;

  @NonNull
  public final LinearLayout layoutAddressNormal;

  @NonNull
  public final RoundLinearLayout layoutAddressRetry;

  @NonNull
  public final RoundLinearLayout layoutAddressSuspend;

  @NonNull
  public final LinearLayout layoutAddressTag;

  @NonNull
  public final LinearLayout layoutContractAddress;

  @NonNull
  public final RoundLinearLayout layoutImportantNotice;

  @NonNull
  public final LinearLayout layoutNetworkSelection;

  @NonNull
  public final LinearLayout layoutNetworkSelector;

  @NonNull
  public final LinearLayout layoutNormalContainer;

  @NonNull
  public final LinearLayout layoutNotesNormal;

  @NonNull
  public final RoundLinearLayout layoutPendingNotice;

  @NonNull
  public final RoundLinearLayout layoutTopBanner;

  @NonNull
  public final FrameLayout layoutWarnOverlayContainer;

  @NonNull
  public final RoundLinearLayout layoutWarnOverlayContent;

  /**
   * Holds a nested binding rather than a view, so the shoot_root subtree's own children are
   * reached through this object's fields instead of through further lookups here.
   */
  @NonNull
  public final LayoutDepositAddressShootBinding shootRoot;

  /**
   * Typed as the app's own top bar widget; the lookup in bind only succeeds at runtime if the
   * layout declares a view of this class or a subclass under this id.
   */
  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArrivalTitle;

  @NonNull
  public final TextView tvArrivalValue;

  @NonNull
  public final TextView tvContractAddressValue;

  @NonNull
  public final TextView tvImportantNotice;

  /**
   * Declared as DashTextView, unlike the plain TextView labels around it, so the layout must use
   * that widget for this id.
   */
  @NonNull
  public final DashTextView tvLockTipTitle;

  @NonNull
  public final TextView tvMindepositTitle;

  @NonNull
  public final TextView tvMindepositValue;

  @NonNull
  public final TextView tvNetworkName;

  @NonNull
  public final TextView tvNormalNotesContent;

  @NonNull
  public final TextView tvPendingNotice;

  @NonNull
  public final TextView tvTagNote;

  @NonNull
  public final TextView tvTagTitle;

  @NonNull
  public final TextView tvTagValue;

  @NonNull
  public final TextView tvTopBanner;

  @NonNull
  public final TextView tvWarnOverlayMsg;

  @NonNull
  public final TextView tvWithdrawalValue;

  /**
   * Private so that bind is the only way in; because bind checks each looked-up view for null
   * before calling here, every field is non-null once an instance exists.
   */
  private ActivityDepositBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowAccountType, @NonNull RoundTextView btnAddressCopy,
      @NonNull ImageView btnCloseBanner, @NonNull ImageView btnCloseNotice,
      @NonNull RoundTextView btnCloseOverlay, @NonNull ImageView btnFaq,
      @NonNull ImageView btnHistory, @NonNull MaterialButton btnSave,
      @NonNull RoundTextView btnTagCopy, @NonNull ImageView imgAddress,
      @NonNull ImageView imgCurrency, @NonNull LinearLayout itemArrivalTime,
      @NonNull LinearLayout itemMinDeposit, @NonNull LinearLayout itemWithdrawalTime,
      @NonNull LinearLayout layoutAccountType, @NonNull LinearLayout layoutAddressNormal,
      @NonNull RoundLinearLayout layoutAddressRetry,
      @NonNull RoundLinearLayout layoutAddressSuspend, @NonNull LinearLayout layoutAddressTag,
      @NonNull LinearLayout layoutContractAddress,
      @NonNull RoundLinearLayout layoutImportantNotice,
      @NonNull LinearLayout layoutNetworkSelection, @NonNull LinearLayout layoutNetworkSelector,
      @NonNull LinearLayout layoutNormalContainer, @NonNull LinearLayout layoutNotesNormal,
      @NonNull RoundLinearLayout layoutPendingNotice, @NonNull RoundLinearLayout layoutTopBanner,
      @NonNull FrameLayout layoutWarnOverlayContainer,
      @NonNull RoundLinearLayout layoutWarnOverlayContent,
      @NonNull LayoutDepositAddressShootBinding shootRoot, @NonNull CommonTopBar topbar,
      @NonNull TextView tvAccountType, @NonNull TextView tvAddress,
      @NonNull TextView tvArrivalTitle, @NonNull TextView tvArrivalValue,
      @NonNull TextView tvContractAddressValue, @NonNull TextView tvImportantNotice,
      @NonNull DashTextView tvLockTipTitle, @NonNull TextView tvMindepositTitle,
      @NonNull TextView tvMindepositValue, @NonNull TextView tvNetworkName,
      @NonNull TextView tvNormalNotesContent, @NonNull TextView tvPendingNotice,
      @NonNull TextView tvTagNote, @NonNull TextView tvTagTitle, @NonNull TextView tvTagValue,
      @NonNull TextView tvTopBanner, @NonNull TextView tvWarnOverlayMsg,
      @NonNull TextView tvWithdrawalValue) {
    // Plain field copies in parameter order; the arguments in bind are positional, so adding or
    // reordering a view means changing the parameter list, these assignments and that call
    // together.
    this.rootView = rootView;
    this.arrowAccountType = arrowAccountType;
    this.btnAddressCopy = btnAddressCopy;
    this.btnCloseBanner = btnCloseBanner;
    this.btnCloseNotice = btnCloseNotice;
    this.btnCloseOverlay = btnCloseOverlay;
    this.btnFaq = btnFaq;
    this.btnHistory = btnHistory;
    this.btnSave = btnSave;
    this.btnTagCopy = btnTagCopy;
    this.imgAddress = imgAddress;
    this.imgCurrency = imgCurrency;
    this.itemArrivalTime = itemArrivalTime;
    this.itemMinDeposit = itemMinDeposit;
    this.itemWithdrawalTime = itemWithdrawalTime;
    this.layoutAccountType = layoutAccountType;
    this.layoutAddressNormal = layoutAddressNormal;
    this.layoutAddressRetry = layoutAddressRetry;
    this.layoutAddressSuspend = layoutAddressSuspend;
    this.layoutAddressTag = layoutAddressTag;
    this.layoutContractAddress = layoutContractAddress;
    this.layoutImportantNotice = layoutImportantNotice;
    this.layoutNetworkSelection = layoutNetworkSelection;
    this.layoutNetworkSelector = layoutNetworkSelector;
    this.layoutNormalContainer = layoutNormalContainer;
    this.layoutNotesNormal = layoutNotesNormal;
    this.layoutPendingNotice = layoutPendingNotice;
    this.layoutTopBanner = layoutTopBanner;
    this.layoutWarnOverlayContainer = layoutWarnOverlayContainer;
    this.layoutWarnOverlayContent = layoutWarnOverlayContent;
    this.shootRoot = shootRoot;
    this.topbar = topbar;
    this.tvAccountType = tvAccountType;
    this.tvAddress = tvAddress;
    this.tvArrivalTitle = tvArrivalTitle;
    this.tvArrivalValue = tvArrivalValue;
    this.tvContractAddressValue = tvContractAddressValue;
    this.tvImportantNotice = tvImportantNotice;
    this.tvLockTipTitle = tvLockTipTitle;
    this.tvMindepositTitle = tvMindepositTitle;
    this.tvMindepositValue = tvMindepositValue;
    this.tvNetworkName = tvNetworkName;
    this.tvNormalNotesContent = tvNormalNotesContent;
    this.tvPendingNotice = tvPendingNotice;
    this.tvTagNote = tvTagNote;
    this.tvTagTitle = tvTagTitle;
    this.tvTagValue = tvTagValue;
    this.tvTopBanner = tvTopBanner;
    this.tvWarnOverlayMsg = tvWarnOverlayMsg;
    this.tvWithdrawalValue = tvWithdrawalValue;
  }

  /**
   * Satisfies the ViewBinding contract; this is the view to hand to the host (for an activity, the
   * content view) once binding has succeeded.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same stored instance on every call; no lookup or inflation happens here.
    return rootView;
  }

  /**
   * Convenience form with no parent: the tree is inflated detached, and the well-known
   * LayoutInflater behavior with a null root means the top element's layout_ attributes are not
   * resolved against any parent.
   */
  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the caller owns adding the returned root to a window
    // or container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it;
   * with a null parent and true, the call ends in a NullPointerException after inflation.
   */
  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment even when the caller asked to attach, so the inflater
    // uses parent only to build layout params and returns the layout's own root rather than the
    // parent; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a required child is missing the exception is
      // thrown with the root already inside parent.
      parent.addView(root);
    }
    // Shares the lookup and validation path with callers that inflate the view tree themselves.
    return bind(root);
  }

  /**
   * rootView is expected to be the top of this deposit layout; any root whose descendants carry
   * all the listed ids binds, but the final cast requires it to be a LinearLayout.
   */
  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Falling off the end of this block without returning is only possible through a break, so the
    // code after it runs exactly when some lookup came back null.
    missingId: {
      // id is reassigned before each lookup, so at any break it already names the view that was
      // just found missing.
      id = R.id.arrow_account_type;
      // The lookup is generic and the target type comes from the variable it is assigned to; a
      // view of an unrelated class under this id fails with ClassCastException at this assignment
      // rather than reaching the null check.
      ImageView arrowAccountType = ViewBindings.findChildViewById(rootView, id);
      // Same pattern for every view below: a null result means the id is absent from the tree
      // under rootView, and control leaves the block at once.
      if (arrowAccountType == null) {
        break missingId;
      }

      // The checking order decides which id is reported when several are missing: if both btn_faq
      // and tv_address are absent, the exception names btn_faq, because that lookup comes first
      // and nothing after it is tried.
      id = R.id.btn_address_copy;
      RoundTextView btnAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressCopy == null) {
        break missingId;
      }

      id = R.id.btn_close_banner;
      ImageView btnCloseBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBanner == null) {
        break missingId;
      }

      id = R.id.btn_close_notice;
      ImageView btnCloseNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseNotice == null) {
        break missingId;
      }

      id = R.id.btn_close_overlay;
      RoundTextView btnCloseOverlay = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseOverlay == null) {
        break missingId;
      }

      id = R.id.btn_faq;
      ImageView btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btn_history;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_tag_copy;
      RoundTextView btnTagCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnTagCopy == null) {
        break missingId;
      }

      id = R.id.img_address;
      ImageView imgAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgAddress == null) {
        break missingId;
      }

      id = R.id.img_currency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.item_arrival_time;
      LinearLayout itemArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (itemArrivalTime == null) {
        break missingId;
      }

      id = R.id.item_min_deposit;
      LinearLayout itemMinDeposit = ViewBindings.findChildViewById(rootView, id);
      if (itemMinDeposit == null) {
        break missingId;
      }

      id = R.id.item_withdrawal_time;
      LinearLayout itemWithdrawalTime = ViewBindings.findChildViewById(rootView, id);
      if (itemWithdrawalTime == null) {
        break missingId;
      }

      id = R.id.layout_account_type;
      LinearLayout layoutAccountType = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountType == null) {
        break missingId;
      }

      id = R.id.layout_address_normal;
      LinearLayout layoutAddressNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressNormal == null) {
        break missingId;
      }

      id = R.id.layout_address_retry;
      RoundLinearLayout layoutAddressRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressRetry == null) {
        break missingId;
      }

      id = R.id.layout_address_suspend;
      RoundLinearLayout layoutAddressSuspend = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressSuspend == null) {
        break missingId;
      }

      id = R.id.layout_address_tag;
      LinearLayout layoutAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressTag == null) {
        break missingId;
      }

      id = R.id.layout_contract_address;
      LinearLayout layoutContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractAddress == null) {
        break missingId;
      }

      id = R.id.layout_important_notice;
      RoundLinearLayout layoutImportantNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutImportantNotice == null) {
        break missingId;
      }

      id = R.id.layout_network_selection;
      LinearLayout layoutNetworkSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkSelection == null) {
        break missingId;
      }

      id = R.id.layout_network_selector;
      LinearLayout layoutNetworkSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkSelector == null) {
        break missingId;
      }

      id = R.id.layout_normal_container;
      LinearLayout layoutNormalContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalContainer == null) {
        break missingId;
      }

      id = R.id.layout_notes_normal;
      LinearLayout layoutNotesNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotesNormal == null) {
        break missingId;
      }

      id = R.id.layout_pending_notice;
      RoundLinearLayout layoutPendingNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPendingNotice == null) {
        break missingId;
      }

      id = R.id.layout_top_banner;
      RoundLinearLayout layoutTopBanner = ViewBindings.findChildViewById(rootView, id);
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

      // Fetched as a plain View because only its presence is checked here; its typed children are
      // resolved by the nested binding.
      id = R.id.shoot_root;
      View shootRoot = ViewBindings.findChildViewById(rootView, id);
      if (shootRoot == null) {
        break missingId;
      }
      // The nested bind call sits outside the missingId mechanism, so any exception it throws
      // leaves this method directly, before topbar and the views after it are looked up.
      LayoutDepositAddressShootBinding binding_shootRoot = LayoutDepositAddressShootBinding.bind(shootRoot);

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_arrival_title;
      TextView tvArrivalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTitle == null) {
        break missingId;
      }

      id = R.id.tv_arrival_value;
      TextView tvArrivalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalValue == null) {
        break missingId;
      }

      id = R.id.tv_contract_address_value;
      TextView tvContractAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_important_notice;
      TextView tvImportantNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvImportantNotice == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the snake_case ids around it, so it must match
      // the layout's declaration exactly as shown.
      id = R.id.tvLockTipTitle;
      DashTextView tvLockTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_mindeposit_title;
      TextView tvMindepositTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMindepositTitle == null) {
        break missingId;
      }

      id = R.id.tv_mindeposit_value;
      TextView tvMindepositValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMindepositValue == null) {
        break missingId;
      }

      id = R.id.tv_network_name;
      TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      id = R.id.tv_normal_notes_content;
      TextView tvNormalNotesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalNotesContent == null) {
        break missingId;
      }

      id = R.id.tv_pending_notice;
      TextView tvPendingNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingNotice == null) {
        break missingId;
      }

      id = R.id.tv_tag_note;
      TextView tvTagNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNote == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag_value;
      TextView tvTagValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTagValue == null) {
        break missingId;
      }

      id = R.id.tv_top_banner;
      TextView tvTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBanner == null) {
        break missingId;
      }

      id = R.id.tv_warn_overlay_msg;
      TextView tvWarnOverlayMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnOverlayMsg == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_value;
      TextView tvWithdrawalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView happens here, after all id
      // checks, and the nested binding object is passed in place of the raw shoot_root view.
      return new ActivityDepositBinding((LinearLayout) rootView, arrowAccountType, btnAddressCopy,
          btnCloseBanner, btnCloseNotice, btnCloseOverlay, btnFaq, btnHistory, btnSave, btnTagCopy,
          imgAddress, imgCurrency, itemArrivalTime, itemMinDeposit, itemWithdrawalTime,
          layoutAccountType, layoutAddressNormal, layoutAddressRetry, layoutAddressSuspend,
          layoutAddressTag, layoutContractAddress, layoutImportantNotice, layoutNetworkSelection,
          layoutNetworkSelector, layoutNormalContainer, layoutNotesNormal, layoutPendingNotice,
          layoutTopBanner, layoutWarnOverlayContainer, layoutWarnOverlayContent,
          binding_shootRoot, topbar, tvAccountType, tvAddress, tvArrivalTitle, tvArrivalValue,
          tvContractAddressValue, tvImportantNotice, tvLockTipTitle, tvMindepositTitle,
          tvMindepositValue, tvNetworkName, tvNormalNotesContent, tvPendingNotice, tvTagNote,
          tvTagTitle, tvTagValue, tvTopBanner, tvWarnOverlayMsg, tvWithdrawalValue);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/btn_save, so the message points to the layout entry rather than an
    // opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind or inflate either get a binding with
    // every field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
