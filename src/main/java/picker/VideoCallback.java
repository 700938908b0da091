/*
 * Callback interface for video selection; it delivers a possibly null VideoInfo or a cancellation.
 */
package picker;

import com.selnenor.pictureselector.VideoInfo;

import org.jetbrains.annotations.Nullable;

public interface VideoCallback {

    /**
     * 选择结果回调
     *
     * @param videoInfo 返回选择的视频
     */
    void onResult(@Nullable VideoInfo videoInfo);

    /**
     * 取消回调
     */
    void onCancel();
}
