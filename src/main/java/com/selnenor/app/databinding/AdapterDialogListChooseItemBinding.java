/*
 * Binds a list-choice row inside a dialog, exposing a title, a description, a selection mark and a
 * HintsInputView on a rounded root. bind resolves the four child views in order and stops at the
 * first one missing, throwing with its resource name. inflate only loads the layout and delegates
 * to bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.view.HintsInputView;

/**
 * Binding for {@code adapter_dialog_list_choose_item.xml}; keys view fields by R.ViewIds
 * ids.
 */
public final class AdapterDialogListChooseItemBinding implements ViewBinding {
  /**
   * Same instance as layout: bind casts the root once for layout and again for this field.
   */
  private final RoundConstraintLayout rootView;

  public final HintsInputView hintsInputView;

  public final ImageView ivSelectedMark;

  public final RoundConstraintLayout layout;

  public final TextView tvDesc;

  public final TextView tvTitle;

  private AdapterDialogListChooseItemBinding(RoundConstraintLayout rootView,
      HintsInputView hintsInputView, ImageView ivSelectedMark, RoundConstraintLayout layout,
      TextView tvDesc, TextView tvTitle) {
    this.rootView = rootView;
    this.hintsInputView = hintsInputView;
    this.ivSelectedMark = ivSelectedMark;
    this.layout = layout;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterDialogListChooseItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets it supply layout params even though attach is forced off; attaching
   * then happens here only if asked.
   */
  public static AdapterDialogListChooseItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_dialog_list_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterDialogListChooseItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.hintsInputView;
      HintsInputView hintsInputView = ViewBindings.findChildViewById(rootView, id);
      if (hintsInputView == null) {
        break missingId;
      }

      id = R.id.ivSelectedMark;
      ImageView ivSelectedMark = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedMark == null) {
        break missingId;
      }

      // The rounded root doubles as the layout field; a root that is not a RoundConstraintLayout
      // makes this cast throw.
      RoundConstraintLayout layout = (RoundConstraintLayout) rootView;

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

      // Second cast of the same root; it cannot fail here, since the cast above has already
      // succeeded.
      return new AdapterDialogListChooseItemBinding((RoundConstraintLayout) rootView, hintsInputView,
          ivSelectedMark, layout, tvDesc, tvTitle);
    }
    // Missing identifier
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing null was dereferenced; the
    // missing id appears only in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
