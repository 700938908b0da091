/*
 * Binds a NestedScrollView root and eight required child views of several standard and custom
 * types, found by id. The inflate overloads only create the view tree and pass its root to bind,
 * which checks each id in turn and returns a binding only when all eight exist, so every public
 * field is non-null for the binding's lifetime; otherwise it throws naming the first id that was
 * absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabspot.info.SecurityRadarView;
import com.selnenor.app.ui.main.tabspot.info.SecurityScoreView;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutSecurityAssessmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView rankPerTv;

  @NonNull
  public final LinearLayout scoreRankLayout;

  @NonNull
  public final DashTextView scoreRankTitleTv;

  @NonNull
  public final TextView scoreRankTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final SecurityScoreView scoreView;

  @NonNull
  public final SecurityRadarView securityRadarView;

  @NonNull
  public final LinearLayout securityScoreTipLayout;

  /**
   * Private; reached only from bind once every lookup has succeeded, so no argument is null.
   */
  private LayoutSecurityAssessmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView rankPerTv, @NonNull LinearLayout scoreRankLayout,
      @NonNull DashTextView scoreRankTitleTv, @NonNull TextView scoreRankTv,
      @NonNull TextView scoreTv, @NonNull SecurityScoreView scoreView,
      @NonNull SecurityRadarView securityRadarView,
      @NonNull LinearLayout securityScoreTipLayout) {
    this.rootView = rootView;
    this.rankPerTv = rankPerTv;
    this.scoreRankLayout = scoreRankLayout;
    this.scoreRankTitleTv = scoreRankTitleTv;
    this.scoreRankTv = scoreRankTv;
    this.scoreTv = scoreTv;
    this.scoreView = scoreView;
    this.securityRadarView = securityRadarView;
    this.securityScoreTipLayout = securityScoreTipLayout;
  }

  /**
   * Returns the NestedScrollView itself; the eight child fields were all found below it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecurityAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecurityAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the NestedScrollView, not parent; adding to parent
    // is done by hand, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_security_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecurityAssessmentBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the first required view that is missing.
    int id;
    // Lookups follow field order, rankPerTv first and securityScoreTipLayout last, and stop at the
    // first miss. For example, with scoreView absent, the five lookups before it succeed, id is
    // left at R.id.scoreView, the last two are never tried, and the exception names scoreView's
    // resource.
    missingId: {
      id = R.id.rankPerTv;
      TextView rankPerTv = ViewBindings.findChildViewById(rootView, id);
      if (rankPerTv == null) {
        break missingId;
      }

      id = R.id.scoreRankLayout;
      LinearLayout scoreRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreRankLayout == null) {
        break missingId;
      }

      id = R.id.scoreRankTitleTv;
      DashTextView scoreRankTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreRankTitleTv == null) {
        break missingId;
      }

      id = R.id.scoreRankTv;
      TextView scoreRankTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreRankTv == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.scoreView;
      SecurityScoreView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.securityRadarView;
      SecurityRadarView securityRadarView = ViewBindings.findChildViewById(rootView, id);
      if (securityRadarView == null) {
        break missingId;
      }

      id = R.id.securityScoreTipLayout;
      LinearLayout securityScoreTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityScoreTipLayout == null) {
        break missingId;
      }

      // The NestedScrollView cast is done last, so a root of the wrong type fails with
      // ClassCastException only after all eight views were found.
      return new LayoutSecurityAssessmentBinding((NestedScrollView) rootView, rankPerTv,
          scoreRankLayout, scoreRankTitleTv, scoreRankTv, scoreTv, scoreView, securityRadarView,
          securityScoreTipLayout);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
