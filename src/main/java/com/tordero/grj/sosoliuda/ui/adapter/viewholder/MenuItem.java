/*
 * Renders one subject in a single-choice menu, and tracks selection in a map from position strings
 * to flags. Tapping an entry clears every flag, marks its own position, refreshes the host's
 * adapter, and passes the subject's id and image to the host. handleData then sets each row's
 * selected state from that map.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.SubjectListBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.event.CouponsEventAcitity;

import java.util.HashMap;

public class MenuItem extends SimpleItem<SubjectListBean.SubjectBean> {

	/**
	 * Static, so every MenuItem shares whichever map was passed to the most recent constructor.
	 * Keys are positions written as strings.
	 */
	public static HashMap<String, Boolean> states;
	private Activity activity;

	public MenuItem(Activity activity, HashMap<String, Boolean> states) {
		this.activity = activity;
		this.states = states;
	}

	@BindView(R.id.tv_menu_item)
	TextView tv_menu_item;
	@BindView(R.id.tv_line_top)
	TextView tv_line_top;
	/**
	 * Holds only the selection computed in the latest handleData call.
	 */
	boolean flag;

	@Override
	public int getLayoutResId() {
		return R.layout.item_coupons_event_menu;
	}

	@Override
	public void handleData(final SubjectListBean.SubjectBean bean, final int position) {
		
		// Only the row at position 0 shows the top line.
		if(position == 0){
			tv_line_top.setVisibility(View.VISIBLE);
		}else{
			tv_line_top.setVisibility(View.GONE);
		}
		
		tv_menu_item.setText(bean.getTitle());
		tv_menu_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing every key before setting this one leaves at most one entry true.
				for (String key : states.keySet()) {
					states.put(key, false);
				}
				// The host must be a CouponsEventAcitity, because the next steps cast to it. The
				// refresh re-runs handleData, so each row picks up its new flag.
				states.put(String.valueOf(position), true);
				// 刷新界面
				((CouponsEventAcitity) activity).menuItemAdapter.notifyDataSetChanged();
				// 设置专题ID和专题图片
				((CouponsEventAcitity) activity).setSubjectId(bean.getId(), bean.getImg_url());
			}
		});

		// A null entry means this position was never stored. Testing for null first avoids
		// unboxing a missing value, and the else branch records the position as false.
		if (states.get(String.valueOf(position)) != null && states.get(String.valueOf(position))) {
			flag = true;
		} else {
			flag = false;
			states.put(String.valueOf(position), false);
		}
		tv_menu_item.setSelected(flag);
	}
}
