/*
 * Gives typed access to the views of the fragment_onchain_detail_chart layout, whose LinearLayout
 * root holds thirteen views with ids: ten TextViews, an ImageView, a SelnenorWebView and a nested
 * LinearLayout. inflate builds the view tree from the layout resource and passes its root to bind,
 * which looks up every required view by id before calling the private constructor. Callers that
 * already hold an inflated root can call bind directly. All fields are final and set once, so
 * after construction they can be read without null checks.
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
import com.selnenor.app.ui.web.SelnenorWebView;

import androidx.viewbinding.ViewBindings;

public final class FragmentOnchainDetailChartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTimeGainTv;

  @NonNull
  public final ImageView changeIv;

  @NonNull
  public final TextView changePercentTv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView coinNumTv;

  @NonNull
  public final TextView coinValueTv;

  @NonNull
  public final TextView fiveMinChangeTv;

  @NonNull
  public final SelnenorWebView klineView;

  @NonNull
  public final LinearLayout layoutChange;

  @NonNull
  public final TextView oneDayChangeTv;

  @NonNull
  public final TextView oneHourChangeTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView sixHourChangeTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself checks nothing.
   */
  private FragmentOnchainDetailChartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allTimeGainTv, @NonNull ImageView changeIv,
      @NonNull TextView changePercentTv, @NonNull TextView changeTv, @NonNull TextView coinNumTv,
      @NonNull TextView coinValueTv, @NonNull TextView fiveMinChangeTv,
      @NonNull SelnenorWebView klineView, @NonNull LinearLayout layoutChange,
      @NonNull TextView oneDayChangeTv, @NonNull TextView oneHourChangeTv,
      @NonNull TextView priceTv, @NonNull TextView sixHourChangeTv) {
    this.rootView = rootView;
    this.allTimeGainTv = allTimeGainTv;
    this.changeIv = changeIv;
    this.changePercentTv = changePercentTv;
    this.changeTv = changeTv;
    this.coinNumTv = coinNumTv;
    this.coinValueTv = coinValueTv;
    this.fiveMinChangeTv = fiveMinChangeTv;
    this.klineView = klineView;
    this.layoutChange = layoutChange;
    this.oneDayChangeTv = oneDayChangeTv;
    this.oneHourChangeTv = oneHourChangeTv;
    this.priceTv = priceTv;
    this.sixHourChangeTv = sixHourChangeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container and is not attached, so the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentOnchainDetailChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentOnchainDetailChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_onchain_detail_chart, parent, false);
    // Attachment comes before bind, so a missing view still throws after root has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss, so if both allTimeGainTv and priceTv
   * are absent only allTimeGainTv is named. Each result goes into a typed local, so a view of
   * another class under one of these ids fails with a ClassCastException instead of yielding a
   * null.
   */
  @NonNull
  public static FragmentOnchainDetailChartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.allTimeGainTv;
      TextView allTimeGainTv = ViewBindings.findChildViewById(rootView, id);
      if (allTimeGainTv == null) {
        break missingId;
      }

      id = R.id.changeIv;
      ImageView changeIv = ViewBindings.findChildViewById(rootView, id);
      if (changeIv == null) {
        break missingId;
      }

      id = R.id.changePercentTv;
      TextView changePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (changePercentTv == null) {
        break missingId;
      }

      id = R.id.changeTv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.coinNumTv;
      TextView coinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNumTv == null) {
        break missingId;
      }

      id = R.id.coinValueTv;
      TextView coinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (coinValueTv == null) {
        break missingId;
      }

      id = R.id.fiveMinChangeTv;
      TextView fiveMinChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (fiveMinChangeTv == null) {
        break missingId;
      }

      id = R.id.klineView;
      SelnenorWebView klineView = ViewBindings.findChildViewById(rootView, id);
      if (klineView == null) {
        break missingId;
      }

      id = R.id.layoutChange;
      LinearLayout layoutChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChange == null) {
        break missingId;
      }

      id = R.id.oneDayChangeTv;
      TextView oneDayChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (oneDayChangeTv == null) {
        break missingId;
      }

      id = R.id.oneHourChangeTv;
      TextView oneHourChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (oneHourChangeTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.sixHourChangeTv;
      TextView sixHourChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (sixHourChangeTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws a ClassCastException if
      // bind was given a root that is not a LinearLayout.
      return new FragmentOnchainDetailChartBinding((LinearLayout) rootView, allTimeGainTv, changeIv,
          changePercentTv, changeTv, coinNumTv, coinValueTv, fiveMinChangeTv, klineView,
          layoutChange, oneDayChangeTv, oneHourChangeTv, priceTv, sixHourChangeTv);
    }
    // Maps the numeric id of the first missing view back to its resource name, so the message
    // names it as declared rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
