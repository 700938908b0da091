/*
 * Bottom sheet for choosing an avatar, offering a horizontal row of preset head images plus
 * take-photo and upload-photo actions, each reported through HeadChooseListener. onCreateView
 * builds the row from headList only when it is non-empty; otherwise it hides the default-avatar
 * section. Each action calls the listener if one is set and then dismisses, while tapping the head
 * that is already selected does neither.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.report.ZalmeVikUrls;
import app.util.CollectionUtils;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration;
import com.selnenor.app.R;

import decoration.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class HeadChooseDialog extends BaseBottomSheetDialog {

    public final String selectedHead;
    // Each dialog keeps its own listener.
    public HeadChooseListener listener;
    public List headList;
    public final String tag;

    public HeadChooseDialog(@NonNull Context context, String tag, List<String> headList, String selectedHead, HeadChooseListener listener) {
        super(context);
        // A null list becomes an empty one, so onCreateView hides the preset section instead of
        // binding nothing.
        this.headList = null == headList ? new ArrayList() : headList;
        this.tag = tag;
        this.listener = listener;
        this.selectedHead = selectedHead;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_choose_head_new;
    }

    @Override
    public void onCreateView(@NonNull View contentView) {

        if (!CollectionUtils.isEmpty(headList)) {
            RecyclerView rvHeadList = contentView.findViewById(R.id.rv_head_list);
            rvHeadList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rvHeadList.addItemDecoration(new SpacingItemDecoration(mContext, 20));
            HeadAdapter headAdapter = new HeadAdapter(mContext);
            // With stable ids on, getItemId supplies each row's position as its id.
            headAdapter.setHasStableIds(true);
            headAdapter.setData(headList);
            rvHeadList.setAdapter(headAdapter);
        } else {
            contentView.findViewById(R.id.layout_bottom_default_avatar).setVisibility(View.GONE);
        }

        contentView.findViewById(R.id.layout_take_photo).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The sheet is dismissed whether or not a listener is set; the same holds for the
                // upload action below.
                if (null != listener) {
                    listener.takePhotoFromCamera();
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        contentView.findViewById(R.id.layout_upload_photo).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (null != listener) {
                    listener.takePhotoFromGallery();
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The adapter receives headList only inside onCreateView, and this method does not pass the
     * new list to an adapter that already exists.
     */
    public void setData(ArrayList<String> headList) {
        this.headList = headList;
    }

    public interface HeadChooseListener {
        void takePhotoFromCamera();

        void takePhotoFromGallery();

        void takePhotoFromDefault(String headPath);
    }

    public class HeadAdapter extends BaseRecyclerAdapter<String> {

        public HeadAdapter(Context context) {
            super(context, R.layout.layout_head_choose_new);
            setEmptyView(R.layout.layout_common_no_data);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, String obj) {
            ImageView ivHead = holder.findViewById(R.id.iv_head);
            View ivFrame = holder.findViewById(R.id.iv_frame);
            // The stored value is turned into a full URL by ZalmeVikUrls.imageUrl and loaded as a
            // circle without a fade animation.
            Glide.with(mContext).load(ZalmeVikUrls.imageUrl(obj)).dontAnimate().circleCrop().into(ivHead);
            // Exact, case-sensitive match against selectedHead; the result is captured by the
            // click lambda at bind time.
            boolean isSelectedHead = TextUtils.equals(selectedHead, obj);
            if (isSelectedHead) {
                ivFrame.setBackgroundResource(R.drawable.circle_head_selected_new);
            } else {
                ivFrame.setBackground(null);
            }
            holder.itemView.setOnClickListener(v -> onHeadClick(isSelectedHead, obj, v));
        }

        public final void onHeadClick(boolean isSelectedHead, String obj, View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Tapping the current head returns early, so no callback fires and the sheet stays
            // open.
            if (isSelectedHead) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (null != listener) {
                listener.takePhotoFromDefault(obj);
            }
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
