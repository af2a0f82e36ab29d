/*
 * Shows one mall subject as a banner above a horizontal strip of its goods. Taps on the banner or
 * on the strip's footer open the subject's full list. setViews builds the strip's adapter,
 * divider, horizontal layout manager and footer once. handleData then reuses these for each
 * MallResponseBean: it loads the banner, hands subjectgoods to the adapter and toggles the footer.
 * handleData relies on setViews having run first, since it uses mallItempAdapter and footerView
 * without null checks.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.MallInfo;
import com.tordero.grj.sosoliuda.model.bean.MallResponseBean;
import com.tordero.grj.sosoliuda.ui.adapter.MallItempAdapter;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.mall.MallListActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.RecycleViewDivider;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MallViewItem extends SimpleItem<MallResponseBean> {

  @BindView(R.id.banner) SimpleDraweeView mBanner;
  @BindView(R.id.recycle_view) RecyclerView mRecycleView;

  private FragmentActivity activity;
  /**
   * Created once in setViews, so each handleData call only swaps in new data.
   */
  private MallItempAdapter mallItempAdapter;

  /**
   * The footer appended to the goods strip. It is shown only for subjects with at least five
   * goods.
   */
  private View footerView;

  public MallViewItem(FragmentActivity activity) {
    this.activity = activity;
  }

  @Override public int getLayoutResId() {
    return R.layout.fragment_mall_item;
  }

  @Override public void setViews() {
    super.setViews();
    mallItempAdapter = new MallItempAdapter(activity);
    mRecycleView.setAdapter(mallItempAdapter);
    mRecycleView.setHasFixedSize(true);
    mRecycleView.addItemDecoration(new RecycleViewDivider(
        activity,LinearLayoutManager.HORIZONTAL,9,activity.getResources().getColor(R.color.cffffff)
    ));

    // The layout manager turns horizontal, so the goods scroll sideways within the row.
    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(activity);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置横向排列
    mRecycleView.setLayoutManager(linearLayoutManager);

    // The footer is inflated with mRecycleView as its parent only for layout params. It is not
    // attached (false), because the adapter places it.
    footerView = LayoutInflater.from(activity).inflate(R.layout.fragment_mall_item2_footer,mRecycleView,false);
    mallItempAdapter.setFooterView(footerView);

  }

  @Override public void handleData(final MallResponseBean responseBean, int position) {

     // Both banner branches set CENTER_CROP on the same hierarchy. A null imgurl falls back to the
     // bundled banner image.
     GenericDraweeHierarchy h = mBanner.getHierarchy();
    if (responseBean != null) {
      if (responseBean.imgurl != null) {
        FrescoUtils.loadImage(responseBean.imgurl, mBanner);
        h.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
      } else {
        FrescoUtils.loadLocalImage(R.drawable.pic_default_banner_mall, mBanner);
        h.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
      }
    }
    // The banner and the footer both open MallListActivity, passing the subject's id and title as
    // strings under "id" and "title".
    mBanner.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(responseBean.id));
        bundle.putString("title", String.valueOf(responseBean.title));
        JumperUtils.JumpTo(activity, MallListActivity.class, bundle);
      }
    });
    List<MallInfo> mallInfos = new ArrayList<>();
    // The adapter receives the bean's own list cast to ArrayList, so subjectgoods must actually be
    // an ArrayList. When there are no goods the strip is hidden and the adapter keeps its previous
    // data.
    if (responseBean.subjectgoods != null) {
      mRecycleView.setVisibility(View.VISIBLE);
      mallInfos.clear();
      mallInfos = responseBean.subjectgoods;
      mallItempAdapter.setData((ArrayList<MallInfo>) mallInfos);
    } else {
      mRecycleView.setVisibility(View.GONE);
    }
    //商品不少于5个时显示footerView
    if (responseBean.subjectgoods != null) {
      // With 5 goods the footer shows, and with 4 it is hidden. When subjectgoods is null the
      // footer keeps whatever visibility it had before.
      if(responseBean.subjectgoods.size()>=5){
        footerView.setVisibility(View.VISIBLE);
      } else{
        footerView.setVisibility(View.GONE);
      }
    }
    footerView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(responseBean.id));
        bundle.putString("title", String.valueOf(responseBean.title));
        JumperUtils.JumpTo(activity, MallListActivity.class, bundle);
      }
    });
  }
}
