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

/**
 * Typed handles to the views of dialog_copy_trade_congrats. Every field is set once in the
 * constructor and is never null, because bind() throws rather than build an instance with a view
 * missing.
 */
public final class DialogZalmeVikCongratsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLead;

  @NonNull
  public final TextView btnViewProfile;

  private DialogZalmeVikCongratsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLead,
      @NonNull TextView btnViewProfile) {
    this.rootView = rootView;
    this.btnLead = btnLead;
    this.btnViewProfile = btnViewProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalmeVikCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * params, and the view is then added by hand.
   */
  @NonNull
  public static DialogZalmeVikCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_copy_trade_congrats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in field order, stopping at the first one not found.
   */
  @NonNull
  public static DialogZalmeVikCongratsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_lead;
      TextView btnLead = ViewBindings.findChildViewById(rootView, id);
      if (btnLead == null) {
        break missingId;
      }

      id = R.id.btn_view_profile;
      TextView btnViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfile == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new DialogZalmeVikCongratsBinding((LinearLayout) rootView, btnLead, btnViewProfile);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
