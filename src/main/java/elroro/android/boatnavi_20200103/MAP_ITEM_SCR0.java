/*
 * Extends the two-stroke circle with a text label that shows its radius in meters. Create builds
 * the circles and then the label, and DistString_Pos_Recalc puts the label at one of eight points
 * around the circle, chosen by a position ID. Destroy and Visible_Set act on both the circles and
 * the label, so callers can treat the item as one unit.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Paint;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

//================================================================================ MAP_ITEM_SCR0
class MAP_ITEM_SCR0  extends  MAP_ITEM_CIRCLE {
    /**
     * Created once with the item and reused; Create and Paint_Change replace its markers.
     */
    MAP_ITEM_STRING    m_String = new MAP_ITEM_STRING();

    //========================================================= Construct 0
    public MAP_ITEM_SCR0()
    {
    }

    //========================================================= Destroy
    @Override
    public void Destroy()
    {
        super.Destroy();
        m_String.Destroy();
    }

    //======================================================== Create
    void Create(GoogleMap   ex_GoogleMap    ,
                 LatLng     ex_LatLng       ,
                 int        ex_Radius       , // Meter
                 int        ex_Cl_Bk        ,
                 int        ex_Cl_Fr        ,
                 K_PAINT_TXT ex_PT_Scale    ,
                 boolean    ex_Visible      )
    {
        // Removes the old circles and label first. super.Create calls Destroy again, which reaches
        // this override, so the label is gone before the new one is made.
        Destroy();

        super.Create( ex_GoogleMap ,
                      ex_LatLng,
                      ex_Radius ,
                      ex_Cl_Bk      ,
                      ex_Cl_Fr      ,
                      ex_Visible );

        // Locale.US fixes the digit format; a radius of 500 gives "500 m".
        String strNew = String.format( Locale.US , "%d m" ,ex_Radius); // Radius String
        m_String.Create( ex_GoogleMap ,strNew , ex_PT_Scale );
        // m_String.Create leaves a new label visible, so the requested visibility is applied here.
        m_String.Visible_Set( ex_Visible );
    }

    //================================================================================ SATELLITE_Mode_Changed
    void SATELLITE_Mode_Changed(GoogleMap     ex_GoogleMap    ,
                                Paint         ex_Paint_Scale_Fr         ,
                                Paint         ex_Paint_Scale_Bk         ,
                                K_PAINT_TXT   ex_PaintTxt  )
    {
        super.Paint_Change( ex_Paint_Scale_Fr ,ex_Paint_Scale_Bk );
        // Removes and re-adds the label markers with new bitmaps, keeping their visibility.
        m_String.Paint_Change( ex_GoogleMap, ex_PaintTxt );
    }

    //========================================================= Visible_Set
    @Override
    void Visible_Set( boolean ex_Visible)
    {
        super.Visible_Set( ex_Visible);
        m_String.Visible_Set( ex_Visible );
    }

    //========================================================= LatLng_Set
    void LatLng_Set( final LatLng ex_LatLng , int ex_NowPos_ID )
    {
        super.LatLng_Set( ex_LatLng );  // 中心移動

        // The label is not attached to the circles, so it has to be moved after them.
        DistString_Pos_Recalc( ex_NowPos_ID );
    }

    //========================================================= DistString_Pos_Recalc
    void DistString_Pos_Recalc( int ex_NowPos_ID )
    {
        // Needs Create to have run, since the center is read from the back circle.
        LatLng center = m_Circle_Bk.getCenter();
        // ID 0 and any ID not handled below keep this spot, shifted by minus the radius through
        // Offset_Lat.
        LatLng offset = K_LOCATION.Offset_Lat( center ,-m_Radius  ); // Default position, on the circle

        // Positions on the axes, measured from the center
        switch( ex_NowPos_ID ) {
        // IDs 2, 4 and 6 replace it with a shift of the full radius along one axis.
        case 2: offset = K_LOCATION.Offset_Lng( center ,m_Radius  ); break;
        case 4: offset = K_LOCATION.Offset_Lat( center ,m_Radius  ); break;
        case 6: offset = K_LOCATION.Offset_Lng( center ,-m_Radius  ); break;
        }

        // Diagonal positions, measured from the center
        double dMeter = m_Radius / 1.4;
        // Dividing by 1.4, close to the square root of 2, keeps the diagonal distance near the
        // radius: a radius of 700 gives 500 on each axis, about 707 along the diagonal.
        switch( ex_NowPos_ID ) {
        case 1: offset = K_LOCATION.Offset_LatLng( center , -dMeter  ,  dMeter  ); break;
        case 3: offset = K_LOCATION.Offset_LatLng( center ,  dMeter  ,  dMeter  ); break;
        case 5: offset = K_LOCATION.Offset_LatLng( center ,  dMeter  , -dMeter  ); break;
        case 7: offset = K_LOCATION.Offset_LatLng( center , -dMeter  , -dMeter  ); break;
        }

        m_String.LatLng_Set( offset );
    }
}
