/*
 * Turns the view tree of R.layout.dialog_pilot_agreement into one object whose public final fields
 * hold nineteen of its child views plus the root, so callers reach them without repeated lookups.
 * Both inflate overloads build the tree and hand its root to bind. bind finds each child by ID,
 * stops with a NullPointerException at the first one absent, and only then calls the private
 * constructor. The root must be a LinearLayout, since bind casts it and getRoot returns it as that
 * type. Every field is assigned once and refers to a view inside the root's tree.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets code that handles any binding obtain the root through getRoot
 * without knowing this class.
 */
public final class DialogPilotAgreementBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the view passed to bind, not a child
   * found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkIv;

  /**
   * Typed MaterialButton, and bind assigns the lookup to a MaterialButton variable, so the view
   * with ID confirmTv must be a MaterialButton or subclass or that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton confirmTv;

  @NonNull
  public final ImageView firstNoIv;

  /**
   * The first and second groups each repeat the same four views per answer: a container layout, an
   * icon, a selection icon and a label. A view added to the layout is not reachable here unless a
   * field, a constructor parameter and a lookup in bind are added together.
   */
  @NonNull
  public final LinearLayout firstNoLayout;

  @NonNull
  public final ImageView firstNoSelectIv;

  @NonNull
  public final TextView firstNoTv;

  @NonNull
  public final ImageView firstYesIv;

  @NonNull
  public final LinearLayout firstYesLayout;

  @NonNull
  public final ImageView firstYesSelectIv;

  @NonNull
  public final TextView firstYesTv;

  @NonNull
  public final ImageView secondNoIv;

  @NonNull
  public final LinearLayout secondNoLayout;

  @NonNull
  public final ImageView secondNoSelectIv;

  @NonNull
  public final TextView secondNoTv;

  @NonNull
  public final ImageView secondYesIv;

  @NonNull
  public final LinearLayout secondYesLayout;

  @NonNull
  public final ImageView secondYesSelectIv;

  @NonNull
  public final TextView secondYesTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null. Many parameters
   * share a type, so the order here must match the argument order in bind exactly; a swap would
   * still compile but would put views in the wrong fields.
   */
  private DialogPilotAgreementBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkIv,
      @NonNull MaterialButton confirmTv, @NonNull ImageView firstNoIv,
      @NonNull LinearLayout firstNoLayout, @NonNull ImageView firstNoSelectIv,
      @NonNull TextView firstNoTv, @NonNull ImageView firstYesIv,
      @NonNull LinearLayout firstYesLayout, @NonNull ImageView firstYesSelectIv,
      @NonNull TextView firstYesTv, @NonNull ImageView secondNoIv,
      @NonNull LinearLayout secondNoLayout, @NonNull ImageView secondNoSelectIv,
      @NonNull TextView secondNoTv, @NonNull ImageView secondYesIv,
      @NonNull LinearLayout secondYesLayout, @NonNull ImageView secondYesSelectIv,
      @NonNull TextView secondYesTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.confirmTv = confirmTv;
    this.firstNoIv = firstNoIv;
    this.firstNoLayout = firstNoLayout;
    this.firstNoSelectIv = firstNoSelectIv;
    this.firstNoTv = firstNoTv;
    this.firstYesIv = firstYesIv;
    this.firstYesLayout = firstYesLayout;
    this.firstYesSelectIv = firstYesSelectIv;
    this.firstYesTv = firstYesTv;
    this.secondNoIv = secondNoIv;
    this.secondNoLayout = secondNoLayout;
    this.secondNoSelectIv = secondNoSelectIv;
    this.secondNoTv = secondNoTv;
    this.secondYesIv = secondYesIv;
    this.secondYesLayout = secondYesLayout;
    this.secondYesSelectIv = secondYesSelectIv;
    this.secondYesTv = secondYesTv;
    this.titleTv = titleTv;
  }

  /**
   * Returns the exact view bind received, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is attached
   * nowhere; the caller must place getRoot() in a container or window itself.
   */
  @NonNull
  public static DialogPilotAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPilotAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // and the inflater returns the layout root rather than the parent. Attaching then happens
    // through addView, which throws a NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_pilot_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree holds the required IDs, not only one inflated by this class. The
   * root must be a LinearLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static DialogPilotAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that failed. The block's last statement returns, so control reaches the code
    // after it only through a break.
    missingId: {
      // Each id is assigned before its lookup so that the error message can name it. Example: if
      // checkIv and confirmTv are found but firstNoIv is not, the break leaves id equal to
      // R.id.firstNoIv and the exception names that resource.
      id = R.id.checkIv;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant has the ID.
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      MaterialButton confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.firstNoIv;
      ImageView firstNoIv = ViewBindings.findChildViewById(rootView, id);
      if (firstNoIv == null) {
        break missingId;
      }

      id = R.id.firstNoLayout;
      LinearLayout firstNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNoLayout == null) {
        break missingId;
      }

      id = R.id.firstNoSelectIv;
      ImageView firstNoSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (firstNoSelectIv == null) {
        break missingId;
      }

      id = R.id.firstNoTv;
      TextView firstNoTv = ViewBindings.findChildViewById(rootView, id);
      if (firstNoTv == null) {
        break missingId;
      }

      id = R.id.firstYesIv;
      ImageView firstYesIv = ViewBindings.findChildViewById(rootView, id);
      if (firstYesIv == null) {
        break missingId;
      }

      id = R.id.firstYesLayout;
      LinearLayout firstYesLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstYesLayout == null) {
        break missingId;
      }

      id = R.id.firstYesSelectIv;
      ImageView firstYesSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (firstYesSelectIv == null) {
        break missingId;
      }

      id = R.id.firstYesTv;
      TextView firstYesTv = ViewBindings.findChildViewById(rootView, id);
      if (firstYesTv == null) {
        break missingId;
      }

      id = R.id.secondNoIv;
      ImageView secondNoIv = ViewBindings.findChildViewById(rootView, id);
      if (secondNoIv == null) {
        break missingId;
      }

      id = R.id.secondNoLayout;
      LinearLayout secondNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondNoLayout == null) {
        break missingId;
      }

      id = R.id.secondNoSelectIv;
      ImageView secondNoSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (secondNoSelectIv == null) {
        break missingId;
      }

      id = R.id.secondNoTv;
      TextView secondNoTv = ViewBindings.findChildViewById(rootView, id);
      if (secondNoTv == null) {
        break missingId;
      }

      id = R.id.secondYesIv;
      ImageView secondYesIv = ViewBindings.findChildViewById(rootView, id);
      if (secondYesIv == null) {
        break missingId;
      }

      id = R.id.secondYesLayout;
      LinearLayout secondYesLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondYesLayout == null) {
        break missingId;
      }

      id = R.id.secondYesSelectIv;
      ImageView secondYesSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (secondYesSelectIv == null) {
        break missingId;
      }

      id = R.id.secondYesTv;
      TextView secondYesTv = ViewBindings.findChildViewById(rootView, id);
      if (secondYesTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new DialogPilotAgreementBinding((LinearLayout) rootView, checkIv, confirmTv, firstNoIv,
          firstNoLayout, firstNoSelectIv, firstNoTv, firstYesIv, firstYesLayout, firstYesSelectIv,
          firstYesTv, secondNoIv, secondNoLayout, secondNoSelectIv, secondNoTv, secondYesIv,
          secondYesLayout, secondYesSelectIv, secondYesTv, titleTv);
    }
    // Converts the numeric ID into its full resource name, in package:id/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if several are absent.
    // NullPointerException is unchecked, so callers need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
