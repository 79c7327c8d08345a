package elroro.android.boatnavi_20200103;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Two-point line drawn dashed, with its name placed at the center of the two endpoints' bounding
 * box. It is drawn both on a MAP_CANVS and as a Google Map polyline.
 */
public class D_ITEM_LIMIT_LINE extends D_ITEM
{

    /**
     * Shared by every instance and set only by Paint_Init, which must run before any Draw or map
     * object call.
     */
    private static K_PAINT_TXT      m_Paint_TX      ;
    private static Paint            m_Paint         ;

    private static final PatternItem DOT  = new Dot();
    private static final PatternItem GAP  = new Gap(2);

    /**
     * The pattern is a gap first, then a dot. Gap length is in pixels, so the dotted spacing stays
     * the same at any zoom.
     */
    private static final List<PatternItem>  PATTERN_POLYLINE_DOTTED  = Arrays.asList(GAP, DOT);

    private    K_G_POINT    m_PntGeo[]   ;   //緯度,経度
    private    Point        m_PntVew[]   ;   //表示位置
    private    int          m_Color      ;   //色

    String               m_Name       ;   //名称
    private K_G_POINT    m_Max        ;   // (経度・緯度)最大
    private K_G_POINT    m_Min        ;   // (経度・緯度)最小

    Polyline                m_PolyLine         ;   //Google Map Obj
    MAP_ITEM_STRING         m_ItemName         ;   //表示名称 Obj.

    //==============================================================================
    //機　能　概　要    :コンストラクタ
    //入力パラメータ    :なし
    //戻り値            :なし
    //==============================================================================
    public D_ITEM_LIMIT_LINE()
    {   super( eITEM_ID_LIMIT_LINE );
        m_PntGeo    = new K_G_POINT[2]      ;
        m_PntVew    = new Point[2]          ;
        m_PntGeo[0] = new K_G_POINT()       ;
        m_PntGeo[1] = new K_G_POINT()       ;
        m_Color      = Color.argb( 255,255,128,0 );   //色
        m_Name       = new String( "(名称未設定)" );   //名称
        m_Max        = new K_G_POINT()      ;
        m_Min        = new K_G_POINT()      ;   //(経度・緯度)
        m_PolyLine  = null;

        m_ItemName       = new MAP_ITEM_STRING();
        // The label keeps this default text here; MAP_ITEM_Create later passes the loaded m_Name
        // to m_ItemName.Create.
        m_ItemName.String_Set( m_Name );
    }

    //==============================================================================
    //機　能　概　要    :中心座標取得
    //入力パラメータ    :なし
    //戻り値            :中心(緯度,経度）
    //==============================================================================
    protected K_G_POINT Center_MinMax_Get(){

        // Midpoint of the bounding box, e.g. latitudes 34.9 and 35.0 give 34.95.
        double  Lati_C = (m_Min.Lati_Get() + m_Max.Lati_Get()) / 2.0;
        double  Logi_C = (m_Min.Logi_Get() + m_Max.Logi_Get()) / 2.0;

        return  new K_G_POINT( Lati_C, Logi_C );
    }

    //==============================================================================
    //機　能　概　要    :描画エリアチェック処理
    //入力パラメータ    :MAP_CANVS          マップの表示エリア
    //戻り値            :true:表示エリア内
    //==============================================================================
    private boolean In_Canvas( MAP_CANVS ex_MapCnvs )
    {
        //緯度 範囲チェック 最小値
        if ( m_Min.Lati_Get() > ex_MapCnvs.Max_Get().Lati_Get() )   return( false );
        //緯度 範囲チェック 最大値
        if ( m_Max.Lati_Get() < ex_MapCnvs.Min_Get().Lati_Get() )   return( false );

        //経度 範囲チェック 最小値
        if ( m_Min.Logi_Get() > ex_MapCnvs.Max_Get().Logi_Get() )   return( false );
        //経度 範囲チェック 最大値
        if ( m_Max.Logi_Get() < ex_MapCnvs.Min_Get().Logi_Get() )   return( false );

        // Reached when the bounding box overlaps the view on both axes. A box only touching a view
        // edge still counts as inside, since the tests are strict.
        return( true );
    }


