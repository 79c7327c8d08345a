/*
 * Represents the detail map for one fishing area: a set of drawable items, plus flags for display,
 * loading and import. The items come from a data file whose name is built from the area ID. Load
 * reads that file only when display is enabled and the map is not yet loaded. DispEnable_Realize
 * creates or destroys the GoogleMap items, and turning display off also clears the loaded flag so
 * the file is read again later. Save and the stream-based Load store only the area ID and the
 * display flag, not the items. Draw and the map events are forwarded to the D_ITEM_ARY.
 */
package elroro.android.boatnavi_20200103;

import com.google.android.gms.maps.GoogleMap;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/*
 海域の詳細マップ。
 K_AREA_MAP とデーターファイルが１対１に対応しており、
 ファイル名は海域IDから生成される。
 */

/*					詳細マップ																	*/
public class K_AREA_MAP
{
	//-------------------------------------------------- メンバ変数
	String							m_FileName;									//　ファイル名（海域相対ファイル）

	/**
	 * Zoom range for this map. Draw compares against its lower limit.
	 */
	K_OPT_DISP_ZOOMLEVEL			m_ZoomLevel		= new K_OPT_DISP_ZOOMLEVEL( 13,20 );
																				//　ズームレベル
	K_FISING_AREA					m_FsgArea;									//　詳細マップ：親となる海域

	D_ITEM_ARY						m_ItemAry;									//　詳細マップ：アイテム管理配列
	
	boolean							m_DispEnable;									//　表示：可否
	boolean							m_Loaded;										//　ロード：ロード済み
	/**
	 * Only set and read through Imported_Set and Imported_Get here.
	 */
	boolean							m_Imported;									//　インポート：インポートされたか？
	
	//-------------------------------------------------- メンバ関数
	private K_AREA_MAP()
	{
		// This constructor leaves m_FsgArea null and m_FileName unset.
		m_FsgArea	= null;												//　釣り場への参照(無効)

  		m_ItemAry	= new D_ITEM_ARY();									//　アイテム管理配列
  								
		m_DispEnable= false;
		m_Loaded	= false;
		m_Imported	= false;
	}
	//-------------------------------------------------- public関数
	public K_AREA_MAP( K_FISING_AREA	ex_FsgArea )
	{
		m_FsgArea	= ex_FsgArea;										//　釣り場への参照設定

  		m_ItemAry		= new D_ITEM_ARY();								//　アイテム管理配列
  		
		m_DispEnable	= false;
		m_Loaded		= false;
		m_Imported	= false;

		// Requires a non-null ex_FsgArea, since the file name is built from its ID.
		FileName_Create();
	}


	/*　インポートフラグの設定　*/
	public void Imported_Set( boolean ex_Flg )
	{
		m_Imported = ex_Flg;
	}

	/*　インポートフラグの取得　*/
	final boolean Imported_Get()
	{
		return m_Imported;
	}

	//--------------------------------- データ処理
	/*　同じファイル名の参照確認　*/
	boolean Is_Same_Name( String ex_Name )
	{
		return m_FileName.equals( ex_Name );									//　同一名称か
	}


	/*　ファイル名の生成	*/
	void FileName_Create()
	{
		// ID 7 gives "Area0007.AreaMap". %04d is only a minimum width, so 12345 gives
		// "Area12345.AreaMap". Locale.US keeps the digits ASCII.
		m_FileName = String.format(Locale.US,"Area%04d"
		,m_FsgArea.ID_Get() );
		m_FileName += ".AreaMap";
	}
	
	/*　ファイル名の取得	*/
	final String FileName_Get()
	{
		return m_FileName;
	}

	/*　海域データの取得	*/
	K_FISING_AREA FISING_AREA_Get()
	{
		return m_FsgArea;
	}				

	/*　表示可否の取得	*/
	boolean DispEnable_Get()
	{
		return m_DispEnable; 
	}

	/*　表示可否の設定	*/
	void DispEnable_Set(boolean ex_Flg)
	{
		m_DispEnable = ex_Flg; 
	}

	/*　対象海域の有効可否の取得　	*/
	boolean Enable_Get()
	{
		// True when at least one item is held.
		return (m_ItemAry.size() > 0);
	}

	/*　マップ上に描画　	*/
	public void Draw(MAP_CANVS ex_MapCnvs)
	{
		double	W_ZoomLevel;														//　現在のズームレベル

		// Items are drawn only when the zoom minus 1 is above the lower limit. With a limit of 13,
		// zoom 14 gives 13 and returns, while zoom 14.5 draws.
		W_ZoomLevel = ex_MapCnvs.ZoomLevel_Get() - 1;									//　ズームレベルを１少なくする

		if( W_ZoomLevel <= m_ZoomLevel.Limit_Min_Get() ){							//　ズームレベルが制限下限切れ
			return;
		}

		m_ItemAry.Draw(ex_MapCnvs);
	}

