/*
 * Holds a page of commentary posts with a total and a name. Each post keeps its author, content,
 * creation time, images and like count and state. translateText starts as an empty string rather
 * than null.
 */
package com.selnenor.app.ui.leaderboard.item;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CommentaryModel {
    public List<CommentaryData> rows;
    public int total;
    public String name;
    @Keep
    public static class CommentaryData {
        public int creatorId;
        public long postId;
        public String content;// 内容
        public long createdAt;// 时间
        public String creatorName; // 展示名字
        public String creatorAvatar; // 头像
        public int likeCount;//点赞数量
        public boolean liked;//是否点赞
        public List<String> imgList; // 图片
        public String translateText = "";// 翻译内容
    }
}
