/*
 * Gives an earn banner item typed access to its staking button, icons, labels and progress bar.
 * Both inflate overloads build selnenor_earn_banner_item_earn and hand the root to bind. bind
 * checks the IDs in a fixed order and records the current one in id. It then either passes every
 * found view to the private constructor or throws naming the first ID it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.view.HorizontalProgressBar;

/**
 * Binds the ten required views of R.layout.selnenor_earn_banner_item_earn under a RoundFrameLayout
 * root. bind never returns a binding with any field absent.
 */
public final class SelnenorEarnBannerItemEarnBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final MaterialButton btnStake;

  @NonNull
  public final ImageView investCurrency;

  @NonNull
  public final HorizontalProgressBar progressBar;

  @NonNull
  public final ImageView receiptAsset;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final ImageView tagProtocol;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvApyValue;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  private SelnenorEarnBannerItemEarnBinding(@NonNull RoundFrameLayout rootView,
      @NonNull MaterialButton btnStake, @NonNull ImageView investCurrency,
      @NonNull HorizontalProgressBar progressBar, @NonNull ImageView receiptAsset,
      @NonNull TextView tagName, @NonNull ImageView tagProtocol, @NonNull TextView title,
      @NonNull TextView tvApyValue, @NonNull TextView tvDuration, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnStake = btnStake;
    this.investCurrency = investCurrency;
    this.progressBar = progressBar;
    this.receiptAsset = receiptAsset;
    this.tagName = tagName;
    this.tagProtocol = tagProtocol;
    this.title = title;
    this.tvApyValue = tvApyValue;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelnenorEarnBannerItemEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, returning an unparented root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelnenorEarnBannerItemEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if non-null, supplies layout params only; inflate returns the new root because
    // attachToRoot is false, and the root is added to the parent separately.
    View root = inflater.inflate(R.layout.selnenor_earn_banner_item_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelnenorEarnBannerItemEarnBinding bind(@NonNull View rootView) {
    int id;
    // IDs mix camelCase like btnStake and snake_case like tag_name, and each must match the layout
    // exactly. If receiptAsset and tvDuration were both absent, btnStake, investCurrency and
    // progressBar would resolve. id would then become receiptAsset and the break would fire, so
    // tvDuration is never checked.
    missingId: {
      id = R.id.btnStake;
      MaterialButton btnStake = ViewBindings.findChildViewById(rootView, id);
      if (btnStake == null) {
        break missingId;
      }

      id = R.id.investCurrency;
      ImageView investCurrency = ViewBindings.findChildViewById(rootView, id);
      if (investCurrency == null) {
        break missingId;
      }

      // Assigning to HorizontalProgressBar means the view at progressBar must be that class or a
      // subclass; any other view class there throws ClassCastException rather than reaching the
      // missing-ID message.
      id = R.id.progressBar;
      HorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receiptAsset;
      ImageView receiptAsset = ViewBindings.findChildViewById(rootView, id);
      if (receiptAsset == null) {
        break missingId;
      }

      id = R.id.tag_name;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      // tag_protocol is bound as an ImageView while tag_name is a TextView; swapping their view
      // types in the layout would make these assignments throw.
      id = R.id.tag_protocol;
      ImageView tagProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tagProtocol == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvApyValue;
      TextView tvApyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvApyValue == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root cast throws ClassCastException if the layout's top
      // element is not a RoundFrameLayout.
      return new SelnenorEarnBannerItemEarnBinding((RoundFrameLayout) rootView, btnStake,
          investCurrency, progressBar, receiptAsset, tagName, tagProtocol, title, tvApyValue,
          tvDuration, tvProgress);
    }
    // In the example above the message would end in id/receiptAsset; an ID unknown to the
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
