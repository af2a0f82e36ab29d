/*
 * Shows a reward dialog in one of two modes chosen by the constructor: mode 0 shows an amount in
 * coins or money, and mode 1 shows a cash coupon from a category bean. init toggles the two view
 * groups and fills them from the stored fields. Only the close button is wired to onClick, which
 * dismisses the dialog.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.CategoryBean;
import com.tordero.grj.sosoliuda.ui.base.BaseDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;

public class LocationRedDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.close)
    ImageView close;//关闭按钮
    @BindView(R.id.red_zje_tv)
    TextView redZjeTv;//金额
    @BindView(R.id.red_zje_tv2)
    TextView redZjeTv2;//圈集币
    @BindView(R.id.red_zje_ll)
    LinearLayout redZjeLl;//人民币布局
    @BindView(R.id.dialog_loc_iv)
    ImageView locIv;//顶部图片
    @BindView(R.id.tv_dialog_qjm)
    TextView tvQJM;//圈集币辅助文字信息
    @BindView(R.id.rl_dielog_qjm)
    RelativeLayout rlQJM;//圈集币布局
    @BindView(R.id.rl_dialog_yhj)
    RelativeLayout rlYHJ;//优惠券布局
    @BindView(R.id.tv_dialog_yhj_title)
    TextView tvYhqTitle;//优惠券标题
    @BindView(R.id.tv_dialog_yhj_rmb)
    TextView tvYhqRMB;//优惠券额度
    @BindView(R.id.tv_dialog_yhj_shop)
    TextView tvYhqShop;//优惠券店铺
    @BindView(R.id.tv_dialog_yhj_time)
    TextView tvYhqTime;//优惠券有效期
    @BindView(R.id.tv_dialog_yhj_msg)
    TextView tvYhqMsg;//优惠券使用类型
    /**
     * Read only in mode 0; set from the first constructor's type argument.
     */
    private int qjm_type;
    private int amount;
    private int type = 0;//0:圈集币 1:优惠券
    /**
     * Null in mode 0. Mode 1 dereferences it in init, so that constructor needs a non-null bean.
     */
    private CategoryBean.GetCashCouponCategoryResponseEntity.CashcouponCateogryEntity bean;

    public LocationRedDialog(Context context, int type, int amount) {
        super(context);
        qjm_type = type;
        this.amount = amount;
        // The mode stays 0 whatever is passed; the type argument went to qjm_type above.
        this.type = 0;
    }

    public LocationRedDialog(Context context, CategoryBean.GetCashCouponCategoryResponseEntity.CashcouponCateogryEntity bean) {
        super(context);
        this.type = 1;
        this.bean = bean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_locationred;
    }

    @Override
    protected void init() {
        close.setOnClickListener(this);
        if (type == 0) {//圈集币
            tvQJM.setVisibility(View.VISIBLE);
            rlQJM.setVisibility(View.VISIBLE);
            tvYhqTitle.setVisibility(View.GONE);
            rlYHJ.setVisibility(View.GONE);
            // qjm_type 1 shows redZjeTv2 and hides redZjeLl, 0 does the reverse, and any other
            // value shows both.
            redZjeTv2.setVisibility(qjm_type == 0 ? View.GONE : View.VISIBLE);
            redZjeLl.setVisibility(qjm_type == 1 ? View.GONE : View.VISIBLE);
            if (qjm_type == 1) {
                // Only qjm_type 1 gets the coin image; 0 and any other value get the money image.
                locIv.setImageResource(R.drawable.locationred_qjm);
            } else {
                locIv.setImageResource(R.drawable.ic_locationred_rmb);
            }
            // For qjm_type 1 the amount shows as a whole number, so 1234 reads "1234". Otherwise
            // it is divided by 100.0 and formatted with "#0.00", so 1234 is passed as 12.34.
            redZjeTv.setText(qjm_type == 1 ? amount + "" : DateUtil.getObjToString(amount / 100.0, "#0.00"));
        }
        // A separate if rather than else. type is set only by the two constructors to 0 or 1, so
        // exactly one branch runs.
        if (type == 1) {
            tvQJM.setVisibility(View.GONE);
            rlQJM.setVisibility(View.GONE);
            tvYhqTitle.setVisibility(View.VISIBLE);
            rlYHJ.setVisibility(View.VISIBLE);
            //样式
            locIv.setImageResource(R.drawable.event_lq_yhj);
            //数据
            tvYhqTitle.setText("获得一张" + bean.getCredit() + "元优惠券");
            tvYhqRMB.setText(bean.getCredit() + "");
            tvYhqShop.setText(bean.getShop_name());
            tvYhqMsg.setText("满" + bean.getMin_price() + "元可用");
            // Both time strings are parsed by DateUtil and shown as yyyy-MM-dd in the validity
            // line.
            String begin_time = DateUtil.getDateToString((DateUtil.getStringToDate(bean.getBegin_time())), "yyyy-MM-dd");
            String end_time = DateUtil.getDateToString((DateUtil.getStringToDate(bean.getEnd_time())), "yyyy-MM-dd");

            tvYhqTime.setText("有效期:" + begin_time + "至" + end_time);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
