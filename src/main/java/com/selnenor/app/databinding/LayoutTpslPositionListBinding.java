/*
 * Binds the layout_tpsl_position_list resource: inflate builds the tree and calls bind, which
 * resolves ten children by id and passes them with the LinearLayout root to the private
 * constructor. The result exposes the add button, texts, layouts, delete icon and the
 * NestedScrollRecyclerView as public final fields, so callers never repeat the lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import com.selnenor.app.ui.trade.contract.tpsl.NestedScrollRecyclerView;

public final class LayoutTpslPositionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout pnlLayout;

  @NonNull
  public final TextView pnlTv;

  /**
   * Typed as NestedScrollRecyclerView, so the view with this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollRecyclerView recyclerView;

  @NonNull
  public final RoundTextView slTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RoundTextView tpTv;

  /**
   * Private; bind calls it only once all ten lookups have succeeded, so the fields never hold
   * null.
   */
  private LayoutTpslPositionListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addBtn, @NonNull TextView availableTv, @NonNull ImageView deleteIv,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout pnlLayout, @NonNull TextView pnlTv,
      @NonNull NestedScrollRecyclerView recyclerView, @NonNull RoundTextView slTv,
      @NonNull LinearLayout topLayout, @NonNull RoundTextView tpTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.availableTv = availableTv;
    this.deleteIv = deleteIv;
    this.emptyLayout = emptyLayout;
    this.pnlLayout = pnlLayout;
    this.pnlTv = pnlTv;
    this.recyclerView = recyclerView;
    this.slTv = slTv;
    this.topLayout = topLayout;
    this.tpTv = tpTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTpslPositionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not turned into layout params and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTpslPositionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return this layout's root instead of parent,
    // so bind receives the inflated layout and not the container.
    View root = inflater.inflate(R.layout.layout_tpsl_position_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTpslPositionListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Search order is addBtn first and tpTv last; with a layout that lacks both emptyLayout and
    // slTv, the break happens at emptyLayout and the message names it.
    missingId: {
      id = R.id.addBtn;
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.availableTv;
      TextView availableTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.pnlLayout;
      LinearLayout pnlLayout = ViewBindings.findChildViewById(rootView, id);
      if (pnlLayout == null) {
        break missingId;
      }

      id = R.id.pnlTv;
      TextView pnlTv = ViewBindings.findChildViewById(rootView, id);
      if (pnlTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NestedScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slTv;
      RoundTextView slTv = ViewBindings.findChildViewById(rootView, id);
      if (slTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tpTv;
      RoundTextView tpTv = ViewBindings.findChildViewById(rootView, id);
      if (tpTv == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top element is a LinearLayout; the ten locals are
      // all non-null at this point.
      return new LayoutTpslPositionListBinding((LinearLayout) rootView, addBtn, availableTv,
          deleteIv, emptyLayout, pnlLayout, pnlTv, recyclerView, slTv, topLayout, tpTv);
    }
    // Builds the message from the id left in the variable by the failed step, in the
    // package:id/name form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
