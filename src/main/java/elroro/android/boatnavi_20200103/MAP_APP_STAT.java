/*
 * Holds the map screen's settings and target point, and writes and reads them through
 * APP_STAT_FILE as a record built from blocks. Save writes a base block and then extension blocks,
 * each preceded by an int 1 marker, and ends with a 0. Load reads the fields in the same order and
 * stops at the first 0 marker, so a shorter record leaves the later fields at their defaults. The
 * read order in Load must match the write order in Save exactly.
 */
package elroro.android.boatnavi_20200103;

public class MAP_APP_STAT {
    //  中央固定処理 On/Off
    private boolean m_LockCenter = false;
    public boolean LockCenter_Get() { return  m_LockCenter; }
    public void LockCenter_Set(boolean ex_Flg) { m_LockCenter = ex_Flg;}

    // Compass 情報を表示
    private boolean m_Comapss = false;
    // Scale バーの表示 On/Off
    private boolean m_Scale = false;
    public boolean Scale_Get() { return m_Scale; }
    public void Scale_Set(boolean ex_Flg) { m_Scale = ex_Flg;}

    /**
     * Load accepts only 0, 1 or 2 here and replaces any other stored value with 0.
     */
    private int  m_SaveDrive = 1 ;

    private String m_DataDir = new String(); // 保存データフォルダ
    private boolean m_Loaded = false  ;

    // 表示モード (地図 / 衛星)
    private boolean m_Satllite = false;

    // 表示モード
    private int m_MapMode = 0 ;

