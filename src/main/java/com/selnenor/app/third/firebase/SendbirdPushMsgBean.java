/*
 * Serializable data holder with snake_case public fields and nested Channel, Sender and Recipient
 * types. @Keep stops code shrinking from removing or renaming these classes and fields. String
 * fields start empty, while category and the nested objects stay null unless set.
 */
package com.selnenor.app.third.firebase;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SendbirdPushMsgBean implements Serializable {

    public String category;

    public String push_tracking_id = "";
    public String push_title = "";
    public String message = "";
    public String type = "";

    public Channel channel;

    public Sender sender;

    public long created_at;

    public Recipient recipient;

    public int unread_message_count;

    @Keep
    static public class Channel implements Serializable{
        public String name = "";
        public String channel_url = "";
    }

    @Keep
    static public class Recipient implements Serializable{
        public String id = "";
        public String name = "";
        public String push_template = "";
    }

    @Keep
    static public class Sender implements Serializable{

        public String profile_url = "";
        public boolean require_auth_for_profile_image;
        public String name = "";
        public String id = "";
    }
}
