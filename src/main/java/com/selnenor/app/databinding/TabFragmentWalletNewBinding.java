/*
 * Binds the wallet-tab layout, a LinearLayout root holding a tab layout, a view pager, an image
 * view, a nested LinearLayout and a text view. Inflate creates the views, bind finds the five
 * required descendants by ID in a fixed order, and the private constructor only stores them. A
 * missing ID makes bind throw a NullPointerException naming the first absent view, so a returned
 * binding has no null field.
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

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

public final class TabFragmentWalletNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingScaleTabLayout accountTabLayout;

  @NonNull
  public final SelnenorViewPager accountViewPager;

  @NonNull
  public final ImageView ivCloseKycTask;

  @NonNull
  public final LinearLayout layoutKycTask;

  @NonNull
  public final TextView tvKycRewardInfo;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private TabFragmentWalletNewBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingScaleTabLayout accountTabLayout,
      @NonNull SelnenorViewPager accountViewPager, @NonNull ImageView ivCloseKycTask,
      @NonNull LinearLayout layoutKycTask, @NonNull TextView tvKycRewardInfo) {
    this.rootView = rootView;
    this.accountTabLayout = accountTabLayout;
    this.accountViewPager = accountViewPager;
    this.ivCloseKycTask = ivCloseKycTask;
    this.layoutKycTask = layoutKycTask;
    this.tvKycRewardInfo = tvKycRewardInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFragmentWalletNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, which still derives layout params from parent. The
   * root is added to parent only when attachToParent is true, and a null parent in that case makes
   * addView throw.
   */
  @NonNull
  public static TabFragmentWalletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_fragment_wallet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFragmentWalletNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup and breaks out on a null result. If
    // account_tab_layout and account_view_pager exist but ivCloseKycTask does not, the block exits
    // with id equal to R.id.ivCloseKycTask.
    missingId: {
      id = R.id.account_tab_layout;
      SlidingScaleTabLayout accountTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountTabLayout == null) {
        break missingId;
      }

      id = R.id.account_view_pager;
      SelnenorViewPager accountViewPager = ViewBindings.findChildViewById(rootView, id);
      if (accountViewPager == null) {
        break missingId;
      }

      id = R.id.ivCloseKycTask;
      ImageView ivCloseKycTask = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseKycTask == null) {
        break missingId;
      }

      id = R.id.layoutKycTask;
      LinearLayout layoutKycTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutKycTask == null) {
        break missingId;
      }

      id = R.id.tvKycRewardInfo;
      TextView tvKycRewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvKycRewardInfo == null) {
        break missingId;
      }

      return new TabFragmentWalletNewBinding((LinearLayout) rootView, accountTabLayout,
          accountViewPager, ivCloseKycTask, layoutKycTask, tvKycRewardInfo);
    }
    // getResourceName gives the package, type and entry of the failed ID, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
