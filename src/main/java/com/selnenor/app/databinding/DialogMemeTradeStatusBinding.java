/*
 * Gives typed access to the five child views of the dialog_meme_trade_status layout. Unlike the
 * other dialog bindings here, its root is a FrameLayout, so bind casts to that type and getRoot
 * returns it. inflate creates the root detached and optionally adds it to a parent before calling
 * bind, which throws a NullPointerException naming the first child ID it cannot find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class DialogMemeTradeStatusBinding implements ViewBinding {
  /**
   * A FrameLayout, so a layout whose top element is any other type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvSeeDetail;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  private DialogMemeTradeStatusBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnGotIt, @NonNull TextView titleTv, @NonNull TextView tvSeeDetail,
      @NonNull TextView tvTips1, @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.titleTv = titleTv;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type narrows ViewBinding's View to FrameLayout, so callers get the concrete root
    // type without casting.
    return rootView;
  }

  @NonNull
  public static DialogMemeTradeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemeTradeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because a true value would make inflate return
    // parent rather than this layout's root.
    View root = inflater.inflate(R.layout.dialog_meme_trade_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemeTradeStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.btnGotIt;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvSeeDetail;
      TextView tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tvTips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      // The root is cast here, after every child was found; a wrong root type fails only at this
      // point.
      return new DialogMemeTradeStatusBinding((FrameLayout) rootView, btnGotIt, titleTv, tvSeeDetail,
          tvTips1, tvTips2);
    }
    // Example: if btnGotIt, titleTv and tvSeeDetail are found but tvTips1 is not, id holds
    // R.id.tvTips1, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
