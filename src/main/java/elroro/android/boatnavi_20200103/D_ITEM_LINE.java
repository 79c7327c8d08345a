/*
 * Holds one straight segment between two latitude/longitude points with its own pen color. Load
 * reads the segment from a stream, and Draw passes it to MAP_CANVS. Every instance shares one
 * static Paint created by Paint_Init, and Draw recolors it before each use, so Paint_Init must run
 * before any Draw.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import java.io.DataInputStream;
import java.io.IOException;

public class D_ITEM_LINE extends D_ITEM
{
    /**
     * Shared by all line items and recolored on every Draw, so it keeps no per-item state between
     * calls.
     */
    private static Paint         m_Paint         ;

    private    K_G_POINT    m_PntGeo[]   ;   //緯度,経度
    private    Point        m_PntVew[]   ;   //表示位置
    private    int          m_Color      ;   //色

    //==============================================================================
    //機　能　概　要    :コンストラクタ
    //入力パラメータ    :なし
    //戻り値            :なし
    //==============================================================================
    public D_ITEM_LINE()
    {   super( eITEM_ID_LINE );
        m_PntGeo    = new K_G_POINT[2]  ;
        m_PntVew    = new Point[2]      ;
        m_PntGeo[0] = new K_G_POINT()   ;
        m_PntGeo[1] = new K_G_POINT()   ;

        // Default color, kept only if Load never runs or fails before reading the pen color.
        m_Color      = Color.argb( 255,0,64,255 );   //色
    }
    //==============================================================================
    //機　能　概　要    :ペン、ブラシ設定
    //入力パラメータ    :なし
    //戻り値            :なし
    //==============================================================================
    public static void Paint_Init()
    {   m_Paint          = new Paint       ();
        m_Paint        .setStyle(Paint.Style.STROKE);                   //ペインティングの様式を設定
        m_Paint        .setAntiAlias( true );                             //アンチエイリアスを使う
        m_Paint        .setStrokeWidth( 1  );
    }
    //==============================================================================
    //機　能　概　要    :描画処理
    //入力パラメータ    :MAP_CANVS          描画先
    //戻り値            :なし
    //==============================================================================
    public void Draw( MAP_CANVS ex_MapCnvs )
    {
      // The paint is shared, so the color must be set just before drawing or the last item's color
      // would be used.
      m_Paint.setColor( m_Color );
      ex_MapCnvs.Draw_Line( m_PntGeo[ 0 ], m_PntGeo[ 1 ], m_Paint );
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
            int iPen         ;       //ペン色
            iPen   = ex_File.readInt();
            m_Color = iPen  ;

            // A top byte of zero would draw fully transparent, so the alpha is forced to 0xFF:
            // 0x000040FF becomes 0xFF0040FF. Any nonzero alpha from the file is kept.
            if(      0 == ( m_Color & 0xFF000000 ) )
            {   m_Color |= 0xFF000000   ;                //アルファ値なしは不透明にする
            }

                            // These eight ints are read only to advance the stream to the two
                            // endpoints that follow.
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

            return( true );
        }
        catch ( IOException e ){
            // On an IOException, fields read before the failure keep their new values, the message
            // box reports the error, and false is returned.
            e.printStackTrace();
        }
        DBG_MsgBox.MsgBox( "D_ITEM_LINE : 読み込みに失敗しました" );
        return( false );
    }

}
