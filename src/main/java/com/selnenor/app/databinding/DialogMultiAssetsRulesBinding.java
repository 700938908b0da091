/*
 * Wraps the dialog_multi_assets_rules layout: a LinearLayout root, a SlidingScaleTabLayout, two
 * TextViews and a ViewPager. The binding only stores references and does not connect tabLayout to
 * viewpager or set any text. All four children must resolve in bind, the single construction path,
 * before an instance exists. A missing child yields a NullPointerException with that child's
 * resource name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogMultiAssetsRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager viewpager;

  private DialogMultiAssetsRulesBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull TextView tipTv,
      @NonNull TextView titleTv, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiAssetsRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so the returned view is the layout root. When
   * attachToParent is true it is added to parent afterwards, which must then be non-null.
   */
  @NonNull
  public static DialogMultiAssetsRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_multi_assets_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order tabLayout, tipTv, titleTv, viewpager. For example, a layout lacking
   * both tipTv and viewpager reports tipTv, since the block is left at the first null.
   */
  @NonNull
  public static DialogMultiAssetsRulesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tabLayout;
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new DialogMultiAssetsRulesBinding((LinearLayout) rootView, tabLayout, tipTv, titleTv,
          viewpager);
    }
    // The numeric id becomes a readable resource name, which is appended to the prefix for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
