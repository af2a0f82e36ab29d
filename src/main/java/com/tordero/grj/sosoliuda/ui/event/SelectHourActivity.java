/*
 * Shows a dialog-style hour picker: a vertical list of hours from 00:00 to 23:00 in which the
 * middle of three visible rows is the choice. The starting hour comes from the "hour" intent
 * extra. While the list scrolls, the header text follows the middle row; when scrolling stops, the
 * list snaps to whole rows and the adapter enlarges the middle row. Confirm returns the last
 * middle hour as "selecttime" with RESULT_OK.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class SelectHourActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.al_select_time)
    AutoLinearLayout mAlSelectTime;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_sure)
    Button mBtnSure;


    private TargetAdapter mAdapter;
    /**
     * Hour under the middle row, updated on each scroll callback and sent back on confirm.
     */
    private int mGetMid;
    /**
     * Starting hour parsed from the extra; hour h sits at adapter position h + 1 because position
     * 0 is a blank spacer.
     */
    private int selectPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_hour);
        ButterKnife.bind(this);
        // Centers the window and makes it full width but only as tall as its content.
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        initData();
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        String hour = extras.getString("hour");
        // The "hour" extra must hold a decimal integer string, otherwise Integer.valueOf throws
        // NumberFormatException.
        selectPos = Integer.valueOf(hour);
        mTvTime.setText(hour + ":00");

        recyclerView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(this, true, false));
        mAdapter = new TargetAdapter(this, 0, 23, recyclerView.getLayoutParams().height);
        //第一次进入默认选中值
        mAdapter.setSelected(selectPos + 1);
        recyclerView.setAdapter(mAdapter);
        recyclerView.scrollToPosition(selectPos);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, the middle row is highlighted and the list is re-aligned
                // so the nearest row starts exactly at the top edge.
                if (newState == recyclerView.SCROLL_STATE_IDLE) {
                    if (!isFinishing()) {
                        mAdapter.highlightItem(getMiddlePosition());
                        LinearLayoutManager mLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                        int mPosition = getScrollPosition();
                        mLayoutManager.scrollToPositionWithOffset(mPosition, 0);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Middle position minus the leading spacer gives the hour, e.g. middle position 10
                // gives hour 9, shown as "09:00".
                mGetMid = getMiddlePosition() - 1;
                if (mGetMid > 9) {
                    mTvTime.setText(mGetMid + ":00");
                } else {
                    mTvTime.setText("0" + mGetMid + ":00");
                }

            }
        });
        mBtnCancel.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
    }

    /**
     * Adds one row (ITEM_NUM / 2 = 1) to the top row index to reach the middle of the three
     * visible rows.
     */
    private int getMiddlePosition() {
        return getScrollPosition() + mAdapter.ITEM_NUM / 2;
    }

    /**
     * Rounds the scroll offset to the nearest whole row: an offset of 250 px with 100 px rows
     * gives (int)(2.5 + 0.5) = 3.
     */
    private int getScrollPosition() {
        return (int) ((double) recyclerView.computeVerticalScrollOffset() / (double) mAdapter.getItemHeight()
                + 0.5);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel finishes without calling setResult, so the caller receives RESULT_CANCELED.
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_sure:
                Intent mIntent = new Intent();
                mIntent.putExtra("selecttime", mGetMid);
                // 设置结果，并进行传送
                this.setResult(Activity.RESULT_OK, mIntent);
                finish();
                break;
        }
    }

    /**
     * Holds end - start + 3 rows, 26 for 0 to 23: a blank spacer, one row per hour, then a blank
     * spacer, so the first and last hour can reach the middle slot.
     */
    public class TargetAdapter extends RecyclerView.Adapter<TargetAdapter.AgeItemViewHolder> {

        private Context mContext;
        private int endNum;
        private int startNum;
        private int mHighlight = -1;
        private int mHeight;
        public int ITEM_NUM = 3;

        public TargetAdapter(Context context, int start, int last, int height) {
            mContext = context;
            startNum = start;
            endNum = last;
            mHeight = height;
        }

        @Override
        public AgeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.target_item, parent, false);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.height = getItemHeight();
            return new AgeItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(AgeItemViewHolder holder, int position) {
            // Position 0 and the last position stay empty; positions above 10 show hours 10 and up
            // unpadded, and lower ones get a leading zero, e.g. position 1 shows "00:00".
            if (position < 1) {
                holder.mTextView.setText("");
            } else if (position > getItemCount() - 2) {
                holder.mTextView.setText("");
            } else if (position > 10) {
                holder.mTextView.setText((startNum + position - 1) + ":00");
            } else {
                holder.mTextView.setText("0" + (startNum + position - 1) + ":00");
            }
            // The selected row is drawn larger and fully opaque; others use a smaller, mostly
            // transparent tint of the same blue.
            if (isSelect(position)) {
                holder.mTextView.setTextSize(38f);
                holder.mTextView.setTextColor(Color.argb(0xff, 0x33, 0xA7, 0xff));
            } else {
                holder.mTextView.setTextSize(28f);
                holder.mTextView.setTextColor(Color.argb(0x50, 0x33, 0xA7, 0xff));
            }
        }

        /**
         * Only rows from position - 1 to position + 1 are rebound, so just the three rows around
         * the middle redraw with the new highlight.
         */
        public void highlightItem(int position) {
            mHighlight = position;
            //重新刷新已进入中央位置的item信息
            for (int i = position - ITEM_NUM / 2; i <= position + ITEM_NUM / 2; ++i) {
                notifyItemChanged(i);
            }
        }

        /**
         * Sets the highlight without notifying, so it only takes effect on the next bind; it is
         * called before the adapter is attached.
         */
        public void setSelected(int pos) {
            mHighlight = pos;
        }

        public int getItemHeight() {
            // Scales a third of the given height through AutoUtils's percent-height conversion for
            // the current screen.
            return AutoUtils.getPercentHeightSize(mHeight / ITEM_NUM);
        }

        private boolean isSelect(int position) {
            return mHighlight == position;
        }

        @Override
        public int getItemCount() {
            return endNum - startNum + 3;
        }

        class AgeItemViewHolder extends RecyclerView.ViewHolder {

            private TextView mTextView;

            AgeItemViewHolder(View itemView) {
                super(itemView);
                mTextView = (TextView) itemView.findViewById(R.id.target_txt);
            }

        }
    }

}
