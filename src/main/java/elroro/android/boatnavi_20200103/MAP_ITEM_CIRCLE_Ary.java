/*
 * Keeps a list of labeled range circles and applies each operation to every one of them in turn.
 * Destroy removes each item's map objects before emptying the list, so nothing stays on the map
 * after the list is cleared. SATELLITE_Mode_Changed passes the map along because each item re-adds
 * its label markers with the new paints.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Paint;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;

public class MAP_ITEM_CIRCLE_Ary extends ArrayList<MAP_ITEM_SCR0> {
    //========================================================= Destroy
    void    Destroy()
    {
        // Walks from the end; each item removes its circles and label before the list itself is
        // emptied.
        for( int ii = size()-1; ii >= 0 ; --ii ) {
            MAP_ITEM_SCR0 Scr0 = get(ii);
            Scr0.Destroy();
        }
        clear(); // Clear the array
    }

    //========================================================= Visible
    void Visible_Set( boolean ex_Visible )
    {
        for( int ii = 0; ii < size(); ii++ ) {
            MAP_ITEM_SCR0  Scr0 = get(ii);
            Scr0.Visible_Set( ex_Visible );
        }
    }

    //========================================================= DistString_Pos_Recalc
    void DistString_Pos_Recalc( int ex_NowPos_ID )
    {
        // Every item places its label with the same position ID.
        for( int ix = 0; ix < size(); ix++ ) {
            MAP_ITEM_SCR0 Circle_Strings = get(ix);
            Circle_Strings.DistString_Pos_Recalc( ex_NowPos_ID );
        }
    }

    //================================================================================ Paint_Change
    void Paint_Change( Paint ex_Paint_Scale_Fr    ,
                       Paint ex_Paint_Scale_Bk    )
    {
        // Only the circle colors change here; the labels keep their bitmaps.
        for( int ix = 0; ix < size(); ix++ ) {
            MAP_ITEM_SCR0 Circle_Strings = get(ix);
            Circle_Strings.Paint_Change( ex_Paint_Scale_Fr ,ex_Paint_Scale_Bk );
        }
    }
    //================================================================================ SATELLITE_Mode_Changed
    void SATELLITE_Mode_Changed(GoogleMap     ex_GoogleMap    ,
                                Paint         ex_Paint_Scale_Fr    ,
                                Paint         ex_Paint_Scale_Bk    ,
                                K_PAINT_TXT   ex_PaintTxt  )
    {
        for( int ix = 0; ix < size(); ix++ ) {
            MAP_ITEM_SCR0 Circle_Strings = get(ix);
            Circle_Strings.SATELLITE_Mode_Changed( ex_GoogleMap ,
                                                   ex_Paint_Scale_Fr ,
                                                   ex_Paint_Scale_Bk ,
                                                   ex_PaintTxt );
        }
    }
}
