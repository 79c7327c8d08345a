/*
 * Shows a text string on a GoogleMap as two markers whose icons are drawn from the text: one with
 * the edge paint behind and one with the text paint in front. The string and position are kept in
 * fields, so the markers can be rebuilt at any time; Create or Paint_Change builds them, and
 * LatLng_Set, Visible_Set and Anchor_Pos_Set change both markers alike. LatLng_Set before the
 * markers exist only stores the position for the next build. String_Set only stores the text,
 * which shows after the next Create or Paint_Change.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

//=========================================================================================
// MAP_ITEM_STRING
//=========================================================================================
public class MAP_ITEM_STRING {
    /**
     * Both markers are added and removed together, so the methods that check only m_Marker_Bk rely
     * on that pairing.
     */
    Marker m_Marker_Bk = null;  // Back
    Marker m_Marker_Fr = null;  // Front

    /**
     * Position used whenever markers are built; it starts at (0,0) in the first two constructors.
     */
    LatLng m_LatLng; 
    String m_String;

    public MAP_ITEM_STRING()
    {
        m_LatLng = new LatLng( 0.0 ,0.0 );
    }

    public MAP_ITEM_STRING( final String ex_String  )
    {
        m_String = ex_String;
        m_LatLng = new LatLng( 0.0 ,0.0 );
    }

    public MAP_ITEM_STRING( final String ex_String ,LatLng ex_LatLng  )
    {
        m_String = ex_String;
        m_LatLng = ex_LatLng;
    }

    //========================================================= Destroy
    void Destroy()
    {
        if( m_Marker_Bk != null ) {
            m_Marker_Bk.remove();
            m_Marker_Bk = null;
        }

        if( m_Marker_Fr != null ) {
            m_Marker_Fr.remove();
            m_Marker_Fr = null;
        }
     }

    //========================================================= Visible
    void Visible_Set( boolean ex_Visible) {
        if( m_Marker_Bk == null )
            return;

        m_Marker_Bk.setVisible( ex_Visible );
        m_Marker_Fr.setVisible( ex_Visible );
    }

    //========================================================= LatLng Set(1)
    void LatLng_Set( LatLng ex_LatLng )
    {
        m_LatLng = ex_LatLng;
        if( m_Marker_Bk == null )
            return;

        m_Marker_Bk.setPosition( ex_LatLng  );
        m_Marker_Fr.setPosition( ex_LatLng  );
    }
    
    //========================================================= Title Set
    public void String_Set( final String ex_Str )
    {
        m_String = ex_Str;
    }

    //========================================================= Get String
    String String_Get( )
    {
        return m_String;
    }

    //================================================================================ Create
    void Create( GoogleMap  ex_GoogleMap,
                 final String ex_Str ,
                 K_PAINT_TXT  ex_PaintTxt )
    {
        m_String = ex_Str;
        Paint_Change( ex_GoogleMap ,ex_PaintTxt );
    }
 
    //================================================================================ Paint_Change
    void Paint_Change( GoogleMap ex_GoogleMap, K_PAINT_TXT ex_PaintTxt )
    {
        // Marker bitmaps are fixed when added, so a new look means removing and re-adding both.
        // The back marker is added first so the text lies over the edge. A hidden label stays
        // hidden.
        boolean visible = ( m_Marker_Bk == null ) || m_Marker_Bk.isVisible();
        Destroy();
        
        m_Marker_Bk = Create_OneStr( ex_GoogleMap, ex_PaintTxt.Edge_Get() ); // Back
        m_Marker_Fr = Create_OneStr( ex_GoogleMap, ex_PaintTxt.Text_Get() ); // Front
        Visible_Set( visible );
    }

    //================================================================================ Create_OneStr
    private Marker Create_OneStr( GoogleMap ex_GoogleMap, K_PAINT ex_Paint )
    {
        Rect rcBnd = new Rect();
        // The bitmap is sized from the text's measured bounds, so m_String must be set before a
        // build.
        ex_Paint.getTextBounds( m_String ,0 ,m_String.length() ,rcBnd );

        // Padding of 4 pixels, with the baseline drawn 4 pixels above the bottom. Example: bounds
        // 40 by 12 give a 44 by 16 bitmap with the baseline at y 12.
        int wd = rcBnd.width() +4;  //  Width
        int hg = rcBnd.height()+4;  // Height
        Bitmap bmpTitle = Bitmap.createBitmap(wd,hg, Bitmap.Config.ARGB_8888); // Temporarily
        Canvas canvas_BmpTit = new Canvas(bmpTitle);
        {
            // A new ARGB_8888 bitmap starts fully transparent, so only the glyphs show on the map.
            canvas_BmpTit.drawColor( Color.argb(0, 0, 0, 0 ) ); // Whole Bitmap
            canvas_BmpTit.drawText( m_String ,0.0f ,hg-4 ,ex_Paint);


            BitmapDescriptor desc = BitmapDescriptorFactory.fromBitmap(bmpTitle);

            final MarkerOptions mrk_option = new MarkerOptions();
            // The marker gets the stored position and the text as its title. No anchor is set
            // here, so after each rebuild Anchor_Pos_Set must be called again to keep a custom
            // anchor.
            mrk_option.icon( desc ).position( m_LatLng ).title( m_String );
            return ex_GoogleMap.addMarker( mrk_option );
        }
    }

    //================================================================================ Anchor_Pos_Set
    void Anchor_Pos_Set( float  ex_X_Div , float ex_Y_Div ) // Anchor
    {
        // Requires built markers; the values are fractions of the icon size, as in the Maps API.
        m_Marker_Bk.setAnchor( ex_X_Div ,ex_Y_Div );
        m_Marker_Fr.setAnchor( ex_X_Div ,ex_Y_Div );
    }
}
