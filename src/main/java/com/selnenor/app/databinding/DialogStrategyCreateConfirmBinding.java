/*
 * Holds typed references to the views of the dialog_strategy_create_confirm layout, so callers can
 * fill in and react to them without repeated lookups. inflate builds the view tree from that
 * layout, optionally adds it to a parent, then hands the root to bind. bind finds each of the
 * sixteen required children by id, stops at the first one that is absent, and otherwise passes
 * them all to the private constructor. Instances can therefore come only from bind, and every
 * public field is set once and is non-null after construction.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.app.R;

public final class DialogStrategyCreateConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root is reached the same way as in any
   * other ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final ImageView currencyIv;

  @NonNull
  public final TextView gridsTv;

  @NonNull
  public final TextView investmentAmountTv;

  @NonNull
  public final TextView liqNoticeTv;

  @NonNull
  public final TextView modeTv;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final TextView priceRangeTv;

  @NonNull
  public final TextView profitPerGridTv;

  /**
   * Typed as SelnenorCheckBox, so the view carrying this id in the layout must be that class or a
   * subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SelnenorCheckBox showCheckBox;

  @NonNull
  public final TextView startConditionTv;

  @NonNull
  public final TextView stopConditionTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView tag1Tv;

  @NonNull
  public final TextView tag2Tv;

  /**
   * Private so that only bind can create a binding, which means every argument has already been
   * looked up and checked for null.
   */
  private DialogStrategyCreateConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull MaterialButton confirmBtn,
      @NonNull ImageView currencyIv, @NonNull TextView gridsTv,
      @NonNull TextView investmentAmountTv, @NonNull TextView liqNoticeTv,
      @NonNull TextView modeTv, @NonNull TextView noteTv, @NonNull TextView priceRangeTv,
      @NonNull TextView profitPerGridTv, @NonNull SelnenorCheckBox showCheckBox,
      @NonNull TextView startConditionTv, @NonNull TextView stopConditionTv,
      @NonNull TextView symbolTv, @NonNull TextView tag1Tv, @NonNull TextView tag2Tv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.currencyIv = currencyIv;
    this.gridsTv = gridsTv;
    this.investmentAmountTv = investmentAmountTv;
    this.liqNoticeTv = liqNoticeTv;
    this.modeTv = modeTv;
    this.noteTv = noteTv;
    this.priceRangeTv = priceRangeTv;
    this.profitPerGridTv = profitPerGridTv;
    this.showCheckBox = showCheckBox;
    this.startConditionTv = startConditionTv;
    this.stopConditionTv = stopConditionTv;
    this.symbolTv = symbolTv;
    this.tag1Tv = tag1Tv;
    this.tag2Tv = tag2Tv;
  }

  /**
   * Returns the root with its concrete LinearLayout type, narrowing the View return type of
   * ViewBinding.getRoot, so callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into layout params; whoever adds the root later must supply them.
   */
  @NonNull
  public static DialogStrategyCreateConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyCreateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent is used only to build the root's layout params
    // and inflate returns the inflated root rather than the parent; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.dialog_strategy_create_confirm, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only once the tree is already inside
    // the parent.
    return bind(root);
  }

  /**
   * Resolves every required child by id in a fixed order and returns a binding only if all are
   * present. Example: if closeIv is found but confirmBtn is not, id still holds R.id.confirmBtn
   * when the block is left, and the thrown message names that id.
   */
  @NonNull
  public static DialogStrategyCreateConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.closeIv;
      // findChildViewById has a generic return type, so a view that has this id but a different
      // class fails here with ClassCastException rather than with the missing-view error.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.currencyIv;
      ImageView currencyIv = ViewBindings.findChildViewById(rootView, id);
      if (currencyIv == null) {
        break missingId;
      }

      id = R.id.gridsTv;
      TextView gridsTv = ViewBindings.findChildViewById(rootView, id);
      if (gridsTv == null) {
        break missingId;
      }

      id = R.id.investmentAmountTv;
      TextView investmentAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (investmentAmountTv == null) {
        break missingId;
      }

      id = R.id.liqNoticeTv;
      TextView liqNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (liqNoticeTv == null) {
        break missingId;
      }

      id = R.id.modeTv;
      TextView modeTv = ViewBindings.findChildViewById(rootView, id);
      if (modeTv == null) {
        break missingId;
      }

      id = R.id.noteTv;
      TextView noteTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.priceRangeTv;
      TextView priceRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTv == null) {
        break missingId;
      }

      id = R.id.profitPerGridTv;
      TextView profitPerGridTv = ViewBindings.findChildViewById(rootView, id);
      if (profitPerGridTv == null) {
        break missingId;
      }

      id = R.id.showCheckBox;
      SelnenorCheckBox showCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (showCheckBox == null) {
        break missingId;
      }

      id = R.id.startConditionTv;
      TextView startConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (startConditionTv == null) {
        break missingId;
      }

      id = R.id.stopConditionTv;
      TextView stopConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (stopConditionTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.tag1Tv;
      TextView tag1Tv = ViewBindings.findChildViewById(rootView, id);
      if (tag1Tv == null) {
        break missingId;
      }

      id = R.id.tag2Tv;
      TextView tag2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tag2Tv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the layout's root
      // element to be a LinearLayout.
      return new DialogStrategyCreateConfirmBinding((LinearLayout) rootView, closeIv, confirmBtn,
          currencyIv, gridsTv, investmentAmountTv, liqNoticeTv, modeTv, noteTv, priceRangeTv,
          profitPerGridTv, showCheckBox, startConditionTv, stopConditionTv, symbolTv, tag1Tv,
          tag2Tv);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the error
    // points at the layout entry rather than at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind are not forced to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
