/*
 * Holds direct references to the eight child views of the line_item_orderbook layout, so callers
 * reach them without repeated lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind finds each child by ID and passes them all to the private constructor. bind
 * can also wrap a view tree inflated elsewhere. Every field is final and set once, so an instance
 * stays tied to the one tree it was built from. If any required child is absent, bind throws
 * rather than returning a partly filled object.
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

public final class LineItemOrderbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtLineOrderbookLeftindex;

  @NonNull
  public final TextView txtLineOrderbookLeftprice;

  @NonNull
  public final TextView txtLineOrderbookLeftsize;

  @NonNull
  public final TextView txtLineOrderbookRightindex;

  @NonNull
  public final TextView txtLineOrderbookRightprice;

  @NonNull
  public final TextView txtLineOrderbookRightsize;

  @NonNull
  public final View vObLeftBg;

  @NonNull
  public final View vObRightBg;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private LineItemOrderbookBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtLineOrderbookLeftindex, @NonNull TextView txtLineOrderbookLeftprice,
      @NonNull TextView txtLineOrderbookLeftsize, @NonNull TextView txtLineOrderbookRightindex,
      @NonNull TextView txtLineOrderbookRightprice, @NonNull TextView txtLineOrderbookRightsize,
      @NonNull View vObLeftBg, @NonNull View vObRightBg) {
    this.rootView = rootView;
    this.txtLineOrderbookLeftindex = txtLineOrderbookLeftindex;
    this.txtLineOrderbookLeftprice = txtLineOrderbookLeftprice;
    this.txtLineOrderbookLeftsize = txtLineOrderbookLeftsize;
    this.txtLineOrderbookRightindex = txtLineOrderbookRightindex;
    this.txtLineOrderbookRightprice = txtLineOrderbookRightprice;
    this.txtLineOrderbookRightsize = txtLineOrderbookRightsize;
    this.vObLeftBg = vObLeftBg;
    this.vObRightBg = vObRightBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemOrderbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemOrderbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.line_item_orderbook, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemOrderbookBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throwing code below, so the views
    // are checked in the order written and only the first missing one is reported.
    missingId: {
      id = R.id.txt_line_orderbook_leftindex;
      TextView txtLineOrderbookLeftindex = ViewBindings.findChildViewById(rootView, id);
      if (txtLineOrderbookLeftindex == null) {
        break missingId;
      }

      id = R.id.txt_line_orderbook_leftprice;
      TextView txtLineOrderbookLeftprice = ViewBindings.findChildViewById(rootView, id);
      if (txtLineOrderbookLeftprice == null) {
        break missingId;
      }

      id = R.id.txt_line_orderbook_leftsize;
      TextView txtLineOrderbookLeftsize = ViewBindings.findChildViewById(rootView, id);
      if (txtLineOrderbookLeftsize == null) {
        break missingId;
      }

      id = R.id.txt_line_orderbook_rightindex;
      TextView txtLineOrderbookRightindex = ViewBindings.findChildViewById(rootView, id);
      if (txtLineOrderbookRightindex == null) {
        break missingId;
      }

      id = R.id.txt_line_orderbook_rightprice;
      TextView txtLineOrderbookRightprice = ViewBindings.findChildViewById(rootView, id);
      if (txtLineOrderbookRightprice == null) {
        break missingId;
      }

      id = R.id.txt_line_orderbook_rightsize;
      TextView txtLineOrderbookRightsize = ViewBindings.findChildViewById(rootView, id);
      if (txtLineOrderbookRightsize == null) {
        break missingId;
      }

      id = R.id.v_ob_left_bg;
      View vObLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (vObLeftBg == null) {
        break missingId;
      }

      id = R.id.v_ob_right_bg;
      View vObRightBg = ViewBindings.findChildViewById(rootView, id);
      if (vObRightBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new LineItemOrderbookBinding((LinearLayout) rootView, txtLineOrderbookLeftindex,
          txtLineOrderbookLeftprice, txtLineOrderbookLeftsize, txtLineOrderbookRightindex,
          txtLineOrderbookRightprice, txtLineOrderbookRightsize, vObLeftBg, vObRightBg);
    }
    // The label and this local share a name without clashing, because Java keeps labels and
    // variables apart. For example, if only the left price view is absent, id still holds
    // R.id.txt_line_orderbook_leftprice, and its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
