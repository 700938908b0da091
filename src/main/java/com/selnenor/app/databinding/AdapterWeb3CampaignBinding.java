/*
 * Binds the web3 campaign card layout to typed references for a content text, an image, a
 * FrameLayout and a title text. inflate builds the layout unattached and passes its root to bind,
 * attaching it with addView only on request. bind resolves the four children by id from the root,
 * in a fixed order. A missing id ends the search and raises a NullPointerException that names it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterWeb3CampaignBinding implements ViewBinding {
  /**
   * Root of the card, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sbtContentTv;

  @NonNull
  public final ImageView sbtIv;

  /**
   * Found by its own id from the root, just as sbtIv is; the code does not reach it through sbtIv.
   */
  @NonNull
  public final FrameLayout sbtIvLayout;

  @NonNull
  public final TextView sbtTitleTv;

  private AdapterWeb3CampaignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sbtContentTv, @NonNull ImageView sbtIv, @NonNull FrameLayout sbtIvLayout,
      @NonNull TextView sbtTitleTv) {
    this.rootView = rootView;
    this.sbtContentTv = sbtContentTv;
    this.sbtIv = sbtIv;
    this.sbtIvLayout = sbtIvLayout;
    this.sbtTitleTv = sbtTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWeb3CampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWeb3CampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attach is false. If attachToParent is true
    // with a null parent, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_web3_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWeb3CampaignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sbt_content_tv;
      TextView sbtContentTv = ViewBindings.findChildViewById(rootView, id);
      if (sbtContentTv == null) {
        break missingId;
      }

      id = R.id.sbt_iv;
      ImageView sbtIv = ViewBindings.findChildViewById(rootView, id);
      if (sbtIv == null) {
        break missingId;
      }

      // This id is camelCase while its neighbours are snake_case. Both forms must match the layout
      // exactly, or this lookup returns null and bind throws.
      id = R.id.sbtIvLayout;
      FrameLayout sbtIvLayout = ViewBindings.findChildViewById(rootView, id);
      if (sbtIvLayout == null) {
        break missingId;
      }

      id = R.id.sbt_title_tv;
      TextView sbtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sbtTitleTv == null) {
        break missingId;
      }

      // All four views were found. The root must be a LinearLayout for this cast to succeed.
      return new AdapterWeb3CampaignBinding((LinearLayout) rootView, sbtContentTv, sbtIv,
          sbtIvLayout, sbtTitleTv);
    }
    // Example: if only sbt_iv is absent, id equals R.id.sbt_iv here, and the message ends with its
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
