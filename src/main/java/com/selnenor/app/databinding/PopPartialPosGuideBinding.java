/*
 * Wraps the pop_partial_pos_guide layout, whose root is a BubbleLinearLayout, and exposes that
 * root and its closeIv image. Either inflate overload creates the tree and passes it to bind. bind
 * finds closeIv by id and builds the instance, or throws a NullPointerException naming the id when
 * the view is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.view.bubbleview.BubbleLinearLayout;

public final class PopPartialPosGuideBinding implements ViewBinding {
  @NonNull
  private final BubbleLinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  private PopPartialPosGuideBinding(@NonNull BubbleLinearLayout rootView,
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
  public static PopPartialPosGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPartialPosGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so parent only provides layout params. It is
    // attached on the next line only when asked, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.pop_partial_pos_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPartialPosGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before the lookup, so the code after this block knows which view was missing.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // The cast runs only after closeIv is found. It throws ClassCastException if the root is not
      // a BubbleLinearLayout.
      return new PopPartialPosGuideBinding((BubbleLinearLayout) rootView, closeIv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // something readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
