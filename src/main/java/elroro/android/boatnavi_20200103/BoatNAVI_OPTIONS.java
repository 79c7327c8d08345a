/*
 * Holds the display options (lat/long text format, area guide lines, boat size, per-layer zoom
 * limits and a font array) and stores them in one binary file through APP_DATA_FILE. The
 * constructor sets the defaults. Save writes every field after a four-int header whose third int
 * is the file version. Load reads the fields back in the same order and uses that version to
 * decide which later groups are present. Any field Load does not reach keeps its current value, so
 * the constructor defaults fill in for older or missing files.
 */
package elroro.android.boatnavi_20200103;

import android.location.Location;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BoatNAVI_OPTIONS {

  //############################################################
  //メンバー
  private K_OPT_DISP_ZOOMLEVEL m_ZoomLevel_Marker;
  private K_OPT_DISP_ZOOMLEVEL m_ZoomLevel_Track;
  private K_OPT_DISP_ZOOMLEVEL m_ZoomLevel_FishArea;
  private K_OPT_DISP_ZOOMLEVEL m_ZoomLevel_AreaMap;
  /**
   * Holds a Location.FORMAT_* constant; both the constructor and Init set it to FORMAT_SECONDS.
   */
  private int m_LatDisp_Format; //緯度経度表示フォーマット
  /**
   * Defaults to 1; the area dialog shows 1 as its first radio button and 0 as its second.
   */
  private int m_AreaDisp; //区画補助線表示
  /**
   * Defaults to 20; the boat size dialog only offers 10 to 50.
   */
  private int m_BoatSize; //ボートサイズ
  private K_FONT_ARY m_FontAry;
  /**
   * Save and Load both use this name, so changing it makes Load miss files already saved under the
   * old one.
   */
  final String st_OptionsFileName = new String("OPT_000.option000");

  //############################################################
  public BoatNAVI_OPTIONS(){
    // Each zoom object is built from two limits, which Save writes as a min/max pair per layer.
    // These defaults stay in place for any layer that Load skips.
    m_ZoomLevel_Marker  = new K_OPT_DISP_ZOOMLEVEL( 13 , 22 );
    m_ZoomLevel_Track   = new K_OPT_DISP_ZOOMLEVEL( 13 , 22 );
    m_ZoomLevel_FishArea= new K_OPT_DISP_ZOOMLEVEL( 10 , 16 );
    m_ZoomLevel_AreaMap     = new K_OPT_DISP_ZOOMLEVEL( 12 , 22 );
    m_LatDisp_Format = Location.FORMAT_SECONDS;
    m_AreaDisp = 1;
    m_BoatSize = 20;

    m_FontAry = new K_FONT_ARY();
  }
  //############################################################
  private void Init(){
    m_LatDisp_Format = Location.FORMAT_SECONDS;
  }

  //############################################################
  public void SATELLITE_Mode_Set( boolean ex_Enable ){
    // Only the font array receives the satellite flag; this class keeps no copy of it.
    m_FontAry.SATELLITE_Mode_Set( ex_Enable );
  }
  //############################################################
  public void AreaDisp_Enable_Set( int ex_Enable ){
    m_AreaDisp = ex_Enable;
  }
  //############################################################
  public int AreaDisp_Enable_Get(){
    return m_AreaDisp;
  }
  //############################################################
  public int LatDisp_Format_Get(){
    return m_LatDisp_Format;
  }
  public void LatDisp_Format_Set( int ex_Format ){
    m_LatDisp_Format = ex_Format;
  }
  //############################################################
  public K_OPT_DISP_ZOOMLEVEL ZOOMLEVEL_Marker_Get(){ return m_ZoomLevel_Marker; }
  public K_OPT_DISP_ZOOMLEVEL ZOOMLEVEL_Track_Get(){ return m_ZoomLevel_Track; }
  public K_OPT_DISP_ZOOMLEVEL ZOOMLEVEL_FishArea_Get(){ return m_ZoomLevel_FishArea; }
  K_OPT_DISP_ZOOMLEVEL ZOOMLEVEL_AreaMap_Get(){ return m_ZoomLevel_AreaMap; }
  //############################################################
  public int BoatSize_Get(){ return m_BoatSize; }
  public void BoatSize_Set( int ex_Size ){ m_BoatSize = ex_Size; }


  //############################################################
  //############################################################
  K_FONT_ARY FONT_ARY_Get(){ return m_FontAry; }
  //############################################################
  //############################################################
  public boolean Save( APP_DATA_FILE ex_SD_File ){
    //############################################################
    int Int_val;

    FileOutputStream Out_FileData;
    DataOutputStream Out_File;
    // If NEW_FILE_Save returns null, Save reports false without writing anything.
    Out_FileData = ex_SD_File.NEW_FILE_Save( st_OptionsFileName );
    if( Out_FileData == null ){
      return false;
    }
    Out_File = new DataOutputStream( Out_FileData );

    try{
      // The first, second and fourth header ints are fixed values that Load reads and ignores.
      Int_val = 20120623;
      Out_File.writeInt( Int_val );

      Int_val = 1974;
      Out_File.writeInt( Int_val );

      //ファイルバージョン
      Int_val = 65539;
      Out_File.writeInt( Int_val );

      Int_val = -12851;
      Out_File.writeInt( Int_val );

      Out_File.writeInt( m_LatDisp_Format );

      // A fixed slot that Load skips; it must stay so that the later fields keep their positions.
      Out_File.writeInt( 1 );

      Out_File.writeInt( m_AreaDisp );

      Out_File.writeInt( m_ZoomLevel_Marker.Limit_Min_Get() );
      Out_File.writeInt( m_ZoomLevel_Marker.Limit_Max_Get() );

      Out_File.writeInt( m_ZoomLevel_Track.Limit_Min_Get() );
      Out_File.writeInt( m_ZoomLevel_Track.Limit_Max_Get() );

      Out_File.writeInt( m_ZoomLevel_FishArea.Limit_Min_Get() );
      Out_File.writeInt( m_ZoomLevel_FishArea.Limit_Max_Get() );

      Out_File.writeInt( m_BoatSize );
      // The font array writes its own data here, between boat size and the area map limits, and
      // Load reads it at the same point.
      m_FontAry.Save( Out_File );

      // The area map limits come last, forming the group Load reads only for version 0x10003 and
      // above.
      Out_File.writeInt( m_ZoomLevel_AreaMap.Limit_Min_Get() );
      Out_File.writeInt( m_ZoomLevel_AreaMap.Limit_Max_Get() );

      Out_FileData.flush();
      Out_File.close();
      Out_FileData.close();
    }
    catch( IOException ex_Ex ){
      // On a write error the file may be partly written; the caller gets false and a toast is
      // shown.
      ex_Ex.printStackTrace();
      DBG_MsgBox.MsgBox( "BoatNAVI_OPTIONS ×書き込みに失敗しました" );
      return false;
    }
    return true;
  } //Save
  //##############################################
  public void Load( APP_DATA_FILE ex_SD_File ){
    //##############################################
    int FileVar;
    int IntVal;

    FileInputStream In_FileData;
    DataInputStream In_File;

    // Runs before the file is opened, so the format is reset to FORMAT_SECONDS even when no file
    // exists.
    Init(); //******************************************※※※

    // With no file the method returns here, leaving every field except the format at its current
    // value.
    In_FileData = ex_SD_File.NEW_FILE_Load( st_OptionsFileName );
    if( In_FileData == null ){ return; }

    In_File = new DataInputStream( In_FileData );

    try {
      //ヘッダ：3番目がファイルバージョン
      In_File.readInt();
      In_File.readInt();
      // The third header int is the version that gates the optional groups below; the other three
      // header ints are discarded.
      FileVar = In_File.readInt();
      In_File.readInt();

      IntVal = In_File.readInt();
      // The format is taken as stored, with no check that it is a Location.FORMAT_* value.
      m_LatDisp_Format = IntVal;

      In_File.readInt();

      // Versions above 0x10000 carry the area display setting and three zoom pairs. For example, a
      // 0x10001 file stops after this block, so boat size, fonts and the area map limits keep
      // their prior values.
      if( FileVar > 0x10000 ) {
        m_AreaDisp = In_File.readInt(); //FileVar 65537＝AreaDisp ADD

        IntVal = In_File.readInt();
        m_ZoomLevel_Marker.Limit_Min_Set( IntVal );
        IntVal = In_File.readInt();
        // The stored maximum is read to move the stream forward, but the limit is set to 22
        // regardless. Track and AreaMap do the same, while FishArea uses its stored maximum.
        m_ZoomLevel_Marker.Limit_Max_Set( 22 );

        IntVal = In_File.readInt();
        m_ZoomLevel_Track.Limit_Min_Set( IntVal );
        IntVal = In_File.readInt();
        m_ZoomLevel_Track.Limit_Max_Set( 22 );

        IntVal = In_File.readInt();
        m_ZoomLevel_FishArea.Limit_Min_Set( IntVal );
        IntVal = In_File.readInt();
        m_ZoomLevel_FishArea.Limit_Max_Set( IntVal );
      }
      // Boat size and the font array exist only from version 0x10002 on.
      if( FileVar >= 0x10002 ) {
        m_BoatSize = In_File.readInt();
        m_FontAry.Load( In_File );
      }
      if( FileVar >= 0x10003 ) {
        IntVal = In_File.readInt();
        m_ZoomLevel_AreaMap.Limit_Min_Set( IntVal );
        IntVal = In_File.readInt();
        m_ZoomLevel_AreaMap.Limit_Max_Set( 22 );
      }

      In_File.close();
      In_FileData.close();
    } catch ( IOException ex_Ex ) {
      ex_Ex.printStackTrace();
      DBG_MsgBox.MsgBox( "BoatNAVI_OPTIONS ×読み込みに失敗しました" );
    } finally {
      try { In_FileData.close(); } catch ( IOException ex_Ex ) { ex_Ex.printStackTrace(); }
    }
  } //Load

} //END Class
