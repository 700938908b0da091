/*
 * Holds typed references to the views of the item_slide_search_con layout, whose top view is a
 * RelativeLayout. inflate builds the tree and hands it to bind, which resolves fifteen required
 * children by id one after another. It stops at the first absent id with a NullPointerException
 * that names it. The root is stored twice, as the private root returned by getRoot and as the
 * public marketItemLayout field, so both refer to one object. The fields are final and are set
 * only in the private constructor.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import androidx.viewbinding.ViewBindings;

public final class ItemSlideSearchConBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chainIv;

  @NonNull
  public final FrameLayout coinImgLayout;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final ImageView favorIv;

  @NonNull
  public final LinearLayout listTimeLayout;

  @NonNull
  public final TextView listTimeTv;

  @NonNull
  public final RoundTextView marginLeverageTv;

  @NonNull
  public final TextView marginTv;

  /**
   * This is the same object as the root view returned by getRoot, not a separate child. bind fills
   * it in without any id lookup.
   */
  @NonNull
  public final RelativeLayout marketItemLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RoundTextView newIconTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView stTv;

  @NonNull
  public final RoundTextView tvSign;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView volumeTv;

  private ItemSlideSearchConBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chainIv,
      @NonNull FrameLayout coinImgLayout, @NonNull ImageView coinIv, @NonNull ImageView favorIv,
      @NonNull LinearLayout listTimeLayout, @NonNull TextView listTimeTv,
      @NonNull RoundTextView marginLeverageTv, @NonNull TextView marginTv,
      @NonNull RelativeLayout marketItemLayout, @NonNull TextView nameTv,
      @NonNull RoundTextView newIconTv, @NonNull TextView priceTv, @NonNull TextView stTv,
      @NonNull RoundTextView tvSign, @NonNull TextView typeTv, @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.chainIv = chainIv;
    this.coinImgLayout = coinImgLayout;
    this.coinIv = coinIv;
    this.favorIv = favorIv;
    this.listTimeLayout = listTimeLayout;
    this.listTimeTv = listTimeTv;
    this.marginLeverageTv = marginLeverageTv;
    this.marginTv = marginTv;
    this.marketItemLayout = marketItemLayout;
    this.nameTv = nameTv;
    this.newIconTv = newIconTv;
    this.priceTv = priceTv;
    this.stTv = stTv;
    this.tvSign = tvSign;
    this.typeTv = typeTv;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideSearchConBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without layout params from any container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideSearchConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns this layout's root. Attaching happens
    // manually next and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_slide_search_con, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideSearchConBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere inside this labeled block skips the constructor call and falls through
    // to the exception after it.
    missingId: {
      id = R.id.chainIv;
      ImageView chainIv = ViewBindings.findChildViewById(rootView, id);
      if (chainIv == null) {
        break missingId;
      }

      id = R.id.coinImgLayout;
      FrameLayout coinImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinImgLayout == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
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

      id = R.id.marginLeverageTv;
      RoundTextView marginLeverageTv = ViewBindings.findChildViewById(rootView, id);
      if (marginLeverageTv == null) {
        break missingId;
      }

      id = R.id.marginTv;
      TextView marginTv = ViewBindings.findChildViewById(rootView, id);
      if (marginTv == null) {
        break missingId;
      }

      // No lookup happens here: the root itself plays this part, so no id is checked for it. A
      // root that is not a RelativeLayout fails with ClassCastException at this cast.
      RelativeLayout marketItemLayout = (RelativeLayout) rootView;

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.newIconTv;
      RoundTextView newIconTv = ViewBindings.findChildViewById(rootView, id);
      if (newIconTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.stTv;
      TextView stTv = ViewBindings.findChildViewById(rootView, id);
      if (stTv == null) {
        break missingId;
      }

      // The field tvSign is bound to the resource id tv_sign, whose name differs in style from the
      // others. A layout change must keep that exact id.
      id = R.id.tv_sign;
      RoundTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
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

      // Reached only when all fifteen lookups returned non-null. Argument order must match the
      // constructor's parameter order, since several adjacent parameters share the type TextView
      // and a swap would still compile.
      return new ItemSlideSearchConBinding((RelativeLayout) rootView, chainIv, coinImgLayout,
          coinIv, favorIv, listTimeLayout, listTimeTv, marginLeverageTv, marginTv, marketItemLayout,
          nameTv, newIconTv, priceTv, stTv, tvSign, typeTv, volumeTv);
    }
    // For example, if every view up to stTv is found but tv_sign is absent, id holds R.id.tv_sign
    // here and the message ends with that id's full resource name. typeTv and volumeTv are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
