/*
 * Feeds a RecyclerView with recommended traders, optionally preceded by a search row at position 0
 * that opens the search screen. When that header is shown, every adapter position is one ahead of
 * its index in recommendModels, so getItemCount adds one and onBindViewHolder subtracts one before
 * RecommendHolder.bindData reads the list. Each trader row shows the profile, follow state, 30-day
 * figures, copier counts and minimum copy amount. Follow, unfollow and copy taps go to the
 * CopyActionListener supplied by the owner, together with the list index so the caller can update
 * that row. setData swaps the list and redraws every row.
 */
package app.leaderboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics2;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.selnenor.app.ui.leaderboard.KolHomeActivity;
import com.selnenor.app.ui.leaderboard.KolSearchActivityOld;
import com.selnenor.app.ui.leaderboard.item.RecommendModel;
import com.selnenor.app.ui.leaderboard.util.EnumUserType;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

import app.report.ZalmeVikUrls;
import app.report.ZalmeVikUtils;
import app.util.DecimalUtils;

// adapter_copy_recommend
public class RecommendAdapter extends RecyclerView.Adapter {
    /**
     * Used for resources and image loading in bindData, and as the launch context for the search
     * and trader home screens.
     */
    public Context context;
    /**
     * Backing list, replaced by setData; getItemCount reads its size with no null check, while
     * onBindViewHolder skips binding when it is null.
     */
    public List<RecommendModel.RecommendList> recommendModels;
    /**
     * When true there is no search header, adapter positions map one-to-one onto recommendModels,
     * and each trader row gets the rounded, stroked background.
     */
    public boolean hideSearchHeader;
    public CopyActionListener listener;
    /**
     * Passed as the userType extra to the search screen; the header reads it at click time, so a
     * later setUserType call changes what is sent.
     */
    public EnumUserType userType;

    public RecommendAdapter(Context context, List<RecommendModel.RecommendList> recommendModels, EnumUserType enumUserType, CopyActionListener listener, boolean hideSearchHeader) {
        this.context = context;
        this.recommendModels = recommendModels;
        this.listener = listener;
        this.hideSearchHeader = hideSearchHeader;
        this.userType = enumUserType;
    }

    @Override
    public int getItemCount() {
        // Example: three traders give 3 rows with the header hidden and 4 with it shown, the extra
        // row being position 0.
        if (hideSearchHeader) {
            return recommendModels.size();
        } else {
            return recommendModels.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so onCreateViewHolder can
        // recognise position 0 as the header from viewType alone.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Tags the holder for the instrumentation library before any binding.
        NBSActionInstrumentation.setRowTagForList(viewHolder, position);
        if (recommendModels != null) {
            // No header, so the adapter position is the list index as it stands.
            if (hideSearchHeader) {
                ((RecommendHolder) viewHolder).bindData(position, context);
            } else {
                // Position 0 is the header and has nothing to bind; for example, adapter position
                // 3 binds recommendModels index 2.
                if (getItemViewType(position) != 0) {
                    ((RecommendHolder) viewHolder).bindData(position - 1, context);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The header is created only when it is enabled; with the header hidden, view type 0 is an
        // ordinary trader row.
        if (!hideSearchHeader && viewType == 0) {
            viewHolder = new SearchHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_copy_search, parent, false));
        } else {
            viewHolder = new RecommendHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_copy_recommend, parent, false));
        }
        return viewHolder;
    }


    /**
     * Holds the views of one trader row; bindData fills them and sets or clears every click
     * listener on each bind, because reused views would otherwise keep listeners that capture an
     * earlier item.
     */
    public class RecommendHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public TextView nameView;
        public TextView followersView;
        public ImageView followIcon;
        public TextView assetsView;
        public TextView returnRateView;
        public TextView returnAmountView;
        public LinearLayout itemLayout;
        public TextView copyNumberView;
        public TextView copyMinView;
        public MaterialButton copyButton;

        public RecommendHolder(View itemView) {
            super(itemView);

            // 获取各个界面上的控件
            avatarView = itemView.findViewById(R.id.iv_head);
            nameView = itemView.findViewById(R.id.recommend_name);
            followersView = itemView.findViewById(R.id.tv_followers_count);
            followIcon = itemView.findViewById(R.id.tv_follower);
            assetsView = itemView.findViewById(R.id.tv_assets);
            returnRateView = itemView.findViewById(R.id.tv_return_rate);
            returnAmountView = itemView.findViewById(R.id.tv_return_amount);
            itemLayout = itemView.findViewById(R.id.ll_item);
            copyButton = itemView.findViewById(R.id.btn_copy);
            copyNumberView = itemView.findViewById(R.id.tv_copy_number);
            copyMinView = itemView.findViewById(R.id.tv_copy_min);
        }

