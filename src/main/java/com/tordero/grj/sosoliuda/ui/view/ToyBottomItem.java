/*
 * Inflates a row layout into itself and exposes setters for its title text and for the visibility
 * of its bottom line.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ToyBottomItem extends AutoRelativeLayout {

	private TextView tvTitle;
	private TextView tvLine;

	public ToyBottomItem(Context context) {
		super(context);
		// attachToRoot true places the inflated views under this layout, so findViewById below
		// finds them here.
		LayoutInflater.from(context).inflate(R.layout.item_toy_bottom, this, true);
		tvTitle = (TextView) findViewById(R.id.tv_toy_bottom_title);
		tvLine = (TextView) findViewById(R.id.tv_toy_bottom_line);
	}

	/**
	 * 设置标题
	 * @param text
	 */
	public void setText(String text) {
		tvTitle.setText(text);
	}

	/**
	 * 设置底部横线
	 * @param visibility
	 */
	public void setLineVisibility(int visibility) {
		tvLine.setVisibility(visibility);
	}
}
