/*
 * Main map screen of the boat navigation app: it shows a Google Map and passes lifecycle events,
 * GPS fixes, camera moves, marker taps, menu picks and button clicks on to one MAP2_DATA object
 * taken from the application, which does most of the work. The activity itself owns the map
 * reference, the toolbar, the location provider checks and the confirmation tone. onCreate asks
 * for the map asynchronously and requests permissions. onMapReady then sets up the map, builds the
 * toolbar, registers the camera and marker listeners and loads all data, and onResume asks for
 * location each time the screen returns. The toolbar shows the camera centre in cursor mode and
 * the last GPS fix otherwise.
 */
package elroro.android.boatnavi_20200103;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.Locale;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * The activity registers itself as the map-ready callback, location listener, location source and
 * camera, long-click and marker-click listener, so every one of these events arrives here and is
 * handed on to m_MainData.
 */
public class MapsActivity extends FragmentActivity
        implements OnMapReadyCallback
        ,LocationListener
        ,LocationSource
        ,GoogleMap.OnCameraMoveListener
        ,GoogleMap.OnCameraIdleListener
        ,GoogleMap.OnMapLongClickListener
        ,GoogleMap.OnMarkerClickListener
{
    /**
     * Null until onMapReady runs, so code that can run earlier, such as onStop, must check it
     * first.
     */
    private GoogleMap                m_GoogleMap;
    /**
     * Fetched again on each call to Location_Request and GPS_Enable_Check rather than once.
     */
    private LocationManager          m_Location_MGR;

    /**
     * Created only in onMapReady; until then Toolbar_Disp_Location returns at once, so GPS fixes
     * that arrive before the map is ready do not reach the toolbar.
     */
    private K_TOOLBAR_0              m_ToolBar;

    // 実行時許可の要求に区別する
    private static final int PERMISSIONS_REQUEST_ALL = 1000;


    // 呼び出した画面からの戻りを判別する
    public static final int RQST_OPTION_MAIN    = 2000;
    /**
     * Request codes are matched in onActivityResult to find which screen has returned; the area
     * map and option codes are handed to MAP2_DATA when their menu items are picked.
     */
    public static final int RQST_AREAMAP_SEL    = 2010;
    public static final int RQST_MARKER_EDIT    = 2020;

    // ToolBarに表示する現在位置精度の文字列
    private String            m_StrNowAcc;

    // ｶﾒﾗ位置を保存する際のキー
    private static final String STATE_KEY_MAP_CAMERA    = "Camera Position"     ;

    // 各種参照値を受け取る変数
    private MAP2_DATA            m_MainData;

    // 地点追加の確認音（画面で1つを使い回し、破棄時に解放）
    private ToneGenerator        m_ToneGenerator = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("●MapAct", "onCreate() ==> {");
        super.onCreate(savedInstanceState);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        setContentView(R.layout.activity_maps);
        ((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map))
                .getMapAsync(this);

        // The data object belongs to the application, not the activity, and this activity is
        // registered as its main context before OnApp_Create runs.
        m_MainData = ((APP_BoatNAVI)getApplication()).MAIN_DATA_Get();
        m_MainData.AcvContext_Main_Set(this);

        // 各種許可状態を問い合わせ
        Permission_Request_All();
        // requestPermissions does not wait for the user, so OnApp_Create runs before any answer
        // arrives in onRequestPermissionsResult.
        m_MainData.OnApp_Create();

        Log.d("} MapAct", "onCreate()");
    }

    /**
     * Written by Location_Request, GPS_Enable_Check and onProviderDisabled; GPS_Enable_Check does
     * nothing while it is true.
     */
    boolean   m_GPS_Enabled         = false;
    /**
     * Results of the last permission check, written only by Permission_Request_All.
     */
    boolean   m_Pmsn_GPS_Chk        = false;
    boolean   m_Pmsn_SDD_Chk        = false;

    /**
     * Returns true only when both fine location and external storage writing are granted.
     * Otherwise it asks for both in one request, even if one is already granted, and returns
     * false; the answer comes back later under code 1000.
     */
    boolean Permission_Request_All()
    {
        Log.d("    Permission_Request_All()", "??GPS/SD アクセスを検査しています。");

        m_Pmsn_GPS_Chk = (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION));
        m_Pmsn_SDD_Chk = (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        if (  (true == m_Pmsn_GPS_Chk)
            &&(true == m_Pmsn_SDD_Chk)){
            Log.d("    Permission_Request_All()", "◎ GPS/SD　共にアクセスは許可されています。");
            return true;
        } else {
            Log.d("    Permission_Request_All()", "△GPS/SD　のアクセス許可をユーザーに求めます。");
            ActivityCompat.requestPermissions(this, new String[]
            {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, PERMISSIONS_REQUEST_ALL);
            return false;
        }
    }
    @Override
    public void onRequestPermissionsResult(int ex_RequestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only logs each answer by index, for example {GRANTED, DENIED} logs Prms[0] as allowed
        // and Prms[1] as refused. It neither updates the m_Pmsn flags nor asks again. Locale.US
        // keeps the digits ASCII.
        if (ex_RequestCode == PERMISSIONS_REQUEST_ALL)
        {
            for(int ix= 0; ix<grantResults.length; ix++){
                String strPrms= String.format(Locale.US, "Prms[%d]", ix);

                if (PackageManager.PERMISSION_GRANTED == grantResults[ix]) {
                    Log.d("●MapAct", "◎"+strPrms + "アクセスは許可されました。");
                } else {
                    Log.d("●MapAct", "×"+strPrms + "アクセスは拒否されました。");
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        Log.d("●MapAct", "onRestart(){");
        super.onRestart();
        m_MainData.OnApp_Restart();
        Log.d("} MapAct", "onRestart()");
    }
    @Override
    protected void onStart() {
        Log.d("●MapAct", "onStart()　{");
        super.onStart();
        m_MainData.OnApp_Start();
        Log.d("} MapAct", "onStart()");
    }
    @Override
    public void onResume() {
        Log.d("●MapAct", "onResume() {");
        // Location_Request runs on every resume, so the GPS provider check is repeated each time
        // the screen comes back to the foreground.
        super.onResume();
        m_MainData.OnApp_Resume();
        Location_Request();
        Log.d("} MapAct", "onResume()");
    }
    @Override
    public void onPause() {
        Log.d("●MapAct", "onPause() {");
        // Here m_MainData is told before super.onPause, while onStop below calls super first.
        m_MainData.OnApp_Pause();
        super.onPause();
        Log.d(" } MapAct", "onPause()");
    }
    @Override
    public void onStop() {
        Log.d("●MapAct", "onStop() {");
        super.onStop();
        // 地図の状態を保存
        if(null != m_GoogleMap){
            m_MainData.MapState_Save(m_GoogleMap);
        }
        m_MainData.OnApp_Stop();
        Log.d(" } MapAct", "onStop()");
    }
    @Override
    public void onDestroy() {
        Log.d("●MapAct", "onDestroy()  {");
        m_MainData.OnApp_Destroy();
        // The tone generator holds native audio resources, so it is released after m_MainData has
        // been shut down.
        if (null != m_ToneGenerator) m_ToneGenerator.release();
        super.onDestroy();
        Log.d("} MapAct", "onDestroy()");
    }

    // LocationSource 実装の為
    public void activate(LocationSource.OnLocationChangedListener ex_listener) {
        // activate and deactivate only log, and the given listener is not stored, so no fixes are
        // pushed to the map through this source.
        Log.d("●MapAct","GPS　activate()");
    }
    public void deactivate() {
        Log.d("●MapAct","GPS　DeActivate()");
    }
    // onLocationChanged() で座標を取得する
    @Override
    public void onLocationChanged(Location ex_Location) {  // GPS情報の変化時
        K_LOCATION  wkLocation;
        Log.d("●MapAct", "onLocationChanged()◆◆◆");

        // Location_Changed turns the raw fix into a K_LOCATION, whose point is shown only outside
        // cursor mode; in cursor mode the camera target is read, which needs m_GoogleMap to be
        // set.
        wkLocation = m_MainData.Location_Changed(ex_Location);

        // 今いる現在位置の位置情報をToolBar に転記する
        if (true == m_MainData.APP_STAT_Get().CursorMode_Get()) {
            // カーソルモードでは、カメラの中心の座標をToolBarに表示
            Toolbar_Disp_Location(m_GoogleMap.getCameraPosition().target);
        } else {
            // 非カーソルモードではGPSから計測した現在地を座標として表示
            Toolbar_Disp_Location(wkLocation.K_G_POINT_Get());
        }
    }
    /**
     * Wraps the map coordinate in a K_G_POINT so both callers share one formatting path.
     */
    public void Toolbar_Disp_Location(LatLng ex_LatLng)
    {
        Toolbar_Disp_Location(new K_G_POINT(ex_LatLng));
    }
    void Toolbar_Disp_Location(K_G_POINT ex_Pnt)
    {
        // Calls made before onMapReady builds the toolbar are dropped here.
        if(null == m_ToolBar) return;

        // The option format decides how LogiLati renders the point; String1 gets its Logi text and
        // String2 its Lati text.
        int         wkFormat     = m_MainData.OPTIONS_LatiFormat_Get();

        LogiLati    logilati= new LogiLati(ex_Pnt, wkFormat);
        m_ToolBar.String1_Set(  logilati.Str_Logi_Get() );
        m_ToolBar.String2_Set(  logilati.Str_Lati_Get() );

        String  strTemp= getResources().getString(R.string.r_FMT__ACCURACY);
        // The accuracy is the one the last GPS fix reported, in whole metres.
        m_StrNowAcc  = String.format(Locale.US, strTemp, (int)m_MainData.NowLocation_Get().Accuracy_Get());
        m_ToolBar.String3_Set(  m_StrNowAcc );
    }
    @Override
    public void onProviderDisabled(String provider) {
        // Only disabling clears the flag; onProviderEnabled just logs, so the flag becomes true
        // again only when Location_Request or GPS_Enable_Check asks the provider again.
        m_GPS_Enabled = false;
    }
    @Override
    public void onProviderEnabled(String provider) { Log.d("●MapAct", "GPS　onProviderEnabled()");}
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) { Log.d("●MapAct", "GPS　onStatusChanged()");}
    // 長押しに反応
    @Override
    public void onMapLongClick(LatLng point) { Log.d("●MapAct", "長押し"); }

    /**
     * The order matters: the map is stored and set up, the toolbar is built, location is
     * requested, then the camera and marker listeners are added, and data is loaded last. This way
     * every callback finds both the map and the toolbar ready.
     */
    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        Log.d("●MapAct", "Google MAP Ready()   ==> {");
        m_GoogleMap = googleMap;
        m_MainData.GoogleMap_SetUp(googleMap);


        if (null != m_GoogleMap) {
            UiSettings uiSettings = m_GoogleMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(true);  // 拡大・縮小ﾎﾞﾀﾝを表示
            uiSettings.setCompassEnabled(true);    // マップの回転、傾きを検知して北アイコン表示を促進
            uiSettings.setMapToolbarEnabled(false); // 地図ｱﾌﾟﾘへの移行メニューを非表示

            m_MainData.GoogleMap_SetUp(m_GoogleMap);


            // Restores the map state that onStop saved with MapState_Save.
            m_MainData.MapState_Load(m_GoogleMap);


            // Long clicks reach onMapLongClick, which only logs.
            m_GoogleMap.setOnMapLongClickListener(this);
        }

        m_ToolBar = new K_TOOLBAR_0();
        m_ToolBar.Ctrl_SetUp(this);
        m_MainData.TOOL_BAR_Set(m_ToolBar);

        // No accuracy text until the first call to Toolbar_Disp_Location.
        m_StrNowAcc = "";

        m_MainData.MAP_Enabled();
        this.Location_Request();

        // The camera listeners are added after the toolbar exists, so their calls to
        // Toolbar_Disp_Location are not dropped.
        m_GoogleMap.setOnCameraMoveListener(this);
        m_GoogleMap.setOnCameraIdleListener(this);
        m_GoogleMap.setOnMarkerClickListener(this);



        // Data loads after the map, toolbar and listeners are all in place.
        m_MainData.AllData_Load();

        Log.d("●MapAct", "Google MAP Ready()   } <==");
    }

    // GPS位置を要求する
    void Location_Request() {
        Log.d("●MapAct", "Location_Request()");

        // MAP2_DATA gets its request first; the checks below only decide whether GPS_Enable_Check
        // runs.
        m_MainData.SVR_Location_Request();

        m_Location_MGR = (LocationManager) getSystemService(Context.LOCATION_SERVICE); // Androidアプリ用
        if (m_Location_MGR == null) {
            Log.d("          ★ Location_Request()", "× m_Location_MGR  がNULL");
        } else {
            m_GPS_Enabled = m_Location_MGR.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network_Enabled = m_Location_MGR.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // When GPS is on but neither fine nor coarse location is granted, it returns before
            // GPS_Enable_Check. When GPS is off, or the manager is null, it falls through to the
            // check.
            if (true == m_GPS_Enabled) {
                if (checkSelfPermission(ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    Log.d("●MapActLocation_Request()", "GPSパーミッションがありません。");
                    return;
                }
            }
        }
        // 位置ソースの有効検証は座標取得のメソッドに統合する
        GPS_Enable_Check();
    }
    // GPSが無効の場合、ユーザーを設定画面に誘導
    void GPS_Enable_Check() {
        // 以下、GPS関連の設定を行う
        if (true == m_GPS_Enabled) return;  // OK:GPSは有効
        // Fetches the manager again and asks the provider again, because m_GPS_Enabled may be
        // stale.
        m_Location_MGR =
            (LocationManager) getSystemService(Context.LOCATION_SERVICE); // Androidアプリ用

        Log.d("●MapAct", "●● m_Location_MGR を取得しなおした。");
        m_GPS_Enabled =
                m_Location_MGR.
                        isProviderEnabled(LocationManager.GPS_PROVIDER);
        // The dialog asking the user to turn GPS on appears only while GPS is still off and
        // GPS_DLG_Disp_Get() returns false.
        if (   (false == m_GPS_Enabled)
            && (false == m_MainData.GPS_DLG_Disp_Get())   ) {
            // 「GPSをONにして」という設定画面表示を促す
            DLG_GPS_Enable    dlg_gps = new DLG_GPS_Enable();
            // Init must come before Show so the dialog has this activity and the data object.
            dlg_gps.Init(this, m_MainData);
            dlg_gps.Show();
        }
    }


    @Override
    public void onCameraMove() {
        // Runs many times during one gesture, so in cursor mode the toolbar follows the centre
        // live; onCameraIdle writes it once more when the camera stops.
        m_MainData.Camera_Moving();
        if (true == m_MainData.APP_STAT_Get().CursorMode_Get()) {
            // カーソルモードでは、カメラの中心を表示して、そこの座標をToolBarに表示
            Toolbar_Disp_Location(m_GoogleMap.getCameraPosition().target);
        }
    }
    //  カメラの移動が完了したとき
    @Override
    public void onCameraIdle() {
        // カメラ位置が静止したときに、表示しているコントロールを変更する場合に
        // モニタに改めて書き込む
        m_MainData.Camera_Idle();
        // カーソルモードでは、カメラの中心を表示して、そこの座標をToolBarに表示
        if (true == m_MainData.APP_STAT_Get().CursorMode_Get()) {
            Toolbar_Disp_Location(m_GoogleMap.getCameraPosition().target);
        }
    }

    // 地図上のﾏｰｶｰをｸﾘｯｸしたとき
    @Override
    public boolean onMarkerClick(Marker ex_Marker) {
        // By the Maps API contract, returning true consumes the tap and skips the default centring
        // and info window.
        return m_MainData.f_MAKER_Clicked(ex_Marker);
    }

    // ﾒﾆｭｰ(右上の⁝)処理 (1/3)
    //      メニュー項目を追加していく
    @Override
    public boolean onCreateOptionsMenu(Menu ot_Menu) {
        // The menu is built in code: one top submenu holds everything else. The sort numbers 1 to
        // 11 set the display order and the item ids come from the cID constants below. mi_Opt1 and
        // mn_Others are also added to mn_Disp despite their indentation.
        super.onCreateOptionsMenu(ot_Menu);
        // Add Items to menu
        // add(int groupID, int SubID, int SortID, int NameRes)
        // addSubMenu(int groupID, int SubID, int SortID, int NameRes)
        SubMenu mn_Disp  = ot_Menu.addSubMenu(0, cID_TOP_MENU, 0, R.string.r_STR_MENU_DISP);

            SubMenu mn_track = mn_Disp.addSubMenu(0, cID_TRACKING_SUB, 1, R.string.r_STR_TRACKING);
                MenuItem  mi_TrcStart= mn_track.add  (0, cID_TRACKING_START, 2, R.string.r_STR_TRACKING_START);
                MenuItem  mi_TrcEnd  = mn_track.add  (0, cID_TRACKING_END, 3, R.string.r_STR_TRACKING_END);
                MenuItem  mi_TrcEdit = mn_track.add  (0, cID_TRACKING_EDIT, 4, R.string.r_STR_TRACKING_Edit);           // 航跡ﾃﾞｰﾀ編集

            MenuItem  mi_Zone    = mn_Disp.add  (0, cID_AREA_MAP, 5, R.string.r_STR_OPT_AREAMAP);

            SubMenu mn_Dsp_View = mn_Disp.addSubMenu(0, cID_VIEW_SUB, 6,R.string.r_STR_VIEW);
                MenuItem  mi_Dsp_Pars= mn_Dsp_View.add(0, cID_VIEW_PARS, 7, R.string.r_STR_VIEW_PARS);
                MenuItem  mi_Dsp_Flat= mn_Dsp_View.add(0, cID_VIEW_FLAT, 8, R.string.r_STR_VIEW_FLAT);

        MenuItem  mi_Opt1 = mn_Disp.add  (0, cID_OPTION, 9, R.string.r_STR_OPT_SETTINGS);

        SubMenu mn_Others= mn_Disp.addSubMenu(0, cID_TOOLS_SUB, 10, R.string.r_STR_TOOLS);
            MenuItem mi_File  = mn_Others.add(0, cID_TOOLS_1, 11, R.string.r_STR_TOOLS_IMPT_PRV_DATA);

        mn_track.setIcon  (R.drawable.ic_mn_tracking);
        mi_Opt1.setIcon   (R.drawable.ic_mn_option);
        mi_Zone.setIcon   (R.drawable.ic_mn_area_map);

        mn_Dsp_View.setIcon (R.drawable.ic_mn_disp_tilt);
        mn_Others.setIcon (R.drawable.ic_mn_other_settings);
        mi_TrcStart.setIcon   (R.drawable.ic_mn_tracking_start);
        mi_TrcEnd.setIcon     (R.drawable.ic_mn_tracking_finish);
        mi_TrcEdit.setIcon    (R.drawable.ic_mn_tracking_edit);
        mi_Dsp_Pars.setIcon     (R.drawable.ic_mn_disp_pars);
        mi_Dsp_Flat.setIcon  (R.drawable.ic_mn_disp_flat);

        return true;
    }

    // メニュー（右上の⁝）処理 (2/3)
    @Override
    public boolean onOptionsItemSelected(MenuItem ex_Item) {
        // Handle item selection
        int id = ex_Item.getItemId();
        // Each id goes to one MAP2_DATA call. The three debug ids share one call with offsets 0 to
        // 2, for example 1932 - 1931 = 1. Ids not listed go to super, whose result is returned.
        switch (id){
            // 編集
            case cID_TRACKING_START:                m_MainData.TRACKING_Record_Start();                                 break;
            case cID_TRACKING_END  :                m_MainData.TRACKING_Record_Stop();                                  break;
            case cID_TRACKING_EDIT :                m_MainData.f_TRACKING_EDIT();                                       break;

            // オプション
            case cID_AREA_MAP:                      m_MainData.f_AREA_MAP_SELECT(RQST_AREAMAP_SEL);                     break;
            case cID_OPTION:                        m_MainData.f_OPTION_SETTING(RQST_OPTION_MAIN);                      break; // 初期設定 へ移行
            // The perspective item passes view type 1 and the flat item passes 0.
            case cID_VIEW_PARS:                     m_MainData.f_View_Type(1);                      break;
            case cID_VIEW_FLAT:                     m_MainData.f_View_Type(0);                      break;

            // ツール
            case cID_TOOLS_1     :                     m_MainData.f_PRV_DATA_Import();                                      break;

            // デバッグ
            case cID_DEBUG_1        :
            case cID_DEBUG_2        :
            case cID_DEBUG_3        :                                   m_MainData.f_DEBUG(id-cID_DEBUG_1);                 break;

            default: return super.onOptionsItemSelected(ex_Item);
        }
        return true;
    }

    //////////////////////////////////////////////////////////////////////////
    // 準備
    private       final int    cID_TOP_MENU     = 3000;
        /**
         * Instance fields that are final with constant initializers are compile-time constants,
         * which is what allows the switch above to use them as case labels. The indentation
         * follows the menu tree, and these ids are separate from activity request codes, so 1000
         * matching PERMISSIONS_REQUEST_ALL does not clash.
         */
        private   final int        cID_TRACKING_SUB         = 4000;
            private   final int        cID_TRACKING_START       = 1000;
            private   final int        cID_TRACKING_END         = 1001;
            private   final int        cID_TRACKING_EDIT        = 1002;
        private   final int        cID_OPTION_SUB           = 4010;
            private   final int        cID_OPTION               = 1010;
            private   final int        cID_AREA_MAP             = 1020;
        private   final int        cID_TOOLS_SUB            = 4020;
            private   final int        cID_TOOLS_1              = 1041;
        private   final int        cID_VIEW_SUB             = 4030;
            private   final int        cID_VIEW_PARS                = 4031;
            private   final int        cID_VIEW_FLAT                = 4032;
        private   final int        cID_DEBUG_SUB            = 4900;
            private   final int        cID_DEBUG_1              = 1931;
            private   final int        cID_DEBUG_2              = 1932;
            private   final int        cID_DEBUG_3              = 1933;

    // 呼び出した画面からの戻り
    protected void onActivityResult(int ex_RequestCode, int ex_ResultCode, Intent ex_Data )
    {
        Log.d("●MapAct", "onActivityResult( Req="+ex_RequestCode+", Res="+ex_ResultCode+")");

        super.onActivityResult(ex_RequestCode, ex_ResultCode, ex_Data );

        // The area map and marker edit screens receive the result code, while the option screen's
        // finish call does not; unknown codes are ignored.
        switch ( ex_RequestCode )
        {
            case RQST_AREAMAP_SEL:  m_MainData.AREA_MAP_SELECT_Finished(ex_ResultCode);     break;
            case RQST_OPTION_MAIN:  m_MainData.OPTION_MAIN_Finished();                      break;
            case RQST_MARKER_EDIT:  m_MainData.MARKER_EDIT_Finished(ex_ResultCode);         break;
            default:
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // ｺﾏﾝﾄﾞｸﾘｯｸ
    // 1.ｾﾝﾀｰﾛｯｸ
    public void on_Cmd_CenterLock( View ex_View )
    {
        // Each on_Cmd handler takes the clicked View and passes the action on to m_MainData.
        m_MainData.f_Cmd_CNTER_Lock();
    }
    // 2.縮尺
    public void on_Cmd_Scale( View ex_View )
    {
        m_MainData.f_Cmd_SCALE();
    }
    // 3.カーソル
    public void on_Cmd_Cursor( View ex_View )
    {
        // ex_View はトグルボタンとして状態を読む
        boolean cur_Stat = ((ToggleButton)ex_View).isChecked();//状態を読込み・true なら on
        m_MainData.f_Cmd_CURSOR(cur_Stat);
    }
    // 4.航跡追跡
    public void on_Cmd_Navi( View ex_View )
    {
        // The cast requires the view to be a ToggleButton; any other view type throws
        // ClassCastException.
        boolean shipstat = ((ToggleButton)ex_View).isChecked();//状態を読込み・true なら on
        m_MainData.f_Cmd_NAVIGATION(shipstat);
    }
    // 5.地点・航点を追加
    public void on_Cmd_Point( View ex_View )
    {
        // 正常に処理完了した機能にはピポッ音を添える
        if (null == m_ToneGenerator) m_ToneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
        // 前回の音が鳴っていれば止めてから鳴らし、音は最後まで鳴らす
        m_ToneGenerator.stopTone();
        // The tone starts before the point is added, and startTone without a duration plays the
        // tone's own length.
        m_ToneGenerator.startTone(ToneGenerator.TONE_CDMA_ABBR_ALERT);
        m_MainData.f_Cmd_POINT_Add();

        // Saving right after each add keeps the stored marker array in step with every new point.
        m_MainData.MARK_Ary_Save();
    }
    // 6.衛星写真
    public void on_Cmd_Saterite( View ex_View )
    {
        // Each click moves the satellite mode one step on.
        m_MainData.SATELLITE_Mode_Inc();
    }

    /**
     * Three fixed points make a small triangle; the Maps API closes a polygon by itself, drawn
     * here with a 1 px magenta outline.
     */
    private void DBG_TEST_PlyLine_Add() {
        //ラインを引く場所の指定
        PolygonOptions wkPly = new PolygonOptions();
        wkPly.add(new LatLng(35.0200, 138.8788));
        wkPly.add(new LatLng(35.0202, 138.8788));
        wkPly.add(new LatLng(35.0201, 138.8786));
        // 線の表示
        wkPly.strokeWidth(1);
        wkPly.strokeColor(Color.MAGENTA);
        // 打点からラインを引く
        m_GoogleMap.addPolygon(wkPly);
    }
    private void DBG_TEST_PlyLine_Del() {
    }


    private void DBG_TEST_Circle_Add()
    {
        CircleOptions wkCir = new CircleOptions();
        // Circle radius is in metres in the Maps API, so this draws a 30 m ring around the current
        // position.
        wkCir.radius( 30);
        wkCir.center(m_MainData.NowLocation_Get().GeoPoint_Get()); //Latlng Instance
        wkCir.strokeColor(Color.BLUE);
        wkCir.strokeWidth(3);
        m_GoogleMap.addCircle(wkCir);
    }

    void DBG_Marker_Edt()
    {
    }
 }
