/*
 * Gathers many kinds of results into one envelope type, with one field per kind. Nothing in the
 * class links these fields, so any of them may be null and a reader must null-check the one it
 * needs. Most nested types are static holders with public fields. GetImGroupResponseBean and the
 * classes inside it are inner classes, so creating them with new needs an enclosing instance. Many
 * numeric-looking values are Strings and several status fields are Object, so callers parse or
 * type-check them themselves.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class UserResponse {

    public String url;
    public ErrorResponse error_response;
    public BoolResultResponse bool_result_response;
    public UserDetailResponse get_user_response;
    /**
     * A field of this same type lets one envelope hold another; following the chain stops where
     * this is null.
     */
    public UserResponse userResponse;
    /**
     * The simple name VersionResponse resolves here to the package-level class. The
     * VersionResponse nested inside GetTheLatestVersionRequestResponse is not a member of
     * UserResponse itself, so it is not the one picked up.
     */
    public VersionResponse version_response;
    public SystemNotifyResponse find_station_message_response;
    public CityResponse get_cities_response;
    public AddressResponse get_addresses_response;
    public AddressDetailBean get_address_response;
    public ReceiveRedpacketResponseBean receive_redpacket_response;
    public GetRedEnvelopeInfoResponseBean get_red_envelope_info_response;
    public LoginResponseBean login_response;
    public OauthLoginResponse oauth2_login_response;
    public UserBestResponse get_personal_best_record_response;
    public NumberResultResponse number_result_response;
    public GetImSearchListResponseBean get_im_search_list_response;
    /**
     * Uses the same UserDetailResponse type as get_user_response, so code that reads one of these
     * fields can read the other.
     */
    public UserDetailResponse my_center_response;
    public PersonalResponse get_personal_home_page_response;
    public GetImGroupResponseBean get_im_group_response;
    public UserSignInResponseBean user_sign_in_response;
    public StringResultResponseBean string_result_response;
    public AddRedPacketsBean add_red_packets;
    public GetTheLatestVersionRequestResponse get_the_latest_version_request;
    public GetTokenResponseBean get_token_response;
    /**
     * Private, unlike most fields here, so it is read and written only through
     * getAdd_chat_topic_response and setAdd_chat_topic_response. The update result below shares
     * the same AddChatTopicResponseBean type.
     */
    private AddChatTopicResponseBean add_chat_topic_response;
    private AddChatTopicResponseBean update_chat_topic_response;
    public GetAccessTokenResponseBean get_access_token_response;
    public GetActivityAdvertEntity get_activity_advert;
    public GetAcceptRewardListResponseBean get_accept_reward_list_response;
    public StepCountHistoryResponse get_step_count_history_response;
    public StatisticsResponse get_user_sign_in_statistics_response;
    public NotifyTypeResponse get_notify_count_with_type_response;
    public CalenderStepsResponse get_calender_steps;
    public MapActivityBean get_map_activity;
    public DeleteChatTopicReplyResponseBean delete_chat_topic_reply_response;
    public ActivityHomePageListResponseBean activity_home_page_list_response;

    public AddChatTopicResponseBean getAdd_chat_topic_response() {
        return add_chat_topic_response;
    }

    public void setAdd_chat_topic_response(AddChatTopicResponseBean add_chat_topic_response) {
        this.add_chat_topic_response = add_chat_topic_response;
    }

    public AddChatTopicResponseBean getUpdate_chat_topic_response() {
        return update_chat_topic_response;
    }

    public void setUpdate_chat_topic_response(AddChatTopicResponseBean update_chat_topic_response) {
        this.update_chat_topic_response = update_chat_topic_response;
    }

    /**
     * Non-static inner class, so plain new fails outside an instance context. It needs an
     * enclosing object, e.g. outer.new GetImGroupResponseBean(). ImGroupBean and GroupUsersBean
     * nested below follow the same rule one level further down.
     */
    public class GetImGroupResponseBean {

        /**
         * sub_code, code, msg, sub_msg and notice_result are typed Object, so they accept any
         * value shape. A reader must test with instanceof before casting, or a ClassCastException
         * follows.
         */
        public Object sub_code;
        public String request_id;
        public Object code;
        public Object msg;
        public Object sub_msg;
        public Object notice_result;
        public ImGroupBean im_group;

        public class ImGroupBean {

            public String sg_id;
            public String group_name;
            public String group_id;
            public String group_pic;
            public GroupUsersBean group_users;

            public class GroupUsersBean {
                /**
                 * The member list sits one wrapper deep, so an entry is reached as
                 * group_users.group_users_list.get(i), and both the wrapper and the list may be
                 * null.
                 */
                public List<GroupUsersListBean> group_users_list;

                public class GroupUsersListBean implements Serializable{

                    public String user_id;
                    public String user_phone;
                    public String groupId;
                    public String user_sex;
                    public String user_realname;
                    public String user_pic;
                    public String id;
                }
            }
        }
    }

    /**
     * Static, so unlike GetImGroupResponseBean it can be created without a UserResponse instance.
     */
    public static class DeleteChatTopicReplyResponseBean {

        public String server_now_time;
        public String chat_topic_reply_result;
        public String request_id;
    }

    /**
     * Fields are private and reached only through the accessors below. The accessors copy nothing
     * and check nothing; server_now_time stays a String that callers must parse.
     */
    public static class AddChatTopicResponseBean {

        private String chat_topic_result;
        private String server_now_time;
        private String request_id;

        public String getChat_topic_result() {
            return chat_topic_result;
        }

        public void setChat_topic_result(String chat_topic_result) {
            this.chat_topic_result = chat_topic_result;
        }

        public String getServer_now_time() {
            return server_now_time;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }
    }

    public static class GetImSearchListResponseBean {

        public String server_now_time;
        public ImContentsBean im_contents;
        /**
         * Held as a separate int, and nothing in this class keeps it equal to the size of
         * im_content; it reads 0 when never assigned.
         */
        public int total_item;
        public String request_id;

        public static class ImContentsBean {
            public List<ImContentBean> im_content;

            public static class ImContentBean {

                public String real_name;
                public String user_img;
                public String content;
                public String id;
                public String channel_type;
                public String msg_uid;
                public String to_user_id;
                /**
                 * A long, while server_now_time on the enclosing bean is a String, so comparing
                 * the two needs a parse first.
                 */
                public long msg_time_stamp;
                public String from_user_id;
            }
        }
    }

    public static class GetAccessTokenResponseBean {

        public String server_now_time;
        public String user_token;
        public String request_id;
    }

    /**
     * Two lists, adverts and videos, each wrapped in its own holder object. An advert is reached
     * as activity_advert_list.activity_advert.get(i), and every link in that chain may be null.
     */
    public static class ActivityHomePageListResponseBean {
        public String request_id;

        public ActivityAdvertListBean activity_advert_list;
        public Object notice_result;
        public int redpackets_num;
        public Object code;
        public Object msg;
        public Object sub_code;
        public Object sub_msg;

        public static class ActivityAdvertListBean {
            public List<ActivityAdvertBean> activity_advert;

            public static class ActivityAdvertBean {
                public int id;
                public String activity_title;
                public String activity_url;
                public String pic;
            }
        }

        public ActivityVideosListBean activity_videos_list;


        public static class ActivityVideosListBean {
            public List<ActivityVideosBean> activity_videos;

            public static class ActivityVideosBean {
                public int id;
                public String video_id;
                public String video_preview_img;
                public String title;
                /**
                 * Nothing in this class sorts by ordernum; list order is whatever was stored.
                 */
                public int ordernum;
                public String video_parameters;
            }
        }
    }

    /**
     * Amounts and counts here are ints. sub_msg is a String, while the sibling status fields are
     * Object.
     */
    public static class ReceiveRedpacketResponseBean {
        public int receive_amont;
        public int red_envelope_funds;
        public int number_result;
        public String request_id;
        public Object notice_result;
        public Object code;
        public Object msg;
        public Object sub_code;
        public String sub_msg;
    }

    public static class AddRedPacketsBean {

        public int number_result;
        public String pay_id;
        public String request_id;
        public Object notice_result;
        public Object code;
        public Object msg;
        public Object sub_code;
        public Object sub_msg;
    }

    /**
     * Implements Serializable together with both nested beans. Java serialization of a whole
     * instance also needs the object held in issuing_user_info to be serializable, or it fails
     * with NotSerializableException.
     */
    public static class GetRedEnvelopeInfoResponseBean implements java.io.Serializable {
        public String request_id;
        public String server_now_time;
        public RedEnvelopeBean red_envelope;
        public RedEnvelopesReceiveInfoBean red_envelopes_receive_info;

        public static class RedEnvelopesReceiveInfoBean implements java.io.Serializable{
            public int receive_count;

        }

        public static class RedEnvelopeBean implements java.io.Serializable {
            public String directional_personnel;
            public String end_time;
            public String id;
            /**
             * A boolean flag next to directional_personnel, which is a String; the two are
             * separate fields with nothing here keeping them consistent.
             */
            public boolean is_directional_personnel;
            /**
             * Borrows a nested type from RedDetailResponse for the issuer details instead of
             * declaring its own.
             */
            public RedDetailResponse. IssuingUserInfoBean issuing_user_info;
            public String mode_of_distribution;
            public int red_envelope_funds;
            /**
             * remain_num is an int, while total_quantity and the amount fields are Strings.
             * Comparing remain_num with total_quantity therefore needs
             * Integer.parseInt(total_quantity) first, which throws NumberFormatException on text
             * such as an empty string.
             */
            public int remain_num;
            public  String remain_total_amount;
            public String remark;
            public String start_time;
            public String total_amount;
            public String total_quantity;
        }
    }

    /**
     * Four int counters; an int that is never assigned reads 0, so a missing count and a real zero
     * look the same.
     */
    public static class NotifyTypeResponse {

        public int group_id;
        public int grouprequest;
        public int systemnotify;
        public int friendrequest;
    }

    public static class GetAcceptRewardListResponseBean {
        public int totalitem;

        public AcceptrewardusersBean acceptrewardusers;

        public static class AcceptrewardusersBean {
            public List<AcceptrewarduserBean> acceptrewarduser;

            public static class AcceptrewarduserBean {
                public String createtime;
                public int integral;
                public String sex;
                public int user_id;
                public String avatar;
                public String realname;
            }
        }
    }

    /**
     * Inside this class, the nested VersionResponse below shadows the package-level class of that
     * name, so the version field holds the nested shape.
     */
    public static class GetTheLatestVersionRequestResponse {


        public String server_now_time;
        public String request_id;
        public VersionResponse version;

        public static class VersionResponse {


            public String update_time;
            public String url;
            public String id;
            public String note;
            public String type;
            public String sys_id;
            /**
             * A String rather than a boolean, so callers compare its text rather than testing a
             * flag.
             */
            public String is_enforce_update;
            public String version;
            public String title;
            public String create_time;
        }
    }

    public static class GetTokenResponseBean {

        public String token;
    }

    public static class UserSignInResponseBean {

        public int current_sign_in;
        public int next_sign_in;
    }

    /**
     * Here msg, sub_code and sub_msg are Strings, unlike the Object-typed status fields in other
     * beans of this class.
     */
    public static class ErrorResponse {
        public String msg;
        public String sub_code;
        public String sub_msg;
    }

    /**
     * Declares the same three fields as LoginResponseBean, but the two are distinct types, so a
     * value of one cannot be assigned to a field of the other.
     */
    public static class OauthLoginResponse {
        public String user_id;
        public String token;
        public boolean first_login;
    }

    /**
     * number_result is an int here, while WalletInfoResponse has a bean of its own that holds
     * number_result as a String.
     */
    public static class NumberResultResponse {
        public int number_result;
    }

    public static class BoolResultResponse {

        public boolean bool_result;
    }

    public static class StringResultResponseBean {

        public String string_result;
    }

    public static class LoginResponseBean {

        public String user_id;
        public String token;
        public boolean first_login;
    }
}
