/*
 * Binds the adapter_alert_header layout, a LinearLayout root with symbol and price pickers, an
 * EditText and SeekBar for the alert value, a bubble layout with its text, margin and price
 * labels, an add button, a cancel-all text and an empty-state layout. inflate produces the root
 * and hands it to bind. bind looks up fourteen children in a fixed order. A binding is created
 * only when all of them resolve; otherwise a NullPointerException reports the first id that is
 * missing. The public final fields are set once in the private constructor and shared by whoever
 * holds the instance.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.view.bubbleview.BubbleLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class AdapterAlertHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final EditText alertEt;

  @NonNull
  public final SeekBar alertSeekBar;

  @NonNull
  public final BubbleLinearLayout bubbleLayout;

  @NonNull
  public final TextView bubbleTv;

  @NonNull
  public final TextView cancelAllTv;

  @NonNull
  public final ImageView choosePriceArrowIv;

  @NonNull
  public final RelativeLayout choosePriceLayout;

  @NonNull
  public final TextView choosePriceTv;

  @NonNull
  public final RelativeLayout chooseSymbolLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView marginTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView symbolTv;

  /**
   * Private, so the only way to get an instance is through bind after all fourteen views were
   * found.
   */
  private AdapterAlertHeaderBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addBtn,
      @NonNull EditText alertEt, @NonNull SeekBar alertSeekBar,
      @NonNull BubbleLinearLayout bubbleLayout, @NonNull TextView bubbleTv,
      @NonNull TextView cancelAllTv, @NonNull ImageView choosePriceArrowIv,
      @NonNull RelativeLayout choosePriceLayout, @NonNull TextView choosePriceTv,
      @NonNull RelativeLayout chooseSymbolLayout, @NonNull LinearLayout emptyLayout,
      @NonNull TextView marginTv, @NonNull TextView priceTv, @NonNull TextView symbolTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.alertEt = alertEt;
    this.alertSeekBar = alertSeekBar;
    this.bubbleLayout = bubbleLayout;
    this.bubbleTv = bubbleTv;
    this.cancelAllTv = cancelAllTv;
    this.choosePriceArrowIv = choosePriceArrowIv;
    this.choosePriceLayout = choosePriceLayout;
    this.choosePriceTv = choosePriceTv;
    this.chooseSymbolLayout = chooseSymbolLayout;
    this.emptyLayout = emptyLayout;
    this.marginTv = marginTv;
    this.priceTv = priceTv;
    this.symbolTv = symbolTv;
  }

  /**
   * The LinearLayout return type lets callers add or measure the header root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAlertHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and does not attach, leaving the caller to
    // place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlertHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the header root rather than parent.
    View root = inflater.inflate(R.layout.adapter_alert_header, parent, false);
    // When attachToParent is true, parent must be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlertHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: addBtn
      // is checked first and symbolTv last.
      id = R.id.addBtn;
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.alertEt;
      EditText alertEt = ViewBindings.findChildViewById(rootView, id);
      if (alertEt == null) {
        break missingId;
      }

      id = R.id.alertSeekBar;
      SeekBar alertSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (alertSeekBar == null) {
        break missingId;
      }

      // bubbleLayout must be a BubbleLinearLayout in the XML; bubbleTv, looked up next, is a
      // separate TextView child.
      id = R.id.bubbleLayout;
      BubbleLinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.bubbleTv;
      TextView bubbleTv = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTv == null) {
        break missingId;
      }

      id = R.id.cancelAllTv;
      TextView cancelAllTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAllTv == null) {
        break missingId;
      }

      id = R.id.choosePriceArrowIv;
      ImageView choosePriceArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (choosePriceArrowIv == null) {
        break missingId;
      }

      id = R.id.choosePriceLayout;
      RelativeLayout choosePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (choosePriceLayout == null) {
        break missingId;
      }

      id = R.id.choosePriceTv;
      TextView choosePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (choosePriceTv == null) {
        break missingId;
      }

      id = R.id.chooseSymbolLayout;
      RelativeLayout chooseSymbolLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseSymbolLayout == null) {
        break missingId;
      }

      // Here emptyLayout is a plain LinearLayout.
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.marginTv;
      TextView marginTv = ViewBindings.findChildViewById(rootView, id);
      if (marginTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which holds only if the header layout's root element is
      // one.
      return new AdapterAlertHeaderBinding((LinearLayout) rootView, addBtn, alertEt, alertSeekBar,
          bubbleLayout, bubbleTv, cancelAllTv, choosePriceArrowIv, choosePriceLayout, choosePriceTv,
          chooseSymbolLayout, emptyLayout, marginTv, priceTv, symbolTv);
    }
    // id keeps the value of the failed lookup. If marginTv were missing, all earlier lookups
    // passed, id is R.id.marginTv, and the message ends with its name of the form
    // package:id/marginTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
