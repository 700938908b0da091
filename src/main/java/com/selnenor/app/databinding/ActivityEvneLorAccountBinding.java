/*
 * Binds the fiat deposit account screen, inflated from R.layout.activity_fiat_deposit_account, to
 * nine required child views held as public final fields. The one-argument inflate delegates to the
 * three-argument one, which inflates the root, attaches it if asked and then hands it to bind;
 * bind can also be called directly on a root inflated elsewhere. bind checks the ids one after
 * another, and the constructor runs only after every lookup succeeds, so a returned binding never
 * holds a null field.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityEvneLorAccountBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDeposit;

  @NonNull
  public final ImageView btnFiatBag;

  @NonNull
  public final ImageView btnPopMenu;

  @NonNull
  public final LinearLayout layoutAccountInfo;

  @NonNull
  public final TextView layoutReferenceCodeTip;

  @NonNull
  public final LinearLayout recyclerViewLayout;

  @NonNull
  public final TextView tvAccountInfoNote;

  @NonNull
  public final TextView tvBottomNotes;

  @NonNull
  public final TextView tvHeadTip;

  private ActivityEvneLorAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDeposit, @NonNull ImageView btnFiatBag,
      @NonNull ImageView btnPopMenu, @NonNull LinearLayout layoutAccountInfo,
      @NonNull TextView layoutReferenceCodeTip, @NonNull LinearLayout recyclerViewLayout,
      @NonNull TextView tvAccountInfoNote, @NonNull TextView tvBottomNotes,
      @NonNull TextView tvHeadTip) {
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.btnFiatBag = btnFiatBag;
    this.btnPopMenu = btnPopMenu;
    this.layoutAccountInfo = layoutAccountInfo;
    this.layoutReferenceCodeTip = layoutReferenceCodeTip;
    this.recyclerViewLayout = recyclerViewLayout;
    this.tvAccountInfoNote = tvAccountInfoNote;
    this.tvBottomNotes = tvBottomNotes;
    this.tvHeadTip = tvHeadTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvneLorAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached; the caller has to add it to the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvneLorAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params; attaching is left to
    // the addView branch, so attachToParent alone decides it.
    View root = inflater.inflate(R.layout.activity_fiat_deposit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvneLorAccountBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in the order below, and the first null breaks out with id still holding that
    // view's id; for example, if both btn_fiat_bag and tv_head_tip are absent, the error names
    // btn_fiat_bag and the later ids are never checked.
    missingId: {
      id = R.id.btn_deposit;
      // findChildViewById searches the views under rootView, and its result is assigned to the
      // declared widget type, so an id placed on a view of another class fails with
      // ClassCastException.
      MaterialButton btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btn_fiat_bag;
      ImageView btnFiatBag = ViewBindings.findChildViewById(rootView, id);
      if (btnFiatBag == null) {
        break missingId;
      }

      id = R.id.btn_pop_menu;
      ImageView btnPopMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnPopMenu == null) {
        break missingId;
      }

      id = R.id.layout_account_info;
      LinearLayout layoutAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountInfo == null) {
        break missingId;
      }

      id = R.id.layout_reference_code_tip;
      TextView layoutReferenceCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferenceCodeTip == null) {
        break missingId;
      }

      id = R.id.recycler_view_layout;
      LinearLayout recyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.tv_account_info_note;
      TextView tvAccountInfoNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoNote == null) {
        break missingId;
      }

      id = R.id.tv_bottom_notes;
      TextView tvBottomNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomNotes == null) {
        break missingId;
      }

      id = R.id.tv_head_tip;
      TextView tvHeadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTip == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast requires the layout's
      // top view to be a LinearLayout.
      return new ActivityEvneLorAccountBinding((LinearLayout) rootView, btnDeposit, btnFiatBag,
          btnPopMenu, layoutAccountInfo, layoutReferenceCodeTip, recyclerViewLayout,
          tvAccountInfoNote, tvBottomNotes, tvHeadTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource name
    // from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
