/*
 * Checks area maps end to end through the real app under Robolectric. areaMap builds a binary map
 * file record by record, using item and points, and select drives the selection screen through
 * Host; the tests then read the loaded items back from the app's data. installPackage fakes a
 * separately installed map-content app whose assets hold a map list and a map file, so the
 * start-up copy and the imported flag can be checked. The last test writes marks and tracks where
 * the previous app kept them, then runs the import menu twice. Each test starts its own Host and
 * writes its files before opening the screens that read them.
 */
package elroro.android.boatnavi_20200103;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.widget.ListView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Area maps: selection, map-content packages, and the import of the previous app's data. */
@RunWith(RobolectricTestRunner.class)
public class AreaMapTest {
    /**
     * Menu item ids of MapsActivity, passed to Host.menu.
     */
    static final int AREA_MAP = 1020;
    static final int TOOLS_IMPORT = 1041;
    /**
     * Used both as the row clicked on the selection screen and as the index in AREA_MAP_Ary_Get
     * where the tests expect the file Area1042.AreaMap to be loaded.
     */
    static final int AREA_1042 = 42;

    /**
     * An area map file: a depth line in two parts, rocky seabed, a prohibited zone, a blue limit
     * line, a reference point, a label, a symbol.
     */
    static byte[] areaMap() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The file starts with 192 zero bytes, then the record count. The 9 must match the records
        // that follow: two depth lines, a line, rocky seabed, a prohibited zone, a limit line, a
        // reference point, a label and a symbol.
        out.write(new byte[128 + 64]);
        out.writeInt(9);
        item(out, D_ITEM.eITEM_ID_DEPTH_LINE);
        // Both depth-line records carry the same fields apart from their points. The app is
        // expected to join them into one item whose polyline has 3 + 2 = 5 points, labelled "13m".
        out.writeInt(0); out.writeInt(0); out.writeInt(2); out.writeInt(0); out.writeDouble(12.6); out.writeInt(5); out.writeInt(0);
        points(out, 35.220, 139.710, 35.221, 139.715, 35.222, 139.720);
        item(out, D_ITEM.eITEM_ID_DEPTH_LINE);
        out.writeInt(0); out.writeInt(0); out.writeInt(2); out.writeInt(0); out.writeDouble(12.6); out.writeInt(5); out.writeInt(0);
        points(out, 35.223, 139.725, 35.224, 139.730);
        // This plain line record is not among the items the tests expect. That, together with the
        // joined depth lines, is why 9 records give 7 items.
        item(out, D_ITEM.eITEM_ID_LINE);
        for (int i = 0; i < 9; i++) out.writeInt(0);
        out.writeDouble(139.7); out.writeDouble(35.2); out.writeDouble(139.8); out.writeDouble(35.3);
        item(out, D_ITEM.eITEM_ID_SEABED_ROCKY);
        for (int i = 0; i < 8; i++) out.writeInt(0);
        points(out, 35.21, 139.71, 35.21, 139.72, 35.22, 139.72, 35.22, 139.71);
        item(out, D_ITEM.eITEM_ID_PROHIBIT);
        for (int i = 0; i < 8; i++) out.writeInt(0);
        points(out, 35.23, 139.71, 35.23, 139.72, 35.24, 139.72);
        out.writeUTF("禁止");
        item(out, D_ITEM.eITEM_ID_LIMIT_LINE);
        // The colour is written without alpha, yet the tests expect the line to be drawn in
        // Color.BLUE.
        out.writeInt(0x0000FF);
        for (int i = 0; i < 8; i++) out.writeInt(0);
        out.writeDouble(139.70); out.writeDouble(35.20); out.writeDouble(139.74); out.writeDouble(35.24);
        out.writeUTF("境界");
        // The reference point has no body after its item header.
        item(out, D_ITEM.eITEM_ID_REF_POINT);
        item(out, D_ITEM.eITEM_ID_STRING);
        for (int i = 0; i < 8; i++) out.writeInt(0);
        out.writeDouble(139.715); out.writeDouble(35.215);
        out.writeUTF("灯台");
        item(out, D_ITEM.eITEM_ID_SYMBOL);
        for (int i = 0; i < 8; i++) out.writeInt(0);
        out.writeDouble(139.716); out.writeDouble(35.216);
        out.writeInt(1);
        out.writeUTF("岩");
        return bytes.toByteArray();
    }

    /**
     * Writes the header that starts every record: the item id, a 1, and 24 zero bytes.
     */
    private static void item(DataOutputStream out, int id) throws IOException {
        out.writeInt(id);
        out.writeInt(1);
        out.write(new byte[24]);
    }

    /** A count, then each point longitude first. */
    private static void points(DataOutputStream out, double... latLng) throws IOException {
        // Callers pass latitude, longitude pairs. The method writes the pair count, then swaps
        // each pair so that longitude comes first, as the file stores it.
        out.writeInt(latLng.length / 2);
        for (int i = 0; i < latLng.length; i += 2) {
            out.writeDouble(latLng[i + 1]);
            out.writeDouble(latLng[i]);
        }
    }

    /**
     * The app's data folder. The tests drop the map file here, and the saved selection list
     * AreaMap_List.maplist appears here.
     */
    private static File dataFolder(Host host) {
        return new File(host.data().DATA_PATH_Get().Path_Get());
    }

    /** The area map screen: the user ticks or unticks these rows, then saves or cancels. */
    private static void select(Host host, String button, int... rows) {
        // Opens the screen from the main menu and clicks each row, which flips its tick. It then
        // presses the button with this caption and hands the result back to the main screen. back
        // fails unless that button finished the screen.
        host.menu(AREA_MAP);
        ActivityController<ACT_AREA_MAP_SELECT> screen = host.open(ACT_AREA_MAP_SELECT.class);
        ListView list = screen.get().findViewById(R.id.listView1);
        for (int row : rows) shadowOf(list).performItemClick(row);
        Host.clickText(screen.get(), button);
        host.back(screen);
    }

    @Test
    public void tickedAreaMapsLoadWithAllTheirItemsAndUntickingTakesThemOff() throws IOException {
        Host host = Host.started();
        Files.write(new File(dataFolder(host), "Area1042.AreaMap").toPath(), areaMap());
        select(host, "キャンセル", AREA_1042);
        K_AREA_MAP map = host.data().AREA_MAP_Ary_Get().get(AREA_1042);
        assertFalse(map.DispEnable_Get());

        select(host, "保存", AREA_1042);
        assertTrue(map.DispEnable_Get());
        D_ITEM_ARY items = map.m_ItemAry;
        assertEquals(7, items.size());
        D_ITEM_DEPTH_LINE depth = (D_ITEM_DEPTH_LINE) items.get(0);
        assertEquals(5, depth.m_PolyLine.getPoints().size());
        assertEquals("13m", depth.m_ItemName.m_Marker_Fr.getTitle());
        // The rocky seabed exposes its polygon only through a private field, read with Host.field.
        // Its 4 points are the four that were written.
        assertEquals(4, ((Polygon) Host.field(items.get(1), "m_PolygonObj")).getPoints().size());
        D_ITEM_PROHIBIT prohibit = (D_ITEM_PROHIBIT) items.get(2);
        assertEquals(3, prohibit.m_PolygonObj.getPoints().size());
        assertEquals("禁止", prohibit.m_ItemName.m_Marker_Fr.getTitle());
        D_ITEM_LIMIT_LINE limit = (D_ITEM_LIMIT_LINE) items.get(3);
        assertTrue(limit.m_PolyLine.getPattern().get(1) instanceof Dot);
        assertEquals(Color.BLUE, limit.m_PolyLine.getColor());
        assertEquals("境界", limit.m_ItemName.m_Marker_Fr.getTitle());
        assertEquals(D_ITEM.eITEM_ID_REF_POINT, items.get(4).ID_Get());
        assertEquals("灯台", ((D_ITEM_STRING) items.get(5)).m_ItemName.m_Marker_Fr.getTitle());
        assertNotNull(((D_ITEM_SYMBOL) items.get(6)).m_Marker);
        assertTrue(new File(dataFolder(host), "AreaMap_List.maplist").exists());

        // restart builds the app data anew, so the map object has to be fetched again.
        host.restart();
        map = host.data().AREA_MAP_Ary_Get().get(AREA_1042);
        assertTrue(map.DispEnable_Get());
        assertEquals(7, map.m_ItemAry.size());

        // Clicking the ticked row and saving again unticks it: the map goes off and its item list
        // empties. depth still refers to the item loaded before the restart, and its polyline is
        // expected to be null by now.
        select(host, "保存", AREA_1042);
        assertFalse(map.DispEnable_Get());
        assertTrue(map.m_ItemAry.isEmpty());
        assertEquals(null, depth.m_PolyLine);
    }

    @Test
    public void areaMapItemsFollowTheZoomLimitsAndTheVisibleRegion() throws IOException {
        Host host = Host.started();
        Files.write(new File(dataFolder(host), "Area1042.AreaMap").toPath(), areaMap());
        select(host, "保存", AREA_1042);
        D_ITEM_DEPTH_LINE depth = (D_ITEM_DEPTH_LINE) host.data().AREA_MAP_Ary_Get().get(AREA_1042).m_ItemAry.get(0);

        MainScreenTest.zoom(host, 11);
        assertFalse(depth.m_PolyLine.isVisible());
        host.clickText("衛星");
        D_ITEM_ARY items = host.data().AREA_MAP_Ary_Get().get(AREA_1042).m_ItemAry;
        assertFalse(((D_ITEM_LIMIT_LINE) items.get(3)).m_ItemName.m_Marker_Fr.isVisible());
        assertFalse(((D_ITEM_SYMBOL) items.get(6)).m_Marker.isVisible());
        MainScreenTest.zoom(host, 15);
        assertTrue(depth.m_PolyLine.isVisible());

        // With the camera centred near the depth line, its label must sit where the line meets the
        // left edge of the visible region. Its longitude therefore equals farLeft's, and its
        // latitude lies between 35.220 and 35.221, on the first segment, which runs from 139.710
        // to 139.715.
        host.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(35.2205, 139.7200)));
        Host.idle();
        LatLng left = host.map.getProjection().getVisibleRegion().farLeft;
        LatLng label = depth.m_ItemName.m_Marker_Fr.getPosition();
        assertEquals(left.longitude, label.longitude, 1e-9);
        assertTrue(label.latitude > 35.220 && label.latitude < 35.221);
    }

    /** A map-content package, another app, with the list of its maps and the map files as assets. */
    private static void installPackage(Host host, int version, byte[] map) throws IOException {
        // The package is a zip in the cache folder laid out like an APK's assets: AreaMap_List.txt
        // holds the version on its first line, then one map file name per line. The zip is
        // registered with the shadow package manager under this package name, with both source
        // paths pointing at it.
        File apk = new File(host.app.getCacheDir(), "miura.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/AreaMap_List.txt"));
            zip.write((version + "\nArea1042.AreaMap\n").getBytes());
            zip.putNextEntry(new ZipEntry("assets/Area1042.AreaMap"));
            zip.write(map);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = "example.android.BoatNAVI_AreaMap_MIURA";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(host.app.getPackageManager()).installPackage(info);
    }

    @Test
    public void installedMapPackagesMarkTheirMapsImportedAndCopyThemOnlyWhenNewer() throws IOException {
        // Host.ready, not started, so that the package and the saved versions exist before the
        // first launch. The saved list records version 3 as loaded for entry 1, which is older
        // than the package's 4, so a copy is due.
        Host host = Host.ready();
        installPackage(host, 4, areaMap());
        K_AREA_MAP_PACKAGE_Ary versions = new K_AREA_MAP_PACKAGE_Ary();
        versions.get(1).Loaded_Version_Set(3);
        versions.List_Save(new APP_DATA_FILE(host.app.getExternalFilesDir(null).getPath()));
        File copied = new File(host.app.getExternalFilesDir(null), "Area1042.AreaMap");
        // A folder with a child inside, sitting at the copy target, blocks the copy. The app must
        // still start, and the folder must be left in place.
        File inTheWay = new File(copied, "folder");
        inTheWay.mkdirs();

        host.launch().service();
        assertTrue(copied.isDirectory());
        inTheWay.delete();
        copied.delete();
        host.restart();
        assertArrayEquals(areaMap(), Files.readAllBytes(copied.toPath()));
        // Only maps named in the package list are marked imported: index 42 is, index 0 is not.
        assertTrue(host.data().AREA_MAP_Ary_Get().get(AREA_1042).Imported_Get());
        assertFalse(host.data().AREA_MAP_Ary_Get().get(0).Imported_Get());

        host.menu(AREA_MAP);
        ListView list = host.open(ACT_AREA_MAP_SELECT.class).get().findViewById(R.id.listView1);
        // The row backgrounds set imported maps apart from the others.
        assertEquals(Color.rgb(250, 255, 240), background(list, AREA_1042));
        assertEquals(Color.rgb(200, 200, 200), background(list, 0));

        // Deleting the copy and restarting must not copy the file again, since the package is no
        // newer than what was loaded. The map stays marked imported although its file is gone.
        copied.delete();
        host.restart();
        assertFalse(copied.exists());
        assertTrue(host.data().AREA_MAP_Ary_Get().get(AREA_1042).Imported_Get());
    }

    private static int background(ListView list, int row) {
        // Builds the row view afresh from the adapter and reads its ColorDrawable background.
        return ((ColorDrawable) list.getAdapter().getView(row, null, list).getBackground()).getColor();
    }

    @Test
    public void importOfThePreviousAppsDataMergesMarksAndTracksWithoutDuplicates() throws IOException {
        Host host = Host.started();
        host.fix(35.2160, 139.7150);
        host.click(R.id.toggleButton5);

        File old = new File(Environment.getExternalStorageDirectory(), "Uncle_KEI_APP/APP_MAP2");
        old.mkdirs();
        APP_DATA_FILE oldFiles = new APP_DATA_FILE(old.getPath());
        K_MARK_Ary marks = new K_MARK_Ary();
        marks.add(host.data().MARK_Ary_Get().get(0));
        marks.add(new K_MARK("Q", new K_G_POINT(35.23, 139.73), -1));
        marks.Force_Save();
        marks.Save(oldFiles);
        // The file that Save writes as mark001 is moved to mark000, the name under which this test
        // places the previous app's marks; the same is done for the track file.
        new File(old, "MRK_000.mark001").renameTo(new File(old, "MRK_000.mark000"));
        K_TRACKING tracks = new K_TRACKING();
        K_TRCK track = new K_TRCK("Old", -1);
        track.add(new K_G_POINT(35.20, 139.70));
        track.add(new K_G_POINT(35.21, 139.71));
        tracks.TRCK_Ary_Get().add(track);
        tracks.Force_Save();
        tracks.Save(oldFiles);
        new File(old, "TRC_000.trck001").renameTo(new File(old, "TRC_000.trck000"));

        host.menu(TOOLS_IMPORT);
        host.menu(TOOLS_IMPORT);
        K_MARK_Ary now = host.data().MARK_Ary_Get();
        assertEquals(2, now.size());
        assertEquals("Q", now.get(1).m_Marker.getTitle());
        K_TRCK_Ary trcks = host.data().TRACKING_Get().TRCK_Ary_Get();
        assertEquals(1, trcks.size());
        assertEquals(2, trcks.get(0).m_PolyLine.getPoints().size());

        // Reloading from the app's own folder shows that the import also saved the merged marks
        // and tracks.
        K_MARK_Ary savedMarks = new K_MARK_Ary();
        savedMarks.Load(new APP_DATA_FILE(dataFolder(host).getPath()));
        assertEquals(2, savedMarks.size());
        K_TRACKING savedTracks = new K_TRACKING();
        savedTracks.Load(new APP_DATA_FILE(dataFolder(host).getPath()));
        assertEquals("Old", savedTracks.TRCK_Ary_Get().get(0).Name_Get());
    }
}
