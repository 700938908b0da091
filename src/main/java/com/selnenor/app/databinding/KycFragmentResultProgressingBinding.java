/*
 * Binds the kyc_fragment_result_progressing layout: a root LinearLayout plus five required
 * children, two of which are LinearLayout containers. inflate wraps the layout inflater and always
 * ends in bind. bind checks the children one at a time and either returns a complete binding or
 * throws, naming the first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class KycFragmentResultProgressingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnHeadBack;

  /**
   * featureList and layoutAccountFeatures are separate ids, so each must be present even if one
   * sits inside the other.
   */
  public final LinearLayout featureList;

  public final ImageView ivIcon;

  public final LinearLayout layoutAccountFeatures;

  public final TextView tvDesc;

  private KycFragmentResultProgressingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnHeadBack, @NonNull LinearLayout featureList,
      @NonNull ImageView ivIcon, @NonNull LinearLayout layoutAccountFeatures,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnHeadBack = btnHeadBack;
    this.featureList = featureList;
    this.ivIcon = ivIcon;
    this.layoutAccountFeatures = layoutAccountFeatures;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycFragmentResultProgressingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycFragmentResultProgressingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so bind always receives the layout root, never the
    // parent.
    View root = inflater.inflate(R.layout.kyc_fragment_result_progressing, parent, false);
    if (attachToParent) {
      // NullPointerException results if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycFragmentResultProgressingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookups run in field order, so the reported id depends on this order when several
      // views are missing.
      id = R.id.btnHeadBack;
      ImageView btnHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadBack == null) {
        break missingId;
      }

      id = R.id.featureList;
      LinearLayout featureList = ViewBindings.findChildViewById(rootView, id);
      if (featureList == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutAccountFeatures;
      LinearLayout layoutAccountFeatures = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountFeatures == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a wrong root type surfaces
      // as ClassCastException rather than a missing-view error.
      return new KycFragmentResultProgressingBinding((LinearLayout) rootView, btnHeadBack,
          featureList, ivIcon, layoutAccountFeatures, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tvDesc alone is absent, four lookups succeed and the message ends in id/tvDesc.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
