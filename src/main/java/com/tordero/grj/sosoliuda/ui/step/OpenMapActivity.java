/*
 * Screen that edits a movement-track permission setting made of an on/off switch, a start and an
 * end time, a viewer type chosen among three icons, and a show flag per group. On start it shows a
 * loading view and fetches the current setting; the response fills every control and the group
 * list. Each user change updates local state and then calls addMoveTrack, which sends the whole
 * setting at once rather than only the changed part. A failed send calls getData again, so the
 * screen falls back to what the server returns.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.app.TimePickerDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.MoveTrackResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Listens to its own clicks through onClick; the isFastClick guard there covers the switch, time
 * and viewer-type controls, but not the back button or the group-row icons, which have their own
 * listeners.
 */
public class OpenMapActivity extends SosoBaseActivity implements View.OnClickListener {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.iv_open_map)
    ImageView mIvOpenMap;
    @BindView(R.id.al_open_map)
    AutoLinearLayout mAlOpenMap;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.al_start_time)
    AutoLinearLayout mAlStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.al_end_time)
    AutoLinearLayout mAlEndTime;
    @BindView(R.id.iv_see_all)
    ImageView mIvSeeAll;
    @BindView(R.id.iv_no_all)
    ImageView mIvNoAll;
    @BindView(R.id.iv_friend_only)
    ImageView mIvFriendOnly;
    @BindView(R.id.recyclerView)
    NoScrollRecyclerView mRecyclerView;
    @BindView(R.id.activity_open_map)
    AutoLinearLayout mActivityOpenMap;
    @BindView(R.id.al_all)
    LinearLayout mAlAll;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.tv_group)
    TextView mTvGroup;
    /**
     * Local copy of the master switch; starts true, is overwritten by each load and is sent as the
     * string "true" or "false" by addMoveTrack.
     */
    private boolean isTrackOpen = true;
    private OpenTrackAdapter mAdapter;
    /**
     * Selected viewer type: 1, 2 and 3 match mIvNoAll, mIvSeeAll and mIvFriendOnly, and -1 selects
     * none of them. Stays 0 until the first load assigns it.
     */
    private int showPeopleType;
    /**
     * Backing list shared with mAdapter; the row click listeners change each item's
     * step_record_show in place, and getState reads those flags back.
     */
    private List<MoveTrackResponse.GetPermissionMovementTrackBean.GroupInfoListBean.GroupInfoBean> mList;
    /**
     * Comma-separated groupid values of the groups whose show flag is on, as last loaded or
     * rebuilt by getState; sent with every update.
     */
    private String groupIds;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_open_map);
    }

    @Override
    protected void initData() {
        // Progress stays shown until a load gets far enough in getData to call setContainerShown.
        mLoadingFv.setProgressShown(true);
        actionBar.addLeftTextView(R.string.open_map, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAlStartTime.setOnClickListener(this);
        mAlEndTime.setOnClickListener(this);
        mIvOpenMap.setOnClickListener(this);
        mIvNoAll.setOnClickListener(this);
        mIvSeeAll.setOnClickListener(this);
        mIvFriendOnly.setOnClickListener(this);

        mRecyclerView.setNoTouchEvent(true, true);
        // The list and adapter must exist before getData runs, since it clears and refills them.
        mList = new ArrayList<>();
        mAdapter = new OpenTrackAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        getData();
    }

    /**
     * Reloads the whole setting from the server. Clearing first keeps a reload after a failed send
     * from adding the same groups a second time.
     */
    private void getData() {
        if (mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        subscribe(StringRequest.getInstance().getMoveTrackPermission(), new HttpSubscriber<MoveTrackResponse>() {
            @Override
            public void onNext(MoveTrackResponse moveTrackResponse) {
                // A missing response or body returns here and leaves the loading view as it is.
                if (moveTrackResponse == null || moveTrackResponse.get_permission_movement_track == null) return;
                mLoadingFv.setContainerShown(true, 0);
                if (moveTrackResponse.get_permission_movement_track.permission_movementtrack != null) {
                    MoveTrackResponse.GetPermissionMovementTrackBean.PermissionMovementtrackBean movementtrack = moveTrackResponse.get_permission_movement_track.permission_movementtrack;
                    if (movementtrack.is_show_movement_track) {//显示轨迹
                        isTrackOpen = true;
                        mIvOpenMap.setImageResource(R.drawable.sz_icon_k);
                        mAlAll.setVisibility(View.VISIBLE);
                        // RELATIVE_TO_SELF values are fractions of mAlAll's own size, so this
                        // moves it from one full height below its place back into place.
                        TranslateAnimation two = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                                0, Animation.RELATIVE_TO_SELF,
                                0, Animation.RELATIVE_TO_SELF,
                                1, Animation.RELATIVE_TO_SELF, 0);
                        mAlAll.setAnimation(two);
                    } else {
                        isTrackOpen = false;
                        mIvOpenMap.setImageResource(R.drawable.sz_icon_g);
                        mAlAll.setVisibility(View.GONE);
                        // Reverse direction: from its place to one full height below.
                        TranslateAnimation two = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                                0, Animation.RELATIVE_TO_SELF,
                                0, Animation.RELATIVE_TO_SELF,
                                0, Animation.RELATIVE_TO_SELF, 1);
                        mAlAll.setAnimation(two);
                    }
                    mTvStartTime.setText(movementtrack.show_start_time);
                    mTvEndTime.setText(movementtrack.show_end_time);
                    // changeVisible reads showPeopleType, so it must run after the field is set.
                    showPeopleType = movementtrack.show_people_type_id;
                    changeVisible();
                    groupIds = movementtrack.groupids;

                    if (moveTrackResponse.get_permission_movement_track.group_info_list != null
                            && moveTrackResponse.get_permission_movement_track.group_info_list.group_info != null) {
                        List<MoveTrackResponse.GetPermissionMovementTrackBean.GroupInfoListBean.GroupInfoBean> group_info = moveTrackResponse.get_permission_movement_track.group_info_list.group_info;
                        // An empty group list hides both the heading and the list instead of
                        // showing an empty section.
                        if (group_info.size() > 0) {
                            mTvGroup.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mList.addAll(group_info);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mTvGroup.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        mTvGroup.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clicking the error view shows progress again and repeats the whole load.
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingFv.setProgressShown(true);
                        getData();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // When ToastUtils.isFastClick reports true the click is ignored entirely.
        if (!ToastUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.iv_open_map:
                    // Flips the master switch. When closing, mAlAll stays visible while it slides
                    // out and is set GONE by the end listener from moveToViewBottom; when opening
                    // it is made VISIBLE first so the slide-in can be seen.
                    if (isTrackOpen) {
                        isTrackOpen = false;
                        mIvOpenMap.setImageResource(R.drawable.sz_icon_g);
                        TranslateAnimation animationGone = moveToViewBottom();
                        mAlAll.setAnimation(animationGone);
                    } else {
                        isTrackOpen = true;
                        mIvOpenMap.setImageResource(R.drawable.sz_icon_k);
                        mAlAll.setVisibility(View.VISIBLE);
                        TranslateAnimation animationVisible = moveToViewLocation();
                        mAlAll.setAnimation(animationVisible);
                    }
                    // The change is sent at once, together with the current times, viewer type and
                    // group ids.
                    addMoveTrack();
                    break;
                case R.id.al_start_time:
                    // Opens a 24-hour picker at 00:00; the arguments 0, 0, true are the initial
                    // hour, the initial minute and the 24-hour flag.
                    new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            String sHour, sMin;
                            // Pads both parts to two digits: 9 h 5 min gives "09:05", 14 h 30 min
                            // gives "14:30". addMoveTrack reads this text back as the start time,
                            // so this format is what gets sent.
                            if (hourOfDay < 10) {
                                sHour = "0" + hourOfDay;
                            } else {
                                sHour = hourOfDay + "";
                            }
                            if (minute < 10) {
                                sMin = "0" + minute;
                            } else {
                                sMin = minute + "";
                            }
                            mTvStartTime.setText(sHour + ":" + sMin);
                            addMoveTrack();
                        }
                    }, 0, 0, true).show();
                    break;
                case R.id.al_end_time:
                    // Same flow as the start-time picker, but writes mTvEndTime.
                    new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            String sHour, sMin;
                            if (hourOfDay < 10) {
                                sHour = "0" + hourOfDay;
                            } else {
                                sHour = hourOfDay + "";
                            }
                            if (minute < 10) {
                                sMin = "0" + minute;
                            } else {
                                sMin = minute + "";
                            }
                            mTvEndTime.setText(sHour + ":" + sMin);
                            addMoveTrack();
                        }
                    }, 0, 0, true).show();
                    break;
                case R.id.iv_no_all:
                    // Only a real change of type triggers a redraw and a send; tapping the icon
                    // that is already selected does nothing.
                    if (showPeopleType != 1) {
                        showPeopleType = 1;
                        changeVisible();
                        addMoveTrack();
                    }
                    break;
                case R.id.iv_see_all:
                    if (showPeopleType != 2) {
                        showPeopleType = 2;
                        changeVisible();
                        addMoveTrack();
                    }
                    break;
                case R.id.iv_friend_only:
                    if (showPeopleType != 3) {
                        showPeopleType = 3;
                        changeVisible();
                        addMoveTrack();
                    }
                    break;

            }
        }
    }

    /**
     * Sends the full setting built from current state: the times are read back from the two text
     * views, the viewer type goes as its decimal string, and groupIds is passed as it stands.
     */
    private void addMoveTrack() {
        String startTime = mTvStartTime.getText().toString().trim();
        String endTime = mTvEndTime.getText().toString().trim();
        subscribe(StringRequest.getInstance().addMoveTrackPermission(isTrackOpen ? "true" : "false",
                startTime, endTime, showPeopleType + "", groupIds), new HttpSubscriber<MoveTrackResponse>() {
            @Override
            public void onNext(MoveTrackResponse moveTrackResponse) {
                if (moveTrackResponse != null && moveTrackResponse.number_result_response != null) {
                    // A positive number_result counts as success and posts true under the
                    // "GPS_BAOCUN" tag on the default EventBus; zero or less reloads through
                    // getData so the screen shows the server's values again, and shows a short
                    // toast.
                    if (moveTrackResponse.number_result_response.number_result > 0) {
                        EventBus.getDefault().post(true, "GPS_BAOCUN");
                    } else {
                        getData();
                        ToastUtils.toastShort("上传数据失败，请重试~");
                    }
                } else {
                    // A response without number_result_response is handled the same as a failed
                    // result.
                    getData();
                    ToastUtils.toastShort("上传数据失败，请重试~");

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network error also reloads, undoing the local change on screen.
                getData();
                ToastUtils.toastShort("上传数据失败，请重试~");
            }
        });
    }

    /**
     * Shows sz_icon_k on the icon matching showPeopleType and sz_icon_g on the other two; -1 gives
     * sz_icon_g on all three, and any other value, such as the initial 0, leaves the icons
     * unchanged.
     */
    private void changeVisible() {
        switch (showPeopleType) {
            case 1:
                mIvNoAll.setImageResource(R.drawable.sz_icon_k);
                mIvSeeAll.setImageResource(R.drawable.sz_icon_g);
                mIvFriendOnly.setImageResource(R.drawable.sz_icon_g);
                break;
            case 2:
                mIvNoAll.setImageResource(R.drawable.sz_icon_g);
                mIvSeeAll.setImageResource(R.drawable.sz_icon_k);
                mIvFriendOnly.setImageResource(R.drawable.sz_icon_g);
                break;
            case 3:
                mIvNoAll.setImageResource(R.drawable.sz_icon_g);
                mIvSeeAll.setImageResource(R.drawable.sz_icon_g);
                mIvFriendOnly.setImageResource(R.drawable.sz_icon_k);
                break;
            case -1:
                mIvNoAll.setImageResource(R.drawable.sz_icon_g);
                mIvSeeAll.setImageResource(R.drawable.sz_icon_g);
                mIvFriendOnly.setImageResource(R.drawable.sz_icon_g);
                break;
        }
    }

    /**
     * Slides the view down by its own height over 500 ms and sets it GONE when the slide ends, so
     * its space is freed only after the motion.
     */
    public TranslateAnimation moveToViewBottom() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAlAll.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return mHiddenAction;
    }

    /**
     * Opposite of moveToViewBottom: slides up from one own height below into place over 500 ms and
     * sets VISIBLE when it ends.
     */
    public TranslateAnimation moveToViewLocation() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAlAll.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return mHiddenAction;
    }

    /**
     * Shows mList as rows with a group name, a divider and an open/close icon pair; toggling a row
     * changes that item's flag and sends the new group id set.
     */
    class OpenTrackAdapter extends RecyclerView.Adapter<OpenTrackAdapter.OpenTrackHolder> {

        @Override
        public OpenTrackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(OpenMapActivity.this).inflate(R.layout.item_open_track, parent, false);
            return new OpenTrackHolder(view);
        }

        @Override
        public void onBindViewHolder(OpenTrackHolder holder, final int position) {
            if (mList == null || mList.size() <= 0) return;
            // The divider is hidden under the last row only; with three groups, positions 0 and 1
            // show it and position 2 does not.
            if (position == mList.size() - 1) {
                holder.mTvLine.setVisibility(View.GONE);
            } else {
                holder.mTvLine.setVisibility(View.VISIBLE);
            }
            holder.mTvGroupName.setText(mList.get(position).name);
            // Exactly one of the two icons is visible, chosen by step_record_show.
            if (mList.get(position).step_record_show) {
                holder.mIvOpen.setVisibility(View.VISIBLE);
                holder.mIvClose.setVisibility(View.GONE);
            } else {
                holder.mIvOpen.setVisibility(View.GONE);
                holder.mIvClose.setVisibility(View.VISIBLE);
            }
            // Tapping the visible open icon swaps to the close icon, clears the item's flag and
            // resends; the close icon does the reverse. Both listeners use the position captured
            // in this bind.
            holder.mIvOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mIvOpen.setVisibility(View.GONE);
                    holder.mIvClose.setVisibility(View.VISIBLE);
                    mList.get(position).step_record_show = false;
                    getState();
                }
            });
            holder.mIvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mIvOpen.setVisibility(View.VISIBLE);
                    holder.mIvClose.setVisibility(View.GONE);
                    mList.get(position).step_record_show = true;
                    getState();
                }
            });
        }

        /**
         * Rebuilds groupIds from the flags and sends it. Example: groups "3" on, "5" off and "8"
         * on give idList ["3", "8"] and groupIds "3,8".
         */
        private void getState() {
            StringBuilder sb = new StringBuilder();
            List<String> idList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).step_record_show) {
                    idList.add(mList.get(i).groupid);
                }
            }
            for (int i = 0; i < idList.size(); i++) {
                Log.e("idList" + i, idList.get(i));
                // A comma follows every id except the last, so the result has no trailing
                // separator.
                if (i != idList.size() - 1) {
                    sb.append(idList.get(i) + ",");
                } else {
                    sb.append(idList.get(i));
                }
            }
            groupIds = sb.toString();
            addMoveTrack();
        }

        @Override
        public int getItemCount() {
            // Counts mList directly, so the list must already hold its new contents when
            // notifyDataSetChanged is called.
            return mList.size();
        }

        /**
         * Row holder; its constructor binds the four fields through ButterKnife from the item
         * view, so the item_open_track layout must contain those IDs.
         */
        class OpenTrackHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_group_name)
            TextView mTvGroupName;
            @BindView(R.id.tv_line)
            TextView mTvLine;
            @BindView(R.id.iv_open)
            ImageView mIvOpen;
            @BindView(R.id.iv_close)
            ImageView mIvClose;

            public OpenTrackHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
