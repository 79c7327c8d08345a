package elroro.android.boatnavi_20200103;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test (its name matches no surefire pattern): plays the Android host and the GPS
 * receiver for the app's real classes. It grants the permissions the app asks for, switches GPS on,
 * launches the launcher activity through its manifest intent, runs the foreground service the app
 * requested, feeds the GPS fixes of the file named on the command line (one "latitude,longitude" a
 * line) three seconds apart, then prints the title and the toolbar and writes target/launch/maps.png.
 * Run with: mvn -q test-compile exec:exec@launch -Dfixes=FILE
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class LaunchApp {

    public static void main(String[] args) {
        // A system property, as the test runs in Robolectric's own class loader.
        System.setProperty("fixes", args[0]);
        Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user answers the permission prompt with yes, and GPS is on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // The launcher starts the activity its manifest names for MAIN/LAUNCHER.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity maps = Robolectric.buildActivity(main, launch).setup().get();
        idle();

        // The system runs the foreground service the app asked for.
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(SRV_Location.class, service).create().startCommand(0, 1);
        idle();

        // The GPS receiver: a fix every three seconds.
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("fixes")));
        for (String line : lines) {
            if (line.trim().isEmpty()) continue;
            String[] latLng = line.split(",");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(latLng[0].trim()));
            fix.setLongitude(Double.parseDouble(latLng[1].trim()));
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(fix);
            idle();
        }

        System.out.println("title: " + maps.getTitle());
        for (int id : new int[] {R.id.textView1, R.id.textView2, R.id.textView3}) {
            System.out.println("toolbar: " + ((TextView) maps.findViewById(id)).getText());
        }
        View root = maps.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/launch/maps.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getCanonicalPath());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
