/*
 * Shows the details of one saved mark, chosen by its index in the MAP2_DATA mark list, in a custom
 * layout inside an alert. Init reads the mark, looks up its type, fishing area, symbol and bottom
 * names in lists held by MAP2_DATA, and fills the text views; it must run before Show. An inner
 * button copies the latitude and longitude text to the clipboard without closing the dialog. Edit
 * and Delete pass the same index back to MAP2_DATA, and Back only closes the dialog.
 */
package elroro.android.boatnavi_20200103;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

public class DLG_MARK implements
  //###################################################
  DialogInterface.OnClickListener ,
  View.OnClickListener
  //###################################################
{
  private AlertDialog.Builder m_Dlg;
  private View m_Layout;
  private TextView m_textView_Lati;
  private TextView m_textView_Logi;

  private MAP2_DATA m_MainData = null;
  private K_MARK_Ary m_MarkAry = null; //マークリスト
  /**
   * Stays -1 until Init sets it; the index is kept so that Edit and Delete act on the mark shown.
   */
  private int m_Index = -1;

  //***********************************************************************************
  public void Init( MapsActivity ex_ActContext , MAP2_DATA ex_MainData , int ex_Indx ){
  //***********************************************************************************
    m_MainData = ex_MainData;
    m_Index = ex_Indx;

    m_MarkAry = ex_MainData.MARK_Ary_Get();
    // The index must be valid for the mark list, and the same value later goes to MARK_Edit_Set or
    // MARK_Delete.
    K_MARK Mark = m_MarkAry.get( m_Index );

    Resources res = ex_ActContext.getResources();

    m_Layout = LayoutInflater.from( ex_ActContext ).inflate( R.layout.dlg_mark , ( ViewGroup )ex_ActContext.findViewById( R.id.id_dlg_mark ) );
    m_Dlg = new AlertDialog.Builder( ex_ActContext );
    m_Dlg.setView(m_Layout);

    //Button
    Button Btn = ( Button )m_Layout.findViewById( R.id.button1 );
    // This button sits in the custom layout and uses the View listener, so pressing it does not
    // dismiss the dialog, unlike the three builder buttons.
    Btn.setOnClickListener( this );
    m_Dlg.setPositiveButton(R.string.r_STR_DELETE , this );
    m_Dlg.setNeutralButton( R.string.r_STR_EDIT , this );
    m_Dlg.setNegativeButton(R.string.r_STR_BACK , this );

    Drawable draw = ex_ActContext.getResources().getDrawable( R.drawable.ic_androigyo );
    m_Dlg.setIcon( draw );

    m_Dlg.setTitle( Mark.Name_Get() );

    TextView txtView;
    //種別
    txtView = ( TextView )m_Layout.findViewById( R.id.textView2 );
    // Type names are looked up by using the mark's type number as a list index.
    txtView.setText( m_MainData.MARK_TYPE_Ary_Get().get( Mark.PntType_Get() ) );

    //DATE
    txtView = ( TextView )m_Layout.findViewById( R.id.textView4 );
    K_DATE_TIME DT = Mark.DATE_TIME_Get();
    // The stored month gets 1 added, and no field is zero-padded, so minute 5 prints as ":5".
    txtView.setText( DT.year + "/" + ( DT.month + 1 ) + "/" + DT.monthDay + " "
                   + DT.hour+":" +DT.minute +":" +DT.second );

    //海域
    String AreaName;
    int AreaId = Mark.FSNG_AREA_ID_Get();
    K_FISING_AREA FishingArea = ex_MainData.FISING_AREA_Ary_Get()
            .FISING_AREA_Get( AreaId );
    // A mark whose area id has no entry shows the unregistered-area label instead.
    if( FishingArea == null ){
        AreaName = res.getString( R.string.r_STR_AREA_NAME_UNREG );
    } else {
        AreaName = FishingArea.Name_Get();
    }

    txtView = ( TextView )m_Layout.findViewById( R.id.textView6 );
    txtView.setText( AreaName );

    //アイコン
    K_MARK_SYMBL_Ary MARK_SYMBL_Ary = ex_MainData.MARK_SYMBL_Ary_Get();
    txtView = ( TextView )m_Layout.findViewById( R.id.textView8 );
    // The symbol index selects an entry, and that entry's own name is shown.
    txtView.setText(MARK_SYMBL_Ary.get( Mark.Symbl_Indx_Get() ).Name_Get() );

    //魚種
    txtView = ( TextView )m_Layout.findViewById( R.id.textView10 );
    txtView.setText( Mark.FishName_Get() );

    //深さ
    String DepthStr = String.format( Locale.US, "%.1f" , Mark.Depth_Get() );
    txtView = ( TextView )m_Layout.findViewById( R.id.textView12 );
    txtView.setText( DepthStr );

    //底質
    K_MARK_BOTM_Ary BOTM_Ary = ex_MainData.MARK_BOTM_Ary_Get();
    txtView = ( TextView )m_Layout.findViewById( R.id.textView14 );
    txtView.setText( BOTM_Ary.get( Mark.BotmType_Get() ) );

    //緯度
    int FormatNo =  m_MainData.OPTIONS_LatiFormat_Get();
    K_G_POINT Gpoint = Mark.K_G_POINT_Get();
    LogiLati Lati_Logi = new LogiLati( Gpoint , FormatNo );
    // Both coordinate views are kept in fields so that the copy button can read their text later.
    m_textView_Lati = ( TextView )m_Layout.findViewById( R.id.textView16 );
    m_textView_Lati.setText( Lati_Logi.Str_Lati_Get() );

    //経度
    m_textView_Logi = ( TextView )m_Layout.findViewById( R.id.textView18 );
    m_textView_Logi.setText( Lati_Logi.Str_Logi_Get() );

  }
  //***********************************************************************************
  public void Show(){
  //***********************************************************************************
    m_Dlg.show();
  }
  //***********************************************************************************
  @Override
  public void onClick( View ex_View ){
  //***********************************************************************************
    int Id = ex_View.getId();
    if( R.id.button1  == Id ){
      String Lati = m_textView_Lati.getText().toString();
      String Logi = m_textView_Logi.getText().toString();
      // The copied text is the latitude, a comma with a space on each side, then the longitude, as
      // in "A , B".
      m_MainData.CLIP_BOARD_Get().setText( Lati + " , " + Logi );
    }
  }
  //***********************************************************************************
  @Override
  public void onClick( DialogInterface ex_Dialog, int ex_ID ) {
  //***********************************************************************************
    switch( ex_ID ) {
      // Back matches no case; only Edit and Delete act, each on the stored index.
      case DialogInterface.BUTTON_NEUTRAL: //編集
        m_MainData.MARK_Edit_Set( m_Index );
        break;
      case DialogInterface.BUTTON_POSITIVE: //削除
        m_MainData.MARK_Delete( m_Index );
        break;
    }
  }
  //***********************************************************************************
  //***********************************************************************************
  //***********************************************************************************

}
