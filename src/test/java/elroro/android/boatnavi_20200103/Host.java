package elroro.android.boatnavi_20200103;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plays the Android host and the GPS receiver for the app's real classes, for the start (LaunchApp)
 * and the tests: permissions, GPS, the launcher activity, the foreground service, fixes, and the
 * screens the app starts for a result.
 */
final class Host {
    final Application app = RuntimeEnvironment.getApplication();
    final LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    ActivityController<MapsActivity> main;
    MapsActivity maps;
    GoogleMap map;
    ShadowActivity.IntentForResult request;

    /** Permissions granted, GPS on. */
    static Host ready() {
        Host host = new Host();
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(host.lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return host;
    }

    /** The app, started from its launcher intent, with its foreground service running. */
    static Host started() {
        return ready().launch().service();
    }

    MAP2_DATA data() {
        return ((APP_BoatNAVI) app).MAIN_DATA_Get();
    }

    Host launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        main = screen(launch, MapsActivity.class);
        maps = main.get();
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(googleMap -> map = googleMap);
        idle();
        return this;
    }

    Host service() {
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(SRV_Location.class, service).create().startCommand(0, 1);
        idle();
        return this;
    }

    /** A process ends and a new one starts: the application object builds its data anew. */
    Host restart() {
        main.pause().stop().destroy();
        app.onCreate();
        return launch().service();
    }

    /** A GPS fix three seconds after the last one. */
    void fix(double lat, double lng) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
        idle();
    }

    void click(int id) {
        maps.findViewById(id).performClick();
        idle();
    }

    /** The main screen's button that shows this word. */
    void clickText(String word) {
        clickText(maps, word);
    }

    /** The button of this screen that shows this word. */
    static void clickText(Activity screen, String word) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    void menu(int itemId) {
        shadowOf(maps).clickMenuItem(itemId);
        idle();
    }

    /** A finger tap on the map view at this place. */
    void tap(LatLng at) {
        View view = maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        android.graphics.Point p = map.getProjection().toScreenLocation(at);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, p.x, p.y, 0));
        idle();
    }

    /** The screen the main screen started: it covers the main screen. */
    <T extends Activity> ActivityController<T> open(Class<T> screen) {
        main.pause().stop();
        request = shadowOf(maps).getNextStartedActivityForResult();
        return screen(request.intent, screen);
    }

    /** The screen an intent names, built and shown. */
    static <T extends Activity> ActivityController<T> screen(Intent intent, Class<T> screen) {
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent());
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    /** The screen has finished: its result goes back and the main screen comes to the front. */
    void back(ActivityController<? extends Activity> screen) {
        if (!screen.get().isFinishing()) throw new AssertionError("screen still open");
        ShadowActivity shadow = shadowOf(screen.get());
        main.restart();
        shadowOf(maps).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
        main.resume();
        idle();
    }

    /** A private field of the app's classes, for what no accessor shows. */
    static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
