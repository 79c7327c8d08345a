/*
 * Keeps a fixed list of four map packages and stores their versions in one file so they survive
 * restarts. The constructor always builds the same four entries in the same order. List_Save and
 * List_Load walk them by position, so the order in Init is also the order in the file; reordering
 * Init would attach stored versions to the wrong packages.
 */
package elroro.android.boatnavi_20200103;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

//##################################################################################################
//
//  エリアパッケージ配列
//
//##################################################################################################
class K_AREA_MAP_PACKAGE_Ary   extends ArrayList<K_AREA_MAP_PACKAGE>  {
    ///***************************************************************************
    ///
    ///   メンバー
    ///
    ///***************************************************************************   
    final String st_Package_Ary_FileName = "AreaMap_List.pkglist";

    public K_AREA_MAP_PACKAGE_Ary()  {
        Init() ; 

    }
    private void Init()  {

        // Clearing first makes Init yield exactly four entries even if it runs again.
        this.clear() ;

        add( new K_AREA_MAP_PACKAGE( "example.android.BoatNAVI_AreaMap_BOSO" ) ) ;
        add( new K_AREA_MAP_PACKAGE( "example.android.BoatNAVI_AreaMap_MIURA" ) ) ;
        add( new K_AREA_MAP_PACKAGE( "example.android.BoatNAVI_AreaMap_IZU" ) ) ;
        add( new K_AREA_MAP_PACKAGE( "example.android.BoatNAVI_AreaMap_OTHER" ) ) ;
    } 
    /**
     * Reads back the versions List_Save wrote, by position over the fixed list Init built. With no
     * file every version stays 0.
     */
    public void List_Load( APP_DATA_FILE   ex_SD_File )  {

        FileInputStream   iFs = ex_SD_File.NEW_FILE_Load( st_Package_Ary_FileName ) ;
        if( iFs == null )  return ;

        DataInputStream  dis = new DataInputStream( iFs ) ;

        try {
            // The stored count is capped at the list size: a file with 6 records fills only the
            // four entries, and one with 2 leaves the last two at their current values.
            int    ary_size = Math.min( dis.readInt(), size() ) ;

            for( int i = 0;  i < ary_size;  i++ )    {
                get( i ).Load( dis ) ;
            }
            dis.close() ;

        } catch( IOException e ) {
            // A read error shows a message box, and packages read before it keep the values they
            // got.
            e.printStackTrace() ;
            DBG_MsgBox.MsgBox( "K_AREA_MAP_PACKAGE_Ary : 読み込みに失敗しました" ) ;
        }
    }
    /**
     * Writes the count, then each package's version and name, so that a map file is copied again
     * only when its package's version is newer.
     */
    public boolean List_Save( APP_DATA_FILE  ex_File )  {

        FileOutputStream   oFs = ex_File.NEW_FILE_Save( st_Package_Ary_FileName ) ;
        if( oFs == null )  return false ;

        DataOutputStream dos = new DataOutputStream( oFs ) ;

        try {
            // The count goes first so that List_Load knows how many records follow.
            dos.writeInt( size() ) ;

            // Each package's Save catches its own write errors and returns false, which is not
            // looked at here. The result of this method therefore reflects only the count write
            // and the close.
            for( int i = 0;  i < size();  i++ )    {
                get( i ).Save( dos ) ;
            }
            dos.close();

        } catch( IOException e) {
            e.printStackTrace();
            return false ;
        }
        return true;
    }
}
