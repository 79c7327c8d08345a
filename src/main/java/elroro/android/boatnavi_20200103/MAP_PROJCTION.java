/*
 * Keeps a map projection and a latitude/longitude box centered on a given point, built from spans
 * given in millionths of a degree, and converts geographic points to screen pixels through the
 * stored projection. SetUp must run before any getter or conversion, because until then the box
 * corners and the projection are null.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Point;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;

public class MAP_PROJCTION {
    private Projection  m_Projction = null ;
    private K_G_POINT   m_Center = new K_G_POINT(  ) ;  //縮尺の中心
    private K_G_POINT   m_Max = null ;  //縮尺後の表示範囲 矩形
    private K_G_POINT   m_Min = null ;

    //=================================================
    public void    SetUp(
            Projection  ex_Projction ,
            LatLng      ex_Center ,         //縮尺の中心
            int         ex_LongSpan ,       //縮尺後の表示範囲fit つまり矩形
            int         ex_LatiSpan
    ){
        m_Projction = ex_Projction ;

        m_Center.Copy_From( ex_Center ) ;
        // New objects are made on each call, so corners returned by earlier Max_Get or Min_Get
        // calls keep their old values.
        m_Max = new K_G_POINT( ) ;
        m_Min = new K_G_POINT( ) ;

        //＜＜ 矩形の１/２を出して　中心点を基準に足し引きの位置を算出
        double HalfSpan_L_Lng = ex_LongSpan / 2.0 / 1E6 ;
        double HalfSpan_L_Lat = ex_LatiSpan / 2.0 / 1E6 ;

        m_Max.Set( m_Center.Lati_Get() + HalfSpan_L_Lat ,
                   m_Center.Logi_Get() + HalfSpan_L_Lng );
        m_Min.Set( m_Center.Lati_Get() - HalfSpan_L_Lat ,
                   m_Center.Logi_Get() - HalfSpan_L_Lng );
    }
    //-------------------------------------------------
    public K_G_POINT    Max_Get(){
        return  m_Max ;
    }
    //-------------------------------------------------
    public K_G_POINT    Min_Get(){
        return  m_Min ;
    }
    //=================================================
    //=================================================
    public Point   Point_by_K_G_POINT( K_G_POINT ex_SrcPnt ){
        // Uses the projection stored by the last SetUp, so pixel results match the camera at the
        // moment that projection was obtained.
        return  m_Projction.toScreenLocation( ex_SrcPnt.GeoPoint_Get() ) ;
    }
}
