/*
 * Gives typed access to a row whose LinearLayout root holds a copy button, two images, four text
 * fields, a RecyclerView and a DashTextView. The inflate overloads create the row from
 * R.layout.adapter_copy_follow and pass it to bind. bind looks up nine children by id and reuses
 * the root itself as llFollowAll. If any lookup fails, no instance is created; the method throws,
 * naming the missing id.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class AdapterCopyFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivIsOpen;

  @NonNull
  public final LinearLayout llFollowAll;

  /**
   * Only located here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rlPositionList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final DashTextView tvPositionAll;

  private AdapterCopyFollowBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCopy,
      @NonNull TextView count, @NonNull ImageView ivHead, @NonNull ImageView ivIsOpen,
      @NonNull LinearLayout llFollowAll, @NonNull RecyclerView rlPositionList,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvPosition,
      @NonNull DashTextView tvPositionAll) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.count = count;
    this.ivHead = ivHead;
    this.ivIsOpen = ivIsOpen;
    this.llFollowAll = llFollowAll;
    this.rlPositionList = rlPositionList;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvPositionAll = tvPositionAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflating without a parent attach.
   */
  @NonNull
  public static AdapterCopyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_copy_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing-view exception from bind arrives after any addView, leaving the root attached to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static AdapterCopyFollowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks here with id left on that lookup, so only the first missing view is
    // reported. For example, an absent iv_head reports R.id.iv_head, and the six lookups after it
    // never run.
    missingId: {
      id = R.id.btn_copy;
      MaterialButton btnCopy = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_isOpen;
      ImageView ivIsOpen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIsOpen == null) {
        break missingId;
      }

      // The root layout itself is the follow-all container.
      LinearLayout llFollowAll = (LinearLayout) rootView;

      id = R.id.rl_position_list;
      RecyclerView rlPositionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlPositionList == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_position_all;
      DashTextView tvPositionAll = (DashTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPositionAll == null) {
        break missingId;
      }

      // rootView is passed both as the root and as llFollowAll, so getRoot() and llFollowAll
      // return the same object. A root that is not a LinearLayout already threw ClassCastException
      // at the llFollowAll cast, before the later lookups ran.
      return new AdapterCopyFollowBinding((LinearLayout) rootView, btnCopy, count, ivHead, ivIsOpen,
          llFollowAll, rlPositionList, tvCount, tvName, tvPosition, tvPositionAll);
    }
    // Only a break reaches this line. getResourceName gives the id's package:type/name so the
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
