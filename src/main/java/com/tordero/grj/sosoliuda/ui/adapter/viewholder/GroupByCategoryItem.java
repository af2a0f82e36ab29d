/*
 * Shows one "keyword within a category" search suggestion and, on tap, records the keyword and
 * opens the search results. Each constructor call registers the given MallSearchActivity on the
 * default EventBus. A click saves the keyword to search history, posts a "refreshHistoryRecord"
 * event, and then starts MallSearchReasultActivity with the keyword and, when a category is
 * present, its id.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.GroupByCategoryResponseBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.mall.MallSearchActivity;
import com.tordero.grj.sosoliuda.ui.mall.MallSearchReasultActivity;
import com.tordero.grj.sosoliuda.ui.mall.SearchHistoryRecordUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;

import org.simple.eventbus.EventBus;

public class GroupByCategoryItem extends SimpleItem<GroupByCategoryResponseBean.ItemsGroupByCatBean.ItemGroupByCatBean> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    private MallSearchActivity mActivity;

    public GroupByCategoryItem(MallSearchActivity mActivity) {
        this.mActivity=mActivity;
        // The activity, not this item, is the registered subscriber, and it is registered on every
        // construction.
        EventBus.getDefault().register(mActivity);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_search_category_item;
    }

    @Override
    public void handleData(final GroupByCategoryResponseBean.ItemsGroupByCatBean.ItemGroupByCatBean model, int position) {
        // With a category the title reads cat_name>keywords, e.g. cat_name "Shoes" and keywords
        // "boots" give "Shoes>boots"; otherwise the keywords stand alone.
        if (!TextUtils.isEmpty(model.cat_name)){
            tvTitle.setText(model.cat_name+">"+model.keywords);
        }else{
            tvTitle.setText(model.keywords);
        }
        tvNum.setText("共"+model.goods_count+"件");
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // History is saved before the event is posted, so a subscriber that rereads the
                // history on that event finds this keyword.
                SearchHistoryRecordUtil.saveSearchHistory(mActivity,model.keywords);
                EventBus.getDefault().post("refreshHistoryRecord","refreshHistoryRecord");
                Bundle bundle = new Bundle();
                bundle.putString("searchKeyWord",model.keywords);
                // searchId is only added when cat_name is non-empty, and cat_id is passed whatever
                // its own value.
                if (!TextUtils.isEmpty(model.cat_name)){
                    bundle.putString("searchId",model.cat_id);
                }
                JumperUtils.JumpTo(mActivity, MallSearchReasultActivity.class,bundle);
            }
        });
    }
}
