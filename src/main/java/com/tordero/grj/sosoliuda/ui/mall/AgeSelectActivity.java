/*
 * Shows a side panel that lists the filterable properties of a category, lets the user pick values
 * and returns the chosen ids to the caller. onCreate binds the views, docks the window to the end
 * edge at full height and wires the reset and confirm buttons. It then calls getData to fetch the
 * properties for category "1". A non-empty list builds a PrtySiftAdapter seeded with the ids
 * passed in the "selected_property_ids" extra; otherwise the panel closes with a toast. Confirm
 * writes the adapter's selection back under the same key, and every exit goes through finishView
 * for the slide-out animation.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GetPropertyListResponse;
import com.tordero.grj.sosoliuda.model.bean.PropNameBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.PrtySiftAdapter;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.List;

public class AgeSelectActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.action_bar)
    ActionBar mActionBar;

    @BindView(R.id.tv_shop_type_name)
    TextView mTvShopTypeName;

    @BindView(R.id.prty_sift_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_reset)
    ImageView mIvReset;

    @BindView(R.id.iv_sure)
    ImageView mIvSure;

    /**
     * This stays null until the property list arrives, and onClick ignores both buttons until
     * then.
     */
    private PrtySiftAdapter adapter;
    /**
     * Holds the ids the caller passed in, which the adapter uses as its starting selection.
     */
    private String mSelectedIds;

    private String toyCatId;

    private List<PropNameBean> proList;

    private int shopType = 0; //0是母婴玩具，1是服饰，2是箱包，3是电子产品

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_select);
        ButterKnife.bind(this);

        Window window = this.getWindow();
        // Gravity END with wrap-content width and match-parent height makes the activity a
        // full-height panel against the end edge instead of a full screen.
        window.setGravity(Gravity.END);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .MATCH_PARENT);

        mActionBar.addLeftTextView(R.string.fanhui, R.drawable.back);
        mActionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishView();

            }
        });

        mIvReset.setOnClickListener(this);
        mIvSure.setOnClickListener(this);
        // The category id is set before getData, which sends it with the property request.
        toyCatId = "1";
        getData();

    }

    private void getData() {
        StringRequest.getInstance().getAgeSelectType(toyCatId).subscribe(new
                HttpSubscriber<GetPropertyListResponse>() {
            @Override
            public void onNext(GetPropertyListResponse getPropertyListResponse) {
                //筛选的属性
                if (getPropertyListResponse != null && getPropertyListResponse
                        .itemcat_list_response != null && getPropertyListResponse
                        .itemcat_list_response.prop_names != null && getPropertyListResponse
                        .itemcat_list_response.prop_names.prop_name.size() > 0) {
                    proList = getPropertyListResponse.itemcat_list_response.prop_names.prop_name;
                    showProList();
                } else {
                    finishView();
                    ToastUtils.toastShort("无筛选属性!");
                }

            }

            @Override
            public void onError(Throwable e) {
                // Only the subscriber's default error handling runs. The panel stays open without
                // a list, and because adapter stays null the buttons do nothing.
                super.onError(e);
            }
        });

    }

    private void showProList() {

        initSelectedIds();

        LinearLayoutManager lm = new LinearLayoutManager(this);
        adapter = new PrtySiftAdapter(this, proList, mSelectedIds);
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.setAdapter(adapter);
    }

    private void initSelectedIds() {
        // The ids are read when the list is built, so the adapter starts from the caller's current
        // selection.
        mSelectedIds = getIntent().getExtras().getString("selected_property_ids");
    }

    /**
     * Maps shopType 0 to 3 to a category label. Any other value leaves the text unchanged.
     */
    private void showType() {
        switch (shopType) {
            case 0:
                mTvShopTypeName.setText("母婴玩具");
                break;
            case 1:
                mTvShopTypeName.setText("服饰");
                break;
            case 2:
                mTvShopTypeName.setText("箱包");
                break;
            case 3:
                mTvShopTypeName.setText("电子产品");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (adapter == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_reset:
                adapter.resetSelectedProperty();
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_sure:
                Intent intent = new Intent();
                String selected = adapter.getSelectedProperty();
                intent.putExtra("selected_property_ids", selected);
                // The extra is added even when the result is cancelled. For example, confirming
                // right after reset gives an empty selection and RESULT_CANCELED.
                if (!TextUtils.isEmpty(selected)) {
                    setResult(RESULT_OK, intent);
                } else {
                    setResult(RESULT_CANCELED, intent);
                }
                finishView();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 110 with a data intent updates the type. A missing "shoptype2" extra
        // falls back to 0.
        if (data != null && requestCode == 110) {
            shopType = data.getIntExtra("shoptype2", 0);
            showType();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through finishView so it plays the same exit animation as the other
        // exits.
        finishView();
    }

    private void finishView() {
        finish();
        // This is called after finish() so the closing transition uses slide_out_right with no
        // enter animation.
        overridePendingTransition(0, R.anim.slide_out_right);
    }
}
