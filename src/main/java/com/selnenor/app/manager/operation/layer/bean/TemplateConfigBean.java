/*
 * Describes the content and display rules of one overlay: text, app and web pictures, up to two
 * buttons, a priority code, a fatigue rule and template identifiers. LayerBean reads priority to
 * rank overlays and createTime as the creation time. It also reads the fatigue rule's limitDays
 * and limitTimes to decide whether the overlay may show again. ButtonBean holds what a button
 * does, where it leads and how it looks, with constants for the action and link-type values.
 * FatigueRule holds the show limits.
 */
package com.selnenor.app.manager.operation.layer.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TemplateConfigBean {

    /**
     * Returned through LayerBean.getCreateTime, and 0 when the payload omits it.
     */
    private long createTime;

    private String content;
    //APP浮层图片
    private String appPic;
    private String title;
    //WEB页的浮层图片
    private String webPic;
    /***
     * 浮层展示次数信息
     */
    private FatigueRule fatigueRule;

    /***
     * 弹层优先级码
     * LOW("low"),MID("mid"),HIGH("high");
     */
    private String priority;
    /**
     * The JSON keys btn1 and btn2 map to button1 and button2. Renaming these fields leaves the
     * wire format unchanged, but changing the annotation values does not.
     */
    @SerializedName("btn1")
    private ButtonBean button1;
    @SerializedName("btn2")
    private ButtonBean button2;

    private String templateType;
    private long groupId;
    private long templateId;
    private String language;

    public String getAppPic() {
        return appPic;
    }

    public ButtonBean getButton1() {
        return button1;
    }

    public ButtonBean getButton2() {
        return button2;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public FatigueRule getFatigueRule() {
        return fatigueRule;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getLanguage() {
        return language;
    }

    public String getPriority() {
        return priority;
    }

    public long getTemplateId() {
        return templateId;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getTitle() {
        return title;
    }

    public String getWebPic() {
        return webPic;
    }

    public void setAppPic(String appPic) {
        this.appPic = appPic;
    }

    public void setButton1(ButtonBean button1) {
        this.button1 = button1;
    }

    public void setButton2(ButtonBean button2) {
        this.button2 = button2;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFatigueRule(FatigueRule fatigueRule) {
        this.fatigueRule = fatigueRule;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebPic(String webPic) {
        this.webPic = webPic;
    }

    @Keep
    public static class ButtonBean {
        /**
         * Constants for buttonAction (CLOSE, JUMP) and appLinkType (INNER_APP, H5). The setters
         * below store any string without checking it against them.
         */
        public static final String BTN_ACTION_CLOSE = "CLOSE";
        public static final String BTN_ACTION_JUMP = "JUMP";
        public static final String BTN_LINK_APP = "INNER_APP";
        public static final String BTN_LINK_H5 = "H5";

        /**
         * 按钮的动作，有两个值：
         * CLOSE：点击按钮会关闭浮层
         * JUMP :点击按钮，可以跳转页面
         */
        private String buttonAction;
        /**
         * 跳转页面的地址
         *  INNER_APP 跳转内部页面
         *  H5 :跳转外部页面h5
         */
        private String appLinkType;
        /**
         * 按钮文案
         */
        private String btnTitle;
        /**
         * 按钮背景颜色 用RGB表示
         */
        private String btnColor;

        /**
         * web跳转的web链接
         */
        private String webLink;

        /**
         * 内部跳转页面的appCode
         */
        private String appLink;
        /**
         * 按钮边线
         */
        private String btnBorderColor;
        /**
         * 按钮字体颜色 用RGB表示
         */
        private String btnTextColor;

        /**
         * Getters return the stored strings unchanged, so colors stay as text and any field the
         * payload omits is null.
         */
        public String getAppLink() {
            return appLink;
        }

        public String getAppLinkType() {
            return appLinkType;
        }

        public String getBtnBorderColor() {
            return btnBorderColor;
        }

        public String getBtnColor() {
            return btnColor;
        }

        public String getBtnTextColor() {
            return btnTextColor;
        }

        public String getBtnTitle() {
            return btnTitle;
        }

        public String getButtonAction() {
            return buttonAction;
        }

        public String getWebLink() {
            return webLink;
        }

        public void setAppLink(String appLink) {
            this.appLink = appLink;
        }

        public void setAppLinkType(String appLinkType) {
            this.appLinkType = appLinkType;
        }

        public void setBtnBorderColor(String btnBorderColor) {
            this.btnBorderColor = btnBorderColor;
        }

        public void setBtnColor(String btnColor) {
            this.btnColor = btnColor;
        }

        public void setBtnTextColor(String btnTextColor) {
            this.btnTextColor = btnTextColor;
        }

        public void setBtnTitle(String btnTitle) {
            this.btnTitle = btnTitle;
        }

        public void setButtonAction(String buttonAction) {
            this.buttonAction = buttonAction;
        }

        public void setWebLink(String webLink) {
            this.webLink = webLink;
        }
    }

    /**
     * limitDays and limitTimes default to 1. LayerBean also clamps them to at least 1, so a zero
     * from the payload cannot remove the limit.
     */
    @Keep
    public static class FatigueRule {
        /**
         * The strings ONCE and MANY. The show check in LayerBean never reads type, only limitDays
         * and limitTimes.
         */
        public static final String LAYER_SHOW_ONE_TIMES = "ONCE";
        public static final String LAYER_SHOW_MORE_TIMES = "MANY";

        //次数限制N天内
        public int limitDays = 1;
        //次数限制M次
        public int limitTimes = 1;
        /**
         * These three fields are private with accessors, while limitDays and limitTimes are public
         * fields that LayerBean reads directly.
         */
        private int fatigueInterval;
        private int totalFatigue;
        private String type;

        public int getFatigueInterval() {
            return fatigueInterval;
        }

        public int getTotalFatigue() {
            return totalFatigue;
        }

        public String getType() {
            return type;
        }

        public void setFatigueInterval(int fatigueInterval) {
            this.fatigueInterval = fatigueInterval;
        }

        public void setTotalFatigue(int totalFatigue) {
            this.totalFatigue = totalFatigue;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
