/*
 * Lets the user pick a daily step goal, in thousands, from a scrolling list and save it. initData
 * reads the current goal from the app cache, preselects its row and scrolls to it. It also
 * attaches a scroll listener that keeps the step, calorie, distance and time labels in line with
 * the row at the middle of the list. onClick either closes the screen or, when the shown goal
 * differs from the cached one, calls setTarget. setTarget sends the goal to the server, and on
 * success stores it under "userTarget" and posts it on the event bus.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.BoolResultResponseBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.TargetAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.utils.ACache;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;

import org.simple.eventbus.EventBus;

public class SetTargetActivity extends SosoBaseActivity implements View.OnClickListener {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.step_number)
    TextView stepNumber;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.dis_tv)
    TextView disTv;
    @BindView(R.id.cal_tv)
    TextView calTv;
    @BindView(R.id.save_btn)
    TextView saveBtn;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    /**
     * Set in initData from SosoliudaApp; setTarget writes the saved goal back into it.
     */
    private ACache mACache = null;
    private TargetAdapter mAdapter;
    /**
     * Goal as read from the cache under "userTarget", or null. onClick compares it with the shown
     * text to decide whether saving is needed. setTarget's parameter of the same name shadows it,
     * so a save leaves this field unchanged.
     */
    String tagerNumber = null;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_set_target);
        backTv.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        dateTv.setText(DateUtil.getTimeString());
        int selectPos;
        mACache = SosoliudaApp.getACache();
        tagerNumber = mACache.getAsString("userTarget");
        // A missing value and "0" both count as no goal. Otherwise the goal is divided by 1000
        // with integer division, so 8000 and 8500 both give row 8; parseInt needs a plain integer
        // string here.
        if (tagerNumber==null||tagerNumber.equals("0")){
            selectPos=5;//默认5000步
        }else {
            //将步数转换为倍数
            selectPos=Integer.parseInt(tagerNumber)/1000;

            // The labels are filled from the cached goal only in this branch; in the default case
            // nothing here sets them.
            stepNumber.setText(tagerNumber);
            calTv.setText(StringUtils.getCalorie(Integer.parseInt(tagerNumber)));
            disTv.setText(StringUtils.getSistance(Integer.parseInt(tagerNumber)));
            timeTv.setText(StringUtils.getWhenLong(Integer.parseInt(tagerNumber)));
        }
        recyclerView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(this, true, false));
        mAdapter = new TargetAdapter(this, 1, 200, recyclerView.getLayoutParams().height);
        // The selected row is marked in the adapter before the adapter is attached to the list.
        mAdapter.setSelected(selectPos);
        recyclerView.setAdapter(mAdapter);
        // Scrolls to the row just above the selected one, e.g. row 4 for the default goal of 5000
        // steps.
        recyclerView.scrollToPosition(selectPos-1);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling has stopped and the activity is not finishing. It
                // highlights the middle row, then snaps the list so the row at getScrollPosition
                // sits flush at the top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isFinishing()) {
                    //滑动完成，获取到中间位置的item
                    mAdapter.highlightItem(getMiddlePosition());
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(getScrollPosition(), 0);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step, so the labels follow the list live. A middle position
                // of 7 shows 7000 steps, plus the calorie, distance and time values StringUtils
                // derives from it.
                int getMid = getMiddlePosition() * 1000;
                stepNumber.setText(String.valueOf(getMid));
                calTv.setText(StringUtils.getCalorie(getMid));
                disTv.setText(StringUtils.getSistance(getMid));
                timeTv.setText(StringUtils.getWhenLong(getMid));
            }
        });

    }

    /**
     * Index of the row at the middle of the visible window: the top row from getScrollPosition
     * plus half of ITEM_NUM, using integer division.
     */
    private int getMiddlePosition() {
        return getScrollPosition() + mAdapter.ITEM_NUM / 2;
    }

    /**
     * Rounds the scroll offset to the nearest whole row. With 100 px rows, an offset of 250 px
     * gives 2.5 + 0.5, which truncates to 3, while 240 px gives 2.9, which truncates to 2. This
     * relies on every row having the adapter's item height.
     */
    private int getScrollPosition() {
        double offset = recyclerView.computeVerticalScrollOffset();
        return (int) (offset / mAdapter.getItemHeight()+0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.save_btn:
                // TextUtils.equals accepts the null field, so with no cached goal any shown value
                // is submitted.
                if(!TextUtils.equals(tagerNumber,stepNumber.getText().toString())){
                    //当设置的步数和之前的步数不一样时再提交
                    setTarget(stepNumber.getText().toString());
                }else finish();
                break;
        }
    }

    public void setTarget(final String tagerNumber) {
        StringRequest.getInstance().setUserStep(tagerNumber).subscribe(new HttpSubscriber<BoolResultResponseBean>() {
            @Override
            public void onNext(BoolResultResponseBean response) {
                // Only the exact string "true" counts as saved. A null bool_result leaves the
                // screen open with no message.
                if (response.bool_result_response.bool_result != null) {
                    if (response.bool_result_response.bool_result.equals("true")) {
                        mACache.put("userTarget",tagerNumber);
                        // Subscribers registered for the "getnowstepconfig" tag receive the new
                        // goal as a string before this screen closes.
                        EventBus.getDefault().post(tagerNumber,"getnowstepconfig");
                        finish();
                    } else {
                        Toast.makeText(SetTargetActivity.this, "保存失败,稍后再试", Toast.LENGTH_SHORT).show();

                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Toast.makeText(SetTargetActivity.this, "网络异常,稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
