/*
 * Holds typed, non-null references to the views of the activity_transfero_buy_detail layout, so
 * callers reach its button, scroll view, top bar, image views and text views without their own
 * lookups. Either inflate overload inflates that layout and passes the root to bind, and bind can
 * also be called on a root view obtained elsewhere. bind resolves eighteen ids in a fixed order
 * and builds the binding only if every one is found; otherwise it throws. All fields are final and
 * set once by the private constructor.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityTransferoBuyDetailBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It is private and reached only through getRoot, which narrows
   * the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is filled only from a lookup in bind that already passed its null check, so
   * callers may use these views without testing for null.
   */
  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final MaterialButton btnCommit;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView imgPayCode;

  @NonNull
  public final ImageView imgTopTip;

  @NonNull
  public final LinearLayout layoutCopyCode;

  /**
   * This field alone uses RoundLinearLayout, so the layout_top_tip view in this layout must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final RoundLinearLayout layoutTopTip;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvIdNum;

  @NonNull
  public final TextView tvNotesContent;

  @NonNull
  public final TextView tvNotesTitle;

  @NonNull
  public final TextView tvPayCode;

  @NonNull
  public final TextView tvPayTip;

  @NonNull
  public final TextView tvTopTip;

  @NonNull
  public final TextView tvWillPay;

  /**
   * Private so that instances come only from bind, which supplies every argument after checking
   * it; the constructor only stores references and does no validation of its own.
   */
  private ActivityTransferoBuyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull MaterialButton btnCommit,
      @NonNull LinearLayout contentContainer, @NonNull ImageView imgPayCode,
      @NonNull ImageView imgTopTip, @NonNull LinearLayout layoutCopyCode,
      @NonNull RoundLinearLayout layoutTopTip, @NonNull ScrollView scrollView,
      @NonNull CommonTopBar topbar, @NonNull TextView tvCopyCode, @NonNull TextView tvCountry,
      @NonNull TextView tvIdNum, @NonNull TextView tvNotesContent, @NonNull TextView tvNotesTitle,
      @NonNull TextView tvPayCode, @NonNull TextView tvPayTip, @NonNull TextView tvTopTip,
      @NonNull TextView tvWillPay) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnCommit = btnCommit;
    this.contentContainer = contentContainer;
    this.imgPayCode = imgPayCode;
    this.imgTopTip = imgTopTip;
    this.layoutCopyCode = layoutCopyCode;
    this.layoutTopTip = layoutTopTip;
    this.scrollView = scrollView;
    this.topbar = topbar;
    this.tvCopyCode = tvCopyCode;
    this.tvCountry = tvCountry;
    this.tvIdNum = tvIdNum;
    this.tvNotesContent = tvNotesContent;
    this.tvNotesTitle = tvNotesTitle;
    this.tvPayCode = tvPayCode;
    this.tvPayTip = tvPayTip;
    this.tvTopTip = tvTopTip;
    this.tvWillPay = tvWillPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferoBuyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no container layout params and must
    // be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferoBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here so the method can add the root itself below; a non-null
    // parent still lets the inflater build layout params of that parent's type.
    View root = inflater.inflate(R.layout.activity_transfero_buy_detail, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferoBuyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are absent only the earliest is reported.
      // With btn_commit and topbar both missing, the message names btn_commit.
      id = R.id.bottom_layout;
      // findChildViewById searches below rootView, and its generic result is cast to FrameLayout
      // at assignment. An id bound to another widget class therefore throws ClassCastException
      // instead of reaching the null check.
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      MaterialButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.img_pay_code;
      ImageView imgPayCode = ViewBindings.findChildViewById(rootView, id);
      if (imgPayCode == null) {
        break missingId;
      }

      id = R.id.img_top_tip;
      ImageView imgTopTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTopTip == null) {
        break missingId;
      }

      id = R.id.layout_copy_code;
      LinearLayout layoutCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyCode == null) {
        break missingId;
      }

      id = R.id.layout_top_tip;
      RoundLinearLayout layoutTopTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTip == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_copy_code;
      TextView tvCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_id_num;
      TextView tvIdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNum == null) {
        break missingId;
      }

      id = R.id.tv_notes_content;
      TextView tvNotesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesContent == null) {
        break missingId;
      }

      id = R.id.tv_notes_title;
      TextView tvNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_code;
      TextView tvPayCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCode == null) {
        break missingId;
      }

      id = R.id.tv_pay_tip;
      TextView tvPayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTip == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.tv_will_pay;
      TextView tvWillPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWillPay == null) {
        break missingId;
      }

      // Because rootView is cast here, bind also needs a LinearLayout root; any other root type
      // fails with ClassCastException even after every id lookup has succeeded.
      return new ActivityTransferoBuyDetailBinding((LinearLayout) rootView, bottomLayout, btnCommit,
          contentContainer, imgPayCode, imgTopTip, layoutCopyCode, layoutTopTip, scrollView, topbar,
          tvCopyCode, tvCountry, tvIdNum, tvNotesContent, tvNotesTitle, tvPayCode, tvPayTip,
          tvTopTip, tvWillPay);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and it throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
