/*
 * Inflates the add-commentary layout and finds its button, emoji text field, image list and other
 * child views by ID. inflate calls bind, which looks the views up in a fixed order and throws
 * NullPointerException at the first one missing. The root LinearLayout is held twice: as the
 * private rootView_ returned by getRoot and as the public rootView field.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import selnenor.kol.emoji.Helper.EmojiconEditText;

public final class ActivityAddCommentaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and to the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final MaterialButton btnSendCommentary;

  @NonNull
  public final EmojiconEditText etCommentaryBody;

  @NonNull
  public final RecyclerView imagesRecycler;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivAppPicture;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView name;

  /**
   * Same LinearLayout object as rootView_, since bind casts the one root view for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView showEmoji;

  @NonNull
  public final TextView textNum;

  /**
   * Typed as plain View, so any widget carrying the view_line ID is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; only bind builds instances, and only after all twelve child lookups have succeeded.
   */
  private ActivityAddCommentaryBinding(@NonNull LinearLayout rootView_,
      @NonNull MaterialButton btnSendCommentary, @NonNull EmojiconEditText etCommentaryBody,
      @NonNull RecyclerView imagesRecycler, @NonNull ImageView imgBack,
      @NonNull ImageView ivAppPicture, @NonNull ImageView ivHead,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llBottom, @NonNull TextView name,
      @NonNull LinearLayout rootView, @NonNull ImageView showEmoji, @NonNull TextView textNum,
      @NonNull View viewLine) {
    this.rootView_ = rootView_;
    this.btnSendCommentary = btnSendCommentary;
    this.etCommentaryBody = etCommentaryBody;
    this.imagesRecycler = imagesRecycler;
    this.imgBack = imgBack;
    this.ivAppPicture = ivAppPicture;
    this.ivHead = ivHead;
    this.layoutTitle = layoutTitle;
    this.llBottom = llBottom;
    this.name = name;
    this.rootView = rootView;
    this.showEmoji = showEmoji;
    this.textNum = textNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAddCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_commentary, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCommentaryBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error path below, with id left at the first ID that
    // was not found; for example, if img_back and name are both absent, the message names
    // img_back.
    missingId: {
      id = R.id.btn_send_commentary;
      MaterialButton btnSendCommentary = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCommentary == null) {
        break missingId;
      }

      id = R.id.et_commentary_body;
      // The lookup is typed to EmojiconEditText, so a different view class under this ID fails
      // with ClassCastException at this assignment.
      EmojiconEditText etCommentaryBody = ViewBindings.findChildViewById(rootView, id);
      if (etCommentaryBody == null) {
        break missingId;
      }

      id = R.id.images_recycler;
      RecyclerView imagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_app_picture;
      ImageView ivAppPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivAppPicture == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root itself becomes the rootView field, so it is cast instead of looked up; a root
      // that is not a LinearLayout throws ClassCastException here, before show_emoji is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.show_emoji;
      ImageView showEmoji = ViewBindings.findChildViewById(rootView, id);
      if (showEmoji == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The same root is cast again for rootView_, so both root fields point at one object.
      return new ActivityAddCommentaryBinding((LinearLayout) rootView, btnSendCommentary,
          etCommentaryBody, imagesRecycler, imgBack, ivAppPicture, ivHead, layoutTitle, llBottom,
          name, rootLayout, showEmoji, textNum, viewLine);
    }
    // Resolves the numeric ID to its full resource name for the message, for example
    // com.selnenor.app:id/show_emoji.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
