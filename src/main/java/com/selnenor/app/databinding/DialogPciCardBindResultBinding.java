/*
 * Holds typed views of the dialog_pci_card_bind_result layout: a title, a description, an icon, a
 * close image and two Material buttons. Inflation always goes through bind, which finds the six
 * children under a FrameLayout root in declaration order. It returns the holder only when every
 * lookup succeeds and otherwise throws, naming the first missing ID. All fields are final and set
 * once by the private constructor, so a binding cannot exist with a missing view.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPciCardBindResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a FrameLayout rather than a
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBottom;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnLeftOption;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogPciCardBindResultBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnBottom, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnLeftOption, @NonNull ImageView icon, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnClose = btnClose;
    this.btnLeftOption = btnLeftOption;
    this.icon = icon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPciCardBindResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPciCardBindResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pci_card_bind_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPciCardBindResultBinding bind(@NonNull View rootView) {
    int id;
    // For example, if btn_bottom, btn_close and btn_left_option resolve but icon does not, the
    // break leaves id as R.id.icon. tv_desc and tv_title are then never searched, and the message
    // names icon.
    missingId: {
      id = R.id.btn_bottom;
      // The generic lookup takes its view type from this declaration. A view with this ID but an
      // incompatible class fails with a cast exception instead of returning null.
      MaterialButton btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_left_option;
      MaterialButton btnLeftOption = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftOption == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPciCardBindResultBinding((FrameLayout) rootView, btnBottom, btnClose,
          btnLeftOption, icon, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
