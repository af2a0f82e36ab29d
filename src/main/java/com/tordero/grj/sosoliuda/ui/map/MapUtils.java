/*
 * Static helpers that open the map screens. The POI and map launchers first ask for fine and
 * coarse location permission through Acp. On grant they start the target activity with a Bundle of
 * extras, and on denial they show a toast instead. The track launchers pass a TrackType straight
 * to BaiDuMapTrackActivity without a permission request. getMapUrl builds a static map image URL
 * for one point.
 */
package com.tordero.grj.sosoliuda.ui.map;

import android.Manifest.permission;
import android.content.Context;
import android.os.Bundle;

import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

public class MapUtils {

    /**
     * STEP and DRIVE hold the same text that TrackType.toString returns for the matching constant.
     */
    public static final String SHOW_POI = "show_poi";
    public static final String STEP = "step";
    public static final String DRIVE = "drive";

    /**
     * toString is overridden to give the lowercase names "step" and "drive" instead of the
     * constant names.
     */
    public enum TrackType {
        STEP{
            @Override
            public String toString() {
                return "step";
            }
        },DRIVE{
            @Override
            public String toString() {
                return "drive";
            }
        }
    }

    public static void jumpToStepTrack(Context context){
        BaiDuMapTrackActivity.actionStart(context, TrackType.STEP);
    }

    public static void jumpToDriveTrack(Context context){
        BaiDuMapTrackActivity.actionStart(context, TrackType.DRIVE);
    }

    /**
     * The "type" extra is set only inside onGranted, so nothing is started unless both location
     * permissions are granted.
     */
    public static void jumpToPoi(Context context,String type){
        Acp.getInstance(context).request(new AcpOptions.Builder()
                .setPermissions(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                JumperUtils.JumpTo(context, BaiduMapPoiActivity.class, bundle);
            }

            @Override
            public void onDenied(List<String> permissions) {
                // Denial only shows a toast; no activity is started.
                ToastUtils.toastSingle("拒绝权限无法开启GPS运动~");
            }
        });
    }

    /**
     * Same as the overload above, but also passes the point as the "latitude" and "longitude"
     * double extras.
     */
    public static void jumpToPoi(Context context,String type,double la,double lo){
        Acp.getInstance(context).request(new AcpOptions.Builder()
                .setPermissions(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putDouble("latitude", la);
                bundle.putDouble("longitude", lo);
                JumperUtils.JumpTo(context, BaiduMapPoiActivity.class, bundle);
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.toastSingle("拒绝权限无法开启GPS运动~");
            }
        });
    }

    /**
     * Starts BaiduMapActivity with no extras once location permission is granted.
     */
    public static void jumpMapRed(Context context){
        Acp.getInstance(context).request(new AcpOptions.Builder()
                .setPermissions(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                JumperUtils.JumpTo(context, BaiduMapActivity.class);
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.toastSingle("拒绝权限无法开启GPS运动~");
            }
        });
    }

    /**
     * Passes the point under the same "latitude" and "longitude" keys that the POI launcher uses.
     */
    public static void jumpMapRed(Context context,double la,double lo){
        Acp.getInstance(context).request(new AcpOptions.Builder()
                .setPermissions(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", la);
                bundle.putDouble("longitude", lo);
                JumperUtils.JumpTo(context, BaiduMapActivity.class, bundle);
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.toastSingle("拒绝权限无法开启GPS运动~");
            }
        });
    }



    /**
     * Longitude comes first in both center and markers: latitude 39.9 and longitude 116.4 give
     * center=116.4,39.9. The image is 408 by 240 at zoom 16 with one marker.
     */
    public static String getMapUrl(double latitude,double longitude){
        return "http://api.map.baidu.com/staticimage?width=408&height=240&center=" +
                longitude + "," + latitude + "&zoom=16&markers=" + longitude + "," + latitude + "&markerStyles=l,A";
    }
}
