/*
 * Binds R.layout.pop_strategy_grade_select: a LinearLayout root holding two required text views,
 * arithmeticTv and geometricTv. inflate creates the tree and calls bind. bind looks up both
 * children in order and builds the holder. The first absent view stops binding with a
 * NullPointerException naming its id. The root is exposed twice, through getRoot and through the
 * public rootView field.
 */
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

public final class PopStrategyGradeSelectBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps the name apart from the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView arithmeticTv;

  @NonNull
  public final TextView geometricTv;

  /**
   * Public handle on the root view, holding the same object as rootView_, because bind passes the
   * one root in both positions.
   */
  @NonNull
  public final LinearLayout rootView;

  private PopStrategyGradeSelectBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView arithmeticTv, @NonNull TextView geometricTv,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.arithmeticTv = arithmeticTv;
    this.geometricTv = geometricTv;
    // Both root fields are set from the same cast of the root, so they can never point at
    // different views.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the private root, which is the same object callers also see through the public
    // rootView field.
    return rootView_;
  }

  @NonNull
  public static PopStrategyGradeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopStrategyGradeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_strategy_grade_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStrategyGradeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Looked up first, so when both text views are absent the exception names arithmeticTv.
      id = R.id.arithmeticTv;
      TextView arithmeticTv = ViewBindings.findChildViewById(rootView, id);
      if (arithmeticTv == null) {
        break missingId;
      }

      id = R.id.geometricTv;
      TextView geometricTv = ViewBindings.findChildViewById(rootView, id);
      if (geometricTv == null) {
        break missingId;
      }

      // A second cast of the same root, passed as the last constructor argument to fill the public
      // rootView field.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new PopStrategyGradeSelectBinding((LinearLayout) rootView, arithmeticTv, geometricTv,
          rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
