/*
 * Wraps the view tree of the layout_c2c_express layout so callers reach its twenty-six named child
 * views through final fields instead of repeated id lookups. Callers either pass an inflater to
 * one of the two inflate methods, which inflate the layout and hand its root to bind, or call bind
 * on a root view they already hold. bind resolves every id before building the object. A returned
 * binding therefore holds a non-null reference in each field, and a layout that lacks any of them
 * fails at bind time with the missing id's resource name rather than later, when a field is first
 * used.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.c2c.widget.C2CInputView;
import com.selnenor.app.ui.view.bubbleview.BubbleLinearLayout;

import androidx.viewbinding.ViewBindings;

/**
 * The ViewBinding contract is met by returning the LinearLayout that bind received. Every field is
 * final and set once in the private constructor, so a binding never switches to a different tree
 * after creation.
 */
public final class LayoutC2cExpressBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final View buyDivider;

  @NonNull
  public final RelativeLayout buyLayout;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final RecyclerView coinRecyclerView;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView fiatIv;

  @NonNull
  public final TextView fiatTv;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout inputLayout;

  /**
   * Typed as C2CInputView, so the view carrying this id in the layout must be that class or a
   * subclass; otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final C2CInputView inputView;

  /**
   * Filled from the id layout_sell_menu. The field name is the camel-case form of the snake-case
   * id, as scrollView is of scroll_view.
   */
  @NonNull
  public final LinearLayout layoutSellMenu;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final BubbleLinearLayout noticeLayout;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout selectFaitLayout;

  @NonNull
  public final View sellDivider;

  @NonNull
  public final RelativeLayout sellLayout;

  @NonNull
  public final TextView sellTv;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout transferLayout;

  /**
   * Private, so bind is the only way to get an instance; it receives views that bind has already
   * found non-null, and only stores them.
   */
  private LayoutC2cExpressBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull TextView availableTv, @NonNull View buyDivider, @NonNull RelativeLayout buyLayout,
      @NonNull TextView buyTv, @NonNull RecyclerView coinRecyclerView,
      @NonNull MaterialButton confirmBtn, @NonNull LinearLayout descLayout,
      @NonNull TextView descTv, @NonNull ImageView fiatIv, @NonNull TextView fiatTv,
      @NonNull LinearLayout headerLayout, @NonNull RelativeLayout inputLayout,
      @NonNull C2CInputView inputView, @NonNull LinearLayout layoutSellMenu,
      @NonNull ImageView moreIv, @NonNull BubbleLinearLayout noticeLayout,
      @NonNull TextView noticeTv, @NonNull ScrollView scrollView,
      @NonNull LinearLayout selectFaitLayout, @NonNull View sellDivider,
      @NonNull RelativeLayout sellLayout, @NonNull TextView sellTv, @NonNull ImageView switchIv,
      @NonNull TextView titleTv, @NonNull LinearLayout transferLayout) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.availableTv = availableTv;
    this.buyDivider = buyDivider;
    this.buyLayout = buyLayout;
    this.buyTv = buyTv;
    this.coinRecyclerView = coinRecyclerView;
    this.confirmBtn = confirmBtn;
    this.descLayout = descLayout;
    this.descTv = descTv;
    this.fiatIv = fiatIv;
    this.fiatTv = fiatTv;
    this.headerLayout = headerLayout;
    this.inputLayout = inputLayout;
    this.inputView = inputView;
    this.layoutSellMenu = layoutSellMenu;
    this.moreIv = moreIv;
    this.noticeLayout = noticeLayout;
    this.noticeTv = noticeTv;
    this.scrollView = scrollView;
    this.selectFaitLayout = selectFaitLayout;
    this.sellDivider = sellDivider;
    this.sellLayout = sellLayout;
    this.sellTv = sellTv;
    this.switchIv = switchIv;
    this.titleTv = titleTv;
    this.transferLayout = transferLayout;
  }

  /**
   * Returns the same root that bind was given, so whatever hierarchy this root is placed in also
   * holds every view the fields point to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching. With a null parent, LayoutInflater has no container from
   * which to build layout parameters for the root.
   */
  @NonNull
  public static LayoutC2cExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand only when attachToParent is
   * set. The parent still shapes the root's layout parameters, while bind always receives the
   * layout's own root and never the parent, which inflating with attachToRoot true would return
   * instead.
   */
  @NonNull
  public static LayoutC2cExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_c2c_express, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; addView then puts the root after the parent's
      // existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order, and the first one not found ends
   * the search. When several are missing, only the first in this order is reported. For example,
   * if allTv is found but availableTv is not, id still holds R.id.availableTv when the block is
   * left, and that id's name goes into the exception.
   */
  @NonNull
  public static LayoutC2cExpressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each failed lookup jumps out of this labeled block to the error code below, with id still
    // set to the view just sought. Reaching the return inside the block means all twenty-six
    // lookups succeeded.
    missingId: {
      id = R.id.allTv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.availableTv;
      TextView availableTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.buyDivider;
      View buyDivider = ViewBindings.findChildViewById(rootView, id);
      if (buyDivider == null) {
        break missingId;
      }

      id = R.id.buyLayout;
      RelativeLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.buyTv;
      TextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.coinRecyclerView;
      RecyclerView coinRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coinRecyclerView == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.descLayout;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.fiatIv;
      ImageView fiatIv = ViewBindings.findChildViewById(rootView, id);
      if (fiatIv == null) {
        break missingId;
      }

      id = R.id.fiatTv;
      TextView fiatTv = ViewBindings.findChildViewById(rootView, id);
      if (fiatTv == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      RelativeLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputView;
      // The generic result is cast to C2CInputView on assignment, so a view with this id but of
      // another class fails here with ClassCastException rather than with the missing-view error.
      C2CInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.layout_sell_menu;
      LinearLayout layoutSellMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellMenu == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      BubbleLinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.noticeTv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectFaitLayout;
      LinearLayout selectFaitLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectFaitLayout == null) {
        break missingId;
      }

      id = R.id.sellDivider;
      View sellDivider = ViewBindings.findChildViewById(rootView, id);
      if (sellDivider == null) {
        break missingId;
      }

      id = R.id.sellLayout;
      RelativeLayout sellLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellLayout == null) {
        break missingId;
      }

      id = R.id.sellTv;
      TextView sellTv = ViewBindings.findChildViewById(rootView, id);
      if (sellTv == null) {
        break missingId;
      }

      id = R.id.switchIv;
      ImageView switchIv = ViewBindings.findChildViewById(rootView, id);
      if (switchIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.transferLayout;
      LinearLayout transferLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferLayout == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout only after every child lookup has passed, so a root of
      // another type throws ClassCastException here instead of the missing-view message.
      return new LayoutC2cExpressBinding((LinearLayout) rootView, allTv, availableTv, buyDivider,
          buyLayout, buyTv, coinRecyclerView, confirmBtn, descLayout, descTv, fiatIv, fiatTv,
          headerLayout, inputLayout, inputView, layoutSellMenu, moreIv, noticeLayout, noticeTv,
          scrollView, selectFaitLayout, sellDivider, sellLayout, sellTv, switchIv, titleTv,
          transferLayout);
    }
    // getResourceName gives the full package:type/entry form, so the message names the id as it is
    // written in the layout rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException with the resource name appended, so a caller sees which required
    // view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
