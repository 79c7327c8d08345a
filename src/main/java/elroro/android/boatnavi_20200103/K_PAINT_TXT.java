/*
 * Bundles two text paints, a 4 px stroked edge and a filled text layer, with separate colours for
 * map mode and satellite mode. The four-argument constructor stores the colours and calls
 * Paint_SetUp. SATELLITE_Mode_Set swaps both paint colours between the stored pairs. Save and Load
 * write and read one fixed binary record in the same field order, using K_PAINT's own record for
 * each paint.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Color;
import android.graphics.Paint;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class K_PAINT_TXT
{
	private int		m_ID = 0;	// ユニークＩＤ
	/**
	 * 18 applies only when no constructor argument or Load sets the size.
	 */
	private float	m_FSize = 18;
	
	//	<塗りつぶし描画のPaint！>
	private K_PAINT m_PT_Edge = new K_PAINT();
	private K_PAINT m_PT_Text = new K_PAINT();
    private int     m_Cl_TxTx_MP;	//  地図モード用 テキストの色
    private int     m_Cl_TxTx_PH;	//  衛星モード用 テキストの色
    private int     m_Cl_TxEd_MP;	//  地図モード用 エッジの色
    private int     m_Cl_TxEd_PH;	//  衛星モード用 エッジの色
    /**
     * Only the field defaults apply here: ID 0, size 18 and all four colours 0. Paint_SetUp is not
     * called, so both paints keep Paint's default settings.
     */
    public K_PAINT_TXT( int ex_ID ) {
    }
    public K_PAINT_TXT( int ex_ID,
    		 	        int ex_FontSize,
    		 	        int ex_MP, int ex_PH  ) {
        m_ID = ex_ID;
        m_FSize = ex_FontSize;
        m_Cl_TxTx_MP = ex_MP;
        m_Cl_TxTx_PH = ex_PH;
        // The edge colours are fixed: light grey for map mode and near black for satellite mode.
        m_Cl_TxEd_MP = Color.argb( 255, 232, 232, 232 );
        m_Cl_TxEd_PH = Color.argb( 255, 16, 16, 16 );

        Paint_SetUp();
    }
    
    protected void Paint_SetUp() {

        // ペイント
        m_PT_Edge.setAntiAlias( true );
        m_PT_Edge.setStrokeWidth( 4f );			//backgroundでもアウトラインのフチどりを作るので太くする
        m_PT_Edge.setColor( m_Cl_TxEd_MP );      // 背景かな？
        m_PT_Edge.setStyle( Paint.Style.STROKE );
        m_PT_Edge.setTextSize( m_FSize );
        m_PT_Text.setStrokeWidth( 0f );
        m_PT_Text.setAntiAlias(true);
        m_PT_Text.setColor( m_Cl_TxTx_MP );      // 前景かな？
        m_PT_Text.setStyle( Paint.Style.FILL );
        m_PT_Text.setTextSize( m_FSize );
    }

    //    フォントサイズ取得
    public float  Size_Get()  {
        return  m_FSize;
    }
    //    フォントサイズ設定
    public void  Size_Set( int ex_FontSize )  {
        // The int size is stored as a float and applied to both paints, so the edge and the text
        // stay the same size.
        m_FSize = ex_FontSize;

        m_PT_Edge.setTextSize( m_FSize );
        m_PT_Text.setTextSize( m_FSize );
    }
    
    //    衛星モード切替
    public void  SATELLITE_Mode_Set( boolean ex_Enable )  {
    	//	色切替
    	if ( true == ex_Enable ) {
            m_PT_Edge.setColor( m_Cl_TxEd_PH );
            m_PT_Text.setColor( m_Cl_TxTx_PH );
    	}
    	else	{
            m_PT_Edge.setColor( m_Cl_TxEd_MP );
            m_PT_Text.setColor( m_Cl_TxTx_MP );
    	}
    }

    //    エッジペイント アクセッサ
    public K_PAINT  Edge_Get() {
        return m_PT_Edge;
    }

    //    テキストペイント アクセッサ
    public K_PAINT  Text_Get() {
        return m_PT_Text;
    }

    //    テキストの色  セット
    void Color_Text_MP_Set( int ex_Color ) {
        m_Cl_TxTx_MP = ex_Color;
        m_PT_Text.setColor( ex_Color );
    }
    //    エッジの色  セット
    void Color_Edge_MP_Set( int ex_Color ) {
        m_Cl_TxEd_MP = ex_Color;
        m_PT_Edge.setColor( ex_Color );
    }

    //    フォントメトリックス アクセッサ
    Paint.FontMetrics  FontMetrics_Get()   {
        // The metrics come from the text paint, which has the same text size as the edge paint.
        return  m_PT_Text.getFontMetrics();
    }



    //  テキストセットの保管
    public boolean Save( DataOutputStream ex_DataFile )     {
        // Record layout: int ID, float size, the 24-byte edge K_PAINT record, edge map and
        // satellite colours, the 24-byte text K_PAINT record, and text map and satellite colours,
        // 72 bytes in all. Load must read them in this same order.
        try {
            //  ID・フォントサイズ
            ex_DataFile.writeInt( m_ID );
            ex_DataFile.writeFloat( m_FSize );

            //  エッジペイント
            m_PT_Edge.Save( ex_DataFile );
            ex_DataFile.writeInt( m_Cl_TxEd_MP );
            ex_DataFile.writeInt( m_Cl_TxEd_PH );

            //  テキストペイント
            m_PT_Text.Save( ex_DataFile );
            ex_DataFile.writeInt( m_Cl_TxTx_MP );
            ex_DataFile.writeInt( m_Cl_TxTx_PH );

        }
        catch ( IOException e ) {
            e.printStackTrace();
            DBG_MsgBox.MsgBox( "K_PAINT_TXT ×書き込みに失敗しました" );
            // The IOException rethrown by K_PAINT.Save is caught here and turned into false. The
            // stream may already hold part of the record.
            return  false;
        }
        return true;
    }

    public boolean Load( DataInputStream ex_DataFile )     {
        try {
            //  ID・フォントサイズ
            m_ID = ex_DataFile.readInt();
            m_FSize = ex_DataFile.readFloat();

            //  エッジペイント
            m_PT_Edge.Load( ex_DataFile );
            m_Cl_TxEd_MP = ex_DataFile.readInt();
            m_Cl_TxEd_PH = ex_DataFile.readInt();

            //  テキストペイント
            m_PT_Text.Load( ex_DataFile );
            m_Cl_TxTx_MP = ex_DataFile.readInt();
            m_Cl_TxTx_PH = ex_DataFile.readInt();

            //  改めて設定
            m_PT_Edge.setTextSize( m_FSize );
            m_PT_Text.setTextSize( m_FSize );

            // Paint_SetUp sets the edge width back to 4 and the text width to 0, and gives both
            // paints their map-mode colours. The colours and widths read through K_PAINT.Load are
            // replaced, and the paints stay in map mode until SATELLITE_Mode_Set is called.
            Paint_SetUp();
        }
        catch ( IOException e ) {
            e.printStackTrace();
            DBG_MsgBox.MsgBox( "K_PAINT_TXT : 読み込みに失敗しました" );
            // On failure, any fields read before the error keep their new values.
            return  false;
        }
        return true;
    }


} // class end
