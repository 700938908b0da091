/*
 * Binds the LinearLayout root of layout_pop_change_kline_height to two child views: a FrameLayout
 * exposed as resetImg and a SeekBar. Both inflate overloads inflate the layout and pass it to
 * bind, which finds the two ids in order and either returns the binding through the private
 * constructor or throws with the resource name of the first id that is missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutPopChangeKlineHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout resetImg;

  @NonNull
  public final SeekBar seekBar;

  private LayoutPopChangeKlineHeightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout resetImg, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.resetImg = resetImg;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopChangeKlineHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopChangeKlineHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater returns the layout's own root; a true
    // attachToParent needs a non-null parent there.
    View root = inflater.inflate(R.layout.layout_pop_change_kline_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopChangeKlineHeightBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is set before each search, so after a break it names the first missing view; seekBar is
    // only searched for once resetImg has been found.
    missingId: {
      id = R.id.resetImg;
      FrameLayout resetImg = ViewBindings.findChildViewById(rootView, id);
      if (resetImg == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Runs only when both views were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new LayoutPopChangeKlineHeightBinding((LinearLayout) rootView, resetImg, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
