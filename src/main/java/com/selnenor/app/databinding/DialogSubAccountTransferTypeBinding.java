/*
 * Holds typed references to the sub-account transfer type dialog: its LinearLayout root and three
 * TextViews for the cancel, contract and spot entries. inflate creates the view tree and defers to
 * bind. bind finds the three children by id and constructs the binding, or throws an exception
 * naming the first one that is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSubAccountTransferTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnContract;

  @NonNull
  public final TextView btnSpot;

  private DialogSubAccountTransferTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnContract, @NonNull TextView btnSpot) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContract = btnContract;
    this.btnSpot = btnSpot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubAccountTransferTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubAccountTransferTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root for bind. The
    // optional addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sub_account_transfer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubAccountTransferTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order is cancel, contract, spot. If btn_contract is absent, the exception names
      // it and btn_spot is never searched. A root that is not a LinearLayout fails only at the
      // constructor cast.
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_contract;
      TextView btnContract = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnContract == null) {
        break missingId;
      }

      id = R.id.btn_spot;
      TextView btnSpot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSpot == null) {
        break missingId;
      }

      return new DialogSubAccountTransferTypeBinding((LinearLayout) rootView, btnCancel,
          btnContract, btnSpot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
