/*
 * Binds the C2C appeal submission screen's views to typed fields: a top bar, a scroll view, reason
 * and content inputs, three attachment cells, a chat entry view, notes and a bottom bar with a
 * confirm button. inflate creates the tree and calls bind. bind checks thirteen ids in order under
 * the root. It builds an instance only when every one is found, so code using the binding can read
 * any field without null checks. The first id that is missing ends the process with an error
 * naming it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.c2c.appeal.AppealAttachCellView;
import com.selnenor.app.ui.c2c.appeal.AppealInputLayout;
import com.selnenor.app.ui.c2c.im.IMEnterView;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityC2cAppealCommitBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its type is fixed by the cast in bind, so the
   * layout's root must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AppealInputLayout contentInput;

  /**
   * The three attachment cells share a type but each has its own id, so they are separate views
   * that must all exist for bind to succeed.
   */
  @NonNull
  public final AppealAttachCellView imgLayout1;

  @NonNull
  public final AppealAttachCellView imgLayout2;

  @NonNull
  public final AppealAttachCellView imgLayout3;

  @NonNull
  public final IMEnterView ivImview;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvAppealReason;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvReasonTitle;

  /**
   * Private; bind is the only caller and reaches it only after all thirteen lookups return
   * non-null views.
   */
  private ActivityC2cAppealCommitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull MaterialButton btnConfirm,
      @NonNull AppealInputLayout contentInput, @NonNull AppealAttachCellView imgLayout1,
      @NonNull AppealAttachCellView imgLayout2, @NonNull AppealAttachCellView imgLayout3,
      @NonNull IMEnterView ivImview, @NonNull LinearLayout reasonLayout,
      @NonNull ScrollView scrollView, @NonNull CommonTopBar topbar, @NonNull TextView tvAppealReason,
      @NonNull TextView tvNotes, @NonNull TextView tvReasonTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnConfirm = btnConfirm;
    this.contentInput = contentInput;
    this.imgLayout1 = imgLayout1;
    this.imgLayout2 = imgLayout2;
    this.imgLayout3 = imgLayout3;
    this.ivImview = ivImview;
    this.reasonLayout = reasonLayout;
    this.scrollView = scrollView;
    this.topbar = topbar;
    this.tvAppealReason = tvAppealReason;
    this.tvNotes = tvNotes;
    this.tvReasonTitle = tvReasonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityC2cAppealCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is created without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityC2cAppealCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only lends layout params; the addView below attaches at
    // most once.
    View root = inflater.inflate(R.layout.activity_c2c_appeal_commit, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityC2cAppealCommitBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Lookups run in field order; with several views absent only the first one checked is
      // reported, so fixing one may reveal the next.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.content_input;
      AppealInputLayout contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      // Each attachment cell is checked separately, so a layout with only two cells fails at
      // img_layout_3.
      id = R.id.img_layout_1;
      AppealAttachCellView imgLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout1 == null) {
        break missingId;
      }

      id = R.id.img_layout_2;
      AppealAttachCellView imgLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout2 == null) {
        break missingId;
      }

      id = R.id.img_layout_3;
      AppealAttachCellView imgLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout3 == null) {
        break missingId;
      }

      id = R.id.iv_imview;
      IMEnterView ivImview = ViewBindings.findChildViewById(rootView, id);
      if (ivImview == null) {
        break missingId;
      }

      id = R.id.reason_layout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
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

      id = R.id.tv_appeal_reason;
      TextView tvAppealReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealReason == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      TextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; unlike a missing
      // view, this case never reaches the missingId message.
      return new ActivityC2cAppealCommitBinding((LinearLayout) rootView, bottomLayout, btnConfirm,
          contentInput, imgLayout1, imgLayout2, imgLayout3, ivImview, reasonLayout, scrollView,
          topbar, tvAppealReason, tvNotes, tvReasonTitle);
    }
    // Example: if scroll_view is found but topbar is missing, id holds R.id.topbar here, so the
    // resource name in the message points straight at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
