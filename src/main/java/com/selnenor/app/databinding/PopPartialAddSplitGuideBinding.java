/*
 * Binds R.layout.pop_partial_add_split_guide, whose root is a BubbleLinearLayout holding one
 * required image view, closeIv. inflate creates the view tree and then calls bind. bind checks
 * closeIv, casts the root, and builds the holder. An absent closeIv throws a NullPointerException
 * with its resource name, and a root of another class throws ClassCastException.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.view.bubbleview.BubbleLinearLayout;
import androidx.viewbinding.ViewBindings;

public final class PopPartialAddSplitGuideBinding implements ViewBinding {
  @NonNull
  private final BubbleLinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  private PopPartialAddSplitGuideBinding(@NonNull BubbleLinearLayout rootView,
      @NonNull ImageView closeIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public BubbleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPartialAddSplitGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPartialAddSplitGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand only when asked. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_partial_add_split_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPartialAddSplitGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // closeIv is the one required child; the root is cast to BubbleLinearLayout only after it
      // was found.
      return new PopPartialAddSplitGuideBinding((BubbleLinearLayout) rootView, closeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
