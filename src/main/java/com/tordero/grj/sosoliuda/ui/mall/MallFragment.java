/*
 * Mall home page: a paged list of subjects shown under a header that holds a limited-exchange
 * banner and a "time to buy" entry, plus a cart count badge. initData shows the loading view,
 * fetches the cart count, loads page 1, fetches the banner list, and adds a scroll listener whose
 * bottom callback asks for the next page. loadData(false) resets paging to page 1. loadData(true)
 * advances pageNum and sends a request only while it stays within totalPage, which comes from the
 * first page's total. getHeaderView creates viewHolder, and the banner callbacks depend on it.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.ExchangeLimitElementsBean;
import com.tordero.grj.sosoliuda.model.bean.GetExchangeLimitChooseResponseBean;
import com.tordero.grj.sosoliuda.model.bean.MallResponseBean;
import com.tordero.grj.sosoliuda.model.bean.ShoppingCartResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.OnRcvScrollListener;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.MallViewItem;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.TimeToBuyImageHolderView;
import com.tordero.grj.sosoliuda.ui.base.ContainRecvWithoutRefreshBaseFragment;
import com.tordero.grj.sosoliuda.ui.view.CusConvenientBanner;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

public class MallFragment extends ContainRecvWithoutRefreshBaseFragment<MallResponseBean> {

    @BindView(R.id.tv_shopcart_num)
    TextView tvShopcartNum;

    @BindView(R.id.qjm_iv)
    ImageView qjmIv;
    /**
     * This buffer is cleared on every response, so each onDataSuccess call gets only the subjects
     * of the page just loaded.
     */
    private List<MallResponseBean> mallLists = new ArrayList<>();

    /**
     * One-based page index; each request asks for 10 subjects.
     */
    private int pageNum = 1;
    /**
     * Stays 0 until a first-page response reports a positive total. While it is 0, every lazy load
     * is skipped because pageNum is then at least 2.
     */
    private int totalPage;
    /**
     * Set true on reset and false once paging runs past the last page; no code in this class reads
     * it.
     */
    private boolean firstTip = true;
    /**
     * Assigned in getHeaderView and dereferenced by the banner response. getHeaderView must
     * therefore run before that response arrives.
     */
    public ViewHolder viewHolder;
    /**
     * Server time from the banner response, handed to each banner page holder; it stays null until
     * that response sets it.
     */
    String server_now_time;

    public static class ViewHolder {
        @BindView(R.id.convenientBanner)
        CusConvenientBanner convenientBanner;
        @BindView(R.id.tv_time_to_buy)
        TextView tv_time_to_buy;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Adding the header also creates viewHolder, which is why this must happen before any
        // banner data is applied.
        adapter.setHeaderView(getHeaderView());
        // Makes the refresh view take its drawable state from its parent.
        mRefreshView.setDuplicateParentStateEnabled(true);
        qjmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumperUtils.JumpTo(getActivity(), PaymentDetailsActivity1.class);
            }
        });

    }

    private View getHeaderView() {
        View view = View.inflate(getActivity(), R.layout.fragment_mall_header, null);
        viewHolder = new ViewHolder(view);
        viewHolder.tv_time_to_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumperUtils.JumpTo(getActivity(), PromptGoodsListActivity.class);
            }
        });
        return view;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(getActivity());
    }

    @Override
    protected AdapterItem<MallResponseBean> initItem(Integer integer) {
        return new MallViewItem(getActivity());
    }

    @OnClick(R.id.fl_shopcart)
    public void onclick(View view) {
        // Only the cart frame id is handled; other ids fall through.
        switch (view.getId()) {
            case R.id.fl_shopcart:
                JumperUtils.JumpTo(getActivity(), ShoppingCartActivity.class);
                break;
        }
    }

    @Override
    public void initData() {
        loadingFv.setProgressShown(true);
        getShoppingCartNumber();
        loadData(false);
        getPromptList();
        // A new listener is added on every initData call. Only onBottom acts, and it requests the
        // next page.
        mRecyclerView.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                loadData(true);
            }

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrolled(int dx, int dy) {
            }
        });
    }

    public void requestData() {

        // The page size of 10 here must match the divisor used below to derive totalPage.
        subscribe(ObjectRequest.getInstance().getSubjectsOfMall(pageNum, 10), new HttpSubscriber<MallResponseBean>() {
            @Override
            public void onNext(MallResponseBean mallResponseBean) {
                if (mallResponseBean != null) {
                    loadingFv.setContainerShown(true, 0);
                    // totalPage is computed only from page 1. For example, total 25 gives k = 2
                    // with remainder 5, so totalPage is 3; total 30 gives exactly 3; a total of 0
                    // or less leaves totalPage unchanged.
                    if (pageNum == 1) {
                        int total = mallResponseBean.total;
                        int k = total / 10;
                        if (total > 0 && total % 10 == 0) {
                            totalPage = k;
                        } else {
                            if (total != 0 && total > 0 && total % 10 != 0) {
                                totalPage = k + 1;
                            }
                        }
                    }
                    if (loadingFv == null) {
                        loadingFv = (LoadingFrameView) rootView.findViewById(R.id.loading_fv);
                    }
                    mallLists.clear();
                    List<MallResponseBean> sublist = mallResponseBean.subjectlist;

                    // A page with no subjects skips onDataSuccess and leaves the displayed list as
                    // it was.
                    if (sublist.size() > 0) {
                        MallResponseBean msb;
                        for (int j = 0; j < sublist.size(); j++) {
                            // Each subject is copied into a new bean, and only these six fields
                            // carry over into the list handed on.
                            msb = new MallResponseBean();
                            msb.id = sublist.get(j).id;
                            msb.title = sublist.get(j).title;
                            msb.othertitle = sublist.get(j).othertitle;
                            msb.imgurl = sublist.get(j).imgurl;
                            msb.subjectgoods = sublist.get(j).subjectgoods;
                            msb.goodscount = sublist.get(j).goodscount;
                            mallLists.add(msb);
                        }
                        onDataSuccess(mallLists);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setLoading(2);
                // Step back so the next bottom reach asks for the same page again.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    public void getShoppingCartNumber() {
        subscribe(StringRequest.getInstance().getShopNumber("0"), new HttpSubscriber<ShoppingCartResponse>() {
            @Override
            public void onNext(ShoppingCartResponse shoppingCartResponse) {
                if (shoppingCartResponse.get_cart_count_response != null) {
                    // Any count above 9 shows as "9+": 12 gives "9+" and 3 gives "3". A zero
                    // count, a missing response or an error hides the badge.
                    if (shoppingCartResponse.get_cart_count_response.total_buy_quantity > 0) {
                        tvShopcartNum.setVisibility(View.VISIBLE);
                        if (shoppingCartResponse.get_cart_count_response.total_buy_quantity > 9) {
                            tvShopcartNum.setText("9+");
                        } else
                            tvShopcartNum.setText(String.valueOf(shoppingCartResponse.get_cart_count_response.total_buy_quantity));
                    } else {
                        tvShopcartNum.setVisibility(View.GONE);
                    }
                } else {
                    tvShopcartNum.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tvShopcartNum.setVisibility(View.GONE);
            }
        });
    }

    @Subscriber(tag = "refresh_shoppingcart_num")
    public void onRefresh(boolean isrefresh) {
        LogUtils.e("onRefresh", "onRefresh");
        getShoppingCartNumber();
    }

    @Override
    public void refreshInitData() {
        // A refresh reloads from page 1 through the non-lazy branch of loadData.
        super.refreshInitData();
        loadData(false);
    }

    @Override
    public void loadData(boolean isLazyLoad) {
        super.loadData(isLazyLoad);

        // Lazy path example: with totalPage 3 and pageNum 3, a bottom reach makes pageNum 4, which
        // is over 3, so no request is sent and isLoading is set false. pageNum keeps rising on
        // later bottom reaches and stays above totalPage until a reset.
        if (isLazyLoad) {
            pageNum++;
            if (pageNum <= totalPage) {
                isLoading = true;
                requestData();
            } else {
                if (firstTip) {
                    firstTip = false;
                }
                isLoading = false;
            }
        } else {
            // Reset path: paging restarts at 1 and the loading state is shown before the first
            // page is requested.
            firstTip = true;
            pageNum = 1;
            setLoading(1);
            requestData();
        }

    }

    List<ExchangeLimitElementsBean> exchange_limit_elements = new ArrayList<>();

    private void getPromptList() {
        // Asks for the first page of the limited-exchange list that feeds the header banner.
        subscribe(ObjectRequest.getInstance().getPromptList(1), new HttpSubscriber<GetExchangeLimitChooseResponseBean>() {
            @Override
            public void onNext(GetExchangeLimitChooseResponseBean dataObject) {

                // The server time is kept even when the element list is empty, as long as the
                // response object itself is present.
                if (dataObject.get_exchange_limit_choose_response != null) {
                    server_now_time = dataObject.get_exchange_limit_choose_response.server_now_time;
                }
                // The banner is shown only for a non-empty element list. Any missing level or an
                // empty list hides it.
                if (dataObject.get_exchange_limit_choose_response != null && dataObject.get_exchange_limit_choose_response.exchange_limit_element_list != null
                        && dataObject.get_exchange_limit_choose_response.exchange_limit_element_list.exchange_limit_elements != null
                        && dataObject.get_exchange_limit_choose_response.exchange_limit_element_list.exchange_limit_elements.size() > 0) {
                    viewHolder.convenientBanner.setVisibility(View.VISIBLE);
                    exchange_limit_elements.clear();
                    // From here the field refers to the response's own list, which is the same
                    // list the banner pages read.
                    exchange_limit_elements = dataObject.get_exchange_limit_choose_response.exchange_limit_element_list.exchange_limit_elements;
                    setItemImgs(exchange_limit_elements);
                } else {
                    viewHolder.convenientBanner.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    public void setItemImgs(List<ExchangeLimitElementsBean> imgLists) {

        // Each banner page holder is built with the server time as it is when the holder is
        // created. The banner gets two drawables for its indicator dots and aligns them to the
        // right.
        viewHolder.convenientBanner.setPages(new CBViewHolderCreator<TimeToBuyImageHolderView>() {

            @Override
            public TimeToBuyImageHolderView createHolder() {
                return new TimeToBuyImageHolderView(getActivity(), server_now_time);
            }
        }, imgLists).setPageIndicator(new int[]{R.drawable.icon_dot_gray,
                R.drawable.icon_dot_darkgray})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fresco's image pipeline is shared across the app, so this clears decoded images held in
        // memory for every screen, not just this fragment.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
    }

}
