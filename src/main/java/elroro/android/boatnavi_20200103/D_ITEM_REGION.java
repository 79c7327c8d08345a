package elroro.android.boatnavi_20200103;

import android.graphics.Color;

/**
 * Base for area items: a point list plus the bounding box (m_Max, m_Min). Subclasses fill these in
 * Load and use them for culling and label placement.
 */
public class D_ITEM_REGION extends D_ITEM
{
    protected   K_G_POINT_Ary   m_PntGeo_Ary ;
    protected   int             m_Color      ;   //色

    int         m_LineType   ;   //ﾍﾟﾝの属性
    int         m_LineWidth  ;   //ﾍﾟﾝ幅

    protected K_G_POINT    m_Max        ; // (経度・緯度)最大
    protected K_G_POINT    m_Min        ; // (経度・緯度)最小

    //==============================================================================
    //機　能　概　要    :コンストラクタ
    //入力パラメータ    :なし
    //戻り値            :なし
    //==============================================================================
    private D_ITEM_REGION()
    {   super( eITEM_ID_none );
        // This constructor is private, so subclasses go through D_ITEM_REGION(int), which
        // allocates the point array; this one leaves it null.
        m_PntGeo_Ary = null ;

        m_Color      = Color.argb( 255,176,64,0 )   ;   //色
        m_LineType   = 0;
        m_LineWidth  = 0;
        m_Max        = new K_G_POINT()      ;
        m_Min        = new K_G_POINT()      ;   //(経度・緯度)
    }
    //==============================================================================
    //機　能　概　要    :コンストラクタ
    //入力パラメータ    :ex_ID_Item   アイテム種別
    //戻り値            :なし
    //==============================================================================
    public D_ITEM_REGION( int   ex_ID_Item )
    {   super( ex_ID_Item );
        m_PntGeo_Ary = new K_G_POINT_Ary() ;

        m_Color      = Color.argb( 255,176,64,0 )   ;   //色
        m_LineType   = 0;
        m_LineWidth  = 0;
        m_Max        = new K_G_POINT()      ;
        m_Min        = new K_G_POINT()      ;   //(経度・緯度)
    }

    //==============================================================================
    //機　能　概　要    :領域中心座標取得
    //入力パラメータ    :なし
    //戻り値            :中心(緯度,経度）
    //==============================================================================
    protected K_G_POINT Center_MinMax_Get(){

        // Example: Min latitude 34.9 and Max latitude 35.0 give 34.95.
        double  Lati_C = (m_Min.Lati_Get() + m_Max.Lati_Get()) / 2.0;
        double  Logi_C = (m_Min.Logi_Get() + m_Max.Logi_Get()) / 2.0;

        return  new K_G_POINT( Lati_C, Logi_C );
    }

    //==============================================================================
    //機　能　概　要    :描画エリアチェック処理
    //入力パラメータ    :MAP_CANVS          マップの表示エリア
    //戻り値            :true:表示エリア内
    //==============================================================================
    protected boolean In_Canvas( MAP_CANVS ex_MapCnvs ) {
        //緯度 範囲チェック 最小値
        if ( m_Min.Lati_Get() > ex_MapCnvs .Max_Get().Lati_Get() )    return( false );
        //緯度 範囲チェック 最大値
        if ( m_Max.Lati_Get() < ex_MapCnvs .Min_Get().Lati_Get() )     	return( false );

        //経度 範囲チェック 最小値
        if ( m_Min.Logi_Get() > ex_MapCnvs .Max_Get().Logi_Get() )    return( false );
        //経度 範囲チェック 最大値
        if ( m_Max.Logi_Get() < ex_MapCnvs .Min_Get().Logi_Get() )     	return( false );

        // True when the bounding box overlaps the view on both axes; touching an edge counts.
        return( true );
    }

    //==============================================================================
    //機　能　概　要    :表示範囲位置取得
    //入力パラメータ    :MAP_CANVS          マップの表示エリア
    //戻り値           -1     表示エリア外
    //                 0x0001 緯度最小値が表示エリア内
    //                 0x0002 緯度最大値が表示エリア内
    //                 0x0004 経度最小値が表示エリア内
    //                 0x0008 経度最大値が表示エリア内
    //==============================================================================
    protected int Pos_Location_Get( MAP_CANVS ex_MapCnvs) {

        // -1 only when there is no overlap; otherwise the result is a bit set, which may be 0.
        if( false == In_Canvas( ex_MapCnvs ) )  return -1;

        int     Location;
                Location = 0;

        // Each bit is set when that edge of the box lies within the view. A box fully inside gives
        // 0x0F; a box covering the whole view gives 0.
        if( m_Min.Lati_Get() >= ex_MapCnvs.Min_Get().Lati_Get() ) Location |= 0x01;
        if( m_Max.Lati_Get() <= ex_MapCnvs.Max_Get().Lati_Get() ) Location |= 0x02;
        if( m_Min.Logi_Get() >= ex_MapCnvs.Min_Get().Logi_Get() ) Location |= 0x04;
        if( m_Max.Logi_Get() <= ex_MapCnvs.Max_Get().Logi_Get() ) Location |= 0x08;

        return  Location;
    }
}
