/*
 * Binds the item_socail_ratio_tier layout, whose root is a LinearLayout holding three TextViews.
 * Instances come only from bind, reached directly or through inflate. bind looks the three
 * children up in order and throws on the first absent one, so every public field is non-null once
 * the object exists.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

// layout/item_socail_ratio_tier.xml
public final class ItemSocailRatioTierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPtAlloc;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvTier;

  private ItemSocailRatioTierBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPtAlloc,
      @NonNull TextView tvRatio, @NonNull TextView tvTier) {
    this.rootView = rootView;
    this.tvPtAlloc = tvPtAlloc;
    this.tvRatio = tvRatio;
    this.tvTier = tvTier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocailRatioTierBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, so the
    // container it is later added to supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocailRatioTierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation, not through inflate's own flag, keeps root as the layout's top
    // view, which bind needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_socail_ratio_tier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocailRatioTierBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is tv_pt_alloc, tv_ratio, tv_tier; with tv_ratio missing, id is left at
    // R.id.tv_ratio and tv_tier is never searched.
    missingId: {
      id = R.id.tv_pt_alloc;
      TextView tvPtAlloc = ViewBindings.findChildViewById(rootView, id);
      if (tvPtAlloc == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_tier;
      TextView tvTier = ViewBindings.findChildViewById(rootView, id);
      if (tvTier == null) {
        break missingId;
      }

      // Field names are camelCase forms of the snake_case ids looked up above; the cast requires a
      // LinearLayout root.
      return new ItemSocailRatioTierBinding((LinearLayout) rootView, tvPtAlloc, tvRatio, tvTier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
