/*
 * Shows an item's parameter list as a bottom-anchored, full-width sheet that closes on an outside
 * touch or on either of its two buttons. onCreate sets up the window and layout, binds views,
 * registers with EventBus and then fills the RecyclerView from the "prop_info" intent extra. Each
 * row's title is the property name and its content is the first listed value. onDestroy releases
 * the bindings and the EventBus registration made in onCreate.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.ItemPropBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;

import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;

/**
 * 参数
 */
public class ParameterActivity extends Activity {
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Together with the bottom gravity, this makes the activity behave like a dialog that
        // dismisses on a tap outside its bounds.
        setFinishOnTouchOutside(true);
        setContentView(R.layout.parameter_dialog);
        // Full width, and only as tall as its content.
        // This is applied after setContentView.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // The layout manager is set before initData attaches the adapter.
        mRecycleView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(this));

        initData();

    }

    /**
     * Both buttons take the same path: close the sheet and play the sku exit animation.
     */
    @OnClick({R.id.finish_tv, R.id.tv_ok})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
            case R.id.finish_tv:
                finish();
                // Called right after finish so the custom transition replaces the default one.
                overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is only assigned in onCreate, so this relies on onCreate having completed.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * createItem ignores the view type, so every row uses the same VH and item_prop layout.
     */
    public class NewAdapter extends CommonRcvAdapter<ItemPropBean.ItemProp> {

        private List<ItemPropBean.ItemProp> mData;


        /**
         * data may be null; the list reference is handed to the base adapter and kept in mData.
         */
        private NewAdapter(@Nullable List<ItemPropBean.ItemProp> data) {
            super(data);
            mData = data;
        }


        @NonNull
        @Override
        public AdapterItem createItem(Object type) {
            return new VH();
        }


        class VH extends SimpleItem<ItemPropBean.ItemProp> {
            @BindView(R.id.item_title)
            TextView itemTitle;
            @BindView(R.id.item_content)
            TextView itemContent;


            @Override
            public int getLayoutResId() {
                return R.layout.item_prop;
            }

            @Override
            public void handleData(ItemPropBean.ItemProp itemProp, int position) {
                itemTitle.setText(TextUtils.isEmpty(itemProp.name) ? "" : itemProp.name);
                // Only the first value is displayed; with values ["Red", "Blue"] the row shows
                // "Red". Any null level of the chain, or an empty list, clears the text.
                if (itemProp.values != null && itemProp.values.value != null && itemProp.values.value.size() > 0) {
                    itemContent.setText(TextUtils.isEmpty(itemProp.values.value.get(0).value) ? "" : itemProp.values.value.get(0).value);
                } else {
                    itemContent.setText("");
                }
            }

        }
    }


    /**
     * Expects the "prop_info" extra to be an ItemPropBean. If it is absent, no adapter is set and
     * the list stays empty.
     */
    private void initData() {
        if (getIntent() != null && getIntent().getSerializableExtra("prop_info") != null) {
            ItemPropBean serializableExtra = (ItemPropBean) getIntent().getSerializableExtra("prop_info");

            List<ItemPropBean.ItemProp> mData = serializableExtra.item_prop;

            mRecycleView.setAdapter(new NewAdapter(mData));
        }
    }
}
