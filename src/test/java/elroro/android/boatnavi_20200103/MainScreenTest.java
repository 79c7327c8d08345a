/*
 * Checks the main screen of the app under Robolectric, driving it only as a user and the GPS
 * receiver would. Host starts the app, feeds fixes, clicks toolbar toggle buttons and menu items;
 * the tests then read back the map objects held in MAP2_DATA and the toolbar texts. text reads a
 * toolbar TextView. zoom changes only the camera's zoom level and then lets the main looper run,
 * so the app reacts before the checks. Each test starts a fresh Host, so no state carries over
 * except files written in that test's data folder.
 */
package elroro.android.boatnavi_20200103;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The main screen: start, permissions, GPS, toolbar, view, camera and saved state. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    // Menu item ids of MapsActivity.
    static final int TRACKING_START = 1000;
    /**
     * Menu item ids of MapsActivity, passed to Host.menu.
     */
    static final int TRACKING_END = 1001;
    static final int VIEW_PARS = 4031;
    static final int VIEW_FLAT = 4032;

    /**
     * Used as the last fix in several tests. In the toolbar it reads E:139:42:57.6 and
     * N:35:13:1.2.
     */
    static final LatLng BOAT = new LatLng(35.2170, 139.7160);

    /**
     * textView1 holds the longitude or "---", textView2 the latitude, textView3 the accuracy.
     */
    static String text(Host host, int id) {
        return ((TextView) host.maps.findViewById(id)).getText().toString();
    }

    @Test
    public void startSetsUpTheMapToolbarBoatScaleCursorAndFishingAreas() {
        Host host = Host.started();
        MAP2_DATA data = host.data();

        assertNotNull(host.map);
        assertEquals(45, data.FISING_AREA_Ary_Get().size());
        for (K_FISING_AREA area : data.FISING_AREA_Ary_Get()) {
            assertNotNull(area.m_Circle.m_Circle_Fr);
            assertEquals(area.Name_Get(), area.m_ItemName.m_Marker_Fr.getTitle());
        }
        assertEquals(10, data.m_Scale.m_CircleAry.size());
        assertNotNull(data.m_X_Cursor.m_Cursor_Marker);
        assertFalse(data.m_X_Cursor.m_Cursor_Marker.isVisible());
        assertEquals("---", text(host, R.id.textView1));

        NotificationManager notices = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent tap = shadowOf(notices).getAllNotifications().get(0).contentIntent;
        assertTrue(shadowOf(tap).isActivityIntent());
        assertEquals(MapsActivity.class.getName(), shadowOf(tap).getSavedIntent().getComponent().getClassName());
        assertTrue((shadowOf(tap).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
    }

    @Test
    public void gpsFixesMoveAndTurnTheBoatAndFillTheToolbar() {
        Host host = Host.started();
        host.fix(35.2160, 139.7150);
        host.fix(35.2170, 139.7160);

        assertEquals(1, shadowOf(host.lm).getLocationUpdateListeners().size());
        K_FIG_BOAT boat = host.data().m_Fig_Boat;
        assertEquals(new LatLng(35.2170, 139.7160), boat.m_Boat_Marker.getPosition());
        assertNotEquals(270.0f, boat.m_Boat_Marker.getRotation(), 0.1f);
        assertEquals("E:139:42:57.6", text(host, R.id.textView1));
        assertEquals("N:35:13:1.2", text(host, R.id.textView2));
        assertEquals("精度 5 m", text(host, R.id.textView3));
    }

    @Test
    public void missingPermissionsAreAskedForAndTheServiceStaysQuiet() {
        Host host = new Host();
        shadowOf(host.lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        host.launch().service();

        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(host.maps).getLastRequestedPermission().requestedPermissions);
        assertTrue(shadowOf(host.lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void gpsOffAsksOnceToTurnItOnAndSetupOpensTheLocationSettings() {
        Host host = Host.ready();
        shadowOf(host.lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        host.launch().service();
        host.main.pause().resume();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(dialog.isShowing());
        host.main.pause().resume();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        Host.idle();
        host.main.pause().resume();
        assertEquals(3, ShadowDialog.getShownDialogs().size());

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        Intent settings = shadowOf(host.maps).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    }

    @Test
    public void centerLockKeepsTheCameraOnTheBoat() {
        Host host = Host.started();
        host.fix(35.2160, 139.7150);
        assertNotEquals(new LatLng(35.2160, 139.7150), host.map.getCameraPosition().target);

        host.click(R.id.toggleButton1);
        assertEquals(new LatLng(35.2160, 139.7150), host.map.getCameraPosition().target);
        host.fix(BOAT.latitude, BOAT.longitude);
        assertEquals(BOAT, host.map.getCameraPosition().target);
    }

    @Test
    public void scaleShowsAndHidesTheRingsAroundTheBoat() {
        Host host = Host.started();
        host.fix(BOAT.latitude, BOAT.longitude);
        MAP_ITEM_CIRCLE_Ary rings = host.data().m_Scale.m_CircleAry;

        host.click(R.id.toggleButton3);
        for (MAP_ITEM_SCR0 ring : rings) {
            assertTrue(ring.m_Circle_Fr.isVisible());
            assertEquals(BOAT, ring.m_Circle_Fr.getCenter());
        }
        host.click(R.id.toggleButton3);
        for (MAP_ITEM_SCR0 ring : rings) assertFalse(ring.m_Circle_Fr.isVisible());
    }

    @Test
    public void scaleLabelsMoveToTheSideOfTheRingsThatFacesTheCameraCentre() {
        Host host = Host.started();
        host.fix(BOAT.latitude, BOAT.longitude);
        host.click(R.id.toggleButton3);
        MAP_ITEM_SCR0 ring = host.data().m_Scale.m_CircleAry.get(0);

        host.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(BOAT.latitude + 0.01, BOAT.longitude)));
        Host.idle();
        assertTrue(ring.m_String.m_Marker_Fr.getPosition().latitude > BOAT.latitude);
        host.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(BOAT.latitude - 0.01, BOAT.longitude)));
        Host.idle();
        assertTrue(ring.m_String.m_Marker_Fr.getPosition().latitude < BOAT.latitude);
    }

    @Test
    public void cursorShowsTheCrossAndItsCoordinatesWhileTheCameraMoves() {
        Host host = Host.started();
        host.fix(BOAT.latitude, BOAT.longitude);
        host.click(R.id.toggleButton6);
        assertTrue(host.data().m_X_Cursor.m_Cursor_Marker.isVisible());
        assertEquals("---", text(host, R.id.textView1));

        LatLng there = new LatLng(35.25, 139.75);
        host.map.moveCamera(CameraUpdateFactory.newLatLng(there));
        Host.idle();
        assertEquals(there, host.data().m_X_Cursor.m_Cursor_Marker.getPosition());
        assertEquals("E:139:45:0", text(host, R.id.textView1));
        assertEquals("N:35:15:0", text(host, R.id.textView2));

        host.click(R.id.toggleButton6);
        assertFalse(host.data().m_X_Cursor.m_Cursor_Marker.isVisible());
    }

    @Test
    public void navigationToTheCursorShowsTargetLineAndDistanceUntilStopped() {
        Host host = Host.started();
        host.fix(BOAT.latitude, BOAT.longitude);
        host.click(R.id.toggleButton6);
        LatLng target = new LatLng(35.2260, 139.7160);
        host.map.moveCamera(CameraUpdateFactory.newLatLng(target));
        Host.idle();

        host.click(R.id.toggleButton7);
        K_NAVIGATION navigation = (K_NAVIGATION) Host.field(host.data(), "m_Navigation");
        assertTrue(host.data().APP_STAT_Get().NAVI_Mode_Get());
        assertEquals(target, navigation.m_Marker_Trgt.m_Marker.getPosition());
        assertFalse(host.data().APP_STAT_Get().CursorMode_Get());

        host.fix(BOAT.latitude, BOAT.longitude + 0.0001);
        assertEquals(2, navigation.m_Line_Trgt.m_PolyLine.getPoints().size());
        float[] metres = new float[1];
        Location.distanceBetween(BOAT.latitude, BOAT.longitude + 0.0001, target.latitude, target.longitude, metres);
        assertEquals(String.format(java.util.Locale.US, "目標まで %.1f[m]", metres[0]), host.maps.getTitle().toString());

        host.click(R.id.toggleButton7);
        assertFalse(host.data().APP_STAT_Get().NAVI_Mode_Get());
        assertNull(navigation.m_Line_Trgt);
        assertEquals("BoatNAVI", host.maps.getTitle().toString());
    }

    @Test
    public void pointAddsASavedMarkAtTheBoatOrAtTheCursor() {
        Host host = Host.started();
        host.fix(BOAT.latitude, BOAT.longitude);
        host.click(R.id.toggleButton5);
        K_MARK_Ary marks = host.data().MARK_Ary_Get();
        assertEquals(1, marks.size());
        assertEquals(BOAT, marks.get(0).m_Marker.getPosition());
        assertEquals("P1", marks.get(0).Name_Get());

        host.click(R.id.toggleButton6);
        LatLng there = new LatLng(35.25, 139.75);
        host.map.moveCamera(CameraUpdateFactory.newLatLng(there));
        Host.idle();
        host.click(R.id.toggleButton5);
        assertEquals(there, marks.get(1).m_Marker.getPosition());

        K_MARK_Ary saved = new K_MARK_Ary();
        saved.Load(new APP_DATA_FILE(host.data().DATA_PATH_Get().Path_Get()));
        assertEquals(2, saved.size());
        assertEquals(35.25, saved.get(1).K_G_POINT_Get().Lati_Get(), 1e-9);
    }

    @Test
    public void satelliteCyclesTheMapTypeAndSwitchesTheColours() {
        Host host = Host.started();
        MAP_ITEM_CIRCLE ring = host.data().FISING_AREA_Ary_Get().get(0).m_Circle;

        host.clickText("衛星");
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, host.map.getMapType());
        assertEquals(Color.WHITE, ring.m_Circle_Fr.getStrokeColor());
        assertEquals(Color.BLACK, ring.m_Circle_Bk.getStrokeColor());
        host.clickText("衛星");
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, host.map.getMapType());
        host.clickText("衛星");
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, host.map.getMapType());
        assertEquals(Color.rgb(160, 0, 0), ring.m_Circle_Fr.getStrokeColor());
        assertEquals(Color.WHITE, ring.m_Circle_Bk.getStrokeColor());
    }

    @Test
    public void viewMenuTiltsTheCameraAndBack() {
        Host host = Host.started();
        host.menu(VIEW_PARS);
        assertEquals(90.0f, host.map.getCameraPosition().tilt, 0);
        assertEquals(1, host.data().APP_STAT_Get().ViewType_Get());
        host.menu(VIEW_FLAT);
        assertEquals(0.0f, host.map.getCameraPosition().tilt, 0);
    }

    @Test
    public void zoomShowsAndHidesMarksTracksAndFishingAreasByTheOptionLimits() {
        Host host = Host.started();
        host.fix(BOAT.latitude, BOAT.longitude);
        host.click(R.id.toggleButton5);
        K_MARK mark = host.data().MARK_Ary_Get().get(0);
        K_FISING_AREA area = host.data().FISING_AREA_Ary_Get().get(0);

        zoom(host, 11);
        assertFalse(mark.m_Marker.isVisible());
        assertTrue(area.m_Circle.m_Circle_Fr.isVisible());
        zoom(host, 15);
        assertTrue(mark.m_Marker.isVisible());
        assertTrue(area.m_Circle.m_Circle_Fr.isVisible());
        zoom(host, 17);
        assertTrue(mark.m_Marker.isVisible());
        assertFalse(area.m_Circle.m_Circle_Fr.isVisible());
    }

    @Test
    public void pauseAndStopSaveEverythingAndTheNextStartRestoresIt() {
        Host host = Host.started();
        host.fix(35.2160, 139.7150);
        host.menu(TRACKING_START);
        host.fix(BOAT.latitude, BOAT.longitude);
        host.click(R.id.toggleButton5);
        host.click(R.id.toggleButton1);
        host.click(R.id.toggleButton3);
        zoom(host, 15);
        CameraPosition camera = host.map.getCameraPosition();

        host.main.pause();
        File folder = new File(host.data().DATA_PATH_Get().Path_Get());
        assertTrue(new File(folder, "MRK_000.mark001").exists());
        assertTrue(new File(folder, "TRC_000.trck001").exists());
        assertTrue(new File(folder, "OPT_000.option000").exists());

        host.restart();
        MAP2_DATA data = host.data();
        assertEquals(camera.target, host.map.getCameraPosition().target);
        assertEquals(15.0f, host.map.getCameraPosition().zoom, 0);
        assertEquals(1, data.MARK_Ary_Get().size());
        assertEquals(BOAT, data.MARK_Ary_Get().get(0).m_Marker.getPosition());
        K_TRCK track = data.TRACKING_Get().TRCK_Ary_Get().get(0);
        assertEquals(2, track.m_PolyLine.getPoints().size());
        assertTrue(data.APP_STAT_Get().LockCenter_Get());
        assertTrue(((android.widget.ToggleButton) host.maps.findViewById(R.id.toggleButton3)).isChecked());
    }

    static void zoom(Host host, float level) {
        // Keeps target, tilt and bearing and changes only the zoom. idle then runs what the camera
        // move posted to the main looper, before the caller checks visibility.
        CameraPosition now = host.map.getCameraPosition();
        host.map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(now.target, level, now.tilt, now.bearing)));
        Host.idle();
    }
}
