/*
 * Tracks the last GPS or restored position, plus the map camera's center and zoom, and keeps two
 * flags that say whether the latest update moved the center or changed the zoom. Location_Changed
 * and CamPos_Update both write the center-moved flag, so its value comes from whichever of them
 * ran last. Callers read the flags through the getters after an update. NowLocation_Get and
 * Location_Changed return the held K_LOCATION object itself, so a caller that changes it changes
 * this state.
 */
package elroro.android.boatnavi_20200103;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class MAP_POS_INFO {
    K_LOCATION  m_Pos_GPS_Last = new K_LOCATION();     //最新のGPS位置情報格納用 現在前回どちらでも良い
    boolean     m_Chg_Cam_Posit;        //地図の中心位置の移動あり ⇒ GPS信号によるでの移動も全て含む
    boolean     m_Chg_Cam_Zoom;         //縮尺の変更あり
    /**
     * Holds the result of the last NowPos_ID_Calc_LatLng call and starts at 0.
     */
    int         m_Pos_ID;               //移動したとき　変な位置でないか
    MAP_CAM_POS m_Pos_MAP_Cntr = new MAP_CAM_POS();    //MAP画面上の　マーカーをセットした中心位置

    MAP_POS_INFO( ){
        m_Pos_ID = 0 ;
    }

    //-------------------------------------------------
    public boolean Chg_Cam_Pos_Get(){
        return  m_Chg_Cam_Posit ;
    }
    //-------------------------------------------------
    boolean Chg_Cam_Zoom_Get(){
        return  m_Chg_Cam_Zoom ;
    }

    //=================================================
    //NowPos 位置の状態確認
    //=================================================
    int NowPos_ID_Calc_LatLng( LatLng ex_NowPos ){
        // Compares the given position with the last stored position and keeps the result, so
        // m_Pos_ID always reflects the most recent check.
        m_Pos_ID = K_LOCATION.NowPos_ID_Calc_LatLng( ex_NowPos , m_Pos_GPS_Last.GeoPoint_Get() ) ;
        return m_Pos_ID ;
    }
    //-------------------------------------------------
    //   位置情報の更新   即この中で今回GPS信号か前回情報かが確定する
    //-------------------------------------------------
    K_LOCATION   Location_Changed( Location ex_Location ){
        Log.d( "    ★★★MAP_POS_INFO" , "▲▲▲▲Location_Changed()" ) ;

        //＜＜今回読み取った位置情報が、前回のデータより変更があるかを確認する＞＞
        m_Chg_Cam_Posit = m_Pos_GPS_Last.GeoPoint_Set( ex_Location ) ;

        Debug_Out() ;
        return              m_Pos_GPS_Last ;
    }
    //=================================================
    // NowLocation_Get
    //=================================================
    K_LOCATION   NowLocation_Get( ){
        return              m_Pos_GPS_Last ;
    }
    //-------------------------------------------------
    //    CamPos_Load_From_Prf     保存済みカメラ位置の中心を m_Pos_GPS_Last に入れる
    //-------------------------------------------------
    void   CamPos_Load_From_Prf( CameraPosition ex_CamPos_Prf ){
        // Overwrites the last position with the saved camera target, so later comparisons are made
        // against it until the next fix arrives.
        m_Pos_GPS_Last.Copy_From( ex_CamPos_Prf.target ) ;
    }

    //-------------------------------------------------
    float   Zoom_Get( ){
        return              m_Pos_MAP_Cntr.ZOOM_Get() ;
    }
    //=================================================
    //   CamPos   カメラの状態を更新
    //=================================================
    void   CamPos_Update( CameraPosition ex_CameraPos ){

        // A zoom change takes priority: when the zoom differs, the center flag is cleared even if
        // the target moved too. For example, zoom 14 to 15 with a new target gives zoom true and
        // posit false. The comparison is exact, so any difference counts.
        if( m_Pos_MAP_Cntr.m_Zoom != ex_CameraPos.zoom  ){
            m_Chg_Cam_Zoom = true ;     //＜＜縮尺の変更あり
            m_Chg_Cam_Posit= false ;
        }
        else{
            m_Chg_Cam_Zoom = false ;    //＜＜縮尺の変更なし
            //＜＜表示中心の変更あり
            if( !m_Pos_MAP_Cntr.K_G_POINT_Get().Is_Same( ex_CameraPos.target ) ){
                m_Chg_Cam_Posit = true ;
            }
            else{
                m_Chg_Cam_Posit = false ;
            }
        }
        Log.d( "    ★★★MAP_POS_INFO" , "◆◆◆◆CamPos_Update()" ) ;
        // The copy must come after the tests above, because they compare the new camera with the
        // previous one held here.
        m_Pos_MAP_Cntr.Copy_From( ex_CameraPos ) ;
        Debug_Out() ;
    }
    //-------------------------------------------------
    void     Debug_Out(){
        Log.d( "\t◆◆MAP_POS_INFO " , "◆m_Chg_Cam_Posit = " + m_Chg_Cam_Posit + "　◆m_Chg_Cam_Zoom = " + m_Chg_Cam_Zoom  ) ;
    }
}
