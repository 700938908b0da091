/*
 * Binds the layout R.layout.adapter_spot_history_order, which has a LinearLayout root, to fourteen
 * child views. Two of the children are LinearLayouts and the other twelve are TextViews. The
 * inflate overloads inflate the layout and delegate to bind. bind resolves every child by id in a
 * fixed order: on the first failure it throws with that id's resource name, otherwise it builds
 * the holder through the private constructor. The holder stores references only and leaves the
 * views untouched, so visibility and text are set by whoever uses these fields.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class AdapterSpotHistoryOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView filledPriceTitleTv;

  @NonNull
  public final TextView filledPriceValueTv;

  @NonNull
  public final TextView filledSizeTitleTv;

  @NonNull
  public final TextView filledSizeValueTv;

  /**
   * This is a LinearLayout group and not a single text view, and it is looked up like any other
   * child. A caller can therefore show or hide the iceberg rows as a unit, but the rows are still
   * bound separately below.
   */
  @NonNull
  public final LinearLayout icebergLayout;

  @NonNull
  public final TextView icebergSizeTitleTv;

  @NonNull
  public final TextView icebergSizeValueTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView timeTv;

  /**
   * This field is a LinearLayout like icebergLayout. The bind lookup is typed, so a view under
   * this id of another type throws ClassCastException in bind and not the missing-view exception.
   */
  @NonNull
  public final LinearLayout triggerLayout;

  @NonNull
  public final TextView triggerPriceValueTv;

  @NonNull
  public final TextView typeTv;

  /**
   * The constructor is private so that only bind creates instances, and bind calls it only after
   * all fourteen views were located. A layout that drops any of these ids therefore cannot produce
   * a holder.
   */
  private AdapterSpotHistoryOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionTv, @NonNull TextView filledPriceTitleTv,
      @NonNull TextView filledPriceValueTv, @NonNull TextView filledSizeTitleTv,
      @NonNull TextView filledSizeValueTv, @NonNull LinearLayout icebergLayout,
      @NonNull TextView icebergSizeTitleTv, @NonNull TextView icebergSizeValueTv,
      @NonNull TextView statusTv, @NonNull TextView symbolTv, @NonNull TextView timeTv,
      @NonNull LinearLayout triggerLayout, @NonNull TextView triggerPriceValueTv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.filledPriceTitleTv = filledPriceTitleTv;
    this.filledPriceValueTv = filledPriceValueTv;
    this.filledSizeTitleTv = filledSizeTitleTv;
    this.filledSizeValueTv = filledSizeValueTv;
    this.icebergLayout = icebergLayout;
    this.icebergSizeTitleTv = icebergSizeTitleTv;
    this.icebergSizeValueTv = icebergSizeValueTv;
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
  public static AdapterSpotHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent and no attaching, so the root comes back detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpotHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own LinearLayout, which
    // bind then casts and searches. The parent only contributes layout params. A true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_spot_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpotHistoryOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Each lookup overwrites id before its check, so at a break id always names the view that was
    // just missed. For example, if statusTv and typeTv are both absent, the eight views before
    // statusTv are found, the break happens with id equal to R.id.statusTv, and typeTv is never
    // reported.
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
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

      // The group and its two text views are each checked separately. If icebergLayout exists but
      // icebergSizeTitleTv is missing, the failure still stops bind at the title lookup.
      id = R.id.icebergLayout;
      LinearLayout icebergLayout = ViewBindings.findChildViewById(rootView, id);
      if (icebergLayout == null) {
        break missingId;
      }

      id = R.id.icebergSizeTitleTv;
      TextView icebergSizeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (icebergSizeTitleTv == null) {
        break missingId;
      }

      id = R.id.icebergSizeValueTv;
      TextView icebergSizeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (icebergSizeValueTv == null) {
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

      // triggerLayout and triggerPriceValueTv are required like every other row, so a layout
      // lacking them fails bind even if the trigger rows are never shown.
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

      // The root must be a LinearLayout; a different root type throws ClassCastException here
      // after all lookups passed.
      return new AdapterSpotHistoryOrderBinding((LinearLayout) rootView, actionTv,
          filledPriceTitleTv, filledPriceValueTv, filledSizeTitleTv, filledSizeValueTv,
          icebergLayout, icebergSizeTitleTv, icebergSizeValueTv, statusTv, symbolTv, timeTv,
          triggerLayout, triggerPriceValueTv, typeTv);
    }
    // Only a break leads here, so id is the first absent child; its package:type/entry resource
    // name forms the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
