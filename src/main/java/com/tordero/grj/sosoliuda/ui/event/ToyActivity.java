/*
 * Shows a toy page built from one server response: a list of commodity entries, plus a bottom menu
 * whose entries either open a target screen or toggle a sub-menu list. initUI sets up the action
 * bar and the loading overlay, then calls getData to subscribe to the request. onNext fills the
 * list and builds one bottom item and one sub-list per menu entry, while onError shows a retry
 * view that calls getData again. Every click goes through onClickView, which first hides the
 * sub-lists and then opens a web page, a topic screen or a goods detail screen.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.H5ResponseBean;
import com.tordero.grj.sosoliuda.model.bean.ToyBean;
import com.tordero.grj.sosoliuda.model.bean.ToyBean.GetCommodityMenuEntity;
import com.tordero.grj.sosoliuda.model.bean.ToyBean.GetCommodityMenuEntity.CommodityListEntity.CommodityEntity;
import com.tordero.grj.sosoliuda.model.bean.ToyBean1;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.WebViewActivity;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.ui.mall.MallListActivity;
import com.tordero.grj.sosoliuda.ui.mall.MallPiaoYiActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.ToyBottomItem;
import com.tordero.grj.sosoliuda.utils.CommonAdater;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * All setup happens in initUI; initData is empty.
 */
public class ToyActivity extends SosoBaseActivity {

    @BindView(R.id.ll_toy_bottom) LinearLayout llBottom;
    @BindView(R.id.ll_toy_list_bottom) LinearLayout llListBottom;
    @BindView(R.id.ll_menu) LinearLayout ll_menu;
    @BindView(R.id.action_bar) ActionBar mActionBar;
    @BindView(R.id.rl_toy)   RelativeLayout rl_toy;
    @BindView(R.id.listview) ListView listview;
    @BindView(R.id.mLoadingFrameView) LoadingFrameView loadingFv;
    /**
     * Toy of the last clicked topic entry. Every path that calls onClickView with type 3 assigns
     * it just before, and case 3 turns it into an H5ResponseBean when it is non-null.
     */
    private ToyBean1 mToyBean1;
    /**
     * Menu entries from the response. Index i here matches the i-th item in llBottom and the i-th
     * ListView in llListBottom, which showView relies on.
     */
    List<GetCommodityMenuEntity.MenuListEntity.MenuEntity> bottomList = new ArrayList<>();
    /**
     * Both flags only ever become true, and at the end of onNext they decide whether the overlay
     * shows its no-data state.
     */
    private boolean isMenu = false; // 底部的menu 数量 大于0 才是 true
    private boolean isList = false; // 列表的 数量 大于0 才是 true

