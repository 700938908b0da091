/*
 * Binds the deposit-channel bottom dialog, whose LinearLayout root also serves as
 * dialogBottomLayout, to that root and its RecyclerView. bind needs a single recycler_view lookup
 * and throws a NullPointerException naming that id when it is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBottomSelectDepositChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogBottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rootView and dialogBottomLayout receive the same object, since bind passes the root for both.
   */
  private DialogBottomSelectDepositChannelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogBottomLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dialogBottomLayout = dialogBottomLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSelectDepositChannelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSelectDepositChannelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_select_deposit_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelectDepositChannelBinding bind(@NonNull View rootView) {
    // The root is itself the dialogBottomLayout view, so it is cast rather than searched for; a
    // root that is not a LinearLayout throws ClassCastException before the recycler lookup runs.
    LinearLayout dialogBottomLayout = (LinearLayout) rootView;

    int id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    // The only required child; without it no binding is created.
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogBottomSelectDepositChannelBinding((LinearLayout) rootView,
        dialogBottomLayout, recyclerView);
  }
}
