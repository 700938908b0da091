/*
 * Gives typed access to three views of layout_login_title, whose views are inflated straight into
 * a parent that then acts as the root. inflate adds the layout to parent and binds parent, and
 * bind can also be called on any view that already contains these IDs.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutLoginTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnHeaderClose;

  @NonNull
  public final TextView btnHeaderSwitch;

  @NonNull
  public final TextView tvBigTitle;

  private LayoutLoginTitleBinding(@NonNull View rootView, @NonNull ImageView btnHeaderClose,
      @NonNull TextView btnHeaderSwitch, @NonNull TextView tvBigTitle) {
    this.rootView = rootView;
    this.btnHeaderClose = btnHeaderClose;
    this.btnHeaderSwitch = btnHeaderSwitch;
    this.tvBigTitle = tvBigTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null parent is rejected explicitly because, unlike the variants where attaching is
    // optional, this method has no path that works without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so repeating the call on the same
    // parent adds another copy of them.
    inflater.inflate(R.layout.layout_login_title, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoginTitleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order close, switch, title. id keeps the ID being tried, so a null
    // result reports exactly that one.
    missingId: {
      id = R.id.btn_header_close;
      ImageView btnHeaderClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderClose == null) {
        break missingId;
      }

      id = R.id.btn_header_switch;
      TextView btnHeaderSwitch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderSwitch == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      return new LayoutLoginTitleBinding(rootView, btnHeaderClose, btnHeaderSwitch, tvBigTitle);
    }
    // For example, if btn_header_switch is absent, btn_header_close was already found, id equals
    // R.id.btn_header_switch, and the exception names it. tv_big_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
