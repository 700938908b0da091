/*
 * Binds one row of the password guide: a check image and a description text under a LinearLayout
 * root. The guide binding calls bind once for each row container, and inflate can also create a
 * standalone row. In both cases bind throws an exception naming the first missing child id.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutRegisterPwdGuideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The check image is looked up first, so if both children are missing the error names its id.
   */
  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvDesc;

  private LayoutRegisterPwdGuideItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheck, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterPwdGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterPwdGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters without attaching; the addView below attaches when asked
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_register_pwd_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterPwdGuideItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other type raises ClassCastException
      // even after both lookups succeed.
      return new LayoutRegisterPwdGuideItemBinding((LinearLayout) rootView, imgCheck, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
