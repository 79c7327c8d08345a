/*
 * Picks the base directory for app data: the physical SD path if it is set, otherwise the emulated
 * SD path, otherwise the app's internal files directory. Until BasePath_Set runs, Path_Get returns
 * the internal directory.
 */
package elroro.android.boatnavi_20200103;

import android.content.Context;

class DATA_PATH {
  /**
   * Both _ERR and _ORG fall to the default case in Path_Get, which returns the internal directory.
   */
  ePATH_TYPE m_CurType = ePATH_TYPE._ERR;
  String m_Path_SD_Phy = new String();
  String m_Path_SD_Emu = new String();
  String m_Path_MainDR;

  //******************************************************************
  DATA_PATH(Context ex_AppContext) {
    //******************************************************************
    m_Path_MainDR = ex_AppContext.getFilesDir().getPath();
  }

  //******************************************************************
  void BasePath_Set(String ex_Path_SD_Phy, String ex_Path_SD_Emu) {
    //******************************************************************
    m_Path_SD_Phy = ex_Path_SD_Phy;
    m_Path_SD_Emu = ex_Path_SD_Emu;
    m_CurType = ePATH_TYPE._ORG;

    // The physical path wins whenever it is non-empty, even if the emulated path is also set; null
    // arguments would throw here.
    if (!m_Path_SD_Phy.isEmpty()) {
      m_CurType = ePATH_TYPE._PHY;
    } else {
      if (ex_Path_SD_Emu.isEmpty() == false) {
        m_CurType = ePATH_TYPE._EMU;
      }
    }
  }

  //******************************************************************
  String Path_Get() {
    //******************************************************************
    switch (m_CurType) {
      case _PHY:
        return m_Path_SD_Phy;
      case _EMU:
        return m_Path_SD_Emu;
      default:
        return m_Path_MainDR;
    }
  }


}
