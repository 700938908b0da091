/*
 * Binds the dialog_spot_innovation_agreement layout to typed fields. The two inflate methods build
 * the view tree and pass its root to bind. bind looks up 59 child views by id and hands them, with
 * the root, to the private constructor. The resulting object holds the root LinearLayout and a
 * final reference to each child, so callers reach views through fields instead of repeated
 * findViewById calls. Apart from checkIv, confirmTv and titleTv, the children come in sets of four
 * that share a prefix: an ImageView ending in Iv, a LinearLayout, an ImageView ending in SelectIv
 * and a TextView. Binding is all-or-nothing: if any id is absent, no object is built and a
 * NullPointerException names the first missing id in lookup order.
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
 * Instances exist only through bind, because the constructor is private. Each instance ties one
 * inflated view tree to its fields, and every field is final, so no reference changes after
 * construction.
 */
public final class DialogSpotInnovationAgreementBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires. bind fills it
   * by casting the view it was given to LinearLayout, so the root element of the layout must be of
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stands outside the four-part sets. Like every field here, it is resolved once in bind and
   * never reassigned.
   */
  @NonNull
  public final ImageView checkIv;

  /**
   * bind casts the view found under this id to MaterialButton, so the layout element with this id
   * must be a MaterialButton or a subclass of it.
   */
  @NonNull
  public final MaterialButton confirmTv;

  /**
   * Comes just before fifth1Layout, fifth1SelectIv and fifth1Tv in the constructor and in bind.
   * This is the same slot where the fifth2 and fifth3 sets have fifth2Iv and fifth3Iv.
   */
  @NonNull
  public final ImageView fif1Iv;

  @NonNull
  public final LinearLayout fifth1Layout;

  @NonNull
  public final ImageView fifth1SelectIv;

  @NonNull
  public final TextView fifth1Tv;

  @NonNull
  public final ImageView fifth2Iv;

  @NonNull
  public final LinearLayout fifth2Layout;

  @NonNull
  public final ImageView fifth2SelectIv;

  @NonNull
  public final TextView fifth2Tv;

  @NonNull
  public final ImageView fifth3Iv;

  @NonNull
  public final LinearLayout fifth3Layout;

  @NonNull
  public final ImageView fifth3SelectIv;

  @NonNull
  public final TextView fifth3Tv;

  /**
   * firstNo and firstYes each follow the same four-field pattern as the numbered sets. bind looks
   * up the No set before the Yes set, because lookups run in field order.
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

  /**
   * The forth prefix has four numbered sets. second and fifth have three each, and third and first
   * have two each, giving the 56 grouped fields bound alongside the three standalone ones.
   */
  @NonNull
  public final ImageView forth1Iv;

  @NonNull
  public final LinearLayout forth1Layout;

  @NonNull
  public final ImageView forth1SelectIv;

  @NonNull
  public final TextView forth1Tv;

  @NonNull
  public final ImageView forth2Iv;

  @NonNull
  public final LinearLayout forth2Layout;

  @NonNull
  public final ImageView forth2SelectIv;

  @NonNull
  public final TextView forth2Tv;

  @NonNull
  public final ImageView forth3Iv;

  @NonNull
  public final LinearLayout forth3Layout;

  @NonNull
  public final ImageView forth3SelectIv;

  @NonNull
  public final TextView forth3Tv;

  @NonNull
  public final ImageView forth4Iv;

  @NonNull
  public final LinearLayout forth4Layout;

  @NonNull
  public final ImageView forth4SelectIv;

  @NonNull
  public final TextView forth4Tv;

  /**
   * The second1 to second3 sets are looked up after all forth fields and before any third field,
   * matching this field order.
   */
  @NonNull
  public final ImageView second1Iv;

  @NonNull
  public final LinearLayout second1Layout;

  @NonNull
  public final ImageView second1SelectIv;

  @NonNull
  public final TextView second1Tv;

  @NonNull
  public final ImageView second2Iv;

  @NonNull
  public final LinearLayout second2Layout;

  @NonNull
  public final ImageView second2SelectIv;

  @NonNull
  public final TextView second2Tv;

  @NonNull
  public final ImageView second3Iv;

  @NonNull
  public final LinearLayout second3Layout;

  @NonNull
  public final ImageView second3SelectIv;

  @NonNull
  public final TextView second3Tv;

  /**
   * The third prefix has two sets, third1 and third2. Their eight lookups are the last grouped
   * ones before titleTv.
   */
  @NonNull
  public final ImageView third1Iv;

  @NonNull
  public final LinearLayout third1Layout;

  @NonNull
  public final ImageView third1SelectIv;

  @NonNull
  public final TextView third1Tv;

  @NonNull
  public final ImageView third2Iv;

  @NonNull
  public final LinearLayout third2Layout;

  @NonNull
  public final ImageView third2SelectIv;

  @NonNull
  public final TextView third2Tv;

  /**
   * Last field and last lookup in bind. A layout missing only this id still completes 58
   * successful lookups before the exception is thrown.
   */
  @NonNull
  public final TextView titleTv;

  private DialogSpotInnovationAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkIv, @NonNull MaterialButton confirmTv, @NonNull ImageView fif1Iv,
      @NonNull LinearLayout fifth1Layout, @NonNull ImageView fifth1SelectIv,
      @NonNull TextView fifth1Tv, @NonNull ImageView fifth2Iv, @NonNull LinearLayout fifth2Layout,
      @NonNull ImageView fifth2SelectIv, @NonNull TextView fifth2Tv, @NonNull ImageView fifth3Iv,
      @NonNull LinearLayout fifth3Layout, @NonNull ImageView fifth3SelectIv,
      @NonNull TextView fifth3Tv, @NonNull ImageView firstNoIv,
      @NonNull LinearLayout firstNoLayout, @NonNull ImageView firstNoSelectIv,
      @NonNull TextView firstNoTv, @NonNull ImageView firstYesIv,
      @NonNull LinearLayout firstYesLayout, @NonNull ImageView firstYesSelectIv,
      @NonNull TextView firstYesTv, @NonNull ImageView forth1Iv,
      @NonNull LinearLayout forth1Layout, @NonNull ImageView forth1SelectIv,
      @NonNull TextView forth1Tv, @NonNull ImageView forth2Iv,
      @NonNull LinearLayout forth2Layout, @NonNull ImageView forth2SelectIv,
      @NonNull TextView forth2Tv, @NonNull ImageView forth3Iv,
      @NonNull LinearLayout forth3Layout, @NonNull ImageView forth3SelectIv,
      @NonNull TextView forth3Tv, @NonNull ImageView forth4Iv,
      @NonNull LinearLayout forth4Layout, @NonNull ImageView forth4SelectIv,
      @NonNull TextView forth4Tv, @NonNull ImageView second1Iv,
      @NonNull LinearLayout second1Layout, @NonNull ImageView second1SelectIv,
      @NonNull TextView second1Tv, @NonNull ImageView second2Iv,
      @NonNull LinearLayout second2Layout, @NonNull ImageView second2SelectIv,
      @NonNull TextView second2Tv, @NonNull ImageView second3Iv,
      @NonNull LinearLayout second3Layout, @NonNull ImageView second3SelectIv,
      @NonNull TextView second3Tv, @NonNull ImageView third1Iv,
      @NonNull LinearLayout third1Layout, @NonNull ImageView third1SelectIv,
      @NonNull TextView third1Tv, @NonNull ImageView third2Iv,
      @NonNull LinearLayout third2Layout, @NonNull ImageView third2SelectIv,
      @NonNull TextView third2Tv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.confirmTv = confirmTv;
    this.fif1Iv = fif1Iv;
    this.fifth1Layout = fifth1Layout;
    this.fifth1SelectIv = fifth1SelectIv;
    this.fifth1Tv = fifth1Tv;
    this.fifth2Iv = fifth2Iv;
    this.fifth2Layout = fifth2Layout;
    this.fifth2SelectIv = fifth2SelectIv;
    this.fifth2Tv = fifth2Tv;
    this.fifth3Iv = fifth3Iv;
    this.fifth3Layout = fifth3Layout;
    this.fifth3SelectIv = fifth3SelectIv;
    this.fifth3Tv = fifth3Tv;
    this.firstNoIv = firstNoIv;
    this.firstNoLayout = firstNoLayout;
    this.firstNoSelectIv = firstNoSelectIv;
    this.firstNoTv = firstNoTv;
    this.firstYesIv = firstYesIv;
    this.firstYesLayout = firstYesLayout;
    this.firstYesSelectIv = firstYesSelectIv;
    this.firstYesTv = firstYesTv;
    this.forth1Iv = forth1Iv;
    this.forth1Layout = forth1Layout;
    this.forth1SelectIv = forth1SelectIv;
    this.forth1Tv = forth1Tv;
    this.forth2Iv = forth2Iv;
    this.forth2Layout = forth2Layout;
    this.forth2SelectIv = forth2SelectIv;
    this.forth2Tv = forth2Tv;
    this.forth3Iv = forth3Iv;
    this.forth3Layout = forth3Layout;
    this.forth3SelectIv = forth3SelectIv;
    this.forth3Tv = forth3Tv;
    this.forth4Iv = forth4Iv;
    this.forth4Layout = forth4Layout;
    this.forth4SelectIv = forth4SelectIv;
    this.forth4Tv = forth4Tv;
    this.second1Iv = second1Iv;
    this.second1Layout = second1Layout;
    this.second1SelectIv = second1SelectIv;
    this.second1Tv = second1Tv;
    this.second2Iv = second2Iv;
    this.second2Layout = second2Layout;
    this.second2SelectIv = second2SelectIv;
    this.second2Tv = second2Tv;
    this.second3Iv = second3Iv;
    this.second3Layout = second3Layout;
    this.second3SelectIv = second3SelectIv;
    this.second3Tv = second3Tv;
    this.third1Iv = third1Iv;
    this.third1Layout = third1Layout;
    this.third1SelectIv = third1SelectIv;
    this.third1Tv = third1Tv;
    this.third2Iv = third2Iv;
    this.third2Layout = third2Layout;
    this.third2SelectIv = third2SelectIv;
    this.third2Tv = third2Tv;
    this.titleTv = titleTv;
  }

  /**
   * Returns the same LinearLayout that bind received. It is typed as LinearLayout rather than
   * View, so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the result is detached. The caller must add getRoot to a container or window
   * itself.
   */
  @NonNull
  public static DialogSpotInnovationAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent only supplies layout parameters for the inflated root.
   */
  @NonNull
  public static DialogSpotInnovationAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches manually below, so root is always the inflated
    // layout itself. With true, LayoutInflater.inflate would return the parent instead, and bind
    // would then search the parent's tree.
    View root = inflater.inflate(R.layout.dialog_spot_innovation_agreement, parent, false);
    // Adding the view here rather than through the inflater keeps the returned root and the
    // attached view the same object.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if an id is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one made by inflate. Each id is
   * searched for below rootView through ViewBindings.findChildViewById. The type of rootView
   * itself is checked only by the cast in the final return.
   */
  @NonNull
  public static DialogSpotInnovationAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block lets every failed lookup jump past the constructor call to the error
    // path. The only way to leave the block without break is the return, so the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.checkIv;
      // Each cast assumes the view under that id has the declared type. A view of another type
      // throws ClassCastException here instead of the missing-view error.
      ImageView checkIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        // break leaves id holding the value of the failed lookup, which the code after the block
        // turns into a resource name. All later lookups are skipped, so only the first missing id
        // is ever reported.
        break missingId;
      }

      id = R.id.confirmTv;
      // The only lookup cast to MaterialButton. A plain Button under this id would pass the null
      // check but fail this cast.
      MaterialButton confirmTv = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.fif1Iv;
      ImageView fif1Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fif1Iv == null) {
        break missingId;
      }

      id = R.id.fifth1Layout;
      LinearLayout fifth1Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifth1Layout == null) {
        break missingId;
      }

      id = R.id.fifth1SelectIv;
      ImageView fifth1SelectIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifth1SelectIv == null) {
        break missingId;
      }

      id = R.id.fifth1Tv;
      TextView fifth1Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifth1Tv == null) {
        break missingId;
      }

      id = R.id.fifth2Iv;
      ImageView fifth2Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifth2Iv == null) {
        break missingId;
      }

      id = R.id.fifth2Layout;
      LinearLayout fifth2Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifth2Layout == null) {
        break missingId;
      }

      id = R.id.fifth2SelectIv;
      ImageView fifth2SelectIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifth2SelectIv == null) {
        break missingId;
      }

      id = R.id.fifth2Tv;
      TextView fifth2Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifth2Tv == null) {
        break missingId;
      }

      id = R.id.fifth3Iv;
      ImageView fifth3Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifth3Iv == null) {
        break missingId;
      }

      id = R.id.fifth3Layout;
      LinearLayout fifth3Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifth3Layout == null) {
        break missingId;
      }

      id = R.id.fifth3SelectIv;
      ImageView fifth3SelectIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifth3SelectIv == null) {
        break missingId;
      }

      id = R.id.fifth3Tv;
      TextView fifth3Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifth3Tv == null) {
        break missingId;
      }

      id = R.id.firstNoIv;
      ImageView firstNoIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstNoIv == null) {
        break missingId;
      }

      id = R.id.firstNoLayout;
      LinearLayout firstNoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstNoLayout == null) {
        break missingId;
      }

      id = R.id.firstNoSelectIv;
      ImageView firstNoSelectIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstNoSelectIv == null) {
        break missingId;
      }

      id = R.id.firstNoTv;
      TextView firstNoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstNoTv == null) {
        break missingId;
      }

      id = R.id.firstYesIv;
      ImageView firstYesIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstYesIv == null) {
        break missingId;
      }

      id = R.id.firstYesLayout;
      LinearLayout firstYesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstYesLayout == null) {
        break missingId;
      }

      id = R.id.firstYesSelectIv;
      ImageView firstYesSelectIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstYesSelectIv == null) {
        break missingId;
      }

      id = R.id.firstYesTv;
      TextView firstYesTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstYesTv == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters. For example, if a layout
      // lacked both forth1Iv and second1Iv, this check breaks first and the message names
      // forth1Iv, while second1Iv is never searched for.
      id = R.id.forth1Iv;
      ImageView forth1Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (forth1Iv == null) {
        break missingId;
      }

      id = R.id.forth1Layout;
      LinearLayout forth1Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (forth1Layout == null) {
        break missingId;
      }

      id = R.id.forth1SelectIv;
      ImageView forth1SelectIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (forth1SelectIv == null) {
        break missingId;
      }

      id = R.id.forth1Tv;
      TextView forth1Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forth1Tv == null) {
        break missingId;
      }

      id = R.id.forth2Iv;
      ImageView forth2Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (forth2Iv == null) {
        break missingId;
      }

      id = R.id.forth2Layout;
      LinearLayout forth2Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (forth2Layout == null) {
        break missingId;
      }

      id = R.id.forth2SelectIv;
      ImageView forth2SelectIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (forth2SelectIv == null) {
        break missingId;
      }

      id = R.id.forth2Tv;
      TextView forth2Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forth2Tv == null) {
        break missingId;
      }

      id = R.id.forth3Iv;
      ImageView forth3Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (forth3Iv == null) {
        break missingId;
      }

      id = R.id.forth3Layout;
      LinearLayout forth3Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (forth3Layout == null) {
        break missingId;
      }

      id = R.id.forth3SelectIv;
      ImageView forth3SelectIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (forth3SelectIv == null) {
        break missingId;
      }

      id = R.id.forth3Tv;
      TextView forth3Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forth3Tv == null) {
        break missingId;
      }

      id = R.id.forth4Iv;
      ImageView forth4Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (forth4Iv == null) {
        break missingId;
      }

      id = R.id.forth4Layout;
      LinearLayout forth4Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (forth4Layout == null) {
        break missingId;
      }

      id = R.id.forth4SelectIv;
      ImageView forth4SelectIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (forth4SelectIv == null) {
        break missingId;
      }

      id = R.id.forth4Tv;
      TextView forth4Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forth4Tv == null) {
        break missingId;
      }

      // From here on, the second, third and title lookups run only if all 36 earlier lookups
      // succeeded.
      id = R.id.second1Iv;
      ImageView second1Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (second1Iv == null) {
        break missingId;
      }

      id = R.id.second1Layout;
      LinearLayout second1Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (second1Layout == null) {
        break missingId;
      }

      id = R.id.second1SelectIv;
      ImageView second1SelectIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (second1SelectIv == null) {
        break missingId;
      }

      id = R.id.second1Tv;
      TextView second1Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (second1Tv == null) {
        break missingId;
      }

      id = R.id.second2Iv;
      ImageView second2Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (second2Iv == null) {
        break missingId;
      }

      id = R.id.second2Layout;
      LinearLayout second2Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (second2Layout == null) {
        break missingId;
      }

      id = R.id.second2SelectIv;
      ImageView second2SelectIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (second2SelectIv == null) {
        break missingId;
      }

      id = R.id.second2Tv;
      TextView second2Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (second2Tv == null) {
        break missingId;
      }

      id = R.id.second3Iv;
      ImageView second3Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (second3Iv == null) {
        break missingId;
      }

      id = R.id.second3Layout;
      LinearLayout second3Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (second3Layout == null) {
        break missingId;
      }

      id = R.id.second3SelectIv;
      ImageView second3SelectIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (second3SelectIv == null) {
        break missingId;
      }

      id = R.id.second3Tv;
      TextView second3Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (second3Tv == null) {
        break missingId;
      }

      // A missing third-set view is reported only when every forth and second view was found,
      // because each earlier failure breaks out first.
      id = R.id.third1Iv;
      ImageView third1Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (third1Iv == null) {
        break missingId;
      }

      id = R.id.third1Layout;
      LinearLayout third1Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (third1Layout == null) {
        break missingId;
      }

      id = R.id.third1SelectIv;
      ImageView third1SelectIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (third1SelectIv == null) {
        break missingId;
      }

      id = R.id.third1Tv;
      TextView third1Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (third1Tv == null) {
        break missingId;
      }

      id = R.id.third2Iv;
      ImageView third2Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (third2Iv == null) {
        break missingId;
      }

      id = R.id.third2Layout;
      LinearLayout third2Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (third2Layout == null) {
        break missingId;
      }

      id = R.id.third2SelectIv;
      ImageView third2SelectIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (third2SelectIv == null) {
        break missingId;
      }

      id = R.id.third2Tv;
      TextView third2Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (third2Tv == null) {
        break missingId;
      }

      // The final lookup. If it succeeds, every local declared in the block is non-null.
      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all 59 lookups succeeded. This cast is the first point where the type of
      // rootView is checked, so a root that is not a LinearLayout throws ClassCastException after
      // every child has been found.
      return new DialogSpotInnovationAgreementBinding((LinearLayout) rootView, checkIv, confirmTv,
          fif1Iv, fifth1Layout, fifth1SelectIv, fifth1Tv, fifth2Iv, fifth2Layout, fifth2SelectIv,
          fifth2Tv, fifth3Iv, fifth3Layout, fifth3SelectIv, fifth3Tv, firstNoIv, firstNoLayout,
          firstNoSelectIv, firstNoTv, firstYesIv, firstYesLayout, firstYesSelectIv, firstYesTv,
          forth1Iv, forth1Layout, forth1SelectIv, forth1Tv, forth2Iv, forth2Layout, forth2SelectIv,
          forth2Tv, forth3Iv, forth3Layout, forth3SelectIv, forth3Tv, forth4Iv, forth4Layout,
          forth4SelectIv, forth4Tv, second1Iv, second1Layout, second1SelectIv, second1Tv,
          second2Iv, second2Layout, second2SelectIv, second2Tv, second3Iv, second3Layout,
          second3SelectIv, second3Tv, third1Iv, third1Layout, third1SelectIv, third1Tv, third2Iv,
          third2Layout, third2SelectIv, third2Tv, titleTv);
    }
    // id still holds the value set just before the failed check, so getResourceName returns the
    // full name of that entry in the package:type/entry form that Resources uses.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound object. concat
    // joins the fixed prefix and the resource name into one message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
