/*
 * Wraps a row of the item_search_coin layout, whose root is a RelativeLayout, and exposes its
 * twelve named children as typed fields, including a DelistingTagView and two RoundTextViews. Rows
 * come from inflate, which inflates the row unattached, optionally adds it to the given parent and
 * then calls bind, or from bind alone on an existing view. bind searches the ids from
 * delistingView to volumeTv in order and throws, naming the first one that is absent. Otherwise it
 * builds the object through the private constructor, so every public field is non-null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabmarket.widget.DelistingTagView;

public final class ItemSearchCoinBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind stores the view passed to it after casting it to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with the app's DelistingTagView class; bind's assignment throws ClassCastException if
   * the view under this id is of another class.
   */
  @NonNull
  public final DelistingTagView delistingView;

  @NonNull
  public final ImageView favorIv;

  @NonNull
  public final LinearLayout listTimeLayout;

  @NonNull
  public final TextView listTimeTv;

  @NonNull
  public final TextView marginTv;

  @NonNull
  public final TextView nameTv;

  /**
   * preTv and rateDiscountTv both require the RoundTextView class in the layout, unlike the plain
   * TextViews around them.
   */
  @NonNull
  public final RoundTextView preTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RoundTextView rateDiscountTv;

  @NonNull
  public final TextView stTv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView volumeTv;

  /**
   * Private, so every instance passes through bind's twelve checks first.
   */
  private ItemSearchCoinBinding(@NonNull RelativeLayout rootView,
      @NonNull DelistingTagView delistingView, @NonNull ImageView favorIv,
      @NonNull LinearLayout listTimeLayout, @NonNull TextView listTimeTv, @NonNull TextView marginTv,
      @NonNull TextView nameTv, @NonNull RoundTextView preTv, @NonNull TextView priceTv,
      @NonNull RoundTextView rateDiscountTv, @NonNull TextView stTv, @NonNull TextView typeTv,
      @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.delistingView = delistingView;
    this.favorIv = favorIv;
    this.listTimeLayout = listTimeLayout;
    this.listTimeTv = listTimeTv;
    this.marginTv = marginTv;
    this.nameTv = nameTv;
    this.preTv = preTv;
    this.priceTv = priceTv;
    this.rateDiscountTv = rateDiscountTv;
    this.stTv = stTv;
    this.typeTv = typeTv;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's own layout_ attributes are not applied until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row itself. When attachToParent is set, the addView below
    // attaches it, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws with the row already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemSearchCoinBinding bind(@NonNull View rootView) {
    // On a missing child the block is left with id holding that child's id.
    int id;
    // Twelve lookups run in declaration order. A layout lacking both priceTv and volumeTv fails at
    // priceTv, the eighth step, and reports only that id.
    missingId: {
      id = R.id.delistingView;
      // findChildViewById searches below rootView, not rootView itself, so an id placed on the
      // root view counts as missing.
      DelistingTagView delistingView = ViewBindings.findChildViewById(rootView, id);
      if (delistingView == null) {
        break missingId;
      }

      id = R.id.favorIv;
      ImageView favorIv = ViewBindings.findChildViewById(rootView, id);
      if (favorIv == null) {
        break missingId;
      }

      id = R.id.listTimeLayout;
      LinearLayout listTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (listTimeLayout == null) {
        break missingId;
      }

      id = R.id.listTimeTv;
      TextView listTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (listTimeTv == null) {
        break missingId;
      }

      id = R.id.marginTv;
      TextView marginTv = ViewBindings.findChildViewById(rootView, id);
      if (marginTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.preTv;
      RoundTextView preTv = ViewBindings.findChildViewById(rootView, id);
      if (preTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.rateDiscountTv;
      RoundTextView rateDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (rateDiscountTv == null) {
        break missingId;
      }

      id = R.id.stTv;
      TextView stTv = ViewBindings.findChildViewById(rootView, id);
      if (stTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.volumeTv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view; the RelativeLayout cast happens here.
      return new ItemSearchCoinBinding((RelativeLayout) rootView, delistingView, favorIv,
          listTimeLayout, listTimeTv, marginTv, nameTv, preTv, priceTv, rateDiscountTv, stTv, typeTv,
          volumeTv);
    }
    // Turns the failing step's id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
