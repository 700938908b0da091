/*
 * Binds the layout_contract_time_row layout to typed fields for its LinearLayout root and nine
 * child views of four types. inflate always inflates detached, may then add the root to a parent,
 * and passes the root to bind. bind finds each child by id and throws for the first one absent.
 * All fields are set once by the private constructor and never change.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.view.ContractTimeRowItem;

import androidx.viewbinding.ViewBindings;

public final class LayoutContractTimeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContractTimeRowItem fiveMinuteTv;

  @NonNull
  public final ContractTimeRowItem lineTv;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final ContractTimeRowItem oneDayTv;

  @NonNull
  public final ContractTimeRowItem oneHourTv;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final FrameLayout settingLayout;

  @NonNull
  public final ContractTimeRowItem thirtyMinuteTv;

  /**
   * Private constructor; every argument comes from a successful lookup in bind, so each field is
   * non-null.
   */
  private LayoutContractTimeRowBinding(@NonNull LinearLayout rootView,
      @NonNull ContractTimeRowItem fiveMinuteTv, @NonNull ContractTimeRowItem lineTv,
      @NonNull LinearLayout moreLayout, @NonNull TextView moreTv,
      @NonNull ContractTimeRowItem oneDayTv, @NonNull ContractTimeRowItem oneHourTv,
      @NonNull ImageView settingIv, @NonNull FrameLayout settingLayout,
      @NonNull ContractTimeRowItem thirtyMinuteTv) {
    this.rootView = rootView;
    this.fiveMinuteTv = fiveMinuteTv;
    this.lineTv = lineTv;
    this.moreLayout = moreLayout;
    this.moreTv = moreTv;
    this.oneDayTv = oneDayTv;
    this.oneHourTv = oneHourTv;
    this.settingIv = settingIv;
    this.settingLayout = settingLayout;
    this.thirtyMinuteTv = thirtyMinuteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout_ attributes yield no LayoutParams until the caller adds
   * the root with its own.
   */
  @NonNull
  public static LayoutContractTimeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractTimeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which is what bind
    // searches. Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.layout_contract_time_row, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractTimeRowBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the written order, fiveMinuteTv first and thirtyMinuteTv last. So if both
    // lineTv and settingIv were absent, the error would name lineTv.
    missingId: {
      id = R.id.fiveMinuteTv;
      // The variable's type fixes the expected class, so a view carrying this id but of another
      // class throws ClassCastException here, not the missing-view error.
      ContractTimeRowItem fiveMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (fiveMinuteTv == null) {
        break missingId;
      }

      id = R.id.lineTv;
      ContractTimeRowItem lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.oneDayTv;
      ContractTimeRowItem oneDayTv = ViewBindings.findChildViewById(rootView, id);
      if (oneDayTv == null) {
        break missingId;
      }

      id = R.id.oneHourTv;
      ContractTimeRowItem oneHourTv = ViewBindings.findChildViewById(rootView, id);
      if (oneHourTv == null) {
        break missingId;
      }

      id = R.id.settingIv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      FrameLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.thirtyMinuteTv;
      ContractTimeRowItem thirtyMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (thirtyMinuteTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed.
      return new LayoutContractTimeRowBinding((LinearLayout) rootView, fiveMinuteTv, lineTv,
          moreLayout, moreTv, oneDayTv, oneHourTv, settingIv, settingLayout, thirtyMinuteTv);
    }
    // The message carries the full resource name; for example, it ends in id/moreTv when moreTv is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
