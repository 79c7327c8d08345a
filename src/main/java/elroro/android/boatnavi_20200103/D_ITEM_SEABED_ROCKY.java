/*
 * Describes an unnamed filled region for rocky seabed, read from a stream as a list of
 * latitude/longitude points. It is shown either as a path drawn on MAP_CANVS or as a Google Maps
 * polygon. Load fills the point list and the m_Max/m_Min bounds inherited from D_ITEM_REGION, and
 * Draw uses those bounds to skip regions outside the canvas. All instances fill with one static
 * Paint that Paint_Init must create and SATELLITE_Mode_Set recolors, and the polygon methods copy
 * that color onto the map object. There is no name label, and SATELLITE_Mode_Changed,
 * MAP_ITEM_Destroy, Visible_Set and MAP_ITEM_Refresh_Force do nothing while no polygon exists.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.io.DataInputStream;
import java.io.IOException;

//根、岩場
public class D_ITEM_SEABED_ROCKY extends D_ITEM_REGION
{
    /**
     * Shared fill paint for every rocky region. It stays null until Paint_Init runs, so Draw and
     * MAP_ITEM_Create need Paint_Init first.
     */
    private static Paint m_Paint                             ;

    /**
     * Map and photo fill colors set by Paint_Init. SATELLITE_Mode_Set copies one of them into
     * m_Paint.
     */
    private static int m_Color_MP                            ;
    private static int m_Color_PH                            ;

    /**
     * Null until MAP_ITEM_Create runs and again after MAP_ITEM_Destroy.
     */
    private Polygon m_PolygonObj                             ;

    //==============================================================================
    //機　能　概　要    :コンストラクタ
    //入力パラメータ    :なし
    //戻り値            :なし
    //==============================================================================
    public D_ITEM_SEABED_ROCKY()
    {   super( eITEM_ID_SEABED_ROCKY )                                      ;
        m_PolygonObj      = null                           ;
    }

    //==============================================================================
    //機　能　概　要    :ペイント設定
    //入力パラメータ    :なし
    //戻り値            :なし
    //==============================================================================
    public static void Paint_Init()
    {   //---------------------------------------------------------------------
        // The photo color has an alpha of 31, against 111 for the map color, so its fill is
        // fainter.
        m_Color_MP = Color.argb(111,   0,  79,  63 );  //Map用
        m_Color_PH = Color.argb( 31, 143, 255, 255 );  //水色  //Photo用

        //---------------------------------------------------------------------
        m_Paint = new Paint ()                          ;

        m_Paint .setStyle( Paint.Style.FILL )           ;//ペインティングの様式を設定
        // Starts in map mode and stays there until SATELLITE_Mode_Set(true) is called.
        m_Paint .setColor( m_Color_MP );
        m_Paint .setAntiAlias( true )                   ;   //アンチエイリアスを使う

    }

    //==============================================================================
    //機　能　概　要    :衛星画像切替
    //入力パラメータ    :ex_Enable    切替 Flag
    //戻り値            :なし
    //==============================================================================
    public static void SATELLITE_Mode_Set( boolean	ex_Enable )
    {
        // Only the shared paint changes. Polygons already on the map keep their old fill until
        // SATELLITE_Mode_Changed or MAP_ITEM_Refresh_Force runs for each one.
        if( true  == ex_Enable )
        {   m_Paint.setColor( m_Color_PH );

        }else
        {   m_Paint.setColor( m_Color_MP );
        }
    }

    //==============================================================================
    //機　能　概　要    :Google Map Objの衛星画像切替
    //入力パラメータ    :GoogleMap
    //戻り値            :なし
    //==============================================================================
    void SATELLITE_Mode_Changed( GoogleMap  ex_GoogleMap )
    {
        if( null == m_PolygonObj )  return  ;

        // Reads the shared paint, so SATELLITE_Mode_Set must run before this for the new color to
        // appear.
        m_PolygonObj.setFillColor( m_Paint .getColor() );
    }

    //==============================================================================
    //機　能　概　要    :Google Map Obj破棄
    //入力パラメータ    :なし
    //戻り値            :なし
    //==============================================================================
    void MAP_ITEM_Destroy()
    {   if( null == m_PolygonObj )  return ;

        // The polygon is hidden before removal, and the reference is then cleared so
        // MAP_ITEM_Create can build a new one.
        m_PolygonObj.setVisible( false );
        m_PolygonObj.remove();
        m_PolygonObj = null   ;
    }

    //==============================================================================
    //機　能　概　要    :Google Map Objの表示/非表示切替
    //入力パラメータ    :true:表示.false=非表示
    //戻り値            :なし
    //==============================================================================
    void Visible_Set( boolean   ex_Visible )
    {   if( null == m_PolygonObj )  return ;

       m_PolygonObj.setVisible( ex_Visible );
    }

    //==============================================================================
    //機　能　概　要    :Google Map Objの再表示
    //入力パラメータ    :GoogleMap
    //戻り値            :なし
    //==============================================================================
    void MAP_ITEM_Refresh_Force(GoogleMap ex_GoogleMap)
    {
        if( null == m_PolygonObj )  return  ;

       // Applies whatever color the shared paint holds now, for example after a map or photo
       // switch.
       m_PolygonObj .setFillColor ( m_Paint .getColor() );
    }

    //==============================================================================
    //機　能　概　要    :Google Map Obj 作成
    //入力パラメータ    :GoogleMap
    //戻り値            :なし
    //==============================================================================
    void MAP_ITEM_Create( GoogleMap  ex_GoogleMap )
    {
        // Stops repeated calls from adding a second polygon for the same item.
        if( null != m_PolygonObj )          return  ;

        // m_PolygonObj is null at this point, so this call returns at its first check.
        MAP_ITEM_Destroy();

        //---- 作成 Polygon
        PolygonOptions  polygonOpt = new PolygonOptions();

        // A stroke width of zero gives a fill with no outline.
        polygonOpt.strokeWidth( 0 )         ;
        polygonOpt.fillColor  ( m_Paint.getColor() )   ;

        // Vertices are added in file order. An empty list gives a polygon with no points.
        int     size = m_PntGeo_Ary.size()  ;
        for (int i = 0; i < size; i++) {
            K_G_POINT pntGeo      = m_PntGeo_Ary.get( i );

            polygonOpt.add( pntGeo.GeoPoint_Get() )   ;
        }

        //---- Polygon 表示
        m_PolygonObj  = ex_GoogleMap.addPolygon( polygonOpt );
    }

    //==============================================================================
    //機　能　概　要    :描画処理
    //入力パラメータ    :MAP_CANVS 描画先
    //戻り値            :なし
    //==============================================================================
    public void Draw( MAP_CANVS ex_MapCnvs )
    {
        // -1 means the bounding box lies wholly outside the canvas. The location bits are not
        // needed beyond that test.
        int mpLoc  = Pos_Location_Get( ex_MapCnvs );
        if( 0 > mpLoc ) return  ;


        //---------------------------------------------------------------------
        Path          Path  = new Path()              ;

        // Expects at least one loaded point, since get(0) is called without a size check.
        ex_MapCnvs.Path_Move_To( Path, m_PntGeo_Ary.get( 0 ) ); //始点はmove
        int     size = m_PntGeo_Ary.size()              ;
        // Each remaining point extends the path, and the trailing 4 is passed to Path_Line_To
        // unchanged.
        for (int i = 1; i < size; i++) {
        ex_MapCnvs .Path_Line_To( Path, m_PntGeo_Ary.get( i ),
                                      4 );
        }
                // Uses the shared fill paint, so the map or photo color set by SATELLITE_Mode_Set
                // applies.
                ex_MapCnvs .Path_Draw    ( Path          ,
                                           m_Paint       );
    }

    //==============================================================================
    //機　能　概　要    :ファイルから入力
    //入力パラメータ    :ex_File    ファイルStream
    //戻り値            :読み込み正常:true
    //==============================================================================
    public boolean  Load( DataInputStream   ex_File )
    {   m_PntGeo_Ary.clear();

        // The list was cleared just above, so reloading replaces the earlier points.
        try{
            //------------------------------------------------------------------
            //データ入力
            int iPen         ;       //ペン色
            iPen   = ex_File.readInt();
            m_Color = iPen  ;

            // A zero alpha becomes 0x7F: 0x00004F3F turns into 0x7F004F3F. Any nonzero alpha is
            // kept.
            if(      0 == ( m_Color & 0xFF000000 ) )
            {   m_Color |=  0x7F000000   ;                //アルファ値なしは半透明にする
            }

                            // Fields are read in file order: pen color, brush, width, line type,
                            // four skipped ints, the point count, then the points. No name
                            // follows.
                            ex_File.readInt(); //ブラシ色
            m_LineWidth   = ex_File.readInt() ; //ﾍﾟﾝ幅
            m_LineType    = ex_File.readInt() ; //ﾍﾟﾝの属性
                            ex_File.readInt(); //ﾍﾟﾝ種別
                            ex_File.readInt(); //接続
                            ex_File.readInt(); //ﾃｷｽﾄｻｲｽﾞ
                            ex_File.readInt(); //ﾃｷｽﾄｵﾝ

            int     size;
            // A count of zero or less skips the loop, which leaves the list empty and the bounds
            // unchanged.
            size = ex_File.readInt();

            for(int   i = 0; i < size           ;   i++ )
            {
                K_G_POINT   PntGeo = new K_G_POINT()  ;
                PntGeo.Load( ex_File )          ;
                m_PntGeo_Ary.add( PntGeo )      ;

                // The first point sets both bounds, and each later point goes to Copy_if_Max_From
                // and Copy_if_Min_From.
                if( 0 == i )
                {   m_Max.Copy_From( PntGeo )      ;    // (経度・緯度)最大
                    m_Min.Copy_From( PntGeo )      ;    // (経度・緯度)最小
                }else
                {   m_Max.Copy_if_Max_From( PntGeo )   ;    // (経度・緯度)最大
                    m_Min.Copy_if_Min_From( PntGeo )   ;    // (経度・緯度)最小
                }
            }

            return  ( true ) ;

        }
        catch ( IOException e ){
            // Points read before the failure stay in the list. The error is shown and false is
            // returned.
            e.printStackTrace();
        }
        DBG_MsgBox.MsgBox( "根、岩場(海底アイテム) : 読み込みに失敗しました" );
        return( false );
    }

}
