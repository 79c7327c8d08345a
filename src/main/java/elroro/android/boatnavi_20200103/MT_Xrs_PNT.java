/*
 * Point that also records which border of the visible region it was found on, using the none type
 * when no border applies. It converts back to a LatLng for placing on the map by swapping x and y
 * into latitude-first order.
 */
package elroro.android.boatnavi_20200103;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

class MT_Xrs_PNT extends MT_POINT {
    eXrs_FIND_TYPE m_Type ;

    MT_Xrs_PNT( )
    {
        // The coordinates stay at 0,0 from MT_POINT's no-argument constructor.
        m_Type = eXrs_FIND_TYPE.Xrs_None ;
    }
    //-------------------------------------------------
    //-------------------------------------------------
    MT_Xrs_PNT( double ex_X , double ex_Y )
    {
        super( ex_X , ex_Y ) ;
        m_Type = eXrs_FIND_TYPE.Xrs_None ;
    }
    //-------------------------------------------------
    //-------------------------------------------------
    MT_Xrs_PNT( MT_POINT ex_Pnt , eXrs_FIND_TYPE ex_Type  )
    {
        // The implicit super() first zeros the point, then the copy below fills in the
        // coordinates.
        m_Type = ex_Type ;
        super.Copy_From( ex_Pnt ) ;
    }
    //-------------------------------------------------
    //-------------------------------------------------
    MT_Xrs_PNT( LatLng ex_LatLng , eXrs_FIND_TYPE ex_Type  )
    {
        m_Type = ex_Type ;
        super.Copy_From( ex_LatLng ) ;
    }
    //-------------------------------------------------
    //-------------------------------------------------
    final eXrs_FIND_TYPE XrsType_Get(){
        return m_Type ;
    }
    //-------------------------------------------------
    //-------------------------------------------------
    final LatLng LatLng_Get(){
        // LatLng takes latitude first, so y comes before x.
        return( new LatLng( m_Y, m_X ) ) ;
    }
    //-------------------------------------------------
    //-------------------------------------------------
    @Override
    void DBG_Out(){
        super.DBG_Out();
        Log.d( "                      eXrs_FIND_TYPE" , "t=" + m_Type ) ;
    }
    //-------------------------------------------------
    //-------------------------------------------------
}
