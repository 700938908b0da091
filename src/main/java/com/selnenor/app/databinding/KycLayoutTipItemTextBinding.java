/*
 * Wraps a tip layout whose root is itself the AppCompatTextView, so no child lookup is needed.
 * bind checks the root for null and exposes it through both getRoot and the tv field, which refer
 * to the same object.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class KycLayoutTipItemTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tv;

  private KycLayoutTipItemTextBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KycLayoutTipItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycLayoutTipItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kyc_layout_tip_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the text view itself, because attachToRoot was false above.
    return bind(root);
  }

  @NonNull
  public static KycLayoutTipItemTextBinding bind(@NonNull View rootView) {
    // This check takes the place of the missing-child path used elsewhere: apart from a bad cast,
    // the only failure is a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tv is the root cast to AppCompatTextView, not a child; a root of another class throws a
    // ClassCastException here.
    AppCompatTextView tv = (AppCompatTextView) rootView;

    return new KycLayoutTipItemTextBinding((AppCompatTextView) rootView, tv);
  }
}
