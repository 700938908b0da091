/*
 * Binds adapter_meme_keyboard, a layout made of a single TextView that is its own root. bind needs
 * no id lookups: it casts the root to TextView and stores it as both the private root and the
 * public tv field, so getRoot() and tv are the same object.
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

public final class AdapterMemeKeyboardBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private AdapterMemeKeyboardBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMemeKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMemeKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_meme_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMemeKeyboardBinding bind(@NonNull View rootView) {
    // No lookup here could fail on a null root, and the cast below would let null through. Without
    // this check, bind would return a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here. There is no missing-view error path
    // in this class.
    TextView tv = (TextView) rootView;
    return new AdapterMemeKeyboardBinding(tv, tv);
  }
}
