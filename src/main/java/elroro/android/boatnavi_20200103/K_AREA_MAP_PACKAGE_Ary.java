package elroro.android.boatnavi_20200103;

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
    /**
     * The four packages are always added in this fixed order with version 0. Calling this again
     * resets every version.
     */
    private void Init()  {

        this.clear() ;

        add( new K_AREA_MAP_PACKAGE( "example.android.BoatNAVI_AreaMap_BOSO" ) ) ;
        add( new K_AREA_MAP_PACKAGE( "example.android.BoatNAVI_AreaMap_MIURA" ) ) ;
        add( new K_AREA_MAP_PACKAGE( "example.android.BoatNAVI_AreaMap_IZU" ) ) ;
        add( new K_AREA_MAP_PACKAGE( "example.android.BoatNAVI_AreaMap_OTHER" ) ) ;
    } 
    public void List_Load( APP_DATA_FILE   ex_SD_File )  {
    }
    public boolean List_Save( APP_DATA_FILE  ex_File )  {

        return true;
    }
}
