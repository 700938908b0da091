/*
 * Gives typed access to the views of the dialog_scale_order_preview layout. These include a
 * RecyclerView, check box widgets from the trade view package and a plain View used as a divider.
 * Either inflate overload creates the tree and hands its root to bind, which finds every required
 * child by id in a fixed order and passes them to the private constructor. The first absent id
 * stops the process with an exception naming it, so a binding is either complete or never created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.view.TradeCheckbox;
import com.selnenor.app.ui.trade.view.TradeImgCheckbox;

/**
 * The constructor is private, so bind is the only way to create an instance. All fields are final
 * references into the tree under getRoot.
 */
public final class DialogScaleOrderPreviewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView avgPriceTv;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed only as View, so bind accepts any view class under this id, and no cast can fail for it.
   */
  @NonNull
  public final View costDivider;

  @NonNull
  public final LinearLayout costLayout;

  @NonNull
  public final TextView costValueTv;

  /**
   * decreaseBox and incrementBox use TradeImgCheckbox while flatBox uses TradeCheckbox. bind casts
   * to these exact types, so the layout must declare matching classes.
   */
  @NonNull
  public final TradeImgCheckbox decreaseBox;

  @NonNull
  public final FrameLayout editLayout;

  @NonNull
  public final LinearLayout editTypeLayout;

  @NonNull
  public final TradeCheckbox flatBox;

  @NonNull
  public final TradeImgCheckbox incrementBox;

  @NonNull
  public final LinearLayout orderCountLayout;

  @NonNull
  public final TextView orderCountTv;

  @NonNull
  public final TextView orderNumTv;

  /**
   * Only the view is bound. No adapter or layout manager is set here, so the caller must supply
   * them before the list shows items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final LinearLayout sizeDisLayout;

  @NonNull
  public final TextView sizeNoticeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalSizeTv;

  @NonNull
  public final LinearLayout triggerPriceLayout;

  @NonNull
  public final TextView triggerPriceTv;

  @NonNull
  public final TextView typeTv;

  /**
   * Only stores the views resolved by bind and checks nothing. Each field is non-null only because
   * bind rejects any missing view first.
   */
  private DialogScaleOrderPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull TextView actionTv,
      @NonNull TextView avgPriceTv, @NonNull ImageView closeIv, @NonNull View costDivider,
      @NonNull LinearLayout costLayout, @NonNull TextView costValueTv,
      @NonNull TradeImgCheckbox decreaseBox, @NonNull FrameLayout editLayout,
      @NonNull LinearLayout editTypeLayout, @NonNull TradeCheckbox flatBox,
      @NonNull TradeImgCheckbox incrementBox, @NonNull LinearLayout orderCountLayout,
      @NonNull TextView orderCountTv, @NonNull TextView orderNumTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView saveTv,
      @NonNull LinearLayout sizeDisLayout, @NonNull TextView sizeNoticeTv,
      @NonNull TextView titleTv, @NonNull TextView totalSizeTv,
      @NonNull LinearLayout triggerPriceLayout, @NonNull TextView triggerPriceTv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionTv = actionTv;
    this.avgPriceTv = avgPriceTv;
    this.closeIv = closeIv;
    this.costDivider = costDivider;
    this.costLayout = costLayout;
    this.costValueTv = costValueTv;
    this.decreaseBox = decreaseBox;
    this.editLayout = editLayout;
    this.editTypeLayout = editTypeLayout;
    this.flatBox = flatBox;
    this.incrementBox = incrementBox;
    this.orderCountLayout = orderCountLayout;
    this.orderCountTv = orderCountTv;
    this.orderNumTv = orderNumTv;
    this.recyclerView = recyclerView;
    this.saveTv = saveTv;
    this.sizeDisLayout = sizeDisLayout;
    this.sizeNoticeTv = sizeNoticeTv;
    this.titleTv = titleTv;
    this.totalSizeTv = totalSizeTv;
    this.triggerPriceLayout = triggerPriceLayout;
    this.triggerPriceTv = triggerPriceTv;
    this.typeTv = typeTv;
  }

  /**
   * Returns the root instance that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. The root therefore gets
   * no layout params from a container.
   */
  @NonNull
  public static DialogScaleOrderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout params during inflation. If attachToParent is
   * true, the root is added afterwards with addView, which needs a non-null parent. The binding is
   * built in either case.
   */
  @NonNull
  public static DialogScaleOrderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scale_order_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view under rootView in a fixed order, from actionLayout to typeTv. A null
   * result breaks out of the labeled block and reaches the throw. rootView must be a LinearLayout
   * for the final cast to succeed.
   */
  @NonNull
  public static DialogScaleOrderPreviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Leaving this block by break is the only path to the exception. Falling through is
    // impossible, because the block ends in a return.
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.avgPriceTv;
      TextView avgPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (avgPriceTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.costDivider;
      // Since the variable is a plain View, this step fails only when the id is absent, never
      // because of the view's class.
      View costDivider = ViewBindings.findChildViewById(rootView, id);
      if (costDivider == null) {
        break missingId;
      }

      id = R.id.costLayout;
      LinearLayout costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

      id = R.id.costValueTv;
      TextView costValueTv = ViewBindings.findChildViewById(rootView, id);
      if (costValueTv == null) {
        break missingId;
      }

      id = R.id.decreaseBox;
      TradeImgCheckbox decreaseBox = ViewBindings.findChildViewById(rootView, id);
      if (decreaseBox == null) {
        break missingId;
      }

      id = R.id.editLayout;
      FrameLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editTypeLayout;
      LinearLayout editTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTypeLayout == null) {
        break missingId;
      }

      id = R.id.flatBox;
      TradeCheckbox flatBox = ViewBindings.findChildViewById(rootView, id);
      if (flatBox == null) {
        break missingId;
      }

      id = R.id.incrementBox;
      TradeImgCheckbox incrementBox = ViewBindings.findChildViewById(rootView, id);
      if (incrementBox == null) {
        break missingId;
      }

      id = R.id.orderCountLayout;
      LinearLayout orderCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCountLayout == null) {
        break missingId;
      }

      id = R.id.orderCountTv;
      TextView orderCountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCountTv == null) {
        break missingId;
      }

      id = R.id.orderNumTv;
      TextView orderNumTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The found view is cast to RecyclerView. A view of another class under recyclerView throws
      // ClassCastException instead of being reported as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.sizeDisLayout;
      LinearLayout sizeDisLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeDisLayout == null) {
        break missingId;
      }

      id = R.id.sizeNoticeTv;
      TextView sizeNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeNoticeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalSizeTv;
      TextView totalSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalSizeTv == null) {
        break missingId;
      }

      id = R.id.triggerPriceLayout;
      LinearLayout triggerPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceLayout == null) {
        break missingId;
      }

      id = R.id.triggerPriceTv;
      TextView triggerPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceTv == null) {
        break missingId;
      }

      // This is the last lookup; the binding is built only after it succeeds. If, for example,
      // saveTv and typeTv were both missing, the earlier saveTv lookup would already have ended
      // the block.
      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Several neighbours are TextViews
      // or LinearLayouts, so a reordering would compile but would bind the wrong views.
      return new DialogScaleOrderPreviewBinding((LinearLayout) rootView, actionLayout, actionTv,
          avgPriceTv, closeIv, costDivider, costLayout, costValueTv, decreaseBox, editLayout,
          editTypeLayout, flatBox, incrementBox, orderCountLayout, orderCountTv, orderNumTv,
          recyclerView, saveTv, sizeDisLayout, sizeNoticeTv, titleTv, totalSizeTv,
          triggerPriceLayout, triggerPriceTv, typeTv);
    }
    // Converts the id left by the failing lookup into its full resource name, such as one ending
    // in id/saveTv, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
