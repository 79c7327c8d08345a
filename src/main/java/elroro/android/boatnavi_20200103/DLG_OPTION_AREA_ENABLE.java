/*
 * Offers a two-choice radio dialog for the area guide-line setting and writes the choice back only
 * when Setup is pressed. Init reads the current value from MAP2_DATA, checks the matching radio
 * button and tracks later changes in m_SelType. Cancel leaves the stored value untouched. The
 * mapping runs against button order: value 1 is radio0 and value 0 is radio1, both when loading
 * the value and when reading the choice.
 */
package elroro.android.boatnavi_20200103;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

//#############################################
public class DLG_OPTION_AREA_ENABLE implements    
//#############################################
   DialogInterface.OnClickListener
  ,RadioGroup.OnCheckedChangeListener
 
{

  private AlertDialog.Builder m_Dlg;
  private View m_Layout;
  private RadioGroup m_TypeSel;

  private int m_SelType;

  private MAP2_DATA m_MainData;

  //******************************************************************
  public void Init( Activity ex_ActParent , MAP2_DATA ex_MainData ){
  //******************************************************************
    m_MainData = ex_MainData;
    // The layout is inflated with the main activity, while the builder uses the parent passed in.
    MapsActivity ActContext = ex_MainData.AcvContext_Main_Get();

    m_Layout = LayoutInflater.from( ActContext ).inflate(
        R.layout.dlg_option_area_enable
       , ( ViewGroup )ActContext.findViewById( R.id.id_dlg_option_area_enable ) );

    m_Dlg = new AlertDialog.Builder( ex_ActParent );
    m_Dlg.setView(m_Layout);

    //Button
    m_Dlg.setPositiveButton(R.string.r_STR_SETUP   , this );
    m_Dlg.setNegativeButton(R.string.r_STR_CANSEL , this );

    Drawable draw = ex_MainData.RES_Drawable_by_ID( R.drawable.ic_androigyo );
    m_Dlg.setIcon( draw );
    m_Dlg.setTitle( R.string.r_STR_OPT_AREA_DISPLAY_TITLE );

    m_TypeSel = ( RadioGroup )m_Layout.findViewById( R.id.radioGroup1 );
    m_SelType = ex_MainData.OPTIONS_AreaDisp_Enable_Get();

    // A value other than 0 or 1 checks no button and stays in m_SelType, so pressing Setup without
    // a choice writes it back unchanged.
    switch( m_SelType ){
      case 0:
        m_TypeSel.check( R.id.radio1 ); break;
      case 1:
        m_TypeSel.check( R.id.radio0 ); break;
    }
    // Attached after the initial check, so loading the current value does not go through
    // onCheckedChanged.
    m_TypeSel.setOnCheckedChangeListener( this );
  }
  //******************************************************************
  public void Show(){
  //******************************************************************
    m_Dlg.show();
  }

//***********************************************************************************
@Override
public void onCheckedChanged(RadioGroup ex_RadioGroup,
                             int ex_ID) {
//***********************************************************************************
  switch (ex_ID) {
    // This mapping must stay in step with the switch in Init; radio0 stands for 1 and radio1 for
    // 0.
    case R.id.radio0:
      m_SelType = 1;
      break;
    case R.id.radio1:
      m_SelType = 0;
      break;
  }
}
  //***********************************************************************************
@Override
public void onClick( DialogInterface ex_Dialog , int ex_ID ) {
//***********************************************************************************
  switch( ex_ID ) {
    case DialogInterface.BUTTON_POSITIVE: //設定
      m_MainData.OPTIONS_AreaDisp_Enable_Set( m_SelType );
      break;
    case DialogInterface.BUTTON_NEGATIVE: //キャンセル
      //何もしない
      break;
  }
}


  //***********************************************************************************
  //***********************************************************************************
  //***********************************************************************************

}
