/*
 * Binds a service settings row with a LinearLayout root, exposing a plain view, an icon and a
 * title text view. inflate builds the row and passes its root to bind, which finds the three
 * children by id and either returns a holder with all three set or throws naming the first missing
 * one.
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

public final class LayoutSettingServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so whatever widget carries this id in the layout is accepted.
   */
  @NonNull
  public final View idPrefDot;

  @NonNull
  public final ImageView idPrefIcon;

  @NonNull
  public final TextView idPrefTitle;

  private LayoutSettingServiceBinding(@NonNull LinearLayout rootView, @NonNull View idPrefDot,
      @NonNull ImageView idPrefIcon, @NonNull TextView idPrefTitle) {
    this.rootView = rootView;
    this.idPrefDot = idPrefDot;
    this.idPrefIcon = idPrefIcon;
    this.idPrefTitle = idPrefTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is left to the addView below, so bind
    // always receives the row root.
    View root = inflater.inflate(R.layout.layout_setting_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the absent view; if only
    // id_pref_title is missing, the first two lookups pass and the message names id_pref_title.
    missingId: {
      id = R.id.id_pref_dot;
      View idPrefDot = ViewBindings.findChildViewById(rootView, id);
      if (idPrefDot == null) {
        break missingId;
      }

      id = R.id.id_pref_icon;
      ImageView idPrefIcon = ViewBindings.findChildViewById(rootView, id);
      if (idPrefIcon == null) {
        break missingId;
      }

      id = R.id.id_pref_title;
      TextView idPrefTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPrefTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new LayoutSettingServiceBinding((LinearLayout) rootView, idPrefDot, idPrefIcon,
          idPrefTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
