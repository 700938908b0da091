/*
 * Wraps the adapter_home_favor_recommend layout, rooted at a RoundRelativeLayout, and exposes two
 * ImageViews and two TextViews. Creation always goes through bind, which finds the four children
 * in a fixed order and throws naming the first missing ID, so each returned binding holds every
 * view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundRelativeLayout;
import com.selnenor.app.R;

public final class AdapterHomeFavorRecommendBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView iconIv;

  /**
   * A TextView despite its name; the lookup below casts it as one.
   */
  @NonNull
  public final TextView marginType;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView selectIv;

  private AdapterHomeFavorRecommendBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView iconIv, @NonNull TextView marginType, @NonNull TextView nameTv,
      @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.marginType = marginType;
    this.nameTv = nameTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeFavorRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeFavorRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attachment is done only in the branch
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_home_favor_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeFavorRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iconIv, marginType, nameTv, selectIv; if only nameTv is absent, the first two
    // succeed and id is left at R.id.nameTv, which is the name put in the exception.
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.marginType;
      TextView marginType = ViewBindings.findChildViewById(rootView, id);
      if (marginType == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // Reached only after all four lookups pass; the root must be a RoundRelativeLayout or this
      // cast throws ClassCastException.
      return new AdapterHomeFavorRecommendBinding((RoundRelativeLayout) rootView, iconIv,
          marginType, nameTv, selectIv);
    }
    // Converts the recorded int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
