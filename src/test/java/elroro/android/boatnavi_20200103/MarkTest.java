/*
 * Drives the app under Robolectric through the mark flow. A started Host gets a fix at the boat,
 * the toggle adds mark P1 there, and a tap on its position opens the detail dialog. From that
 * dialog the positive button deletes the mark and the neutral one leads to ACT_MARK_EDIT, which
 * each test fills in by view ID. Tests check the live mark list in host.data() and, after pausing
 * the main screen so it writes its data, a K_MARK_Ary loaded fresh from the data folder.
 */
package elroro.android.boatnavi_20200103;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Marks: the mark dialog and the mark edit screen. */
@RunWith(RobolectricTestRunner.class)
public class MarkTest {
    /**
     * Shared with MainScreenTest so the mark, the camera and the expected position texts all refer
     * to one point.
     */
    static final LatLng BOAT = MainScreenTest.BOAT;

    /** The app with one mark, P1, at the boat, and the camera on it. */
    private static Host withMark() {
        Host host = Host.started();
        host.fix(BOAT.latitude, BOAT.longitude);
        // The fix comes first so that the mark this toggle adds, P1, lands on the boat position.
        host.click(R.id.toggleButton5);
        // Centring the camera on the boat at zoom 15 puts the mark on screen, so host.tap on its
        // position can hit it.
        host.map.moveCamera(CameraUpdateFactory.newLatLng(BOAT));
        MainScreenTest.zoom(host, 15);
        return host;
    }

