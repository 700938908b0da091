/*
 * Wraps the adapter_token_info_faq layout, whose root is itself a TokenInfoFaqView, so bind needs
 * no child lookups and both the root and faqItemView point to that single view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabspot.info.TokenInfoFaqView;

public final class AdapterTokenInfoFaqBinding implements ViewBinding {
  @NonNull
  private final TokenInfoFaqView rootView;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final TokenInfoFaqView faqItemView;

  private AdapterTokenInfoFaqBinding(@NonNull TokenInfoFaqView rootView,
      @NonNull TokenInfoFaqView faqItemView) {
    this.rootView = rootView;
    this.faqItemView = faqItemView;
  }

  @Override
  @NonNull
  public TokenInfoFaqView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTokenInfoFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTokenInfoFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_token_info_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTokenInfoFaqBinding bind(@NonNull View rootView) {
    // Guards against a null view despite the annotation, failing with the message rootView before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied root is not a TokenInfoFaqView.
    TokenInfoFaqView faqItemView = (TokenInfoFaqView) rootView;

    return new AdapterTokenInfoFaqBinding((TokenInfoFaqView) rootView, faqItemView);
  }
}
