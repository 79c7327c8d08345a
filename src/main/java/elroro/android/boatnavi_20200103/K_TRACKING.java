/*
 * Records and stores boat tracks by keeping a recording flag, a dirty flag and a K_TRCK_Ary of
 * tracks. Start opens a new track under the current fishing area ID, LOCATION_Entry appends fixes
 * only while recording, and Stop closes the current track. Map redraw, marker and zoom events are
 * forwarded to the array. Save writes a four-int header plus the array to the new file name, and
 * only when the dirty flag is set. Load and Load_Old_Name empty the array first, then read one of
 * the two file names and skip the header.
 */
package elroro.android.boatnavi_20200103;

import com.google.android.gms.maps.GoogleMap;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class K_TRACKING {

	/**
	 * Only the two load methods read the old name; Save and Save_Clear always write
	 * st_TrackingFileName_New.
	 */
	final String st_TrackingFileName_Old		= "TRC_000.trck000";
	final String st_TrackingFileName_New		= "TRC_000.trck001";

	private boolean			m_Enable;
	private K_TRCK_Ary		m_TrckAry;
	private int				m_FsngAreaID;
	/**
	 * Dirty flag. Start, Stop, Import, Force_Save and both loads set it; a successful Save,
	 * Save_Clear or Load_Core clears it; Save returns true without writing while it is false.
	 */
	private boolean			m_NeadSave;

	public K_TRACKING(){
		m_Enable	= false;
		m_TrckAry	= new K_TRCK_Ary();
		m_FsngAreaID	= -1;
		m_NeadSave		= false;
	}
	
	public void Force_Save(){
		m_NeadSave		= true;
	}

	int	Import(K_TRACKING ex_Ary){
		int	sv_Imported;
		sv_Imported	= m_TrckAry.Import(ex_Ary.m_TrckAry);
		m_NeadSave		= true;
		return( sv_Imported );
	}
	
	public void FishingAreaID_Set(int ex_ID){
		m_FsngAreaID	= ex_ID;
	}
	
	public void Destroy(){
		m_TrckAry.Destroy();
	}
	
	boolean	Enable_Get(){
		return( m_Enable );
	}
	
	public void	Enable_Set(boolean ex_Flg){
		m_Enable	= ex_Flg;
	}
	
	public K_TRCK_Ary TRCK_Ary_Get(){
		return( m_TrckAry );
	}
	
	/**
	 * Marks dirty even when already recording. New_Tracking runs before LOCATION_Entry, so the
	 * first fix goes into the new track, and only if the location reports itself enabled.
	 */
	public void Start(K_LOCATION ex_Location){
		m_NeadSave		= true;
		if ( true == m_Enable ){	// すでに記録中
			return;
		}
		m_Enable	= true;
		m_TrckAry.New_Tracking(m_FsngAreaID);

		if ( null != ex_Location ){
			if ( true == ex_Location.Enable_Get() ){
				LOCATION_Entry(ex_Location);
			}
		}


	}
	
	/**
	 * Ends recording and lets the array finish its current track against the map; a second call
	 * only sets the dirty flag.
	 */
	public void	Stop(GoogleMap ex_GoogleMap){
		m_NeadSave		= true;
		if ( false == m_Enable ){	// すでに記録終了
			return;
		}
		m_Enable	= false;
		m_TrckAry.CUR_Stop(ex_GoogleMap);
	}
	
	/**
	 * Fixes arriving while not recording are dropped rather than buffered.
	 */
	void LOCATION_Entry(K_LOCATION ex_Location){
		if ( false == m_Enable ){	// 記録していない場合
			return;
		}
		m_TrckAry.CUR_LOCATION_Entry(ex_Location);

	}
	
	void PolyLine_ReCreate(GoogleMap ex_GoogleMap){
		if ( false == m_Enable ){	// 記録していない場合
			return;
		}
		m_TrckAry.CUR_PolyLine_ReCreate(ex_GoogleMap);
	}
	
	void MARKER_ALL_Re_Create(GoogleMap ex_GoogleMap){
		m_TrckAry.MARKER_ALL_Re_Create(ex_GoogleMap);
	}

	void MAP_ITEM_Create_Load(GoogleMap ex_GoogleMap){
		m_TrckAry.MAP_ITEM_Create_Load(ex_GoogleMap);
	}
	
	void SATELLITE_Mode_Changed(GoogleMap ex_GoogleMap){
		m_TrckAry.SATELLITE_Mode_Changed(ex_GoogleMap);
	}
	
	/**
	 * Shown when min <= zoom <= max. With limits 10 and 18, zoom 9 hides, 12 shows and 19 hides
	 * the tracks.
	 */
	void Zoom_Changed(float ex_ZoomLevel, BoatNAVI_OPTIONS ex_Option){
		boolean		sv_Is_Show;
		K_OPT_DISP_ZOOMLEVEL sv_ZoomLv	= ex_Option.ZOOMLEVEL_Track_Get();
		sv_Is_Show	= !( ex_ZoomLevel < sv_ZoomLv.Limit_Min_Get() );
		sv_Is_Show	= ( ex_ZoomLevel > sv_ZoomLv.Limit_Max_Get() ) ? false : sv_Is_Show;
		m_TrckAry.Visible_Set(sv_Is_Show);
	}
	
	public boolean Save(APP_DATA_FILE ex_SD_File){
		if ( false == m_NeadSave ){
			return( true );
		}
		FileOutputStream	sv_SaveFile	= ex_SD_File.NEW_FILE_Save(st_TrackingFileName_New);
		if ( null == sv_SaveFile ){
			return( false );
		}
		DataOutputStream	sv_SaveData	= new DataOutputStream(sv_SaveFile);

		try {
			// ファイルヘッダ
			sv_SaveData.writeInt(20120220);	// ファイル日時
			sv_SaveData.writeInt(1974);
			sv_SaveData.writeInt(65536);
			sv_SaveData.writeInt(-12851);
			// Returning here keeps m_NeadSave true, so the next Save retries; the finally block
			// still closes the file.
			if ( false == m_TrckAry.Save(sv_SaveData) ){
				return( false );
			}
			sv_SaveFile.flush();
			sv_SaveData.close();
			sv_SaveFile.close();
		} catch (IOException e) {
			e.printStackTrace();
			return( false );
		} finally {
			// This closes the stream again on the success path and closes it on every early
			// return.
			try { sv_SaveFile.close(); } catch (IOException e) { e.printStackTrace(); }
		}
		m_NeadSave	= false;
		return( true );
	}

	// 旧ファイル読み込み
	public void Load_Old_Name(APP_DATA_FILE ex_SD_File){
		m_TrckAry.Destroy();
		m_NeadSave		= true;
		FileInputStream sv_TrackFile	= ex_SD_File.NEW_FILE_Load(st_TrackingFileName_Old);
		if ( null == sv_TrackFile ){
			return;
		}
		Load_Core(sv_TrackFile);
		try {
			sv_TrackFile.close();
		} catch (IOException e) {
			e.printStackTrace();
			DBG_MsgBox.MsgBox("K_TRACKING : close()に失敗しました");
		}

	}

	// ファイル読み込み
	public void Load(APP_DATA_FILE ex_SD_File){
		m_TrckAry.Destroy();
		m_NeadSave		= true;
		FileInputStream sv_TrackFile	= ex_SD_File.NEW_FILE_Load(st_TrackingFileName_New);
		if ( null == sv_TrackFile ){
			return;
		}
		Load_Core(sv_TrackFile);
		try {
			sv_TrackFile.close();
		} catch (IOException e) {
			e.printStackTrace();
			DBG_MsgBox.MsgBox("K_TRACKING : close()に失敗しました");
		}

	}

 	/**
 	 * The four header ints are skipped without being checked. m_NeadSave is cleared even when
 	 * reading fails, because the catch does not return.
 	 */
 	public void Load_Core(FileInputStream ex_TrackFile){
		DataInputStream	sv_LoadData	= new DataInputStream(ex_TrackFile);
		try {
			// ファイルヘッダ読み飛ばし
			sv_LoadData.readInt();
			sv_LoadData.readInt();
			sv_LoadData.readInt();
			sv_LoadData.readInt();
			m_TrckAry.Load(sv_LoadData);
			sv_LoadData.close();
		} catch (IOException e) {
			e.printStackTrace();
			DBG_MsgBox.MsgBox("K_TRACKING : 読み込みに失敗しました");
		}
		m_NeadSave		= false;
	}
	
	/**
	 * Writes the same header and then the array's Save_Clear output. On failure the dirty flag is
	 * set so the next Save rewrites the file.
	 */
	public void Save_Clear(APP_DATA_FILE ex_SD_File){
		FileOutputStream	sv_SaveFile	= ex_SD_File.NEW_FILE_Save(st_TrackingFileName_New);
		if ( null == sv_SaveFile ){
			return;
		}
		DataOutputStream	sv_SaveData	= new DataOutputStream(sv_SaveFile);

		try {
			// ファイルヘッダ
			sv_SaveData.writeInt(20120220);	// ファイル日時
			sv_SaveData.writeInt(1974);
			sv_SaveData.writeInt(65536);
			sv_SaveData.writeInt(-12851);
			m_TrckAry.Save_Clear(sv_SaveData);
			sv_SaveFile.flush();
			sv_SaveData.close();
			sv_SaveFile.close();
		} catch (IOException e) {
			e.printStackTrace();
			DBG_MsgBox.MsgBox("K_TRACKING : SaveClearに失敗しました");
			m_NeadSave	= true;		// 次のSaveで書き直す
			return;
		} finally {
			try { sv_SaveFile.close(); } catch (IOException e) { e.printStackTrace(); }
		}
		m_NeadSave	= false;
	}

}
