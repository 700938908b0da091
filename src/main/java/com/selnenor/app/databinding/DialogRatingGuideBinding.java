/*
 * Binds the dialog_rating_guide layout, a FrameLayout root, to typed fields for its confirm
 * button, a reject control, an emoji image and a title. Either inflate overload passes the fresh
 * root to bind. bind checks the four required ids in order and builds the holder only when all are
 * present.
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

public final class DialogRatingGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  /**
   * btnReject is typed as TextView, not MaterialButton, so the reject view may be any TextView
   * subclass.
   */
  @NonNull
  public final TextView btnReject;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final TextView tvTitle;

  private DialogRatingGuideBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnOk,
      @NonNull TextView btnReject, @NonNull ImageView imgEmoji, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReject = btnReject;
    this.imgEmoji = imgEmoji;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by the addView below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rating_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingGuideBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out of the block reports exactly that id. With
    // btn_ok present and btn_reject absent, the message names btn_reject.
    missingId: {
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      // A view with this id that is not a TextView makes the generic return throw
      // ClassCastException on assignment.
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.img_emoji;
      ImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root must be a FrameLayout or the cast
      // throws.
      return new DialogRatingGuideBinding((FrameLayout) rootView, btnOk, btnReject, imgEmoji,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
