/*
 * Binds the activity_deposit_new layout's views to typed fields so callers reach each child
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated root to bind, and both routes end in bind. bind looks up
 * every required child by its resource ID and only then calls the private constructor. If any
 * child is absent, bind throws instead of returning a partly filled object, so every public field
 * of a returned instance is non-null. The shoot_root child is wrapped in its own nested binding
 * rather than exposed as a plain view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.deposit.VelraLixView;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are fixed holders: every field is final and set once by the private constructor, whose
 * only caller in this class is bind.
 */
public final class ActivityDepositNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the supplied root to FrameLayout, so the
   * layout's top-level element has to be a FrameLayout or that cast throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowAccountType;

  @NonNull
  public final RoundTextView btnBuyCrypto;

  @NonNull
  public final RoundTextView btnCopy;

  @NonNull
  public final ImageView btnFaq;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final RoundTextView btnSave;

  @NonNull
  public final LinearLayout btnTagCopy;

  /**
   * Filled from the child whose ID is chain_select_view, not an ID matching this field's name, so
   * renaming the field or the layout ID means keeping that lookup in bind in step.
   */
  @NonNull
  public final VelraLixView velraLixView;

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
  public final RelativeLayout layoutAccountType;

  @NonNull
  public final LinearLayout layoutAddressNormal;

  @NonNull
  public final LinearLayout layoutAddressSuspend;

  @NonNull
  public final LinearLayout layoutAddressTag;

  @NonNull
  public final LinearLayout layoutBottomBtn;

  @NonNull
  public final LinearLayout layoutChainWarnTop;

  @NonNull
  public final LinearLayout layoutChooseChain;

  @NonNull
  public final LinearLayout layoutContractAddress;

  @NonNull
  public final LinearLayout layoutNoteWarn;

  @NonNull
  public final LinearLayout layoutNotesNormal;

  @NonNull
  public final RoundLinearLayout layoutPendingNotice;

  @NonNull
  public final LinearLayout layoutSelectCurrency;

  @NonNull
  public final LinearLayout layoutTopBanner;

  /**
   * Unlike the other fields this is a binding, not a view: bind finds the shoot_root child as a
   * plain View and passes it to LayoutDepositAddressShootBinding.bind, so that layout's own
   * children are reached through this object's fields.
   */
  @NonNull
  public final LayoutDepositAddressShootBinding shootRoot;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvArrivalTitle;

  @NonNull
  public final TextView tvArrivalValue;

  @NonNull
  public final TextView tvChainWarnTop;

  @NonNull
  public final TextView tvContractAddressValue;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyName;

  @NonNull
  public final TextView tvMindepositTitle;

  @NonNull
  public final TextView tvMindepositValue;

  @NonNull
  public final TextView tvNormalNotesContent;

  @NonNull
  public final TextView tvNormalNotesTitle;

  @NonNull
  public final TextView tvNoteWarn;

  @NonNull
  public final TextView tvPendingNotice;

  @NonNull
  public final TextView tvTagTitle;

  @NonNull
  public final TextView tvTagValue;

  @NonNull
  public final TextView tvTopBanner;

  @NonNull
  public final TextView tvWithdrawalValue;

  /**
   * Parameter order matches the single call in bind argument for argument; because long runs of
   * parameters share a type, such as the LinearLayout and TextView groups, swapping two would
   * still compile but wire the wrong views to fields.
   */
  private ActivityDepositNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrowAccountType, @NonNull RoundTextView btnBuyCrypto,
      @NonNull RoundTextView btnCopy, @NonNull ImageView btnFaq, @NonNull ImageView btnHistory,
      @NonNull RoundTextView btnSave, @NonNull LinearLayout btnTagCopy,
      @NonNull VelraLixView velraLixView, @NonNull ImageView imgAddress,
      @NonNull ImageView imgCurrency, @NonNull LinearLayout itemArrivalTime,
      @NonNull LinearLayout itemMinDeposit, @NonNull LinearLayout itemWithdrawalTime,
      @NonNull RelativeLayout layoutAccountType, @NonNull LinearLayout layoutAddressNormal,
      @NonNull LinearLayout layoutAddressSuspend, @NonNull LinearLayout layoutAddressTag,
      @NonNull LinearLayout layoutBottomBtn, @NonNull LinearLayout layoutChainWarnTop,
      @NonNull LinearLayout layoutChooseChain, @NonNull LinearLayout layoutContractAddress,
      @NonNull LinearLayout layoutNoteWarn, @NonNull LinearLayout layoutNotesNormal,
      @NonNull RoundLinearLayout layoutPendingNotice, @NonNull LinearLayout layoutSelectCurrency,
      @NonNull LinearLayout layoutTopBanner, @NonNull LayoutDepositAddressShootBinding shootRoot,
      @NonNull TextView tvAccountType, @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvArrivalTitle, @NonNull TextView tvArrivalValue,
      @NonNull TextView tvChainWarnTop, @NonNull TextView tvContractAddressValue,
      @NonNull TextView tvCurrency, @NonNull TextView tvCurrencyName,
      @NonNull TextView tvMindepositTitle, @NonNull TextView tvMindepositValue,
      @NonNull TextView tvNormalNotesContent, @NonNull TextView tvNormalNotesTitle,
      @NonNull TextView tvNoteWarn, @NonNull TextView tvPendingNotice, @NonNull TextView tvTagTitle,
      @NonNull TextView tvTagValue, @NonNull TextView tvTopBanner,
      @NonNull TextView tvWithdrawalValue) {
    // Only stores the references; no lookups or null checks happen here, so the non-null guarantee
    // rests entirely on bind.
    this.rootView = rootView;
    this.arrowAccountType = arrowAccountType;
    this.btnBuyCrypto = btnBuyCrypto;
    this.btnCopy = btnCopy;
    this.btnFaq = btnFaq;
    this.btnHistory = btnHistory;
    this.btnSave = btnSave;
    this.btnTagCopy = btnTagCopy;
    this.velraLixView = velraLixView;
    this.imgAddress = imgAddress;
    this.imgCurrency = imgCurrency;
    this.itemArrivalTime = itemArrivalTime;
    this.itemMinDeposit = itemMinDeposit;
    this.itemWithdrawalTime = itemWithdrawalTime;
    this.layoutAccountType = layoutAccountType;
    this.layoutAddressNormal = layoutAddressNormal;
    this.layoutAddressSuspend = layoutAddressSuspend;
    this.layoutAddressTag = layoutAddressTag;
    this.layoutBottomBtn = layoutBottomBtn;
    this.layoutChainWarnTop = layoutChainWarnTop;
    this.layoutChooseChain = layoutChooseChain;
    this.layoutContractAddress = layoutContractAddress;
    this.layoutNoteWarn = layoutNoteWarn;
    this.layoutNotesNormal = layoutNotesNormal;
    this.layoutPendingNotice = layoutPendingNotice;
    this.layoutSelectCurrency = layoutSelectCurrency;
    this.layoutTopBanner = layoutTopBanner;
    this.shootRoot = shootRoot;
    this.tvAccountType = tvAccountType;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvArrivalTitle = tvArrivalTitle;
    this.tvArrivalValue = tvArrivalValue;
    this.tvChainWarnTop = tvChainWarnTop;
    this.tvContractAddressValue = tvContractAddressValue;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyName = tvCurrencyName;
    this.tvMindepositTitle = tvMindepositTitle;
    this.tvMindepositValue = tvMindepositValue;
    this.tvNormalNotesContent = tvNormalNotesContent;
    this.tvNormalNotesTitle = tvNormalNotesTitle;
    this.tvNoteWarn = tvNoteWarn;
    this.tvPendingNotice = tvPendingNotice;
    this.tvTagTitle = tvTagTitle;
    this.tvTagValue = tvTagValue;
    this.tvTopBanner = tvTopBanner;
    this.tvWithdrawalValue = tvWithdrawalValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was handed to bind, already cast to FrameLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityDepositNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; with a null parent LayoutInflater cannot
    // build layout params for the root from its XML attributes, so whatever container the view is
    // later added to decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater because with true it would return the parent instead
    // of the inflated view, and bind needs the layout's own root; passing parent still lets the
    // inflater create fitting layout params. When attachToParent is true, parent must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_deposit_new, parent, false);
    if (attachToParent) {
      // The view is added with the layout params the inflater built from parent, so it is sized as
      // if attached during inflation.
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the view has already been
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, not only one produced by the inflate
   * methods here.
   */
  @NonNull
  public static ActivityDepositNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this labeled block and skips the return, so control falls through to the
    // exception below with id still holding the ID that failed; that is why id is reassigned
    // before every lookup. The lookups run in alphabetical order of ID, so with both btn_copy and
    // tv_address missing, the exception names btn_copy.
    missingId: {
      id = R.id.arrow_account_type;
      // The result is typed by the assignment target: a view with this ID that is not an ImageView
      // fails here with ClassCastException rather than breaking out to the missing-view error.
      ImageView arrowAccountType = ViewBindings.findChildViewById(rootView, id);
      if (arrowAccountType == null) {
        break missingId;
      }

      id = R.id.btn_buy_crypto;
      RoundTextView btnBuyCrypto = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCrypto == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      RoundTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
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
      RoundTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_tag_copy;
      LinearLayout btnTagCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnTagCopy == null) {
        break missingId;
      }

      id = R.id.chain_select_view;
      VelraLixView velraLixView = ViewBindings.findChildViewById(rootView, id);
      if (velraLixView == null) {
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
      RelativeLayout layoutAccountType = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountType == null) {
        break missingId;
      }

      id = R.id.layout_address_normal;
      LinearLayout layoutAddressNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressNormal == null) {
        break missingId;
      }

      id = R.id.layout_address_suspend;
      LinearLayout layoutAddressSuspend = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressSuspend == null) {
        break missingId;
      }

      id = R.id.layout_address_tag;
      LinearLayout layoutAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressTag == null) {
        break missingId;
      }

      id = R.id.layout_bottom_btn;
      LinearLayout layoutBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBtn == null) {
        break missingId;
      }

      id = R.id.layout_chain_warn_top;
      LinearLayout layoutChainWarnTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutChainWarnTop == null) {
        break missingId;
      }

      id = R.id.layout_choose_chain;
      LinearLayout layoutChooseChain = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseChain == null) {
        break missingId;
      }

      id = R.id.layout_contract_address;
      LinearLayout layoutContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractAddress == null) {
        break missingId;
      }

      id = R.id.layout_note_warn;
      LinearLayout layoutNoteWarn = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteWarn == null) {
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

      id = R.id.layout_select_currency;
      LinearLayout layoutSelectCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCurrency == null) {
        break missingId;
      }

      id = R.id.layout_top_banner;
      LinearLayout layoutTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBanner == null) {
        break missingId;
      }

      id = R.id.shoot_root;
      // Typed as a plain View because only the nested binding uses it; the types of its own
      // children are checked inside LayoutDepositAddressShootBinding.bind.
      View shootRoot = ViewBindings.findChildViewById(rootView, id);
      if (shootRoot == null) {
        break missingId;
      }
      // The nested bind runs at once, so any exception it raises propagates from here, ahead of
      // the checks for the tv_ children that follow.
      LayoutDepositAddressShootBinding binding_shootRoot = LayoutDepositAddressShootBinding.bind(shootRoot);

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

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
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

      id = R.id.tv_chain_warn_top;
      TextView tvChainWarnTop = ViewBindings.findChildViewById(rootView, id);
      if (tvChainWarnTop == null) {
        break missingId;
      }

      id = R.id.tv_contract_address_value;
      TextView tvContractAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency_name;
      TextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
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

      id = R.id.tv_normal_notes_content;
      TextView tvNormalNotesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalNotesContent == null) {
        break missingId;
      }

      id = R.id.tv_normal_notes_title;
      TextView tvNormalNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalNotesTitle == null) {
        break missingId;
      }

      id = R.id.tv_note_warn;
      TextView tvNoteWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteWarn == null) {
        break missingId;
      }

      id = R.id.tv_pending_notice;
      TextView tvPendingNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingNotice == null) {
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

      id = R.id.tv_withdrawal_value;
      TextView tvWithdrawalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalValue == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed; a root of another type therefore
      // shows up as ClassCastException after every child was found, not as the missing-view
      // exception.
      return new ActivityDepositNewBinding((FrameLayout) rootView, arrowAccountType, btnBuyCrypto,
          btnCopy, btnFaq, btnHistory, btnSave, btnTagCopy, velraLixView, imgAddress,
          imgCurrency, itemArrivalTime, itemMinDeposit, itemWithdrawalTime, layoutAccountType,
          layoutAddressNormal, layoutAddressSuspend, layoutAddressTag, layoutBottomBtn,
          layoutChainWarnTop, layoutChooseChain, layoutContractAddress, layoutNoteWarn,
          layoutNotesNormal, layoutPendingNotice, layoutSelectCurrency, layoutTopBanner,
          binding_shootRoot, tvAccountType, tvAddress, tvAddressTitle, tvArrivalTitle,
          tvArrivalValue, tvChainWarnTop, tvContractAddressValue, tvCurrency, tvCurrencyName,
          tvMindepositTitle, tvMindepositValue, tvNormalNotesContent, tvNormalNotesTitle,
          tvNoteWarn, tvPendingNotice, tvTagTitle, tvTagValue, tvTopBanner, tvWithdrawalValue);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, so the message names the XML ID, for example one ending in
    // id/btn_copy.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
