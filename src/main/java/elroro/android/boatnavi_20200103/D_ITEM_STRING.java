/*
 * Holds one text label for the map and shows it on a GoogleMap through a MAP_ITEM_STRING. Load
 * reads the label's colour, start point and string from a data stream. All instances share one
 * static text paint, set by Paint_Init, which must run before MAP_ITEM_Create,
 * MAP_ITEM_Refresh_Force or SATELLITE_Mode_Changed. Each of those writes this item's colours into
 * the shared paint just before passing it on, because another item may have left its own colours
 * there.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;

import java.io.DataInputStream;
import java.io.IOException;

/*　文字列アイテム                                                              */
//================================================== 文字列アイテム
class D_ITEM_STRING	extends D_ITEM
{
	//-------------------------------------------------- メンバ変数
	private int		m_Col_Fr;
	private int		m_Col_Bk;

	/**
	 * Default label given to m_ItemName by the constructor. Load assigns a new string to this
	 * field, and MAP_ITEM_Create passes whatever value is current.
	 */
	String		m_String	= new String("(名称未設定)");					//　文字列
	
	K_G_POINT	m_PntStr	= new K_G_POINT();								//　スタート座標

	//-------------------------------------------------- メンバ変数
	private static K_PAINT_TXT	m_Paint_TX;

	MAP_ITEM_STRING	m_ItemName;										//　アイテム名称

	//--------------------------------------------------
	public D_ITEM_STRING()
	{
		super(eITEM_ID_STRING);

		m_Col_Fr	= Color.argb( 255, 0, 0, 0 );							//　前景色
		// Load never reads this colour, so it always keeps this default.
		m_Col_Bk	= Color.argb( 255, 232, 232, 232);						//　背景色

		m_ItemName = new MAP_ITEM_STRING();
		m_ItemName.String_Set(m_String);
	}
	
	//-------------------------------------------------- 初期設定
	public static void Paint_Init(K_PAINT_TXT	ex_Paint_TXT)
	{
		m_Paint_TX = ex_Paint_TXT;
	}

	/*　衛星地図モード変更	*/
	public static void SATELLITE_Mode_Set(boolean ex_Enable)
	{
	}

	void SATELLITE_Mode_Changed(GoogleMap ex_GoogleMap)
	{
		//----- 塗りつぶしの再設定
		m_Paint_TX.Color_Text_MP_Set( m_Col_Fr );
		m_Paint_TX.Color_Edge_MP_Set( m_Col_Bk );

		m_ItemName.Paint_Change(ex_GoogleMap,m_Paint_TX);								//　描画情報を設定
		// The position is applied again after the paint change, from the start point read by Load.
		m_ItemName.LatLng_Set(m_PntStr.GeoPoint_Get());									//　位置を設定
	}

	void MAP_ITEM_Destroy()
	{
		m_ItemName.Destroy();
	}

	void Visible_Set(boolean ex_Visible)
	{
		m_ItemName.Visible_Set(ex_Visible);
	}

	void MAP_ITEM_Refresh_Force(GoogleMap ex_GoogleMap)
	{
		//----- 描画設定
		m_Paint_TX.Color_Text_MP_Set( m_Col_Fr );
		m_Paint_TX.Color_Edge_MP_Set( m_Col_Bk );

		//----- アイテム作成・更新
		m_ItemName.Paint_Change(ex_GoogleMap,m_Paint_TX);
	}

	//-------------------------------------------------- マップアイテム生成
	void MAP_ITEM_Create(GoogleMap ex_GoogleMap)
	{
		//----- 描画設定
		m_Paint_TX.Size_Set( 40 );
		m_Paint_TX.Color_Text_MP_Set( m_Col_Fr );
		m_Paint_TX.Color_Edge_MP_Set( m_Col_Bk );

		//----- アイテム生成
		m_ItemName.Create(ex_GoogleMap,m_String,m_Paint_TX);
		m_ItemName.LatLng_Set(m_PntStr.GeoPoint_Get());
	}


	//--------------------------------------------------
	/*
 Load : ファイルからのロード
 */
	public boolean Load(DataInputStream ex_File)
	{
		try {
			//----- 色
			m_Col_Fr = ex_File.readInt();											//　前景色ＲＧＢ色
			// A stored colour with no alpha byte is made fully opaque, for example 0x00FF0000
			// becomes 0xFFFF0000. This means a colour with zero alpha can never be kept.
			if( (m_Col_Fr & 0xFF000000) == 0 ) m_Col_Fr |= 0xFF000000;	//　アルファ値がない場合 表示可とする

			// Seven ints are read and discarded so the stream lands on the start point. The field
			// order must match the layout of the file as written.
			ex_File.readInt();													//　未使用
			ex_File.readInt();													//　未使用
			ex_File.readInt();													//　未使用
			ex_File.readInt();													//　未使用
			ex_File.readInt();													//　未使用
			ex_File.readInt();													//　未使用
			ex_File.readInt();													//　未使用

			//----- スタート
			m_PntStr.Load(ex_File);														//　スタート座標

			//----- 文字列
			m_String = ex_File.readUTF(); 												//　文字列
		}

		catch (IOException e) {
			e.printStackTrace();
			DBG_MsgBox.MsgBox("D_ITEM_STRING : 読み込みに失敗しました");
			// Fields read before the failure keep their new values. The caller only learns of the
			// failure through the false result.
			return false;
		}

		return true;
	}
	//--------------------------------------------------
}