    @Override
    protected void initUI(){
        setContentView(R.layout.activity_toy);
        mActionBar.addLeftTextView(R.string.fabu,R.drawable.back);
        mActionBar.setLeftViewText("玩具漂移");
        mActionBar.setLeftViewListener(new View.OnClickListener() {
            @Override public void onClick(View v){
                finish();
            }
        });
        // The sub-menu container starts hidden; a type-1 menu click makes it visible and dissView
        // hides it again.
        llListBottom.setVisibility(View.GONE);
        // Tapping rl_toy closes any open sub-menu.
        rl_toy.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v){
                dissView();
            }
        });
        // Progress stays shown until onNext or onError replaces it.
        loadingFv.setProgressShown(true);
        getData();
    }

    @Override
    protected void initData(){
    }

    public void getData(){
        // The response drives the whole screen: onNext fills the commodity list and the bottom
        // menu, and onError turns the overlay into a retry state.
        subscribe(StringRequest.getInstance().pushSend(), new HttpSubscriber<ToyBean>() {
            @Override
            public void onNext(ToyBean bean) {
                // The list is filled only when bean, its menu and its commodity list are all
                // non-null. The menu part below is checked separately, so either one can appear
                // without the other.
                if (bean != null && bean.getGet_commodity_menu() != null && bean.getGet_commodity_menu().getCommodity_list() != null) {
                    List<CommodityEntity> msgList = bean.getGet_commodity_menu().getCommodity_list().getCommodity();
                    if (msgList.size() > 0) {
                        isList = true;
                    }
                    // 只有一条信息
                    if (msgList.size() == 1) {
                        // A single entry uses a one-item layout with time, title, image and an
                        // optional introduction.
                        listview.setAdapter(new CommonAdater<CommodityEntity>(ToyActivity.this, msgList, R.layout.item_toy_one_msg) {
                            @Override
                            public void convert(ViewHolder holder, CommodityEntity s, final int i) {
                                holder.setText(R.id.tv_time, s.getCreatedate());
                                holder.setText(R.id.tv_title, s.getTitle());
                                holder.setImageByUrl(R.id.sdv_toy, s.getTitleimg());
                                LogUtils.e("chiq", s.getCommodityintroduction());
                                // The introduction is hidden when it is null or only whitespace,
                                // e.g. "  " trims to length 0.
                                if (s.getCommodityintroduction() != null && s.getCommodityintroduction().trim().length() >= 1) {
                                    holder.setText(R.id.tv_msg, s.getCommodityintroduction());
                                } else {
                                    LogUtils.e("chiq","null");
                                    holder.setTextVIewVisibility(R.id.tv_msg, View.GONE);
                                }
                                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                                    @Override public void onClick(View v) {
                                        itemClick(s);
                                    }
                                });
                            }
                        });
                    }

                    if (msgList.size() > 1) {
                        // With two or more entries, the first row is drawn as a large header with
                        // the date and the rest as compact rows, all from one layout.
                        listview.setAdapter(new CommonAdater<CommodityEntity>(ToyActivity.this, msgList, R.layout.item_toy_msg) {
                            @Override
                            public void convert(ViewHolder holder, CommodityEntity s, int i) {
                                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                                RelativeLayout topView = (RelativeLayout) holder.getView(R.id.rl_topItem);
                                LinearLayout bottomView = (LinearLayout) holder.getView(R.id.ll_bottomItem);
                                // Each branch sets all three visibilities, so a reused row never
                                // keeps the layout of the other branch.
                                if (holder.getPosition() == 0) {
                                    tvTime.setVisibility(View.VISIBLE);
                                    topView.setVisibility(View.VISIBLE);
                                    bottomView.setVisibility(View.GONE);
                                    holder.setText(R.id.tv_top, s.getTitle());
                                    holder.setImageByUrl(R.id.sdv_top, s.getTitleimg());
                                    tvTime.setText(s.getCreatedate());
                                    topView.setOnClickListener(new View.OnClickListener() {
                                        @Override public void onClick(View v) {
                                            itemClick(s);
                                        }
                                    });
                                } else {
                                    tvTime.setVisibility(View.GONE);
                                    topView.setVisibility(View.GONE);
                                    bottomView.setVisibility(View.VISIBLE);
                                    holder.setText(R.id.tv_bottom, s.getTitle());
                                    holder.setImageByUrl(R.id.sdv_bottom, s.getTitleimg());
                                    bottomView.setOnClickListener(new View.OnClickListener() {
                                        @Override public void onClick(View v) {
                                            itemClick(s);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
        //底部menu数据回调
                        if(bean !=null && bean.getGet_commodity_menu() != null){
                        if(bean.getGet_commodity_menu().getMenu_list() != null){
                            // Replaces the initial empty list; the size check below then decides
                            // whether the menu appears.
                            bottomList = bean.getGet_commodity_menu().getMenu_list().getMenu();

        if(bottomList.size() > 0){
            isMenu = true;
        ll_menu.setVisibility(View.VISIBLE);
            // One bottom item and one sub-list are made per entry and added in the same order, so
            // child i of llBottom and child i of llListBottom both belong to entry i.
            for(int i = 0;i < bottomList.size();i++) {
             // Copied to a final local so the click listeners can refer to this entry's index.
             final int itemID = i;

                ToyBottomItem item = new ToyBottomItem(ToyActivity.this);
                item.setText(bottomList.get(i).getMenuname());
                // The last item hides its separator line, so with three entries only the first two
                // show one.
                if(i == bottomList.size() - 1) {
                    item.setLineVisibility(View.INVISIBLE);
                }
                // Weight 1 on every item makes all entries share the bar's width equally.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1.0f;
                item.setLayoutParams(params);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The entry is re-read from bean at click time. Typeid 1 toggles this
                        // entry's sub-list, 2 opens its URL, 3 stores its toy and opens its topic
                        // id, and 4 opens its commodity id; other values do nothing.
                        switch (bean.getGet_commodity_menu().getMenu_list().getMenu().get(itemID).getTypeid()) {
                            case 1:
                                llListBottom.setVisibility(View.VISIBLE);
                                showView(itemID);
                                break;
                            case 2:
                                onClickView(2, bean.getGet_commodity_menu().getMenu_list().getMenu().get(itemID).getUrl(), bean.getGet_commodity_menu().getMenu_list().getMenu().get(itemID).getMenuname(),bean.getGet_commodity_menu().getMenu_list().getMenu().get(itemID).getProjecttypeid());
                                break;
                            case 3:
                                mToyBean1 = bean.getGet_commodity_menu().getMenu_list().getMenu().get(itemID).getToy();
                                onClickView(3, bean.getGet_commodity_menu().getMenu_list().getMenu().get(itemID).getTopicid() + "", bean.getGet_commodity_menu().getMenu_list().getMenu().get(itemID).getMenuname(),bean.getGet_commodity_menu().getMenu_list().getMenu().get(itemID).getProjecttypeid());
                                break;
                            case 4:
                                onClickView(4, bean.getGet_commodity_menu().getMenu_list().getMenu().get(itemID).getCommodityid() + "", bean.getGet_commodity_menu().getMenu_list().getMenu().get(itemID).getMenuname(),bean.getGet_commodity_menu().getMenu_list().getMenu().get(itemID).getProjecttypeid());
                                break;
                        }
                    }
                });
                llBottom.addView(item);
                // A ListView is added even for entries without sub-items, which keeps the index
                // match with llListBottom; such lists simply get no adapter.
                ListView list = new ListView(ToyActivity.this);

                if (bottomList.get(i).getMlist() != null && bottomList.get(i).getMlist().getM() != null && bottomList.get(i).getMlist().getM().size() > 0) {
                    list.setAdapter(new CommonAdater<GetCommodityMenuEntity.MenuListEntity.MenuEntity.MlistEntity.MEntity>(ToyActivity.this, bottomList.get(i).getMlist().getM(), R.layout.item_tuy_list_menu) {
                        @Override
                        public void convert(ViewHolder holder, GetCommodityMenuEntity.MenuListEntity.MenuEntity.MlistEntity.MEntity bean, int i) {
                            holder.setText(R.id.tv_item_text, bean.getMenuname());
                        }
                    });
                    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            String targetId = "";
                            // The sub-item's typeid is passed to onClickView unchanged. For any
                            // type other than 2, 3 or 4, targetId stays empty and onClickView only
                            // hides the lists.
                            switch (bottomList.get(itemID).getMlist().getM().get(position).getTypeid()) {

                                case 2:
                                    targetId = bottomList.get(itemID).getMlist().getM().get(position).getUrl();
                                    break;
                                case 3:
                                    targetId = bottomList.get(itemID).getMlist().getM().get(position).getTopicid() + "";
                                    break;
                                case 4:
                                    targetId = bottomList.get(itemID).getMlist().getM().get(position).getCommodityid() + "";
                                    break;
                            }
                            // The toy is stored only for topic entries, right before onClickView
                            // reads it in case 3.
                            if(bottomList.get(itemID).getMlist().getM().get(position).getTypeid() == 3){
                                mToyBean1 = bottomList.get(itemID).getMlist().getM().get(position).getToy();
                            }
                            onClickView(bottomList.get(itemID).getMlist().getM().get(position).getTypeid(), targetId, bottomList.get(itemID).getMlist().getM().get(position).getMenuname(),bottomList.get(itemID).getMlist().getM().get(position).getProjecttypeid());

                        }
                    });
                }
                // Sub-lists stretch across the full width and are placed with bottom gravity
                // inside llListBottom.
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params1.weight = 1.0f;
                params1.gravity = Gravity.BOTTOM;
                list.setLayoutParams(params1);
                llListBottom.addView(list);
            }
          }
        }
      }

            //底部menu数据完毕  如果两个数量都为0，显示无数据
 if(!isMenu && !isList){
      // No list entries and no menu entries arrived, so the overlay shows its empty state instead
      // of the content.
      loadingFv.setNoShown(true);
      } else{
     loadingFv.delayShowContainer(true);
    }
}

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // The retry button shows progress again and reruns getData from the start.
                loadingFv.setRepeatIcon(R.drawable.tj_icon_wifi);
                loadingFv.setRepeatInfo(R.string.network_load_error);
                loadingFv.setRepeatBt("重新加载");
                loadingFv.setErrorShown(true, new View.OnClickListener()  {
                    @Override public void onClick(View v) {
                        loadingFv.setProgressShown(true);
                        getData();
                    }
                });
            }
        });
    }

    /**
     * Maps a commodity's own type codes to onClickView's codes: 1 web page → 2, 2 topic → 3 (after
     * storing its toy), 3 goods → 4. Any other typeid does nothing.
     */
    private void itemClick(CommodityEntity s) {
        switch (s.getTypeid()) {
            case 1://网页
                onClickView(2, s.getUrl(), s.getTitle(),s.getProjecttypeid());
                break;
            case 2://专题
            mToyBean1 = s.getToy();
            onClickView(3, s.getTopicid() + "", s.getTitle(),s.getProjecttypeid());
            break;
            case 3://商品
            onClickView(4, s.getCommodityid() + "", s.getTitle(),s.getProjecttypeid());
            break;
        }
    }

    /**
     * Toggles the sub-list at index id and hides all the others. With three lists and list 1
     * hidden, showView(1) shows list 1 and hides 0 and 2, and a second call hides list 1 as well.
     * Every child of llListBottom is cast to ListView.
     */
    private void showView(int id) {

        for (int i = 0; i < llListBottom.getChildCount(); i++) {
            ListView listView = (ListView) llListBottom.getChildAt(i);
            if (i == id) {
                if (listView.getVisibility() == View.VISIBLE) {
                    listView.setVisibility(View.INVISIBLE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                }
            } else {
                listView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Index -1 matches no child, so showView hides every sub-list as well as their container.
     */
    private void dissView() {
        llListBottom.setVisibility(View.GONE);
        showView(-1);
    }

    /**
     * Closes any open sub-menu first, then opens the target for typeId 2, 3 or 4. id is a URL for
     * 2, a topic id for 3 and a commodity id for 4, and name is used as the title.
     */
    private void onClickView(int typeId, String id, String name,int projectTypeId) {
        LogUtils.e("chiq", "typeId==" + typeId + "id==" + id + ",name==" + name);
        dissView();
        switch (typeId ) {
            case 2://网页
                WebViewActivity.actionStart(ToyActivity.this, name, id);
                break;
            case 3://专题
                // Topic entries with projectTypeId 0 open MallPiaoYiActivity; any other value
                // opens MallListActivity with id and title.
                if(projectTypeId == 0) {

                    // With a stored toy, its fields are copied into an H5ResponseBean and sent
                    // along with the keyword goodFragment; without one, only the keyword
                    // ToyListActivity is sent.
                    if(mToyBean1 !=null){
                        LogUtils.e("chiq", mToyBean1.toString());

                        H5ResponseBean response = new H5ResponseBean();
                        response.title = mToyBean1.itemtitle;
                        response.type = mToyBean1.type;
                        response.id = mToyBean1.id;
                        response.subjectid = mToyBean1.subjectid;
                        response.itemstate = mToyBean1.itemstate;
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("searchKeyWord", "goodFragment");
                        bundle1.putSerializable("H5ResponseBean",response);
                        JumperUtils.JumpTo(ToyActivity.this, MallPiaoYiActivity.class, bundle1);
                    }else{
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("searchKeyWord", "ToyListActivity");
                        JumperUtils.JumpTo(ToyActivity.this, MallPiaoYiActivity.class, bundle1);
                    }
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("title", name);
                    JumperUtils.JumpTo(ToyActivity.this, MallListActivity.class, bundle);

                }
                break;
            case 4://商品
                // Goods open the detail screen keyed by good_id.
                Bundle bundle = new Bundle();
                bundle.putString("good_id",id);
                JumperUtils.JumpTo(ToyActivity.this, GoodDetailActivity1.class, bundle);
                break;
        }


    }

}
