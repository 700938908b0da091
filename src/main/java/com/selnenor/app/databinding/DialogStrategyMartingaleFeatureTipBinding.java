/*
 * Binds the three views of the dialog_strategy_martingale_feature_tip layout, two RoundTextView
 * labels and an ImageView, to final fields. inflate builds the tree and passes it to bind. bind
 * resolves advanceTv, animView and defaultTv in that order and throws on the first one that is
 * absent, so a returned binding always has all three.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogStrategyMartingaleFeatureTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView advanceTv;

  @NonNull
  public final ImageView animView;

  @NonNull
  public final RoundTextView defaultTv;

  private DialogStrategyMartingaleFeatureTipBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView advanceTv, @NonNull ImageView animView,
      @NonNull RoundTextView defaultTv) {
    this.rootView = rootView;
    this.advanceTv = advanceTv;
    this.animView = animView;
    this.defaultTv = defaultTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrategyMartingaleFeatureTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyMartingaleFeatureTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout root; a true attachToParent then adds
    // it to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_strategy_martingale_feature_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrategyMartingaleFeatureTipBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the missing view's ID. For example, a layout without defaultTv throws naming defaultTv
    // after advanceTv and animView were found.
    missingId: {
      id = R.id.advanceTv;
      RoundTextView advanceTv = ViewBindings.findChildViewById(rootView, id);
      if (advanceTv == null) {
        break missingId;
      }

      id = R.id.animView;
      ImageView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.defaultTv;
      RoundTextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogStrategyMartingaleFeatureTipBinding((LinearLayout) rootView, advanceTv,
          animView, defaultTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
