/*
 * Binds the home product layout, a LinearLayout holding a scaling tab strip and an auto-height
 * view pager, so a screen can wire the two together through typed fields. inflate creates the view
 * tree and hands it to bind, which requires both children and throws naming the first one it
 * cannot find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.view.AutoHeightViewPager;

public final class LayoutHomeProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingScaleTabLayout fragHomeMarkettab;

  @NonNull
  public final AutoHeightViewPager fragHomeViewpager;

  private LayoutHomeProductBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingScaleTabLayout fragHomeMarkettab,
      @NonNull AutoHeightViewPager fragHomeViewpager) {
    this.rootView = rootView;
    this.fragHomeMarkettab = fragHomeMarkettab;
    this.fragHomeViewpager = fragHomeViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterward only when asked, so passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_home_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Looks up the tab layout first, so if both children are missing the exception names
    // frag_home_markettab.
    missingId: {
      id = R.id.frag_home_markettab;
      SlidingScaleTabLayout fragHomeMarkettab = ViewBindings.findChildViewById(rootView, id);
      if (fragHomeMarkettab == null) {
        break missingId;
      }

      id = R.id.frag_home_viewpager;
      AutoHeightViewPager fragHomeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fragHomeViewpager == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new LayoutHomeProductBinding((LinearLayout) rootView, fragHomeMarkettab,
          fragHomeViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
