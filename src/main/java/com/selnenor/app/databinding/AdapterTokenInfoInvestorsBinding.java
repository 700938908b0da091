/*
 * Gives typed access to the adapter_token_info_investors layout, whose LinearLayout root holds an
 * ImageView and a TextView found by the ids avatarIv and nameTv. The inflate methods inflate
 * without attaching and then call bind. bind searches for avatarIv first, then nameTv, and stops
 * with a NullPointerException naming the first id it cannot find.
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

public final class AdapterTokenInfoInvestorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Private, so bind is the only way in, and both views are known to exist when it runs.
   */
  private AdapterTokenInfoInvestorsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTokenInfoInvestorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTokenInfoInvestorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; a non-null parent only supplies
    // layout params unless attachToParent also asks for addView.
    View root = inflater.inflate(R.layout.adapter_token_info_investors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTokenInfoInvestorsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If avatarIv is missing, id stays R.id.avatarIv and nameTv is never searched; if only nameTv
    // is missing, id becomes R.id.nameTv before the break.
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Casting the root happens last, so a missing view is reported before a wrong root type
      // would raise ClassCastException.
      return new AdapterTokenInfoInvestorsBinding((LinearLayout) rootView, avatarIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
