/*
 * Displays a circle's details, fetched by the group id passed in the launching intent. onCreate
 * binds the views first, then installs the copy handler, then calls getData, because the network
 * callback writes straight into those bound views. The copy button puts the shown circle id on the
 * clipboard, shows a toast and closes the screen.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.app.Activity;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.MyGroupInfoResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

public class CircleInfoActivity extends Activity {

    @BindView(R.id.tv_circleId)
    TextView mTvCircleId;
    @BindView(R.id.tv_circleCopy)
    TextView mTvCircleCopy;
    @BindView(R.id.tv_circleName)
    TextView mTvCircleName;
    @BindView(R.id.tv_circleAddr)
    TextView mTvCircleAddr;
    @BindView(R.id.tv_circleUsers)
    TextView mTvCircleUsers;
    @BindView(R.id.tv_circleSteps)
    TextView mTvCircleSteps;

    private String mGroup_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_info);
        ButterKnife.bind(this);

        // getExtras returns null when the intent carries no extras, so this activity must be
        // started with a "groupinfoid" extra.
        mGroup_id = getIntent().getExtras().getString("groupinfoid");

        mTvCircleCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制圈子id
                ClipboardManager cm = (ClipboardManager) getSystemService(CircleInfoActivity.this.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(mTvCircleId.getText().toString().trim());
                ToastUtils.toastShort("复制成功");
                // Closing right after copying means the user returns to the previous screen with
                // the id on the clipboard.
                finish();
            }
        });

        getData();
    }

    private void getData() {
        StringRequest.getInstance().getGroupInfoPop(mGroup_id)
                .subscribe(new HttpSubscriber<MyGroupInfoResponse>() {
                    @Override
                    public void onNext(MyGroupInfoResponse myGroupInfoResponse) {
                        // Each level of the response is checked, so a partial or empty reply
                        // leaves the fields blank instead of crashing.
                        if (myGroupInfoResponse != null &&
                                myGroupInfoResponse.my_group_info_response != null
                                && myGroupInfoResponse.my_group_info_response.group_info != null) {
                            MyGroupInfoResponse.MyGroupInfoResponseBean.GroupInfoBean group_info =
                                    myGroupInfoResponse.my_group_info_response.group_info;
                            mTvCircleId.setText(group_info.groupid);
                            mTvCircleName.setText(group_info.groupmaster);
                            // Only the first two comma-separated parts are shown, joined by a
                            // space, e.g. "A,B,C" shows "A B", while a value without a comma is
                            // shown whole.
                            String[] split = group_info.location.split(",");
                            mTvCircleAddr.setText(split.length > 1 ? split[0] + " " + split[1] : split[0]);
                            // The user count is shown with the unit character appended, e.g. 12
                            // becomes "12人".
                            mTvCircleUsers.setText(group_info.group_user_count + "人");
                            mTvCircleSteps.setText(group_info.stepcount);
                        }
                    }
                });
    }

}
