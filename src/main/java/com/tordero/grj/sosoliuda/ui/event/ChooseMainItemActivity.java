/*
 * Shows one level of a category tree fetched from the server and lets the user pick a category,
 * drilling down level by level. initUI sets up the bar and the list. initData reads the parent id
 * from the intent and starts the first request. Pull-to-refresh and load-more run getItemsCats
 * again; its onNext fills the shared list with a leading catch-all row, the fetched rows and one
 * trailing contact row. Tapping a row with children opens another instance for result, while
 * tapping a leaf returns it, and each parent adds its own choice in onActivityResult before
 * finishing.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ItemsCatsBean;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.ChooseMainItemAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.Constant;
import com.tordero.grj.sosoliuda.utils.ContactDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.OnDialogClick;
import com.tordero.grj.sosoliuda.utils.ReadSimStatusUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class ChooseMainItemActivity extends SosoBaseActivity implements ChooseMainItemAdapter.OnRecyclerViewListener {
    @BindView(R.id.action_bar)
    ActionBar action_bar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refresh;
    @BindView(R.id.category_first_fv)
    LoadingFrameView loadingFrameView;
    @BindView(R.id.activity_goods_category_first)
    LinearLayout activityGoodsCategoryFirst;
    private ChooseMainItemAdapter adapter;
    /**
     * Rows backing the adapter. The adapter gets this same list object, so every change is made in
     * place and followed by notifyDataSetChanged.
     */
    private List<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> list;
    /**
     * pagenum starts at 1. It rises on load-more, resets on refresh and steps back after a failed
     * later page.
     */
    private int pagenum, pagesize;
    private String itemId;
    /**
     * Request code for opening a child level. RESULTCODE marks a finished pick passed back up the
     * chain.
     */
    public final int REQUESTCODE = 6000;
    public final int RESULTCODE = 7000;
    /**
     * Row last tapped. onActivityResult adds it to the result coming back from a child level.
     */
    private ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean itemCatBean;
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_choose_main_item);
        pagenum = 1;
        pagesize = 10;
        action_bar.addTitleView(R.string.good_category1);
        action_bar.addLeftImageView(R.drawable.back);
        action_bar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerview.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // Without the extra, the parent id falls back to "0", which getItemsCats then sends as the
        // parent.
        itemId = getIntent().getStringExtra(Constant.MAIN_ITEM_ID);
        if (itemId == null) itemId = "0";
        list = new ArrayList<>();
        adapter = new ChooseMainItemAdapter(this, list);
        adapter.setOnRecyclerViewListener(this);
        recyclerview.setAdapter(adapter);
        // The progress view stays until a response switches the frame to its content, empty or
        // error state.
        loadingFrameView.setProgressShown(true);
        initRefresh();
        getItemsCats(itemId);
    }

    private void initRefresh() {
        final MaterialHeader header = new MaterialHeader(this);
        refresh.setResistance(1.7f);
        refresh.setRatioOfHeaderHeightToRefresh(1.2f);
        refresh.setKeepHeaderWhenRefresh(true);
        refresh.setDurationToCloseHeader(1000);
        refresh.addPtrUIHandler(header);
        refresh.disableWhenHorizontalMove(true);
        refresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more also empties the list, so the next page replaces the shown rows rather
                // than adding to them. Clearing haveFoot lets that page get its own footer row.
                pagenum++;
                list.clear();
                adapter.notifyDataSetChanged();
                haveFoot = false;
                getItemsCats(itemId);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh goes back to page 1, which again gets the leading catch-all row.
                pagenum = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                haveFoot = false;
                getItemsCats(itemId);
            }
        });
    }

    /**
     * Reset by every refresh and load-more, so the next successful response appends exactly one
     * footer row.
     */
    private boolean haveFoot = false;//是否有尾部脚

    private void getItemsCats(final String parentId) {
        subscribe(StringRequest.getInstance().getItemsCats(parentId), new HttpSubscriber<ItemsCatsBean>() {
            @Override
            public void onNext(ItemsCatsBean itemsCatsBean) {
                // The pull header is closed first on every response, whether or not rows came
                // back.
                refresh.refreshComplete();
                if (itemsCatsBean.getGet_item_cats_response() != null && itemsCatsBean.getGet_item_cats_response().getItem_cats() != null && itemsCatsBean.getGet_item_cats_response().getItem_cats().getItem_cat() != null && itemsCatsBean.getGet_item_cats_response().getItem_cats() != null && itemsCatsBean.getGet_item_cats_response().getItem_cats().getItem_cat().size() > 0) {
                    loadingFrameView.delayShowContainer(true);
                    List<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> item_cat = itemsCatsBean.getGet_item_cats_response().getItem_cats().getItem_cat();
                    // Only page 1 gets the leading row, with id "0" and next_level_count "0".
                    // Picking that row returns it at once as a leaf.
                    if (pagenum == 1) {
                        ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean itemCatBean = new ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean();
                        itemCatBean.setName("不限类目");
                        itemCatBean.setId("0");
                        itemCatBean.setNext_level_count("0");
                        list.add(itemCatBean);
                    }
                    for (ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean itemCatBean : item_cat) {
                        list.add(itemCatBean);
                    }
                    if (!haveFoot) {
                        ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean itemCatBean = new ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean();
                        itemCatBean.setName("没有属于你的类目？请联系我们添加");
                        itemCatBean.setName(Html.fromHtml("<font color='#4A7BE1'>"+"没有属于你的类目？请联系我们添加"+"</font>").toString());
                        itemCatBean.setId("0");
                        itemCatBean.setNext_level_count("0");
                        list.add(itemCatBean);
                        // This branch runs only when haveFoot is false, so the toggle always sets
                        // it to true.
                        haveFoot = haveFoot ? false : true;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // With nothing listed, the frame shows its empty state. If rows remain, they
                    // stay and a toast reports that there is no more data.
                    if (list == null || list.size() == 0) {
                        loadingFrameView.setNoShown(true);
                    } else {
                        ToastUtils.toastSingle("没有数据了~");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refresh.refreshComplete();
                // Undoing the load-more increment makes a retry ask for the same page; page 1
                // stays at 1.
                if (pagenum != 1) pagenum--;
                loadingFrameView.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry reuses the same parent id.
                        getItemsCats(parentId);
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        itemCatBean = list.get(position);
        // The last row is the trailing contact row. Tapping it opens a dialog whose confirm
        // callback starts a call, and nothing is picked.
        if (position == list.size() - 1) {
            final ContactDialog contactDialog = new ContactDialog(this, 0, new OnDialogClick() {
                @Override
                public boolean onKeyDown(int keyCode, KeyEvent event, Object obj) {
                    return false;
                }

                @Override
                public void setOnquxiao(Object obj) {

                }

                @Override
                public void setOnqueding(Object obj, Object obj2) {

                }

                @Override
                public void setOnqueding(Object obj) {
                    ToPhone();
                }
            });
            contactDialog.show();
        } else {
            // A positive next_level_count opens this same screen for the child id. Example:
            // picking A, which has children, and then leaf B returns [B] to this level, which
            // passes up [B, A].
            if (Integer.parseInt(itemCatBean.getNext_level_count()) > 0) {
                Bundle itemcatBundle = new Bundle();
                itemcatBundle.putString(Constant.MAIN_ITEM_ID, itemCatBean.getId());
                JumperUtils.JumpToForResult(this, ChooseMainItemActivity.class, REQUESTCODE, itemcatBundle);
            } else {
                // A leaf goes back alone in a one-element list under itemcat_info.
                ArrayList<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> mList = new ArrayList<>();
                mList.add(itemCatBean);
                Intent intent = new Intent();
                intent.putExtra("itemcat_info", mList);
                setResult(RESULTCODE, intent);
                this.finish();
            }
        }
    }
    /**
     * On Android 6.0 and later, the call starts only when CALL_PHONE is granted and the SIM check
     * passes. Without the permission, it is requested with code 203 unless a rationale should be
     * shown, in which case nothing happens. Older versions go straight to the SIM check.
     */
    public void ToPhone() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                if (ReadSimStatusUtils.readSIMCard(this))
                {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + "010-12345678");
                    intent.setData(data);
                    startActivity(intent);
                }else {
                    ToastUtils.toastShort("请先确保手机可以拨打电话");
                }

            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 203);
            }
        } else {
            if (ReadSimStatusUtils.readSIMCard(this))
            {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + "010-12345678");
                intent.setData(data);
                startActivity(intent);
            }else {
                ToastUtils.toastShort("请先确保手机可以拨打电话");
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying RESULTCODE are forwarded; any other result leaves this screen
        // open.
        if (resultCode == RESULTCODE) {
            if (data == null) return;
            ArrayList<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> mList = (ArrayList<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean>) data.getSerializableExtra("itemcat_info");
            // Appending this level's choice after the child's keeps the list ordered from the
            // deepest level up to the top.
            mList.add(itemCatBean);
            Intent intent = new Intent();
            intent.putExtra("itemcat_info", mList);
            setResult(RESULTCODE, intent);
            this.finish();
        }
    }

}
