/*
 * Holds one area-map entry per fishing area and passes each map event on to every entry in list
 * order. Create rebuilds the list from a fishing-area list. After that, Load, MAP_ITEM_Create and
 * the refresh, visibility, camera and teardown methods each loop over the entries and pass the
 * same GoogleMap through. Enable_List_Save and Enable_List_Load store each entry's state in one
 * fixed-name file and match entries by position, so Create must have built the list in the same
 * order before a load. Import_List_SetUp marks entries whose names appear in a string list, using
 * the linear search in Serch_by_Name.
 */
package elroro.android.boatnavi_20200103;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.google.android.gms.maps.GoogleMap;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

//##################################################################################################
//
//  エリアマップ配列
//
//##################################################################################################
class K_AREA_MAP_Ary    extends ArrayList<K_AREA_MAP>   {
    ///***************************************************************************
    ///
    ///   メンバー
    ///
    ///***************************************************************************
    final String st_Are_Map_Ary_FileName = "AreaMap_List.maplist";
            
    K_AREA_MAP_PACKAGE_Ary  m_PackageAry;
         
    ///***************************************************************************
    ///
    ///   コンストラクタ
    ///
    ///***************************************************************************
    K_AREA_MAP_Ary()  {
    }

    ///***************************************************************************
    ///
    ///   エリア名リストから作成
    ///
    ///***************************************************************************
    public void Create( K_FISING_AREA_Ary ex_FsngArea_Ary )  {
        
        // Clearing first makes a second Create replace the list rather than append to it, so entry
        // i always belongs to fishing area i of the given list.
        this.clear();

        int ary_size = ex_FsngArea_Ary.size() ;
        
        for( int i = 0;  i < ary_size;  i++ )    {

            K_FISING_AREA   T_Are = ex_FsngArea_Ary.get(i);

            // Each entry keeps its fishing area; Adapter_SetUp later reads the area's name back
            // through FISING_AREA_Get.
            K_AREA_MAP   Map_Data = new K_AREA_MAP( T_Are );
            
            // An empty fishing-area list leaves this list empty, and every loop below then does
            // nothing.
            this.add( Map_Data );
        }
    }
    ///***************************************************************************
    ///
    ///   SD: データ読み込みロード
    ///
    ///***************************************************************************
    void Load( APP_DATA_FILE   ex_SD_File )    {

        // Each entry reads its own data through the shared data-file object, one after another in
        // list order.
        int ary_size = size() ;
         for( int i = 0;  i < ary_size;  i++ )    {
             get(i).Load( ex_SD_File ) ;
        }       
    }
    ///***************************************************************************
    ///
    ///   GoogleMapオブジェクト マーカー再現
    ///
    ///***************************************************************************
    void MAP_ITEM_Refresh_Force( GoogleMap   ex_GoogleMap )   {

        // Each entry gets the same map and rebuilds its markers on it, in list order.
        int ary_size = size() ;
        for( int i = 0;  i < ary_size;  i++ )    {
            get( i ).MAP_ITEM_Refresh_Force( ex_GoogleMap ) ;
        }

    }
    ///***************************************************************************
    ///
    ///   GoogleMapオブジェクト マーカー作成
    ///
    ///***************************************************************************
    void MAP_ITEM_Create( GoogleMap   ex_GoogleMap )   {

        Log.d( "		▼▼エリアマップ配列::", "▼MAP_ITEM_Create()  {…} " ) ;
 
        int ary_size = size() ;
 
            // Each entry adds its own map objects to the given map; this list keeps no map objects
            // of its own.
            for( int i = 0;  i < ary_size;  i++ )    {
                get( i ).MAP_ITEM_Create( ex_GoogleMap );
            }

    }
    ///***************************************************************************
    ///
    ///   GoogleMapオブジェクト 表示再設定
    ///
    ///***************************************************************************
    void DispEnable_Realize( GoogleMap   ex_GoogleMap )    {

        // Each entry applies its own display setting to the given map.
        int ary_size = this.size() ;
 
        for( int i = 0;  i < ary_size;  i++ )    {
            get( i ).DispEnable_Realize( ex_GoogleMap );
        }
    }
    ///***************************************************************************
    ///
    ///   衛星地図モードの変更
    ///
    ///***************************************************************************
    void SATELLITE_Mode_Changed( GoogleMap   ex_GoogleMap )   {

        int ary_size = this.size() ;
 
        // The satellite switch goes to every entry with the same map, so each one can adjust its
        // own drawing.
        for( int i = 0;  i < ary_size;  i++ )    {
            get( i ).SATELLITE_Mode_Changed( ex_GoogleMap );
        }
    }
    ///***************************************************************************
    ///
    ///   後処理
    ///
    ///***************************************************************************
    void APP_Destroyed()   {

        // Runs each entry's teardown; APP_Restert below is the counterpart that receives a
        // GoogleMap again after a restart.
        int ary_size = this.size() ;
 
        for( int i = 0;  i < ary_size;  i++ )    {
            get( i ).APP_Destroyed() ;
        }
    }
    ///***************************************************************************
    ///
    ///   再起動後処理
    ///
    ///***************************************************************************
    void APP_Restert( GoogleMap   ex_GoogleMap )   {

        // Every entry gets the new map object, in list order, after the app restarts.
        int ary_size = this.size() ;
 
        for( int i = 0;  i < ary_size;  i++ )    {
            get( i ).APP_Restert( ex_GoogleMap ) ;
        }
    }
    ///***************************************************************************
    ///
    ///   地図ビューのチルト・ズームの変更
    ///
    ///***************************************************************************
    void CameraPos_Changed( GoogleMap      ex_GoogleMap, 
                            MAP_VISIBLE_RGN   ex_MapDispRgn ) {


        // Both the map and the current visible region go to each entry unchanged.
        int ary_size = this.size() ;
 
        for( int i = 0;  i < ary_size;  i++ )    {
            get( i ).CameraPos_Changed( ex_GoogleMap, ex_MapDispRgn );
        }
    }
    ///***************************************************************************
    ///
    ///   エリア名ドロップダウンリスト
    ///
    ///***************************************************************************
    public void Adapter_SetUp( ArrayAdapter<String>   ex_Adapter ) {

        // Clearing first stops repeated calls from duplicating names, and afterwards adapter
        // position i matches entry i, so a selected drop-down index can be used directly with
        // get().
        ex_Adapter.clear() ;

        for( int i = 0;  i < size() ;  i++ )    {
            ex_Adapter.add( get( i ).FISING_AREA_Get().Name_Get() ) ;
        }
    }
    ///***************************************************************************
    ///
    ///   表示不可にする
    ///
    ///***************************************************************************
    void Disable_All()   {

        // Clears every entry's enabled flag; Enable_List_Load calls this first, so maps the saved
        // file does not cover end up disabled.
        int ary_size = this.size() ;
 
        for( int i = 0;  i < ary_size;  i++ )    {
            get( i ).DispEnable_Set( false ) ;
        }
    }
    ///***************************************************************************
    ///
    ///   ZoomLevel オプション変更
    ///
    ///***************************************************************************
    void Zoom_Changed( float            ex_ZoomLevel, 
                       BoatNAVI_OPTIONS ex_Option )   {
        // Visible only when the zoom lies inside the configured area-map range, bounds included.
        // With Min 10 and Max 16, zoom 10 and 16 show and 9.5 and 16.5 hide, and the same flag
        // goes to every entry.
        boolean  visible =  true ;
        
        K_OPT_DISP_ZOOMLEVEL   ZoomL = ex_Option.ZOOMLEVEL_AreaMap_Get() ;

        if( ex_ZoomLevel < ZoomL.Limit_Min_Get() )  {
            visible = false;
        }

        if( ex_ZoomLevel > ZoomL.Limit_Max_Get() )  {
            visible = false;
        }
        
        int ary_size = this.size() ;
        for( int i = 0;  i < ary_size;  i++ )    {
            get( i ).Visible_Set( visible ) ;
        }
    }
    ///***************************************************************************
    ///
    ///  表示有効リストファイル保存
    ///
    ///***************************************************************************
    public boolean Enable_List_Save( APP_DATA_FILE  ex_File )  {

         // A file that can't be opened for saving gives false at once, before anything is written.
         FileOutputStream   oFs = ex_File.NEW_FILE_Save( st_Are_Map_Ary_FileName ) ;

         if( oFs == null )  return false ;

         DataOutputStream dos = new DataOutputStream( oFs ) ;

         try {
            // The header is four fixed ints; Enable_List_Load reads past all four without
            // comparing them.
            dos.writeInt(20120220);  // ファイルバージョン
            dos.writeInt(1974);      // Magic_1 = 0x7b6
            dos.writeInt(65536);     // Magic_2 = 0x10000
            dos.writeInt(-12851);    // Magic_3 = 0xffffcdcd

            int ary_size = size() ;

            // The layout is the count, then for each entry its index followed by that entry's own
            // data. Enable_List_Load reads back the same sequence.
            dos.writeInt( ary_size ) ;

            for( int i = 0;  i < ary_size;  i++ )    {

                dos.writeInt( i ) ;

                // One failing entry save stops the write and returns false; the finally block
                // still closes the file stream.
                if( false == get( i ).Save( dos ))  {
                     return  false ;
                }          
            }

            oFs.flush();  
            dos.close();
            oFs.close();       
      
         } catch( IOException e) {
                        
             // A write error is only printed and turned into a false result.
             e.printStackTrace();
             return false ;
         } finally {
             try { oFs.close(); } catch( IOException e ) { e.printStackTrace(); }
         }

         return true;
    }
    ///***************************************************************************
    ///
    ///  表示有効リストファイルロード
    ///
    ///***************************************************************************
    public void Enable_List_Load( APP_DATA_FILE   ex_SD_File )  {
    
        // Disabling everything first means entries are enabled only by what the file holds. With
        // no file, the early return leaves every map disabled.
        Disable_All() ;
    
        FileInputStream   iFs = ex_SD_File.NEW_FILE_Load( st_Are_Map_Ary_FileName ) ;
        if( iFs == null )  return ;
        
        DataInputStream  dis = new DataInputStream( iFs ) ;
        
        try {
            int    ary_size ;

            // These values are read only to move past the header.
            dis.readInt();  // ファイルバージョン
            dis.readInt();  // Magic_1 = 0x7b6
            dis.readInt();  // Magic_2 = 0x10000
            dis.readInt();  // Magic_3 = 0xffffcdcd

            // Entries are applied by position. The file must list maps in this list's order;
            // entries beyond this list's size are not read.
            ary_size = dis.readInt() ;

            // With a stored count of 5 and 3 entries here, the loop reads three records and stops.
            for( int i = 0;  i < ary_size && i < size();  i++ )    {

                dis.readInt() ;  // 保存時のインデックス（読み捨て）
              K_AREA_MAP   area = get( i ) ;

              area.Load( dis ) ;

            }

            dis.close() ;
            iFs.close() ;

        } catch( IOException e ) {
            
            // A read error keeps the entries loaded so far, leaves the rest disabled by
            // Disable_All and shows a message box.
            e.printStackTrace() ;
            DBG_MsgBox.MsgBox( "K_MARK_Ary : 読み込みに失敗しました" ) ;
        } finally {
            try { iFs.close() ; } catch( IOException e ) { e.printStackTrace() ; }
        }
    }
    ///***************************************************************************
    ///
    ///   インポートリストセットアップ
    ///
    ///***************************************************************************
    void  Import_List_SetUp( STR_ARY   ex_StrAry )  {

        Log.d( "▲▲▲K_AREA_MAP_Ary::Import_List_SetUp()", "あああ" ) ;

        // Each name is looked up in turn. Names with no matching entry are skipped, and matches
        // are marked imported; flags are only set here, never cleared.
        final int  ary_size  = ex_StrAry.size() ;

        for( int i = 0;  i < ary_size;  i++ )    {

            K_AREA_MAP   area = Serch_by_Name( ex_StrAry.get(i) ) ;

            if( area != null )  {
                           
                area.Imported_Set( true ) ;

                Log.d( "▲▲▲" + area.FileName_Get(), "   true" ) ;

            }
        }
            
    }
    ///***************************************************************************
    ///
    ///   名前をサーチ
    ///
    ///***************************************************************************
    K_AREA_MAP  Serch_by_Name( String   ex_Name )  {

        // Linear search that returns the first entry whose Is_Same_Name accepts the name, or null
        // when none does.
        final int  ary_size  = this.size() ;

        for( int i = 0;  i < ary_size;  i++ )    {

            K_AREA_MAP   area = get(i) ;

            if( true == area.Is_Same_Name( ex_Name ) )  {
                return  area ;  
            }
        }
                
        return null ;
    }
 
}
