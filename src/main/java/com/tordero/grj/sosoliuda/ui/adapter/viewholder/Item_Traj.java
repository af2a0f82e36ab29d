/*
 * Binds one trajectory record to a list row and wires the row's two taps back to the hosting list
 * screen. handleData formats the creation time and the start and end addresses, then switches the
 * same views between two layouts depending on isGuihua. A tap on the row passes a debounce and a
 * network check, then asks for storage-write permission and, once granted, opens
 * BaiDuMapMsgActivity for the record. A tap on the delete icon asks the host to delete the record.
 * Both listeners cast the stored Context to TrajListActivity, so the item must be built with that
 * activity.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.TrajBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.map.BaiDuMapMsgActivity;
import com.tordero.grj.sosoliuda.ui.map.TrajListActivity;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.NetworkUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

public class Item_Traj extends SimpleItem<TrajBean> {
    @BindView(R.id.item_tra_time)
    TextView itemTraTime;
    @BindView(R.id.traj_list_item_tile_icon)
    ImageView itemTitleIcon;
    @BindView(R.id.traj_list_item_type_icon)
    ImageView itemTypeIcon;
    @BindView(R.id.item_tra_qi)
    TextView itemTraQi;
    @BindView(R.id.item_tra_zhi)
    TextView itemTraZhi;
    @BindView(R.id.item_tra_del_btn)
    ImageView itemDelBtn;
    @BindView(R.id.item_traj_distance)
    TextView itemTraDistance;
    @BindView(R.id.item_traj_time_consum)
    TextView itemTraTimeConsum;
    @BindView(R.id.item_traj_layout)
    LinearLayout itemTrajLayout;
    private Context mContext;
    @BindView(R.id.ll_map_list_item)
    LinearLayout Item;
    @BindView(R.id.traj_list_item_avatar)
    SimpleDraweeView avatarView;

    public Item_Traj(Context context) {
        this.mContext = context;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_traj_layout;
    }

    @Override
    public void handleData(final TrajBean trajBean, int position) {
        itemTrajLayout.setTag(position);
        // create_time is taken as seconds, so 1500000000 becomes 1500000000000 ms; the long
        // literal keeps the product in long arithmetic.
        itemTraTime.setText(DateUtil.getDateToString(trajBean.create_time * 1000L));
        itemTraQi.setText(setAdree(trajBean.startpoint));
        itemTraZhi.setText(setAdree(trajBean.endpoint));


        // Any isGuihua other than 1 shows the date icon with distance and duration, while exactly
        // 1 shows the shared avatar and a type icon instead. Each branch sets the visibility of
        // all five views, so a row bound earlier keeps nothing of the other layout.
        if (trajBean.isGuihua != 1) {
            itemTitleIcon.setImageResource(R.drawable.traj_list_item_date_time_icon);
            avatarView.setVisibility(View.GONE);
            itemTypeIcon.setVisibility(View.GONE);
            itemTitleIcon.setVisibility(View.VISIBLE);
            itemTraDistance.setVisibility(View.VISIBLE);
            itemTraTimeConsum.setVisibility(View.VISIBLE);

            // Distance goes through DateUtil with the pattern 0.00 and gets a km suffix; the
            // duration is computed from step_starttime and step_endtime.
            itemTraDistance.setText(DateUtil.getObjToString(trajBean.distance, "0.00") + " km");
            itemTraTimeConsum.setText(DateUtil.getTime(trajBean.step_starttime, trajBean.step_endtime));
        } else {
            avatarView.setVisibility(View.VISIBLE);
            itemTypeIcon.setVisibility(View.VISIBLE);
            itemTitleIcon.setVisibility(View.GONE);
            itemTraDistance.setVisibility(View.GONE);
            itemTraTimeConsum.setVisibility(View.GONE);
            FrescoUtils.loadImage(trajBean.share_avatar, avatarView);
            // A type of 1 selects the bx icon; every other type selects the xc icon.
            itemTypeIcon.setImageResource(trajBean.type == 1 ? R.drawable.traj_list_item_bx_icon : R.drawable.traj_list_item_xc_icon);
        }
        Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick reports true, the tap is dropped before any network or
                // permission work.
                if (ToastUtils.isFastClick()) {
                    return;
                }

                // Without a network only a toast is shown; no permission is requested and nothing
                // opens.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    ToastUtils.toastSingle("请在有网络时查看轨迹详情");
                } else {
                    LogUtils.e("chiq", trajBean.id + "");
                    //状态获取权限
                    Acp.getInstance(mContext).request(new AcpOptions.Builder()
                            .setPermissions("android.permission.WRITE_EXTERNAL_STORAGE").build(), new AcpListener() {
                                @Override
                                public void onGranted() {
                                    // Sharer name and avatar default to empty strings and are
                                    // filled from the record only when the host's curTab is 3, so
                                    // every other tab passes empty values to the detail screen.
                                    String share_name = "";
                                    String share_avatar = "";
                                    if (((TrajListActivity)mContext).curTab == 3){
                                        share_name = trajBean.share_name;
                                        share_avatar = trajBean.share_avatar;
                                    }
                                    // The record id is passed as a string, together with the
                                    // host's current tab and the record's maptype.
                                    BaiDuMapMsgActivity.actionStar(mContext, trajBean.id + "",((TrajListActivity)mContext).curTab,trajBean.maptype,share_name,share_avatar);
                                }
                                // A denied permission leaves the row as it was and opens nothing.
                                @Override
                                public void onDenied(List<String> permissions) {
                                }
                            });

                }

            }
        });
        itemDelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete tap uses the same fast-click guard, then passes the id and the
                // maptype as strings to the host's delItem.
                if (ToastUtils.isFastClick()) {
                    return;
                }
                ((TrajListActivity) (mContext)).delItem(trajBean.id + "",trajBean.maptype+"");
            }
        });
    }

    /**
     * Returns a placeholder text for null, blank or corrupted addresses and returns the input
     * unchanged otherwise. For example, null, "   " (which trims to length 0) and any string
     * containing nullnull all become the placeholder, while "A street" comes back as is.
     */
    private String setAdree(String address) {
        if (address == null){
            address ="未知位置";
        }else if (address.trim().length() < 1){
            address ="未知位置";
        } else if (address.indexOf("nullnull") != -1){
            address ="未知位置";
        }
        return address;
    }
}