    //==============================================================================
    //機　能　概　要    :Google Map Objの衛星画像切替
    //入力パラメータ    :GoogleMap
    //戻り値            :なし
    //==============================================================================
    void SATELLITE_Mode_Changed( GoogleMap  ex_GoogleMap )
    {
        // m_PolyLine is used without a null check, so call this only after MAP_ITEM_Create and
        // before MAP_ITEM_Destroy.
        m_PolyLine.setColor ( m_Color );
        m_ItemName.Paint_Change( ex_GoogleMap, m_Paint_TX );

        K_G_POINT   Center = Center_MinMax_Get();
        m_ItemName.LatLng_Set ( Center.GeoPoint_Get()   );
    }
    //==============================================================================
    //機　能　概　要    :Google Map Obj破棄
    //入力パラメータ    :なし
    //戻り値            :なし
    //==============================================================================
    void MAP_ITEM_Destroy()
    {   if( null != m_PolyLine )
        {   m_PolyLine.remove();
            // Cleared so Visible_Set and MAP_ITEM_Refresh_Force skip the removed object and
            // MAP_ITEM_Create builds a new one.
            m_PolyLine  = null;
        }

        m_ItemName.Destroy();
    }

    //==============================================================================
    //機　能　概　要    :Google Map Objの表示/非表示切替
    //入力パラメータ    :true:表示.false=非表示
    //戻り値            :なし
    //==============================================================================
    void Visible_Set( boolean   ex_Visible )
    {   if( null != m_PolyLine )
        {
           m_PolyLine .setVisible( ex_Visible );
        }

        m_ItemName.Visible_Set( ex_Visible );
    }