    /**
     * Only map mode 0 counts as the plain map; modes 1 and 2 both report satellite.
     */
    public boolean SATELLITE_Mode_Get() {
        if ( m_MapMode > 0 ){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Cycles through 0, 1 and 2, then back to 0, and returns the new mode.
     */
    int MAP_MODE_Inc(){
        m_MapMode++ ;

        if ( m_MapMode > 2) {
            m_MapMode = 0 ;
        }

        return m_MapMode ;
    }

    // 十字カーソルモード
    private boolean m_Cursor = false;

    public  boolean CursorMode_Get() { return m_Cursor; }
    public void CursorMode_Set(boolean ex_Flg) {
        m_Cursor = ex_Flg ;
    }

    // Navi モード
    private boolean m_Navi = false;

    public boolean NAVI_Mode_Get() { return m_Navi; }
    public void NAVI_Mode_Set(boolean ex_Flg) {
        m_Navi = ex_Flg;
    }

    // エリア全体情報
    private  boolean m_AreaMap = true ;

    public boolean AreaMap_Get() { return m_AreaMap; }
    public void AreaMap_Set(boolean ex_Flg) {
        m_AreaMap = ex_Flg;
    }

    public void Base_Path_Set(String ex_Path) {
        m_DataDir = ex_Path ;
    }

    // 目標位置
    private K_G_POINT m_Target = new K_G_POINT()   ;

    /**
     * Keeps the same m_Target object, loads ex_TargetPnt into it through Copy_From, and then
     * enables the target.
     */
    public void Target_Set(K_G_POINT ex_TargetPnt){
        m_Target.Copy_From(ex_TargetPnt);
        m_TargetEnable = true;
    }

    /**
     * Returns null while no target is enabled; otherwise it returns the held point itself, so
     * changes made through the result alter the stored target.
     */
    public K_G_POINT Target_Get(){
        if (false == m_TargetEnable ){
            return null;
        } else {
            return m_Target;
        }
    }

    // 目標位置が設定されている場合は true/初期値：false
    private boolean m_TargetEnable = false ;
    public void Target_Enable_Set(boolean ex_Flg){
        m_TargetEnable = ex_Flg ;
    }

    public boolean Tareget_Enable_Get(){
        return m_TargetEnable;
    }

    // View Type (通常、３D ビューの切り替え)
    //     0 : 2D View , 1 : 3D View
    private int m_ViewType = 0 ;

    void ViewType_Set(int ex_ViewType){
        m_ViewType = ex_ViewType ;
    }

    int ViewType_Get(){ return m_ViewType ; }

    /**
     * Any non-zero camera tilt counts as the 3D view (1), and only a tilt of exactly 0 gives the
     * 2D view (0).
     */
    void ViewType_Update(float ex_Tilt){
        if ( ex_Tilt != 0.0f) {
            m_ViewType = 1 ;
        } else {
            m_ViewType = 0 ;
        }
    }

    /**
     * The target is saved as latitude and then longitude, but m_TargetEnable is not written, and
     * the markers plus the final 0 tell Load where the record ends.
     */
    public void Save(APP_STAT_FILE ot_Stat_File){
        ot_Stat_File.Save(m_LockCenter);
        ot_Stat_File.Save(m_Comapss);
        ot_Stat_File.Save(m_Scale );
        ot_Stat_File.Save(m_SaveDrive);
        ot_Stat_File.Save(m_DataDir);
// 以下からは、拡張
        ot_Stat_File.Save(1);  // 次のブロック存在
        ot_Stat_File.Save(m_Satllite);
        ot_Stat_File.Save(m_Cursor );
        ot_Stat_File.Save(m_Navi );
        ot_Stat_File.Save(m_Target.Lati_Get());
        ot_Stat_File.Save(m_Target.Logi_Get());
// 以下からは、拡張(その２)
        ot_Stat_File.Save(1);  // 次のブロック存在
        ot_Stat_File.Save(m_AreaMap);
// 以下からは、拡張(その３)
        ot_Stat_File.Save(1);  // 次のブロック存在
        ot_Stat_File.Save(m_ViewType);
        // EOF
        ot_Stat_File.Save(0);
    }

    public void Load(APP_STAT_FILE ot_Stat_File){

        // Reset first, so a record that ends before the third extension block leaves the 2D view.
        m_ViewType = 0 ;

        m_LockCenter = ot_Stat_File.Load_Bool();
        m_Comapss = ot_Stat_File.Load_Bool();
        m_Scale = ot_Stat_File.Load_Bool();
        m_SaveDrive = ot_Stat_File.Load_Int() ;

        if ( 0 == m_SaveDrive || (1 == m_SaveDrive) || (2 == m_SaveDrive)) {
            ;
        }else {
            m_SaveDrive = 0 ;
        }

        m_Loaded = true ;

        m_DataDir =ot_Stat_File.Load_String() ;

        // A 0 here marks a record that holds only the base block; the satellite, cursor and navi
        // flags then stay false.
        int w_Next = ot_Stat_File.Load_Int() ;
        m_Satllite = false ;
        m_Cursor = false ;
        m_Navi = false ;

        if ( 0 == w_Next){
            return ;
        }

        m_Satllite = ot_Stat_File.Load_Bool();
        m_Cursor = ot_Stat_File.Load_Bool();
        m_Navi = ot_Stat_File.Load_Bool();

        // 読み込んだ Navi / 衛星 / カーソル の状態は使わず、無効にする
        m_Navi = false;
        m_Satllite = false ;
        m_Cursor = false;

// 座標を　ターゲット格納
        double w_Lati = ot_Stat_File.Load_Double() ;
        double w_Logi = ot_Stat_File.Load_Double() ;
        // The target coordinates are restored, but m_TargetEnable is left as it was, so Target_Get
        // returns null unless the target is enabled elsewhere.
        m_Target.Set(w_Lati,w_Logi);

        w_Next = ot_Stat_File.Load_Int() ;

        if (0 == w_Next) {
            return ;
        }

        // Unlike the other extension flags, m_AreaMap is not reset when the record ends before
        // this block, so it keeps its current value.
        m_AreaMap = ot_Stat_File.Load_Bool();

        w_Next = ot_Stat_File.Load_Int() ;

        if (0 == w_Next) {
            return ;
        }

        m_ViewType = ot_Stat_File.Load_Int() ;
    }
}
