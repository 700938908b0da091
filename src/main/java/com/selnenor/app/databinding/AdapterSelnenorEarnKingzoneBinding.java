/*
 * Resolves the corner icon, main icon and title of the adapter_selnenor_earn_kingzone item once
 * and keeps them as final fields. inflate creates the view tree and routes it through bind, and
 * bind can also be used on an existing view. In both paths, no instance is created unless every
 * child is present.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

/**
 * Binding for adapter_selnenor_earn_kingzone. It has a FrameLayout root and three required children.
 */
public final class AdapterSelnenorEarnKingzoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cornerIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  private AdapterSelnenorEarnKingzoneBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cornerIv, @NonNull ImageView iconIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cornerIv = cornerIv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelnenorEarnKingzoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelnenorEarnKingzoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root itself, sized for parent, which
    // is the view bind needs. addView attaches it afterwards only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.adapter_selnenor_earn_kingzone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelnenorEarnKingzoneBinding bind(@NonNull View rootView) {
    int id;
    // Because id is written before each search, the value left after a break is the child that was
    // not found. With cornerIv present and iconIv absent, the exception names iconIv, and titleTv
    // is never searched.
    missingId: {
      id = R.id.cornerIv;
      ImageView cornerIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cornerIv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for a root of another type, before any
      // instance is built.
      return new AdapterSelnenorEarnKingzoneBinding((FrameLayout) rootView, cornerIv, iconIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
