/*
 * Keeps one shared map overlay of route-guide markers, each icon drawn from a layout holding an
 * upper and a lower image. The batch method clears the overlay, then for each point packs its
 * coordinates and a pair of image resource ids into a reused Bundle and passes it to the
 * single-marker method. That method turns the bundle into marker options with a rendered bitmap
 * icon. Rendering inflates through the context as an Activity, and any failure gives a null icon,
 * so that marker is skipped.
 */
package com.baidu.platform.comapi.wnplatform.g;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.bikenavi.model.RouteGuideKind;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.platform.comapi.walknavi.b_2;
import com.baidu.platform.comapi.walknavi.f.a.c;
import com.tordero.grj.sosoliuda.R;

public class a extends ItemizedOverlay {

    private Context e;

    private static class a_2 {
        /**
         * The holder class creates the single instance on the first call to b(), relying on class
         * initialization to do it once.
         */
        static final a a = new a();
    }

    public static a b() {
        return a_2.a;
    }

    private a() {
        super(null, b_2.a().B().a());
    }

    /**
     *
     * @param context
     * @param x 地图中存在的位置的x坐标
     * @param y 地图中存在的位置的y坐标
     * @param type 类别,如大转弯，过路口
     */
    public void a(Context context, int[] x, int[] y, int[] type){
        this.e = context;
        Bundle args = new Bundle();
        // Clearing first means each batch replaces the previous markers instead of adding to them.
        removeAll();
        // The length of x drives the loop, so y and type must be at least as long.
        for(int i = 0; i < x.length; i ++) {
            // One Bundle is overwritten for every point; this works because the single-marker
            // method reads all its values before the next iteration writes new ones.
            args.putDouble("x", x[i]);
            args.putDouble("y", y[i]);
            // Type values at or beyond the number of RouteGuideKind constants add no marker; with
            // five kinds, for example, a type of 5 is passed over.
            if (type[i] < RouteGuideKind.values().length) {
                // The returned array supplies the upper image at index 0 and the lower image at
                // index 1.
                int[] res = c
                        .a(RouteGuideKind.values()[type[i]]);
                args.putInt("upResId", res[0]);
                args.putInt("downResId", res[1]);
                a(context, args);
            }
        }
        // The context is held only while the batch runs.
        this.e = null;

    }


    public void a(Context context ,Bundle marker){
        double x = marker.getDouble("x");
        double y = marker.getDouble("y");
        int upResId = marker.getInt("upResId");
        int downResId = marker.getInt("downResId");
        // x is used as longitude and y as latitude, so x=116, y=39 gives a position of latitude
        // 39, longitude 116.
        GeoPoint geoPoint = new GeoPoint(y, x);
        LatLng geoPoint2 = new LatLng(y, x);
        MarkerOptions options = new MarkerOptions();
        BitmapDescriptor descriptor = a(context, upResId,downResId);
        // A null descriptor means rendering failed, and no item is added for this point.
        if (descriptor != null) {
            options.icon(descriptor);
            options.position(geoPoint2);
            addItem(options);
        }
    }



    /**
     * These views exist only during a single icon render and are cleared afterwards.
     */
    private ImageView d;
    private ImageView c_3;
    private View b;


    // Renders the marker layout with the up/down images into a bitmap icon
    private BitmapDescriptor a(Context context,int upResId,int downResId) {
        BitmapDescriptor icon = null;
        try {
            // A context that is not an Activity fails the cast, and the catch below turns that
            // into a null icon.
            b = ((Activity)context).getLayoutInflater().inflate(R.layout.icon_beauty_dis, null);

            c_3 = (ImageView) b.findViewById(2131165302);
            c_3.setImageResource(upResId);

            d = (ImageView) b.findViewById(2131165303);
            d.setImageResource(downResId);


            b.setDrawingCacheEnabled(true);
            // Measuring with UNSPECIFIED lets the layout take its natural size, and layout must
            // come before buildDrawingCache or the cached bitmap would have no size.
            b.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            b
                    .layout(0, 0, b.getMeasuredWidth(), b.getMeasuredHeight());
            b.buildDrawingCache();
            Bitmap bitmap = b.getDrawingCache();

            icon =  BitmapDescriptorFactory.fromBitmap(bitmap);

        } catch (Exception localException) {
            icon = null;

        }
        b = null;
        c_3 = null;
        d = null;
        return icon;
    }
}
