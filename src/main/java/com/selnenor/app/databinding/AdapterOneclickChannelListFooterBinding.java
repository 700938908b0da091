/*
 * Wraps a list-footer layout whose linear-layout root holds one Material button. inflate creates
 * the view and hands it to bind. bind finds the button by id and returns the holder, or throws a
 * NullPointerException naming that id if the layout lacks it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterOneclickChannelListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirmChannel;

  private AdapterOneclickChannelListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirmChannel) {
    this.rootView = rootView;
    this.btnConfirmChannel = btnConfirmChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOneclickChannelListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent-derived layout params and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOneclickChannelListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_oneclick_channel_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOneclickChannelListFooterBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, id names it.
    int id;
    missingId: {
      id = R.id.btn_confirm_channel;
      MaterialButton btnConfirmChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmChannel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other top-level view makes this cast throw
      // ClassCastException.
      return new AdapterOneclickChannelListFooterBinding((LinearLayout) rootView, btnConfirmChannel);
    }
    // Only the button lookup can reach here, so the message always names btn_confirm_channel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
