/*
 * Lets the user choose filters for a topic, a set of members and a time range, and hands them back
 * over the event bus. initData restores any earlier choice from the launching intent. Member
 * picking runs through SelectPeopleActivity and returns in onActivityResult, and time picking
 * fills tvTime from a dialog callback. The texts of tvPeopleSum and tvTime record which filters
 * are active: reset empties them, and the apply button sends only the non-empty ones under the tag
 * select_reply and closes the screen.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.OnDialogClick;
import com.tordero.grj.sosoliuda.utils.SelectTimingDialog;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.TimeSelectUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.simple.eventbus.EventBus;

public class SelectApplyActivity extends SosoBaseActivity2 {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.actionview)
    AutoRelativeLayout actionview;
    @BindView(R.id.tv_select_people)
    TextView tvSelectPeople;
    @BindView(R.id.tv_people_sum)
    TextView tvPeopleSum;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_to_select)
    TextView tvToSelect;
    @BindView(R.id.frame)
    AutoLinearLayout frame;

    private String selectTime;//已选中的时间
    private String selectIds;//已选中的成员id
    private String selectNames;//已选中的成员姓名
    private String id;//话题ID
    private SelectTimingDialog selectTimingDialog;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_select_reply);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("topicalid");
        selectIds = getIntent().getStringExtra("selectIds");
        selectNames = getIntent().getStringExtra("selectNames");
        selectTime = getIntent().getStringExtra("selectTime");
        if(!TextUtils.isEmpty(selectIds)){
            tvPeopleSum.setVisibility(View.VISIBLE);
            // Needs selectNames whenever selectIds is set, ending in one extra character such as a
            // trailing comma: for "Ann,Bob," this gives "Ann,Bob  共2人", since the last character
            // is cut and split drops the trailing empty piece, so the count is 2.
            String content = selectNames.substring(0,selectNames.length()-1)+"  共"+selectNames.split(",").length+"人";
            // The highlighted span runs from just after 共 up to 人, so only the count is colored
            // orange.
            StringUtils.setTextContentStyle(this,tvPeopleSum,content,R.color.color_orange,
                    content.indexOf("共")+1,content.indexOf("人"));
        }
        if(!TextUtils.isEmpty(selectTime)){
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(selectTime);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires onViewClicked; the unbinder it
        // returns is not kept.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.iv_close, R.id.tv_select_people, R.id.tv_select_time,
            R.id.tv_reset, R.id.tv_to_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_select_people:
                Bundle bundle = new Bundle();
                bundle.putString("topicalid", id);
                if(!TextUtils.isEmpty(selectIds)){
                    // The last character of selectIds is cut before the ids are passed on, the
                    // same trim applied to the names for display.
                    bundle.putString("selectIds", selectIds.substring(0,selectIds.length()-1));
                }
                // Request code 111 is matched in onActivityResult, which accepts only result code
                // 100.
                JumperUtils.JumpToForResult(this, SelectPeopleActivity.class, 111,bundle);
                break;
            case R.id.tv_select_time:
                Date date = new Date();
                // The current time, formatted as a yyyyMMddHHmmss string, is handed to the dialog
                // as its starting value.
                DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                TimeSelectUtil timeSelectUtil = new TimeSelectUtil(this,df.format(date));
                timeSelectUtil.show();
                timeSelectUtil.setOnDialogClick(new OnDialogClick() {
                    @Override
                    public void setOnqueding(Object o, Object o1) {
                        // Both picks are converted by DateUtil.getStringToDate2 and compared so
                        // the range is always shown with the earlier value first; equal values
                        // keep the order o then o1.
                        long begin_time = DateUtil.getStringToDate2(o.toString())/1000;
                        long end_time = DateUtil.getStringToDate2(o1.toString())/1000;
                        if (begin_time <= end_time) {
                            tvTime.setText(o.toString() + " - " + o1.toString());
                            tvTime.setVisibility(View.VISIBLE);
                        } else {
                            tvTime.setText(o1.toString() + " - " + o.toString());
                            tvTime.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void setOnqueding(Object o) {

                    }

                    @Override
                    public void setOnquxiao(Object o) {

                    }

                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                        return false;
                    }
                });
                    break;
            case R.id.tv_reset:
                // Reset only clears and hides the two texts; selectIds and selectNames keep their
                // values, but they stop being sent because tv_to_select decides by the texts.
                tvPeopleSum.setText("");
                tvPeopleSum.setVisibility(View.GONE);
                tvTime.setText("");
                tvTime.setVisibility(View.GONE);
                break;
            case R.id.tv_to_select:
                // With both texts empty there is nothing to filter on, so a toast asks for a
                // condition and the screen stays open.
                if(TextUtils.isEmpty(tvPeopleSum.getText().toString())&&
                        TextUtils.isEmpty(tvTime.getText().toString())){
                    ToastUtils.toastShort("请设置筛选条件");
                    return;
                }
                Intent intent = new Intent();
                if(!TextUtils.isEmpty(tvPeopleSum.getText().toString())){
                    // Ids are sent as stored, last character included, unlike the trimmed copy
                    // passed to SelectPeopleActivity.
                    intent.putExtra("selectIds", selectIds);
                    intent.putExtra("selectNames", selectNames);
                }
                if(!TextUtils.isEmpty(tvTime.getText().toString()))
                    intent.putExtra("selectTime",tvTime.getText().toString());
                // The result travels by EventBus to subscribers of the select_reply tag rather
                // than through setResult; closing with iv_close posts nothing.
                EventBus.getDefault().post(intent, "select_reply");
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 111:
                // Any other result code, or a missing intent, leaves the earlier choice and
                // summary as they were.
                if(resultCode == 100 && data != null){
                    String acName = data.getStringExtra("selectNames");
                    String ids = data.getStringExtra("selectIds");
                    selectNames = acName;
                    selectIds = ids;
                    tvPeopleSum.setVisibility(View.VISIBLE);
                    // Same summary and highlighting as in initData, built from the returned names,
                    // which are expected to end with one extra character too.
                    String content = acName.substring(0,acName.length()-1)+"  共"+acName.split(",").length+"人";
                    StringUtils.setTextContentStyle(this,tvPeopleSum,content,R.color.color_orange,
                            content.indexOf("共")+1,content.indexOf("人"));
                }
                break;
        }
    }
}
