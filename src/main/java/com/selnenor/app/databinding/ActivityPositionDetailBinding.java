/*
 * Gives typed access to the views of the activity_position_detail layout, whose root must be a
 * RelativeLayout. inflate builds the view tree and passes its root to bind; bind can also be
 * called directly on a tree that is already inflated. bind looks up eight views in a fixed order
 * and hands three of them, which are included sub-layouts, to their own binding classes. It either
 * returns an instance with every final field set or throws on the first id it cannot find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPositionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btLeft;

  @NonNull
  public final TextView btRight;

  /**
   * Holds a nested binding rather than a View: bind passes the view found at coperHistoryHead to
   * AdapterCopyCoperHistoryBinding.bind and stores what that returns.
   */
  @NonNull
  public final AdapterCopyCoperHistoryBinding coperHistoryHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout myCopyCurrent;

  @NonNull
  public final RecyclerView rlRecord;

  @NonNull
  public final AdapterCopyCurrentBinding traderCurrentHead;

  @NonNull
  public final AdapterCopyHistoryBinding traderHistoryHead;

  /**
   * Private, so instances come only from bind, which has already found each argument under the
   * root.
   */
  private ActivityPositionDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView btLeft,
      @NonNull TextView btRight, @NonNull AdapterCopyCoperHistoryBinding coperHistoryHead,
      @NonNull ImageView ivBack, @NonNull FrameLayout myCopyCurrent,
      @NonNull RecyclerView rlRecord, @NonNull AdapterCopyCurrentBinding traderCurrentHead,
      @NonNull AdapterCopyHistoryBinding traderHistoryHead) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.coperHistoryHead = coperHistoryHead;
    this.ivBack = ivBack;
    this.myCopyCurrent = myCopyCurrent;
    this.rlRecord = rlRecord;
    this.traderCurrentHead = traderCurrentHead;
    this.traderHistoryHead = traderHistoryHead;
  }

  /**
   * Returns the root as a RelativeLayout, which is narrower than the View that ViewBinding
   * promises, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root instead of parent,
    // while parent still supplies layout params; the root is then added by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_position_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositionDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the return and reaches the throw,
    // with id still holding the view that failed. Lookups stop at the first miss: if bt_left is
    // found and bt_right is not, the message names bt_right and the six later ids are not checked.
    missingId: {
      id = R.id.bt_left;
      // findChildViewById searches the children of rootView, not rootView itself, and the generic
      // result is cast to the declared type on assignment.
      TextView btLeft = ViewBindings.findChildViewById(rootView, id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_right;
      TextView btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.coperHistoryHead;
      View coperHistoryHead = ViewBindings.findChildViewById(rootView, id);
      if (coperHistoryHead == null) {
        break missingId;
      }
      // Builds the nested binding as soon as its root is found. If a later lookup fails, this
      // object is discarded when the exception is thrown.
      AdapterCopyCoperHistoryBinding binding_coperHistoryHead = AdapterCopyCoperHistoryBinding.bind(coperHistoryHead);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.myCopyCurrent;
      FrameLayout myCopyCurrent = ViewBindings.findChildViewById(rootView, id);
      if (myCopyCurrent == null) {
        break missingId;
      }

      id = R.id.rl_record;
      RecyclerView rlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.traderCurrentHead;
      View traderCurrentHead = ViewBindings.findChildViewById(rootView, id);
      if (traderCurrentHead == null) {
        break missingId;
      }
      AdapterCopyCurrentBinding binding_traderCurrentHead = AdapterCopyCurrentBinding.bind(traderCurrentHead);

      id = R.id.traderHistoryHead;
      View traderHistoryHead = ViewBindings.findChildViewById(rootView, id);
      if (traderHistoryHead == null) {
        break missingId;
      }
      AdapterCopyHistoryBinding binding_traderHistoryHead = AdapterCopyHistoryBinding.bind(traderHistoryHead);

      // The cast requires the inflated root to be a RelativeLayout; any other root class fails
      // here with ClassCastException.
      return new ActivityPositionDetailBinding((RelativeLayout) rootView, btLeft, btRight,
          binding_coperHistoryHead, ivBack, myCopyCurrent, rlRecord, binding_traderCurrentHead,
          binding_traderHistoryHead);
    }
    // Converts the numeric id to its package:type/entry name so the message shows a readable id
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
