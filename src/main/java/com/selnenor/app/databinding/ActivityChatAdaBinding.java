/*
 * Inflates the activity_chat_ada layout and keeps typed references to its back button,
 * AdaEmbedView and title text under a LinearLayout root. inflate funnels into bind, which looks
 * the three children up in order. It either builds the holder or throws naming the first id that
 * was not found.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

import support.ada.embed.widget.AdaEmbedView;

public final class ActivityChatAdaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AdaEmbedView chatContainer;

  @NonNull
  public final TextView tvTitle;

  private ActivityChatAdaBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull AdaEmbedView chatContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.chatContainer = chatContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatAdaBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root is detached, so the caller must add it to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatAdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes layout params. addView does the attach
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_ada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatAdaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.chat_container;
      AdaEmbedView chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityChatAdaBinding((LinearLayout) rootView, btnBack, chatContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
