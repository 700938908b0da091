/*
 * Wraps the adapter_fin_apy_dialog layout, rooted at a LinearLayout, and exposes its two
 * ImageViews and one TextView as final fields. Both inflate overloads end in bind, which looks up
 * each child by ID and throws as soon as one is absent, so a returned binding always holds all
 * three views.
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

import com.selnenor.app.R;

public final class AdapterFinApyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView currencyIv;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final ImageView selectIv;

  private AdapterFinApyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView currencyIv, @NonNull TextView currencyTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.currencyIv = currencyIv;
    this.currencyTv = currencyTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFinApyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFinApyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachment is left to
    // the step below so it happens at most once.
    View root = inflater.inflate(R.layout.adapter_fin_apy_dialog, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFinApyDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id still set to the ID just tried, so the exception
    // names the first missing view in lookup order: currencyIv, then currencyTv, then selectIv.
    missingId: {
      id = R.id.currencyIv;
      ImageView currencyIv = ViewBindings.findChildViewById(rootView, id);
      if (currencyIv == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdapterFinApyDialogBinding((LinearLayout) rootView, currencyIv, currencyTv,
          selectIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
