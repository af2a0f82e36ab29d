/*
 * Keeps one shared map overlay of numbered waypoint markers whose icons are drawn from a layout
 * with a text label. The batch method clears the overlay, then for each point packs its
 * coordinates and a number into a reused Bundle. A private single-marker method reads the bundle,
 * logs it, renders the icon and adds the marker. A null icon from a failed render means no marker
 * is added.
 */
package com.baidu.platform.comapi.wnplatform.g;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.platform.comapi.walknavi.b_2;
import com.baidu.platform.comapi.wnplatform.a_2;
import com.tordero.grj.sosoliuda.R;

public class b extends ItemizedOverlay {

    private Context e;

    private static class a {
        /**
         * The holder class creates the single instance lazily on the first call to b().
         */
        static final b a = new b();
    }

    public static b b() {
        return b.a.a;
    }

    private b() {
        super(null, b_2.a().B().a());
    }

    public void a(Context context,  int[] x, int[] y, int[] seraize){
        this.e = context;
        Bundle args = new Bundle();
        // Clearing first makes each call replace the earlier markers.
        removeAll();
        for(int i = 0; i < x.length; i ++){
            args.putDouble("x", x[i]);
            args.putDouble("y", y[i]);
            // seraize[i] becomes the number shown on this point's label, and the same Bundle is
            // overwritten on each pass.
            args.putInt("index", seraize[i]);
            a(context, args);
        }
    }


    private void a(Context context,Bundle marker){
        double x = marker.getDouble("x");
        double y = marker.getDouble("y");
        int index = marker.getInt("index");
        com.baidu.platform.comapi.wnplatform.c.a.a("tag", "addItem:lng:" + x + "lat:" + y + "index:" + index);
        GeoPoint geoPoint = new GeoPoint(y, x);
        // x is treated as longitude and y as latitude in the marker position.
        LatLng geoPoint2 = new LatLng(y, x);
        MarkerOptions options = new MarkerOptions();
        BitmapDescriptor descriptor = a(context,index);
        if (descriptor != null) {
            options.icon(descriptor);
            options.position(geoPoint2);
            addItem(options);
        }
    }



    private TextView c;
    private ImageView d;
    private View b_3;


    // Renders the marker layout with the index text into a bitmap icon
    private BitmapDescriptor a(Context context,int index) {
        BitmapDescriptor icon = null;
        try {
            // The context must be an Activity for the inflation; otherwise the cast throws and the
            // catch returns null.
            b_3 = ((Activity)context).getLayoutInflater().inflate(R.layout.icon_beauty, null);
            c = (TextView)b_3.findViewById(2131165301);
            d = (ImageView) b_3.findViewById(2131165300);
            // Only when a_2.a().c() returns 2 does the label show the number, so index 3 is drawn
            // as "3"; any other result shows the fixed string instead.
            if (a_2.a().c() == 2) {
                c.setText(index+"");
            }else{
                c.setText("\u9014");
            }

            b_3.setDrawingCacheEnabled(true);
            // The view is measured at its natural size and laid out before the drawing cache is
            // built, so the bitmap has real dimensions.
            b_3.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            b_3
                    .layout(0, 0, b_3.getMeasuredWidth(), b_3.getMeasuredHeight());
            b_3.buildDrawingCache();
            Bitmap bitmap = b_3.getDrawingCache();

            icon =  BitmapDescriptorFactory.fromBitmap(bitmap);

        } catch (Exception localException) {
            icon = null;

        }
        return icon;
    }
}
