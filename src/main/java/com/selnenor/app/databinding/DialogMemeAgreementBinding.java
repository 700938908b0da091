/*
 * Holds typed references to the views of the dialog_meme_agreement layout, so callers can reach
 * them without their own ID lookups. Either inflate call builds the view tree from that layout and
 * hands its root to bind. bind finds 30 child views by ID and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. Each field is final and set once, so a binding
 * stays tied to the one tree it was bound to; binding another tree needs a new bind call. bind
 * throws a NullPointerException naming the first ID it cannot find, so an incomplete layout never
 * yields a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogMemeAgreementBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot; its type is
   * ConstraintLayout because bind casts the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final TextView confirmTv;

  /**
   * The first, second and third groups each hold a Yes and a No option built from the same four
   * views: a LinearLayout container, an ImageView, a separate select ImageView and a TextView, so
   * code written for one group can follow the same naming for the other two.
   */
  @NonNull
  public final ImageView firstNoIv;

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
  public final NestedScrollView nestedScrollView;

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
  public final ImageView thirdNoIv;

  @NonNull
  public final LinearLayout thirdNoLayout;

  @NonNull
  public final ImageView thirdNoSelectIv;

  @NonNull
  public final TextView thirdNoTv;

  @NonNull
  public final ImageView thirdYesIv;

  @NonNull
  public final LinearLayout thirdYesLayout;

  @NonNull
  public final ImageView thirdYesSelectIv;

  @NonNull
  public final TextView thirdYesTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * as annotated; the parameters follow the lookup order in bind, and swapping two arguments of
   * the same type would still compile but wire the wrong view to a field.
   */
  private DialogMemeAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementTv, @NonNull ImageView checkIv,
      @NonNull LinearLayout checkLayout, @NonNull TextView confirmTv,
      @NonNull ImageView firstNoIv, @NonNull LinearLayout firstNoLayout,
      @NonNull ImageView firstNoSelectIv, @NonNull TextView firstNoTv,
      @NonNull ImageView firstYesIv, @NonNull LinearLayout firstYesLayout,
      @NonNull ImageView firstYesSelectIv, @NonNull TextView firstYesTv,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView secondNoIv,
      @NonNull LinearLayout secondNoLayout, @NonNull ImageView secondNoSelectIv,
      @NonNull TextView secondNoTv, @NonNull ImageView secondYesIv,
      @NonNull LinearLayout secondYesLayout, @NonNull ImageView secondYesSelectIv,
      @NonNull TextView secondYesTv, @NonNull ImageView thirdNoIv,
      @NonNull LinearLayout thirdNoLayout, @NonNull ImageView thirdNoSelectIv,
      @NonNull TextView thirdNoTv, @NonNull ImageView thirdYesIv,
      @NonNull LinearLayout thirdYesLayout, @NonNull ImageView thirdYesSelectIv,
      @NonNull TextView thirdYesTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.agreementTv = agreementTv;
    this.checkIv = checkIv;
    this.checkLayout = checkLayout;
    this.confirmTv = confirmTv;
    this.firstNoIv = firstNoIv;
    this.firstNoLayout = firstNoLayout;
    this.firstNoSelectIv = firstNoSelectIv;
    this.firstNoTv = firstNoTv;
    this.firstYesIv = firstYesIv;
    this.firstYesLayout = firstYesLayout;
    this.firstYesSelectIv = firstYesSelectIv;
    this.firstYesTv = firstYesTv;
    this.nestedScrollView = nestedScrollView;
    this.secondNoIv = secondNoIv;
    this.secondNoLayout = secondNoLayout;
    this.secondNoSelectIv = secondNoSelectIv;
    this.secondNoTv = secondNoTv;
    this.secondYesIv = secondYesIv;
    this.secondYesLayout = secondYesLayout;
    this.secondYesSelectIv = secondYesSelectIv;
    this.secondYesTv = secondYesTv;
    this.thirdNoIv = thirdNoIv;
    this.thirdNoLayout = thirdNoLayout;
    this.thirdNoSelectIv = thirdNoSelectIv;
    this.thirdNoTv = thirdNoTv;
    this.thirdYesIv = thirdYesIv;
    this.thirdYesLayout = thirdYesLayout;
    this.thirdYesSelectIv = thirdYesSelectIv;
    this.thirdYesTv = thirdYesTv;
    this.titleTv = titleTv;
  }

  /**
   * Returns the same root that was passed to bind; after inflate with attachToParent true this is
   * the child that was added to parent, not parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemeAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so whoever later
    // adds it to a view group decides its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemeAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params suited to
    // parent yet return the layout's own root; inflating with attach true would return parent
    // instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.dialog_meme_agreement, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is called directly; with
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached, so the same missing-view
    // check applies in both cases.
    return bind(root);
  }

  @NonNull
  public static DialogMemeAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves id set to the ID it just tried and breaks out of this labeled
    // block, skipping the constructor and falling through to the throw below; only a run in which
    // all 30 views are found reaches the return.
    missingId: {
      // Lookups run in the constructor's parameter order; if checkIv and titleTv are both absent,
      // id stops at R.id.checkIv and only that one is reported, so later gaps surface one run at a
      // time.
      id = R.id.agreementTv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.thirdNoIv;
      ImageView thirdNoIv = ViewBindings.findChildViewById(rootView, id);
      if (thirdNoIv == null) {
        break missingId;
      }

      id = R.id.thirdNoLayout;
      LinearLayout thirdNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdNoLayout == null) {
        break missingId;
      }

      id = R.id.thirdNoSelectIv;
      ImageView thirdNoSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (thirdNoSelectIv == null) {
        break missingId;
      }

      id = R.id.thirdNoTv;
      TextView thirdNoTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdNoTv == null) {
        break missingId;
      }

      id = R.id.thirdYesIv;
      ImageView thirdYesIv = ViewBindings.findChildViewById(rootView, id);
      if (thirdYesIv == null) {
        break missingId;
      }

      id = R.id.thirdYesLayout;
      LinearLayout thirdYesLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdYesLayout == null) {
        break missingId;
      }

      id = R.id.thirdYesSelectIv;
      ImageView thirdYesSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (thirdYesSelectIv == null) {
        break missingId;
      }

      id = R.id.thirdYesTv;
      TextView thirdYesTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdYesTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and that check
      // comes only after all 30 lookups have passed.
      return new DialogMemeAgreementBinding((ConstraintLayout) rootView, agreementTv, checkIv,
          checkLayout, confirmTv, firstNoIv, firstNoLayout, firstNoSelectIv, firstNoTv, firstYesIv,
          firstYesLayout, firstYesSelectIv, firstYesTv, nestedScrollView, secondNoIv,
          secondNoLayout, secondNoSelectIv, secondNoTv, secondYesIv, secondYesLayout,
          secondYesSelectIv, secondYesTv, thirdNoIv, thirdNoLayout, thirdNoSelectIv, thirdNoTv,
          thirdYesIv, thirdYesLayout, thirdYesSelectIv, thirdYesTv, titleTv);
    }
    // id still holds the failing ID here; getResourceName turns it into a full name of the form
    // package:id/entry, so a missing checkIv gives a message ending in id/checkIv. An ID unknown
    // to rootView's Resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
