/*
 * Binds a rank filter dialog's three RoundTextView choices and its confirm MaterialButton under a
 * LinearLayout root. Both inflate overloads funnel into bind, which looks the four ids up in the
 * order category, confirm, volume, year. It returns a binding only when every id is found;
 * otherwise the first absent id is turned into its resource name and thrown as a
 * NullPointerException.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class DialogDiscoverRankFilterBinding implements ViewBinding {
  /**
   * getRoot hands back this same LinearLayout, so showing it in a dialog shows all four bound
   * views with it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnCategory;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final RoundTextView btnVolume;

  @NonNull
  public final RoundTextView btnYear;

  private DialogDiscoverRankFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnCategory, @NonNull MaterialButton btnConfirm,
      @NonNull RoundTextView btnVolume, @NonNull RoundTextView btnYear) {
    this.rootView = rootView;
    this.btnCategory = btnCategory;
    this.btnConfirm = btnConfirm;
    this.btnVolume = btnVolume;
    this.btnYear = btnYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscoverRankFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root is created without attachment and
    // without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscoverRankFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView only on request gives the same result
    // as attaching directly, while keeping the root in hand for bind.
    View root = inflater.inflate(R.layout.dialog_discover_rank_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscoverRankFilterBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor and leaves
    // id set to the view that was missing; if btnVolume and btnYear are both absent, id holds
    // R.id.btnVolume and only that name is reported.
    missingId: {
      id = R.id.btnCategory;
      RoundTextView btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnVolume;
      RoundTextView btnVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.btnYear;
      RoundTextView btnYear = ViewBindings.findChildViewById(rootView, id);
      if (btnYear == null) {
        break missingId;
      }

      return new DialogDiscoverRankFilterBinding((LinearLayout) rootView, btnCategory, btnConfirm,
          btnVolume, btnYear);
    }
    // getResourceName turns the int id into its full package:type/name form so the message points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
