/*
 * Lets the user pick how latitude is displayed, from the three android.location.Location formats.
 * Init reads the current setting from MAP2_DATA and checks the matching radio button.
 * onCheckedChanged keeps m_SelType in step with the selection, and onClick writes it back only for
 * the Setup button, so Cancel leaves the option unchanged.
 */
package elroro.android.boatnavi_20200103;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

public class DLG_OPTION_LAT_FORMAT implements DialogInterface.OnClickListener, RadioGroup.OnCheckedChangeListener
{
	private AlertDialog.Builder m_Dlg;
	private View m_Layout;
	private RadioGroup m_TypeSel;
	/**
	 * Holds the pending Location.FORMAT_* value. It starts as the stored setting and reaches
	 * MAP2_DATA only through the positive button.
	 */
	private int m_SelType;
	
	private MAP2_DATA m_MainData;
    
    public DLG_OPTION_LAT_FORMAT()
    {
    }


    public void Init(Activity ex_ActParent, MAP2_DATA ex_MainData)
    {
    	int	Sel_No;
    	
    	m_MainData = ex_MainData;
    	
		MapsActivity	ActThs = m_MainData.AcvContext_Main_Get();
		
		LayoutInflater	Infl = LayoutInflater.from(ActThs);
		m_Layout = Infl.inflate(R.layout.dlg_option_lat_format,
				(ViewGroup)ActThs.findViewById(R.id.id_dlg_option_lat_format));

        m_Dlg = new AlertDialog.Builder(ex_ActParent);

        m_Dlg.setView(m_Layout);

        m_Dlg.setPositiveButton(R.string.r_STR_SETUP, this);
        m_Dlg.setNegativeButton(R.string.r_STR_CANSEL, this);

        Drawable	ICON = m_MainData.RES_Drawable_by_ID(R.drawable.ic_androigyo);
		
        m_Dlg.setIcon(ICON);

        m_Dlg.setTitle(R.string.r_STR_OPT_LATT_DISP_FORMAT_TITLE);

		m_TypeSel = (RadioGroup)m_Layout.findViewById(R.id.radioGroup1);
		
		Sel_No = m_MainData.OPTIONS_LatiFormat_Get();
		m_SelType = Sel_No;
		
		// A stored value that is none of the three formats checks no button and stays in
		// m_SelType, so pressing Setup without choosing writes it back unchanged.
		switch(Sel_No)
		{
		case Location.FORMAT_DEGREES:
			m_TypeSel.check(R.id.radio0);
			break;
		case Location.FORMAT_MINUTES:
			m_TypeSel.check(R.id.radio1);
			break;
		case Location.FORMAT_SECONDS:
			m_TypeSel.check(R.id.radio2);
			break;
		}
		
		// The listener is registered after the initial check, so that programmatic check never
		// reaches onCheckedChanged.
		m_TypeSel.setOnCheckedChangeListener(this);
    }


	public void Show()
	{
		m_Dlg.show();
	}


	@Override
	public void onCheckedChanged(RadioGroup ex_RadioGroup, int ex_ID)
	{
		switch(ex_ID)
		{
		case R.id.radio0:
			m_SelType = Location.FORMAT_DEGREES;
			break;
		case R.id.radio1:
			m_SelType = Location.FORMAT_MINUTES;
			break;
		case R.id.radio2:
			m_SelType = Location.FORMAT_SECONDS;
			break;
		}
	}


	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		switch(which)
		{
		case DialogInterface.BUTTON_POSITIVE:
			m_MainData.OPTIONS_LatiFormat_Set(m_SelType);
			break;
		}
	}

}
