/*
 * Binds the dialog_onchain_security_disclaimer layout, a LinearLayout root holding three required
 * TextViews. inflate builds the tree and passes it to bind, and bind may also be called on an
 * existing tree. Construction succeeds only if confirmTv, contentTv1 and titleTv all resolve.
 * Otherwise a NullPointerException names the first missing one.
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

public final class DialogOnchainSecurityDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView contentTv1;

  @NonNull
  public final TextView titleTv;

  private DialogOnchainSecurityDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmTv, @NonNull TextView contentTv1, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.contentTv1 = contentTv1;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnchainSecurityDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater returns the layout root because attach is false, and parent, if given, only
   * contributes layout params. Manual attachment needs a non-null parent.
   */
  @NonNull
  public static DialogOnchainSecurityDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_onchain_security_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups run in order. With confirmTv present and contentTv1 absent, titleTv is skipped
   * and the message names contentTv1.
   */
  @NonNull
  public static DialogOnchainSecurityDisclaimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new DialogOnchainSecurityDisclaimerBinding((LinearLayout) rootView, confirmTv,
          contentTv1, titleTv);
    }
    // The stored id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
