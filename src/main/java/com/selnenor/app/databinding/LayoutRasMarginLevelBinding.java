/*
 * Binds the margin level layout: four bubble-shaped level markers, a risk icon and two risk text
 * views under a LinearLayout root. The inflate overloads build the tree and pass it to bind, which
 * looks up the seven children in a fixed sequence. The first absent child aborts bind with an
 * exception naming its id. Only a complete set reaches the private constructor, so none of the
 * public fields can be null.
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

import com.selnenor.app.ui.view.bubbleview.BubbleLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutRasMarginLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four level fields are separate views of the same BubbleLinearLayout type; the class keeps
   * no index or grouping among them, so callers address each one by its own field.
   */
  @NonNull
  public final BubbleLinearLayout level1Triangle;

  @NonNull
  public final BubbleLinearLayout level2Triangle;

  @NonNull
  public final BubbleLinearLayout level3Triangle;

  @NonNull
  public final BubbleLinearLayout level4Triangle;

  @NonNull
  public final ImageView riskIv;

  /**
   * The two risk text views are distinct children, one found under the name id and the other under
   * the number id.
   */
  @NonNull
  public final TextView riskNameTv;

  @NonNull
  public final TextView riskNumTv;

  private LayoutRasMarginLevelBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleLinearLayout level1Triangle, @NonNull BubbleLinearLayout level2Triangle,
      @NonNull BubbleLinearLayout level3Triangle, @NonNull BubbleLinearLayout level4Triangle,
      @NonNull ImageView riskIv, @NonNull TextView riskNameTv, @NonNull TextView riskNumTv) {
    this.rootView = rootView;
    this.level1Triangle = level1Triangle;
    this.level2Triangle = level2Triangle;
    this.level3Triangle = level3Triangle;
    this.level4Triangle = level4Triangle;
    this.riskIv = riskIv;
    this.riskNameTv = riskNameTv;
    this.riskNumTv = riskNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRasMarginLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent is given, so the returned root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRasMarginLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only informs layout parameters, and the addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ras_margin_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRasMarginLevelBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the field order, and id is assigned before each one. For example, if
    // level3Triangle and riskIv were both missing, the block exits at the third lookup and the
    // message names only the level3Triangle id.
    missingId: {
      id = R.id.level1Triangle;
      // The cast relies on the layout declaring this child as a BubbleLinearLayout; a different
      // view type under this id raises ClassCastException rather than the missing-view error.
      BubbleLinearLayout level1Triangle = (BubbleLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (level1Triangle == null) {
        break missingId;
      }

      id = R.id.level2Triangle;
      BubbleLinearLayout level2Triangle = (BubbleLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (level2Triangle == null) {
        break missingId;
      }

      id = R.id.level3Triangle;
      BubbleLinearLayout level3Triangle = (BubbleLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (level3Triangle == null) {
        break missingId;
      }

      id = R.id.level4Triangle;
      BubbleLinearLayout level4Triangle = (BubbleLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (level4Triangle == null) {
        break missingId;
      }

      id = R.id.riskIv;
      ImageView riskIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (riskIv == null) {
        break missingId;
      }

      id = R.id.riskNameTv;
      TextView riskNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (riskNameTv == null) {
        break missingId;
      }

      id = R.id.riskNumTv;
      TextView riskNumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (riskNumTv == null) {
        break missingId;
      }

      return new LayoutRasMarginLevelBinding((LinearLayout) rootView, level1Triangle, level2Triangle,
          level3Triangle, level4Triangle, riskIv, riskNameTv, riskNumTv);
    }
    // getResourceName turns the integer id into its resource name, so the error text identifies
    // the child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
