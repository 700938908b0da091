/*
 * Binds the root LinearLayout of layout_fin_interest_rule and sixteen views inside it: five
 * LinearLayouts, nine TextViews and two DashedUnderlineTextViews. inflate creates the tree and
 * calls bind; bind looks up every id in a fixed order and builds the object only when all sixteen
 * are found, so no field is null afterwards. The first missing id stops the lookups and is
 * reported in a NullPointerException. Rows one and four have no LinearLayout field, so only rows
 * two, three and five expose a container alongside their title and value TextViews.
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

import com.selnenor.android.runtime.widget.DashedUnderlineTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutFinInterestRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llLadder and llLadderContent are looked up first, so a layout missing both reports ll_ladder.
   */
  @NonNull
  public final LinearLayout llLadder;

  @NonNull
  public final LinearLayout llLadderContent;

  /**
   * Only rows two, three and five have a bound container; rows one and four expose just their two
   * TextViews.
   */
  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final LinearLayout llLine3;

  @NonNull
  public final LinearLayout llLine5;

  @NonNull
  public final TextView tvLadder;

  @NonNull
  public final TextView tvLine1T;

  @NonNull
  public final TextView tvLine1V;

  @NonNull
  public final TextView tvLine2T;

  @NonNull
  public final TextView tvLine2V;

  @NonNull
  public final TextView tvLine3T;

  @NonNull
  public final TextView tvLine3V;

  @NonNull
  public final TextView tvLine4T;

  /**
   * The fourth and fifth value views must be DashedUnderlineTextView or a subclass; a plain
   * TextView under tv_line4_v or tv_line5_v makes bind throw ClassCastException.
   */
  @NonNull
  public final DashedUnderlineTextView tvLine4V;

  @NonNull
  public final TextView tvLine5T;

  @NonNull
  public final DashedUnderlineTextView tvLine5V;

  /**
   * Private; bind passes the sixteen views in the same order they are declared, so adding a view
   * means updating the fields, this signature and the call in bind together.
   */
  private LayoutFinInterestRuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLadder, @NonNull LinearLayout llLadderContent,
      @NonNull LinearLayout llLine2, @NonNull LinearLayout llLine3, @NonNull LinearLayout llLine5,
      @NonNull TextView tvLadder, @NonNull TextView tvLine1T, @NonNull TextView tvLine1V,
      @NonNull TextView tvLine2T, @NonNull TextView tvLine2V, @NonNull TextView tvLine3T,
      @NonNull TextView tvLine3V, @NonNull TextView tvLine4T,
      @NonNull DashedUnderlineTextView tvLine4V, @NonNull TextView tvLine5T,
      @NonNull DashedUnderlineTextView tvLine5V) {
    this.rootView = rootView;
    this.llLadder = llLadder;
    this.llLadderContent = llLadderContent;
    this.llLine2 = llLine2;
    this.llLine3 = llLine3;
    this.llLine5 = llLine5;
    this.tvLadder = tvLadder;
    this.tvLine1T = tvLine1T;
    this.tvLine1V = tvLine1V;
    this.tvLine2T = tvLine2T;
    this.tvLine2V = tvLine2V;
    this.tvLine3T = tvLine3T;
    this.tvLine3V = tvLine3V;
    this.tvLine4T = tvLine4T;
    this.tvLine4V = tvLine4V;
    this.tvLine5T = tvLine5T;
    this.tvLine5V = tvLine5V;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinInterestRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no LayoutParams from its XML until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinInterestRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the manual addView below attaches, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_fin_interest_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws with the root already in parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, or the final cast throws ClassCastException.
   */
  @NonNull
  public static LayoutFinInterestRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Sixteen lookups follow in declaration order; the order decides which id appears in the error
    // when several are missing.
    missingId: {
      id = R.id.ll_ladder;
      LinearLayout llLadder = ViewBindings.findChildViewById(rootView, id);
      if (llLadder == null) {
        break missingId;
      }

      id = R.id.ll_ladder_content;
      LinearLayout llLadderContent = ViewBindings.findChildViewById(rootView, id);
      if (llLadderContent == null) {
        break missingId;
      }

      id = R.id.ll_line2;
      LinearLayout llLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llLine2 == null) {
        break missingId;
      }

      id = R.id.ll_line3;
      LinearLayout llLine3 = ViewBindings.findChildViewById(rootView, id);
      if (llLine3 == null) {
        break missingId;
      }

      id = R.id.ll_line5;
      LinearLayout llLine5 = ViewBindings.findChildViewById(rootView, id);
      if (llLine5 == null) {
        break missingId;
      }

      id = R.id.tv_ladder;
      TextView tvLadder = ViewBindings.findChildViewById(rootView, id);
      if (tvLadder == null) {
        break missingId;
      }

      id = R.id.tv_line1_t;
      TextView tvLine1T = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1T == null) {
        break missingId;
      }

      id = R.id.tv_line1_v;
      TextView tvLine1V = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1V == null) {
        break missingId;
      }

      id = R.id.tv_line2_t;
      TextView tvLine2T = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2T == null) {
        break missingId;
      }

      id = R.id.tv_line2_v;
      TextView tvLine2V = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2V == null) {
        break missingId;
      }

      id = R.id.tv_line3_t;
      TextView tvLine3T = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3T == null) {
        break missingId;
      }

      id = R.id.tv_line3_v;
      TextView tvLine3V = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3V == null) {
        break missingId;
      }

      id = R.id.tv_line4_t;
      TextView tvLine4T = ViewBindings.findChildViewById(rootView, id);
      if (tvLine4T == null) {
        break missingId;
      }

      // Lookups share the same id variable, so after a failure here it holds R.id.tv_line4_v for
      // the message below.
      id = R.id.tv_line4_v;
      DashedUnderlineTextView tvLine4V = ViewBindings.findChildViewById(rootView, id);
      if (tvLine4V == null) {
        break missingId;
      }

      id = R.id.tv_line5_t;
      TextView tvLine5T = ViewBindings.findChildViewById(rootView, id);
      if (tvLine5T == null) {
        break missingId;
      }

      id = R.id.tv_line5_v;
      DashedUnderlineTextView tvLine5V = ViewBindings.findChildViewById(rootView, id);
      if (tvLine5V == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new LayoutFinInterestRuleBinding((LinearLayout) rootView, llLadder, llLadderContent,
          llLine2, llLine3, llLine5, tvLadder, tvLine1T, tvLine1V, tvLine2T, tvLine2V, tvLine3T,
          tvLine3V, tvLine4T, tvLine4V, tvLine5T, tvLine5V);
    }
    // The name appears in package:type/entry form, for example ending in id/tv_line5_v when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
