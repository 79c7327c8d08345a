/*
 * K_MARK_Ary is the list of all map marks, together with a flag that records unsaved changes.
 * Marks enter by Entry_NewPoint, Import or loading, and each one manages its own map marker; the
 * list calls their marker methods to rebuild, hide, find or remove them. Save writes a header of
 * four ints, a mark count and each mark's record, and only does so when the flag is set. Load_Core
 * reads the same layout back, and Load and Load_Old_Name differ only in which file name they open.
 */
package elroro.android.boatnavi_20200103;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

//************************************************************************************************
//
//                          地図 目印コレクション
//
//************************************************************************************************
public class K_MARK_Ary extends ArrayList<K_MARK>{

    private static final long    serialVersionUID = 1L;

    /**
     * Used only by Load_Old_Name; all saving goes to the newer name.
     */
    final String        st_MarkAryFileName_Old = "MRK_000.mark000";
    final String        st_MarkAryFileName_New = "MRK_000.mark001";

    static private K_PAINT_TXT  m_PT_Item_Mark;

    private String      m_Name;
    /**
     * Set by changes and loads, cleared after a successful save or after Load_Core; Save does
     * nothing while it is false.
     */
    private boolean     m_NeadSave;

    //********************************************************************************
    K_MARK_Ary() {

        m_Name = new String("目印一覧");
        m_NeadSave = false;         //  変更があって、保管が必要か
    }

    //********************************************************************************
    //  インポート
    //********************************************************************************
    int Import( K_MARK_Ary ex_Ary ) {

        // Marks matching one already here by time and point are skipped. Each mark added goes into
        // this list, so a later duplicate in ex_Ary is skipped too.
        int     imported = 0;
        K_MARK  pntr;
        int     ext_cnt = ex_Ary.size();

        for ( int cntr = 0; cntr < ext_cnt; cntr ++ ) {

            pntr = ex_Ary.get( cntr );

            if ( false == Search_Same( pntr ) ) {
                // The same K_MARK object is added, not a copy, so it is shared with ex_Ary.
                add( pntr );
                imported ++;
            }
        }

        // Set even when nothing was imported.
        m_NeadSave = true;

        return( imported );
    }

    //********************************************************************************
    //  同一の目印が登録済みか
    //********************************************************************************
    boolean Search_Same( K_MARK ex_ImpMark ) {

        int         msrk_cnt = size();
        K_MARK      pntr;

        for ( int cntr = 0; cntr < msrk_cnt; cntr ++ ) {

            pntr = get( cntr );

            if ( true == pntr.Is_Same( ex_ImpMark ) ) { return( true ); }
        }

        return( false );
    }


    //********************************************************************************
    //  描画用Paintの初期化
    //********************************************************************************
    static public void     Paint_Init( K_PAINT_TXT ex_Paint_TXT ) {

        m_PT_Item_Mark = ex_Paint_TXT;

        // Passes the same text paint on to K_MARK, which needs it before any mark is drawn.
        K_MARK.Paint_Init( ex_Paint_TXT );
    }


    public void Force_Save() {
        m_NeadSave = true;
    }

    public final String Name_Get() {
        return( m_Name );
    }

    //****************************************************************************
    //  点登録
    //****************************************************************************
    public void Entry_NewPoint( GoogleMap ex_GoogleMap, int ex_FsnfAreaID, K_G_POINT ex_NewPnt ) {

        // The name comes from the current count, e.g. a list of 3 marks names the new one "P4".
        String  point_name = String.format( Locale.US, "P%d", size() + 1 );

        K_MARK  new_point = new K_MARK( point_name, ex_NewPnt, ex_FsnfAreaID );
        add( new_point );

        m_NeadSave = true;

        // The mark is added and flagged for saving before its marker is put on the map.
        new_point.MAP_ITEM_Create( ex_GoogleMap );
    }