        /**
         * position here is already an index into recommendModels, and both the item and that index
         * are captured by the click listeners, so the listener gets the list index rather than the
         * adapter position.
         */
        @SuppressLint("SetTextI18n")
        public void bindData(int position, Context context) {
            final RecommendModel.RecommendList item = recommendModels.get(position);

            // 绑定数据
            nameView.setText(item.nickName);
            // 头像
            Glide.with(context)
                    .load(ZalmeVikUrls.imageUrl(item.avatar))
                    .transform(new CircleCrop())
                    .into(avatarView);
            // 追随者
            followersView.setText(item.followerCount + " ");
            // 是否已追随
            followIcon.setVisibility(View.VISIBLE);
            // Follow status is matched as an exact string; Following shows the green heart, and
            // tapping it asks for confirmation before anything is reported.
            if ("Following".equals(item.followStatus)) {
                followIcon.setImageResource(R.drawable.ic_copy_trade_heart_green);
                followIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // 创建一个Dialog
                        final CommonAlertDialog commonAlertDialog = new CommonAlertDialog.Builder(context)
                                .setMessageColor(context.getResources().getColor(R.color.text_h1))
                                .setMessage(context.getString(R.string.copy_confirmUnfollow))
                                .setRightButtonTextColor(context.getResources().getColor(R.color.main))
                                .setRightButtonText(context.getResources().getString(R.string.placeOrderYes))
                                .setRightButtonCallback(new CommonAlertDialog.AlertButtonClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog commonAlertDialog) {
                                        // Runs only from the dialog's right-hand confirm button,
                                        // reporting an unfollow with isCancelFollowing true.
                                        listener.onClick(String.valueOf(item.userId), true, position);
                                    }
                                })
                                .build();
                        // 显示Dialog
                        commonAlertDialog.show();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else if ("Unfollowed".equals(item.followStatus)) {
                // Unfollowed shows the empty heart and reports a follow straight away, with
                // isCancelFollowing false.
                followIcon.setImageResource(R.drawable.ic_copy_trade_heart_unlike);
                followIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        listener.onClick(String.valueOf(item.userId), false, position);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else {
                // Any other status, null included, hides the icon; the setVisibility(VISIBLE) call
                // above makes a reused row that hid it show it again.
                followIcon.setVisibility(View.GONE);
            }
            assetsView.setText(item.balanceStr);
            returnRateView.setText(item.monthlyRolStr);
            // The colour follows the numeric pnlRate30d rather than the preformatted text:
            // negative uses downColor, zero or positive uses upColor.
            returnRateView.setTextColor(item.pnlRate30d < 0 ? context.getResources().getColor(R.color.downColor) : context.getResources().getColor(R.color.upColor));
            // 30天收益额
            returnAmountView.setText(item.monthlyPnlStr);
            if (hideSearchHeader) {
                itemLayout.setBackgroundResource(R.drawable.bg_firstly_roundcorner_withstroke);
            }
            // Tapping the row logs an analytics click with the trader id and opens the trader home
            // screen, passing whether the trader is currently followed.
            itemLayout.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                HashMap<String, Object> property = new HashMap<>();
                property.put("trader_id", item.userId);
                Analytics2.click("recommend", "trader_homepage", property);
                KolHomeActivity.Companion.start(context, String.valueOf(item.userId), "Following".equals(item.followStatus));
                NBSActionInstrumentation.onClickEventExit();
            });

            // 跟单
            copyNumberView.setText(MessageFormat.format("{0}/{1}", DecimalUtils.safeFixed(item.zalmeVikData.copierCount, 0), DecimalUtils.safeFixed(item.zalmeVikData.maxCopierCount, 0)));
            // Builds the minimum copy label from the USDT and USDC entries; for example, converted
            // amounts 100 USDT and 50 USDC give "100 USDT / 50 USDC", only USDC gives "50 USDC",
            // and neither gives "--".
            String usdtCurrencyMinText = "";
            String usdcCurrencyMinText = "";
            if (item.zalmeVikData.minCopyInvestments != null) {
                for (RecommendModel.RecommendList.ZalmeVikData.MinCopyAmount minCopyAmount : item.zalmeVikData.minCopyInvestments) {
                    // Null entries in the list are skipped.
                    if (minCopyAmount == null) continue;
                    if ("USDT".equalsIgnoreCase(minCopyAmount.currency)) {
                        // The amount goes through ZalmeVikUtils.scaleValueToRawValue for its
                        // currency and is shown with no decimals; the currency is matched in any
                        // case but printed as given, and a later USDT entry overwrites an earlier
                        // one.
                        usdtCurrencyMinText = String.format("%s %s", DecimalUtils.safeFixed(ZalmeVikUtils.scaleValueToRawValue(minCopyAmount.currency, minCopyAmount.amount), 0), minCopyAmount.currency);
                    } else if ("USDC".equalsIgnoreCase(minCopyAmount.currency)) {
                        usdcCurrencyMinText = String.format("%s %s", DecimalUtils.safeFixed(ZalmeVikUtils.scaleValueToRawValue(minCopyAmount.currency, minCopyAmount.amount), 0), minCopyAmount.currency);
                    }
                }
                if (!usdtCurrencyMinText.isEmpty() && !usdcCurrencyMinText.isEmpty()) {
                    usdtCurrencyMinText = usdtCurrencyMinText + " / " + usdcCurrencyMinText;
                } else {
                    // With only one currency found, that one is used; with none, the label falls
                    // back to "--".
                    usdtCurrencyMinText = usdtCurrencyMinText.isEmpty() ? usdcCurrencyMinText : usdtCurrencyMinText;
                    usdtCurrencyMinText = usdtCurrencyMinText.isEmpty() ? "--" : usdtCurrencyMinText;
                }
            } else {
                // A null minCopyInvestments list also shows "--".
                usdtCurrencyMinText = "--";
            }
            copyMinView.setText(usdtCurrencyMinText);
            // Made visible first because the NA branch hides the button, and a reused row may
            // still be hidden.
            copyButton.setVisibility(View.VISIBLE);
            // The checks run in order, so Copying wins over Full; the count test marks a row Full
            // whatever its status string says (for example 50 of 50 copiers), unless it is
            // Copying.
            if ("Copying".equals(item.zalmeVikData.copyStatus)) {
                copyButton.setText(context.getString(R.string.copy_copying));
                disableCopyButton();
                // Clearing the listener drops any set by an earlier bind of this reused view.
                copyButton.setOnClickListener(null);
            } else if ("Full".equals(item.zalmeVikData.copyStatus) || (item.zalmeVikData.copierCount >= item.zalmeVikData.maxCopierCount)) {
                copyButton.setText(context.getString(R.string.copy_full));
                disableCopyButton();
                copyButton.setOnClickListener(null);
            } else if ("NotReady".equals(item.zalmeVikData.copyStatus)) {
                // NotReady shows the Copy label on a disabled button; a listener calling
                // onCopyClick is still attached.
                copyButton.setText(context.getString(R.string.copy_copy));
                disableCopyButton();
                copyButton.setOnClickListener(view -> {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    listener.onCopyClick(item);
                    NBSActionInstrumentation.onClickEventExit();
                });
            } else if ("NA".equals(item.zalmeVikData.copyStatus)) {
                // NA hides the button entirely.
                copyButton.setVisibility(View.GONE);
                disableCopyButton();
                copyButton.setOnClickListener(null);
            } else {
                // Any other status, null included, leaves copying open, and taps send the whole
                // item to onCopyClick.
                enableCopyButton();
                copyButton.setText(context.getString(R.string.copy_copy));
                copyButton.setOnClickListener(view -> {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    listener.onCopyClick(item);
                    NBSActionInstrumentation.onClickEventExit();
                });
            }
        }

        public final void enableCopyButton() {
            copyButton.setEnabled(true);
        }

        public final void disableCopyButton() {
            copyButton.setEnabled(false);
        }
    }


    /**
     * Header row: its search field opens the old search screen, passing the adapter's current
     * userType as an extra.
     */
    public class SearchHeaderHolder extends RecyclerView.ViewHolder {

        public SearchHeaderHolder(View itemView) {
            super(itemView);

            TextView searchView = itemView.findViewById(R.id.search);
            searchView.setOnClickListener(view -> {
                NBSActionInstrumentation.onClickEventEnter(view);
                Intent intent = new Intent(context, KolSearchActivityOld.class);
                intent.putExtra("userType", userType);
                context.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            });
        }
    }


    /**
     * Affects only later header taps; no rows are redrawn.
     */
    public void setUserType(EnumUserType enumUserType) {
        this.userType = enumUserType;
    }

    /**
     * Stores the caller's list reference without copying it and redraws every row, header
     * included.
     */
    public void setData(List<RecommendModel.RecommendList> list) {
        recommendModels = list;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the owner, which carries out the follow, unfollow and copy actions.
     */
    public interface CopyActionListener {

        /**
         * userId is the trader id as text; isCancelFollowing is true for a confirmed unfollow and
         * false for a follow; position is an index into recommendModels.
         */
        void onClick(String userId, boolean isCancelFollowing, int position);

        void onCopyClick(RecommendModel.RecommendList item);
    }
}
