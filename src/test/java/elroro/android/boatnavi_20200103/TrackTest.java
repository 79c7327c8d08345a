/*
 * Drives track recording and the track edit screens through the main menu under Robolectric.
 * withTrack() records three fixes near fishing area 1042 between the start and end menu items;
 * trackList() opens the list screen from menu item 1002, pick() selects a row, and saved() pauses
 * the main screen and reads the tracks back from the data folder into a fresh K_TRACKING. Tests
 * check the live track objects, the list screen's detail texts and the saved file.
 */
package elroro.android.boatnavi_20200103;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Tracks: recording and the track edit screens. */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {
    /**
     * Menu item ID that opens the track list.
     */
    static final int TRACKING_EDIT = 1002;

    /** The app with one recorded track of three points near fishing area 1042. */
    private static Host withTrack() {
        Host host = Host.started();
        host.fix(35.2160, 139.7150);
        host.menu(MainScreenTest.TRACKING_START);
        host.fix(35.2165, 139.7155);
        host.fix(35.2170, 139.7160);
        host.menu(MainScreenTest.TRACKING_END);
        return host;
    }

    private static K_TRACKING saved(Host host) {
        // Pausing lets the main screen write its data before the fresh K_TRACKING reads it.
        host.main.pause();
        K_TRACKING saved = new K_TRACKING();
        saved.Load(new APP_DATA_FILE(host.data().DATA_PATH_Get().Path_Get()));
        return saved;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static ActivityController<ACT_TRAK_EDIT> trackList(Host host) {
        host.menu(TRACKING_EDIT);
        return host.open(ACT_TRAK_EDIT.class);
    }

    private static void pick(Activity screen, int row) {
        shadowOf((ListView) screen.findViewById(R.id.listView1)).performItemClick(row);
        Host.idle();
    }

    @Test
    public void recordingGrowsTheTrackLineAndStopAddsItsEndMarksAndSavesIt() {
        Host host = Host.started();
        host.fix(35.2160, 139.7150);
        host.menu(MainScreenTest.TRACKING_START);
        K_TRCK track = host.data().TRACKING_Get().TRCK_Ary_Get().get(0);
        // The fix at 35.2160, 139.7150 lies in area 1042, so the new track is tagged with it when
        // recording starts.
        assertEquals(1042, track.FSNG_AREA_ID_Get());
        host.fix(35.2165, 139.7155);
        // The start fix gave the line its first point; each fix while recording adds one more.
        assertEquals(2, track.m_PolyLine.getPoints().size());
        host.fix(35.2170, 139.7160);
        assertEquals(3, track.m_PolyLine.getPoints().size());

        host.menu(MainScreenTest.TRACKING_END);
        // A fix after the end menu item adds no point, so the size stays at three.
        host.fix(35.2175, 139.7165);
        assertEquals(3, track.size());
        // The start and end marks sit on the first and last recorded points.
        assertEquals(new LatLng(35.2160, 139.7150), track.m_Mark_ST.m_Marker.getPosition());
        assertEquals(new LatLng(35.2170, 139.7160), track.m_Mark_ED.m_Marker.getPosition());

        K_TRCK_Ary tracks = saved(host).TRCK_Ary_Get();
        assertEquals(1, tracks.size());
        assertEquals(3, tracks.get(0).size());
        // The saved track carries the default name.
        assertEquals("Line 1", tracks.get(0).Name_Get());
    }

    @Test
    public void theListShowsAPickedTrackAndDeletesItOnlyAfterYes() {
        Host host = withTrack();
        K_TRCK track = host.data().TRACKING_Get().TRCK_Ary_Get().get(0);
        ActivityController<ACT_TRAK_EDIT> list = trackList(host);
        Activity screen = list.get();

        // With no row picked, delete opens no dialog.
        Host.clickText(screen, "削除");
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        pick(screen, 0);
        assertEquals("Line 1", text(screen, R.id.textView2));
        // These detail fields read --- when no track is picked, as after the delete below.
        assertNotEquals("---", text(screen, R.id.textView4));
        assertNotEquals("---", text(screen, R.id.textView6));
        assertEquals("釣り場 1042", text(screen, R.id.textView8));

        Host.clickText(screen, "削除");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("削除しますか？", shadowOf(ask).getTitle().toString());
        // The negative button keeps the track.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertEquals(1, host.data().TRACKING_Get().TRCK_Ary_Get().size());

        Host.clickText(screen, "削除");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertTrue(host.data().TRACKING_Get().TRCK_Ary_Get().isEmpty());
        assertEquals(0, ((ListView) screen.findViewById(R.id.listView1)).getAdapter().getCount());
        // The deleted track's line is removed and left null, and the details go back to ---.
        assertEquals(null, track.m_PolyLine);
        assertEquals("---", text(screen, R.id.textView2));

        screen.onBackPressed();
        host.back(list);
        assertTrue(saved(host).TRCK_Ary_Get().isEmpty());
    }

    @Test
    public void editOneTrackChangesItsNameAndAreaAndCancelChangesNothing() {
        Host host = withTrack();
        ActivityController<ACT_TRAK_EDIT> list = trackList(host);
        pick(list.get(), 0);
        // recreate rebuilds the list screen after the pick; the edit button below still finds the
        // track, so the pick survives the rebuild.
        Activity screen = list.recreate().get();

        Host.clickText(screen, "編集");
        // The edit screen is started for a result; the test builds it from that intent and hands
        // its result code back with receiveResult so the list screen can refresh.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        ActivityController<ACT_TRAK_EDIT_ONE> one = Host.screen(request.intent, ACT_TRAK_EDIT_ONE.class);
        assertEquals("Line 1", ((EditText) one.get().findViewById(R.id.id_Name)).getText().toString());
        assertEquals("釣り場 1042", ((Spinner) one.get().findViewById(R.id.spinner1)).getSelectedItem());
        ((EditText) one.get().findViewById(R.id.id_Name)).setText("朝");
        ((Spinner) one.get().findViewById(R.id.spinner1)).setSelection(0);
        // Row 0 of spinner1 is the unregistered area, shown as 未登録エリア and saved as ID -1.
        Host.clickText(one.get(), "保存");
        shadowOf(screen).receiveResult(request.intent, shadowOf(one.get()).getResultCode(), null);
        assertEquals("朝", text(screen, R.id.textView2));
        assertEquals("未登録エリア", text(screen, R.id.textView8));

        Host.clickText(screen, "編集");
        request = shadowOf(screen).getNextStartedActivityForResult();
        one = Host.screen(request.intent, ACT_TRAK_EDIT_ONE.class);
        ((EditText) one.get().findViewById(R.id.id_Name)).setText("X");
        ((Spinner) one.get().findViewById(R.id.spinner1)).setSelection(3);
        // Cancel also returns a result, but the name stays as saved before.
        Host.clickText(one.get(), "キャンセル");
        shadowOf(screen).receiveResult(request.intent, shadowOf(one.get()).getResultCode(), null);
        assertEquals("朝", text(screen, R.id.textView2));

        screen.onBackPressed();
        host.back(list);
        // The saved file holds the new name and the -1 area.
        K_TRCK track = saved(host).TRCK_Ary_Get().get(0);
        assertEquals("朝", track.Name_Get());
        assertEquals(-1, track.FSNG_AREA_ID_Get());
    }
}
