/*
 * Displays a list of image URLs as square, rounded thumbnails, and tapping one opens a full-screen
 * viewer at that index. The reused item layout also holds add and remove controls, and binding
 * hides both, so this adapter only displays images. Each thumbnail's width and height are set from
 * itemSize on every bind. That value goes straight into LayoutParams, so it is in pixels.
 */
package app.leaderboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.ShowPhotoActivity;

import java.util.List;

import app.util.DensityUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

public class PictureAdapter extends RecyclerView.Adapter {
    /**
     * The single view type that getItemViewType returns for every position.
     */
    public static final int TYPE_PICTURE = 2;
    /**
     * 列表图片项的宽高
     */
    public int itemSize;
    public final Context context;

    /**
     * A raw list of URL strings, cast on each read. It must not be null, because getItemCount
     * calls size.
     */
    public List images;


    public PictureAdapter(Context context, int itemSize, List<String> images) {
        this.context = context;
        this.itemSize = itemSize;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_PICTURE;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        onBindViewHolder((PictureViewHolder) holder, position);
    }

    public void onBindViewHolder(PictureViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Visibility is reset on every bind because holders are recycled.
        holder.img.setVisibility(View.VISIBLE);
        holder.btnRemove.setVisibility(View.VISIBLE);
        holder.btnAdd.setVisibility(View.GONE);

        // Clears any row-level click, so only the image itself responds to taps.
        holder.itemView.setOnClickListener(null);

        // The cast requires the image's parent in the layout to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.img.getLayoutParams();
        //设置宽高
        params.width = params.height = itemSize;
        holder.img.setLayoutParams(params);
        holder.btnRemove.setVisibility(View.GONE);
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the already-cropped
        // square. The 6 dp radius is converted to pixels for the current screen density.
        Glide.with(context).load((String) images.get(position)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DensityUtils.dp2Px(context, 6)))).into(holder.img);
        // The position is captured at bind time. It goes stale if the list changes without a
        // rebind, which is what the lint suppression covers.
        holder.img.setOnClickListener(view -> {
            openPreview(position, view);
        });
    }

    private void openPreview(int position, View view) {
        Intent intent = new Intent(context, ShowPhotoActivity.class);
        // The whole list is copied into an array so the viewer can page through every image, and
        // "index" selects the one shown first.
        intent.putExtra("images", (String[]) images.toArray(new String[images.size()]));
        intent.putExtra("index", position);
        context.startActivity(intent);

    }


    @NonNull
    @Override
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_feedback_img_item, parent, false);
        return new PictureViewHolder(view);
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {

        public ImageView img;
        public View btnAdd;
        public View btnRemove;

        public PictureViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            btnAdd = itemView.findViewById(R.id.img_add);
            btnRemove = itemView.findViewById(R.id.layout_remove);

        }
    }
}
