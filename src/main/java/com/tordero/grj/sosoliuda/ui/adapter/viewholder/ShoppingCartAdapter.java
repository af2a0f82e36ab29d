/*
 * Feeds an expandable list with stores as groups and their cart products as children, looking each
 * store's products up in a map keyed by its shop_id. Row views are inflated once and reused
 * through a holder kept in the view tag. Each bind refreshes text, images, visibility and the
 * checkbox selected state from the bean fields. Taps are forwarded with the row's group and child
 * positions to CheckInterface and ModifyCountInterface, which must be set through their setters
 * before rows are clicked. A tap on an item opens the goods detail screen for that product's
 * item_id.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.ProductInfo;
import com.tordero.grj.sosoliuda.model.bean.StoreInfo;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;
import java.util.Map;

public class ShoppingCartAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Holds products per store, keyed by StoreInfo.shop_id. A store whose key is null, or has no
     * entry here, shows no children.
     */
    private Map<String, List<ProductInfo>> children;
    private List<StoreInfo> mStoreInfos;
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    /**
     * When type is 1, prices are formatted with the "0.00/天" pattern; any other value uses "0.00".
     */
    private int type=0;

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /**
     * Stores the given list and map by reference, so changes the caller makes to them are what the
     * next bind reads.
     */
    public ShoppingCartAdapter(Activity ctx, List<StoreInfo> groups, Map<String, List<ProductInfo>> children,int type) {
        this.mContext = ctx;
        this.mStoreInfos = groups;
        this.children = children;
        this.type=type;
    }


    @Override
    public int getGroupCount() {
        return mStoreInfos.size();
    }

    @Override
    public int getChildrenCount(int i) {
        String key =  mStoreInfos.get(i).shop_id;
        // Returns 0 for a missing shop_id or a missing map entry. Otherwise it returns that
        // store's list size, e.g. shop_id "s1" mapped to three products gives 3.
        return key == null || children.get(key) == null ? 0 : children.size() == 0 ? 0 : children.get(key).size();
    }

    @Override
    public Object getGroup(int i) {
        // Returns null only when there are no stores; getGroupView relies on this to skip binding.
        return mStoreInfos.size() == 0 ? null : mStoreInfos.get(i);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object getChild(int i, int i1) {
        String key =  mStoreInfos.get(i).shop_id;
        // Returns the store's whole product list whatever i1 is; getChildView does not use this
        // and indexes the map itself.
        return key == null || children.get(key) == null ? null : children.get(key);
    }

    @Override
    public long getGroupId(int i) {
        // Every group and child reports id 0, and hasStableIds returns false, so the list cannot
        // match rows across data changes by id.
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {
        GroupHolder gHolder;
        // The holder is stored in the tag on first inflation so a recycled header skips both
        // inflate and view lookup.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.shoping_list_layout, null);
            gHolder = new GroupHolder(convertView);
            convertView.setTag(gHolder);
        } else {
            gHolder = (GroupHolder) convertView.getTag();
        }
        StoreInfo group = null;
        if(getGroup(groupPosition)!=null){
            group = (StoreInfo)getGroup(groupPosition);
        }
        if (group != null ) {
            // The first store shows mFristView and hides mTwoView, and every later store does the
            // reverse. Both calls are made each time because a recycled row may have come from
            // another position.
            if(groupPosition==0){
                gHolder.mFristView.setVisibility(View.VISIBLE);
                gHolder.mTwoView.setVisibility(View.GONE);
            }else{
                gHolder.mFristView.setVisibility(View.GONE);
                gHolder.mTwoView.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(group.shop_title)){
                gHolder.mStoreName.setText(group.shop_title);
            }else{
                // The text is cleared explicitly so a reused row does not keep the previous
                // store's name.
                gHolder.mStoreName.setText("");
            }
            if(!TextUtils.isEmpty(group.picture)){
                gHolder.mStoreImg.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(group.picture, gHolder.mStoreImg);
            }else{
                gHolder.mStoreImg.setVisibility(View.GONE);
            }
            // The selected state mirrors isChoosed. The adapter never changes that flag itself; it
            // changes only when the callback owner updates the bean and the rows are bound again.
            gHolder.mCheckboxView.setSelected(group.isChoosed ? Boolean.TRUE:Boolean.FALSE);
            // A new listener is set on every bind so that a recycled row reports its current
            // groupPosition, not the one it was first built for.
            gHolder.mCheckboxView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInterface.checkGroup(groupPosition);
                }
            });
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View convertView, ViewGroup viewGroup) {
        ChildViewHolder cHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.shoping_list_item_layout, null);
            cHolder = new ChildViewHolder(convertView);
            convertView.setTag(cHolder);
        } else {
            cHolder = (ChildViewHolder) convertView.getTag();
        }
        String key =  mStoreInfos.get(groupPosition).shop_id;
        // This assumes the map holds a list for this key. Children are requested only when
        // getChildrenCount returned more than 0, which requires that entry.
        final ProductInfo product = children.get(key).get(childPosition);
        if(product!=null){
            // The delete button is visible only while the product is in editing mode.
            if(product.isEditting){
                cHolder.mDeleteBtn.setVisibility(View.VISIBLE);
            }else{
                cHolder.mDeleteBtn.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(product.product)){
                cHolder.mGoodsName.setText(product.product);
            }else{
                // The name is reset so a recycled row does not show the previous product.
                cHolder.mGoodsName.setText("");
            }
            if(type==1){
                cHolder.mGoodsPrice.setText("¥"+ DateUtil.getObjToString(product.price, "0.00/天"));
            }else{
                cHolder.mGoodsPrice.setText("¥"+ DateUtil.getObjToString(product.price, "0.00"));
            }
            FrescoUtils.loadImage(product.image, cHolder.mGoodsIcon);
            // mNum shows the bare count for the stepper, while mGoodsNumber shows it prefixed with
            // "x", e.g. 2 becomes "x2".
            cHolder.mNum.setText(String.valueOf(product.count));
            cHolder.mGoodsNumber.setText("x"+String.valueOf(product.count));
            String sku = "";
            // Builds one "key：value；" pair per SKU entry, e.g. color/red and size/L give
            // "color：red；size：L；".
            if(product.sku_info!=null&&product.sku_info.sku_info!=null&&product.sku_info.sku_info.size()>0){
                for (int i = 0; i < product.sku_info.sku_info.size(); i++) {
                    sku += product.sku_info.sku_info.get(i).key+"："+product.sku_info.sku_info.get(i).value+"；";
                }
            }
            // These branches are exclusive. If any "null" text appears, it is stripped and the
            // trailing "；" stays, so a null key gives "：red；". Otherwise the final "；" is removed,
            // giving "color：red；size：L".
            if(!TextUtils.isEmpty(sku)&&sku.contains("null")){
                sku = sku.replace("null","");
            }else if(!TextUtils.isEmpty(sku)&&sku.endsWith("；")){
                sku = sku.substring(0,sku.length()-1);
            }
            cHolder.mGoodsSku.setText(sku);
            cHolder.mCheckboxView.setSelected(product.isChoosed ? Boolean.TRUE : Boolean.FALSE);
            // Records the row's child index on the bean so the callback owner can relate a product
            // back to its position.
            product.position = childPosition;
            cHolder.mCheckboxView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInterface.checkChild(groupPosition, childPosition);
                }
            });
            // This final copy lets the listeners pass this row's mNum as the view that shows the
            // changed count. product.isChoosed is read when the tap happens, not when the row is
            // bound.
            final ChildViewHolder holder = cHolder;
            cHolder.mAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifyCountInterface.doIncrease(groupPosition, childPosition, holder.mNum, product.isChoosed);
                }
            });
            cHolder.mReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifyCountInterface.doDecrease(groupPosition, childPosition, holder.mNum, product.isChoosed);
                }
            });
            cHolder.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifyCountInterface.doDelete(groupPosition, childPosition, holder.mNum, product.isChoosed);
                }
            });

            cHolder.mGoodsSku.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInterface.checkedSKU(groupPosition, childPosition);
                }
            });
            cHolder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the product's item_id under the key "good_id".
                    bundle.putString("good_id",product.item_id);
                    JumperUtils.JumpTo(mContext, GoodDetailActivity1.class, bundle);
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning false means the list's own child-click handling is not used. Every tap in a
        // product row goes through the listeners set in getChildView.
        return false;
    }


    static
    // 店铺
    class GroupHolder {
        @BindView(R.id.checkbox_view)
        ImageView mCheckboxView;
        @BindView(R.id.store_img)
        SimpleDraweeView mStoreImg;
        @BindView(R.id.store_name)
        TextView mStoreName;
        @BindView(R.id.frist_view)
        View mFristView;
        @BindView(R.id.two_view)
        View mTwoView;
        GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Caches the product row views. One instance is kept in the tag of each inflated row and
     * reused on rebinding.
     */
    static
    // 商品详情信息
    class ChildViewHolder {
        @BindView(R.id.checkbox_view)
        ImageView mCheckboxView;
        @BindView(R.id.goods_icon)
        SimpleDraweeView mGoodsIcon;
        @BindView(R.id.goods_name)
        TextView mGoodsName;
        @BindView(R.id.goods_sku)
        TextView mGoodsSku;
        @BindView(R.id.reduce)
        TextView mReduce;
        @BindView(R.id.num)
        TextView mNum;
        @BindView(R.id.add)
        TextView mAdd;
        @BindView(R.id.num_layout)
        LinearLayout mNumLayout;
        @BindView(R.id.goods_price)
        TextView mGoodsPrice;
        @BindView(R.id.goods_number)
        TextView mGoodsNumber;
        @BindView(R.id.delete)
        ImageView mDeleteBtn;
        @BindView(R.id.item_layout)
        LinearLayout mItemLayout;
        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }



    /**
     * Receives only positions from row taps. The implementer must update the beans' isChoosed
     * flags or SKU data and redraw the list for any change to show.
     */
    public interface CheckInterface {
        /**
         * 选择事件
         * @param groupPosition 组元素位置
         * @param childPosition  子元素位置
         */
        void checkChild(int groupPosition, int childPosition);

        /**
         * 组选择事件
         * @param groupPosition 组元素位置
         */
        void checkGroup(int groupPosition);

        /**
         * sku选择事件
         * @param groupPosition 组元素位置
         * @param childPosition  子元素位置
         */
        void checkedSKU(int groupPosition, int childPosition);
    }

    /**
     * Receives count and delete taps together with the row's mNum view and the product's selection
     * state at the time of the tap. Changing the count or removing the product is left to the
     * implementer.
     */
    public interface ModifyCountInterface {
        /**
         * 增加操作
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked     子元素选中与否
         */
        void doIncrease(int groupPosition, int childPosition, View showCountView,
                        boolean isChecked);

        /**
         * 删减操作
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked     子元素选中与否
         */
        void doDecrease(int groupPosition, int childPosition, View showCountView,
                        boolean isChecked);

        /**
         * 删除子item
         */
        void doDelete(int groupPosition, int childPosition, View showCountView,
                      boolean isChecked);
    }
}
