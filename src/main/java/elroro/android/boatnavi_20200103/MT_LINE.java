/*
 * Represents a line segment in longitude (x) and latitude (y) as slope-intercept form plus a
 * bounding rectangle, and finds where two segments meet. SetUp fills every derived field from the
 * two end points and must be called before intersecting. Xross_Point_Calc solves the two infinite
 * lines for a crossing point, then keeps it only if it lies inside both segments' bounding
 * rectangles. Vertical segments, which have equal longitudes, carry no slope and are handled
 * through their fixed x.
 */
package elroro.android.boatnavi_20200103;

import com.google.android.gms.maps.model.LatLng;

class MT_LINE {
    static int         DBG_No ;
    public String      m_DBG_Name ;
    MT_POINT           m_Pnt_St ;          //起点
    MT_POINT           m_Pnt_Ed ;          //終点
    double             m_Dlt_X ;           //x差分:＊＊＊シップサイドでの使用の際必ず正にして使用すること＊＊＊＊
    double             m_Dlt_Y ;           //y差分:＊＊＊シップサイドでの使用の際必ず正にして使用すること＊＊＊＊
    MT_RECT            m_ExtnRect ;        //外接矩形（区間判定に使う）
    eLINE_TYPE         m_Type ;
    double             m_A,m_B ;           //ｙ＝Ａｘ＋Ｂ ・・・　m_type=Vertのときは使われないので注意

