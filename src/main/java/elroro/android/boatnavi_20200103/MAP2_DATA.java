/*
 * Acts as the hub of the map screen: it owns the marks, tracking, fishing areas, area maps, scale,
 * cursor, boat figure and navigation objects, and it passes them the Google map, camera events and
 * location fixes. OnApp_Create loads the status and data path and then starts the location
 * service. OnApp_Start imports area maps from registered packages, AllData_Load reads saved data
 * and OnApp_Pause writes it all back. Location fixes from SRV_Location enter through
 * SRVS_Location_Changed and go out to each map object. Toolbar commands switch cursor, center
 * lock, scale, navigation and map type through the shared MAP_APP_STAT, and most map work needs
 * m_GoogleMap and m_AcvContext set first.
 */
package elroro.android.boatnavi_20200103;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Environment;
import android.text.ClipboardManager;
import android.util.Log;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MAP2_DATA
{
/**
 * Mark type, symbol and bottom tables are filled once in the constructor and handed out through
 * the MARK_*_Ary_Get getters.
 */
private final K_MARK_TYPE_Ary	stMarkTypeAry;
private final K_MARK_SYMBL_Ary	stMarkSymblAry;
private final K_MARK_BOTM_Ary	stMarkBotmAry;

/**
 * Indexed by the value MAP_MODE_Inc returns, so that value must stay within 0..2 to pick normal,
 * satellite or hybrid.
 */
int []	mapTypeArray = { GoogleMap.MAP_TYPE_NORMAL,
						 GoogleMap.MAP_TYPE_SATELLITE,
						 GoogleMap.MAP_TYPE_HYBRID };

/**
 * Resolves the storage folder that holds the data files; SD_FilesDirPath_Get sets its base paths.
 */
DATA_PATH	m_DataPath;

private APP_STAT_FILE		m_StatFile;
/**
 * Built in STATUS_Load_Init from m_DataPath; every load and save below goes through it, so it is
 * null until that call.
 */
private APP_DATA_FILE		m_DataFile;

private K_TOOLBAR_0			m_ToolBar;
MAP_POS_INFO				m_MapInfo;
SRV_Location				m_SVR_Location;

K_SCALE_CR0					m_Scale;
private K_NAVIGATION		m_Navigation;
K_FIG_BOAT					m_Fig_Boat;
K_CURSOR					m_X_Cursor;


MAP_VISIBLE_RGN		m_MapDispRgn;

K_FIG_LINE			m_LeftLine;

/**
 * Plain flag that the activity sets and reads through GPS_DLG_Disp_Set/Get; nothing else here uses
 * it.
 */
boolean				m_GPS_Dlg;



K_AREA_MAP_Ary			m_AreaMap_Ary;
K_AREA_MAP_PACKAGE_Ary	m_Package_Ary;



/**
 * True only while AllData_Save runs; AllData_Load checks it and refuses to load during a save.
 */
private boolean			m_Saving;
private Context			m_AppContext;
/**
 * Null until AcvContext_Main_Set; dialogs, activity launches, titles and resources all go through
 * it.
 */
private MapsActivity	m_AcvContext;
/**
 * Null until GoogleMap_SetUp; SRVS_Location_Changed drops fixes while it is null, but most other
 * map methods assume it is set.
 */
private GoogleMap		m_GoogleMap;

private MAP_APP_STAT		m_AppStat;
private K_MARK_Ary			m_MarkAry;
/**
 * The mark chosen in MARK_Edit_Set, kept so that MARKER_EDIT_Finished can rebuild its map item
 * after the edit screen returns.
 */
private K_MARK				m_MarkEdit_Cur;
private K_TRACKING			m_Tracking;
private K_FISING_AREA_Ary	m_FsngArea_Ary;
/**
 * The fishing area the boat was in when TRACKING_Record_Start last ran, or null if it was outside
 * every area.
 */
private K_FISING_AREA		m_FsngArea_Cur;

private BoatNAVI_OPTIONS	m_Options;

//==============================================================================
MAP2_DATA(Context	ex_AppContext)
{
	// The mark tables and the fishing areas are loaded before m_AreaMap_Ary.Create, which takes
	// the already loaded fishing area array.
	stMarkTypeAry		= new K_MARK_TYPE_Ary();
	stMarkSymblAry		= new K_MARK_SYMBL_Ary();
	stMarkBotmAry		= new K_MARK_BOTM_Ary();

	DBG_MsgBox.Contet_SetUp(ex_AppContext);
	
	m_Saving			= false;

	m_MapInfo		= new MAP_POS_INFO();
	m_MapDispRgn	= new MAP_VISIBLE_RGN();

	m_AreaMap_Ary	= new K_AREA_MAP_Ary();
	m_Package_Ary	= new K_AREA_MAP_PACKAGE_Ary();

	m_GoogleMap			= null;
	// Options must exist before the Paint_Init calls and the boat figure below, since they read
	// its font array and boat size.
	m_Options			= new BoatNAVI_OPTIONS();
	m_AppContext		= ex_AppContext;
	m_AcvContext		= null;

	m_AppStat			= new MAP_APP_STAT();
	m_MarkAry			= new K_MARK_Ary();
	m_Tracking			= new K_TRACKING();

	m_FsngArea_Ary		= new K_FISING_AREA_Ary();
	m_FsngArea_Ary.TestLoad(ex_AppContext);
	m_FsngArea_Cur		= null;

	m_MarkEdit_Cur		= null;

	stMarkBotmAry.TestLoad(ex_AppContext);
	stMarkSymblAry.TestLoad(ex_AppContext);
	stMarkTypeAry.TestLoad(ex_AppContext);

	m_AreaMap_Ary.Create(m_FsngArea_Ary);

	//--------------------------------------
	m_StatFile		= new APP_STAT_FILE(m_AppContext, "AppStatus.cfg");

	// Navigation shares the same m_AppStat instance that the toolbar receives later in
	// TOOL_BAR_Set.
	m_Navigation	= new K_NAVIGATION(m_AppStat, ex_AppContext.getResources());
	m_Navigation.Paint_Init(this.m_Options.FONT_ARY_Get().get(5));

	m_DataPath		= new DATA_PATH(ex_AppContext);
	m_X_Cursor		= new K_CURSOR();

	//------------------------------------------------------
	K_CURSOR.Paint_Init(this.m_Options.FONT_ARY_Get().get(3));
	
	//------------------
	K_FISING_AREA_Ary.Paint_Init(this.m_Options.FONT_ARY_Get().get(0));
	K_TRCK_Ary.Paint_Init(this.m_Options.FONT_ARY_Get().get(2));
	K_MARK_Ary.Paint_Init(this.m_Options.FONT_ARY_Get().get(1));
	K_SCALE_CR0.Paint_Init(this.m_Options.FONT_ARY_Get().get(4));



	// The boat figure is sized from the stored option; OPTION_MAIN_Finished resizes it later if
	// the option changes.
	int	BoatSize =this.m_Options.BoatSize_Get();
	this.m_Fig_Boat	= new K_FIG_BOAT(BoatSize);
	this.m_Scale	= new K_SCALE_CR0();
	this.m_X_Cursor	= new K_CURSOR();

	D_ITEM_LINE.Paint_Init();
	D_ITEM_DEPTH_LINE.Paint_Init(this.m_Options.FONT_ARY_Get().get(6));
	D_ITEM_SEABED_ROCKY.Paint_Init();

	D_ITEM_PROHIBIT.Paint_Init(this.m_Options.FONT_ARY_Get().get(7));


	D_ITEM_LIMIT_LINE.Paint_Init(this.m_Options.FONT_ARY_Get().get(8));
	D_ITEM_STRING.Paint_Init(this.m_Options.FONT_ARY_Get().get(9));
	D_ITEM_SYMBOL.Paint_Init(this.m_Options.FONT_ARY_Get().get(10));
}
//------------------------------------------------------------------------------
public boolean GPS_DLG_Disp_Get() { return m_GPS_Dlg; }
//------------------------------------------------------------------------------
void GPS_DLG_Disp_Set(boolean ex_Flg)
{
	m_GPS_Dlg =ex_Flg;
}
//------------------------------------------------------------------------------
//	エントリポイント
//@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
public void OnApp_Create()
{
	// The status and data path must be loaded before the service starts, because location fixes
	// lead to code that uses the data file.
	STATUS_Load_Init();
	SRVS_Start();
}
//@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
void OnApp_Restart()
{
}
//--------------------------------------------------------------------------------
void OnApp_Start()
{
	int	ItemNo =0;
	// m_Package_Ary is filled by STATUS_Load_Init, so this loop imports nothing unless
	// OnApp_Create has already run.
	int	ListCount =m_Package_Ary.size();
	//-------------------------------------------------------
	//	登録済みのマップコンテンツパッケージからエリアマップを取り込む
	for (ItemNo =0; ItemNo < ListCount; ItemNo++)
	{
		this.AreaMap_Import( m_Package_Ary.get(ItemNo) );
	}
}
//--------------------------------------------------------------------------------
void OnApp_Resume()
{
}
//@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
//	アプリが一時停止する場合に動作する。
//@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
void OnApp_Pause()
{
	// Pausing writes the package list, options, marks, tracking and app status, so data survives
	// if the process is then killed.
	this.AllData_Save();
}
//@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
void OnApp_Stop()
{
	TRACKING_Record_Stop();		// 記録中なら、記録を停止...
}
//@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
void OnApp_Destroy()
{
	// Stops the location service started in SRVS_Start, then lets the area maps release what they
	// hold.
	this.SRVS_Stop();
	this.m_AreaMap_Ary.APP_Destroyed();
}
//------------------------------------------------------------------------------
//	マップカメラが移動している時...
void Camera_Moving()
{
	int	New_Pos_ID	;	//エリアID in
	
	// Runs during camera motion, so it only updates the cheap parts: the area ID under the camera
	// for the scale text, and the cursor position.
	New_Pos_ID	=this.m_MapInfo.NowPos_ID_Calc_LatLng(m_GoogleMap.getCameraPosition().target);
	this.m_Scale. DistString_Pos_Recalc(New_Pos_ID);
	this.m_X_Cursor.Location_Changed(m_GoogleMap.getCameraPosition().target);
}
//------------------------------------------------------------------------------
//	マップカメラが停止した時...
void Camera_Idle()
{
	// Runs when the camera stops. Position changes and zoom changes are handled separately, so a
	// pure pan does not rebuild zoom-dependent items.
	CameraPosition	cameraPosition = m_GoogleMap.getCameraPosition();

	m_MapInfo.CamPos_Update(cameraPosition);
	m_AppStat.ViewType_Update(cameraPosition.tilt);

	if(	true == m_MapInfo.Chg_Cam_Pos_Get() )
	{
		m_MapDispRgn.CameraPos_Changed(m_GoogleMap);
		m_X_Cursor.Location_Changed(m_GoogleMap.getCameraPosition().target);
		m_AreaMap_Ary.CameraPos_Changed(m_GoogleMap, m_MapDispRgn);
	}
	if(	true == m_MapInfo.Chg_Cam_Zoom_Get() )
	{
		android.util.Log.d("　★★MAP2_DATA>", "Camera_Idle()  Zoom = " +m_MapInfo.Zoom_Get());

		// Every zoom-dependent layer receives the new zoom with the options, then the scale is
		// rebuilt and placed for the area under the camera target.
		m_MarkAry.Zoom_Changed(m_MapInfo.Zoom_Get(), m_Options);
		m_Tracking.Zoom_Changed(m_MapInfo.Zoom_Get(), m_Options);
	
		m_AreaMap_Ary.Zoom_Changed(m_MapInfo.Zoom_Get(), m_Options);
		m_FsngArea_Ary.Zoom_Changed(m_MapInfo.Zoom_Get(), m_Options);
		m_Scale.MAP_ITEM_Create(m_GoogleMap);

		int	New_Pos_ID	;	//エリアID in
		New_Pos_ID	=this.m_MapInfo.NowPos_ID_Calc_LatLng(m_GoogleMap.getCameraPosition().target);
		this.m_Scale.Location_Changed(m_GoogleMap, m_MapInfo.NowLocation_Get(), New_Pos_ID );
	}
}
//@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
//	マークがクリックされた時。
//@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
boolean f_MAKER_Clicked(Marker ex_Marker)
{
	String		strMsg;
	int			Indx;

	strMsg =ex_Marker.getId();
	// A negative index means the marker is not one of the mark array's markers, so the click is
	// left unhandled here.
	Indx   =this.m_MarkAry.Marker_ITEM_Indx_Serch(ex_Marker);

	if ( Indx < 0)
		return (false);

	//-------------------------------------------
	DLG_MARK	markDlg =new DLG_MARK();

	markDlg.Init(m_AcvContext, this, Indx);
	markDlg.Show();

	return  (true);
}
//------------------------------------------------------------------------------
//	位置情報サービス(SRV_Location)を開始する
//------------------------------------------------------------------------------
public void SRVS_Start()
{
	android.content.Intent	intent =new android.content.Intent(this.m_AppContext, SRV_Location.class);
	// Started as a foreground service; SRVS_Stop stops it with an intent for the same class.
	m_AppContext.startForegroundService(intent);
}
//------------------------------------------------------------------------------
//	サービスを明示的にストップする。
void SRVS_Stop()
{
	android.content.Intent	intent =new android.content.Intent(this.m_AppContext, SRV_Location.class);
	m_AppContext.stopService(intent);
}
//------------------------------------------------------------------------------
//	サービスから位置の更新を受け取る
//------------------------------------------------------------------------------
void SRVS_Location_Changed(Location ex_Location)
{
	// Location_Changed below dereferences both the map and the activity, so fixes that arrive
	// before setup are dropped.
	if ( m_GoogleMap == null) return;
	if ( m_AcvContext == null) return;

	K_LOCATION	New_Location;
	New_Location =Location_Changed(ex_Location);

	// In cursor mode the toolbar shows the camera target, which is where the cursor sits, instead
	// of the boat's fixed position.
	if ( true == this.APP_STAT_Get().CursorMode_Get() )
		m_AcvContext.Toolbar_Disp_Location( m_GoogleMap.getCameraPosition().target);
	else
		m_AcvContext.Toolbar_Disp_Location(New_Location);
}
//------------------------------------------------------------------------------
K_LOCATION Location_Changed(Location ex_Location)
{
	android.util.Log.d("    ★★★MAP2_DATA:", "Location_Changed() ▼");

	K_LOCATION	New_Location;

	// m_MapInfo turns the raw fix into a K_LOCATION, and every later step uses that object, so the
	// map info updates first.
	New_Location =this.m_MapInfo.Location_Changed(ex_Location);
	//-------------------------------------------------
	int	New_Pos_ID	;	//エリアID in
	New_Pos_ID	=this.m_MapInfo.NowPos_ID_Calc_LatLng(m_GoogleMap.getCameraPosition().target);

	// The boat marker and scale item are (re)created before they are moved to the new location.
	BOAT_MAKER_Create();
	m_Scale.MAP_ITEM_Create(m_GoogleMap);

	m_Fig_Boat. Location_Changed(New_Location);
	m_Scale.    Location_Changed(m_GoogleMap, New_Location, New_Pos_ID);

	// With center lock on, the camera follows the boat, and the cursor is then synced to the
	// camera target.
	Lock_Center(New_Location.GeoPoint_Get());
	m_X_Cursor.Location_Changed(m_GoogleMap.getCameraPosition().target);

	// The fix is added to the track and the polyline is rebuilt so that it includes the new point.
	m_Tracking.LOCATION_Entry(New_Location);
	m_Tracking.PolyLine_ReCreate(m_GoogleMap);

	m_Navigation.Location_Changed(m_GoogleMap, New_Location);

	// While navigating, the activity title shows the distance text that m_Navigation computed from
	// this fix.
	if ( true == m_AppStat.NAVI_Mode_Get())
	{
		String		strText =m_Navigation.Distance_String_Get();
		m_AcvContext.setTitle(strText);
	}

	android.util.Log.d("\t★★MAP2_DATA:", "Location_Changed()▲");

	return (New_Location);
}
//------------------------------------------------------------------------------
K_LOCATION NowLocation_Get()
{
	return ( this.m_MapInfo.NowLocation_Get() );
}
//------------------------------------------------------------------------------
void BOAT_MAKER_Create()
{
	// No boat marker is created until the current location is valid.
	if ( this.m_MapInfo.NowLocation_Get().Enable_Get() == false)
		return;

	m_Fig_Boat.MAKER_Create(m_GoogleMap , m_MapInfo.NowLocation_Get().GeoPoint_Get());
}	
//------------------------------------------------------------------------------
//	中心ロック中なら、指定位置へカメラを移動する
void Lock_Center(final LatLng ex_NewPoint)
{
	// The camera moves only while center lock is on; otherwise the user's pan is left alone.
	if ( true == m_AppStat.LockCenter_Get())
		m_GoogleMap.animateCamera(CameraUpdateFactory.newLatLng(ex_NewPoint));
}
//------------------------------------------------------------------------------
public void MAP_Enabled()
{
	// Called once the map is ready: it creates the boat, scale, cursor and fishing area items, and
	// the scale visibility follows the toolbar's scale state.
	BOAT_MAKER_Create();
	m_Scale.MAP_ITEM_Create_Force(m_GoogleMap);
	boolean	CmdScale=m_ToolBar.f_Cmd_SCALE();
	m_Scale.Visible_Set(CmdScale);

	m_X_Cursor.X_MAKER_Create(m_GoogleMap);

	m_FsngArea_Ary.MAP_ITEM_Create(m_GoogleMap);
}
//------------------------------------------------------------------------------
void GoogleMap_SetUp(GoogleMap ex_GoogleMap)	{ m_GoogleMap =ex_GoogleMap;}
//------------------------------------------------------------------------------
void MapState_Save(GoogleMap ex_GoogleMap)	{ new MAP_PRF_MGR(m_AppContext).Save_to_Prf(ex_GoogleMap); }
void MapState_Load(GoogleMap ex_GoogleMap)
{
	android.util.Log.d("    ★★DATA","Google MAP MapState_Load()");

	// Null means no saved camera position, so the map keeps its default camera.
	CameraPosition cp = new MAP_PRF_MGR(m_AppContext).CameraPosition_Get();
	if ( cp == null)
		return;
	ex_GoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
	// The loaded position is also passed to m_MapInfo, so the next Camera_Idle compares against
	// it.
	this.m_MapInfo.CamPos_Load_From_Prf(cp);
}
//@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
//----------------------------------------------------
public void			AcvContext_Main_Set(MapsActivity ex_ActContext)
{
	this.m_AcvContext = ex_ActContext;
	// The storage paths are rescanned whenever the activity is attached, so m_DataPath and the
	// status base path match the current storage.
	SD_FilesDirPath_Get();
}
MapsActivity		AcvContext_Main_Get()		{return m_AcvContext;}

//----------------------------------------------------
public final K_MARK_TYPE_Ary	MARK_TYPE_Ary_Get()	{return this.stMarkTypeAry;}
public final K_MARK_SYMBL_Ary	MARK_SYMBL_Ary_Get(){return this.stMarkSymblAry;}
public final K_MARK_BOTM_Ary	MARK_BOTM_Ary_Get()	{return this.stMarkBotmAry;}

public void					TOOL_BAR_Set(K_TOOLBAR_0 ex_ToolBar)
{
	this.m_ToolBar = ex_ToolBar;
	// The toolbar shares the same app status object that this class and navigation use.
	this.m_ToolBar.AppStat_SetUp(m_AppStat);
}

public ClipboardManager		CLIP_BOARD_Get()
{
	ClipboardManager	CliboardMgr;
	// Uses the activity context, so it needs AcvContext_Main_Set to have run.
	CliboardMgr =(ClipboardManager)m_AcvContext.getSystemService(Context.CLIPBOARD_SERVICE);
	return (CliboardMgr);
}
//------------------------------------------------------------------------------
public	Drawable		RES_Drawable_by_ID(int ResourceID)
{
	Drawable	draw =AppCompatResources.getDrawable(this.m_AcvContext,ResourceID);
	return (draw);
}
//------------------------------------------------------------------------------
Resources			RESOURCE_Get()
{
	return m_AcvContext.getResources();
}

//------------------------------------------------------------------------------
public void STATUS_Load_Init()
{
	// If no saved status file exists, the storage is scanned to set a base path; with a saved
	// status the scan is skipped here. Either way, m_DataFile is built from m_DataPath and the
	// package list is loaded through it.
	if ( !APP_STATE_Load()) SD_FilesDirPath_Get();	
	String Path	=m_DataPath.Path_Get();
	m_DataFile	=new APP_DATA_FILE(Path);
	m_Package_Ary.List_Load(m_DataFile);
}
//------------------------------------------------------------------------------
void AllData_Load()
{
	android.util.Log.d("    ★★MAP2_DATA>", "AllData_Load()▼");

	// Guards against a load that overlaps AllData_Save while m_Saving is still true.
	if ( true == this.m_Saving )
	{
		DBG_MsgBox.MsgBox( "★保管中はロードできません");
		// 排他処理のための保険。
		return;
	}
	// Each data set is read from m_DataFile and its map items are then rebuilt, so m_GoogleMap
	// must already be set.
	this.m_Options.Load(			m_DataFile	);
	this.	  m_Tracking.Load(m_DataFile);
	this.	  m_Tracking.MAP_ITEM_Create_Load(m_GoogleMap);
	this.			m_MarkAry.Load(	m_DataFile	);		// ここで、マークファイル/トラックファイルは読み込み...
	this.			m_MarkAry.MARKER_ALL_Re_Create(m_GoogleMap);
	AreaMap_Load();	
}
//------------------------------------------------------------------------------
void AreaMap_Load()
{
	// The enabled list is read first, then the area data, then the map items are created.
	m_AreaMap_Ary.Enable_List_Load(m_DataFile);
	m_AreaMap_Ary.Load(m_DataFile);
	m_AreaMap_Ary.MAP_ITEM_Create(	m_GoogleMap);		// ここで、エリアマップは読み込んでる。
}
//------------------------------------------------------------------------------
void AllData_Save()
{
	// Setting this flag makes AllData_Load refuse to run until the saves below finish.
	this.m_Saving = true ;

	m_Package_Ary.List_Save(m_DataFile);
	this.OPTIONS_Save();

	this.MARK_Ary_Save();

	this.TRACKING_Save();

	this.APP_STATE_Save();

	this.m_Saving = false ;
}
//------------------------------------------------------------------------------
void Base_Path_Set(String ex_Path)
{
	// Keeps the status copy and the data file's base path the same when the user picks a new path.
	this.m_AppStat.Base_Path_Set(ex_Path);
	this.m_DataFile.BasePath_Set(ex_Path);
}
//------------------------------------------------------------------------------
/**
 * SDカード(取り外し可能)と内部ストレージのパスを取得し、
 * データパスを設定する
 */
//------------------------------------------------------------------------------
private void	SD_FilesDirPath_Get()
{
	// getExternalFilesDirs can hold null entries for storage that is not available, so they are
	// skipped. If several removable or several built-in entries exist, the last one of each kind
	// wins, and a kind with no entry stays an empty string.
	File[] files =m_AppContext.getExternalFilesDirs(null);
	String	RemovablePath	=new String();
	String	InternalPath	=new String();

	for (File file : files)
	{
		if ( file != null)
		{
			String	AbsPath =file.getAbsolutePath();
			if ( Environment.isExternalStorageRemovable(file))
				RemovablePath =AbsPath;
			else
				InternalPath =AbsPath;
		}
	}
	// DATA_PATH picks the working path from the two candidates, and that result is copied into the
	// status.
	m_DataPath.BasePath_Set(RemovablePath, InternalPath);
	String	Path =m_DataPath.Path_Get();
	m_AppStat.Base_Path_Set(Path);
}
//------------------------------------------------------------------------------
public void f_TRACKING_EDIT()
{
	Intent	intent =new Intent(m_AcvContext, ACT_TRAK_EDIT.class);
	// Uses the fixed request code 6, unlike the other launchers here, which take the caller's
	// code.
	m_AcvContext.startActivityForResult(intent, 6);
}
//------------------------------------------------------------------------------
public void f_OPTION_SETTING(int ex_RequestCode)
{
	Intent	intent =new Intent(m_AppContext, ACT_OPTION_MAIN.class);
	m_AcvContext.startActivityForResult(intent, ex_RequestCode);
}
//------------------------------------------------------------------------------
void OPTION_MAIN_Finished()
{
	// After the settings screen closes, each layer is rebuilt from the new options. The boat is
	// resized only when Size_Set reports that the size changed.
	int	AreaDispEnable =m_Options.AreaDisp_Enable_Get();
	m_FsngArea_Ary.MAP_ITEM_Refresh_Force(m_GoogleMap, AreaDispEnable);

	if ( true == m_Fig_Boat.Size_Set(m_Options.BoatSize_Get()))
		m_Fig_Boat.MAKER_Size_Change();

	m_MarkAry.MARKER_ALL_Re_Create(m_GoogleMap);
	m_Tracking.MARKER_ALL_Re_Create(m_GoogleMap);
	m_Scale.MAP_ITEM_Create_Force(m_GoogleMap);

	int	New_Pos_ID	;	//エリアID in
	New_Pos_ID	=this.m_MapInfo.NowPos_ID_Calc_LatLng(m_GoogleMap.getCameraPosition().target);
	m_Scale.Location_Changed(m_GoogleMap, m_MapInfo.NowLocation_Get(), New_Pos_ID);
	m_AreaMap_Ary.MAP_ITEM_Refresh_Force(m_GoogleMap);
}
//------------------------------------------------------------------------------
BoatNAVI_OPTIONS	OPTIONS_Get()	{ return m_Options; }

void OPTIONS_LatiFormat_Set(int ex_Format)
{
	m_Options.LatDisp_Format_Set(ex_Format);
	// The cursor's coordinate text format is kept in step with the option.
	m_X_Cursor.FormatID_Set(ex_Format);
}
public int	OPTIONS_LatiFormat_Get()	{ return m_Options.LatDisp_Format_Get(); }

void OPTIONS_AreaDisp_Enable_Set(int ex_Enable)	{ m_Options.AreaDisp_Enable_Set(ex_Enable); }
int	OPTIONS_AreaDisp_Enable_Get()				{ return m_Options.AreaDisp_Enable_Get(); }

void OPTIONS_BoatSize_Set(int ex_Size)			{ m_Options.BoatSize_Set(ex_Size); }
//------------------------------------------------------------------------------
//	0 = 平面表示	1 = 傾斜表示
public void f_View_Type(int ex_ViewType)
{
	// A repeated request for the current view type returns early, so no camera animation starts.
	if ( m_AppStat.ViewType_Get() == ex_ViewType)
		return;

	m_AppStat.ViewType_Set(ex_ViewType);

	if ( ex_ViewType == 0)
		f_View_Type_Set_Flat();
	else if ( ex_ViewType == 1)
		f_View_Type_Set_Pars();
}
//------------------------------------------------------------------------------
void f_View_Type_Set_Flat()
{
	CameraPosition			cameraPosition =m_GoogleMap.getCameraPosition();
	CameraPosition.Builder	builder =new CameraPosition.Builder(cameraPosition);
	// Keeps target, zoom and bearing from the current camera and changes only the tilt: 0 for the
	// flat view.
	builder.tilt(0.0F);
	CameraPosition			position =builder.build();
	m_GoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
}
//------------------------------------------------------------------------------
void f_View_Type_Set_Pars()
{
	CameraPosition			cameraPosition =m_GoogleMap.getCameraPosition();
	CameraPosition.Builder	builder =new CameraPosition.Builder(cameraPosition);
	// The same rebuild with tilt 90 for the tilted view; Google Maps limits the tilt it actually
	// applies by zoom level.
	builder.tilt(90.0F);
	CameraPosition			position =builder.build();
	m_GoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
}
//------------------------------------------------------------------------------
public void f_AREA_MAP_SELECT(int ex_RequestCode)
{
	Intent	intent =new Intent(m_AppContext, ACT_AREA_MAP_SELECT.class);
	m_AcvContext.startActivityForResult(intent, ex_RequestCode);
}
//------------------------------------------------------------------------------
void AREA_MAP_SELECT_Finished(int ex_ResultCode)
{
	// A cancelled selection leaves the area maps as they were; on OK the enabled list is reloaded,
	// applied to the map and saved.
	if ( Activity.RESULT_OK != ex_ResultCode)
		return;

	m_AreaMap_Ary.Load(m_DataFile);
	m_AreaMap_Ary.DispEnable_Realize(m_GoogleMap);
	AREA_MAP_Ary_Save();
}
//------------------------------------------------------------------------------
//	"/Android" より前の部分(ストレージのルート)を返す
String RootDir_Get(String ex_Path)
{
	// The path must contain "/Android", otherwise indexOf returns -1 and substring throws. For
	// example, "/storage/sdcard1/Android/data/x/files" gives "/storage/sdcard1".
	return ex_Path.substring(0, ex_Path.indexOf("/Android"));
}
//------------------------------------------------------------------------------
//	旧アプリのマーク/トラックを取り込む
void f_PRV_DATA_Import()
{
	// Finds the root of the removable storage, and also takes the primary external storage root,
	// as the two places to look for legacy data.
	File[]	files =m_AppContext.getExternalFilesDirs(null);
	String	SD_Path ="";

	for (File file : files)
	{
		if ( file != null && Environment.isExternalStorageRemovable(file))
			SD_Path =file.getAbsolutePath();
	}
	if ( SD_Path != "")
		SD_Path =RootDir_Get(SD_Path);

	String	ExtPath =Environment.getExternalStorageDirectory().toString();

	// Marks are loaded from both roots, their counts summed into MarkCount, and then tracks are
	// loaded from both roots.
	int		MarkCount =OLD_MARK_Ary_Append_Load_Try(SD_Path) + OLD_MARK_Ary_Append_Load_Try(ExtPath);
	String	strMsg =">>" + m_AppContext.getString(R.string.r_STR_MSG_IMP_MARK) + " = " + MarkCount;

	OLD_TRCK_Ary_Append_Load_Try(SD_Path);
	OLD_TRCK_Ary_Append_Load_Try(ExtPath);

	// The imported data is redrawn and saved at once, so it ends up in the current data files.
	m_MarkAry.MARKER_ALL_Re_Create(m_GoogleMap);
	m_Tracking.MARKER_ALL_Re_Create(m_GoogleMap);
	MARK_Ary_Save();
	TRACKING_Save();
}
//------------------------------------------------------------------------------
int OLD_MARK_Ary_Append_Load_Try(String ex_LoadPath)
{
	// Reads legacy mark files through Load_Old_Name from a fixed subfolder of the given root,
	// merges them into m_MarkAry, and returns Import's result.
	String			Path =ex_LoadPath + "/Uncle_KEI_APP/APP_MAP2";
	APP_DATA_FILE	dataFile =new APP_DATA_FILE(Path);
	K_MARK_Ary		markAry =new K_MARK_Ary();

	markAry.Load_Old_Name(dataFile);
	return m_MarkAry.Import(markAry);
}
//------------------------------------------------------------------------------
int OLD_TRCK_Ary_Append_Load_Try(String ex_LoadPath)
{
	// The same pattern for tracks: load from the legacy subfolder, then merge into m_Tracking.
	String			Path =ex_LoadPath + "/Uncle_KEI_APP/APP_MAP2";
	APP_DATA_FILE	dataFile =new APP_DATA_FILE(Path);
	K_TRACKING		tracking =new K_TRACKING();

	tracking.Load_Old_Name(dataFile);
	return m_Tracking.Import(tracking);
}
//------------------------------------------------------------------------------
void f_DEBUG(int ex_DbgNo)
{
	// Debug entry point: 0 logs the names in the app's root asset folder.
	if ( ex_DbgNo == 0)
		f_DEBUG_0();
	else if ( ex_DbgNo == 1)
		f_DEBUG_1();
	else if ( ex_DbgNo == 2)
		f_DEBUG_2();
}
//------------------------------------------------------------------------------
void f_DEBUG_0()
{
	AssetManager assetManager = m_AcvContext.getResources().getAssets();

	try
	{
		String[] list = assetManager.list("");
		for (int xx =0; xx < list.length; xx++)
			Log.d("assets file", list[xx]);
	}
	catch (IOException e)
	{
	}
}
//------------------------------------------------------------------------------
void f_DEBUG_1()
{
}
//------------------------------------------------------------------------------
void f_DEBUG_2()
{
}
///------------------------------------------------------------------------------
DATA_PATH DATA_PATH_Get() { return m_DataPath; }

public	MAP_APP_STAT APP_STAT_Get()		{ return m_AppStat;}

private boolean	APP_STATE_Load()
{
	// Returns false when no status file exists; STATUS_Load_Init then falls back to scanning
	// storage.
	if ( !m_StatFile.Exist()) return (false);

	m_StatFile	.Open_Read();
	this.m_AppStat. Load(m_StatFile);
	m_StatFile	.Close();
	return (true);
}
//------------------------------------------------------------------------------
private void	APP_STATE_Save()
{
	android.util.Log.d("    ★★MAP2_DATA>", "★APP_STATE_Save(管)▼");
	// Open, save and close run in this order around the status object; the file is opened for
	// writing each time status is saved.
	m_StatFile	.Open_Write();
	this.m_AppStat. Save(m_StatFile);
	m_StatFile	.Close();
}
//------------------------------------------------------------------------------
public	K_MARK_Ary	MARK_Ary_Get()		{return this.m_MarkAry;}
//==============================================================================
//------------------------------------------------------------------------------
public void	MARK_Delete(int ID)
{
	m_MarkAry.Destroy_by_Indx(ID);
	// Saving straight after removal keeps the stored marks in line with the deleted index.
	m_MarkAry.Force_Save();
}
//------------------------------------------------------------------------------
public void	MARK_Edit_Set(int ID)
{
	// Remembers the mark so that MARKER_EDIT_Finished and MARK_Edit_Get can reach it while the
	// edit activity runs.
	m_MarkEdit_Cur =m_MarkAry.get(ID);

	android.content.Intent	intent =new android.content.Intent(this.m_AppContext, ACT_MARK_EDIT.class);

	this.m_AcvContext.startActivityForResult(intent,MapsActivity.RQST_MARKER_EDIT);
}
//------------------------------------------------------------------------------
void	MARKER_EDIT_Finished(int ResultCode)
{
	if ( Activity.RESULT_OK != ResultCode)
		return;

	// On OK only, the edited mark's map item is recreated with its new values.
	m_MarkEdit_Cur.MAP_ITEM_Create(m_GoogleMap);
}
//------------------------------------------------------------------------------
public	K_MARK	MARK_Edit_Get(){ return m_MarkEdit_Cur;}
//------------------------------------------------------------------------------
public	K_TRACKING		TRACKING_Get()
{
	return (this.m_Tracking); 
}
//------------------------------------------------------------------------------
public void		TRACKING_Record_Start()
{
	K_G_POINT	temPoint ;
	K_FISING_AREA		fsingArea;

	// Looks up the fishing area containing the current position; -1 is stored as the track's area
	// ID when there is none.
	temPoint	=this.m_MapInfo.NowLocation_Get().K_G_POINT_Get();
	fsingArea	=this.m_FsngArea_Ary.FISING_AREA_Get(temPoint);

	m_FsngArea_Cur	= fsingArea;

	int	tmpAreaID;
	tmpAreaID	=( fsingArea == null) ? -1 : fsingArea.ID_Get();		// -1 = エリア外
	m_Tracking.FishingAreaID_Set(tmpAreaID);

	m_Tracking.Start(m_MapInfo.NowLocation_Get());
}
public void		TRACKING_Record_Stop()		{ m_Tracking.Stop(m_GoogleMap); }

/**
 * Goes through m_DataFile, so STATUS_Load_Init must have run.
 */
public void		TRCK_ARY_Del_All()		{ m_Tracking.Save_Clear(m_DataFile); }

public boolean	TRACKING_Record_Enable()	{ return m_Tracking.Enable_Get();}
//------------------------------------------------------------------------------
public K_AREA_MAP_Ary			AREA_MAP_Ary_Get()		{ return m_AreaMap_Ary;}
public K_FISING_AREA_Ary		FISING_AREA_Ary_Get()	{ return m_FsngArea_Ary;}
//==============================================================================
public void	SVRC_Actvty_Set(SRV_Location ex_SVR_Location)	{ this.m_SVR_Location = ex_SVR_Location;}

void SVR_Location_Request()
{
	// Does nothing until the service has registered itself through SVRC_Actvty_Set.
	if(this.m_SVR_Location != null)
		m_SVR_Location.GPS_Rcv_Start();
}
void GPS_SetUp_ACV_Show()
{
	android.content.Intent intent = new android.content.Intent(
			android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	// Opens the system location settings screen.
	m_AcvContext.startActivity(intent);
}
void	GPS_Enable_Check()
{
	if(m_AcvContext != null)
		m_AcvContext.GPS_Enable_Check();
}
//------------------------------------------------------------------------------
// 他パッケージのアセットからエリアマップの一覧を読み込み、
// パッケージのバージョンが新しければマップファイルを取り込む
private void AreaMap_Import(K_AREA_MAP_PACKAGE ex_Package)
{
	Context		PackageContext=null;
	String		tmpName=ex_Package.Name_Get();
	
	// A restricted context of the other package is enough to read its assets. A package that is
	// not installed is logged and skipped.
	try { PackageContext =m_AppContext. createPackageContext(tmpName, Context.CONTEXT_RESTRICTED); }
	catch (PackageManager.NameNotFoundException e)
	{
		android.util.Log.d("\t★★MAP2_DATA","AreaMap_Import() ★他アプリコンテキストに失敗しました(vv;)   パッケージ = " + tmpName);
		return;
	}
	android.util.Log.d("\t★★MAP2_DATA","AreaMap_Import() 成功しました。  パッケージ = " + tmpName);

	AssetManager	assetMgr	=PackageContext.getResources().getAssets();
	InputStream		listInStream;
	
	try                                          
	{
		 // Each content package must ship this list in its asset root; without it the package is
		 // skipped.
		 listInStream = assetMgr.open("AreaMap_List.txt");
	} 
	catch (IOException e) 
	{
		e.printStackTrace();
		android.util.Log.d("XXXX", "★アセットファイルのオープンに失敗した");
		return;									// リストは無かった。							
	}
	//------------------------------------------
	// リスト、内部展開
	//------------------------------------------
	STR_ARY	strAry	=new STR_ARY();
	BufferedReader reader	=null;
	String	strLine ;
	int		VersionID =-1;
	boolean	ReadError =false;
	try
	{
		reader = new BufferedReader(new InputStreamReader(listInStream));
		// The first line is parsed as the package version and every later line is one map file
		// name. With an empty list VersionID stays -1 and no names are added.
		while ( (strLine =reader.readLine()) != null)
		{
			if ( -1 == VersionID)
				VersionID =Integer.parseInt(strLine);
			else
				strAry.add(strLine);
		};                                                                                                                                          
	}
	catch (IOException e)
	{
		ReadError =true;
	}
	finally
	{
		try
		{
			if( reader != null)
				reader.close();
		}
		catch (IOException e)
		{
			ReadError =true;
		}
	}
	// A read error only shows a message; whatever names were read before it are still used below.
	if ( ReadError)
		DBG_MsgBox.MsgBox(" リストの読み込みに失敗しました");
	try
	{
		listInStream.close();
	}
	catch (IOException e)
	{
		e.printStackTrace();
		DBG_MsgBox.MsgBox("f_BoatNAVI_MAP1003_Load : 読み込みに失敗しました");
	}
	// The name list is handed to the area map array even when the package version is not new.
	m_AreaMap_Ary.Import_List_SetUp(strAry);

	//------------------------------------------------------------------
	//	パッケージのバージョンアップを調査し
	//	更新の必要があればマップファイルをインポート
	//------------------------------------------------------------------
	if ( false == ex_Package.Is_NewVersion(VersionID) )
		return;

	int	ItemNo =0;
	int	ListCount =strAry.size();
	boolean	Copied =true;
	for (ItemNo =0; ItemNo < ListCount; ItemNo++)
	{
		// The &= operator always evaluates the call, so every file is tried even after one fails,
		// and Copied ends true only if all succeed.
		Copied &= AreaMap_Import_One( assetMgr, strAry.get(ItemNo));
	}
	//	コピーに失敗したら、次回また取り込む
	if ( Copied )
		ex_Package.Loaded_Version_Set(VersionID);
}
//------------------------------------------------------------------------------
//	アセットのマップファイルをデータパスへコピーする（書き込みに失敗したらfalse）
boolean AreaMap_Import_One(AssetManager ex_AsstMgr, String ex_MapName)
{
	int			ReadBytes;
	InputStream	in;
	byte[]      buffer;

	// Copies in 4 KB chunks; for example, a 10 KB asset takes writes of 4096, 4096 and 2048 bytes.
	buffer	=new byte[4 * 1024];
	try
	{
	    in = ex_AsstMgr.open(ex_MapName);					// マップリスト中のマップ名
	}
	catch (IOException e)
	{
	    e.printStackTrace();
		android.util.Log.d("XXXX", "Name:" + ex_MapName + "マップファイルのオープンに失敗した");
		// An asset missing from the package counts as done, because a later retry would not find
		// it either.
		return (true);											// パッケージに無いマップは、取り込み直しても無い
	}
	String		tmpPath = m_DataPath.Path_Get() + "/" + ex_MapName;
	FileOutputStream   hFO 		=null;
	try
	{
		File filObj = new File(tmpPath);						// ターゲットファイル
		// Any existing copy is removed first, so the new file is written from scratch.
		if ( true == filObj.exists() )
			filObj.delete();
														
		hFO 		=new FileOutputStream(tmpPath);
		DataOutputStream   hStrem	=new DataOutputStream(hFO);
		while ( -1 != (ReadBytes =in.read(buffer)) )
		{
			hStrem.write(buffer,0,ReadBytes);
		}
		hStrem.close();
		hFO	  .close();
		in    .close();
	}
	catch (IOException e)
	{
		android.util.Log.d("XXXX", "Name:" + ex_MapName + "マップファイルのオープンに失敗した");
		try { in.close(); if ( null != hFO ) hFO.close(); } catch (IOException e2) { e2.printStackTrace(); }
		// On a write failure the partial file is deleted and false is returned, which leaves the
		// package version unrecorded.
		new File(tmpPath).delete();								// 書きかけのファイルを残さない
		return (false);
	}
	return (true);
}
//------------------------------------------------------------------------------
boolean	ExistPath(String ex_Path)
{
	try
	{
		// Checked by opening the path for reading, so an unreadable file or a directory also gives
		// false.
		InputStream in = new FileInputStream(ex_Path);
		in.close();
		return (true);
	}
	catch(IOException e)
	{
		return (false);
	}
}
//==============================================================================
//	Action Bar Button SetUp
//==============================================================================
protected void f_Cmd_CNTER_Lock()							// ToolBarボタン
{
	// The boat marker is created first, so it exists even when the lock is being turned off.
	this.BOAT_MAKER_Create();

	// The toolbar toggles the lock and returns the new state; the camera jumps to the boat only
	// when the lock is now on.
	if ( this.m_ToolBar.f_Cmd_CNTER_Lock() == false)
		return;
	Lock_Center(this.m_MapInfo.NowLocation_Get().GeoPoint_Get());
}
//------------------------------------------------------------------------------
void f_Cmd_SCALE()											// ToolBarボタン
{
	boolean	CmdScale=this.m_ToolBar.f_Cmd_SCALE();
	// The scale is recreated, shown or hidden by the toolbar state, and placed for the area under
	// the camera.
	this.m_Scale.MAP_ITEM_Create(m_GoogleMap);		// 再生成
	this.m_Scale.Visible_Set(CmdScale);

	int	New_Pos_ID	;	//エリアID in
	New_Pos_ID	=this.m_MapInfo.NowPos_ID_Calc_LatLng(m_GoogleMap.getCameraPosition().target);
	m_Scale.Location_Changed(m_GoogleMap, m_MapInfo.NowLocation_Get(), New_Pos_ID );
}
//------------------------------------------------------------------------------

public void	f_Cmd_CURSOR(boolean ExCmd)							// ToolBarボタン
{
	// Entering cursor mode saves the center lock state with CENTER_LOCK_Push; leaving it restores
	// the state with CENTER_LOCK_Pop and reapplies it through f_Cmd_CNTER_Lock.
	this.m_AppStat.CursorMode_Set(ExCmd);

	if ( true == ExCmd )
	{
		m_ToolBar.CENTER_LOCK_Push();

		m_X_Cursor.FormatID_Set(m_Options.LatDisp_Format_Get());

		m_ToolBar.String_Clear();

		m_X_Cursor.X_MAKER_Create_Force(m_GoogleMap, true);
		m_X_Cursor.Visible_Set(true);
	}
	else
	{
		m_ToolBar.CENTER_LOCK_Pop();
		this.f_Cmd_CNTER_Lock();
		m_ToolBar.String_Clear();
		m_X_Cursor.Visible_Set(false);
	}

	int	nowPosID;
	// In either mode the scale is placed again for the area under the camera target.
	nowPosID	=this.m_MapInfo.NowPos_ID_Calc_LatLng(m_GoogleMap.getCameraPosition().target);
	this.m_Scale.Location_Changed(m_GoogleMap, m_MapInfo.NowLocation_Get(), nowPosID);
}
//------------------------------------------------------------------------------
void f_Cmd_NAVIGATION(boolean ExCmd)
{
	if ( true == ExCmd )
				NAVIGATION_Start();
	else
	{
		// Switching navigation off while in cursor mode starts a new navigation to the cursor
		// target instead of stopping.
		if ( true == this.m_AppStat.CursorMode_Get())
				NAVIGATION_Start();
		else	NAVIGATION_Stop();
	}
}
//------------------------------------------------------------------------------
//	カーソル位置を目的地としてナビゲーションを開始する
private void NAVIGATION_Start()
{
	boolean	Started =false; 

	// Navigation starts only from cursor mode. Cursor mode is switched off first, and the target
	// is then read from the cursor.
	if ( true == this.m_AppStat.CursorMode_Get())
	{
		this.f_Cmd_CURSOR(false);
		m_ToolBar.CURSOR_Set_Off_force();

		if ( this.m_Navigation.Start(
				this.m_AppStat, this.m_GoogleMap,
				this.m_MapInfo.NowLocation_Get() ,
				this.m_X_Cursor.TargetPoint_Get()) )
		{
			this.m_AppStat.NAVI_Mode_Set(true);
			Started = true ; 
		}
	}
	// The toolbar's navigation button is forced to the real outcome, so it turns off when no
	// navigation started.
	m_ToolBar.NAVI_Set_force(Started );
}
private	void NAVIGATION_Stop()
{
	this.m_AppStat.NAVI_Mode_Set(false);
	this.m_Navigation.Stop();

	// Stopping brings back the default activity title, replacing the distance text that
	// Location_Changed set.
	String	strText	=m_AppContext.getString(R.string.title_activity_maps);

	m_AcvContext.setTitle(strText);
}
//------------------------------------------------------------------------------
//	マップ種別を切り替える
//------------------------------------------------------------------------------
public void SATELLITE_Mode_Inc()
{
	// The satellite flag is read before and after MAP_MODE_Inc so that the marker rebuild below
	// can run only when it changes.
	boolean	CurSatelliteMode =this.m_AppStat.SATELLITE_Mode_Get();
	int		NewMapKind		 =this.m_AppStat.MAP_MODE_Inc();
	boolean	NewSatelliteMode =this.m_AppStat. SATELLITE_Mode_Get();

	this.m_Options.      SATELLITE_Mode_Set(NewSatelliteMode);
	this.m_Scale.        SATELLITE_Mode_Set(NewSatelliteMode);
	// These static setters run on every increment, because colors held per class must follow the
	// flag before any items are rebuilt.
	K_TRCK.              SATELLITE_Mode_Set(NewSatelliteMode);
	K_MARK.              SATELLITE_Mode_Set(NewSatelliteMode);
	K_CURSOR.            SATELLITE_Mode_Set(NewSatelliteMode);
	this.m_Navigation.   SATELLITE_Mode_Set(NewSatelliteMode);
	this.m_FsngArea_Ary. SATELLITE_Mode_Set(this.m_GoogleMap, NewSatelliteMode);

	D_ITEM_DEPTH_LINE.   SATELLITE_Mode_Set(NewSatelliteMode);
	D_ITEM_SEABED_ROCKY. SATELLITE_Mode_Set(NewSatelliteMode);
	D_ITEM_PROHIBIT.     SATELLITE_Mode_Set(NewSatelliteMode);
	D_ITEM_LIMIT_LINE.   SATELLITE_Mode_Set(NewSatelliteMode);
	D_ITEM_STRING.       SATELLITE_Mode_Set(NewSatelliteMode);
	D_ITEM_SYMBOL.       SATELLITE_Mode_Set(NewSatelliteMode);


	// If the increment leaves the satellite flag unchanged, the existing markers and lines stay;
	// only the map type below changes.
	if ( CurSatelliteMode != NewSatelliteMode)
	{
		m_X_Cursor.X_MAKER_Create_Force(m_GoogleMap,
 										m_AppStat.CursorMode_Get());
		this.m_MarkAry.    MARKER_ALL_Re_Create(m_GoogleMap);
		this.m_Tracking.   SATELLITE_Mode_Changed(m_GoogleMap);
		this.m_AreaMap_Ary.SATELLITE_Mode_Changed(m_GoogleMap);
		this.m_Scale.      SATELLITE_Mode_Changed(m_GoogleMap);

	}
	m_GoogleMap.setMapType(mapTypeArray[NewMapKind]);
}
//------------------------------------------------------------------------------
void	f_Cmd_POINT_Add()
{
	// Outside cursor mode the mark goes at the boat's position; in cursor mode it goes at the
	// cursor target.
	if ( false == this.m_AppStat.CursorMode_Get())
		MARK_Ary_Add_New_Point(m_MapInfo.NowLocation_Get().K_G_POINT_Get());
	else
		MARK_Ary_Add_New_Point(m_X_Cursor.TargetPoint_Get());

}
//------------------------------------------------------------------------------
public void	MARK_Ary_Add_New_Point(final K_G_POINT ex_Pnt)
{
	K_FISING_AREA		pArea;

	//	Return Fishing Area ? (Include NULL)
	pArea =this.m_FsngArea_Ary.FISING_AREA_Get(ex_Pnt);

	int		AreaID;
	if ( pArea != null)
		  AreaID =pArea.ID_Get();	
	else  AreaID =-1 ;			// ＝ エリア外

	// Add
	this.m_MarkAry.Entry_NewPoint(m_GoogleMap, AreaID, ex_Pnt);
}
//------------------------------------------------------------------------------

public void	OPTIONS_Save()
{
	android.util.Log.d("    ★★MAP2_DATA::", "OPTIONS_Save()");
	boolean Result	=false ;
	int		trial	= 0;

	// Tries the save up to six times: trial counts each attempt, and the loop breaks once it
	// passes 5. A save that succeeds on the third attempt leaves trial at 3, which shows the retry
	// count message.
	while( Result == false)
	{
		Result =	m_Options.Save(m_DataFile);
		
		if ( ++trial > 5)
		{
			DBG_MsgBox.MsgBox("オプション情報の保管に失敗しました");
			break;
		} 
	}; 
	if ( trial > 1)
		DBG_MsgBox.MsgBox("オプション情報の保管\nリトライ数=" + trial);
}
//------------------------------------------------------------------------------
public void		TRACKING_Save()
{
	android.util.Log.d("    ★★MAP2_DATA::", "TRACKING_Save()");
	boolean Result	=false ;
	int		trial	=0;

	while( Result == false)
	{
		// The same retry pattern as OPTIONS_Save, applied to the tracking data.
		Result =	m_Tracking.Save(m_DataFile);
		
		if ( ++trial > 5)
		{
			DBG_MsgBox.MsgBox("トラッキングの保管に失敗しました");
			break;
		} 
	}; 
	if ( trial > 1)
		DBG_MsgBox.MsgBox("トラッキングの保管\nリトライ数=" + trial);
}
//------------------------------------------------------------------------------
public void		MARK_Ary_Save()
{
	android.util.Log.d("    ★★MAP2_DATA::", "MARK_Ary_Save()");
	boolean Result	=false ;
	int		trial	=0;

	while( Result == false)
	{
		// The same retry pattern, applied to the mark array.
		Result =m_MarkAry.Save(m_DataFile);
		
		if ( ++trial > 5)
		{
			DBG_MsgBox.MsgBox("マーカーの保管に失敗しました");
			break;
		} 
	}; 
	if ( trial > 1)
		DBG_MsgBox.MsgBox("マーカーの保管\nリトライ数=" + trial);
}
//------------------------------------------------------------------------------
public void AREA_MAP_Ary_Save()
{
	android.util.Log.d("    ★★MAP2_DATA::", "AREA_MAP_Ary_Save()");
	boolean Result	=false ;
	int		trial	=0;

	while( Result == false)
	{
		// The same retry pattern; only the enabled area map list is written here, not the map
		// files.
		Result =m_AreaMap_Ary.Enable_List_Save(m_DataFile);
		
		if ( ++trial > 5)
		{
			DBG_MsgBox.MsgBox("エリアマップの一覧の保管に失敗しました");
			break;
		} 
	}; 
	if ( trial > 1)
		DBG_MsgBox.MsgBox("エリアマップの一覧の保管\nリトライ数=" + trial);
}
//------------------------------------------------------------------------------

}
