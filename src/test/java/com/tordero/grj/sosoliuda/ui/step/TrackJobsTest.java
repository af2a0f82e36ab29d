package com.tordero.grj.sosoliuda.ui.step;

import static com.tordero.grj.sosoliuda.ui.StartDriver.nextScreen;
import static com.tordero.grj.sosoliuda.ui.StartDriver.open;
import static com.tordero.grj.sosoliuda.ui.StartDriver.screenText;
import static com.tordero.grj.sosoliuda.ui.StartDriver.settle;
import static com.tordero.grj.sosoliuda.ui.StartDriver.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.location.LocationManager;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.StartBackend;
import com.tordero.grj.sosoliuda.ui.map.BaiDuMapMsgActivity;
import com.tordero.grj.sosoliuda.ui.map.MapUtils;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;
import com.tordero.grj.sosoliuda.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

import java.util.List;
import java.util.Map;

import sosobackend.StepMethods;

/**
 * GPS movement: the drive track screen (opened as the step tab opens it) records the fixes of a
 * drive and saves it to the backend; the trajectory's map draws the recorded points and the track
 * list shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackJobsTest {
    private static final String PHONE = "13600136000";
    private static final String PASSWORD = "track123";

    private static void moveTo(double lat, double lng) {
        System.setProperty("sosoliuda.lat", String.valueOf(lat));
        System.setProperty("sosoliuda.lng", String.valueOf(lng));
    }

    private Activity login;

    /**
     * Logs in and drives 220 m north on the drive track screen (opened as the step tab opens it),
     * saving the drive; returns the screen the app opens then.
     */
    private Intent logInAndDrive(String phone) throws Exception {
        StartBackend.start();
        StartBackend.registerAccount(phone, PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login = open(new Intent(app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_main_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_main_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        assertNotNull("no screen after logging in", nextScreen(20000));

        moveTo(39.9000, 116.4000);
        MapUtils.jumpToDriveTrack(login);
        Activity track = open(nextScreen(5000));
        settle(1500);
        track.findViewById(R.id.img_map_chufa).performClick();
        settle(1500);
        // Five fixes about 55 m apart going north: 220 m after the start.
        for (int i = 1; i <= 4; i++) {
            moveTo(39.9000 + 0.0005 * i, 116.4000);
            settle(1500);
        }
        track.findViewById(R.id.img_map_jieshu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        return nextScreen(10000);
    }

    @Test
    public void aDriveIsRecordedSavedAndDrawn() throws Exception {
        Intent shown = logInAndDrive(PHONE);

        Map<String, Object> saved = StepMethods.TRACKS.get(StepMethods.TRACKS.size() - 1);
        double km = (Double) saved.get("distance");
        assertTrue("recorded " + km + " km", km > 0.2 && km < 0.24);
        assertEquals(BaiDuMapMsgActivity.class.getName(), shown.getComponent().getClassName());

        Activity map = open(shown);
        settle(2000);
        Polyline line = null;
        for (Overlay overlay : ((MapView) map.findViewById(R.id.bmapView)).getMap().getOverlays()) {
            if (overlay instanceof Polyline) {
                line = (Polyline) overlay;
            }
        }
        assertEquals(39.9000, line.getPoints().get(0).latitude, 1e-6);
        assertEquals(39.9020, line.getPoints().get(line.getPoints().size() - 1).latitude, 1e-6);
        // The map is centred on the drive (zoomToSpan over its start and end markers).
        MapStatus status = ((MapView) map.findViewById(R.id.bmapView)).getMap().getMapStatus();
        assertEquals(39.9010, status.target.latitude, 1e-6);
        assertEquals(116.4000, status.target.longitude, 1e-6);
        assertEquals(18, status.zoom, 0);

        // The track screen's record entry lists it.
        MapUtils.jumpToDriveTrack(login);
        Activity again = open(nextScreen(5000));
        again.findViewById(R.id.tv_map_record).performClick();
        Activity list = open(nextScreen(5000));
        settle(2000);
        String text = screenText(list);
        assertTrue(text, text.contains(DateUtil.getObjToString(km, "0.00") + " km"));
    }

    /** The track list's delete button deletes a drive after the user confirms: the list no longer shows it. */
    @Test
    public void aDriveIsDeletedFromTheTrackList() throws Exception {
        logInAndDrive("13600136002");
        MapUtils.jumpToDriveTrack(login);
        Activity track = open(nextScreen(5000));
        track.findViewById(R.id.tv_map_record).performClick();
        Activity list = open(nextScreen(5000));
        settle(2000);
        String shown = DateUtil.getObjToString(StepMethods.TRACKS.get(StepMethods.TRACKS.size() - 1).get("distance"), "0.00") + " km";
        assertTrue(screenText(list).contains(shown));
        list.findViewById(R.id.item_tra_del_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        settle(2000);
        assertFalse(screenText(list).contains(shown));
        assertEquals(true, StepMethods.TRACKS.get(StepMethods.TRACKS.size() - 1).get("isdelete"));
        list.finish();
        track.finish();
    }

    /**
     * A route planned on a drive's map (opened from the track list) is saved; the list's plan tab
     * opens it, drawn as planned (its green line from where it was planned) with the drive.
     */
    @Test
    public void aPlannedRouteIsSavedAndOpenedFromTheTrackList() throws Exception {
        logInAndDrive("13600136004");
        MapUtils.jumpToDriveTrack(login);
        Activity track = open(nextScreen(5000));
        track.findViewById(R.id.tv_map_record).performClick();
        Activity list = open(nextScreen(5000));
        settle(2000);
        list.findViewById(R.id.ll_map_list_item).performClick();
        Activity map = open(nextScreen(5000));
        settle(2000);
        // Pick a destination, plan to it (the map's centre) and save the plan.
        Button plan = (Button) map.findViewById(R.id.btn_guihua);
        plan.performClick();
        plan.performClick();
        settle(1000);
        plan.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        settle(1500);
        Map<String, Object> saved = StepMethods.PLANS.get(StepMethods.PLANS.size() - 1);
        assertEquals((long) StepMethods.TRACKS.size(), saved.get("steprecordid"));
        map.finish();

        list.findViewById(R.id.traj_tab_gh).performClick();
        settle(2000);
        list.findViewById(R.id.ll_map_list_item).performClick();
        Activity opened = open(nextScreen(5000));
        settle(2000);
        Polyline planned = null;
        for (Overlay overlay : ((MapView) opened.findViewById(R.id.bmapView)).getMap().getOverlays()) {
            if (overlay instanceof Polyline && ((Polyline) overlay).getColor() == Color.parseColor("#2ABC3B")) {
                planned = (Polyline) overlay;
            }
        }
        assertEquals(39.9020, planned.getPoints().get(0).latitude, 1e-6);
        // With the drive it was planned on.
        String km = DateUtil.getObjToString(StepMethods.TRACKS.get(StepMethods.TRACKS.size() - 1).get("distance"), "0.00");
        assertEquals(km, ((TextView) opened.findViewById(R.id.tv_map_km)).getText().toString());
        opened.finish();
        list.finish();
        track.finish();
    }

    /** A route planned and saved, then planned and saved again: each saved plan holds the route once. */
    @Test
    public void aRouteSavedTwiceHoldsItsPointsOnce() throws Exception {
        logInAndDrive("13600136005");
        MapUtils.jumpToDriveTrack(login);
        Activity track = open(nextScreen(5000));
        track.findViewById(R.id.tv_map_record).performClick();
        Activity list = open(nextScreen(5000));
        settle(2000);
        list.findViewById(R.id.ll_map_list_item).performClick();
        Activity map = open(nextScreen(5000));
        settle(2000);
        Button plan = (Button) map.findViewById(R.id.btn_guihua);
        plan.performClick();
        for (int i = 0; i < 2; i++) {
            plan.performClick();
            settle(1000);
            plan.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            settle(1500);
        }
        map.finish();

        list.findViewById(R.id.traj_tab_gh).performClick();
        settle(2000);
        android.support.v7.widget.RecyclerView plans = (android.support.v7.widget.RecyclerView) list.findViewById(R.id.recyclerView);
        assertEquals(plannedPoints(plans.getChildAt(0)), plannedPoints(plans.getChildAt(1)));
        list.finish();
        track.finish();
    }

    /** The points of the planned line that a plan of the track list shows when opened. */
    private static int plannedPoints(View row) throws Exception {
        row.findViewById(R.id.ll_map_list_item).performClick();
        Activity opened = open(nextScreen(5000));
        settle(2000);
        int points = 0;
        for (Overlay overlay : ((MapView) opened.findViewById(R.id.bmapView)).getMap().getOverlays()) {
            if (overlay instanceof Polyline && ((Polyline) overlay).getColor() == Color.parseColor("#2ABC3B")) {
                points = ((Polyline) overlay).getPoints().size();
            }
        }
        opened.finish();
        assertTrue(points > 1);
        return points;
    }

    private static AMapLocation fix(double lat, double lng) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10);
        fix.setErrorCode(0);
        return fix;
    }

    /**
     * Logs in and walks 220 m north with GPS movement (opened from the step tab's trajectory
     * entry), 200 steps on the way, saving the walk; returns the step tab's view.
     */
    private View logInAndWalk(String phone) throws Exception {
        return logInAndWalk(phone, 0);
    }

    /** As above; after the third fix the walk is paused, pausedSteps are taken, and it is resumed. */
    private View logInAndWalk(String phone, int pausedSteps) throws Exception {
        StartBackend.start();
        StartBackend.registerAccount(phone, PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        login = open(new Intent(app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_main_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_main_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        main = (MainActivity) open(nextScreen(20000));
        settle(1500);
        View tab = shownFragment(main).getView();
        tab.findViewById(R.id.step1_all).performClick();
        Activity select = open(nextScreen(5000));
        select.findViewById(R.id.trajectory_jibu).performClick();
        GPSmovementActivity gps = (GPSmovementActivity) open(nextScreen(5000));
        settle(500);
        gps.findViewById(R.id.gps_zanting).performClick();
        // Five fixes about 55 m apart going north; the step counter rises by 50 at each.
        for (int i = 0; i <= 4; i++) {
            if (i == 3 && pausedSteps > 0) {
                gps.findViewById(R.id.gps_zanting).performClick();
                settle(200);
                EventBus.getDefault().post(1100 + pausedSteps, "STEP_COUNT");
                settle(200);
                gps.findViewById(R.id.gps_jixu).performClick();
                settle(200);
            }
            EventBus.getDefault().post(1000 + 50 * i + (i >= 3 ? pausedSteps : 0), "STEP_COUNT");
            gps.onLocationChanged(fix(39.9000 + 0.0005 * i, 116.4000));
            settle(200);
        }
        gps.findViewById(R.id.gps_zanting).performClick();
        settle(1100);
        gps.findViewById(R.id.gps_jieshu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        settle(1500);
        assertTrue(gps.isFinishing());
        return tab;
    }

    private MainActivity main;

    /** GPS movement: the walk is saved; the step tab's trajectories entry then opens its map, drawn from its points. */
    @Test
    public void aGpsMovementIsSavedAndItsMapDrawn() throws Exception {
        View tab = logInAndWalk("13600136001");
        Map<String, Object> saved = StepMethods.MOVEMENTS.get(StepMethods.MOVEMENTS.size() - 1);
        assertEquals(200L, saved.get("stepcount"));
        double km = (Double) saved.get("distance");
        assertTrue("recorded " + km + " km", km > 0.2 && km < 0.24);

        tab.findViewById(R.id.step3_all).performClick();
        Activity map = open(nextScreen(5000));
        settle(1500);
        List<com.amap.api.maps.model.Polyline> lines = ((com.amap.api.maps.MapView) map.findViewById(R.id.gps_map)).getMap().getPolylines();
        List<com.amap.api.maps.model.LatLng> points = lines.get(lines.size() - 1).getPoints();
        assertEquals(39.9000, lines.get(0).getPoints().get(0).latitude, 1e-6);
        assertEquals(39.9020, points.get(points.size() - 1).latitude, 1e-6);
        map.finish();
        main.finish();
    }

    /** GPS movement paused and resumed: the steps taken while it was paused are not counted in the saved walk. */
    @Test
    public void stepsTakenWhileAGpsMovementIsPausedAreNotCounted() throws Exception {
        logInAndWalk("13600136005", 300);
        assertEquals(200L, StepMethods.MOVEMENTS.get(StepMethods.MOVEMENTS.size() - 1).get("stepcount"));
        main.finish();
    }

    /** All my trajectories: the map's list entry lists the saved walk with its distance. */
    @Test
    public void myTrajectoriesListTheSavedWalk() throws Exception {
        View tab = logInAndWalk("13600136003");
        double km = (Double) StepMethods.MOVEMENTS.get(StepMethods.MOVEMENTS.size() - 1).get("distance");
        tab.findViewById(R.id.step3_all).performClick();
        Activity map = open(nextScreen(5000));
        settle(1500);
        map.findViewById(R.id.actionbar_right_view_click).performClick();
        Activity list = open(nextScreen(5000));
        settle(1500);
        String text = screenText(list);
        assertTrue(text, text.contains(DateUtil.getObjToString(km, "0.00") + " km"));
        list.finish();
        map.finish();
        main.finish();
    }
}
