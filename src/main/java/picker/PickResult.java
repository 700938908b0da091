/*
 * Holds one picked media item with its original, cropped, compressed and final paths. create fills
 * every field except uploadResultPath from a picture-selector LocalMedia. For selectResultPath it
 * prefers the compressed path whenever compression happened, then the crop path, then the real
 * path.
 */
package picker;

import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

public class PickResult {
    //选中的媒体资源
    public LocalMedia media;
    public String   path;
    public Uri      uri;

    //是否剪切过了
    public boolean isCut;
    public String  cutPath;
    //是否压缩过了
    public boolean isCompressed;
    public String  compressPath;

    //上传之后的结果，会被使用在各个地方
    public String uploadResultPath;
    //选中之后的结果，压缩+剪切
    public String selectResultPath;

    public static PickResult create(LocalMedia media) {
        PickResult pickResult = new PickResult();
        pickResult.path = media.getRealPath();
        // The real path is parsed as a Uri, so a plain file path becomes a Uri with no scheme.
        pickResult.uri = Uri.parse(pickResult.path);

        pickResult.isCut = media.isCut();
        pickResult.cutPath = media.getCutPath();

        pickResult.isCompressed = media.isCompressed();
        pickResult.compressPath = media.getCompressPath();

        pickResult.media = media;
        //决定使用哪个路径
        //如果裁剪过不压缩的，就是剪切的路径
        if (media.isCut() && !media.isCompressed()) {
            pickResult.selectResultPath = media.getCutPath();
            //没有裁剪也没有压缩的，就是原始路径
        } else if (!media.isCut() && !media.isCompressed()) {
            pickResult.selectResultPath = pickResult.path;
            //裁剪了并且压缩了，或者没裁剪压缩了，压缩路径为准
        } else {
            pickResult.selectResultPath = media.getCompressPath();
        }
        return pickResult;
    }
}
