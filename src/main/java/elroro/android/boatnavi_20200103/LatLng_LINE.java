/*
 * Holds a line segment as a two-element LatLng array, with index 0 the start and index 1 the end.
 */
package elroro.android.boatnavi_20200103;

import com.google.android.gms.maps.model.LatLng;

class LatLng_LINE {
    LatLng [] m_LatLngAry;

    public LatLng_LINE(LatLng ex_St, LatLng ex_Ed) {
        m_LatLngAry = new LatLng[2] ;
        m_LatLngAry[0] = ex_St ;
        m_LatLngAry[1] = ex_Ed ;
    }
}
