/*
 * Shows the paged list of users who praised one post, using the ids passed as intent extras
 * "topicalId" and "typeid" in every request. initData reads the extras, wires the back button and
 * starts the first load. loadData decides which page to ask for, and getData subscribes to
 * getPraiseList for that page. On success, getData recomputes totalPage from total_item, assuming
 * 20 items per page, before passing the rows to onDataSuccess. The activity's pageNum, totalPage,
 * isLoading and hasMore are shared by these methods and the inherited list code. ThumbItem renders
 * each row and opens the praising user's profile on tap.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import kale.adapter.item.AdapterItem;

/**
 * 动态的点赞列表页
 */
public class ThumbActivity extends RefreshListActivity<DynamicResponseBean.GetPraiseInfoBean.PraiseInfoListBean.PraiseInfoBean> {
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.refresh_view) PtrFrameLayout mRefreshView;
  @BindView(R.id.iv_back) ImageView mIvBack;
  @BindView(R.id.tv_title) TextView mTvTitle;
  /**
   * Sent unchanged with every page request; both stay null when the intent has no extras.
   */
  private String mTopicalId;
  private String mTypeId;
  /**
   * One-based page counter. totalPage starts at 1, so a load-more before any response reports no
   * more data.
   */
  private int pageNum = 1;
  private int totalPage = 1;

  @Override
  public int getLayoutId() {
    return R.layout.activity_thumb;
  }

  @Override
  public RecyclerView.LayoutManager getLayoutManager() {
    return new LinearLayoutManager(this);
  }

  @Override
  protected AdapterItem<DynamicResponseBean.GetPraiseInfoBean.PraiseInfoListBean.PraiseInfoBean> initItem(Integer type) {
    return new ThumbItem();
  }

  @Override
  protected void initData() {
    setLoading(1);
    // Without extras the ids are left null and the request is still sent.
    if (getIntent() != null && getIntent().getExtras() != null) {
      mTopicalId = getIntent().getExtras().getString("topicalId");
      mTypeId = getIntent().getExtras().getString("typeid");
    }
    mIvBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    loadData(false);

  }

  @Override
  public void loadData(boolean getMore) {
    // Drops calls while a request is in flight; isLoading is cleared in onNext, in onError, or in
    // the no-more branch below.
    if (isLoading) {
      return;
    }
    super.loadData(getMore);
    if (getMore) {
      // Example: with totalPage 3, pageNum 2 advances to 3 and loads it, while pageNum 3 takes the
      // no-more branch.
      if (pageNum < totalPage) {
        pageNum++;
        getData();
      } else {
        // No request is made here, so isLoading must be reset directly or later loads would be
        // blocked.
        hasMore = false;
        isLoading = false;
        ToastUtils.toastShort("无更多数据");
      }
    } else {
      // A non-paged load always restarts at the first page.
      pageNum = 1;
      setLoading(1);
      getData();
    }
  }

  private void getData() {
    unSubscribes();
    subscribe(StringRequest.getInstance().getPraiseList(mTopicalId, pageNum + "", mTypeId), new HttpSubscriber<DynamicResponseBean>() {
      @Override
      public void onNext(DynamicResponseBean dynamicResponseBean) {
        isLoading = false;

        // A missing level or an empty list takes the empty path and leaves totalPage unchanged.
        if (dynamicResponseBean == null
            || dynamicResponseBean.get_praise_info == null
            || dynamicResponseBean.get_praise_info.praise_info_list == null || dynamicResponseBean.get_praise_info.praise_info_list.praise_info == null
            || dynamicResponseBean.get_praise_info.praise_info_list.praise_info.size() < 1) {
          setLoading(4);
          return;
        }
        setLoading(0);
        // A null total_item throws at trim, and a non-numeric value throws NumberFormatException
        // in Integer.valueOf.
        String total = dynamicResponseBean.get_praise_info.total_item.trim();
        // Rounds up to whole pages of 20: 40 gives 2, 45 gives 2 plus 1 = 3, and 0 gives 1. A
        // negative total matches no branch, so totalPage keeps its old value.
        int totalNum = Integer.valueOf(total), pages = totalNum / 20;
        if (totalNum > 0 && totalNum % 20 == 0) {
          totalPage = pages;
        } else if (totalNum == 0) {
          totalPage = 1;
        } else if (totalNum > 0 && totalNum % 20 != 0) {
          totalPage = pages + 1;
        }

        // The title uses the untrimmed total_item string, inserted into the praise_number format.
        mTvTitle.setText(String.format(getResources().getString(R.string.praise_number), dynamicResponseBean.get_praise_info.total_item));
        onDataSuccess(dynamicResponseBean.get_praise_info.praise_info_list.praise_info);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        isLoading = false;
        // Undoes the increment from loadData(true) so the next load-more asks for the same page
        // again; page 1 is never decremented.
        if (pageNum > 1) {
          pageNum--;
        }
        setLoading(2);
      }
    });
  }

  @Override
  public void refreshInitData() {
    super.refreshInitData();
    setLoading(1);
    loadData(false);
  }

  public class ThumbItem extends SimpleItem<DynamicResponseBean.GetPraiseInfoBean.PraiseInfoListBean.PraiseInfoBean> {
    @BindView(R.id.user_icon) SimpleDraweeView mUserIcon;
    @BindView(R.id.user_icon1) SimpleDraweeView mUserIcon1;
    @BindView(R.id.user_name) TextView mUserName;
    @BindView(R.id.tv_thumb_date) TextView mTvThumbDate;
    @BindView(R.id.al_user_info) AutoLinearLayout al_user_info;

    @Override
    public int getLayoutResId() {
      return R.layout.item_thumb;
    }

    @Override
    public void handleData(final DynamicResponseBean.GetPraiseInfoBean.PraiseInfoListBean.PraiseInfoBean dynamicResponseBean, int position) {
      // Only an exact match on this literal shows mUserIcon; any other value, including null,
      // shows mUserIcon1, so just one avatar view is visible per row.
      if ("女".equals(dynamicResponseBean.sex)) {
        mUserIcon.setVisibility(View.VISIBLE);
        mUserIcon1.setVisibility(View.GONE);
        FrescoUtils.loadImage(dynamicResponseBean.avatar, mUserIcon);
      } else {
        mUserIcon.setVisibility(View.GONE);
        mUserIcon1.setVisibility(View.VISIBLE);
        FrescoUtils.loadImage(dynamicResponseBean.avatar, mUserIcon1);
      }
      mUserName.setText(dynamicResponseBean.real_name);
      // Appending an empty string turns whatever getPraiseTime returns into text.
      mTvThumbDate.setText(DateUtil.getPraiseTime(dynamicResponseBean.timestamp_create_time) + "");
      // A new listener is set on every bind so the tap uses this row's give_userid, passed to
      // OtherUserInfoActivity under "user_id".
      al_user_info.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Bundle bundle=new Bundle();
          bundle.putString("user_id",dynamicResponseBean.give_userid);
          JumperUtils.JumpTo(ThumbActivity.this, OtherUserInfoActivity.class,bundle);
        }
      });
    }
  }
}
