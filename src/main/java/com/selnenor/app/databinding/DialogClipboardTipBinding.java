/*
 * Inflates the dialog_clipboard_tip layout and binds its FrameLayout root to three TextViews and a
 * plain divider View. Unlike the list dialogs, this root is a FrameLayout, so getRoot and the cast
 * in bind use that type. Both inflate overloads call bind. bind checks the four ids in order and
 * throws with the first absent id's resource name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class DialogClipboardTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Typed as a plain View, so any view class with this id satisfies the binding.
   */
  @NonNull
  public final View btnDivider;

  @NonNull
  public final TextView btnPaste;

  @NonNull
  public final TextView tvCode;

  private DialogClipboardTipBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull View btnDivider, @NonNull TextView btnPaste, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDivider = btnDivider;
    this.btnPaste = btnPaste;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClipboardTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to resolve layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClipboardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params because attach is false. The optional addView below
    // attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_clipboard_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClipboardTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_divider;
      View btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.id.btn_paste;
      TextView btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // The root must be a FrameLayout here. A LinearLayout root, as in the other dialogs, would
      // throw ClassCastException.
      return new DialogClipboardTipBinding((FrameLayout) rootView, btnCancel, btnDivider, btnPaste,
          tvCode);
    }
    // If btn_cancel is present but btn_divider and tv_code are absent, btn_divider is named,
    // because lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
