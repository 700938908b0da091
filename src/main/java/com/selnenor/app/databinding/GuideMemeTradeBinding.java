/*
 * Holds typed references to the views of the guide_meme_trade layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up each required child by id and only then calls the private constructor, so an instance never
 * exists with a child missing. If the layout lacks any required id, bind throws instead of
 * returning a partial object.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class GuideMemeTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout buttonLayout;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final RoundTextView memexLayout;

  @NonNull
  public final MaterialButton okBtn;

  private GuideMemeTradeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout buttonLayout, @NonNull LinearLayout lineLayout,
      @NonNull RoundTextView memexLayout, @NonNull MaterialButton okBtn) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.lineLayout = lineLayout;
    this.memexLayout = memexLayout;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideMemeTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideMemeTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can supply layout params while the
    // returned view is still the inflated root rather than the parent; attaching, when requested,
    // is done by addView below.
    View root = inflater.inflate(R.layout.guide_meme_trade, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but with attachToParent true a null parent makes this
      // call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideMemeTradeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that was not
      // found; lookups run in this fixed order, so with lineLayout and okBtn both absent the error
      // names lineLayout.
      id = R.id.buttonLayout;
      RoundLinearLayout buttonLayout = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.lineLayout;
      LinearLayout lineLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.memexLayout;
      RoundTextView memexLayout = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (memexLayout == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException even when all four children were found.
      return new GuideMemeTradeBinding((LinearLayout) rootView, buttonLayout, lineLayout,
          memexLayout, okBtn);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
