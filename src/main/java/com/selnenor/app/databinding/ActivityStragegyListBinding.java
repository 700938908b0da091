/*
 * Inflates the activity_stragegy_list layout and binds its five id-bearing children, including a
 * SelnenorViewPager, to public fields. The inflate overloads feed bind, which checks each id in
 * order and throws on the first one it cannot find, naming it. The root must be a LinearLayout.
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

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityStragegyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView contractTv;

  @NonNull
  public final ImageView historyIv;

  @NonNull
  public final TextView spotTv;

  @NonNull
  public final SelnenorViewPager viewPager;

  /**
   * Private, so bind is the only constructor path and every field it receives has already been
   * null-checked.
   */
  private ActivityStragegyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView contractTv, @NonNull ImageView historyIv, @NonNull TextView spotTv,
      @NonNull SelnenorViewPager viewPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.contractTv = contractTv;
    this.historyIv = historyIv;
    this.spotTv = spotTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStragegyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStragegyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is done by hand so that bind gets the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_stragegy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStragegyListBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the lookup that failed, and the code after the
    // block reports it.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.contractTv;
      TextView contractTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contractTv == null) {
        break missingId;
      }

      id = R.id.historyIv;
      ImageView historyIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (historyIv == null) {
        break missingId;
      }

      id = R.id.spotTv;
      TextView spotTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (spotTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // An unchecked cast: a plain ViewPager or another class under this id throws
      // ClassCastException, not the missing-view error.
      SelnenorViewPager viewPager = (SelnenorViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast fails if bind is given a view whose class is not LinearLayout.
      return new ActivityStragegyListBinding((LinearLayout) rootView, backIv, contractTv,
          historyIv, spotTv, viewPager);
    }
    // Shows the id as package:id/entry in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
