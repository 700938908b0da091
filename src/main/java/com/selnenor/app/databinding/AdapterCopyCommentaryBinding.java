/*
 * Turns the layout adapter_copy_commentary into an object with typed fields for thirteen child
 * views: six TextViews, three ImageViews, two LinearLayouts, one RecyclerView and one plain View.
 * Either inflate overload builds the view tree and passes its root to bind. bind finds each child
 * by id in a fixed order and passes them, with the root cast to LinearLayout, to the private
 * constructor. Nothing else is stored, so callers fill the texts and images, set listeners and
 * configure the list themselves after binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterCopyCommentaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's root must be a LinearLayout or bind fails on its cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentaryTime;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivRight;

  /**
   * llDelete and llLikeLayout are found through a generic lookup, so the layout must declare these
   * ids as a LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llLikeLayout;

  @NonNull
  public final TextView name;

  /**
   * Nothing in this binding sets an adapter or layout manager on rlImage; any such setup comes
   * from the layout XML or from the caller.
   */
  @NonNull
  public final RecyclerView rlImage;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvShowBody;

  @NonNull
  public final TextView tvToTranslate;

  @NonNull
  public final TextView tvTranslateText;

  @NonNull
  public final View viewLine;

  /**
   * The argument order must match the return statement in bind. Several arguments share a type, so
   * swapping two TextViews or two ImageViews would still compile but fill the wrong fields.
   */
  private AdapterCopyCommentaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentaryTime, @NonNull ImageView ivHead, @NonNull ImageView ivLike,
      @NonNull ImageView ivRight, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llLikeLayout, @NonNull TextView name, @NonNull RecyclerView rlImage,
      @NonNull TextView tvLikeNum, @NonNull TextView tvShowBody, @NonNull TextView tvToTranslate,
      @NonNull TextView tvTranslateText, @NonNull View viewLine) {
    this.rootView = rootView;
    this.commentaryTime = commentaryTime;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivRight = ivRight;
    this.llDelete = llDelete;
    this.llLikeLayout = llLikeLayout;
    this.name = name;
    this.rlImage = rlImage;
    this.tvLikeNum = tvLikeNum;
    this.tvShowBody = tvShowBody;
    this.tvToTranslate = tvToTranslate;
    this.tvTranslateText = tvTranslateText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCopyCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so the returned root is the
    // row itself and not the parent.
    View root = inflater.inflate(R.layout.adapter_copy_commentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyCommentaryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported below.
    int id;
    // Each lookup assigns id before it runs, so when a break leaves the block, id names the first
    // absent view. Example: if every view up to ll_like_layout is found but name is missing, the
    // seventh break fires with id equal to R.id.name.
    missingId: {
      id = R.id.commentary_time;
      TextView commentaryTime = ViewBindings.findChildViewById(rootView, id);
      if (commentaryTime == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_like_layout;
      LinearLayout llLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLikeLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_image;
      // The lookup returns whatever view has this id, cast to the declared type, so rl_image must
      // be a RecyclerView in the layout or this line throws ClassCastException.
      RecyclerView rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_show_body;
      TextView tvShowBody = ViewBindings.findChildViewById(rootView, id);
      if (tvShowBody == null) {
        break missingId;
      }

      id = R.id.tv_to_translate;
      TextView tvToTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvToTranslate == null) {
        break missingId;
      }

      id = R.id.tv_translate_text;
      TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views.
      return new AdapterCopyCommentaryBinding((LinearLayout) rootView, commentaryTime, ivHead,
          ivLike, ivRight, llDelete, llLikeLayout, name, rlImage, tvLikeNum, tvShowBody,
          tvToTranslate, tvTranslateText, viewLine);
    }
    // getResourceName resolves the failing id to a readable package-qualified name, so the message
    // points to the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
