/*
 * Binds the layout_coin_info layout, whose root is a LinearLayout, to typed fields for a
 * ViewPager, a LinearLayout and two TextViews. inflate creates the tree and passes its root to
 * bind. bind finds each child by id in declaration order, then either constructs the binding with
 * all four fields non-null or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selnenor.app.R;

public final class LayoutCoinInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an androidx ViewPager; a view of another class under this id makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final ViewPager infoPager;

  @NonNull
  public final LinearLayout infoTabLayout;

  @NonNull
  public final TextView securityAssTv;

  @NonNull
  public final TextView tokenInfoTv;

  private LayoutCoinInfoBinding(@NonNull LinearLayout rootView, @NonNull ViewPager infoPager,
      @NonNull LinearLayout infoTabLayout, @NonNull TextView securityAssTv,
      @NonNull TextView tokenInfoTv) {
    this.rootView = rootView;
    this.infoPager = infoPager;
    this.infoTabLayout = infoTabLayout;
    this.securityAssTv = securityAssTv;
    this.tokenInfoTv = tokenInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root. Attaching, if
    // requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_coin_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoinInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup leaves id set to that lookup's id, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.infoPager;
      ViewPager infoPager = ViewBindings.findChildViewById(rootView, id);
      if (infoPager == null) {
        break missingId;
      }

      id = R.id.infoTabLayout;
      LinearLayout infoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoTabLayout == null) {
        break missingId;
      }

      id = R.id.securityAssTv;
      TextView securityAssTv = ViewBindings.findChildViewById(rootView, id);
      if (securityAssTv == null) {
        break missingId;
      }

      id = R.id.tokenInfoTv;
      TextView tokenInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (tokenInfoTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top element is another type makes this
      // throw ClassCastException.
      return new LayoutCoinInfoBinding((LinearLayout) rootView, infoPager, infoTabLayout,
          securityAssTv, tokenInfoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