    //****************************************************************************
    //  点削除
    //****************************************************************************
    void Destroy_by_Indx( int ex_Indx ) {

        K_MARK  pntr;

        // ArrayList.get throws for an index out of range, so the null check only covers a null
        // element.
        pntr = get( ex_Indx );

        if ( null == pntr ) { return; }

        // The map marker is removed before the list entry, while the mark is still reachable.
        pntr.MAP_ITEM_Destroy();

        remove( ex_Indx );
    }



    //****************************************************************************
    //  全目印の地図オブジェクト 再生成
    //****************************************************************************
    void    MARKER_ALL_Re_Create( GoogleMap ex_GoogleMap ) {

        int         mk_cnt = size();

        for ( int cntr = 0; cntr < mk_cnt; cntr ++ ) {
            get( cntr ).MAP_ITEM_Create( ex_GoogleMap );
        }
    }

    //****************************************************************************
    //  目印のElementをGoogleMap Markerから検索
    //****************************************************************************
    K_MARK  Marker_ITEM_Serch( Marker ex_Marker ) {

        // Linear scan that returns the first mark whose map marker equals the one given, or null.
        int     point_cnt = size();

        K_MARK  pntr;

        for ( int cntr = 0; cntr < point_cnt; cntr ++ ) {

            pntr = get( cntr );

            if ( true == pntr.Equal( ex_Marker ) ) {
                return( pntr );
            }
        }

        return( null );
    }

    //****************************************************************************
    //  Indexで返す
    //****************************************************************************
    int     Marker_ITEM_Indx_Serch( Marker ex_Marker ) {

        K_MARK  pntr;
        int     point_cnt = size();

        for ( int cntr = 0; cntr < point_cnt; cntr ++ ) {

            pntr = get( cntr );
            if ( true == pntr.Equal( ex_Marker ) ) { return( cntr ); }
         }

        // -1 means no mark owns the given marker.
        return( -1 );
    }

    //****************************************************************************
    //  地図がズームされた
    //****************************************************************************
    void    Zoom_Changed( float ex_ZoomLevel, BoatNAVI_OPTIONS ex_Option ) {


        K_OPT_DISP_ZOOMLEVEL    opt = ex_Option.ZOOMLEVEL_Marker_Get();

        boolean         visible = true;

        // Marks are shown only when the zoom lies within the option's minimum and maximum, both
        // bounds included.
        if ( ex_ZoomLevel < opt.Limit_Min_Get() ) { visible = false; }
        if ( ex_ZoomLevel > opt.Limit_Max_Get() ) { visible = false; }

        //  設定値に基づき 目印表示非表示
        int         mrk_cnt = size();

        for ( int cntr = 0; cntr < mrk_cnt; cntr ++ ) { get( cntr ).Visible_Set( visible ); }
    }


    //********************************************************************************
    //  保存
    //********************************************************************************
    public boolean Save( APP_DATA_FILE ex_SD_File ) {

        // Nothing to write counts as success.
        if ( false == m_NeadSave ) return( true );

        FileOutputStream    fileStream = ex_SD_File.NEW_FILE_Save( st_MarkAryFileName_New );
        if ( null == fileStream ) return( false );

        DataOutputStream    mrk_stream = new DataOutputStream( fileStream );

        try {
            // Header of four ints that Load_Core skips without checking, then the mark count.
            mrk_stream.writeInt( 20120220 );

            //  4bytを3個用意
            mrk_stream.writeInt( 1974 );
            mrk_stream.writeInt( 0x00010000 );    //  64K
            mrk_stream.writeInt( 0xffffcdcd );

            int     point_cnt = size();
            mrk_stream.writeInt( point_cnt );

            boolean     rslt;

            K_MARK      pntr;

            for ( int cntr = 0; cntr < point_cnt; cntr ++ ) {

                pntr = get( cntr );

                rslt = pntr.Save( mrk_stream );
                // Stops at the first mark that fails to write, leaving m_NeadSave set so a later
                // Save tries again.
                if ( false == rslt ) return( false );
            }

            fileStream.flush();
            mrk_stream.close();
            fileStream.close();

        } catch (IOException e) {
            e.printStackTrace();
            return( false );
        } finally {
            try { fileStream.close(); } catch (IOException e) { e.printStackTrace(); }
        }

        m_NeadSave = false;

        return( true );
    }