    /**
     * Reads a text view inside the dialog's layout; an ID that is not in it ends in a
     * NullPointerException.
     */
    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper after the click, so anything the click posted has run before the test
     * looks.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        Host.idle();
    }

    @Test
    public void tappingAMarkShowsItsDetailsAndCopyPutsItsPositionOnTheClipboard() {
        Host host = withMark();
        host.tap(BOAT);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("P1", shadowOf(dialog).getTitle().toString());
        assertEquals("一般", text(dialog, R.id.textView2));
        assertEquals("釣り場 1042", text(dialog, R.id.textView6));
        assertEquals("四角", text(dialog, R.id.textView8));
        assertEquals("0.0", text(dialog, R.id.textView12));
        assertEquals("不明", text(dialog, R.id.textView14));
        // Seconds format: 35:13:1.2 is 35 + 13/60 + 1.2/3600 = 35.217 degrees, and 139:42:57.6 is
        // 139 + 42/60 + 57.6/3600 = 139.716.
        assertEquals("N:35:13:1.2", text(dialog, R.id.textView16));
        assertEquals("E:139:42:57.6", text(dialog, R.id.textView18));

        // button1 is a view inside the dialog's layout, not a dialog button; it copies latitude
        // and longitude joined by " , ".
        dialog.findViewById(R.id.button1).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("N:35:13:1.2 , E:139:42:57.6", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void tappingSomethingElseOpensNothing() {
        Host host = withMark();
        // Moving the boat and the camera 0.01 degrees east leaves the mark away from both taps:
        // the first hits the boat itself and the second a point 0.005 degrees north of it, and
        // neither may open a dialog.
        host.fix(BOAT.latitude, BOAT.longitude + 0.01);
        host.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(BOAT.latitude, BOAT.longitude + 0.01)));
        Host.idle();

        host.tap(new LatLng(BOAT.latitude, BOAT.longitude + 0.01));
        host.tap(new LatLng(BOAT.latitude + 0.005, BOAT.longitude + 0.01));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void deleteRemovesTheMarkFromTheMapAndTheSavedMarks() {
        Host host = withMark();
        // Kept before deleting so the test can check that the deleted object lost its map marker.
        K_MARK mark = host.data().MARK_Ary_Get().get(0);
        host.tap(BOAT);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

        assertTrue(host.data().MARK_Ary_Get().isEmpty());
        assertNull(mark.m_Marker);
        // Pausing lets the main screen write its data; the fresh K_MARK_Ary then shows that the
        // deletion reached the file.
        host.main.pause();
        K_MARK_Ary saved = new K_MARK_Ary();
        saved.Load(new APP_DATA_FILE(host.data().DATA_PATH_Get().Path_Get()));
        assertTrue(saved.isEmpty());
    }

    @Test
    public void editSavesEveryFieldAndTheMarkIsRedrawn() {
        Host host = withMark();
        host.tap(BOAT);
        // The neutral button starts the edit screen, which host.open returns as a controller.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);

        ActivityController<ACT_MARK_EDIT> edit = host.open(ACT_MARK_EDIT.class);
        Activity screen = edit.get();
        assertEquals("P1", ((EditText) screen.findViewById(R.id.id_Name)).getText().toString());
        assertEquals("N:35:13:1.2", ((EditText) screen.findViewById(R.id.id_Edit_Lati)).getText().toString());
        // The spinner lists fishing area names; the mark starts in area 1042, the one its position
        // falls in.
        assertEquals("釣り場 1042", ((Spinner) screen.findViewById(R.id.spinner4)).getSelectedItem());

        ((EditText) screen.findViewById(R.id.id_Name)).setText("根");
        ((EditText) screen.findViewById(R.id.id_Edit_Lati)).setText("N:35:14:0");
        ((EditText) screen.findViewById(R.id.id_Edit_Logi)).setText("E:139:43:30");
        ((Spinner) screen.findViewById(R.id.spinner1)).setSelection(1);
        ((Spinner) screen.findViewById(R.id.spinner4)).setSelection(0);
        ((Spinner) screen.findViewById(R.id.spinner2)).setSelection(3);
        ((EditText) screen.findViewById(R.id.editText1)).setText("アジ");
        ((EditText) screen.findViewById(R.id.editText2)).setText("12.5");
        ((Spinner) screen.findViewById(R.id.spinner3)).setSelection(2);
        Host.clickText(screen, "保存");
        host.back(edit);

        K_MARK mark = host.data().MARK_Ary_Get().get(0);
        // N:35:14:0 is 35 + 14/60 degrees and E:139:43:30 is 139 + 43.5/60, so the redrawn marker
        // sits on the typed position.
        assertEquals(new LatLng(35 + 14 / 60.0, 139 + 43.5 / 60.0), mark.m_Marker.getPosition());
        assertEquals("根", mark.m_Marker.getTitle());
        // Row 0 of spinner4 is the unregistered area, stored as ID -1 and shown as 未登録エリア below.
        assertEquals(-1, mark.FSNG_AREA_ID_Get());
        // The marker moved, so the camera follows before a tap at its new position can hit it.
        host.map.moveCamera(CameraUpdateFactory.newLatLng(mark.m_Marker.getPosition()));
        Host.idle();
        host.tap(mark.m_Marker.getPosition());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("魚", text(dialog, R.id.textView2));
        assertEquals("未登録エリア", text(dialog, R.id.textView6));
        assertEquals("危険", text(dialog, R.id.textView8));
        assertEquals("アジ", text(dialog, R.id.textView10));
        assertEquals("12.5", text(dialog, R.id.textView12));
        assertEquals("泥", text(dialog, R.id.textView14));

        // The -1 area must also survive a save and reload, not only live in memory.
        host.main.pause();
        K_MARK_Ary saved = new K_MARK_Ary();
        saved.Load(new APP_DATA_FILE(host.data().DATA_PATH_Get().Path_Get()));
        assertEquals(-1, saved.get(0).FSNG_AREA_ID_Get());
    }

    @Test
    public void cancelChangesNothing() {
        Host host = withMark();
        K_MARK mark = host.data().MARK_Ary_Get().get(0);
        host.tap(BOAT);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        ActivityController<ACT_MARK_EDIT> edit = host.open(ACT_MARK_EDIT.class);
        ((EditText) edit.get().findViewById(R.id.id_Name)).setText("X");
        // An empty depth fails the number check: the field gets the error and the screen stays
        // open.
        EditText depth = edit.get().findViewById(R.id.editText2);
        depth.setText("");
        Host.clickText(edit.get(), "保存");
        assertFalse(edit.get().isFinishing());
        assertEquals("数値で入力してください", depth.getError().toString());
        // An empty latitude is refused the same way.
        EditText lati = edit.get().findViewById(R.id.id_Edit_Lati);
        lati.setText("");
        Host.clickText(edit.get(), "保存");
        assertEquals("数値で入力してください", lati.getError().toString());
        // Refused saves leave the mark untouched.
        assertEquals("P1", mark.Name_Get());
        Host.clickText(edit.get(), "キャンセル");
        host.back(edit);

        assertEquals("P1", mark.Name_Get());
        // The same object stays first in the list, so cancelling neither replaced nor removed it.
        assertSame(mark, host.data().MARK_Ary_Get().get(0));
        assertFalse(host.data().MARK_Ary_Get().isEmpty());
    }
}
