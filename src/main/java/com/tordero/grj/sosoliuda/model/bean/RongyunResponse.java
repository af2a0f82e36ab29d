/*
 * Gathers several unrelated response shapes under one root, each in its own public field: a user
 * chat list, a numeric result, a collect list, and three fields that share the real-time message
 * list type. Only CollectBean and UserChatBean have methods. CollectBean implements Parcelable so
 * instances, including their MessageContent, can travel in an Android Parcel; its reading
 * constructor and writeToParcel use one fixed field order. UserChatBean only adds a toString, and
 * every other class is a plain public-field holder.
 */
package com.tordero.grj.sosoliuda.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.MessageContent;

import java.util.List;

public class RongyunResponse {

    public GetUserChatListResponseBean get_user_chat_list_response;
    public NumberResultResponseBean number_result_response;
    public GetCollectListResponseBean get_collect_list_response;
    public GetRealTimeMsgListResponseBean get_real_time_msg_list_response;
    /**
     * Three root fields share GetRealTimeMsgListResponseBean, so one set of handling code can read
     * any of them.
     */
    public GetRealTimeMsgListResponseBean get_search_list_response;
    public GetRealTimeMsgListResponseBean get_search_info_list_response;

    public static class GetRealTimeMsgListResponseBean {

        public RealTimeImsBean real_time_ims;
        public String request_id;
        public String total_item;

        public static class RealTimeImsBean {
            public List<RealTimeImBean> real_time_im;

            public static class RealTimeImBean {

                public String channel_type;
                public String fromuser_id;
                public String user_img;
                public String msg_uid;
                public String to_user_id;
                public String file_path;
                /**
                 * id and msg_time_stamp are numeric here, while UserChatBean keeps its id and
                 * msg_time_stamp as Strings.
                 */
                public int id;
                public String content;
                public String object_name;
                public long msg_time_stamp;
                public String real_name;
            }
        }
    }

    public static class GetCollectListResponseBean {

        public String request_id;
        public CollectsBean collects;
        /**
         * An int here, unlike the String total_item of the other list responses in this class, so
         * a missing value reads 0.
         */
        public int total_item;

        public static class CollectsBean {
            public List<CollectBean> collect;

            /**
             * Implements Parcelable so an instance can be flattened into a Parcel, for example to
             * pass through an Intent or Bundle, and rebuilt by CREATOR.
             */
            public static class CollectBean implements Parcelable {

                public String file_path;
                public String content;
                public long create_time;
                public int id;
                public String object_name;
                public String portrait;
                public String real_name;
                public String source_user_id;
                public String user_id;
                public MessageContent messageContent;


                /**
                 * A public no-argument constructor lets code build an instance and fill the fields
                 * directly; the Parcel constructor below is used by CREATOR.
                 */
                public CollectBean() {
                }

                /**
                 * Reads must follow writeToParcel field for field: file_path, content, create_time, id,
                 * object_name, portrait, real_name, source_user_id, user_id, messageContent. Any
                 * reorder or type change shifts every later read.
                 */
                protected CollectBean(Parcel in) {
                    this.file_path = in.readString();
                    this.content = in.readString();
                    this.create_time = in.readLong();
                    this.id = in.readInt();
                    this.object_name = in.readString();
                    this.portrait = in.readString();
                    this.real_name = in.readString();
                    this.source_user_id = in.readString();
                    this.user_id = in.readString();
                    // Uses the class loader of MessageContent to find the concrete message class
                    // recorded in the Parcel. If that class cannot be reached through this loader,
                    // the read fails.
                    this.messageContent = in.readParcelable(MessageContent.class.getClassLoader());
                }

                /**
                 * Returns 0, declaring no special contents, such as file descriptors, in this
                 * object's flattened form.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.file_path);
                    dest.writeString(this.content);
                    dest.writeLong(this.create_time);
                    dest.writeInt(this.id);
                    dest.writeString(this.object_name);
                    dest.writeString(this.portrait);
                    dest.writeString(this.real_name);
                    dest.writeString(this.source_user_id);
                    dest.writeString(this.user_id);
                    // Passes the caller's flags on to the nested parcelable so it is written under
                    // the same conditions as this object.
                    dest.writeParcelable(this.messageContent, flags);
                }

                /**
                 * Android looks up this public static field by the name CREATOR to rebuild
                 * CollectBean objects from a Parcel; renaming it or making it non-static breaks
                 * unparceling.
                 */
                public static final Parcelable.Creator<CollectBean> CREATOR = new Parcelable.Creator<CollectBean>() {
                    @Override
                    public CollectBean createFromParcel(Parcel source) {
                        return new CollectBean(source);
                    }

                    @Override
                    public CollectBean[] newArray(int size) {
                        // Returns an array of nulls of the requested size for the Parcel machinery
                        // to fill.
                        return new CollectBean[size];
                    }
                };
            }
        }
    }

    public static class NumberResultResponseBean {

        public String request_id;
        /**
         * An int, so it reads 0 when the value was never set.
         */
        public int number_result;
    }

    public static class GetUserChatListResponseBean {

        public String total_item;
        public UserChatsBean user_chats;
        public String request_id;

        public static class UserChatsBean {
            public List<UserChatBean> user_chat;

            public static class UserChatBean {

                public String avatar;
                public String channel_type;
                public String content;
                public String fromuser_id;
                public String to_user_id;
                /**
                 * Declared Object, so it takes whatever value type the populating code supplies;
                 * callers must check the type before casting.
                 */
                public Object group_name;
                public String id;
                /**
                 * Kept as a String here, while RealTimeImBean stores its time stamp as a long.
                 */
                public String msg_time_stamp;
                public String object_name;
                public String real_name;
                public String user_id;
                public String target_id;


                /**
                 * Lists every field except target_id, so that value does not appear in the output.
                 */
                @Override
                public String toString() {
                    return "UserChatBean{" +
                            "avatar='" + avatar + '\'' +
                            ", channel_type='" + channel_type + '\'' +
                            ", content='" + content + '\'' +
                            ", fromuser_id='" + fromuser_id + '\'' +
                            ", to_user_id='" + to_user_id + '\'' +
                            ", group_name=" + group_name +
                            ", id='" + id + '\'' +
                            ", msg_time_stamp='" + msg_time_stamp + '\'' +
                            ", object_name='" + object_name + '\'' +
                            ", real_name='" + real_name + '\'' +
                            ", user_id='" + user_id + '\'' +
                            '}';
                }
            }
        }
    }
}
