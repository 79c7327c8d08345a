/*
 * Lets the user pick the boat display size with a SeekBar and stores it only when Setup is
 * pressed. Init reads the current size from the options, maps it onto the bar with an offset of
 * 10, and listens for changes. The held size goes to MAP2_DATA on Setup and is dropped on Cancel.
 */
package elroro.android.boatnavi_20200103;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

//#############################################
public class DLG_OPTION_BOAT_SIZE implements
//#############################################
   DialogInterface.OnClickListener
  ,SeekBar.OnSeekBarChangeListener
{

  private AlertDialog.Builder m_Dlg;
  private View m_Layout;

  private int m_SizeNow;

  private MAP2_DATA m_MainData;

  //******************************************************************
  public void Init( Activity ex_ActParent , MAP2_DATA ex_MainData ){
  //******************************************************************
    m_MainData = ex_MainData;
    MapsActivity ActContext = ex_MainData.AcvContext_Main_Get();

    m_Layout = LayoutInflater.from( ActContext ).inflate(
        R.layout.dlg_option_boat_size
       , ( ViewGroup )ActContext.findViewById( R.id.id_dlg_option_area_enable ) );

    m_Dlg = new AlertDialog.Builder( ex_ActParent );
    m_Dlg.setView(m_Layout);

    //Button
    m_Dlg.setPositiveButton(R.string.r_STR_SETUP   , this );
    m_Dlg.setNegativeButton(R.string.r_STR_CANSEL , this );

    Drawable draw = ex_MainData.RES_Drawable_by_ID( R.drawable.ic_androigyo );
    m_Dlg.setIcon( draw );
    m_Dlg.setTitle( R.string.r_STR_OPT_BOAT_DISP_SIZE_TITLE );

    SeekBar seekBar;
    seekBar = ( SeekBar )m_Layout.findViewById( R.id.seekBar1 );

    // The default size of 20 appears as progress 10.
    m_SizeNow = ex_MainData.OPTIONS_Get().BoatSize_Get();

    // A range of 0 to 40 plus the offset gives sizes 10 to 50.
    seekBar.setMax( 40 );
    // The SeekBar clamps a size outside 10 to 50, but m_SizeNow keeps the original until the user
    // moves the bar. For example, 60 shows the bar at its end, yet pressing Setup without moving
    // it writes 60 back.
    seekBar.setProgress( m_SizeNow - 10 );
    // The listener is attached after setProgress, so the initial position does not overwrite
    // m_SizeNow.
    seekBar.setOnSeekBarChangeListener(this);
  }

  //******************************************************************
  public void Show(){
  //******************************************************************
    m_Dlg.show();
  }

  //******************************************************************
  @Override
  public void onProgressChanged(SeekBar ex_SeekBar, int ex_Progress,
                                boolean from_user) {
  //******************************************************************
    m_SizeNow = ex_Progress +10;

  }
  //******************************************************************
  @Override
  public void onStartTrackingTouch(SeekBar seek_bar) {
  }
  //******************************************************************
  @Override
  public void onStopTrackingTouch(SeekBar seek_bar) {
  }
  //***********************************************************************************
@Override
public void onClick( DialogInterface ex_Dialog , int ex_ID ) {
//***********************************************************************************
  switch( ex_ID ) {
    case DialogInterface.BUTTON_POSITIVE: //設定
      // Only Setup stores the size; Cancel, or closing the dialog any other way, keeps the old
      // value.
      m_MainData.OPTIONS_BoatSize_Set( m_SizeNow );
      break;
    case DialogInterface.BUTTON_NEGATIVE: //キャンセル
      //何もしない
      break;
  }
}


  //***********************************************************************************



}
