/*
 * Shows one circle on a GoogleMap as two stacked map circles with the same center and radius: a
 * wider back stroke and a narrower front stroke in another color, which gives the line an outline.
 * Create builds both after removing any earlier pair, Destroy removes them, and the other methods
 * apply each change to both so they stay matched. Both handles are set and cleared together, so
 * the methods that check only one of them rely on that pairing.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Paint;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

public class  MAP_ITEM_CIRCLE {
    
    Circle m_Circle_Bk = null;
    Circle m_Circle_Fr = null;
    /**
     * Radius in meters, kept for subclasses that place labels relative to it.
     */
    int    m_Radius = 0; // Meter

    //========================================================= Create_
    void Create( GoogleMap ex_GoogleMap             ,
                 LatLng    ex_LatLng                ,
                 int       ex_Radius                ,   // Meter
                 int       ex_Cl_Bk                 ,
                 int       ex_Cl_Fr                 ,
                 boolean   ex_Visible               )
    {
        // Removing first lets Create be called again without leaving old circles on the map; in a
        // subclass this call dispatches to the subclass Destroy.
        Destroy();

        m_Radius = ex_Radius;

        CircleOptions Option = new CircleOptions();

        // Circle
        Option.center( ex_LatLng);
        // The Maps API reads this radius in meters.
        Option.radius( m_Radius );
        Option.visible( ex_Visible);
        Option.strokeColor( ex_Cl_Bk );
        Option.strokeWidth( 4.0f    );

        // Added first and twice as wide, so the front circle added next sits over it with a band
        // of the back color showing on both sides.
        m_Circle_Bk = ex_GoogleMap.addCircle( Option ); // 背面

        // The options object is reused, so center, radius and visibility carry over and only color
        // and width change.
        Option.strokeColor( ex_Cl_Fr );
        Option.strokeWidth( 2.0f    );
        m_Circle_Fr = ex_GoogleMap.addCircle( Option ); // 前面
    }

    //========================================================= Destroy
    void Destroy()
    {
        if( m_Circle_Bk != null ) {
            m_Circle_Bk.remove();
            m_Circle_Bk = null;
        }

        if( m_Circle_Fr != null ) {
            m_Circle_Fr.remove();
            m_Circle_Fr = null;
        }
    }

    //========================================================= Visible_Set
    void Visible_Set( boolean ex_Visible)
    {
        if( m_Circle_Bk != null )
            m_Circle_Bk.setVisible( ex_Visible );
        if( m_Circle_Fr != null )
            m_Circle_Fr.setVisible( ex_Visible );
    }

    //========================================================= LatLng_Get
    LatLng LatLng_Get()
    {
        // Requires Create to have run; the back circle's center stands for both circles.
        return  m_Circle_Bk.getCenter();
    }

    //========================================================= LatLng_Set
    void LatLng_Set( final LatLng ex_LatLng )
    {
        // A missing front circle means the pair was never created or has been destroyed, so
        // nothing is moved.
        if( m_Circle_Fr == null )
            return;

        m_Circle_Bk.setCenter( ex_LatLng );
        m_Circle_Fr.setCenter( ex_LatLng );
    }

    //================================================================================ Paint_Change
    public void Paint_Change( Paint ex_Paint_Scale_Fr    ,
                              Paint ex_Paint_Scale_Bk    )
    {
        if( m_Circle_Fr == null )
            return;

        // Only the colors are taken from the paints; the stroke widths stay 2 and 4.
        m_Circle_Fr.setStrokeColor( ex_Paint_Scale_Fr.getColor() );
        m_Circle_Bk.setStrokeColor( ex_Paint_Scale_Bk.getColor() );
    }
}
