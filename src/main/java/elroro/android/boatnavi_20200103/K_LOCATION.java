/*
 * K_LOCATION extends K_G_POINT with a validity flag and a fix accuracy, fed from Android Location
 * fixes through GeoPoint_Set. Its static helpers turn metre offsets into degree offsets by
 * measuring, with Location.distanceBetween, how many metres one degree spans at the given point,
 * and sort a position into one of eight compass sectors around a centre. Copy_From and
 * GeoPoint_Set share m_Enable and m_Accuracy, so their order of writes decides which accuracy
 * survives.
 */
package elroro.android.boatnavi_20200103;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public class K_LOCATION extends K_G_POINT {

    /**
     * Set true by Copy_From and GeoPoint_Set and never cleared in this class.
     */
    protected boolean   m_Enable = false;
    float               m_Accuracy = 0.0f;

    //********************************************************************************
    //  指定メートル分 緯度方向にずらした位置
    //********************************************************************************
    static LatLng Offset_Lat( final LatLng ex_Point, int ex_Meter ) {

        // distanceBetween puts the distance in metres in element 0 and, when the array has three
        // elements, the initial and final bearings in 1 and 2.
        float[] ret = new float[ 3 ];

        Location.distanceBetween(
            ex_Point.latitude, ex_Point.longitude,
            ex_Point.latitude + 1.0d, ex_Point.longitude,
            ret
        );

        // Metres per degree at this point, so e.g. about 111,000 m per degree makes 100 m an
        // offset of about 0.0009 degrees of latitude.
        double  ofst = (double)ex_Meter / (double)ret[ 0 ];

        return( new LatLng( ex_Point.latitude + ofst, ex_Point.longitude ) );
    }

    //********************************************************************************
    //  指定メートル分 経度方向にずらした位置
    //********************************************************************************
    static LatLng Offset_Lng( final LatLng ex_Point, int ex_Meter ){

        float[] ret = new float[ 3 ];

        // Metres per degree of longitude depend on latitude, so they are measured at the point
        // itself.
        Location.distanceBetween(
            ex_Point.latitude, ex_Point.longitude,
            ex_Point.latitude, ex_Point.longitude + 1.0d,
            ret
        );

        double  ofst = (double)ex_Meter / (double)ret[ 0 ];

        return( new LatLng( ex_Point.latitude, ex_Point.longitude + ofst ) );
    }

    //****************************************************************************
    //  指定した位置から 緯度・経度方向にメートル指定でずらした位置
    //****************************************************************************
    static LatLng Offset_LatLng( final LatLng ex_Point, double ex_Lat_Meter, double ex_Lng_Meter ) {

        float[] ret = new float[ 3 ];

        Location.distanceBetween(
            ex_Point.latitude, ex_Point.longitude,
            ex_Point.latitude + 1.0d, ex_Point.longitude,
            ret
        );

        // Each axis gets its own metres-per-degree figure, so ret is reused for the second
        // measurement only after lat_ofst is taken from it.
        double  lat_ofst = ex_Lat_Meter / ret[ 0 ];

        Location.distanceBetween(
            ex_Point.latitude, ex_Point.longitude,
            ex_Point.latitude, ex_Point.longitude + 1.0d,
            ret
        );

        double  lng_ofst = ex_Lng_Meter / ret[ 0 ];

        return( new LatLng( ex_Point.latitude + lat_ofst, ex_Point.longitude + lng_ofst ) );
    }
    
    //****************************************************************************
    //  中心から見た現在位置の方位を 45度刻みの区分IDで返す
    //****************************************************************************
    static final int    NowPos_ID_Calc_LatLng( final LatLng ex_Center, final LatLng ex_NowPos ) {

        // The angle uses raw degree differences, latitude as y and longitude as x, so 0 degrees
        // points east and angles grow counter-clockwise.
        double  dlati = ex_NowPos.latitude - ex_Center.latitude;
        double  dlogi = ex_NowPos.longitude - ex_Center.longitude;
        double  naw_dgrr = ( Math.toDegrees( Math.atan2( dlati, dlogi ) ) + 360.0d ) % 360.0d;

        // Shifting by half a sector lets each 45-degree band be centred on its direction; e.g. due
        // north gives 90, shifted to 112.5, so ID 0.
        double  rc_dgrr = naw_dgrr + 22.5d;

        if ( rc_dgrr <   45.0d ) { return( 6 ); }           //  東
        if ( rc_dgrr <   90.0d ) { return( 7 ); }           //  北東
        if ( rc_dgrr <  135.0d ) { return( 0 ); }           //  北
        if ( rc_dgrr <  180.0d ) { return( 1 ); }           //  北西
        if ( rc_dgrr <  225.0d ) { return( 2 ); }           //  西
        if ( rc_dgrr <  270.0d ) { return( 3 ); }           //  南西
        if ( rc_dgrr <  315.0d ) { return( 4 ); }           //  南
        if ( rc_dgrr <  360.0d ) { return( 5 ); }           //  南東

        // Reached when the raw angle is 337.5 or more (shifted to 360 or above), which wraps back
        // to east; equal points give atan2(0,0) = 0 and also east.
        return( 6 );
    }


    @Override
    public void Copy_From( final LatLng ex )
    {
        // After the base copy the point counts as valid but its accuracy is unknown, so it is
        // reset to zero.
        super.Copy_From( ex );

        m_Enable = true;
        m_Accuracy = 0.0f;
    }

    boolean     Enable_Get() { return( m_Enable ); }

    //********************************************************************************
    //  座標のセット
    //
    //  ret:True  GEO Pointが以前と変わった
    //********************************************************************************
    public boolean   GeoPoint_Set( Location ex_Location ) {

        boolean ret = true;

        m_Enable = true;

        // Wraps the fix in a K_G_POINT so it can be compared with the current position by Is_Same.
        K_G_POINT   chk_pnt = new K_G_POINT( ex_Location );

        if ( false == Is_Same( chk_pnt ) ) {
            // Copy_From zeroes m_Accuracy, which is why the accuracy is stored only after this
            // call.
            Copy_From( chk_pnt );
        } else {
            ret = false;
        }

        // Stored even when the position is unchanged, so accuracy tracks every fix.
        m_Accuracy = ex_Location.getAccuracy();

        return( ret );
    }

    float       Accuracy_Get() { return( m_Accuracy ); }

    /**
     * Returns this object itself, not a copy, so changes through the result change this location.
     */
    public K_G_POINT  K_G_POINT_Get() { return( (K_G_POINT)this ); }

}
