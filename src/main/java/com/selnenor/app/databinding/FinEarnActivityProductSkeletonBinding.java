package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.app.R;

/**
 * View component for fin_earn_activity_product_skeleton.xml
 */
public final class FinEarnActivityProductSkeletonBinding implements ViewBinding {
  /**
   * No child views are bound here. The layout is used only through its root.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  private FinEarnActivityProductSkeletonBinding(@NonNull RoundFrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.fin_earn_activity_product_skeleton} and returns a new instance of classes implements {@link ViewBinding} bound to the result.
   * @param inflater Used to inflate the layout.
   * @return a new instance of {@code FinEarnActivityProductSkeletonBinding}.
   */
  @NonNull
  public static FinEarnActivityProductSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code R.layout.fin_earn_activity_product_skeleton} and returns a new instance of classes implements {@link ViewBinding} bound to the result.
   * @param inflater Used to inflate the layout.
   * @param parent If <code>attachToParent</code> is true, the parent to which the result of this method is added to.
   * @param attachToParent <code>true</code> if the inflated layout should be added to <code>parent</code>, <code>false</code> otherwise.
   * @return a new instance of {@code FinEarnActivityProductSkeletonBinding}.
   */
  @NonNull
  public static FinEarnActivityProductSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    // Attaching is done here instead of by the inflater, and the same root is then bound.
    View root = inflater.inflate(R.layout.fin_earn_activity_product_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} to a new instance of {@link ViewBinding}.
   * @param rootView The view to be bound.
   * @return a new instance of {@code FinEarnActivityProductSkeletonBinding}.
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static FinEarnActivityProductSkeletonBinding bind(@NonNull View rootView) {
    // The check is explicit because no child lookup follows that would fail on null. Without it, a
    // null root would cast silently and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RoundFrameLayout.
    return new FinEarnActivityProductSkeletonBinding((RoundFrameLayout) rootView);
  }
}
