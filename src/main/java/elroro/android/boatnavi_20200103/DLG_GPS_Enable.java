/*
 * Builds an alert saying GPS is not enabled, with Setup and Back buttons. A display flag in
 * MAP2_DATA stops a second dialog from being built while one is shown. Setup clears the flag and
 * then calls GPS_SetUp_ACV_Show on MAP2_DATA. Init must run before Show.
 */
package elroro.android.boatnavi_20200103;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

public class DLG_GPS_Enable implements
  //###################################################
  DialogInterface.OnClickListener {
  //###################################################

  private AlertDialog.Builder m_Dlg = null;
  private MAP2_DATA m_MainData = null;

  //***********************************************************************************
  public void Init( MapsActivity ex_ActContext , MAP2_DATA ex_MainData ){
  //***********************************************************************************
    m_MainData = ex_MainData;

    // If the flag is already set, the method returns without building a dialog.
    if( true == ex_MainData.GPS_DLG_Disp_Get() ){
      Log.d("　┗┗┗┗DLG_GPS_Enable>" , "表示中" );
      return;
    }

    // The flag is set before showing. Both buttons, and closing it by back key or an outside
    // touch, clear it.
    ex_MainData.GPS_DLG_Disp_Set( true );
    m_Dlg = new AlertDialog.Builder( ex_ActContext );

    m_Dlg.setTitle( R.string.r_STR_GPS_NOT_ENABLE_TITLE );
    m_Dlg.setIcon( android.R.drawable.ic_menu_mylocation );
    m_Dlg.setMessage( R.string.r_STR_GPS_NOT_ENABLE_MESGE );

    m_Dlg.setPositiveButton(R.string.r_STR_SETUP , this );
    m_Dlg.setNegativeButton( R.string.r_STR_BACK , this );
    //戻るキー・外側タッチで閉じた場合もフラグを戻す
    m_Dlg.setOnCancelListener( ex_Dialog -> m_MainData.GPS_DLG_Disp_Set( false ) );
  }

  //***********************************************************************************
  public void Show(){
  //***********************************************************************************
    m_Dlg.show();
  }

  //***********************************************************************************
  @Override
  public void onClick(DialogInterface ex_Dialog, int ex_ID) {
  //***********************************************************************************
    switch( ex_ID ) {
      case DialogInterface. BUTTON_NEGATIVE: //戻る
        // Clearing the flag lets a later Init build the dialog again.
        m_MainData.GPS_DLG_Disp_Set( false );
        break;
      case DialogInterface. BUTTON_POSITIVE: //設定
        m_MainData.GPS_DLG_Disp_Set( false );
        m_MainData.GPS_SetUp_ACV_Show();
        break;
    }
  }

}
