/*
 * Shows commentary posts in a RecyclerView, each with author, time, text, an optional translation
 * and a three-column image grid. The isMine flag switches every row between owner mode and viewer
 * mode. In owner mode the side icon toggles a delete panel and the like count shows. In viewer
 * mode the side icon shows the like state and taps go to the listener. translateCommentary fetches
 * a translation on demand and hands it to the listener by position. It also shows the translation
 * in the row, but only if that row still holds the same item.
 */
package app.leaderboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.report.ZalmeVikUrls;
import app.setting.LanguageUtils;
import app.url.ApiUrls;
import app.util.TimeUtils;

import com.bumptech.glide.Glide;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.leaderboard.item.CommentaryModel;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentaryAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Raw list of CommentaryData. bindData casts each element back, so an element of any other
     * type fails at bind time.
     */
    public List commentaries;
    public boolean isMine;
    public CommentaryListener listener;
    /**
     * Width passed to each row's PictureAdapter. It is 330 until viewWith replaces it, and a
     * change reaches only rows bound afterwards.
     */
    public int itemWidth = 330;

    /**
     * onMoreClick tolerates a null listener. onDeleteClick and a successful translation call it
     * without a check, so those paths need a listener set.
     */
    public CommentaryAdapter(List<CommentaryModel.CommentaryData> commentaries, Context context, boolean isMine, CommentaryListener listener) {
        this.commentaries = commentaries;
        this.context = context;
        this.isMine = isMine;
        this.listener = listener;
    }

    @Override
    public CommentaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_copy_commentary, parent, false);
        CommentaryViewHolder viewHolder = new CommentaryViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CommentaryViewHolder) holder).bindData(position, context);
    }

    @Override
    public int getItemCount() {
        return commentaries.size();
    }

    /**
     * Ids are just positions, so an item's id changes when items before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Host callbacks: onRightClick for side-icon and delete taps, and setTranslateText to store a
     * fetched translation by position.
     */
    public interface CommentaryListener {

        void onRightClick(boolean isMine, int position, CommentaryModel.CommentaryData data);

        void setTranslateText(int position, String text);

    }


    public class CommentaryViewHolder extends RecyclerView.ViewHolder {
        public View lineView;
        public ImageView avatarView;
        public TextView nameView;
        public TextView timeView;
        public ImageView sideIconView;
        public TextView contentView;
        public TextView translateButton;
        public TextView translateTextView;
        public LinearLayout deleteLayout;
        public LinearLayout likeLayout;
        public TextView likeCountView;
        public RecyclerView imageList;

        public CommentaryViewHolder(View itemView) {
            super(itemView);
            // A tap anywhere on the row hides an open delete panel. The lambda reads deleteLayout
            // only when clicked, after the lookups below have set it.
            itemView.setOnClickListener(v -> {
                deleteLayout.setVisibility(View.GONE);
            });
            lineView = itemView.findViewById(R.id.view_line);
            avatarView = itemView.findViewById(R.id.iv_head);
            nameView = itemView.findViewById(R.id.name);
            timeView = itemView.findViewById(R.id.commentary_time);
            sideIconView = itemView.findViewById(R.id.iv_right);
            contentView = itemView.findViewById(R.id.tv_show_body);
            translateButton = itemView.findViewById(R.id.tv_to_translate);
            translateTextView = itemView.findViewById(R.id.tv_translate_text);
            deleteLayout = itemView.findViewById(R.id.ll_delete);
            likeLayout = itemView.findViewById(R.id.ll_like_layout);
            likeCountView = itemView.findViewById(R.id.tv_like_num);
            imageList = itemView.findViewById(R.id.rl_image);
        }

        public void bindData(int position, Context context) {
            CommentaryModel.CommentaryData data = (CommentaryModel.CommentaryData) commentaries.get(position);
            // The divider is hidden above the first row only.
            if (position == 0) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            //如果是自己 显示设置删除功能
            if (isMine) {
                sideIconView.setImageResource(R.drawable.ic_commentary_set);
                likeLayout.setVisibility(View.VISIBLE);
            } else {
                //不是自己则隐藏点赞布局，按点赞状态显示图标
                likeLayout.setVisibility(View.GONE);
                sideIconView.setImageResource(data.liked ? R.drawable.ic_copy_trade_heart_red : R.drawable.ic_copy_trade_heart_unlike);
            }
            // Listeners are rebound on every bind, so a recycled holder acts on its current
            // position and data.
            sideIconView.setOnClickListener(view -> onMoreClick(position, data, view));
            deleteLayout.setOnClickListener(view -> onDeleteClick(position, data, view));
            nameView.setText(data.creatorName);
            Glide.with(context).load(ZalmeVikUrls.imageUrl(data.creatorAvatar))
                    .dontAnimate().circleCrop().into(avatarView);
            String time = TimeUtils.timeStr(data.createdAt, "yyyy-MM-dd HH:mm");
            timeView.setText(time);
            contentView.setText(data.content);

            translateTextView.setText(data.translateText);
            // The tag records which item this view shows. translateCommentary compares it on
            // return so a translation is not written into a row recycled for another item.
            translateTextView.setTag(data);

            // A null or empty string hides the translation line. Any other value leaves its
            // visibility unchanged.
            if (data.translateText == null || "".equals(data.translateText)) {
                translateTextView.setVisibility(View.GONE);
            }
            // A translate tap sends a request only while the translation line is hidden.
            translateButton.setOnClickListener((View v) ->{onTranslateClick(data,position, v);});

            likeCountView.setText(data.likeCount + "");
            // A new grid layout manager and PictureAdapter are created on every bind.
            setupImageGrid(context, data.imgList,imageList,itemWidth);

            // imgList.size() is read here, so each item needs a non-null image list; an empty list
            // hides the grid.
            if (data.imgList.size() > 0) {
                imageList.setVisibility(View.VISIBLE);
            } else {
                imageList.setVisibility(View.GONE);
            }
        }

        /**
         * Owner mode toggles the delete panel locally. Viewer mode forwards the tap as
         * onRightClick with isMine false. With no listener set, the tap does nothing in either
         * mode.
         */
        public final void onMoreClick(int position, CommentaryModel.CommentaryData data, View v) {
            if (listener == null) return;
            if (isMine) {
                deleteLayout.setVisibility(deleteLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            } else {
                listener.onRightClick(false, position, data);
            }
        }

        /**
         * Reports the delete with the current isMine value, then hides the panel.
         */
        public final void onDeleteClick(int position, CommentaryModel.CommentaryData data, View v) {
            listener.onRightClick(isMine, position, data);
            deleteLayout.setVisibility(View.GONE);
        }

        public final void onTranslateClick( CommentaryModel.CommentaryData data, int position, View v) {
            if (translateTextView.getVisibility() == View.GONE){
                translateCommentary(translateTextView,data,position);
            }
        }
    }

    /**
     * Posts the item's postId, the app language and the current user's id. It reads
     * getUserInfo().userId, so user info must be present when a translate tap happens.
     */
    public final void translateCommentary(TextView translateTextView, CommentaryModel.CommentaryData data, int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("postId", data.postId);
        params.put("targetLanguage", LanguageUtils.getAppLanguage());
        params.put("userId", String.valueOf(UserManager.getInstance().getUserInfo().userId));
        HttpUtils.postJson(ApiUrls.getRealUrl("example-lb-community/post/translate"),
                params, new CommonResponseCallback<String>() {
                    @Override
                    public String parseResponse(String body) {
                        // Falls back to an empty string if the body is not JSON or has no
                        // translation field, and onSuccess then ignores it.
                        String translatedContent = "";
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            translatedContent = jsonObject.getString("translation");
                            return translatedContent;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return translatedContent;
                    }

                    @Override
                    public void onSuccess(String content, int code) {
                        if (content == null || content.isEmpty()) {
                            return;
                        }
                        // The translation reaches the listener by position before the tag check,
                        // so the host gets it even when the row now shows another item.
                        listener.setTranslateText(position,content);
                        // Identity comparison: the row is updated only if it is still bound to the
                        // same data object that was tapped.
                        if (translateTextView.getTag() != data) {
                            return;
                        }
                        translateTextView.setVisibility(View.VISIBLE);
                        translateTextView.setText(content);
                    }

                    @Override
                    public void onError(SelnenorException ex) {
                        Toast2.error(ex.errorMsg);
                    }
                });
    }


    /**
     * Swaps in the new list and rebinds every row, with no item-level change notices.
     */
    public void setData(List<CommentaryModel.CommentaryData> commentaries) {
        this.commentaries = commentaries;
        this.notifyDataSetChanged();
    }

    /**
     * Sends no notification, so rows switch mode only when they are next bound.
     */
    public void setIsMine(boolean isMine) {
        this.isMine = isMine;
    }

    public void viewWith(int w) {
        itemWidth = w;
    }

    public final void setupImageGrid(Context context, List list, RecyclerView rv, int itemWidth) {
        // Three columns, vertical. The layout manager uses the adapter's context, while the
        // PictureAdapter gets the context passed in.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 3, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(gridLayoutManager);
        PictureAdapter pictureAdapter = new PictureAdapter(context, itemWidth, list);
        rv.setAdapter(pictureAdapter);
    }


}
