/*
 * Shows the user's bound bank cards in a RecyclerView where each row is a SlidingButtonView with a
 * delete button revealed by sliding. Row taps and delete taps go to the hosting Activity through
 * IonSlidingViewClickListener. The adapter also listens to every row's sliding events so it can
 * track the open menu in mMenu. A tap on any row while a menu is open only closes that menu.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.WalletInfoResponse;
import com.tordero.grj.sosoliuda.ui.view.SlidingButtonView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.BankCardViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    private Activity mContext;
    private List<WalletInfoResponse.GetBandBanksResponseBean.BanksBean.BankBean> mList;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    /**
     * The row whose delete menu is open, or null; it is a single reference, so only the most
     * recently opened row is tracked.
     */
    private SlidingButtonView mMenu = null;

    public BankCardAdapter(Activity context, List<WalletInfoResponse.GetBandBanksResponseBean.BanksBean.BankBean> list) {
        mContext = context;
        this.mList = list;
        // The Activity must implement IonSlidingViewClickListener, or this cast throws
        // ClassCastException when the adapter is built.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
    }


    @Override
    public BankCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank_card, parent, false);
        return new BankCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BankCardViewHolder holder, int position) {
        WalletInfoResponse.GetBandBanksResponseBean.BanksBean.BankBean bankBean = mList.get(position);
        if (bankBean != null) {
            // Forces the content block to the full display width of the Activity on every bind, so
            // recycled rows get the same width.
            holder.mContentLayout.getLayoutParams().width = UiUtil.getDisplayWidth(mContext);
            holder.mContentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeat taps are dropped by ToastUtils.isFastClick, and an open menu
                    // absorbs the tap: it is closed instead of reporting an item click.
                    if (!ToastUtils.isFastClick()) {
                        if (menuIsOpen()) {
                            closeMenu();
                        } else {
                            // The position is read at click time with getLayoutPosition, so after
                            // removeData shifts rows without rebinding them, the reported index
                            // still matches the row's current place.
                            int n = holder.getLayoutPosition();
                            mIDeleteBtnClickListener.onItemClick(v, n);
                        }
                    }
                }
            });

            holder.mUnlikeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ToastUtils.isFastClick()) {
                        int n = holder.getLayoutPosition();
                        mIDeleteBtnClickListener.onDeleteBtnClick(v, n);
                    }
                }
            });

            holder.mTvCreateTime.setText(DateUtil.getMonthDay(bankBean.create_time));
            holder.mTvWeek.setText(DateUtil.getCurrentWeek1(bankBean.create_time));
            holder.mTvBankName.setText(bankBean.bank_name);
            holder.mTvBankNumber.setText(StringUtils.getBankNumber(bankBean.bank_account));
            // Visibility is set in both branches because holders are recycled and could otherwise
            // keep a previous card's default marker.
            if (bankBean.is_default) {
                holder.mIvIsDefault.setVisibility(View.VISIBLE);
            } else {
                holder.mIvIsDefault.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * 删除数据
     *
     * @param position
     */
    public void removeData(int position) {
        // Positions not below the list size are ignored; notifyItemRemoved animates just this row
        // instead of rebinding the whole list.
        if (mList != null && mList.size() > position) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    class BankCardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.right_content)
        TextView mRightContent;
        @BindView(R.id.unlike_tv)
        TextView mUnlikeTv;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.tv_bank_name)
        TextView mTvBankName;
        @BindView(R.id.tv_week)
        TextView mTvWeek;
        @BindView(R.id.tv_bank_number)
        TextView mTvBankNumber;
        @BindView(R.id.iv_is_default)
        ImageView mIvIsDefault;
        @BindView(R.id.content_layout)
        AutoLinearLayout mContentLayout;

        public BankCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The root of the row layout must be a SlidingButtonView, or the cast fails;
            // registering the adapter lets each row report menu opens and touches.
            SlidingButtonView slidingButtonView = (SlidingButtonView) itemView;
            slidingButtonView.setSlidingButtonListener(BankCardAdapter.this);
        }
    }

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // When a touch starts or moves on a row other than the open one, the open menu is closed
        // first so the earlier row does not stay open.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    //关闭菜单
    public void closeMenu() {
        // Precondition: mMenu must be non-null, so callers check menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }


    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnClick(View view, int position);
    }
}
