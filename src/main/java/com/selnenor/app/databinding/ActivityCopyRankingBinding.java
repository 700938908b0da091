/*
 * Gives typed access to the views of the activity_copy_ranking layout, whose root is a
 * RelativeLayout. Either inflate method builds the view tree and passes it to bind, or a caller
 * hands an existing tree straight to bind. bind resolves each required child ID in a fixed order
 * and reaches the private constructor only when every lookup succeeded, so no public field is ever
 * null. All fields are final and set once, so a binding keeps pointing at the same views for its
 * whole life.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class ActivityCopyRankingBinding implements ViewBinding {
  /**
   * The root is kept apart from the child fields and typed as RelativeLayout because bind casts
   * the given root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnToCopy3;

  @NonNull
  public final MaterialButton btnTocopy;

  @NonNull
  public final MaterialButton btnTocopy2;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBack1;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llThere;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final ImageView myHead;

  @NonNull
  public final TextView myName;

  @NonNull
  public final LinearLayout myRank;

  @NonNull
  public final TextView myRanking;

  @NonNull
  public final TextView mySort;

  @NonNull
  public final NestedScrollView nsRanking;

  @NonNull
  public final TextView rankInfo;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvRanking;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final ImageView tvLeftPage;

  @NonNull
  public final ImageView tvRightPage;

  @NonNull
  public final ImageView tvShow;

  @NonNull
  public final TextView tvSortText;

  @NonNull
  public final TextView tvSortTitle;

  /**
   * The WinProfit, WinRate, userHead and userName fields come in three parallel sets, with no
   * suffix, 2 and 3, each bound to the ID with the same suffix.
   */
  @NonNull
  public final TextView tvWinProfit;

  @NonNull
  public final TextView tvWinProfit2;

  @NonNull
  public final TextView tvWinProfit3;

  @NonNull
  public final TextView tvWinRate;

  @NonNull
  public final TextView tvWinRate2;

  @NonNull
  public final TextView tvWinRate3;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final ImageView userHead2;

  @NonNull
  public final ImageView userHead3;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userName2;

  @NonNull
  public final TextView userName3;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, such as
   * TextView or ImageView, so if bind passed two of them in swapped order it would still compile
   * but wire the wrong views. The argument order in bind must match this list exactly.
   */
  private ActivityCopyRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnToCopy3, @NonNull MaterialButton btnTocopy,
      @NonNull MaterialButton btnTocopy2, @NonNull ImageView imgBack, @NonNull ImageView imgBack1,
      @NonNull ImageView ivRanking, @NonNull LinearLayout llOne, @NonNull LinearLayout llSort,
      @NonNull LinearLayout llThere, @NonNull LinearLayout llTwo, @NonNull ImageView myHead,
      @NonNull TextView myName, @NonNull LinearLayout myRank, @NonNull TextView myRanking,
      @NonNull TextView mySort, @NonNull NestedScrollView nsRanking, @NonNull TextView rankInfo,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvRanking, @NonNull TextView tvAnswer,
      @NonNull TextView tvHeaderTitle, @NonNull ImageView tvLeftPage, @NonNull ImageView tvRightPage,
      @NonNull ImageView tvShow, @NonNull TextView tvSortText, @NonNull TextView tvSortTitle,
      @NonNull TextView tvWinProfit, @NonNull TextView tvWinProfit2, @NonNull TextView tvWinProfit3,
      @NonNull TextView tvWinRate, @NonNull TextView tvWinRate2, @NonNull TextView tvWinRate3,
      @NonNull ImageView userHead, @NonNull ImageView userHead2, @NonNull ImageView userHead3,
      @NonNull TextView userName, @NonNull TextView userName2, @NonNull TextView userName3) {
    this.rootView = rootView;
    this.btnToCopy3 = btnToCopy3;
    this.btnTocopy = btnTocopy;
    this.btnTocopy2 = btnTocopy2;
    this.imgBack = imgBack;
    this.imgBack1 = imgBack1;
    this.ivRanking = ivRanking;
    this.llOne = llOne;
    this.llSort = llSort;
    this.llThere = llThere;
    this.llTwo = llTwo;
    this.myHead = myHead;
    this.myName = myName;
    this.myRank = myRank;
    this.myRanking = myRanking;
    this.mySort = mySort;
    this.nsRanking = nsRanking;
    this.rankInfo = rankInfo;
    this.rlTitle = rlTitle;
    this.rvRanking = rvRanking;
    this.tvAnswer = tvAnswer;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvLeftPage = tvLeftPage;
    this.tvRightPage = tvRightPage;
    this.tvShow = tvShow;
    this.tvSortText = tvSortText;
    this.tvSortTitle = tvSortTitle;
    this.tvWinProfit = tvWinProfit;
    this.tvWinProfit2 = tvWinProfit2;
    this.tvWinProfit3 = tvWinProfit3;
    this.tvWinRate = tvWinRate;
    this.tvWinRate2 = tvWinRate2;
    this.tvWinRate3 = tvWinRate3;
    this.userHead = userHead;
    this.userHead2 = userHead2;
    this.userHead3 = userHead3;
    this.userName = userName;
    this.userName2 = userName2;
    this.userName3 = userName3;
  }

  /**
   * The covariant return type narrows ViewBinding's View to RelativeLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere,
    // so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root itself rather than
    // the parent. The parent is still passed so that the root's layout params are generated for
    // the parent's type.
    View root = inflater.inflate(R.layout.activity_copy_ranking, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required ID, so a layout edit that drops or
    // renames an ID fails here at inflate time.
    return bind(root);
  }

  @NonNull
  public static ActivityCopyRankingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Any break leaves this block, skips the return and falls through to the error report below.
    // On success the block ends in a return, so the code after it runs only for a missing view.
    missingId: {
      // The lookup order decides which ID gets reported: if both btn_toCopy3 and user_head3 were
      // missing, the break happens here first and the message names btn_toCopy3.
      id = R.id.btn_toCopy3;
      // The view is searched for among the root's descendants. Because the generic result is cast
      // to the variable's type, a view with this ID but of another class causes a
      // ClassCastException rather than a null.
      MaterialButton btnToCopy3 = ViewBindings.findChildViewById(rootView, id);
      if (btnToCopy3 == null) {
        break missingId;
      }

      id = R.id.btn_tocopy;
      MaterialButton btnTocopy = ViewBindings.findChildViewById(rootView, id);
      if (btnTocopy == null) {
        break missingId;
      }

      id = R.id.btn_tocopy2;
      MaterialButton btnTocopy2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTocopy2 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back1;
      ImageView imgBack1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack1 == null) {
        break missingId;
      }

      id = R.id.iv_ranking;
      ImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_there;
      LinearLayout llThere = ViewBindings.findChildViewById(rootView, id);
      if (llThere == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.my_head;
      ImageView myHead = ViewBindings.findChildViewById(rootView, id);
      if (myHead == null) {
        break missingId;
      }

      id = R.id.my_name;
      TextView myName = ViewBindings.findChildViewById(rootView, id);
      if (myName == null) {
        break missingId;
      }

      id = R.id.my_rank;
      LinearLayout myRank = ViewBindings.findChildViewById(rootView, id);
      if (myRank == null) {
        break missingId;
      }

      id = R.id.my_ranking;
      TextView myRanking = ViewBindings.findChildViewById(rootView, id);
      if (myRanking == null) {
        break missingId;
      }

      id = R.id.my_sort;
      TextView mySort = ViewBindings.findChildViewById(rootView, id);
      if (mySort == null) {
        break missingId;
      }

      id = R.id.ns_ranking;
      NestedScrollView nsRanking = ViewBindings.findChildViewById(rootView, id);
      if (nsRanking == null) {
        break missingId;
      }

      // The rankInfo and userName IDs are camelCase while most others use underscores, so the ID
      // constants must be written exactly as they appear in the layout.
      id = R.id.rankInfo;
      TextView rankInfo = ViewBindings.findChildViewById(rootView, id);
      if (rankInfo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_ranking;
      RecyclerView rvRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvRanking == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_page;
      ImageView tvLeftPage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPage == null) {
        break missingId;
      }

      id = R.id.tv_right_page;
      ImageView tvRightPage = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPage == null) {
        break missingId;
      }

      id = R.id.tv_show;
      ImageView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_sortText;
      TextView tvSortText = ViewBindings.findChildViewById(rootView, id);
      if (tvSortText == null) {
        break missingId;
      }

      id = R.id.tv_sort_title;
      TextView tvSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTitle == null) {
        break missingId;
      }

      id = R.id.tv_winProfit;
      TextView tvWinProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvWinProfit == null) {
        break missingId;
      }

      id = R.id.tv_winProfit2;
      TextView tvWinProfit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWinProfit2 == null) {
        break missingId;
      }

      id = R.id.tv_winProfit3;
      TextView tvWinProfit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWinProfit3 == null) {
        break missingId;
      }

      id = R.id.tv_winRate;
      TextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate == null) {
        break missingId;
      }

      id = R.id.tv_winRate2;
      TextView tvWinRate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate2 == null) {
        break missingId;
      }

      id = R.id.tv_winRate3;
      TextView tvWinRate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate3 == null) {
        break missingId;
      }

      id = R.id.user_head;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_head2;
      ImageView userHead2 = ViewBindings.findChildViewById(rootView, id);
      if (userHead2 == null) {
        break missingId;
      }

      id = R.id.user_head3;
      ImageView userHead3 = ViewBindings.findChildViewById(rootView, id);
      if (userHead3 == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userName2;
      TextView userName2 = ViewBindings.findChildViewById(rootView, id);
      if (userName2 == null) {
        break missingId;
      }

      id = R.id.userName3;
      TextView userName3 = ViewBindings.findChildViewById(rootView, id);
      if (userName3 == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws a ClassCastException even though
      // every child lookup succeeded.
      return new ActivityCopyRankingBinding((RelativeLayout) rootView, btnToCopy3, btnTocopy,
          btnTocopy2, imgBack, imgBack1, ivRanking, llOne, llSort, llThere, llTwo, myHead, myName,
          myRank, myRanking, mySort, nsRanking, rankInfo, rlTitle, rvRanking, tvAnswer, tvHeaderTitle,
          tvLeftPage, tvRightPage, tvShow, tvSortText, tvSortTitle, tvWinProfit, tvWinProfit2,
          tvWinProfit3, tvWinRate, tvWinRate2, tvWinRate3, userHead, userHead2, userHead3, userName,
          userName2, userName3);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in something like id/tv_show instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes out through both inflate methods to their
    // caller without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
