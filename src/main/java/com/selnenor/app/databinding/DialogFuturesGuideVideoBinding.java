/*
 * Binds the dialog_futures_guide_video layout, whose RoundLinearLayout root holds sixteen required
 * children: four RoundConstraintLayout containers, two player views, two cover ImageViews and
 * eight TextViews. The left and right sides mirror each other, each with a container, cover image,
 * player view and title. Either inflate overload inflates the layout and passes the root to bind.
 * bind resolves all sixteen ids, one after another, before it calls the private constructor, so
 * any field a caller reads is already set. A layout that lacks any of these ids makes bind throw,
 * and the message names the first id it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.player.SelnenorPlayerView;

public final class DialogFuturesGuideVideoBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout rather than View, so getRoot returns that subtype and its own
   * methods can be used without a cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView imgVideoCoverLeft;

  @NonNull
  public final ImageView imgVideoCoverRight;

  @NonNull
  public final RoundConstraintLayout layoutFuturesDetail;

  @NonNull
  public final RoundConstraintLayout layoutLeftVideo;

  @NonNull
  public final RoundConstraintLayout layoutQuickStart;

  @NonNull
  public final RoundConstraintLayout layoutRightVideo;

  /**
   * playerViewLeft and playerViewRight are separate instances, found under their own ids, so each
   * side's player is reached through its own field.
   */
  @NonNull
  public final SelnenorPlayerView playerViewLeft;

  @NonNull
  public final SelnenorPlayerView playerViewRight;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvForth;

  @NonNull
  public final TextView tvMoreAction;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvVideoLeftTitle;

  @NonNull
  public final TextView tvVideoRightTitle;

  /**
   * Sixteen parameters, eight of them TextViews. The bind call must list them in exactly this
   * order, because the compiler cannot catch two same-typed arguments being swapped.
   */
  private DialogFuturesGuideVideoBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView imgVideoCoverLeft, @NonNull ImageView imgVideoCoverRight,
      @NonNull RoundConstraintLayout layoutFuturesDetail,
      @NonNull RoundConstraintLayout layoutLeftVideo,
      @NonNull RoundConstraintLayout layoutQuickStart,
      @NonNull RoundConstraintLayout layoutRightVideo, @NonNull SelnenorPlayerView playerViewLeft,
      @NonNull SelnenorPlayerView playerViewRight, @NonNull TextView titleTv,
      @NonNull TextView tvFirst, @NonNull TextView tvForth, @NonNull TextView tvMoreAction,
      @NonNull TextView tvSecond, @NonNull TextView tvThird, @NonNull TextView tvVideoLeftTitle,
      @NonNull TextView tvVideoRightTitle) {
    this.rootView = rootView;
    this.imgVideoCoverLeft = imgVideoCoverLeft;
    this.imgVideoCoverRight = imgVideoCoverRight;
    this.layoutFuturesDetail = layoutFuturesDetail;
    this.layoutLeftVideo = layoutLeftVideo;
    this.layoutQuickStart = layoutQuickStart;
    this.layoutRightVideo = layoutRightVideo;
    this.playerViewLeft = playerViewLeft;
    this.playerViewRight = playerViewRight;
    this.titleTv = titleTv;
    this.tvFirst = tvFirst;
    this.tvForth = tvForth;
    this.tvMoreAction = tvMoreAction;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvVideoLeftTitle = tvVideoLeftTitle;
    this.tvVideoRightTitle = tvVideoRightTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesGuideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached and the caller
    // decides where it goes, for example into a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The root is then added
    // separately, so root here is always the layout's own root view and never parent.
    View root = inflater.inflate(R.layout.dialog_futures_guide_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores the id it is about to search for in id, so the shared exit after the
   * block can name whichever view was missing.
   */
  @NonNull
  public static DialogFuturesGuideVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Leaving this labelled block early skips the return and falls through to the exception.
    // Reaching its end means all sixteen lookups succeeded.
    missingId: {
      id = R.id.imgVideoCoverLeft;
      ImageView imgVideoCoverLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCoverLeft == null) {
        break missingId;
      }

      id = R.id.imgVideoCoverRight;
      ImageView imgVideoCoverRight = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCoverRight == null) {
        break missingId;
      }

      id = R.id.layoutFuturesDetail;
      RoundConstraintLayout layoutFuturesDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFuturesDetail == null) {
        break missingId;
      }

      id = R.id.layoutLeftVideo;
      RoundConstraintLayout layoutLeftVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftVideo == null) {
        break missingId;
      }

      id = R.id.layoutQuickStart;
      RoundConstraintLayout layoutQuickStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickStart == null) {
        break missingId;
      }

      id = R.id.layoutRightVideo;
      RoundConstraintLayout layoutRightVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightVideo == null) {
        break missingId;
      }

      // Player views are looked up only after all four containers are found. If layoutQuickStart
      // is missing, neither player view is searched for.
      id = R.id.playerViewLeft;
      SelnenorPlayerView playerViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (playerViewLeft == null) {
        break missingId;
      }

      id = R.id.playerViewRight;
      SelnenorPlayerView playerViewRight = ViewBindings.findChildViewById(rootView, id);
      if (playerViewRight == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvForth;
      TextView tvForth = ViewBindings.findChildViewById(rootView, id);
      if (tvForth == null) {
        break missingId;
      }

      id = R.id.tvMoreAction;
      TextView tvMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAction == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tvVideoLeftTitle;
      TextView tvVideoLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLeftTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoRightTitle;
      TextView tvVideoRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoRightTitle == null) {
        break missingId;
      }

      // If the root is not a RoundLinearLayout, this cast throws ClassCastException even after
      // every child was found.
      return new DialogFuturesGuideVideoBinding((RoundLinearLayout) rootView, imgVideoCoverLeft,
          imgVideoCoverRight, layoutFuturesDetail, layoutLeftVideo, layoutQuickStart,
          layoutRightVideo, playerViewLeft, playerViewRight, titleTv, tvFirst, tvForth,
          tvMoreAction, tvSecond, tvThird, tvVideoLeftTitle, tvVideoRightTitle);
    }
    // getResourceName turns the numeric id back into its full name. If tvVideoRightTitle were the
    // only one missing, the message would end with the entry name tvVideoRightTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
