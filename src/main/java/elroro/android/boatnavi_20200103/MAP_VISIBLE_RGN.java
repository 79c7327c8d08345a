/*
 * Models the four borders of the map's visible area as line segments in longitude/latitude and
 * finds where a polyline first crosses one of them. CameraPos_Changed must run after each camera
 * move so the borders match the screen. Xross_Point_Calc then walks the polyline, tests each piece
 * against the borders, and reports the hit point together with the border it lies on.
 */
package elroro.android.boatnavi_20200103;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.VisibleRegion;

class MAP_VISIBLE_RGN {
    MT_LINE m_LmLine_LFT;   //左
    MT_LINE m_LmLine_BTM;   //下
    MT_LINE m_LmLine_RGT;   //右
    MT_LINE m_LmLine_TOP;   //上
    //-------------------------------------------------
    MAP_VISIBLE_RGN(){
        m_LmLine_LFT = new MT_LINE();
        m_LmLine_BTM = new MT_LINE();
        m_LmLine_RGT = new MT_LINE();
        m_LmLine_TOP = new MT_LINE();

        // These labels are used only in debug output.
        m_LmLine_LFT.m_DBG_Name = "|左" ;
        m_LmLine_BTM.m_DBG_Name = "下" ;
        m_LmLine_RGT.m_DBG_Name = "右|" ;
        m_LmLine_TOP.m_DBG_Name = "上" ;

    }
    //=================================================
    //  カメラ位置が変更されたときに呼び出し
    //=================================================
    void CameraPos_Changed( GoogleMap ex_GoogleMap ) {
        VisibleRegion   t_Rgn = ex_GoogleMap.getProjection().getVisibleRegion();

        // The near corners are the bottom of the screen and the far corners the top, so the left
        // border runs from nearLeft to farLeft and the top border from farLeft to farRight.
        m_LmLine_LFT.SetUp( t_Rgn.nearLeft  , t_Rgn.farLeft  ) ;
        m_LmLine_BTM.SetUp( t_Rgn.nearLeft  , t_Rgn.nearRight  ) ;
        m_LmLine_RGT.SetUp( t_Rgn.nearRight , t_Rgn.farRight  ) ;
        m_LmLine_TOP.SetUp( t_Rgn.farLeft   , t_Rgn.farRight  ) ;

    }
    //-------------------------------------------------
    //　指定した線分を範囲内ラインとクロスする点を探す
    //-------------------------------------------------
    MT_Xrs_PNT    Xross_Point_Calc( K_G_POINT_Ary ex_PntGeo_Ary ){
        MT_LINE     t_Line ;
        // One line object is reused and set again for each segment.
        t_Line = new MT_LINE() ;

        // Checks consecutive point pairs; for example, 3 points give segments 0–1 and 1–2. With
        // fewer than two points the loop never runs and null is returned.
        for( int i = 0 ; i < ex_PntGeo_Ary.size() -1 ; i++ ){
            //＜＜線分を設定
            t_Line.SetUp( ex_PntGeo_Ary.get( i ) ,
                            ex_PntGeo_Ary.get( i + 1 ) ) ;
             //＜＜視線とクロスするかの確認       クロスする点のタイプを渡す

            MT_POINT    t_Hit_Pos ;
            // The first segment that meets any border wins. Within a segment the borders are tried
            // left, bottom, right, top, so a segment crossing two borders reports the earlier one
            // in that order even if the other is nearer its start.
            t_Hit_Pos = m_LmLine_LFT.Xross_Point_Calc( t_Line ) ;   //左線と交わる
            if( t_Hit_Pos != null ){
                return  new MT_Xrs_PNT( t_Hit_Pos , eXrs_FIND_TYPE.Xrs_Left ) ;
            }
            //＜＜下線と交わる
            t_Hit_Pos = m_LmLine_BTM.Xross_Point_Calc( t_Line ) ;
            if( t_Hit_Pos != null ){
                return  new MT_Xrs_PNT( t_Hit_Pos , eXrs_FIND_TYPE.Xrs_Bottom) ;
            }
            //＜＜右線と交わる
            t_Hit_Pos = m_LmLine_RGT.Xross_Point_Calc( t_Line ) ;
            if( t_Hit_Pos != null ){
                return  new MT_Xrs_PNT( t_Hit_Pos , eXrs_FIND_TYPE.Xrs_Right) ;
            }
            //＜＜上線と交わる
            t_Hit_Pos = m_LmLine_TOP.Xross_Point_Calc( t_Line ) ;
            if( t_Hit_Pos != null ){
                return  new MT_Xrs_PNT( t_Hit_Pos , eXrs_FIND_TYPE.Xrs_Top) ;
            }
        }
        // Null means no segment touches any border.
        return( null ) ;
    }

}
