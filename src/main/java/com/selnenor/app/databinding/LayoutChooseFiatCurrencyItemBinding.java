/*
 * Binds an inflated layout_choose_fiat_currency_item tree, rooted at a LinearLayout, to two
 * ImageView and two TextView fields found by id. bind builds the binding only when all four are
 * present and otherwise throws a NullPointerException naming the first id missing.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutChooseFiatCurrencyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fiatIv;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final TextView tvAssetValue;

  @NonNull
  public final TextView tvCurrency;

  private LayoutChooseFiatCurrencyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fiatIv, @NonNull ImageView imgChecked, @NonNull TextView tvAssetValue,
      @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.fiatIv = fiatIv;
    this.imgChecked = imgChecked;
    this.tvAssetValue = tvAssetValue;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseFiatCurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseFiatCurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends the root its LayoutParams; attaching, if asked, is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_choose_fiat_currency_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseFiatCurrencyItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id is set ahead of each lookup; if fiatIv is found but img_checked is not, the break
      // leaves id as R.id.img_checked, and the two TextView lookups are skipped.
      id = R.id.fiatIv;
      ImageView fiatIv = ViewBindings.findChildViewById(rootView, id);
      if (fiatIv == null) {
        break missingId;
      }

      // Field names are camelCase forms of the ids, so R.id.img_checked lands in imgChecked while
      // R.id.fiatIv keeps its name; renaming the id in the layout changes the R.id constant this
      // line uses.
      id = R.id.img_checked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.tv_asset_value;
      TextView tvAssetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetValue == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      return new LayoutChooseFiatCurrencyItemBinding((LinearLayout) rootView, fiatIv, imgChecked,
          tvAssetValue, tvCurrency);
    }
    // Runs only after a break, turning the stored id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