	/*　詳細マップのデータロード						*/
	public void Load( APP_DATA_FILE ex_SD_File )
	{
  		FileInputStream	W_File;														//　読み込みファイル
  		DataInputStream	W_DR;

		// Nothing is read if the map is already loaded or not enabled for display.
		if( true == m_Loaded ) { return; }												//　既にロード済
		if( true != m_DispEnable){ return; }											//　表示不許可の場合ロードしない

  		byte[]	W_Buf = new byte[128];


		//----- ファイルのオープン
		W_File = ex_SD_File.NEW_FILE_Load( m_FileName );

    		if( W_File == null ){												//　ファイルが見つからない場合
			return;
		}

		W_DR = new DataInputStream( W_File );

		//----- データーの読み込み
		try {
			// The header bytes are read into a scratch buffer and discarded so the item data
			// follows.
			W_DR.read( W_Buf, 0, 128 );							//　ヘッター読み飛し

			// The array is cleared first so a reload does not keep the items from an earlier load.
			m_ItemAry.clear();
			m_ItemAry.Load( W_DR );
			m_Loaded = true;
		}
		catch( IOException e ){
			e.printStackTrace();
			DBG_MsgBox.MsgBox("K_AREA_MAP : 読み込みに失敗しました");
			m_Loaded = false;
		}
		// The file is closed after both success and failure, and a close error is only printed.
		try { W_File.close(); } catch( IOException e ){ e.printStackTrace(); }
	}
	/*　詳細マップのデータロード						*/
	public void Load_File( APP_DATA_FILE ex_SD_File,final String ex_FileName )
	{
  		// Unlike Load, this ignores m_Loaded and m_DispEnable, takes the file name from the
  		// caller, and does not clear m_ItemAry first.
  		FileInputStream	W_File;														//　読み込みファイル
  		DataInputStream	W_DR;

        //----- ファイルのオープン
		W_File = ex_SD_File.NEW_FILE_Load( ex_FileName );

    		if( W_File == null ){												//　ファイルが見つからない場合
			return;
		}

		W_DR = new DataInputStream( W_File );

		byte[]	W_Buf = new byte[128];
		//----- データーの読み込み
		try {
			W_DR.read( W_Buf, 0, 128 );							//　ヘッター読み飛し

			m_ItemAry.Load( W_DR );
			m_Loaded = true;
		}
		catch( IOException e ){
			e.printStackTrace();
			DBG_MsgBox.MsgBox("K_AREA_MAP : 読み込みに失敗しました");
			m_Loaded = false;
		}
		try { W_File.close(); } catch( IOException e ){ e.printStackTrace(); }
	}

	/*　詳細マップのデータロード						*/
	public void Load_by_Streem( InputStream ex_Streem )
	{
		DataInputStream	W_DR;
        // The caller's stream is not closed here, so the caller keeps ownership of it.
        W_DR = new DataInputStream( ex_Streem );

		byte[]	W_Buf = new byte[128];
		//----- データーの読み込み
		try {
			W_DR.read( W_Buf, 0, 128 );							//　ヘッター読み飛し

			m_ItemAry.Load( W_DR );
			m_Loaded = true;
		}
		catch( IOException e ){
			e.printStackTrace();
			DBG_MsgBox.MsgBox("K_AREA_MAP : 読み込みに失敗しました");
			m_Loaded = false;
		}
	}




	 //--------------------------------- 表示・情報処理

	/*　表示の有効設定　*/
	void Visible_Set(boolean ex_Visible)
	{
		m_ItemAry.Visible_Set(ex_Visible);
	}

	void  MAP_ITEM_Refresh_Force(GoogleMap ex_GoogleMap)
	{
		if(m_DispEnable == false){ return;}
		m_ItemAry.MAP_ITEM_Refresh_Force(ex_GoogleMap);
	}

	void MAP_ITEM_Create(GoogleMap ex_GoogleMap)
	{
		m_ItemAry.MAP_ITEM_Create(ex_GoogleMap);
	}

	/*　表示可否のリアライズ　*/
	void DispEnable_Realize(GoogleMap ex_GoogleMap)
	{
		if( m_DispEnable == false ){
			m_ItemAry.MAP_ITEM_Destroy();
			// Clearing the loaded flag lets the next Load read the file again.
			m_Loaded = false;
		}
		else {
			m_ItemAry.MAP_ITEM_Create(ex_GoogleMap);
		}
	}

	/*　衛星地図モード変更	*/
	void SATELLITE_Mode_Changed(GoogleMap ex_GoogleMap)
	{
		m_ItemAry.SATELLITE_Mode_Changed(ex_GoogleMap);
	}

	 /*　このアプリの終了　*/
	void APP_Destroyed( )
	{
		m_ItemAry.MAP_ITEM_Destroy();
		m_Loaded = false;
	}
	void APP_Restert( GoogleMap ex_GoogleMap )
	{
		// Only visibility is reapplied from the display flag. No map items are created.
		m_ItemAry.Visible_Set(m_DispEnable);
	}

	/*　カメラポジションの変更　*/
	void CameraPos_Changed( GoogleMap ex_GoogleMap,MAP_VISIBLE_RGN ex_MapDispRgn )
	{
		m_ItemAry.CameraPos_Changed(ex_GoogleMap,ex_MapDispRgn);
	}

	//--------------------------------- ファイルIO
	/*
	 Save : ファイルへの保存
	 ・読み込みと書き込みは必ず同じ順番になるように注意
	 */
	public boolean Save(DataOutputStream ex_File)
	{
		try {
			//----- 海域ID
			ex_File.writeInt(m_FsgArea.ID_Get());					//　海域へのＩＤ

			//----- データーのセーブ
			ex_File.writeBoolean(m_DispEnable);						//　表示可否
		}

		catch (IOException e) {
			e.printStackTrace();
			DBG_MsgBox.MsgBox("K_AREA_MAP : 保管に失敗しました");
			return false;
		}

		return true;
	}

	/*
 Load : ファイルからのロード
 */
		public boolean Load(DataInputStream ex_File)
		{
		try{
			//----- 海域ID
			ex_File.readInt();						//　海域へのＩＤ

			//----- データーのロード
			m_DispEnable = ex_File.readBoolean();	//　表示可否
		}

		catch( IOException e ) {
			e.printStackTrace();
			DBG_MsgBox.MsgBox("K_AREA_MAP : 読み込みに失敗しました");
			return false;
		}

		return true;
	}
}
