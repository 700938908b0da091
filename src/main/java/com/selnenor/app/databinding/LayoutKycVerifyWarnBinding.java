/*
 * Holds typed references to the seven named child views of the layout_kyc_verify_warn layout,
 * whose root is a FrameLayout, so callers reach them without repeated lookups. inflate builds the
 * view tree and hands its root to bind, and bind can also be called on a tree that already exists.
 * bind resolves every child by ID and fails fast on the first absent one, so a returned binding
 * always has each field set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutKycVerifyWarnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentKycFail;

  @NonNull
  public final LinearLayout contentKycFinish;

  @NonNull
  public final TextView contentKycProcess;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFailMsg;

  @NonNull
  public final TextView tvIdnumber;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private LayoutKycVerifyWarnBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentKycFail, @NonNull LinearLayout contentKycFinish,
      @NonNull TextView contentKycProcess, @NonNull TextView tvCountry, @NonNull TextView tvFailMsg,
      @NonNull TextView tvIdnumber, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.contentKycFail = contentKycFail;
    this.contentKycFinish = contentKycFinish;
    this.contentKycProcess = contentKycProcess;
    this.tvCountry = tvCountry;
    this.tvFailMsg = tvFailMsg;
    this.tvIdnumber = tvIdnumber;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKycVerifyWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKycVerifyWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the result is the layout's own root, not parent; parent
    // still supplies layout params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.layout_kyc_verify_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKycVerifyWarnBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so a break on the first missing view leaves id
    // naming that view for the error after the block.
    missingId: {
      id = R.id.content_kyc_fail;
      LinearLayout contentKycFail = ViewBindings.findChildViewById(rootView, id);
      if (contentKycFail == null) {
        break missingId;
      }

      id = R.id.content_kyc_finish;
      LinearLayout contentKycFinish = ViewBindings.findChildViewById(rootView, id);
      if (contentKycFinish == null) {
        break missingId;
      }

      id = R.id.content_kyc_process;
      TextView contentKycProcess = ViewBindings.findChildViewById(rootView, id);
      if (contentKycProcess == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_fail_msg;
      TextView tvFailMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFailMsg == null) {
        break missingId;
      }

      id = R.id.tv_idnumber;
      TextView tvIdnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdnumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast expects the bound root to be a FrameLayout; any other root class throws
      // ClassCastException.
      return new LayoutKycVerifyWarnBinding((FrameLayout) rootView, contentKycFail,
          contentKycFinish, contentKycProcess, tvCountry, tvFailMsg, tvIdnumber, tvName);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
