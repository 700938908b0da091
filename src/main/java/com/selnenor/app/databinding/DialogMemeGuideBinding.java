/*
 * Gives typed access to the views of the dialog_meme_guide layout: inflate builds the tree and
 * passes its root to bind. bind looks up six child views by ID before calling the private
 * constructor, so a returned binding has every field set. If any lookup fails, bind throws a
 * NullPointerException naming that ID, and the root must be a ConstraintLayout for the final cast
 * to succeed.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogMemeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView contentTv1;

  @NonNull
  public final TextView guideTv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView referTv;

  @NonNull
  public final TextView titleTv;

  private DialogMemeGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmTv,
      @NonNull TextView contentTv1, @NonNull TextView guideTv,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView referTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.contentTv1 = contentTv1;
    this.guideTv = guideTv;
    this.nestedScrollView = nestedScrollView;
    this.referTv = referTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when parent is given, so the returned root is the layout's
    // own view with layout params suited to parent; attaching is then done by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_meme_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemeGuideBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // On the first null lookup id keeps that ID and the break skips to the throw; the checks run
    // in the constructor's argument order, so with guideTv and titleTv both missing only guideTv
    // is reported.
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.contentTv1;
      TextView contentTv1 = ViewBindings.findChildViewById(rootView, id);
      if (contentTv1 == null) {
        break missingId;
      }

      id = R.id.guideTv;
      TextView guideTv = ViewBindings.findChildViewById(rootView, id);
      if (guideTv == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.referTv;
      TextView referTv = ViewBindings.findChildViewById(rootView, id);
      if (referTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogMemeGuideBinding((ConstraintLayout) rootView, confirmTv, contentTv1, guideTv,
          nestedScrollView, referTv, titleTv);
    }
    // getResourceName turns the integer ID into a name such as package:id/referTv for the message;
    // an ID that rootView's Resources do not know makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
