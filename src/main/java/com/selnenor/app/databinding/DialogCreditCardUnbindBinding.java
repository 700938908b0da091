/*
 * Holds typed references to the views of the dialog_credit_card_unbind layout: a FrameLayout root
 * with a MaterialButton, an ImageView and two TextViews. Both inflate overloads end in bind, and
 * bind can also be called on a root that is already inflated. bind looks up every required child
 * by id and builds an instance only when all four are found. As a result, each public field of an
 * existing instance is non-null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set only by the private constructor, so bind is the one path that
 * creates an instance.
 */
public final class DialogCreditCardUnbindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBottom;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogCreditCardUnbindBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnBottom, @NonNull ImageView btnClose, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnClose = btnClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditCardUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditCardUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by the next lines instead, so when attachToParent is true the parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.dialog_credit_card_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditCardUnbindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order btn_bottom, btn_close, tv_desc, tv_title. If btn_bottom exists
    // but btn_close does not, id still holds R.id.btn_close at the break, so the message names
    // btn_close and the last two ids are never searched.
    missingId: {
      id = R.id.btn_bottom;
      MaterialButton btnBottom = ((MaterialButton) ViewBindings.findChildViewById(rootView, id));
      if (btnBottom == null) {
        break missingId;
      }
      id = R.id.btn_close;
      ImageView btnClose = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.tv_desc;
      TextView tvDesc = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvTitle == null) {
        break missingId;
      }
      // The cast needs the root itself to be a FrameLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new DialogCreditCardUnbindBinding((FrameLayout) rootView, btnBottom, btnClose, tvDesc,
          tvTitle);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
