/*
 * Holds the recorded tracks plus one "current" track, which is the one that receives new location
 * points. New_Tracking appends a track and makes it current. CUR_LOCATION_Entry adds points to the
 * current track, and CUR_Stop stops it and rebuilds its polyline. The map methods pass each call
 * on to every track in list order, and Save and Load write and read a track count followed by each
 * track's own record. The static text paint set by Paint_Init is shared by all instances and is
 * handed to every track drawing call.
 */
package elroro.android.boatnavi_20200103;

import android.widget.ArrayAdapter;

import com.google.android.gms.maps.GoogleMap;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class K_TRCK_Ary extends ArrayList<K_TRCK> {
    /**
     * Appends each track of ex_Ary that Search_Same finds no match for and returns how many were
     * added; importing 3 tracks of which 1 already exists adds 2 and returns 2. The same track
     * objects are added, and each is checked against the list as it grows, so two matching tracks
     * inside ex_Ary are added only once.
     */
    int Import(K_TRCK_Ary ex_Ary){
        int Cnt = 0;
        int w_Size = ex_Ary.size();

        for(int i = 0; i < w_Size; i++) {
            K_TRCK w_Trck = ex_Ary.get(i);

            if ( true == Search_Same(w_Trck)){
                continue;
            } else {
                this.add(w_Trck);
                Cnt++;
            }
        }

        return Cnt;
    }

    /**
     * Linear scan with K_TRCK.Is_Same that returns true at the first match and false for an empty
     * list.
     */
    boolean Search_Same(K_TRCK ex_ImpTrck){
        int w_Size = this.size();

        for(int i = 0; i< w_Size; i++ ){
            K_TRCK w_TRACK = get(i) ;
            boolean ret = w_TRACK.Is_Same(ex_ImpTrck);

            if ( true == ret){
                return true;
            }
        }

        return false;
    }

    /**
     * Every construction calls K_TRCK.Paint_Init, so the track class is set up before any track is
     * added.
     */
    K_TRCK_Ary(){
        K_TRCK.Paint_Init();
    }

    private static final long serialVersionUID = 1L;
    /**
     * Index of the current track, where -1 means none; the CUR_ methods do nothing while it is
     * negative or not below size().
     */
    private int  m_IndxCur = -1 ;
    static private K_PAINT_TXT  m_Paint_TXT ;

    public static void Paint_Init(K_PAINT_TXT ex_Paint_TXT ){
        m_Paint_TXT = ex_Paint_TXT ;
    }

    void Destroy(){
        clear();
    }

    void New_Tracking(int ex_FsngAreaID) {
        String wk_Name = String.format(Locale.US,"Line %d" , size() + 1) ;

        K_TRCK  w_Track = new K_TRCK(wk_Name,ex_FsngAreaID) ;
        w_Track.Start();
        this.add(w_Track);

        w_Track.DrawForce_Set(true);
        m_IndxCur = size() -1 ;
    }

    /**
     * Refills the adapter with the track names in list order, so adapter position i matches list
     * index i.
     */
    public void Adapter_SetUp(ArrayAdapter<String> ex_Adapter){
        ex_Adapter.clear();

        for(int i = 0 ; i< this.size() ; i++ ){
            K_TRCK w_Track = get(i) ;
            ex_Adapter.add(w_Track.Name_Get());
        }
    }

    void CUR_Stop(GoogleMap ex_GoogleMap ){
        // With no current track, or once the list no longer holds it, there is nothing to stop.
        if (m_IndxCur >=  size()) {
            return;
        }
        if (m_IndxCur < 0) {
            return;
        }

        K_TRCK w_Track = get(m_IndxCur) ;
        w_Track.Stop();

        w_Track.PolyLine_ReCreate(ex_GoogleMap,m_Paint_TXT);
    }

    /**
     * Same index guard as CUR_Stop; the location's point is wrapped in a new K_G_POINT before it
     * is appended to the current track.
     */
    void CUR_LOCATION_Entry(K_LOCATION ex_Location ){
        if (m_IndxCur >=  size()) {
            return;
        }
        if (m_IndxCur < 0) {
            return;
        }

        K_TRCK w_Track = get(m_IndxCur);
        w_Track.add( new K_G_POINT(ex_Location.K_G_POINT_Get() ) );
    }

    // Trackデータからの 、ポリライン再作成
    void CUR_PolyLine_ReCreate(GoogleMap ex_GoogleMap){
        if (m_IndxCur >=  size()) {
            return;
        }
        if (m_IndxCur < 0) {
            return;
        }

        K_TRCK w_Track = get( m_IndxCur) ;
        w_Track.PolyLine_ReCreate(ex_GoogleMap,m_Paint_TXT);
    }

    void  MAP_ITEM_Create_Load(GoogleMap ex_GoogleMap ){
        int w_Size = size() ;

        for (int i =0 ; i< w_Size; i++){
            K_TRCK w_Track = get(i);
            w_Track.MAP_ITEM_Create_Load(ex_GoogleMap,m_Paint_TXT);
        }
    }

    void SATELLITE_Mode_Changed(GoogleMap ex_GoogleMap){
        int w_Size = size() ;

        for (int i =0 ; i< w_Size; i++){
            K_TRCK w_Track = get(i);
            w_Track.SATELLITE_Mode_Changed(ex_GoogleMap);
        }
    }

    /**
     * Makes the same per-track call as MAP_ITEM_Create_Load, rebuilding the items of every track
     * with the shared paint.
     */
    void MARKER_ALL_Re_Create(GoogleMap ex_GoogleMap){
         int w_Size = size() ;

        for (int i =0 ; i< w_Size; i++){
            K_TRCK w_Track = get(i);
            w_Track.MAP_ITEM_Create_Load(ex_GoogleMap,m_Paint_TXT);
        }
    }

    void Visible_Set(boolean ex_visible){
        int w_Size = size() ;

        for (int i =0 ; i< w_Size; i++){
            K_TRCK w_Track = get(i);
            w_Track.Visible_Set(ex_visible);
        }
    }

    /**
     * Writes the track count as an int, then each track in order. It returns false at the first
     * track whose Save fails, which leaves a record shorter than its count. An IOException is
     * shown in a message box and also returns false.
     */
    public boolean Save(DataOutputStream ex_File){
        try{
            int w_Size = size();
            ex_File.writeInt(w_Size);

            for (int i =0 ; i< w_Size; i++){
                K_TRCK w_TRCK = get(i);

                if( false == w_TRCK.Save(ex_File) ){
                    return false;
                }
            }

            return true;

        }catch (IOException e){
            e.printStackTrace();
            DBG_MsgBox.MsgBox("K_TRCK_Ary : 保管に失敗しました");
            return false;
        }
    }

    /**
     * Clears the list and then reads the count and that many track records. A track whose
     * Deleted_Get returns 9 is read but not added, so the list can end up shorter than the count.
     * After an IOException the tracks read before it stay in the list.
     */
    public void Load(DataInputStream ex_File){
        this.clear();
        try {
            int w_Size = ex_File.readInt();

            for(int i = 0; i< w_Size; i++){
                K_TRCK w_TRCK = new K_TRCK();

                w_TRCK.Load(ex_File);

                if( 9 == w_TRCK.Deleted_Get()){
                    ;
                } else {
                    this.add(w_TRCK);
                }
            }
            return;

        }catch (IOException e){
            e.printStackTrace();
            DBG_MsgBox.MsgBox("K_TRCK_Ary : 読み込みに失敗しました");
        }
    }

    /**
     * Empties the list and writes a count of 0, which Load reads back as an empty list.
     */
    public void Save_Clear(DataOutputStream ex_File){
        try{
            this.clear();
            ex_File.writeInt(0);
        }catch (IOException e){
            e.printStackTrace();
            DBG_MsgBox.MsgBox("K_TRCK_Ary : SaveClearに失敗しました");
        }
    }
}
