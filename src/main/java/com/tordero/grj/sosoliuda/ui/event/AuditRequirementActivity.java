/*
 * Tells the user that a submitted map advert is under review and routes them onward. The caller
 * passes a Bundle through actionStart, and initData reads the request stored under "data" to
 * choose the message and whether the pay button shows. Closing through the right text, the left
 * view or the system back button posts an Integer on the default EventBus under the "red" tag
 * before finishing. The right text posts -1, and the other two post -2.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.MapadvertRequest;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;

import org.simple.eventbus.EventBus;

/**
 * 文件名：AuditRequirementActivity<br>
 * 描述：正在审核界面<br>
 */
public class AuditRequirementActivity extends SosoBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.tv_scribe)
    TextView tv_scribe;

    private MapadvertRequest mData;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_audit);

    }

    @Override
    protected void initData() {
        initActionBar();
    }

    private void initActionBar() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            mData = (MapadvertRequest) getIntent().getExtras().getSerializable("data");
            if (mData != null) {
                // A positive counttime, e.g. "3", selects the payment message and shows the pay
                // button. A null, empty or "0" value selects the other message and hides the
                // button. When mData itself is null, neither branch runs and both views keep their
                // layout state.
                if (!TextUtils.isEmpty(mData.counttime) && Integer.valueOf(mData.counttime) > 0) {
                    tv_scribe.setText("正在审核，审核通过后广告将在地图上显示；\n如选择了服务时间，需支付。\n请跳转到发布列表进行支付！");
                    btn_pay.setVisibility(View.VISIBLE);
                } else {
                    tv_scribe.setText("已成功提交，正在加快审核\n审核通过将于2小时内发布，未发布的，请重新提交");
                    btn_pay.setVisibility(View.GONE);
                }
            }
        }

        // The action bar is set up whether or not the intent carried data.
        actionBar.addLeftTextView(R.string.fabu, R.drawable.back);
        actionBar.setLeftViewText("正在审核");
        actionBar.addRightTextView(R.string.submit);
        actionBar.setRightText("关闭");
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(-1, "red");
                finish();
            }
        });
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(-2, "red");
                finish();
            }
        });

        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the release list and finishes this screen, so going back from the list
                // does not return here.
                JumperUtils.JumpTo(AuditRequirementActivity.this, ReleaseListActivity.class);
                finish();
            }
        });
    }

    public static void actionStart(Context context, Bundle bundle) {
        JumperUtils.JumpTo(context, AuditRequirementActivity.class, bundle);
    }




    @Override
    public void onBackPressed() {
        // Posts the same -2 as the left view, then the default back handling finishes the
        // activity.
        EventBus.getDefault().post(-2, "red");
        super.onBackPressed();
    }
}