    //********************************************************************************
    //  読み込み
    //  前バージョンの名前で
    //********************************************************************************
    public void Load_Old_Name( APP_DATA_FILE ex_SD_File ) {

        clear();

        // If the file cannot be opened the list stays empty and flagged, so the next Save writes
        // an empty file.
        m_NeadSave = true;

        FileInputStream fileStream = ex_SD_File.NEW_FILE_Load( st_MarkAryFileName_Old );
        if ( null == fileStream ) return;

        Load_Core( fileStream );

        try {
            fileStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            DBG_MsgBox.MsgBox( "K_MARK_Ary : close() に失敗しました" );
        }
    }


    //********************************************************************************
    //  読み込み
    //********************************************************************************
    public void Load( APP_DATA_FILE ex_SD_File ) {

        clear();

        m_NeadSave = true;

        FileInputStream fileStream = ex_SD_File.NEW_FILE_Load( st_MarkAryFileName_New );
        if ( null == fileStream ) return;

        Load_Core( fileStream );

        try {
            fileStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            DBG_MsgBox.MsgBox( "K_MARK_Ary : close() に失敗しました" );
        }
    }


    /**
     * Reads the layout Save writes: four header ints, a count, then that many mark records.
     */
    public void Load_Core( FileInputStream ex_FileStream )
    {
         DataInputStream    mrk_stream;

        clear();
        m_NeadSave = true;

         mrk_stream = new DataInputStream( ex_FileStream );

        try {

            //  ヘッダ 4bytを4個読み飛ばし
            mrk_stream.readInt();
            mrk_stream.readInt();
            mrk_stream.readInt();
            mrk_stream.readInt();

            int     point_cnt = mrk_stream.readInt();

            K_MARK      pntr;

            LatLng  ini_ltlng = new LatLng( 0.0, 0.0 );

            for ( int cntr = 0; cntr < point_cnt; cntr ++ ) {

                // Each record gets a fresh blank mark; only marks whose Load succeeded are added.
                pntr = new K_MARK( ini_ltlng );

                if ( true == pntr.Load( mrk_stream ) ) { add( pntr ); }
            }

            mrk_stream.close();

        } catch (IOException e) {
            e.printStackTrace();
            DBG_MsgBox.MsgBox( "K_MARK_Ary : 読み込みに失敗しました" );
        }

        // Cleared even after a read error, so a partly read list is not saved until something
        // changes it.
        m_NeadSave = false;
    }


    //********************************************************************************
    //  クリアして保管
    //********************************************************************************
    public void Save_Clear( APP_DATA_FILE ex_SD_File ) {

        // Writes the same header as Save but with a count of zero.
        FileOutputStream    fileStream = ex_SD_File.NEW_FILE_Save( st_MarkAryFileName_New );
        if ( null == fileStream ) return;

        DataOutputStream    mrk_stream = new DataOutputStream( fileStream );

        try {
            mrk_stream.writeInt( 20120220 );

            //  4bytを3個用意
            mrk_stream.writeInt( 1974 );
            mrk_stream.writeInt( 0x00010000 );    //  64K
            mrk_stream.writeInt( 0xffffcdcd );

            // The in-memory list is emptied only after the header is written.
            clear();

            int     point_cnt = 0;
            mrk_stream.writeInt( point_cnt );

            fileStream.flush();
            mrk_stream.close();
            fileStream.close();

        } catch (IOException e) {
            e.printStackTrace();
            DBG_MsgBox.MsgBox( "K_MARK_Ary : SaveClearに失敗しました" );
        } finally {
            try { fileStream.close(); } catch (IOException e) { e.printStackTrace(); }
        }

        // The file now matches the empty list, so no save is pending.
        m_NeadSave = false;
    }

}
