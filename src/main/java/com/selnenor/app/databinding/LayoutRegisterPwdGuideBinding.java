/*
 * Binds the password guide bubble, whose root is a BubbleLinearLayout holding five rows. All five
 * rows share one row layout, and each gets its own LayoutRegisterPwdGuideItemBinding. bind looks
 * up each row container by its numbered id and binds it at once with the row class, so every row
 * exposes its own check image and description text. The first missing row aborts bind with an
 * exception naming its id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import com.selnenor.app.ui.view.bubbleview.BubbleLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutRegisterPwdGuideBinding implements ViewBinding {
  @NonNull
  private final BubbleLinearLayout rootView;

  /**
   * The five row fields are separate bindings of one row layout, kept as individual fields rather
   * than a collection, so code that updates all rows must touch each field.
   */
  @NonNull
  public final LayoutRegisterPwdGuideItemBinding pwdItem1;

  @NonNull
  public final LayoutRegisterPwdGuideItemBinding pwdItem2;

  @NonNull
  public final LayoutRegisterPwdGuideItemBinding pwdItem3;

  @NonNull
  public final LayoutRegisterPwdGuideItemBinding pwdItem4;

  @NonNull
  public final LayoutRegisterPwdGuideItemBinding pwdItem5;

  private LayoutRegisterPwdGuideBinding(@NonNull BubbleLinearLayout rootView,
      @NonNull LayoutRegisterPwdGuideItemBinding pwdItem1,
      @NonNull LayoutRegisterPwdGuideItemBinding pwdItem2,
      @NonNull LayoutRegisterPwdGuideItemBinding pwdItem3,
      @NonNull LayoutRegisterPwdGuideItemBinding pwdItem4,
      @NonNull LayoutRegisterPwdGuideItemBinding pwdItem5) {
    this.rootView = rootView;
    this.pwdItem1 = pwdItem1;
    this.pwdItem2 = pwdItem2;
    this.pwdItem3 = pwdItem3;
    this.pwdItem4 = pwdItem4;
    this.pwdItem5 = pwdItem5;
  }

  @Override
  @NonNull
  public BubbleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterPwdGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterPwdGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters; the addView below attaches when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_register_pwd_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterPwdGuideBinding bind(@NonNull View rootView) {
    int id;
    // Rows are resolved one through five, with id set before each lookup. For example, if rows 4
    // and 5 are both absent, the block exits at row 4 and the message names the fourth row's id.
    missingId: {
      id = R.id.pwd_item_1;
      View pwdItem1 = ViewBindings.findChildViewById(rootView, id);
      if (pwdItem1 == null) {
        break missingId;
      }
      // Each row view is bound as soon as it is found. A row whose own children are missing
      // therefore throws inside the row binding before later rows are looked up.
      LayoutRegisterPwdGuideItemBinding pwdItem1Binding = LayoutRegisterPwdGuideItemBinding.bind(pwdItem1);

      id = R.id.pwd_item_2;
      View pwdItem2 = ViewBindings.findChildViewById(rootView, id);
      if (pwdItem2 == null) {
        break missingId;
      }
      LayoutRegisterPwdGuideItemBinding pwdItem2Binding = LayoutRegisterPwdGuideItemBinding.bind(pwdItem2);

      id = R.id.pwd_item_3;
      View pwdItem3 = ViewBindings.findChildViewById(rootView, id);
      if (pwdItem3 == null) {
        break missingId;
      }
      LayoutRegisterPwdGuideItemBinding pwdItem3Binding = LayoutRegisterPwdGuideItemBinding.bind(pwdItem3);

      id = R.id.pwd_item_4;
      View pwdItem4 = ViewBindings.findChildViewById(rootView, id);
      if (pwdItem4 == null) {
        break missingId;
      }
      LayoutRegisterPwdGuideItemBinding pwdItem4Binding = LayoutRegisterPwdGuideItemBinding.bind(pwdItem4);

      id = R.id.pwd_item_5;
      View pwdItem5 = ViewBindings.findChildViewById(rootView, id);
      if (pwdItem5 == null) {
        break missingId;
      }
      LayoutRegisterPwdGuideItemBinding pwdItem5Binding = LayoutRegisterPwdGuideItemBinding.bind(pwdItem5);

      // The root must be a BubbleLinearLayout for this cast to succeed.
      return new LayoutRegisterPwdGuideBinding((BubbleLinearLayout) rootView, pwdItem1Binding,
          pwdItem2Binding, pwdItem3Binding, pwdItem4Binding, pwdItem5Binding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
