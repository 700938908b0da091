/*
 * Binding for layout_transfer_choose_account_item, where the whole layout is one TextView: getRoot
 * and tvTitle return that same view. bind searches for nothing; it rejects a null root and casts
 * it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class LayoutTransferChooseAccountItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private LayoutTransferChooseAccountItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransferChooseAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransferChooseAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and addView attaches when asked, so a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_transfer_choose_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransferChooseAccountItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both the root field and tvTitle come from this single cast, so a root of another type throws
    // ClassCastException.
    TextView tvTitle = (TextView) rootView;
    return new LayoutTransferChooseAccountItemBinding((TextView) rootView, tvTitle);
  }
}
