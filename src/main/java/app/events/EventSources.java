/*
 * Integer codes tagging where an event came from: two negative data-stream codes, plus the picture
 * library's image and video mime-type values.
 */
package app.events;

import com.luck.picture.lib.config.SelectMimeType;

public class EventSources {

    public final static int EVENT_SOURCE_DATA = -1; // 数据流

    public final static int EVENT_SYSTEM_SOURCE_DATA = -2; // 数据流(系统事件)

    public final static int EVENT_IMAGE_CAMERA = SelectMimeType.ofImage(); // 图片(camera)
    public final static int EVENT_VIDEO_CAMERA = SelectMimeType.ofVideo(); // 视频(camera)
}
