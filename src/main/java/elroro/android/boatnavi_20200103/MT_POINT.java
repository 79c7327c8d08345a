/*
 * Holds a plain x/y point where x is longitude and y is latitude. It can copy from a LatLng, a
 * K_G_POINT or another point, mapping the fields in that order. Line and rectangle tests use it as
 * their coordinate type.
 */
package elroro.android.boatnavi_20200103;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

//=================================================
//=================================================
class MT_POINT{
    //Xは　左右（経度）　　Yは上下（緯度）
    double  m_X ;
    double  m_Y ;
    //-------------------------------------------------
    //-------------------------------------------------
    MT_POINT( )
    {
        m_X = 0.0 ;
        m_Y = 0.0 ;
    }
    //-------------------------------------------------
    //-------------------------------------------------
    MT_POINT( double ex_X , double ex_Y )
    {
        m_X = ex_X ;
        m_Y = ex_Y ;
    }
    //-------------------------------------------------
    //-------------------------------------------------
    MT_POINT( LatLng ex_LatLng )
    {
        Copy_From( ex_LatLng ) ;
    }
    //-------------------------------------------------
    //-------------------------------------------------
    void  Copy_From( MT_POINT ex )
    {
        this.m_X = ex.m_X ;
        this.m_Y = ex.m_Y ;
    }
    //-------------------------------------------------
    //-------------------------------------------------
    void  Copy_From( LatLng ex_LatLng )
    {
        // LatLng lists latitude first, so the fields are swapped here: longitude goes to x and
        // latitude to y.
        this.m_X = ex_LatLng.longitude ;
        this.m_Y = ex_LatLng.latitude ;
    }
    //=================================================
    //=================================================
    void Copy_From( K_G_POINT ex_Pnt ){
        // Uses the same mapping for K_G_POINT: Logi goes to x and Lati to y.
        this.m_X = ex_Pnt.Logi_Get() ;
        this.m_Y = ex_Pnt.Lati_Get() ;
    }
    //-------------------------------------------------
    //-------------------------------------------------
    void    DBG_Out(){
        Log.d( "MT_POINT " , "x = " + m_X + "   y = " + m_Y) ;
    }
}
