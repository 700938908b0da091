/*
 * Binds the two children of the layout_delisting_notice layout, an image view and a text view, to
 * typed fields on a LinearLayout root. inflate creates the tree and delegates to bind, which fails
 * on the first view it cannot find and otherwise builds the binding.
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

public final class LayoutDelistingNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delistingNoticeCloseIv;

  @NonNull
  public final TextView delistingNoticeTv;

  private LayoutDelistingNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView delistingNoticeCloseIv, @NonNull TextView delistingNoticeTv) {
    this.rootView = rootView;
    this.delistingNoticeCloseIv = delistingNoticeCloseIv;
    this.delistingNoticeTv = delistingNoticeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDelistingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDelistingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; the add to parent happens
    // below when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_delisting_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDelistingNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor; id then names the missing view, with
    // delistingNoticeCloseIv reported first because it is checked first.
    missingId: {
      id = R.id.delistingNoticeCloseIv;
      ImageView delistingNoticeCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (delistingNoticeCloseIv == null) {
        break missingId;
      }

      id = R.id.delistingNoticeTv;
      TextView delistingNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (delistingNoticeTv == null) {
        break missingId;
      }

      return new LayoutDelistingNoticeBinding((LinearLayout) rootView, delistingNoticeCloseIv,
          delistingNoticeTv);
    }
    // Resolves id to its resource name so the thrown message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
