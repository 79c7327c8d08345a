/*
 * Checks the options list screen and its settings by driving the app from the main menu. options()
 * opens the list through menu item 1010; setting() clicks a list row and returns the dialog it
 * shows, screen() returns a controller for the activity the row starts, and close() backs out to
 * the main screen. Tests assert on the options held in host.data() or on what the main screen
 * shows after returning, and the last one restarts the host to show the values were saved.
 */
package elroro.android.boatnavi_20200103;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Options: the options list and its six settings. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    /**
     * Menu item ID for the options entry on the main screen.
     */
    static final int OPTION = 1010;

    private static ActivityController<ACT_OPTION_MAIN> options(Host host) {
        host.menu(OPTION);
        return host.open(ACT_OPTION_MAIN.class);
    }

    /** Picks a row of the options list; the setting's dialog opens. */
    private static AlertDialog setting(Activity options, int row) {
        // Rows 0, 1, 2 and 4 open dialogs; rows 3 and 5 start screens and go through screen()
        // instead.
        shadowOf((ListView) options.findViewById(R.id.listView1)).performItemClick(row);
        Host.idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Picks a row of the options list; the setting's screen opens. */
    private static <T extends Activity> ActivityController<T> screen(Activity options, int row, Class<T> screen) {
        shadowOf((ListView) options.findViewById(R.id.listView1)).performItemClick(row);
        Host.idle();
        // getNextStartedActivity takes the intent the row click started, and Host.screen builds
        // that activity from it.
        return Host.screen(shadowOf(options).getNextStartedActivity(), screen);
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        Host.idle();
    }

    private static void close(Host host, ActivityController<ACT_OPTION_MAIN> options) {
        // Back ends the options screen; host.back then brings the main screen back, where the
        // changed options show.
        options.get().onBackPressed();
        host.back(options);
    }

    @Test
    public void theListShowsSixSettingsAndDataFolderShowsThePathReadOnly() {
        Host host = Host.started();
        ActivityController<ACT_OPTION_MAIN> options = options(host);
        ListView list = options.get().findViewById(R.id.listView1);
        assertEquals(6, list.getAdapter().getCount());
        // Rows are maps with title and comment keys; row 5 is the font size entry.
        Map<?, ?> row = (Map<?, ?>) list.getAdapter().getItem(5);
        assertEquals("文字サイズ", row.get("title"));
        assertEquals("文字の表示サイズを設定します。", row.get("comment"));

        AlertDialog dialog = setting(options.get(), 0);
        EditText path = dialog.findViewById(R.id.editText1);
        assertEquals(host.data().DATA_PATH_Get().Path_Get(), path.getText().toString());
        // TYPE_NULL keeps the field from taking typed input, so the path is shown but cannot be
        // edited.
        assertEquals(InputType.TYPE_NULL, path.getInputType());
    }

    @Test
    public void latitudeFormatChangesTheToolbarAndCancelKeepsIt() {
        Host host = Host.started();
        ActivityController<ACT_OPTION_MAIN> options = options(host);
        AlertDialog dialog = setting(options.get(), 1);
        RadioGroup formats = dialog.findViewById(R.id.radioGroup1);
        // radio2 is checked at start, matching format 2, the value BoatNAVI_OPTIONS falls back to
        // without a file; radio0 picks the degrees format.
        assertEquals(R.id.radio2, formats.getCheckedRadioButtonId());
        formats.check(R.id.radio0);
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        // This second dialog is cancelled, so format 0 from the first must still hold.
        dialog = setting(options.get(), 1);
        ((RadioGroup) dialog.findViewById(R.id.radioGroup1)).check(R.id.radio1);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        close(host, options);

        host.fix(35.25, 139.75);
        // Degrees format: 139.75 is shown with no minutes or seconds.
        assertEquals("E:139.75", MainScreenTest.text(host, R.id.textView1));
        assertEquals("N:35.25", MainScreenTest.text(host, R.id.textView2));
    }

    @Test
    public void areaDisplayOffTakesTheFishingAreasOffTheMap() {
        Host host = Host.started();
        ActivityController<ACT_OPTION_MAIN> options = options(host);
        // Row 2 is area display; radio1 turns it off.
        AlertDialog dialog = setting(options.get(), 2);
        ((RadioGroup) dialog.findViewById(R.id.radioGroup1)).check(R.id.radio1);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        close(host, options);

        // With display off, every area's circle and name marker are taken off the map and left
        // null.
        for (K_FISING_AREA area : host.data().FISING_AREA_Ary_Get()) {
            assertNull(area.m_Circle.m_Circle_Fr);
            assertNull(area.m_ItemName.m_Marker_Fr);
        }
    }

    @Test
    public void zoomLevelsShowTheLimitsShowAllLowersThemSaveKeepsThemCancelNot() {
        Host host = Host.started();
        ActivityController<ACT_OPTION_MAIN> options = options(host);
        ActivityController<ACT_ZOOM_LEVEL> zoom = screen(options.get(), 3, ACT_ZOOM_LEVEL.class);
        // Spinner positions are zoom levels; these defaults are 13 for the mark minimum and 16 for
        // the fish area maximum.
        assertEquals(13, ((Spinner) zoom.get().findViewById(R.id.id_ZoomLevel_Min1)).getSelectedItemPosition());
        assertEquals(16, ((Spinner) zoom.get().findViewById(R.id.id_ZoomLevel_Max3)).getSelectedItemPosition());
        // The show-all button drops the minimum to 0 on screen only; after cancel the stored
        // minimum is still 13.
        Host.clickText(zoom.get(), "目印 全表示");
        ((Spinner) zoom.get().findViewById(R.id.id_ZoomLevel_Max3)).setSelection(18);
        Host.clickText(zoom.get(), "キャンセル");
        assertEquals(13, host.data().OPTIONS_Get().ZOOMLEVEL_Marker_Get().Limit_Min_Get());

        zoom = screen(options.get(), 3, ACT_ZOOM_LEVEL.class);
        // Each show-all button drops one minimum to 0, for marks, tracks and area maps, and Max3
        // sets the fish area maximum, as the saved options below show.
        Host.clickText(zoom.get(), "目印 全表示");
        Host.clickText(zoom.get(), "航跡 全表示");
        Host.clickText(zoom.get(), "エリア地図 全表示");
        ((Spinner) zoom.get().findViewById(R.id.id_ZoomLevel_Max3)).setSelection(18);
        Host.clickText(zoom.get(), "保存");
        BoatNAVI_OPTIONS saved = host.data().OPTIONS_Get();
        assertEquals(0, saved.ZOOMLEVEL_Marker_Get().Limit_Min_Get());
        assertEquals(0, saved.ZOOMLEVEL_Track_Get().Limit_Min_Get());
        assertEquals(0, saved.ZOOMLEVEL_AreaMap_Get().Limit_Min_Get());
        assertEquals(18, saved.ZOOMLEVEL_FishArea_Get().Limit_Max_Get());
        // Save also ends the screen.
        assertTrue(zoom.get().isFinishing());
    }

    @Test
    public void boatSizeChangesTheBoatMarkerOnReturn() {
        Host host = Host.started();
        host.fix(35.25, 139.75);
        ActivityController<ACT_OPTION_MAIN> options = options(host);
        AlertDialog dialog = setting(options.get(), 4);
        SeekBar size = dialog.findViewById(R.id.seekBar1);
        assertEquals(10, size.getProgress());
        // Progress 20 is stored as size 30 and the boat figure is drawn 90 pixels wide, so the
        // asserts pin size = progress + 10 and width = 3 × size.
        size.setProgress(20);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        close(host, options);

        assertEquals(30, host.data().OPTIONS_Get().BoatSize_Get());
        assertEquals(90, host.data().m_Fig_Boat.Bitmap_Get().getWidth());
    }

    @Test
    public void fontSizesMoveStandardResetsSaveAppliesAndCancelDoesNot() {
        Host host = Host.started();
        // Font 0 is held by reference so the test sees what the screens write into the live
        // options object.
        K_PAINT_TXT areaNames = host.data().OPTIONS_Get().FONT_ARY_Get().get(0);
        ActivityController<ACT_OPTION_MAIN> options = options(host);

        ActivityController<ACT_OPTION_FONT_SIZE> fonts = screen(options.get(), 5, ACT_OPTION_FONT_SIZE.class);
        SeekBar first = fonts.get().findViewById(R.id.seekBar1);
        // Progress 14 stands for size 24, the same progress + 10 rule as the boat size; 40 becomes
        // 50, but only after save.
        assertEquals(14, first.getProgress());
        first.setProgress(40);
        Host.clickText(fonts.get(), "キャンセル");
        assertEquals(24, areaNames.Size_Get(), 0);

        fonts = screen(options.get(), 5, ACT_OPTION_FONT_SIZE.class);
        ((SeekBar) fonts.get().findViewById(R.id.seekBar1)).setProgress(40);
        Host.clickText(fonts.get(), "保存");
        assertEquals(50, areaNames.Size_Get(), 0);

        fonts = screen(options.get(), 5, ACT_OPTION_FONT_SIZE.class);
        // The standard button moves the bar back to 14 on screen, and only the save that follows
        // puts 24 back into the options.
        Host.clickText(fonts.get(), "標準");
        assertEquals(14, ((SeekBar) fonts.get().findViewById(R.id.seekBar1)).getProgress());
        Host.clickText(fonts.get(), "保存");
        assertEquals(24, areaNames.Size_Get(), 0);
    }

    @Test
    public void settingsAreSavedAndLoadAgainOnTheNextStart() {
        Host host = Host.started();
        ActivityController<ACT_OPTION_MAIN> options = options(host);
        AlertDialog dialog = setting(options.get(), 1);
        ((RadioGroup) dialog.findViewById(R.id.radioGroup1)).check(R.id.radio1);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // radio1 gives format 1 and progress 5 gives size 15; after the restart both must come
        // back from the saved files.
        dialog = setting(options.get(), 4);
        ((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(5);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        close(host, options);

        host.restart();
        assertEquals(1, host.data().OPTIONS_LatiFormat_Get());
        assertEquals(15, host.data().OPTIONS_Get().BoatSize_Get());
    }
}
