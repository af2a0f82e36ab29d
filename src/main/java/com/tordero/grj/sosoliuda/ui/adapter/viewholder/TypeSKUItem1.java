/*
 * Shows one option for slot 2 of a SKU choice in a list row and turns clicks on it into selection
 * changes shared with SkuActivity1. handleData sets the row's text and tag, draws it selected when
 * its position equals the activity's type position, and attaches a click handler. A click finds
 * the first mStrMap entry whose ';'-parts agree with this option and with any choice already in
 * slots 0 and 1. It then toggles slot 2 of the activity's tempSku and textSku arrays and posts the
 * entry's key under "typeViewClick1". When getSkuSize() equals the number of filled slots
 * including this one, it also posts "buy" and an out-of-stock flag under "typeViewClick".
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.SpecInfo;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.mall.SkuActivity1;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class TypeSKUItem1 extends SimpleItem<SpecInfo> {
    @BindView(R.id.text)
    TextView mText;
    /**
     * Combination table: each value is a ';'-separated list whose indexes 0, 1 and 2 are compared
     * with tempSku slots 0, 1 and 2. The key is a numeric string that is posted as the chosen
     * product.
     */
    Map<String,String> mStrMap;
    /**
     * Stock counts keyed like mStrMap; each value must parse as an int, because clicks read it
     * with Integer.parseInt.
     */
    Map<String,String> mStockMap;
    /**
     * The activity holds the shared selection state: the temp and text SKU arrays, the selected
     * type position, the SKU size and the stock count.
     */
    SkuActivity1 mSKUActivity;

    public TypeSKUItem1(Map<String,String> mStringMap,Map<String,String> mStockMap,SkuActivity1 activity) {
        this.mStrMap= mStringMap;
        this.mStockMap=mStockMap;
        this.mSKUActivity=activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.goods_sku_item_layout;
    }

    @Override
    public void handleData(final SpecInfo model,final int position) {
        // These are the activity's arrays as returned at bind time. The click handler writes into
        // them and hands them back through the setters; this class only ever writes index 2.
        final String[] tempStr=mSKUActivity.getTempSku();
        final String[] textStr=mSKUActivity.getTextSku();
        // Rows with an empty value get no text, tag or click listener from this call.
        if (!TextUtils.isEmpty(model.value)){
            mText.setText(model.value);
            mText.setTag(model.id);
            // Binding the row at the activity's type position sets isTypeCheck and fills slot 2,
            // so rebinding keeps the selection. Every other row is reset to unselected.
            if (position==mSKUActivity.getTypePosition()){
                // Both branches end the same way: the row is shown selected in white, slot 2 holds
                // this id and value, and isTypeCheck is true.
                if (!model.isTypeCheck){
                    mText.setSelected(true);
                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                    tempStr[2]=model.id;
                    textStr[2]=model.value;
                    mSKUActivity.setTempSku(tempStr);//当选中状态时将所有详细规格信息 放入显示控件中
                    mSKUActivity.setTextSku(textStr);
                    model.isTypeCheck=true;
                }else{
                    mText.setSelected(true);
                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                    tempStr[2]=model.id;
                    textStr[2]=model.value;
                    mSKUActivity.setTempSku(tempStr);
                    mSKUActivity.setTextSku(textStr);
                    model.isTypeCheck=true;
                }
            }else{
                // Clearing isTypeCheck here means a later click on this row is treated as a fresh
                // selection, not a deselection.
                mText.setSelected(false);
                mText.setTextColor(mSKUActivity.getResources().getColor(R.color.c333333));
                model.isTypeCheck=false;
            }

            // The listener captures model, position and both arrays. It reads isTypeCheck but
            // never changes it, so the flag still holds the state from the last bind and decides
            // whether a click selects or deselects.
            mText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With an empty combination table the click does nothing.
                    if (mStrMap.size()>0){
                        // The four branches cover which of slots 0 and 1 are filled. Each branch
                        // accepts only an entry whose parts agree with the filled slots, and the
                        // SKU size needed for buy and stock events rises with them: 1, 2, 2, then
                        // 3.
                        if (TextUtils.isEmpty(tempStr[0])&&TextUtils.isEmpty(tempStr[1])){
                            for (Map.Entry<String,String> entry:mStrMap.entrySet()) {
                                // Example: the value "12;34;56" splits into three parts; with no
                                // other slot chosen, a row whose id is "56" matches, and that
                                // entry's key is used.
                                String[]  str=entry.getValue().split(";");
                                // The length check skips entries with fewer than three parts, so
                                // str[2] cannot go out of bounds.
                                if (str.length>=3&&str[2].equals(model.id)){
                                    if (!model.isTypeCheck){
                                        mSKUActivity.setTypePosition(position);
                                        tempStr[2]=model.id;
                                        textStr[2]=model.value;
                                    }else{
                                        // Clicking a row that is already checked deselects it: the
                                        // type position becomes -1 and slot 2 gets empty strings.
                                        mSKUActivity.setTypePosition(-1);
                                        tempStr[2]="";
                                        textStr[2]="";
                                    }
                                    mSKUActivity.setTempSku(tempStr);
                                    mSKUActivity.setTextSku(textStr);
                                    mText.setSelected(true);
                                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                    // Posts the matched key as an Integer under the tag
                                    // "typeViewClick1"; a non-numeric key makes parseInt throw
                                    // here.
                                    EventBus.getDefault().post(Integer.parseInt(entry.getKey()),"typeViewClick1");//把选中的规格对应商品 传递到viewpage的item 相关方法
                                    // Buy and stock events are sent only when getSkuSize() is 1,
                                    // since in this branch only slot 2 is filled.
                                    if (mSKUActivity.getSkuSize()==1){
                                        if (!model.isTypeCheck){
                                            EventBus.getDefault().post(entry.getKey(),"buy");
                                                // Example: stock "0" posts true to "typeViewClick"
                                                // and stock "5" posts false; a key with no stock
                                                // entry makes parseInt(null) throw.
                                                if (Integer.parseInt(mStockMap.get(entry.getKey()))>0){
                                                    EventBus.getDefault().post(false,"typeViewClick");
                                                }else{
                                                    EventBus.getDefault().post(true,"typeViewClick");
                                                }
                                        }else{
                                            // On deselect no "buy" event is sent; the stock count
                                            // is set to -1 and false goes to "typeViewClick".
                                            mSKUActivity.setStockCount(-1);//把点击商品规格对应的库存改为原始值 -1
                                            EventBus.getDefault().post(false,"typeViewClick");
                                        }

                                    }
                                    // Stops at the first matching entry in the map's iteration
                                    // order, so each click posts at most one key.
                                    break;
                                }
                            }
                        }else if (!TextUtils.isEmpty(tempStr[0])&&TextUtils.isEmpty(tempStr[1])){
                            for (Map.Entry<String,String> entry:mStrMap.entrySet()) {
                                String[]  str=entry.getValue().split(";");
                                if (str.length>=3&&str[2].equals(model.id)&&str[0].equals(tempStr[0])){

                                    if (!model.isTypeCheck){
                                        mSKUActivity.setTypePosition(position);
                                        tempStr[2]=model.id;
                                        textStr[2]=model.value;
                                    }else{
                                        mSKUActivity.setTypePosition(-1);
                                        tempStr[2]="";
                                        textStr[2]="";
                                    }
                                    mSKUActivity.setTempSku(tempStr);
                                    mSKUActivity.setTextSku(textStr);
                                    EventBus.getDefault().post(Integer.parseInt(entry.getKey()),"typeViewClick1");//把选中的规格对应商品 传递到viewpage的item 相关方法
                                    mText.setSelected(true);
                                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                        // Buy and stock events here need getSkuSize() to be 2: one
                                        // earlier slot plus this one.
                                        if (mSKUActivity.getSkuSize()==2){
                                            if (!model.isTypeCheck){
                                                EventBus.getDefault().post(entry.getKey(),"buy");
                                                if (Integer.parseInt(mStockMap.get(entry.getKey()))>0){
                                                    EventBus.getDefault().post(false,"typeViewClick");
                                                }else{
                                                    EventBus.getDefault().post(true,"typeViewClick");
                                                }
                                            }else{
                                                mSKUActivity.setStockCount(-1);//把点击商品规格对应的库存改为原始值 -1
                                                EventBus.getDefault().post(false,"typeViewClick");
                                            }

                                        }
                                    break;
                                }
                            }

                        }else if (TextUtils.isEmpty(tempStr[0])&&!TextUtils.isEmpty(tempStr[1])){
                            for (Map.Entry<String,String> entry:mStrMap.entrySet()) {
                                String[]  str=entry.getValue().split(";");
                                if (str.length>=3&&str[2].equals(model.id)&&str[1].equals(tempStr[1])){

                                    if (!model.isTypeCheck){
                                        mSKUActivity.setTypePosition(position);
                                        tempStr[2]=model.id;
                                        textStr[2]=model.value;
                                    }else{
                                        mSKUActivity.setTypePosition(-1);
                                        tempStr[2]="";
                                        textStr[2]="";
                                    }
                                    mSKUActivity.setTempSku(tempStr);
                                    mSKUActivity.setTextSku(textStr);
                                    EventBus.getDefault().post(Integer.parseInt(entry.getKey()),"typeViewClick1");//把选中的规格对应商品 传递到viewpage的item 相关方法
                                    mText.setSelected(true);
                                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                    if (mSKUActivity.getSkuSize()==2){
                                        if (!model.isTypeCheck){
                                            EventBus.getDefault().post(entry.getKey(),"buy");
                                            if (Integer.parseInt(mStockMap.get(entry.getKey()))>0){
                                                EventBus.getDefault().post(false,"typeViewClick");
                                            }else{
                                                EventBus.getDefault().post(true,"typeViewClick");
                                            }
                                        }else{
                                            mSKUActivity.setStockCount(-1);//把点击商品规格对应的库存改为原始值 -1
                                            EventBus.getDefault().post(false,"typeViewClick");
                                        }

                                    }
                                    break;
                                }
                            }
                        }else if (!TextUtils.isEmpty(tempStr[1])&&!TextUtils.isEmpty(tempStr[0])){
                            for (Map.Entry<String,String> entry:mStrMap.entrySet()) {
                                String[]  str=entry.getValue().split(";");
                                if (str.length>=3&&str[2].equals(model.id)&&str[1].equals(tempStr[1])&& str[0].equals(tempStr[0])) {
                                    if (!model.isTypeCheck) {
                                        mSKUActivity.setTypePosition(position);
                                        tempStr[2] = model.id;
                                        textStr[2] = model.value;
                                    }else {
                                        mSKUActivity.setTypePosition(-1);
                                        tempStr[2] = "";
                                        textStr[2] = "";
                                    }
                                    mSKUActivity.setTempSku(tempStr);
                                    mSKUActivity.setTextSku(textStr);
                                    EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "typeViewClick1");//把选中的规格对应商品 传递到viewpage的item 相关方法
                                    mText.setSelected(true);
                                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                    if (mSKUActivity.getSkuSize()==3){
                                        if (!model.isTypeCheck){
                                            EventBus.getDefault().post(entry.getKey(),"buy");
                                            if (Integer.parseInt(mStockMap.get(entry.getKey()))>0){
                                                EventBus.getDefault().post(false,"typeViewClick");
                                            }else{
                                                EventBus.getDefault().post(true,"typeViewClick");
                                            }
                                        }else{
                                            mSKUActivity.setStockCount(-1);//把点击商品规格对应的库存改为原始值 -1
                                            EventBus.getDefault().post(false,"typeViewClick");
                                        }

                                    }
                                    // As in the other branches, only the first full match is used.
                                    break;
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
