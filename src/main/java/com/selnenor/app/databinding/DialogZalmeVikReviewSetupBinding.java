/*
 * Binds the review-setup dialog layout to a back button, a confirm button, a RecyclerView and one
 * text view. inflate loads R.layout.dialog_copy_trade_review_setup and hands the root to bind.
 * bind resolves the four IDs in order and constructs the binding only if all of them are present.
 * The RecyclerView is only referenced here: nothing in this class gives it a layout manager or an
 * adapter.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class DialogZalmeVikReviewSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final RecyclerView rvReviewSetup;

  @NonNull
  public final TextView tvInvest;

  private DialogZalmeVikReviewSetupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnConfirm,
      @NonNull RecyclerView rvReviewSetup, @NonNull TextView tvInvest) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.rvReviewSetup = rvReviewSetup;
    this.tvInvest = tvInvest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalmeVikReviewSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalmeVikReviewSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_copy_trade_review_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalmeVikReviewSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks to the throw below with id still set to that lookup's ID. So a
    // missing rv_review_setup is reported as rv_review_setup even though both buttons were found.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_review_setup;
      RecyclerView rvReviewSetup = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewSetup == null) {
        break missingId;
      }

      id = R.id.tv_invest;
      TextView tvInvest = ViewBindings.findChildViewById(rootView, id);
      if (tvInvest == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout root; any other root type throws
      // ClassCastException here.
      return new DialogZalmeVikReviewSetupBinding((LinearLayout) rootView, btnBack, btnConfirm,
          rvReviewSetup, tvInvest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
