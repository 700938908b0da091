/*
 * View binding for the admin message layout. inflate builds the layout and hands it to bind. bind
 * finds the required message text view and wraps it with the root FrameLayout, or throws if that
 * view is missing.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;

import androidx.viewbinding.ViewBindings;

public final class CustomSbViewAdminMessageComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView tvMessage;

  private CustomSbViewAdminMessageComponentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout root, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.root = root;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // rootView and root hold the same FrameLayout object.
    return rootView;
  }

  @NonNull
  public static CustomSbViewAdminMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewAdminMessageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_sb_view_admin_message_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CustomSbViewAdminMessageComponentBinding.bind(root);
  }

  @NonNull
  public static CustomSbViewAdminMessageComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID. The code after the block turns that ID into the error message.
    missingId: {
      // The root is cast rather than looked up, so a layout whose root is not a FrameLayout fails
      // here with ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new CustomSbViewAdminMessageComponentBinding((FrameLayout) rootView, root, tvMessage);
    }
    // getResourceName gives the full "package:id/name" form, which names the absent view in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