    //==============================================================================
    //機　能　概　要    :Google Map Objの再表示
    //入力パラメータ    :GoogleMap
    //戻り値            :なし
    //==============================================================================
    void MAP_ITEM_Refresh_Force(GoogleMap ex_GoogleMap)
    {   if( null != m_PolyLine )
        {   m_PolyLine .setColor ( m_Color );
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
        // Already created, so a second call adds no duplicate polyline.
        if( null != m_PolyLine )    return  ;

        //---- 作成 Polyline
        PolylineOptions polylineOpt = new PolylineOptions();
        polylineOpt.width( m_Paint.getStrokeWidth() );
        // Each line keeps its own color read from the file.
        polylineOpt.color( m_Color );

        // Exactly two endpoints, in file order.
        for ( int i = 0;  i < 2 ;  i++) {
            polylineOpt.add( m_PntGeo[i].GeoPoint_Get() );
        }

        //---- Polyline 表示
        m_PolyLine = ex_GoogleMap.addPolyline( polylineOpt );
        m_PolyLine.setColor ( m_Color );
        m_PolyLine.setPattern(PATTERN_POLYLINE_DOTTED);

        //----
        m_ItemName.Create( ex_GoogleMap,    m_Name, m_Paint_TX );

        K_G_POINT   Center = Center_MinMax_Get();
        m_ItemName.LatLng_Set ( Center.GeoPoint_Get()    );
    }

    //==============================================================================
    //機　能　概　要    :描画処理
    //入力パラメータ    :MAP_CANVS          描画先
    //戻り値            :なし
    //==============================================================================
    public void Draw( MAP_CANVS ex_MapCnvs )
    {
        // Items whose bounding box misses the view are skipped before any paint is changed.
        if( false == In_Canvas( ex_MapCnvs ) ){ return;  }

        ex_MapCnvs.K_PAINT_TXT_Set( m_Paint_TX );

        // Set on every draw because m_Paint is shared by all limit lines.
        m_Paint        .setColor ( m_Color   );

        ex_MapCnvs .Draw_Line_and_Str ( m_PntGeo[ 0 ], m_PntGeo[ 1 ], m_Name, m_Paint );
    }
    //==============================================================================
    //機　能　概　要    :ファイルから入力
    //入力パラメータ    :Stream リソースファイルStream
    //戻り値            :読み込み正常:true
    //==============================================================================
    public boolean  Load( DataInputStream   ex_File )
    {
        try{

            //------------------------------------------------------------------
            //データ入力
            int iPen         ;                           //ペン色
            iPen   = ex_File.readInt();
            m_Color = iPen  ;

            // Alpha 0 is read as no alpha given, e.g. 0x00FF8000 becomes 0xFFFF8000. A fully
            // transparent color therefore cannot be stored.
            if(      0 == ( m_Color & 0xFF000000 ) )
            {   m_Color |= 0xFF000000   ;                //アルファ値なしは不透明にする
            }

                            // Unused fields are still read so the stream stays aligned. Each
                            // readInt consumes 4 bytes, and dropping one shifts every later field.
                            ex_File.readInt()       ; //ブラシ色
                            ex_File.readInt()       ; //ﾊﾟﾀｰﾝ
                            ex_File.readInt()       ; //形状
                            ex_File.readInt()       ; //ﾍﾟﾝ種別
                            ex_File.readInt()       ; //接続
                            ex_File.readInt()       ; //ﾃｷｽﾄｻｲｽﾞ
                            ex_File.readInt()       ; //ﾃｷｽﾄｵﾝ
                            ex_File.readInt()       ; //属性

            m_PntGeo[0].Load( ex_File );
            m_PntGeo[1].Load( ex_File );

            // The name follows the two points; readUTF expects a 2-byte length prefix then
            // modified UTF-8.
            m_Name = ex_File.readUTF();     //アイテム名称(表示する場合使用)

            //
            m_Max           .Copy_From      ( m_PntGeo[ 0 ] );    // (経度・緯度)最大
            // Both corners start at the first endpoint, then widen with the second, giving the box
            // used by In_Canvas and the label position.
            m_Min           .Copy_From      ( m_PntGeo[ 0 ] );    // (経度・緯度)最小
            m_Max           .Copy_if_Max_From ( m_PntGeo[ 1 ] );    // (経度・緯度)最大
            m_Min           .Copy_if_Min_From ( m_PntGeo[ 1 ] );    // (経度・緯度)最小
            return( true );
        }
        catch ( IOException e ){
            // On failure, fields read before the error keep their new values; only the false
            // return reports it.
            e.printStackTrace();
        }
        DBG_MsgBox.MsgBox( "D_ITEM_LIMIT_LINE : 読み込みに失敗しました" );
        return( false );
    }


    //==============================================================================
    //機　能　概　要    :ペン、ブラシ設定
    //入力パラメータ    :K_PAINT_TXT        名称表示用ペイント
    //戻り値            :なし
    //==============================================================================
    public static void Paint_Init(K_PAINT_TXT ex_Paint_TXT)
    {   m_Paint          = new Paint       ();
        m_Paint        .setStyle(Paint.Style.STROKE);                   //ペインティングの様式を設定
        m_Paint        .setAntiAlias( true );                             //アンチエイリアスを使う

        // Width in pixels; MAP_ITEM_Create also uses it as the polyline width.
        m_Paint.setStrokeWidth(                    6);
        // 10 px drawn, 5 px skipped, starting at phase 0.
        m_Paint.setPathEffect (new DashPathEffect(new float[] { 10, 5 }, 0));
        m_Paint.setColor      (Color.argb( 255,255,128,0 ) );               //色設定

        m_Paint_TX          = ex_Paint_TXT;
    }

    //==============================================================================
    //機　能　概　要    :衛星画像切替(処理なし)
    //入力パラメータ    :ex_Enable    切替 Flag
    //戻り値            :なし
    //==============================================================================
    public static void SATELLITE_Mode_Set( boolean	ex_Enable )
    {
    }
}
