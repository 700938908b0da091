/*
 * Lists the traders the user follows, with one header row above them. Position 0 is the header,
 * holding a switch; positions 1 to n map to followModels at index position - 1. Toggling the
 * switch writes the new value into every model, stores it under the "openReal" preference, and
 * sends a payload change for rows 1 to n. The payload bind then only calls updateShowAll instead
 * of rebinding the whole row. Each trader row shows avatar, name, position count, a copy button
 * whose state comes from copyStatus and copier counts, and a nested three-column grid of positions
 * with its own expand toggle. Copy taps leave through OnCopyClickListener.
 */
package app.leaderboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;
import com.selnenor.app.common.util.ImageUtil;
import com.selnenor.app.ui.leaderboard.KolHomeActivity;
import com.selnenor.app.ui.leaderboard.item.FollowModel;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics.Analytics2;
import app.report.ZalmeVikUrls;
import app.decoration.GridSpacingItemDecoration;
import app.util.DensityUtils;
import app.util.PreferencesHelper;

public class CopyFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType: 0 for the header at position 0, 1 for every trader
     * row.
     */
    public final int VIEW_TYPE_HEAD = 0;
    public final int VIEW_TYPE_ITEM = 1;

    /**
     * Each holds the holder most recently created for its type; every onCreateViewHolder call
     * overwrites it.
     */
    public FollowHeadViewHolder headViewHolder;
    public FollowViewHolder followViewHolder;

    public Context context;
    public List<FollowModel.FollowUserInfo> followModels;

    /**
     * Starts from the "openReal" preference (false if absent) and is changed only by the header
     * switch.
     */
    public boolean showAll = false;
    public CopyFollowAdapter.OnCopyClickListener copyListener;

    public CopyFollowAdapter(Context context, List<FollowModel.FollowUserInfo> followModels, OnCopyClickListener copyListener) {
        this.context = context;
        this.followModels = followModels;
        this.showAll = PreferencesHelper.getBoolean("openReal", false);
        this.copyListener = copyListener;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header; the list must be non-null. E.g. 4 traders give 5 items.
        return followModels.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEAD;
        }
        return VIEW_TYPE_ITEM;
    }

    public boolean isAllShow() {
        return this.showAll;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // The header needs no binding, since its switch state is set when it is created; trader
        // rows shift by one, so position 1 binds the first model.
        if (holder instanceof FollowViewHolder) {
            ((FollowViewHolder) holder).bindData(followModels.get(position - 1), context);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEAD) {
            headViewHolder = new FollowHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_copy_follow_head, parent, false));
            return headViewHolder;
        }
        followViewHolder = new FollowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_copy_follow, parent, false));
        return followViewHolder;
    }

    /**
     * Keeps the given list itself and redraws all rows, including the header.
     */
    public void setData(List<FollowModel.FollowUserInfo> userInfos) {
        this.followModels = userInfos;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // A non-empty payload only refreshes the expand state; otherwise the base call falls
        // through to the two-argument onBindViewHolder for a full bind.
        if (holder instanceof FollowViewHolder && !payloads.isEmpty()) {
            ((FollowViewHolder) holder).updateShowAll(followModels.get(position - 1));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public class FollowHeadViewHolder extends RecyclerView.ViewHolder {

        public SelnenorSwitch displaySwitch;

        @SuppressLint("SetTextI18n")
        public FollowHeadViewHolder(@NonNull View itemView) {
            super(itemView);
            displaySwitch = itemView.findViewById(R.id.id_pref_switch);
            // Set before the listener is attached, so this initial value does not trigger the
            // change handler.
            displaySwitch.setChecked(showAll);

            displaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    showAll = isChecked;
                    Map<String, Object> pra = new HashMap<>();
                    pra.put("button_status", showAll ? "on" : "off");
                    Analytics2.click("following_page", "display_all_positions", pra);
                    // Writes the flag into every model so that later full binds of any row agree
                    // with the switch.
                    for (int i = 0; i < followModels.size(); i++) {
                        followModels.get(i).isShowAll = showAll;
                    }
                    PreferencesHelper.putBoolean("openReal", showAll);

                    // count > 1 means at least one trader exists. The range starts at 1 to skip
                    // the header, and the showAll payload makes the payload list non-empty. E.g. 3
                    // traders give count 4, so rows 1 to 3 are updated.
                    int count = getItemCount();
                    if (count > 1) {
                        notifyItemRangeChanged(1, count - 1, showAll);
                    }
                }
            });
        }
    }

    public class FollowViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarImage;
        public TextView nameText;
        public TextView positionCountText;
        public ImageView expandIcon;
        public LinearLayout followAllLayout;
        public TextView copierCountText;
        public MaterialButton copyButton;
        public TextView copyCountText;
        public TextView showAllPositionsText;
        public RecyclerView positionList;

        /**
         * Stored by bindData and used later by bindPositions and the click handlers.
         */
        public Context context;

        @SuppressLint("SetTextI18n")
        public FollowViewHolder(@NonNull View itemView) {
            super(itemView);
            positionList = itemView.findViewById(R.id.rl_position_list);
            // Added once here because decorations accumulate; adding it in bindData would stack
            // extra spacing on each rebind.
            positionList.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2Px(9), false));
            // Lets the outer list handle scrolling while the grid sits inside a row.
            positionList.setNestedScrollingEnabled(false);

            avatarImage = itemView.findViewById(R.id.iv_head);
            nameText = itemView.findViewById(R.id.tv_name);
            positionCountText = itemView.findViewById(R.id.tv_position);
            expandIcon = itemView.findViewById(R.id.iv_isOpen);
            showAllPositionsText = itemView.findViewById(R.id.tv_position_all);
            followAllLayout = itemView.findViewById(R.id.ll_follow_all);
            copierCountText = itemView.findViewById(R.id.count);
            copyButton = itemView.findViewById(R.id.btn_copy);
            copyCountText = itemView.findViewById(R.id.tv_count);
        }

        @SuppressLint("SetTextI18n")
        public void bindData(FollowModel.FollowUserInfo userInfo, Context context) {
            this.context = context;
            ImageUtil.loadCircleImg(context, avatarImage, ZalmeVikUrls.imageUrl(userInfo.avatar));
            nameText.setText(userInfo.nickName);

            // Shows the number of current positions and hides it when there are none.
            copierCountText.setText(userInfo.currentPositions.size() + "");
            copierCountText.setVisibility(userInfo.currentPositions.size() > 0 ? View.VISIBLE : View.GONE);

            positionCountText.setText(userInfo.currentPositions.size() > 0 ? " " + context.getString(R.string.copy_Positions) : context.getString(R.string.copy_noposition));
            // Reset to visible first because the "NA" case hides it and holders are recycled.
            copyButton.setVisibility(View.VISIBLE);
            // "Copying" disables the button. Otherwise, while the status is not "Full" and
            // copierCount is below maxCopierCount: "NotReady" keeps it disabled but routes to
            // onPendingCopyClick, "NA" hides it, and any other status enables copying. E.g. 10 of
            // 10 copiers shows the full label even if the status is not "Full".
            if ("Copying".equals(userInfo.zalmeVikData.copyStatus)) {
                copyButton.setText(context.getString(R.string.copy_copying));
                copyButton.setEnabled(false);
                copyButton.setOnClickListener(null);
            } else if (!"Full".equals(userInfo.zalmeVikData.copyStatus)
                    && userInfo.zalmeVikData.copierCount < userInfo.zalmeVikData.maxCopierCount) {
                if ("NotReady".equals(userInfo.zalmeVikData.copyStatus)) {
                    copyButton.setText(context.getString(R.string.copy_copy));
                    copyButton.setEnabled(false);
                    copyButton.setOnClickListener((v) -> onPendingCopyClick(userInfo, v));
                } else if ("NA".equals(userInfo.zalmeVikData.copyStatus)) {
                    copyButton.setVisibility(View.GONE);
                    copyButton.setEnabled(false);
                    copyButton.setOnClickListener(null);
                } else {
                    //可跟单
                    copyButton.setText(context.getString(R.string.copy_copy));
                    copyButton.setEnabled(true);
                    copyButton.setOnClickListener((v) -> onCopyClick2(userInfo, v));
                }
            } else {
                //满员不可跟单
                copyButton.setText(context.getString(R.string.copy_full));
                copyButton.setEnabled(false);
                copyButton.setOnClickListener(null);
            }

            // Shows the copier count and limit, e.g. 5 and 10 give "5/10"; MessageFormat groups
            // digits in large numbers, such as 1,000.
            copyCountText.setText(MessageFormat.format("{0}/{1}", userInfo.zalmeVikData.copierCount, userInfo.zalmeVikData.maxCopierCount));

            // When expanded, more than 6 positions show the "view all" link; 1 to 6 hide it and
            // add 12dp bottom padding; none hide it.
            if (userInfo.isShowAll) {
                positionList.setVisibility(View.VISIBLE);
                if (userInfo.currentPositions.size() > 6) {
                    showAllPositionsText.setVisibility(View.VISIBLE);
                } else if (!userInfo.currentPositions.isEmpty()) {
                    showAllPositionsText.setVisibility(View.GONE);
                    positionList.setPadding(0, 0, 0, DensityUtils.dp2Px(12));
                } else {
                    showAllPositionsText.setVisibility(View.GONE);
                }
                expandIcon.setImageResource(R.drawable.ic_basic_arrow_short_up);
            } else {
                positionList.setVisibility(View.GONE);
                showAllPositionsText.setVisibility(View.GONE);
                expandIcon.setImageResource(R.drawable.ic_basic_arrow_short_down);
            }

            // Flips the model flag, so a later rebind keeps the choice, and toggles the views
            // based on the grid's current visibility.
            expandIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    userInfo.isShowAll = !userInfo.isShowAll;
                    if (positionList.getVisibility() == View.GONE) {
                        positionList.setVisibility(View.VISIBLE);
                        if (userInfo.currentPositions.size() > 6) {
                            showAllPositionsText.setVisibility(View.VISIBLE);
                            positionList.setPadding(0, 0, 0, DensityUtils.dp2Px(12));
                        } else if (userInfo.currentPositions.size() > 0) {
                            positionList.setPadding(0, 0, 0, DensityUtils.dp2Px(12));
                        }
                        expandIcon.setImageResource(R.drawable.ic_basic_arrow_short_up);
                    } else {
                        positionList.setVisibility(View.GONE);
                        showAllPositionsText.setVisibility(View.GONE);
                        expandIcon.setImageResource(R.drawable.ic_basic_arrow_short_down);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            showAllPositionsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);

                    Map<String, Object> pra = new HashMap<>();
                    pra.put("trader_id", String.valueOf(userInfo.userId));
                    Analytics2.click("following_page", "view_all_positions", pra);

                    // With no positions the trader page opens with three arguments, otherwise with
                    // an extra true flag.
                    if (userInfo.currentPositions.size() <= 0) {
                        KolHomeActivity.Companion.start(context, String.valueOf(userInfo.userId), true);
                    } else {
                        KolHomeActivity.Companion.start(context, String.valueOf(userInfo.userId), true, true);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            followAllLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Map<String, Object> pra = new HashMap<>();
                    pra.put("trader_id", String.valueOf(userInfo.userId));
                    Analytics2.click("following_page", "trader_homepage", pra);
                    // The whole trader block opens the trader's page after logging a homepage
                    // click.
                    KolHomeActivity.Companion.start(context, String.valueOf(userInfo.userId), true);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // Runs on every bind, so the grid always shows this trader's positions.
            bindPositions(userInfo);
        }

        /**
         * Builds a fresh adapter per bind; the three-column grid matches the span count of the
         * spacing decoration added in the constructor.
         */
        public final void bindPositions(FollowModel.FollowUserInfo userInfo) {
            FollowPositionsAdapter adapter = new FollowPositionsAdapter(context, userInfo.currentPositions, userInfo.userId);
            positionList.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
            positionList.setAdapter(adapter);
            positionList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        }

        /**
         * Forwards to copyListener, which must be non-null when the button is tapped.
         */
        public final void onPendingCopyClick(FollowModel.FollowUserInfo userInfo, View view) {
            NBSActionInstrumentation.onClickEventEnter(view);
            copyListener.onCopyClick(userInfo);
            NBSActionInstrumentation.onClickEventExit();
        }

        /**
         * Same forwarding as onPendingCopyClick, used for the enabled copy state.
         */
        public final void onCopyClick2(FollowModel.FollowUserInfo userInfo, View view) {
            NBSActionInstrumentation.onClickEventEnter(view);
            copyListener.onCopyClick(userInfo);
            NBSActionInstrumentation.onClickEventExit();
        }

        /**
         * Payload path: only grid visibility and the arrow change; the "view all" link and the
         * padding are left as they were.
         */
        public void updateShowAll(FollowModel.FollowUserInfo userInfo) {
            if (userInfo.isShowAll) {
                positionList.setVisibility(View.VISIBLE);
                expandIcon.setImageResource(R.drawable.ic_basic_arrow_short_up);
            } else {
                positionList.setVisibility(View.GONE);
                expandIcon.setImageResource(R.drawable.ic_basic_arrow_short_down);
            }
        }

    }

    /**
     * Receives the trader whose copy button was tapped.
     */
    public interface OnCopyClickListener {
        void onCopyClick(FollowModel.FollowUserInfo userInfo);
    }

}
