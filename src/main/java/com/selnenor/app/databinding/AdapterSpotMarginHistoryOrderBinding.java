/*
 * Binds the layout R.layout.adapter_spot_margin_history_order, which has a LinearLayout root, to
 * twelve child views. The children are ten TextViews, an ImageView and one LinearLayout group. The
 * inflate overloads inflate the layout without attaching it, attach it to the parent by hand when
 * asked, and pass the root to bind. bind resolves the children in a fixed order and throws at the
 * first missing id. Otherwise it hands all of them to the private constructor, so a returned
 * holder never has an empty field.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class AdapterSpotMarginHistoryOrderBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTv;

  /**
   * This is the only ImageView child in this holder. Because the lookup is typed, a view under
   * R.id.filledIv that is not an ImageView makes bind throw ClassCastException and not the
   * missing-view exception.
   */
  @NonNull
  public final ImageView filledIv;

  @NonNull
  public final TextView filledPriceTitleTv;

  @NonNull
  public final TextView filledPriceValueTv;

  @NonNull
  public final TextView filledSizeTitleTv;

  @NonNull
  public final TextView filledSizeValueTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final LinearLayout triggerLayout;

  @NonNull
  public final TextView triggerPriceValueTv;

  @NonNull
  public final TextView typeTv;

  /**
   * The constructor is private, so instances come only from bind, which first confirms all twelve
   * views exist.
   */
  private AdapterSpotMarginHistoryOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionTv, @NonNull ImageView filledIv,
      @NonNull TextView filledPriceTitleTv, @NonNull TextView filledPriceValueTv,
      @NonNull TextView filledSizeTitleTv, @NonNull TextView filledSizeValueTv,
      @NonNull TextView statusTv, @NonNull TextView symbolTv, @NonNull TextView timeTv,
      @NonNull LinearLayout triggerLayout, @NonNull TextView triggerPriceValueTv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.filledIv = filledIv;
    this.filledPriceTitleTv = filledPriceTitleTv;
    this.filledPriceValueTv = filledPriceValueTv;
    this.filledSizeTitleTv = filledSizeTitleTv;
    this.filledSizeValueTv = filledSizeValueTv;
    this.statusTv = statusTv;
    this.symbolTv = symbolTv;
    this.timeTv = timeTv;
    this.triggerLayout = triggerLayout;
    this.triggerPriceValueTv = triggerPriceValueTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpotMarginHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpotMarginHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which bind needs; with true
    // it would return the parent. Manual attaching afterwards needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_spot_margin_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpotMarginHistoryOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The search order decides which id is reported when several are missing. For example, with
    // filledIv and timeTv both absent, actionTv is found, the break happens at id R.id.filledIv,
    // and timeTv is never checked.
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      // filledIv is checked right after actionTv. A layout that lacks it fails before any of the
      // filled price or size rows are searched.
      id = R.id.filledIv;
      ImageView filledIv = ViewBindings.findChildViewById(rootView, id);
      if (filledIv == null) {
        break missingId;
      }

      id = R.id.filledPriceTitleTv;
      TextView filledPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (filledPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.filledPriceValueTv;
      TextView filledPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (filledPriceValueTv == null) {
        break missingId;
      }

      id = R.id.filledSizeTitleTv;
      TextView filledSizeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (filledSizeTitleTv == null) {
        break missingId;
      }

      id = R.id.filledSizeValueTv;
      TextView filledSizeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (filledSizeValueTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // triggerLayout must exist as a LinearLayout even though it only groups other views. Its
      // child triggerPriceValueTv is also checked on its own in the next step.
      id = R.id.triggerLayout;
      LinearLayout triggerLayout = ViewBindings.findChildViewById(rootView, id);
      if (triggerLayout == null) {
        break missingId;
      }

      id = R.id.triggerPriceValueTv;
      TextView triggerPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceValueTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException although every child was found.
      return new AdapterSpotMarginHistoryOrderBinding((LinearLayout) rootView, actionTv, filledIv,
          filledPriceTitleTv, filledPriceValueTv, filledSizeTitleTv, filledSizeValueTv, statusTv,
          symbolTv, timeTv, triggerLayout, triggerPriceValueTv, typeTv);
    }
    // This line runs only after a break, so id is the first missing child, and its
    // package:type/entry name is placed in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
