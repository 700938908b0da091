/*
 * Gives typed access to the four child views of the dialog_meme_trade_slippage layout, whose root
 * is a LinearLayout. Both inflate methods inflate detached and end in bind; bind either finds
 * every child by ID and builds the binding, or throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class DialogMemeTradeSlippageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoTv;

  /**
   * A Material Components button type, so the view with this ID must be a MaterialButton or one of
   * its subclasses for the cast in bind to succeed.
   */
  @NonNull
  public final MaterialButton doneBtn;

  @NonNull
  public final TextView manualTv;

  /**
   * The platform SeekBar; binding neither reads nor sets its range or progress.
   */
  @NonNull
  public final SeekBar seekbar;

  private DialogMemeTradeSlippageBinding(@NonNull LinearLayout rootView, @NonNull TextView autoTv,
      @NonNull MaterialButton doneBtn, @NonNull TextView manualTv, @NonNull SeekBar seekbar) {
    this.rootView = rootView;
    this.autoTv = autoTv;
    this.doneBtn = doneBtn;
    this.manualTv = manualTv;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemeTradeSlippageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemeTradeSlippageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects; a null
    // parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_meme_trade_slippage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemeTradeSlippageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.autoTv;
      TextView autoTv = ViewBindings.findChildViewById(rootView, id);
      if (autoTv == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      MaterialButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.manualTv;
      TextView manualTv = ViewBindings.findChildViewById(rootView, id);
      if (manualTv == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups have succeeded.
      return new DialogMemeTradeSlippageBinding((LinearLayout) rootView, autoTv, doneBtn, manualTv,
          seekbar);
    }
    // Example: if autoTv and doneBtn are found but manualTv is absent, id still holds
    // R.id.manualTv, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
