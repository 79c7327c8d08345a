package elroro.android.boatnavi_20200103;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        Host host = Host.started();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("fixes")))) {
            if (line.trim().isEmpty()) continue;
            String[] latLng = line.split(",");
            host.fix(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
        }

        Activity maps = host.maps;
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
}
