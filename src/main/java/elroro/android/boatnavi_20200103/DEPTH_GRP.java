/*
 * Pairs a depth group number with a label giving the depth rounded to whole meters.
 */
package elroro.android.boatnavi_20200103;

import java.util.Locale;

public class DEPTH_GRP {
//#########################################################
  int m_GroupNo;
  MAP_ITEM_STRING m_ItemName;

  DEPTH_GRP( int ex_GrpNo , double ex_Depth ){
    m_GroupNo = ex_GrpNo;
    // Locale.US fixes the digits used; for example, 12.6 becomes "13m".
    String DepthStr = String.format(Locale.US,  "%.0fm" , ex_Depth );
    m_ItemName = new MAP_ITEM_STRING(DepthStr);
  }
  //-------------------------------------------------------
  public boolean Erual_GrpNo( int ex_GrpNo ){
    if(m_GroupNo == ex_GrpNo ){
      return true;
    }
    return false;
  }
  //-------------------------------------------------------

}
