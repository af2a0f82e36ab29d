/*
 * Shows a list of favorited goods in a RecyclerView, where each row is a SlidingButtonView that
 * can reveal an "unlike" button. The hosting Activity must implement IonSlidingViewClickListener;
 * row taps and unlike taps are passed to it with the row's current layout position. The adapter
 * tracks one open menu in mMenu. A row sets it through onMenuIsOpen, and it is closed when another
 * row is touched or any row's content is tapped. removeData drops an item from the shared list and
 * animates its removal.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.GoodFavoriteResponse;
import com.tordero.grj.sosoliuda.ui.view.SlidingButtonView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyFavoriteGoodAdapter extends RecyclerView.Adapter<MyFavoriteGoodAdapter.MyViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    /**
     * This is the caller's list, not a copy, so removeData changes it too. A null list gives zero
     * items.
     */
    private List<GoodFavoriteResponse.CommodityFavorite> mListBeen;
    private Activity mContext;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    /**
     * Holds the row whose menu is open, or null when none is open; menuIsOpen only tests this
     * field.
     */
    private SlidingButtonView mMenu = null;

    public MyFavoriteGoodAdapter(Activity mContext, List<GoodFavoriteResponse.CommodityFavorite> mListBeen) {
        this.mContext = mContext;
        this.mListBeen = mListBeen;
        // An Activity that does not implement the listener makes this cast throw
        // ClassCastException.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) mContext;
    }

    @Override
    public MyFavoriteGoodAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View holder = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_favorite, viewGroup, false);
        return new MyViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GoodFavoriteResponse.CommodityFavorite goodInfo = mListBeen.get(position);
        if (goodInfo != null) {
            // The content part is set to the full display width, so it alone spans the screen.
            holder.contentLayout.getLayoutParams().width = UiUtil.getDisplayWidth(mContext);
            FrescoUtils.loadImage(goodInfo.collected_thumb, holder.goodThumb);
            holder.goodTitle.setText(TextUtils.isEmpty(goodInfo.collected_title) ? "" : goodInfo.collected_title);


            // Goods marked "Invisible" show "¥***" in place of a price.
            if ("Invisible".equals(goodInfo.goods_detail.customer_visible_status)) {
                holder.goodPrice.setText("¥***");
            } else {
                // A non-numeric price makes Float.parseFloat throw. The formatted price here
                // follows "¥ " with a space, unlike the market price below.
                holder.goodPrice.setText(TextUtils.isEmpty(goodInfo.now_price) ? "" : "¥ " + DateUtil.getObjToString(Float.parseFloat(goodInfo.now_price), "0.00"));
            }

            // A null, empty or "0" market price leaves the struck-through field blank.
            if (TextUtils.isEmpty(goodInfo.collected_market_price) || TextUtils.equals(goodInfo.collected_market_price, "0")) {
                holder.goodPriceDescard.setText("");
            } else {
                holder.goodPriceDescard.setText("¥" + DateUtil.getObjToString(Float.parseFloat(goodInfo.collected_market_price), "0.00"));
            }
            // Strike-through is applied on every bind, including when the text is blank.
            holder.goodPriceDescard.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果菜单打开就关闭
                    if (menuIsOpen()) {
                        // While any menu is open, a tap only closes it and is not passed on as an
                        // item click.
                        closeMenu();
                    } else {
                        // The position is read at click time, not captured at bind time, so it
                        // accounts for rows removed since then.
                        int pos = holder.getLayoutPosition();
                        mIDeleteBtnClickListener.onItemClick(v, pos);
                    }
                }
            });
            holder.unlikeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mIDeleteBtnClickListener.onDeleteBtnClick(v, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items.
        return mListBeen == null ? 0 : mListBeen.size();
    }

    public void removeData(int position) {
        // Positions at or beyond the list size are ignored.
        if (mListBeen != null && mListBeen.size() > position) {
            mListBeen.remove(position);
            // This animates only that row and shifts the positions of later rows, which is why the
            // click handlers read getLayoutPosition.
            notifyItemRemoved(position);
        }
    }

    @Override
    public void onMenuIsOpen(View view) {
        // The opening row reports itself; the view is assumed to be a SlidingButtonView.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Touching a different row closes the open menu, while touching the open row itself leaves
        // it open.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }


    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_thumb)
        SimpleDraweeView goodThumb;
        @BindView(R.id.good_title)
        TextView goodTitle;
        @BindView(R.id.good_price)
        TextView goodPrice;
        @BindView(R.id.good_price_descard)
        TextView goodPriceDescard;
        @BindView(R.id.unlike_tv)
        TextView unlikeTv;
        @BindView(R.id.content_layout)
        AutoLinearLayout contentLayout;

        /**
         * The row layout's root must be a SlidingButtonView, because the constructor casts
         * itemView to it in order to register this adapter for menu events.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
            ((SlidingButtonView) itemView).setSlidingButtonListener(MyFavoriteGoodAdapter.this);
        }
    }

    public void closeMenu() {
        // Requires an open menu, since a null mMenu would throw; both callers check menuIsOpen
        // first.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Returns a boxed Boolean that is true only while mMenu is set.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }
}
