package elroro.android.boatnavi_20200103;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen: start, GPS fixes, toolbar. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static String text(Host host, int id) {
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
    }

    @Test
    public void gpsFixesMoveAndTurnTheBoatAndFillTheToolbar() {
        Host host = Host.started();
        host.fix(35.2160, 139.7150);
        host.fix(35.2170, 139.7160);

        K_FIG_BOAT boat = host.data().m_Fig_Boat;
        assertEquals(new LatLng(35.2170, 139.7160), boat.m_Boat_Marker.getPosition());
        assertNotEquals(270.0f, boat.m_Boat_Marker.getRotation(), 0.1f);
        assertEquals("E:139:42:57.6", text(host, R.id.textView1));
        assertEquals("N:35:13:1.2", text(host, R.id.textView2));
        assertEquals("精度 5 m", text(host, R.id.textView3));
    }
}
