/*
 * Holds a page of the user's current copied positions; each row pairs position and trader details
 * with wrapper models and their views.
 */
package com.selnenor.app.ui.leaderboard.item;

import android.view.View;

import androidx.annotation.Keep;

import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MyCopyCurrentPositionModel {

  public int total;
  public List<CurrentPositionModel> rows;

  @Keep
  public static class CurrentPositionModel {

    public int copierId;
    public String symbol;
    public String side;
    public String currency;
    public String posSide;
    public long positionId;
    public int term;
    public int traderId;
    public String traderNickName;
    public int traderPosTerm;
    public String traderAvatar;
    /**
     * Starts empty and is never null; 3 is only the initial capacity.
     */
    public List<TPositionModelWrapper> positionList = new ArrayList<>(3);
    /**
     * transient keeps the views out of serialized state.
     */
    public transient List<View> positionViewList = new ArrayList<>(3);
  }
}
