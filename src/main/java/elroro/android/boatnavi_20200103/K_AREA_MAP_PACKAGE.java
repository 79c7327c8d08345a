/*
 * Keeps a map package's name and the version last recorded for it, and writes or reads that pair
 * on a data stream. Is_NewVersion compares an offered version with the stored one, and
 * Loaded_Version_Set records a version. The version starts at 0, so any positive version counts as
 * new until one is recorded.
 */
package elroro.android.boatnavi_20200103;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

//##################################################################################################
//
//  マップスパッケージ
//
//##################################################################################################
class K_AREA_MAP_PACKAGE {
    
    ///***************************************************************************
    ///
    ///   メンバー
    ///
    ///***************************************************************************
    String  m_Name ; 
    int     m_Version ;
            
    ///***************************************************************************
    ///
    ///   コンストラクタ
    ///
    ///***************************************************************************
    K_AREA_MAP_PACKAGE(  final String    ex_Name )  {

        m_Name    = ex_Name ;
        m_Version = 0 ;
    }

    ///***************************************************************************
    ///
    ///   名前ゲット
    ///
    ///***************************************************************************
    public String  Name_Get()  {
        return  m_Name ;   
    }
    boolean Is_NewVersion( int  ex_NewVersion )   {
        // The test is strictly greater: with 3 stored, an offered 3 is not new and an offered 4
        // is.
        if( m_Version < ex_NewVersion )   return true ;
        return false ;
    }
    void Loaded_Version_Set( int  ex_NewVersion )   {
        m_Version = ex_NewVersion ;
    }
    ///***************************************************************************
    ///
    ///   保管
    ///
    ///***************************************************************************
    public boolean Save( DataOutputStream    ex_File )  {

        try {
            // The version goes before the name, and Load reads them in the same order, so the two
            // methods must change together.
            ex_File.writeInt( m_Version ) ;
            ex_File.writeUTF( m_Name ) ;
    
        } catch( IOException e) {
            // A failure shows a message box and returns false; the caller decides whether to go
            // on.
            e.printStackTrace();
            DBG_MsgBox.MsgBox( "K_AREA_MAP_PACKAGE : 保管に失敗しました" ) ;
            return false ;
        }
            
        return true;
    }
    ///***************************************************************************
    ///
    ///   読み込みロード
    ///
    ///***************************************************************************
    public boolean Load( DataInputStream    ex_File )  {

        try {
            // If the name read fails after the version read succeeds, the new version is kept with
            // the old name.
            m_Version = ex_File.readInt() ; 
            m_Name    = ex_File.readUTF() ;

        } catch( IOException e) {
            e.printStackTrace();
            DBG_MsgBox.MsgBox( "K_AREA_MAP_PACKAGE : 読み込みに失敗しました" ) ;
            return false ;
        }
      
        return true;
    }
}
