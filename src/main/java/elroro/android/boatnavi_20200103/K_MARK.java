/*
 * K_MARK is one saved map mark: a name, a position, a timestamp and fishing details, plus the
 * Google Maps Marker that shows it. Figure_Create draws a bitmap of the symbol with the name
 * beside it, records in m_X_Pos where the symbol centre sits, and anchors the marker there so the
 * map point lands on the symbol, not on the text. Paint_Init must run first, because the static
 * paints it sets are shared by all marks and used in every drawing. Save and Load write and read
 * the fields as one fixed binary record in the same order, so a change to one must be made to the
 * other.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.format.Time;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

//************************************************************************************************
//
//                          地図 目印OBJ
//
//************************************************************************************************
public class K_MARK {


    private short           m_Type;
    private K_DATE_TIME     m_DateTime;
    private String          m_Name;
    /**
     * Load turns any negative value read from the file into -1.
     */
    private int             m_FsngAreaID;          //  -1:漁場エリアで無い
    private K_G_POINT       m_Point;
    private float           m_Depth;
    private short           m_BtmType;
    private short           m_FishID;
    private String          m_Comment;
    private short           m_Ktgry;

    private String          m_FishName;
    private int             m_Symbol;

    /**
     * The map marker currently shown for this mark, or null before Figure_Create and after
     * MAP_ITEM_Destroy.
     */
    Marker                  m_Marker;
    FIG_MARKER              m_Fig_Marker;
    /**
     * Horizontal anchor as a fraction of bitmap width, set by Bitmap_Get and used right after by
     * Figure_Create.
     */
    float                   m_X_Pos;

    /**
     * Shared by all marks and set only by Paint_Init, so that call must come before any drawing.
     */
    static private K_PAINT_TXT  m_Paint_TX;
    static private Paint        m_Paint_Mk;

    //****************************************************************************
    //  地図表示モード別色
    //****************************************************************************
    private static int   m_Col_Mrk_MP;
    private static int   m_Col_Mrk_PH;

    //****************************************************************************
    //  読み込み用の空の目印
    //****************************************************************************
    public K_MARK( LatLng ex_p ) {

        // Blank mark to be filled by Load; the timestamp starts at the current time.
        m_Type = 0;
        m_DateTime = new K_DATE_TIME();

        m_Name = new String();
        m_FsngAreaID = -1;
        m_Point = new K_G_POINT();

        m_Depth = 0.0f;
        m_BtmType = 0;
        m_FishID = 0;
        m_Comment = new String();
        m_Ktgry = 0;

        m_FishName = new String();
        m_Symbol = 0;

        m_DateTime.Now_Init();
        m_Marker = null;

        m_Fig_Marker = new FIG_MARKER();
    }

    //****************************************************************************
    //****************************************************************************
    public K_MARK( final String ex_Name, final K_G_POINT ex_Pnt, final int ex_FsngAreaID ) {

        m_Type = 0;
        m_DateTime = new K_DATE_TIME();

        // Name and point are built anew from the arguments rather than stored as given.
        m_Name = new String( ex_Name );
        m_FsngAreaID = ex_FsngAreaID;
        m_Point = new K_G_POINT( ex_Pnt );

        m_Depth = 0.0f;
        m_BtmType = 0;
        m_FishID = 0;
        m_Comment = new String();
        m_Ktgry = 0;

        m_FishName = new String();
        m_Symbol = 0;

        m_DateTime.Now_Init();
        m_Marker = null;

        m_Fig_Marker = new FIG_MARKER();
    }

    //****************************************************************************
    //****************************************************************************
    static public void  Paint_Init( K_PAINT_TXT ex_Paint_TXT ) {

        // Text paint comes from the caller; the marker stroke paint is created here and starts in
        // map colours.
        m_Paint_TX = ex_Paint_TXT;

        //  地図表示モード別色
        m_Col_Mrk_MP = Color.argb( 255, 0x60, 0x20, 0x00 );
        m_Col_Mrk_PH = Color.argb( 255, 0xff, 0xe0, 0x80 );

        m_Paint_Mk = new Paint();
        m_Paint_Mk.setStyle( Paint.Style.STROKE );
        m_Paint_Mk.setColor( m_Col_Mrk_MP );
        m_Paint_Mk.setAntiAlias( true );
        m_Paint_Mk.setStrokeWidth( 4.0f );
    }

    //****************************************************************************
    //  色調が変わった場合
    //****************************************************************************
    static public void  SATELLITE_Mode_Set( boolean ex_Enable ) {

        if ( true == ex_Enable ) {
            // Only the shared paint changes; markers already on the map keep their old bitmap
            // until Figure_Create runs again.
            m_Paint_Mk.setColor( m_Col_Mrk_PH );
        } else {
            m_Paint_Mk.setColor( m_Col_Mrk_MP );
        }

    }

    //****************************************************************************
    //  色調が変わった場合
    //****************************************************************************
    void    SATELLITE_Mode_Changed( GoogleMap ex_GoogleMap ) {

        // Rebuilds this mark's icon with the current shared paint colour.
        Figure_Create( ex_GoogleMap );
    }


    boolean Is_Same( K_MARK ex_Marker ) {

        // Time.compare implies K_DATE_TIME is an android.text.format.Time; two marks count as the
        // same only when both the registration time and the point match.
        int cmp_ret = Time.compare( m_DateTime, ex_Marker.m_DateTime );

        if ( 0 != cmp_ret ) { return( false ); }

        if ( false == m_Point.Is_Same( ex_Marker.m_Point ) ) { return( false ); }

        return( true );
    }


    boolean    Equal( Marker ex_Marker ) {

        // Compares the map marker this mark owns with one the map reports, so a mark matches only
        // once Figure_Create has made its marker.
        return( m_Marker.equals( ex_Marker ) );
    }


    public void Name_Set( final String ex_Name ) { m_Name = ex_Name; }

    String  Name_Get() { return( m_Name ); }

    public int   PntType_Get() { return( m_Type ); }
    public void  PntType_Set( int ex_Type ) { m_Type = (short)ex_Type; }

    //****************************************************************************
    //  登録時間 取得
    //****************************************************************************
    public K_DATE_TIME    DATE_TIME_Get() { return( m_DateTime ); }

    //****************************************************************************
    //****************************************************************************
    public int   FSNG_AREA_ID_Get() { return( m_FsngAreaID ); }
    public void  FSNG_AREA_ID_Set( int ex_FsngAreaID ) { m_FsngAreaID = ex_FsngAreaID; }

    public float Depth_Get() { return( m_Depth ); }
    public void  Depth_Set( float ex_Depath ) { m_Depth = ex_Depath; }

    public int   BotmType_Get() { return( m_BtmType ); }
    public void  BotmType_Set( int ex_BtmType ) { m_BtmType = (short)ex_BtmType; }

    //****************************************************************************
    //  シンボル
    //****************************************************************************
    public int   Symbl_Indx_Get() { return( m_Symbol ); }
    public void  Symbl_Indx_Set( int ex_Symblol ) { m_Symbol = ex_Symblol; }

    public final String FishName_Get() { return( m_FishName ); }
    public void         FishName_Set( final String ex_FishName ) { m_FishName = ex_FishName; }



    //****************************************************************************
    //  登録位置 取得
    //****************************************************************************
    public K_G_POINT    K_G_POINT_Get() { return( m_Point ); }


    //********************************************************************************
    //  指定した四角( 上下左右経線 )内に収まっているか
    //
    //  ret:  true = 収まっている
    //********************************************************************************
    public boolean In_Projection( MAP_PROJCTION ex_MapPrjct ) {

        // All four bounds are inclusive, so a mark lying on an edge of the view counts as inside.
        if ( m_Point.Lati_Get() > ex_MapPrjct.Max_Get().Lati_Get() ) { return( false ); }
        if ( m_Point.Lati_Get() < ex_MapPrjct.Min_Get().Lati_Get() ) { return( false ); }

        if ( m_Point.Logi_Get() > ex_MapPrjct.Max_Get().Logi_Get() ) { return( false ); }
        if ( m_Point.Logi_Get() < ex_MapPrjct.Min_Get().Logi_Get() ) { return( false ); }

        return( true );
    }

    //********************************************************************************
    //  地図オブジェクト 破棄
    //********************************************************************************
    void    MAP_ITEM_Destroy() {

        if ( null != m_Marker ) {

            m_Marker.remove();
            // Clearing the reference turns later Visible_Set and destroy calls into no-ops.
            m_Marker = null;
        }
    }

    //********************************************************************************
    //  表示・非表示
    //********************************************************************************
    void    Visible_Set( boolean ex_Visible ) {

        if ( null == m_Marker ) { return; }

        m_Marker.setVisible( ex_Visible );
    }



    //********************************************************************************
    //  地図再描画要求
    //********************************************************************************
    void    MAP_ITEM_Refresh_Force( GoogleMap ex_GoogleMap ) {
    }

    //********************************************************************************
    //  地図オブジェクト新規 生成
    //********************************************************************************
    void    MAP_ITEM_Create( GoogleMap ex_GoogleMap ) {

        // Removes any old marker first so a mark never has two markers on the map.
        MAP_ITEM_Destroy();

        Figure_Create( ex_GoogleMap );
    }

    //********************************************************************************
    //  マーカーの実体
    //********************************************************************************
    void    Figure_Create( GoogleMap ex_GoogleMap ) {

        MarkerOptions   mrk_opt = new MarkerOptions();

        //  シンボル 3～5 は大きめに描画
        if ( ( 2 < m_Symbol )&&( m_Symbol < 6 ) ) {
            // Half size 20 for symbols 3, 4 and 5, else 14.
            mrk_opt.icon( BitmapDescriptorFactory.fromBitmap( Bitmap_Get( 20 ) ) );
        } else {
            mrk_opt.icon( BitmapDescriptorFactory.fromBitmap( Bitmap_Get( 14 ) ) );
        }

        // The marker is placed at the mark's stored point; setAnchor below aligns that point with
        // the symbol centre.
        mrk_opt.position( m_Point.GeoPoint_Get() );

        mrk_opt.title( m_Name );
        mrk_opt.visible( true );

        if ( null != m_Marker ) { m_Marker.remove(); }

        // The anchor is set after adding because m_X_Pos is only known once Bitmap_Get has built
        // the icon.
        m_Marker = ex_GoogleMap.addMarker( mrk_opt );

        m_Marker.setAnchor( m_X_Pos, 0.5f );
    }



    //*****************************************************************************
    // MapItem
    //-----------------------------------------------------------------------------
    Bitmap  Bitmap_Get( int ex_HalfSize ) {

        Rect    txt_rect = new Rect();

        //  テキスト部分の矩形求め
        m_Paint_TX.Edge_Get().getTextBounds( m_Name, 0, m_Name.length(), txt_rect );

        //  BitmapのRect
        int bmp_width = ex_HalfSize * 2 + 4 + 4 + 8 + txt_rect.width() + 4;
        // Tall enough for either the symbol plus 4 or the text, whichever is larger.
        int bmp_height = Math.max( ex_HalfSize * 2 + 4, txt_rect.height() );

        Bitmap  marker_map;
        marker_map = Bitmap.createBitmap( bmp_width, bmp_height, Bitmap.Config.ARGB_8888 );

        Canvas  cnvs = new Canvas( marker_map );

        cnvs.drawColor( Color.argb( 0, 0, 0, 0 ) );     //  完全抜き

        //  ピクセルイメージの描画
        Rect    rect = new Rect( 0, 0, 0 + marker_map.getWidth(), 0 + marker_map.getHeight() );
        Draw_Simple( cnvs, rect, ex_HalfSize );

        // Matches the symbol centre used in Draw_Simple; e.g. half size 14 and width 108 give
        // 18/108, about 0.167.
        m_X_Pos = (float)( 4 + ex_HalfSize ) / (float)bmp_width;

        return( marker_map );
    }

    //*****************************************************************************
    //  ピクセルイメージの描画だけをする
    //*****************************************************************************
    public void Draw_Simple( Canvas ex_MapCnvs, Rect ex_Rect, int ex_HalfSize ){

        // Symbol centre sits 4 + half size from the left and at half the height.
        Point   center = new Point( ex_Rect.left + ( 4 + ex_HalfSize ), ex_Rect.height() / 2 );        //  Canvasの枠からこのアイコンの位置

        //  FIGURE Simple Draw
        m_Fig_Marker.Draw_Simple( ex_MapCnvs, m_Symbol, center, ex_HalfSize, m_Paint_Mk );

        //  縁取り描画
        ex_MapCnvs.drawText( m_Name, center.x + ex_HalfSize + 8, ex_Rect.height() - 2, m_Paint_TX.Edge_Get() );
        ex_MapCnvs.drawText( m_Name, center.x + ex_HalfSize + 8, ex_Rect.height() - 2, m_Paint_TX.Text_Get() );
    }


    //********************************************************************************
    //  保存
    //********************************************************************************
    public boolean Save( DataOutputStream ex_File )
    {
        try {
            ex_File.writeShort( m_Type );
            // The timestamp is stored as epoch milliseconds; toMillis(false) lets Time apply its
            // daylight-saving field.
            ex_File.writeLong( m_DateTime.toMillis( false ) );
            ex_File.writeUTF( m_Name );

            ex_File.writeInt( m_FsngAreaID );

            ex_File.writeDouble( m_Point.Lati_Get() );
            ex_File.writeDouble( m_Point.Logi_Get() );
            ex_File.writeFloat( m_Depth );

            ex_File.writeShort( m_BtmType );
            ex_File.writeShort( m_FishID );
            ex_File.writeUTF( m_Comment );
            ex_File.writeShort( m_Ktgry );

            ex_File.writeUTF( m_FishName );
            ex_File.writeInt( m_Symbol );

            //  4バイト単位の予約領域
            ex_File.writeInt( 0 );
            ex_File.writeInt( 0 );
            ex_File.writeInt( 0 );
            ex_File.writeInt( 0 );

        } catch (IOException e) {
            e.printStackTrace();
            DBG_MsgBox.MsgBox( "K_MARK : 保管に失敗しました" );
            // A failed write returns false, and K_MARK_Ary.Save stops the whole save on that
            // result.
            return( false );
        }

        return( true );
    }

    //********************************************************************************
    //  保存ファイルの読み込み
    //********************************************************************************
    public boolean Load( DataInputStream ex_File )
    {
        try {
            m_Type = ex_File.readShort();
            long milliseconds = ex_File.readLong();
            // Restores the timestamp from the epoch milliseconds written by Save.
            m_DateTime.set( milliseconds );

            m_Name = ex_File.readUTF();

            m_FsngAreaID = ex_File.readInt();
            // Negative area IDs are read back as -1, not in a fishing area.
            if ( 0 > m_FsngAreaID ) { m_FsngAreaID = -1; }

            double  d_lati;
            double  d_logi;
            d_lati = ex_File.readDouble();
            d_logi = ex_File.readDouble();
            // Latitude is read before longitude, matching the order Save writes them.
            m_Point.Set( d_lati, d_logi );

            m_Depth = ex_File.readFloat();

            m_BtmType = ex_File.readShort();
            m_FishID = ex_File.readShort();
            m_Comment = ex_File.readUTF();
            m_Ktgry = ex_File.readShort();

            m_FishName = ex_File.readUTF();

            m_Symbol = ex_File.readInt();

            //  4バイト単位の予約
            ex_File.readInt();
            ex_File.readInt();
            ex_File.readInt();
            ex_File.readInt();

        } catch (IOException e) {
            e.printStackTrace();
            DBG_MsgBox.MsgBox( "K_MARK : 読み込みに失敗しました" );
            // Fields read before the failure keep their new values; the caller then does not add
            // this mark.
            return( false );
        }

        return( true );
    }


}
