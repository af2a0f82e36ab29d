/*
 * Holds two friend-list shapes. get_friends_list_response carries friends with step counts, scores
 * and reward-giver lists, while get_user_friends_response carries friend records with profile info
 * and a creation time. Only the FriendsBean of the first shape implements Parcelable, and its
 * reward-giver list travels inside the Parcel through Java serialization. Two different classes
 * are named FriendsBean, one under FriendsesBean and one under GetUserFriendsResponseBean, so code
 * outside must qualify the name.
 */
package com.tordero.grj.sosoliuda.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class MyFriendListResponse {

    public GetFriendsListResponseBean get_friends_list_response;
    public GetUserFriendsResponseBean get_user_friends_response;

    public static class GetFriendsListResponseBean {

        public FriendsesBean friendses;
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String notice_result;
        public String request_id;
        public int totalitem;

        public static class FriendsesBean {
            public List<FriendsBean> friends;

            public static class FriendsBean implements Parcelable {

                public String realname;
                public String nick;
                public String userid;
                public String sex;
                public String avatar;
                public String stepcount;
                public String score;
                public GiverewardusersBean giverewardusers;
                public String giverewarduserscount;


                public boolean isCheck;

                @Override
                public int describeContents() {
                    // Returns 0 because none of the written values is a file descriptor.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes userid, realname, sex, avatar, stepcount, score, giverewardusers and
                    // giverewarduserscount, in that order. A Parcel is read
                    // back strictly in write order, so the reading constructor must follow the
                    // same sequence.
                    dest.writeString(this.userid);
                    dest.writeString(this.realname);
                    dest.writeString(this.sex);
                    dest.writeString(this.avatar);
                    dest.writeString(this.stepcount);
                    dest.writeString(this.score);
                    // Writes the whole reward-giver wrapper with Java serialization. This works
                    // because GiverewardusersBean and GiverewarduserBean both implement
                    // Serializable, and the List object inside must also be a serializable
                    // implementation.
                    dest.writeSerializable(this.giverewardusers);
                    dest.writeString(this.giverewarduserscount);
                }

                /**
                 * Declaring this constructor removes the implicit no-argument one, so new
                 * FriendsBean() does not compile.
                 */
                protected FriendsBean(Parcel in) {
                    this.userid = in.readString();
                    this.realname = in.readString();
                    this.sex = in.readString();
                    this.avatar = in.readString();
                    this.stepcount=in.readString();
                    this.score=in.readString();
                    // readSerializable returns Object, so the cast is needed. A null written on
                    // the other side comes back as null, and the cast accepts it.
                    this.giverewardusers = (GiverewardusersBean) in.readSerializable();
                    this.giverewarduserscount=in.readString();

                }

                /**
                 * Android requires a public static CREATOR field on a Parcelable, and Parcel looks
                 * it up to rebuild FriendsBean objects and typed arrays of them.
                 */
                public static final Creator<FriendsBean> CREATOR = new Creator<FriendsBean>() {
                    @Override
                    public FriendsBean createFromParcel(Parcel source) {
                        return new FriendsBean(source);
                    }

                    @Override
                    public FriendsBean[] newArray(int size) {
                        // Returns an array of nulls of the given size; the Parcel code fills the
                        // slots afterwards.
                        return new FriendsBean[size];
                    }
                };



                public static class GiverewardusersBean implements Serializable {
                    public List<GiverewarduserBean> giverewarduser;

                    public static class GiverewarduserBean implements Serializable {

                        public String giveuserid;
                        public String realname;
                        public String sex;
                        public String avatar;
                        public String integral;
                        public String createtime;
                    }
                }
            }
        }
    }

    public static class GetUserFriendsResponseBean {

        /**
         * Inside GetUserFriendsResponseBean this FriendsBean means the nested class declared just
         * below, not the Parcelable FriendsBean of the other shape.
         */
        public FriendsBean friends;
        public int total_item;
        public String request_id;
        public String server_now_time;

        public static class FriendsBean {
            public List<FriendBean> friend;

            public static class FriendBean {

                public FriendInfoBean friend_info;
                public String create_time;

                /**
                 * Implements Serializable, so one friend's profile can be written with Java
                 * serialization on its own; the enclosing FriendBean and FriendsBean do not
                 * implement it.
                 */
                public static class FriendInfoBean  implements Serializable  {

                    public String id;
                    public String user_id;
                    public String username;
                    public String realname;
                    public String avatar;
                    public String mobile;
                    public String sex;
                    public String realname_first_letter;
                }
            }
        }
    }
}
