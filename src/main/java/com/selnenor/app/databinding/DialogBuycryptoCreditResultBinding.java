/*
 * Binds the dialog_buycrypto_credit_result layout, whose top element is a FrameLayout, so getRoot
 * returns that type. It exposes two material buttons, a close image, an icon image, and title and
 * description text views, all found by bind before the private constructor runs. The inflate
 * overloads build the view tree and route it through bind.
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

public final class DialogBuycryptoCreditResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBottom;

  /**
   * Held as ImageView: the layout's btn_close element must be an ImageView or a subclass of it.
   */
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

  private DialogBuycryptoCreditResultBinding(@NonNull FrameLayout rootView,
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
  public static DialogBuycryptoCreditResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuycryptoCreditResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the dialog's FrameLayout root; parent, when present,
    // provides layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_buycrypto_credit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds btn_bottom, btn_close, btn_left_option, icon, tv_desc and tv_title in that order beneath
   * rootView; ids such as icon, tv_desc and tv_title are shared with the entry item layout, yet
   * the search stays inside this root.
   */
  @NonNull
  public static DialogBuycryptoCreditResultBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_bottom;
      MaterialButton btnBottom = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_left_option;
      MaterialButton btnLeftOption = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLeftOption == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException when bind is handed a root of another
      // type, even if all six children exist.
      return new DialogBuycryptoCreditResultBinding((FrameLayout) rootView, btnBottom, btnClose,
          btnLeftOption, icon, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
