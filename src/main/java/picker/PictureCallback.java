package picker;

/**
 * Used by PictureHelper; an empty or missing selection arrives as onCancel, not as onResult.
 */
public interface PictureCallback {

    /**
     * 选择结果回调
     *
     * @param result 返回选择的媒体源{@link PickResult}
     */
    void onResult(PickResult result);

    /**
     * 取消回调
     */
    void onCancel();
}
