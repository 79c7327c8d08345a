/*
 * Describes a named, filled prohibited region built from latitude/longitude points read from a
 * stream. It is shown either as a path drawn on MAP_CANVS or as a Google Maps polygon with a name
 * label. Load fills the point list, the m_Max/m_Min bounds and the name. MAP_ITEM_Create then
 * builds the polygon and puts the label at the bounding-box center, and the visibility, refresh,
 * satellite and destroy methods act on those two objects. The fill color comes from one static
 * Paint shared by all instances, which SATELLITE_Mode_Set switches between a map color and a photo
 * color.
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

public class D_ITEM_PROHIBIT extends D_ITEM_REGION
{

    /**
     * Holds the placeholder, which is also given to m_ItemName, until Load reads the real name at
     * its end.
     */
    private String       m_Name                 ;   //名称

    private static K_PAINT_TXT      m_Paint_TX      ;
    private static Paint            m_Paint         ;

    /**
     * Null until MAP_ITEM_Create runs and again after MAP_ITEM_Destroy. The null checks in
     * Visible_Set and MAP_ITEM_Refresh_Force depend on this.
     */
    Polygon                 m_PolygonObj       ;   //Google Map Obj
    MAP_ITEM_STRING         m_ItemName         ;   //表示名称 Obj.

    //==============================================================================
    //機　能　概　要    :コンストラクタ
    //入力パラメータ    :なし
    //戻り値            :なし
    //==============================================================================
    D_ITEM_PROHIBIT()
    {   super( eITEM_ID_PROHIBIT );

        m_Name       = new String( "(名称未設定)" );   //名称
        m_PolygonObj = null ;

        m_ItemName       = new MAP_ITEM_STRING();
        m_ItemName.String_Set( m_Name );
    }

    //==============================================================================
    //機　能　概　要    :Google Map Objの衛星画像切替
    //入力パラメータ    :GoogleMap
    //戻り値            :なし
    //==============================================================================
    void SATELLITE_Mode_Changed( GoogleMap  ex_GoogleMap )
    {
        // The polygon is used without a null check, so MAP_ITEM_Create must have run first.
        // SATELLITE_Mode_Set should run before this so the shared paint already holds the new
        // color.
        m_PolygonObj.setFillColor( m_Paint .getColor() );
        m_ItemName.Paint_Change( ex_GoogleMap, m_Paint_TX );

        // The label is moved to the midpoint of m_Min and m_Max: for m_Min (35.0, 138.8) and m_Max
        // (35.2, 139.0) that is (35.1, 138.9).
        K_G_POINT   Center = Center_MinMax_Get();
        m_ItemName.LatLng_Set ( Center.GeoPoint_Get()   );
    }

    //==============================================================================
    //機　能　概　要    :Google Map Obj破棄
    //入力パラメータ    :なし
    //戻り値            :なし
    //==============================================================================
    void MAP_ITEM_Destroy()
    {   if( null != m_PolygonObj )
        {   m_PolygonObj.remove();
            // Clearing the reference lets MAP_ITEM_Create build a new polygon later, because it
            // returns early while one exists.
            m_PolygonObj = null;
        }

        // Runs even when no polygon exists, so the name label is removed on every call.
        m_ItemName.Destroy();
    }

    //==============================================================================
    //機　能　概　要    :Google Map Objの表示/非表示切替
    //入力パラメータ    :true:表示.false=非表示
    //戻り値            :なし
    //==============================================================================
    void Visible_Set( boolean   ex_Visible )
    {   if( null != m_PolygonObj )
        {
           m_PolygonObj .setVisible( ex_Visible );
        }

        m_ItemName.Visible_Set( ex_Visible );
    }

    //==============================================================================
    //機　能　概　要    :Google Map Objの再表示
    //入力パラメータ    :GoogleMap
    //戻り値            :なし
    //==============================================================================
    void MAP_ITEM_Refresh_Force(GoogleMap ex_GoogleMap)
    {   if( null != m_PolygonObj )
        {   m_PolygonObj .setFillColor ( m_Paint .getColor() );
        }

        m_ItemName.Paint_Change( ex_GoogleMap, m_Paint_TX );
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

        // No polygon exists at this point, so this call only clears any earlier name label before
        // it is created again below.
        MAP_ITEM_Destroy        ();

        //---- 作成 Polygon
        PolygonOptions  polygonOpt = new PolygonOptions();

        // A stroke width of zero gives a fill with no outline.
        polygonOpt.strokeWidth( 0 )         ;
        polygonOpt.fillColor  ( m_Paint.getColor() )   ;

        // Vertices are added in stored order, so the polygon edge follows the order the points
        // were read from the file.
        int     size = m_PntGeo_Ary.size()  ;
        for (int i = 0; i < size; i++)
        {   K_G_POINT pntGeo      = m_PntGeo_Ary.get( i );

            polygonOpt.add( pntGeo.GeoPoint_Get() )   ;
        }

        //---- Polygon 表示
        m_PolygonObj  = ex_GoogleMap.addPolygon( polygonOpt );

        // The label uses the name from Load when Load ran first, and the placeholder otherwise.
        m_ItemName.Create( ex_GoogleMap,    m_Name, m_Paint_TX );

        K_G_POINT   Center = Center_MinMax_Get();
        m_ItemName.LatLng_Set ( Center.GeoPoint_Get()   );
    }

    //==============================================================================
    //機　能　概　要    :描画処理
    //入力パラメータ    :MAP_CANVS 描画先
    //戻り値            :なし
    //==============================================================================
    public void Draw( MAP_CANVS ex_MapCnvs)
    {
        // Only the sign is used here: -1 means the bounding box lies wholly outside the canvas, so
        // nothing is drawn.
        int mpLoc  = Pos_Location_Get( ex_MapCnvs );
        if( 0 > mpLoc ) return  ;

        ex_MapCnvs.K_PAINT_TXT_Set( m_Paint_TX );


        //---------------------------------------------------------------------
        Path          Path  = new Path()              ;

        // Expects at least one loaded point, since get(0) is called without a size check.
        ex_MapCnvs.Path_Move_To( Path, m_PntGeo_Ary.get( 0 ) ); //始点はmove
        int     size = m_PntGeo_Ary.size()              ;

        for (int i = 1; i < size; i++)
        	{   ex_MapCnvs .Path_Line_To( Path, m_PntGeo_Ary.get( i ), 4 );
        	}

        // Drawn with the shared fill paint, so the current map or photo color applies.
        ex_MapCnvs.Path_Draw    ( Path,    m_Paint );

        ex_MapCnvs.K_PAINT_TXT_Set( m_Paint_TX );
        // The name is drawn over the filled path at the bounding-box center.
        ex_MapCnvs .Draw_Text_Edg ( Center_MinMax_Get(), m_Name );
    }

    //==============================================================================
    //機　能　概　要    :ファイルから入力
    //入力パラメータ    :ex_File    ファイルStream
    //戻り値            :true:読み込み正常
    //==============================================================================
    public boolean  Load( DataInputStream   ex_File )
    {   m_PntGeo_Ary.clear();

        // The point list was cleared just above, so a second Load replaces the old points rather
        // than appending to them.
        try{
            //------------------------------------------------------------------
            //データ入力
            int iPen         ;       //ペン色
            iPen   = ex_File.readInt();
            m_Color = iPen  ;

            // A zero alpha is replaced with 0x7F, which is half-opaque: 0x00FF8000 becomes
            // 0x7FFF8000. Any nonzero alpha is kept.
            if(      0 == ( m_Color & 0xFF000000 ) )
            {   m_Color |=  0x7F000000   ;                //アルファ値なしは半透明にする
            }

                            // Fields are read in file order: pen color, brush, width, line type,
                            // four skipped ints, the point count, the points, then the name.
                            ex_File.readInt();      //ブラシ色
            m_LineWidth   = ex_File.readInt();      //ﾍﾟﾝ幅
            m_LineType    = ex_File.readInt();      //ﾍﾟﾝの属性
                            ex_File.readInt();      //ﾍﾟﾝ種別
                            ex_File.readInt();      //接続
                            ex_File.readInt();      //ﾃｷｽﾄｻｲｽﾞ
                            ex_File.readInt();      //ﾃｷｽﾄｵﾝ

            int     size;
            // A count of zero or less skips the loop, which leaves the list empty and m_Max/m_Min
            // unchanged.
            size = ex_File.readInt();
            for(int   i = 0; i < size           ;   i++ )
            {
                K_G_POINT   PntGeo = new K_G_POINT();

                PntGeo.Load( ex_File );
                m_PntGeo_Ary.add( PntGeo )    ;

                // The first point sets both bounds, and each later point goes to Copy_if_Max_From
                // and Copy_if_Min_From.
                if( 0 == i )
                {   m_Max.Copy_From( PntGeo )   ;    // (経度・緯度)最大
                	m_Min.Copy_From( PntGeo )   ;    // (経度・緯度)最小
                }else
                {   m_Max.Copy_if_Max_From( PntGeo )   ;    // (経度・緯度)最大
                	m_Min.Copy_if_Min_From( PntGeo )   ;    // (経度・緯度)最小
                }
            }

            m_Name = ex_File.readUTF();     //アイテム名称(表示する場合使用)

            return  ( true ) ;

        }
        catch ( IOException e ){
            // On failure, points already read stay in the list and the name keeps its earlier
            // value. The message box reports the error and false is returned.
            e.printStackTrace();
        }
        DBG_MsgBox.MsgBox( "禁止領域 : 読み込みに失敗しました" );
        return( false );
    }


    /**
     * Map and photo fill colors, both set by Paint_Init. SATELLITE_Mode_Set picks one of them for
     * the shared paint.
     */
    private static int	m_Color_MP		;
    private static int	m_Color_PH		;


    //==============================================================================
    //機　能　概　要    :ペイント設定
    //入力パラメータ    :K_PAINT_TXT        名称表示用ペイント
    //戻り値            :なし
    //==============================================================================
    public static void Paint_Init(K_PAINT_TXT ex_Paint_TXT)
    {   //---------------------------------------------------------------------
        // Both colors have an alpha of 111 out of 255, so the fill stays see-through.
        m_Color_MP = Color.argb(111, 224,   47,   0 ); //Map用
        m_Color_PH = Color.argb(111, 255,   96,  96 ); //Photo用

        //---------------------------------------------------------------------
        m_Paint = new Paint ();

        m_Paint .setStyle( Paint.Style.FILL );      //ペインティングの様式を設定
        m_Paint .setColor( m_Color_MP );
        m_Paint .setAntiAlias( true );              //アンチエイリアスを使う

        // Text paint shared by all instances for both the map label and the canvas text.
        m_Paint_TX          = ex_Paint_TXT;

    }

    //==============================================================================
    //機　能　概　要    :衛星画像切替
    //入力パラメータ    :ex_Enable    切替 Flag
    //戻り値            :なし
    //==============================================================================
    public static void SATELLITE_Mode_Set( boolean	ex_Enable )
    {
        // Changes only the shared paint. Existing polygons pick up the color only through
        // SATELLITE_Mode_Changed or MAP_ITEM_Refresh_Force.
        if( true  == ex_Enable )
        {   m_Paint.setColor( m_Color_PH );

        }else
        {   m_Paint.setColor( m_Color_MP );
        }
    }
}
