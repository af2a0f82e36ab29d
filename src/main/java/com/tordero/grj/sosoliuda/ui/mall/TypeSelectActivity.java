/*
 * Lets the user pick one of four shop types in a small window and returns the choice to the
 * caller. onCreate sizes the window to its content at the end edge, reads the incoming type and
 * marks it. Tapping one of the four rows stores the matching index, marks it and finishes with
 * RESULT_OK and the index in the shoptype2 extra. The close icon finishes without setting a
 * result.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;

public class TypeSelectActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.iv_close)
    ImageView  mIvClose;
    @BindView(R.id.iv_child_toy)
    ImageView  mIvChildToy;
    @BindView(R.id.al_child_toy)
    AutoLinearLayout  mAlChildToy;
    @BindView(R.id.iv_cloth)
    ImageView  mIvCloth;
    @BindView(R.id.al_cloth)
    AutoLinearLayout  mAlCloth;
    @BindView(R.id.iv_bag)
    ImageView  mIvBag;
    @BindView(R.id.al_bag)
    AutoLinearLayout  mAlBag;
    @BindView(R.id.iv_elect)
    ImageView  mIvElect;
    @BindView(R.id.al_elect)
    AutoLinearLayout  mAlElect;
    /**
     * Index 0 to 3 matching mAlChildToy, mAlCloth, mAlBag and mAlElect, in that order. It stays 0
     * when no shoptype extra is given.
     */
    private int shopType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_select);
        // Binding has to follow setContentView, because the views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        Window window = getWindow();
        // Gravity.END with wrap-content size places the window against the trailing edge instead
        // of filling the screen.
        window.setGravity(Gravity.END);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // getExtras returns null when no extras were added, so both the intent and its bundle are
        // checked.
        if (getIntent() != null && getIntent().getExtras() != null)
            shopType = getIntent().getExtras().getInt("shoptype", 0);
        showSelect();
        // No setResult is called on this path, so the caller receives the default cancelled
        // result.
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAlChildToy.setOnClickListener(this);
        mAlCloth.setOnClickListener(this);
        mAlBag.setOnClickListener(this);
        mAlElect.setOnClickListener(this);
    }

    /**
     * Shows exactly one check image for shopType 0 to 3. Any other value matches no case and
     * leaves every image as the layout set it.
     */
    private void showSelect() {
        switch (shopType) {
            case 0:
                mIvChildToy.setVisibility(View.VISIBLE);
                mIvCloth.setVisibility(View.GONE);
                mIvBag.setVisibility(View.GONE);
                mIvElect.setVisibility(View.GONE);
                break;
            case 1:
                mIvChildToy.setVisibility(View.GONE);
                mIvCloth.setVisibility(View.VISIBLE);
                mIvBag.setVisibility(View.GONE);
                mIvElect.setVisibility(View.GONE);
                break;
            case 2:
                mIvChildToy.setVisibility(View.GONE);
                mIvCloth.setVisibility(View.GONE);
                mIvBag.setVisibility(View.VISIBLE);
                mIvElect.setVisibility(View.GONE);
                break;
            case 3:
                mIvChildToy.setVisibility(View.GONE);
                mIvCloth.setVisibility(View.GONE);
                mIvBag.setVisibility(View.GONE);
                mIvElect.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the four rows registered in onCreate use this listener, so one case always matches.
        // For example, tapping mAlBag sets shopType to 2.
        switch (v.getId()) {
            case R.id.al_child_toy:
                shopType = 0;
                break;
            case R.id.al_cloth:
                shopType = 1;
                break;
            case R.id.al_bag:
                shopType = 2;
                break;
            case R.id.al_elect:
                shopType = 3;
                break;
        }
        showSelect();
        Intent intent = new Intent();
        // The result is stored under shoptype2, not the shoptype key read in onCreate, so the
        // caller must read this name.
        intent.putExtra("shoptype2", shopType);
        setResult(RESULT_OK, intent);
        finish();
    }
}
