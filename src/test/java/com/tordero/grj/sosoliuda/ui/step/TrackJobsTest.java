package com.tordero.grj.sosoliuda.ui.step;

import static com.tordero.grj.sosoliuda.ui.StartDriver.nextScreen;
import static com.tordero.grj.sosoliuda.ui.StartDriver.open;
import static com.tordero.grj.sosoliuda.ui.StartDriver.screenText;
import static com.tordero.grj.sosoliuda.ui.StartDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.tordero.grj.sosoliuda.R;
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

    @Test
    public void aDriveIsRecordedSavedAndDrawn() throws Exception {
        StartBackend.start();
        StartBackend.registerAccount(PHONE, PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity login = open(new Intent(app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_main_phone)).setText(PHONE);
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
        Intent shown = nextScreen(10000);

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
        assertEquals(16, status.zoom, 0);

        // The track screen's record entry lists it.
        MapUtils.jumpToDriveTrack(login);
        Activity again = open(nextScreen(5000));
        again.findViewById(R.id.tv_map_record).performClick();
        Activity list = open(nextScreen(5000));
        settle(2000);
        String text = screenText(list);
        assertTrue(text, text.contains(DateUtil.getObjToString(km, "0.00") + " km"));
    }
}