    MT_LINE( ){
        m_Pnt_St  = new MT_POINT() ;
        m_Pnt_Ed  = new MT_POINT() ;
        m_ExtnRect= new MT_RECT( ) ;
        // A new line counts as sloped, with both end points at the origin, until SetUp is called.
        m_Type = eLINE_TYPE.Norm ;
    }
    //-------------------------------------------------
    //-------------------------------------------------
    void  SetUp( LatLng ex_St , LatLng ex_Ed ){
        this.m_Pnt_St.Copy_From( ex_St );
        this.m_Pnt_Ed.Copy_From( ex_Ed );
        this.m_ExtnRect.SetUp( m_Pnt_St , m_Pnt_Ed ) ;

        //＜＜線の傾きを計算　x差分が正になる向きで差分を取る
        if( ex_St.longitude < ex_Ed.longitude ) {
            m_Dlt_X = ex_Ed.longitude - ex_St.longitude ;
            m_Dlt_Y = ex_Ed.latitude  - ex_St.latitude ;
        }
        else{
            m_Dlt_X = ex_St.longitude - ex_Ed.longitude ;
            m_Dlt_Y = ex_St.latitude  - ex_Ed.latitude ;
        }

        if( 0 != m_Dlt_X ){
            m_Type = eLINE_TYPE.Norm ;
            // Continuing the example: A = -4/2 = -2 and B = 2 - (-2 × 10) = 22, and the end checks
            // out as -2 × 8 + 22 = 6.
            m_A = m_Dlt_Y / m_Dlt_X ;
            m_B = ex_St.latitude - m_A * ex_St.longitude ;
        }
        else{
            // Equal longitudes make a vertical line; A and B are zeroed, and intersection uses the
            // start point's x instead.
            m_Type = eLINE_TYPE.VERT ;
            m_A = 0.0 ;
            m_B = 0.0 ;
        }
    }
    //-------------------------------------------------
    //-------------------------------------------------
    void  SetUp( K_G_POINT ex_St , K_G_POINT ex_Ed ){
        this.m_Pnt_St.Copy_From( ex_St );
        this.m_Pnt_Ed.Copy_From( ex_Ed );
        this.m_ExtnRect.SetUp( m_Pnt_St , m_Pnt_Ed ) ;

        //＜＜線の傾きを計算　x差分が正になる向きで差分を取る
        if( ex_St.Logi_Get() < ex_Ed.Logi_Get() ) {
            m_Dlt_X = ex_Ed.Logi_Get() - ex_St.Logi_Get() ;
            m_Dlt_Y = ex_Ed.Lati_Get() - ex_St.Lati_Get() ;
        }
        else{
            m_Dlt_X = ex_St.Logi_Get() - ex_Ed.Logi_Get() ;
            m_Dlt_Y = ex_St.Lati_Get() - ex_Ed.Lati_Get() ;
        }

        if( 0 != m_Dlt_X ){
            m_Type = eLINE_TYPE.Norm ;
            m_A = m_Dlt_Y / m_Dlt_X ;
            m_B = ex_St.Lati_Get() - m_A * ex_St.Logi_Get() ;
        }
        else{
            m_Type = eLINE_TYPE.VERT ;
            m_A = 0.0 ;
            m_B = 0.0 ;
        }
    }
    //-------------------------------------------------
    //  交点を求め、両方の線分上にあるか確認
    //-------------------------------------------------
    MT_POINT Xross_Point_Calc( MT_LINE ex ){
        if( eLINE_TYPE.Norm == this.m_Type ) {
            if( eLINE_TYPE.Norm == ex.m_Type ) {
                //――――――――――――――――――――――――――――――――――――――――――
                //  y = a0 x + b0
                //  y = a1 x + b1
                //――――――――――――――――――――――――――――――――――――――――――
                //  b1 = y -a1x    b0 =y -a0x
                //  b1-b0 = a0x-a1x    = (a0-a1)x
                //――――――――――――――――――――――――――――――――――――――――――
                //  平行（同一直線を含む）なら交点は1つに決まらない
                if (this.m_A == ex.m_A) {
                    return null;
                }
                // Setting the two lines equal gives x = (b1 - b0) / (a0 - a1). For example, y = x
                // and y = -x + 2 meet at x = 2/2 = 1, y = 1.
                double  x = (ex.m_B - this.m_B) / (this.m_A - ex.m_A);
                double  y = this.m_A * x + this.m_B;
                MT_POINT t_Pnt = new MT_POINT(x, y);

                //＜＜見通し線と対象線の交点　が各線分の範囲内か確認

                if (false == this.Is_Rect_Include(t_Pnt)) {
                    return null;
                }
                if (false == ex.Is_Rect_Include(t_Pnt)) {
                    return null;
                }
                // Returned as an MT_Xrs_PNT with no border type; the caller attaches the type.
                return new MT_Xrs_PNT(x, y);
            }
            else{
                //――――――――――――――――――――――――――――――――――――――――――
                //  斜め（自線）と縦（相手）の交点
                //  y = a0 x + b0
                //  x = ex.m_Pnt_St.x
                //――――――――――――――――――――――――――――――――――――――――――
                double  x = ex.m_Pnt_St.m_X ;
                double  y = this.Y_Calc_at( x ) ;
                MT_POINT t_Pnt = new MT_POINT(x, y);
                //＜＜自線分上か
                if (false == this.Is_Rect_Include(t_Pnt)) {
                    return null;
                }
                //＜＜相手の線分上か
                if (false == ex.Is_Rect_Include(t_Pnt)) {
                    return null;
                }
                return t_Pnt ;
            }
        }
        else{
            //――――――――――――――――――――――――――――――――――――――――――
            //  縦（自線）と斜め（相手）の交点
            //  y = a1 x + b1
            //  x = m_Pnt_St.x
            //――――――――――――――――――――――――――――――――――――――――――
            double  x = this.m_Pnt_St.m_X ;
            double  y = ex.Y_Calc_at( x ) ;
            MT_POINT t_Pnt = new MT_POINT(x, y);
            //＜＜自線分上か
            if (false == this.Is_Rect_Include(t_Pnt)) {
                return null;
            }
            //＜＜相手の線分上か
            if (false == ex.Is_Rect_Include(t_Pnt)) {
                return null;
            }
            return t_Pnt ;
        }

    }
    //-------------------------------------------------
    //-------------------------------------------------
    double Y_Calc_at( double ex_X ){
        return ( m_A * ex_X + m_B ) ;
    }
    //-------------------------------------------------
    //-------------------------------------------------
    boolean Is_Y_OnLine( double ex_Y ){
        // Returns true only when ex_Y lies between the start's latitude and the end's latitude
        // inclusive, which assumes the start is the lower end.
        if( ex_Y < m_Pnt_St.m_Y ){
            return false ;
        }
        if( ex_Y > m_Pnt_Ed.m_Y ){
            return false ;
        }
        return true ;
    }
    //-------------------------------------------------
    //-------------------------------------------------
    boolean Is_Rect_Include( MT_POINT ex_Pnt ){
        return m_ExtnRect.Is_Include( ex_Pnt ) ;
    }
    //=================================================
    //   この線の向き　右方向を0°に
    //=================================================
    final double Angle_Radian_Get( ){
        // Because m_Dlt_X is never negative, the angle stays within -π/2 to π/2 and is the same
        // for either order of end points. For example, dX 2 and dY -4 give about -1.107 rad.
        return Math.atan2( m_Dlt_Y , m_Dlt_X ) ;
    }
}
