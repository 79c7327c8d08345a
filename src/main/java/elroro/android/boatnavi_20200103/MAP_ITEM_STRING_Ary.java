/*
 * Keeps a list of text labels and applies each operation to every label in turn. LatLng_Set moves
 * every label to one shared position, the one from the location's GeoPoint_Get.
 */
package elroro.android.boatnavi_20200103;

import java.util.ArrayList;

/**
 * MAP_ITEM_STRING_Ary
 */
public class MAP_ITEM_STRING_Ary extends ArrayList<MAP_ITEM_STRING> {
    // ================================================================================ Destroy
    void    Destroy()
    {
        // Each label removes its markers before the list is emptied.
        for( int ii = size()-1; ii >= 0 ; --ii ) {
            MAP_ITEM_STRING Str = get(ii);
            Str.Destroy();
        }
        clear(); // Clear the array
    }

    // ================================================================================ Visble
    void Visible_Set( boolean ex_Visible )
    {
        for( int ii = 0 ; ii < size() ; ii++ ) {
            MAP_ITEM_STRING Str = get(ii);
            Str.Visible_Set( ex_Visible );
        }
    }

    // ================================================================================ KEY ... LatLng_Set
    void LatLng_Set( K_LOCATION ex_NowLocation )
    {
        for( int ii = 0 ; ii < size() ; ii++ ) {
            MAP_ITEM_STRING Str = get(ii);
            // A label without markers only stores the position for its next build.
            Str.LatLng_Set( ex_NowLocation.GeoPoint_Get() );
        }
    }
}
