/*
 * Exposes a notice dialog's buy button, close image, description text and title text under a
 * FrameLayout root. inflate loads the layout dialog_fiat_deposit_notice, and bind then checks
 * btnBuyCrypto, btnClose, tvDesc and tvTitle in that order. The binding is built only when all
 * four are present; otherwise a NullPointerException names the first absent id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class DialogEvneLorNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBuyCrypto;

  @NonNull
  public final ImageView btnClose;

  /**
   * tvDesc and tvTitle are plain TextViews whose text is left to the caller; binding sets no
   * content.
   */
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogEvneLorNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnBuyCrypto, @NonNull ImageView btnClose, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuyCrypto = btnBuyCrypto;
    this.btnClose = btnClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvneLorNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvneLorNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name, so the ids bind checks must exist in
    // dialog_fiat_deposit_notice.
    View root = inflater.inflate(R.layout.dialog_fiat_deposit_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvneLorNoticeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is named when several are missing: with btnClose and
    // tvTitle both absent, only btnClose is reported.
    missingId: {
      id = R.id.btnBuyCrypto;
      MaterialButton btnBuyCrypto = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCrypto == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires this layout's top element to be a FrameLayout.
      return new DialogEvneLorNoticeBinding((FrameLayout) rootView, btnBuyCrypto, btnClose,
          tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
