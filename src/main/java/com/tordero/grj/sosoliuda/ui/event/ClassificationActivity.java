/*
 * Lists categories page by page on top of RefreshListActivity, which supplies the list, the
 * isLoading flag and the loading frame used here. loadData either restarts at page 1 or fetches
 * the next page while fewer rows are held than the server's total. getData sends the page number,
 * records the total and hands the rows to onDataSuccess, or else switches to the empty or error
 * state. The error state's button runs refreshInitData, which reloads from page 1.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.ClassificationBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ClassificationItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import kale.adapter.item.AdapterItem;

/**
 * 宝贝分类页面
 */
public class ClassificationActivity extends RefreshListActivity<ClassificationBean.AdvertCategoriesEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_classification;
    }

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    private int pageNum = 1;   //当前页数
    private int sizeNum = 0;   //总条数

    @Override
    protected void initData() {
        // The text set on the next line replaces the label given here.
        actionBar.addLeftTextView(R.string.payment_details,R.drawable.back);
        actionBar.setLeftViewText("宝贝分类");
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadData(false);
    }

    @Override
    public void loadData(boolean isMore) {
        super.loadData(isMore);
        if(isMore==false){
            pageNum = 1;
            setLoading(1);   //加载中
            getData(pageNum);
        }else {
            // Example: with a total of 25 and 20 rows held, the next page is requested. Once 25
            // rows are held, loading stops with a toast.
            if(list.size()<sizeNum){
                isLoading=true;
                pageNum++;
                getData(pageNum);
            }else {
                ToastUtils.toastSingle("无更多数据");
                isLoading=false;
            }
        }
    }
    private void getData(int pageNum) {
        subscribe(StringRequest.getInstance().getCategories(pageNum+""),new HttpSubscriber<ClassificationBean>() {
            @Override
            public void onNext(ClassificationBean classificationBean) {
                boolean giftNumber;
                if (classificationBean.getGet_categories_response() != null && classificationBean.getGet_categories_response().getAdvert_categories_list() != null&&classificationBean.getGet_categories_response().getAdvert_categories_list().getAdvert_categories().size()>0) {
                    giftNumber = true;
                }else{
                    giftNumber = false;
                }
                if (giftNumber) {
                    // Integer.valueOf throws if total_item is not numeric. The stored total
                    // decides whether load-more may continue.
                    sizeNum = Integer.valueOf(classificationBean.getGet_categories_response().getTotal_item());   //总条数
                    isLoading = false;
                    setLoading(0);   //关闭加载框
                    onDataSuccess(classificationBean.getGet_categories_response().getAdvert_categories_list().getAdvert_categories());
                } else {
                    // An empty first page switches the screen to the empty state; an empty later
                    // page keeps the listed rows.
                    isLoading = false;
                    // The field is named through the outer class because getData's parameter
                    // pageNum shadows it.
                    if (ClassificationActivity.this.pageNum > 1 && list.size() > 0) {
                        ToastUtils.toastSingle("无更多数据");
                    } else {
                        setLoading(4);   //加载空
                    }
                }
            }
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                isLoading = false;
                // The icon, message and button of the repeat view are set before switching to the
                // error state.
                loadingFv.setRepeatIcon(R.drawable.tj_icon_wifi);   //图标样式
                loadingFv.setRepeatInfo(R.string.network_load_error);   //错误信息
                loadingFv.setRepeatBt("重新加载");
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying restarts from page 1 with the loading state shown.
                        refreshInitData();
                    }
                });
            }
        });
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        setLoading(1);
        loadData(false);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

     @Override
    protected AdapterItem initItem(Integer viewType) {
        // Every row uses ClassificationItem, whatever the view type.
        return new ClassificationItem(this);
    }

    /**
     * Opens this screen without extras.
     */
    public static void actionStart(Context context) {
        JumperUtils.JumpTo(context, ClassificationActivity.class);
    }
}
