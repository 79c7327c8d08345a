/*
 * Tests the app's data classes directly: position text formats, the fishing area lookup, saving
 * and loading of app state, options and area map display flags, the boat figure's speed and
 * heading, the camera-change flags, line crossing and path drawing. Files go into subfolders of
 * the Robolectric application's files directory made by folder(). Only the last test starts the
 * app, because it needs the map's projection.
 */
package elroro.android.boatnavi_20200103;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: formats, areas, saved state, options, boat figure, camera, area maps. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Makes the subfolder if needed and wraps its path; the same name gives the same folder, which
     * lets the options test read back what it wrote.
     */
    private APP_DATA_FILE folder(String name) {
        File dir = new File(app.getFilesDir(), name);
        dir.mkdirs();
        return new APP_DATA_FILE(dir.getPath());
    }

    @Test
    public void positionTextsGoBackToDegreesInEachFormatAndHemisphere() {
        // Each of the three Location formats must round-trip a south-west position and a
        // north-east one through its text.
        for (int format : new int[] {Location.FORMAT_DEGREES, Location.FORMAT_MINUTES, Location.FORMAT_SECONDS}) {
            LogiLati text = new LogiLati(new K_G_POINT(-35.5, -139.25), format);
            assertTrue(text.Str_Lati_Get().startsWith("S:"));
            assertTrue(text.Str_Logi_Get().startsWith("W:"));
            assertEquals(-35.5, LogiLati.Convert(text.Str_Lati_Get(), format), 1e-6);
            assertEquals(-139.25, LogiLati.Convert(text.Str_Logi_Get(), format), 1e-6);
            LogiLati north = new LogiLati(new K_G_POINT(35.5, 139.25), format);
            assertEquals(35.5, LogiLati.Convert(north.Str_Lati_Get(), format), 1e-6);
        }
        // Minutes format: S:0:30 is 30/60 = 0.5 degrees, negative for south.
        assertEquals(-0.5, LogiLati.Convert("S:0:30", Location.FORMAT_MINUTES), 1e-9);
        // Seconds format with a lower-case s: 30/60 + 36/3600 = 0.51, negative.
        assertEquals(-0.51, LogiLati.Convert("s:0:30:36", Location.FORMAT_SECONDS), 1e-9);
    }

    @Test
    public void aPointBelongsToTheNearestFishingAreaWithinThreeKilometres() {
        K_FISING_AREA_Ary areas = new K_FISING_AREA_Ary();
        areas.TestLoad(app);
        // Points near an area map to that area's ID.
        assertEquals(1042, areas.FISING_AREA_Get(new K_G_POINT(35.2170, 139.7160)).ID_Get());
        assertEquals(1016, areas.FISING_AREA_Get(new K_G_POINT(35.2460, 139.7380)).ID_Get());
        // 0.028 degrees of latitude is about 3.1 km at 111 km per degree, beyond the three
        // kilometres in the test's name, so the lookup gives null rather than a far area.
        assertNull(areas.FISING_AREA_Get(new K_G_POINT(35.2244 + 0.028, 139.5)));
        // Index and ID differ: ID 1042 sits at index 42, and an unknown ID such as -1 gives index
        // -1.
        assertEquals(42, areas.FISING_AREA_Indx_Get(1042));
        assertEquals(-1, areas.FISING_AREA_Indx_Get(-1));
    }

    @Test
    public void appStateKeepsLockScaleAreaMapAndViewButNotNavigationSatelliteOrCursor() {
        // Every flag is set away from its start so the reload shows which ones the file keeps.
        MAP_APP_STAT state = new MAP_APP_STAT();
        state.LockCenter_Set(true);
        state.Scale_Set(true);
        state.CursorMode_Set(true);
        state.NAVI_Mode_Set(true);
        state.MAP_MODE_Inc();
        state.AreaMap_Set(false);
        state.ViewType_Set(1);
        state.Target_Set(new K_G_POINT(35.1, 139.1));
        // Writing needs Open_Write before Save and Close after; reading likewise Open_Read, Load,
        // Close.
        APP_STAT_FILE file = new APP_STAT_FILE(app, "state.cfg");
        file.Open_Write();
        state.Save(file);
        file.Close();

        MAP_APP_STAT loaded = new MAP_APP_STAT();
        assertTrue(file.Exist());
        file.Open_Read();
        loaded.Load(file);
        file.Close();
        assertTrue(loaded.LockCenter_Get());
        assertTrue(loaded.Scale_Get());
        assertFalse(loaded.AreaMap_Get());
        assertEquals(1, loaded.ViewType_Get());
        // Cursor, navigation and satellite modes and the target are not restored; they read back
        // as off or null.
        assertFalse(loaded.CursorMode_Get());
        assertFalse(loaded.NAVI_Mode_Get());
        assertFalse(loaded.SATELLITE_Mode_Get());
        assertNull(loaded.Target_Get());
    }

    @Test
    public void optionsComeBackFromTheirFileAndWithoutOneOnlyTheFormatIsReset() {
        // Values are set away from their defaults so the reload shows they came from the file.
        BoatNAVI_OPTIONS options = new BoatNAVI_OPTIONS();
        options.LatDisp_Format_Set(0);
        options.AreaDisp_Enable_Set(0);
        options.BoatSize_Set(33);
        options.ZOOMLEVEL_Track_Get().Limit_Min_Set(7);
        options.ZOOMLEVEL_FishArea_Get().Limit_Max_Set(19);
        options.ZOOMLEVEL_AreaMap_Get().Limit_Min_Set(9);
        options.FONT_ARY_Get().get(10).Size_Set(44);
        // Save reports success as a boolean.
        assertTrue(options.Save(folder("options")));

        BoatNAVI_OPTIONS loaded = new BoatNAVI_OPTIONS();
        loaded.Load(folder("options"));
        assertEquals(0, loaded.LatDisp_Format_Get());
        assertEquals(0, loaded.AreaDisp_Enable_Get());
        assertEquals(33, loaded.BoatSize_Get());
        assertEquals(7, loaded.ZOOMLEVEL_Track_Get().Limit_Min_Get());
        assertEquals(19, loaded.ZOOMLEVEL_FishArea_Get().Limit_Max_Get());
        assertEquals(9, loaded.ZOOMLEVEL_AreaMap_Get().Limit_Min_Get());
        assertEquals(44, loaded.FONT_ARY_Get().get(10).Size_Get(), 0);

        // Loading from a folder with no options file resets the display format to 2 but leaves the
        // boat size set above.
        options.Load(folder("empty"));
        assertEquals(2, options.LatDisp_Format_Get());
        assertEquals(33, options.BoatSize_Get());
    }

    @Test
    public void theBoatFigureShowsStopSlowAndFastAndTurnsOnlyWhileMoving() {
        K_FIG_BOAT boat = new K_FIG_BOAT(20);
        boat.LastPoint_Set(new K_G_POINT(35.0, 139.0));
        // 3/111000 degrees of latitude is about 3 m north; below, 20/91000 degrees of longitude is
        // about 20 m east, since a degree of longitude spans about 91 km at latitude 35.
        boat.LastPoint_Set(new K_G_POINT(35.0 + 3 / 111000.0, 139.0));
        // The 3 m step gives speed flag 1 and heading -90; the 20 m step east gives flag 2 and
        // heading 0.
        assertEquals(1, Host.field(boat, "m_SpeedFlg"));
        assertEquals(-90.0f, boat.Dgree_Get(), 1.0f);
        boat.LastPoint_Set(new K_G_POINT(35.0 + 3 / 111000.0, 139.0 + 20 / 91000.0));
        assertEquals(2, Host.field(boat, "m_SpeedFlg"));
        assertEquals(0.0f, boat.Dgree_Get(), 1.0f);
        // A 0.5 m step back south gives flag 0, and the heading stays at 0 instead of turning.
        boat.LastPoint_Set(new K_G_POINT(35.0 + 2.5 / 111000.0, 139.0 + 20 / 91000.0));
        assertEquals(0, Host.field(boat, "m_SpeedFlg"));
        assertEquals(0.0f, boat.Dgree_Get(), 1.0f);
    }

    @Test
    public void theSideOfTheBoatSeenFromTheCameraFallsInOneOfEightSectors() {
        LatLng centre = new LatLng(35.0, 139.0);
        // Seen from the first point, sector 0 is north and the IDs rise going round through west
        // (2), south (4) and east (6).
        assertEquals(0, K_LOCATION.NowPos_ID_Calc_LatLng(centre, new LatLng(35.1, 139.0)));
        assertEquals(7, K_LOCATION.NowPos_ID_Calc_LatLng(centre, new LatLng(35.1, 139.1)));
        assertEquals(6, K_LOCATION.NowPos_ID_Calc_LatLng(centre, new LatLng(35.0, 139.1)));
        assertEquals(5, K_LOCATION.NowPos_ID_Calc_LatLng(centre, new LatLng(34.9, 139.1)));
        assertEquals(4, K_LOCATION.NowPos_ID_Calc_LatLng(centre, new LatLng(34.9, 139.0)));
        assertEquals(3, K_LOCATION.NowPos_ID_Calc_LatLng(centre, new LatLng(34.9, 138.9)));
        assertEquals(2, K_LOCATION.NowPos_ID_Calc_LatLng(centre, new LatLng(35.0, 138.9)));
        assertEquals(1, K_LOCATION.NowPos_ID_Calc_LatLng(centre, new LatLng(35.1, 138.9)));
    }

    @Test
    public void aCameraChangeIsAZoomChangeOrElseAMoveOrElseNothing() {
        MAP_POS_INFO info = new MAP_POS_INFO();
        LatLng here = new LatLng(35.0, 139.0);
        // The first update counts as a zoom change.
        info.CamPos_Update(new CameraPosition(here, 12, 0, 0));
        assertTrue(info.Chg_Cam_Zoom_Get());
        // Both target and zoom changed here, yet only the zoom flag is set: a zoom change wins
        // over a move.
        info.CamPos_Update(new CameraPosition(new LatLng(35.1, 139.0), 13, 0, 0));
        assertTrue(info.Chg_Cam_Zoom_Get());
        assertFalse(info.Chg_Cam_Pos_Get());
        // Same zoom, new target: a move.
        info.CamPos_Update(new CameraPosition(here, 13, 0, 0));
        assertFalse(info.Chg_Cam_Zoom_Get());
        assertTrue(info.Chg_Cam_Pos_Get());
        // An identical position clears both flags.
        info.CamPos_Update(new CameraPosition(here, 13, 0, 0));
        assertFalse(info.Chg_Cam_Pos_Get());
        assertEquals(13, info.Zoom_Get(), 0);
    }

    @Test
    public void anAreaMapLoadsOnlyWhileShownAndTheTicksComeBackByPosition() throws Exception {
        K_FISING_AREA_Ary areas = new K_FISING_AREA_Ary();
        areas.TestLoad(app);
        K_AREA_MAP_Ary maps = new K_AREA_MAP_Ary();
        maps.Create(areas);
        APP_DATA_FILE files = folder("maps");
        // The file is written under the name that the map at index 42, area 1042, expects.
        java.nio.file.Files.write(new File(files.FullPath_Get("Area1042.AreaMap")).toPath(), AreaMapTest.areaMap());
        assertEquals("Area1042.AreaMap", maps.get(42).FileName_Get());

        // Load skips maps whose display is off, so map 42 is still empty.
        maps.Load(files);
        assertTrue(maps.get(42).m_ItemAry.isEmpty());
        maps.get(42).DispEnable_Set(true);
        maps.get(0).DispEnable_Set(true);
        // Two loads still give seven items, so the second does not add to the first; map 0 has no
        // file and stays empty.
        maps.Load(files);
        maps.Load(files);
        assertEquals(7, maps.get(42).m_ItemAry.size());
        assertTrue(maps.get(0).m_ItemAry.isEmpty());

        // The display flags are saved as a list and restored by index into a freshly created
        // array.
        assertTrue(maps.Enable_List_Save(files));
        K_AREA_MAP_Ary again = new K_AREA_MAP_Ary();
        again.Create(areas);
        again.Enable_List_Load(files);
        assertTrue(again.get(42).DispEnable_Get());
        assertTrue(again.get(0).DispEnable_Get());
        assertFalse(again.get(1).DispEnable_Get());

        // Cutting the areas to ten shows the enable list still loads when fewer maps exist than
        // were saved.
        areas.subList(10, areas.size()).clear();
        K_AREA_MAP_Ary fewer = new K_AREA_MAP_Ary();
        fewer.Create(areas);
        fewer.Enable_List_Load(files);
        assertTrue(fewer.get(0).DispEnable_Get());
    }

    @Test
    public void stoppingATrackThatWasClearedAwayStopsNothing() {
        // Save_Clear between Start and Stop empties the tracks; the later Stop must neither fail
        // nor leave tracking on.
        K_TRACKING tracking = new K_TRACKING();
        tracking.Start(null);
        tracking.Save_Clear(folder("tracks"));
        tracking.Stop(null);
        assertFalse(tracking.Enable_Get());
        assertTrue(tracking.TRCK_Ary_Get().isEmpty());
    }

    @Test
    public void segmentsCrossAtOnePointAndParallelOnesNowhere() {
        MT_LINE east = new MT_LINE();
        // X is longitude and Y latitude: east runs along latitude 35 and north along longitude
        // 139.1, so they cross at (139.1, 35.0).
        east.SetUp(new LatLng(35.0, 139.0), new LatLng(35.0, 139.2));
        MT_LINE north = new MT_LINE();
        north.SetUp(new LatLng(34.9, 139.1), new LatLng(35.1, 139.1));
        MT_POINT cross = east.Xross_Point_Calc(north);
        assertEquals(139.1, cross.m_X, 1e-9);
        assertEquals(35.0, cross.m_Y, 1e-9);

        MT_LINE along = new MT_LINE();
        // A segment on the same line as east and overlapping it gives null, as parallel lines do.
        along.SetUp(new LatLng(35.0, 139.1), new LatLng(35.0, 139.3));
        assertNull(east.Xross_Point_Calc(along));
    }

    @Test
    public void aPathSkipsAPointOnlyWhenItIsCloseToTheLastPointOfThePath() {
        Host host = Host.started();
        LatLng centre = host.map.getCameraPosition().target;
        MAP_CANVS canvas = new MAP_CANVS();
        canvas.SetUp(new Canvas(), host.map.getProjection(), centre, new Rect(0, 0, 100, 100), 1000, 1000);
        java.util.List<String> lines = new java.util.ArrayList<>();
        // Overriding lineTo records each line the canvas adds, so the test sees which points were
        // drawn.
        Path path = new Path() {
            @Override
            public void lineTo(float x, float y) {
                lines.add(x + "," + y);
            }
        };
        canvas.Path_Move_To(path, new K_G_POINT(centre.latitude, centre.longitude));
        // A point 1e-7 degrees from the last one is within the distance 4 given and is skipped.
        canvas.Path_Line_To(path, new K_G_POINT(centre.latitude + 1e-7, centre.longitude), 4);
        LatLng corner = host.map.getProjection().getVisibleRegion().farLeft;
        // The far-left corner of the visible map is far from the last point and is drawn, so the
        // only recorded line goes to 0,0.
        canvas.Path_Line_To(path, new K_G_POINT(corner.latitude, corner.longitude), 4);
        assertEquals(java.util.List.of("0.0,0.0"), lines);
    }
}
