package app.callback;

/**
 * 播放状态
 */
public interface PlayerListener {

    /**
     * 准备完毕
     */
    void onPlayerReady();

    /**
     * 结束
     */
    void onPlayerEnd();

    /**
     * 加载中
     */
    void onPlayerLoading();

    /**
     * 错误
     */
    void onPlayerError();
}
