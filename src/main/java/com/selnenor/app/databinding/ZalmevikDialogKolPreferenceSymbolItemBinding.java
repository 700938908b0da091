/*
 * Binds a layout whose root is a single AutoFitTextView and exposes it as tvTitle. No id lookup
 * takes place, so rootView and tvTitle always refer to the same object.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.AutoFitTextView;

public final class ZalmevikDialogKolPreferenceSymbolItemBinding implements ViewBinding {
  @NonNull
  private final AutoFitTextView rootView;

  @NonNull
  public final AutoFitTextView tvTitle;

  private ZalmevikDialogKolPreferenceSymbolItemBinding(@NonNull AutoFitTextView rootView,
      @NonNull AutoFitTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AutoFitTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalmevikDialogKolPreferenceSymbolItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalmevikDialogKolPreferenceSymbolItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is the AutoFitTextView itself, which bind casts
    // directly.
    View root = inflater.inflate(R.layout.zalmevik_dialog_kol_preference_symbol_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a null root and ClassCastException if the root is not an
   * AutoFitTextView; no child ids are involved.
   */
  @NonNull
  public static ZalmevikDialogKolPreferenceSymbolItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AutoFitTextView tvTitle = (AutoFitTextView) rootView;

    return new ZalmevikDialogKolPreferenceSymbolItemBinding((AutoFitTextView) rootView, tvTitle);
  }
}
