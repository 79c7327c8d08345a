/*
 * Draws the map-centre cursor, four inward-pointing triangles around a point, and shows it on the
 * GoogleMap as a flat, centre-anchored marker made from that drawing. Paint_Init must run before
 * any drawing, because both paints are static, shared by every instance, and SATELLITE_Mode_Set
 * swaps their colours. X_MAKER_Create renders a 96-pixel bitmap through Draw and adds the marker
 * hidden. Visible_Set, Location_Changed and Destroy then act on that marker, and
 * X_MAKER_Create_Force removes and rebuilds it so that new paint colours reach the icon. The
 * target point follows the centre given to Location_Changed or to the LatLng Draw overload.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

///*****************************************************************************
///
///                      カーソルクラス
///
///*****************************************************************************
public class K_CURSOR  {

    ///*************************************************************************
    /// 　　メンバー
    ///*************************************************************************
     private  Point                  m_Cursor_P[]  = new Point[3] ;
     private  Point                  m_Finder_P[]  = new Point[6] ;
     private  K_G_POINT              m_Target      = new K_G_POINT() ;// ターゲットの座標
     private  Point                  m_Pnt_Logi    = new Point() ;// 画面上の座標
     private  Point                  m_Pnt_Lati    = new Point() ;// 画面上の座標
     private  double                 m_Sin60 ;
     private  double                 m_Cos60 ;
     /**
      * The format selector handed to LogiLati at the end of Draw; it starts at 0.
      */
     private  int                    m_FormatID ;
    /**
     * Static, so one pair of paints serves all cursors and SATELLITE_Mode_Set changes each of
     * them; both stay null until Paint_Init runs.
     */
    private  static Paint           m_Paint_Fr ;
    private  static Paint           m_Paint_Bk ;
    private  static K_PAINT_TXT      m_Paint_Tx ;

    /**
     * Null while no marker exists. X_MAKER_Create checks it to avoid adding a second marker, and
     * Destroy resets it.
     */
    Marker          m_Cursor_Marker = null ;  // 画面中央表示



    ///*************************************************************************
    /// 　　ペイント初期設定
    ///*************************************************************************
    public static void Paint_Init( K_PAINT_TXT   ex_Paint_TXT )  {

        m_Paint_Fr = new Paint() ;
        // Default scheme is a translucent dark-blue fill (alpha 176 of 255) with an opaque white
        // outline; satellite mode switches to a pale fill with a black outline.
        m_Paint_Fr.setColor( Color.argb( 176, 0, 0, 128 ) );
        m_Paint_Fr.setAntiAlias( true );
        m_Paint_Fr.setStyle( Paint.Style.FILL );
        m_Paint_Fr.setStrokeWidth( 0.0f );

        m_Paint_Bk = new Paint() ;
        m_Paint_Bk.setColor( Color.argb( 255, 255, 255, 255 ) );
        m_Paint_Bk.setAntiAlias( true );
        m_Paint_Bk.setStyle( Paint.Style.STROKE );
        m_Paint_Bk.setStrokeWidth( 2.0f );

        m_Paint_Tx = ex_Paint_TXT ;
    }
    ///*************************************************************************
    /// 　　衛星地図モードの変更
    ///
    ///*************************************************************************     
    public static void SATELLITE_Mode_Set( boolean   ex_Enable )   {

        if( true == ex_Enable )  {
            m_Paint_Fr.setColor( Color.argb( 176,  240, 240, 255 ) );
            m_Paint_Bk.setColor( Color.argb( 255,  0, 0, 0 ) );

        } else {
            // This branch restores exactly the colours that Paint_Init sets.
            m_Paint_Fr.setColor( Color.argb( 176, 0, 0, 128 ) );
            m_Paint_Bk.setColor( Color.argb( 255, 255, 255, 255 ) );
        }
    }
    ///*************************************************************************
    /// 　　カーソルクラスコンストラクタ
    ///*************************************************************************
    public K_CURSOR( )  {

        // Every Point is allocated once here and reused by Draw, which only calls set and offset
        // on them.
        for( int i = 0 ;  i < 3 ;  i++ )   {
            m_Cursor_P[i]= new Point();
        }
        for( int i = 0 ;  i < 6 ;  i++ )   {
            m_Finder_P[i]= new Point();
        }
        m_Sin60 = Math.sin( Math.toRadians(60.0) );
        m_Cos60 = Math.cos( Math.toRadians(60.0) );
        m_FormatID    = 0 ;
    }
    ///*************************************************************************
    ///                                 ↑コンストラクタここまで
    ///*************************************************************************

    ///*************************************************************************
    /// 　　終了処理
    ///*************************************************************************
    void Destroy()   {
        // GooogleMapオブジェクトの マーカーを消去
        if( m_Cursor_Marker != null )   {
            // Removing the marker from the map and nulling the field lets X_MAKER_Create add a new
            // one.
            m_Cursor_Marker.remove() ;
            m_Cursor_Marker = null ;
        }
    }
    ///*************************************************************************
    /// 　    カーソル表示・非表示
    ///
    ///*************************************************************************
      void Visible_Set(  boolean   ex_Visible )  {
 
        // Does nothing before a marker exists, so a visibility set that early is not remembered.
        if( m_Cursor_Marker != null )  {
            m_Cursor_Marker.setVisible( ex_Visible ) ; 
        }

    }
    ///*************************************************************************
    /// 　　緯度経度を表示する形式の設定
    ///*************************************************************************
    public void FormatID_Set( int ex_FormatID ) {

        m_FormatID = ex_FormatID ;
    }
    ///*************************************************************************
    /// 　　緯度経度を取得
    ///*************************************************************************
    public  K_G_POINT  TargetPoint_Get()  {

        // Returns the held object itself, so callers see later updates and any change they make
        // alters the cursor's target.
        return  m_Target ;  // ターゲット緯度経度
    }
    ///*************************************************************************
    /// 　　画面上に描画
    ///*************************************************************************
    public synchronized void Draw( MAP_CANVS ex_MapCnvs,  LatLng   ex_PntCenter ) {

        // The target is updated before it is turned into screen coordinates, so the drawing and
        // TargetPoint_Get agree.
        m_Target.Copy_From( ex_PntCenter );   
         Point            pnt_center   =  ex_MapCnvs.Point_by_K_G_POINT( m_Target ) ;
         Draw( ex_MapCnvs.Canvas_Get(), pnt_center.x, pnt_center.y ) ;
    }

    ///*************************************************************************
    /// 　　キャンバスに描画
    ///
    ///*************************************************************************
    public void Draw( Canvas ex_MapCnvs, int ex_X, int ex_Y ) {

        // With centre (x, y) and width 32, the right triangle has its tip at (x+32, y) and back
        // corners at (x+48, y-16) and (x+48, y+16). The left, lower and upper triangles mirror it,
        // all pointing at the centre and reaching 48 pixels out.
        final float  symb_width = 32 ;

        m_Cursor_P[0].set( ex_X, ex_Y );
        m_Cursor_P[0].offset( (int)symb_width, 0 ) ;
        m_Cursor_P[1].set( m_Cursor_P[ 0 ].x, m_Cursor_P[ 0 ].y ) ;
        m_Cursor_P[2].set( m_Cursor_P[ 0 ].x, m_Cursor_P[ 0 ].y ) ;
        m_Cursor_P[1].offset( (int)(symb_width/2), (int)-(symb_width/2) ) ;
        m_Cursor_P[2].offset( (int)(symb_width/2), (int)+(symb_width/2) ) ;

        m_Pnt_Lati.x = m_Cursor_P[ 2 ].x + 4 ;
        m_Pnt_Lati.y = m_Cursor_P[ 2 ].y - 8 ;

        // All four triangles go into one Path so each paint is applied in a single call.
        Path    symbol = new Path() ;
        symbol.moveTo( m_Cursor_P[0].x, m_Cursor_P[0].y ) ;
        symbol.lineTo( m_Cursor_P[1].x, m_Cursor_P[1].y ) ;
        symbol.lineTo( m_Cursor_P[2].x, m_Cursor_P[2].y ) ;
        symbol.lineTo( m_Cursor_P[0].x, m_Cursor_P[0].y ) ;

        m_Cursor_P[0].offset( -(int)symb_width*2, 0 ) ;
        m_Cursor_P[1].set( m_Cursor_P[ 0 ].x, m_Cursor_P[ 0 ].y ) ;
        m_Cursor_P[2].set( m_Cursor_P[ 0 ].x, m_Cursor_P[ 0 ].y ) ;
        m_Cursor_P[1].offset( -(int)(symb_width/2), -(int)(symb_width/2) ) ;
        m_Cursor_P[2].offset( -(int)(symb_width/2), +(int)(symb_width/2) ) ;

        symbol.moveTo( m_Cursor_P[0].x, m_Cursor_P[0].y ) ;
        symbol.lineTo( m_Cursor_P[1].x, m_Cursor_P[1].y ) ;
        symbol.lineTo( m_Cursor_P[2].x, m_Cursor_P[2].y ) ;
        symbol.lineTo( m_Cursor_P[0].x, m_Cursor_P[0].y ) ;

        m_Cursor_P[0].offset( (int)symb_width, (int)symb_width ) ;
        m_Cursor_P[1].set( m_Cursor_P[ 0 ].x, m_Cursor_P[ 0 ].y ) ;
        m_Cursor_P[2].set( m_Cursor_P[ 0 ].x, m_Cursor_P[ 0 ].y ) ;
        m_Cursor_P[1].offset( (int)(symb_width/2), (int)(symb_width/2) ) ;
        m_Cursor_P[2].offset( -(int)(symb_width/2), (int)(symb_width/2) ) ;

        symbol.moveTo( m_Cursor_P[0].x, m_Cursor_P[0].y ) ;
        symbol.lineTo( m_Cursor_P[1].x, m_Cursor_P[1].y ) ;
        symbol.lineTo( m_Cursor_P[2].x, m_Cursor_P[2].y ) ;
        symbol.lineTo( m_Cursor_P[0].x, m_Cursor_P[0].y ) ;

        m_Cursor_P[0].offset( 0, -(int)symb_width*2 ) ;
        m_Cursor_P[1].set( m_Cursor_P[ 0 ].x, m_Cursor_P[ 0 ].y ) ;
        m_Cursor_P[2].set( m_Cursor_P[ 0 ].x, m_Cursor_P[ 0 ].y ) ;
        m_Cursor_P[1].offset( -(int)(symb_width/2), -(int)(symb_width/2) ) ;
        m_Cursor_P[2].offset( (int)(symb_width/2), -(int)(symb_width/2) ) ;

        symbol.moveTo( m_Cursor_P[0].x, m_Cursor_P[0].y ) ;
        symbol.lineTo( m_Cursor_P[1].x, m_Cursor_P[1].y ) ;
        symbol.lineTo( m_Cursor_P[2].x, m_Cursor_P[2].y ) ;
        symbol.lineTo( m_Cursor_P[0].x, m_Cursor_P[0].y ) ;

        symbol.close() ;

        // The 2-pixel outline is stroked before the fill, so the translucent fill is painted over
        // its inner half.
        ex_MapCnvs.drawPath( symbol, m_Paint_Bk ) ;
        ex_MapCnvs.drawPath( symbol, m_Paint_Fr ) ;

        m_Pnt_Logi.x = m_Cursor_P[1].x ;
        m_Pnt_Logi.y = m_Cursor_P[1].y  - 4;

        new LogiLati( m_Target, m_FormatID ) ;
    }

    ///*************************************************************************
    ///
    ///  　　中央マーカの画像を取得
    ///
    ///*************************************************************************
    Bitmap   Bitmap_Get()    {

        // Drawing at (48, 48) with the triangles' 48-pixel reach fills the 96-pixel square
        // exactly, and the transparent clear leaves only the symbol visible.
        Bitmap  bmp = Bitmap.createBitmap( 96, 96, Bitmap.Config.ARGB_8888 ) ;
        Canvas        canvas = new Canvas( bmp ) ;
        // ↑Canvasメソッド用のキャンバスを用意
        canvas.drawColor(  Color.argb( 0, 0, 0, 0 ) ) ;
        // ↑キャンバスを透明色にする

        Draw( canvas, 48, 48 ) ;
        return bmp;
    }

    ///*************************************************************************
    ///
    ///  　　カメラ位置の変更
    ///
    ///*************************************************************************
    public  void  Location_Changed( LatLng   ex_MapCenter )   {

        // The target is updated even when there is no marker, so TargetPoint_Get stays current
        // before X_MAKER_Create has run.
        m_Target.Copy_From( ex_MapCenter ) ;

        if( m_Cursor_Marker == null )     return ;

        m_Cursor_Marker.setPosition( ex_MapCenter ) ;
        
    }
    ///*************************************************************************
    ///                          マーカーの貼り付け
    ///*************************************************************************
    void X_MAKER_Create_Force( GoogleMap ex_GoogleMap,  boolean   ex_Enable )   {

            // Destroy must come first: it nulls the field so the early return in X_MAKER_Create
            // does not fire. The new marker starts hidden, and Visible_Set then applies the
            // requested state.
            Destroy() ;

            X_MAKER_Create( ex_GoogleMap ) ;

            Visible_Set( ex_Enable );
    }

    ///*************************************************************************
    ///
    ///  　　マーカーの貼り付け
    ///
    ///*************************************************************************
    void X_MAKER_Create( GoogleMap   ex_GoogleMap )   {

        // One marker per cursor; a second call does nothing until Destroy has run.
        if( m_Cursor_Marker != null ) return ;

        // カメラ位置を取得
        LatLng       camera_pos = ex_GoogleMap.getCameraPosition().target;

        // マーカーのオプションを設定
        MarkerOptions  opt = new MarkerOptions();
        opt.icon( BitmapDescriptorFactory.fromBitmap( Bitmap_Get() ) );
        opt.position( camera_pos );
        opt.title( "マップ中央" );
        // The marker is added hidden; callers show it through Visible_Set.
        opt.visible( false ) ;
        // GoogleMapオブジェクト にマーカー
        m_Cursor_Marker = ex_GoogleMap.addMarker(opt);
        // Anchoring at the icon centre puts the cursor's centre on the position, and flat makes
        // the icon lie on the map surface, rotating and tilting with it.
        m_Cursor_Marker.setAnchor( 0.5f,  0.5f ) ;
        m_Cursor_Marker.setFlat( true );

    }

}
