/*
 * Keeps a snapshot of the map camera: a centre point together with bearing, tilt and zoom. It can
 * be filled from a map CameraPosition, from a LatLng that changes only the centre, or from a
 * Location that sets the centre and the bearing.
 */
package elroro.android.boatnavi_20200103;

import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class MAP_CAM_POS {

    // Map 表示の中央Ｐ
    K_G_POINT  m_CamPos ;
    public float m_Bearing = 0.0f ;
    float m_Tilt = 0.0f ;
    float m_Zoom = 0.0f ;

    MAP_CAM_POS() {
        m_CamPos  =new K_G_POINT();
        m_CamPos.Set( 0,0 );
    }

    public void Copy_From(CameraPosition ex_CamPos) {
        m_Bearing = ex_CamPos.bearing ;
        m_Tilt = ex_CamPos.tilt ;
        m_Zoom = ex_CamPos.zoom ;
        m_CamPos.Copy_From(ex_CamPos.target);
    }

    void Copy_From(LatLng ex_LatLng) {
        m_CamPos.Copy_From( ex_LatLng );
    }

    /**
     * Returns what the point's Copy_From reports for the location; tilt and zoom keep their
     * previous values.
     */
    boolean Copy_From(Location ex_Location) {
        m_Bearing = ex_Location.getBearing();
        return m_CamPos.Copy_From(ex_Location);
    }

    public LatLng GeoPoint_Get() {
        return m_CamPos.GeoPoint_Get() ;
    }

    K_G_POINT K_G_POINT_Get() {
        return m_CamPos ;
    }

    float Bearing_Get () {    return m_Bearing ; }

    float Tilt_Get () { return  m_Tilt ; }

    float ZOOM_Get () { return  m_Zoom ; }
}
