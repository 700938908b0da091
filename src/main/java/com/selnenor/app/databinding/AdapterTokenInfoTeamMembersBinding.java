/*
 * Wraps the adapter_token_info_team_members layout, holding an avatar image view and a name text
 * view for one team member row. Either inflate overload inflates the layout and passes the root to
 * bind, which resolves both children before the holder exists, so a built instance never holds a
 * null view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterTokenInfoTeamMembersBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView avatarIv;

  public final TextView nameTv;

  private AdapterTokenInfoTeamMembersBinding(LinearLayout rootView, ImageView avatarIv,
      TextView nameTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nameTv = nameTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterTokenInfoTeamMembersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterTokenInfoTeamMembersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.adapter_token_info_team_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterTokenInfoTeamMembersBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The avatar is checked first, so if both children are absent the error names avatarIv.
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

      return new AdapterTokenInfoTeamMembersBinding((LinearLayout) rootView, avatarIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
