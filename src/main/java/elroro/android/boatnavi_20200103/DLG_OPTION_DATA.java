/*
 * Builds an alert dialog that shows the data path stored in MAP2_DATA in a read-only text field,
 * with Cancel as its only button. Init must run before Show, because Show uses the builder that
 * Init creates. Each Show call makes a new dialog from that same builder.
 */
package elroro.android.boatnavi_20200103;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

public class DLG_OPTION_DATA implements DialogInterface.OnClickListener
{
	private AlertDialog.Builder m_Dlg;
	private View m_Layout;
	private EditText m_DrvePath;
	private RadioGroup m_TypeSel;
	private CheckBox m_Destry_TrackData;
	private CheckBox m_Destry_MarkData;
	
	private MAP2_DATA m_MainData;

    public void Init(Activity ex_ActParent, MAP2_DATA ex_MainData)
    {
    	m_MainData = ex_MainData;
    	
		MapsActivity	ActThs = m_MainData.AcvContext_Main_Get();
		
		LayoutInflater	Infl = LayoutInflater.from(ActThs);
		m_Layout = Infl.inflate(R.layout.dlg_option_data,
				(ViewGroup)ActThs.findViewById(R.id.id_dlg_option_data));

        m_Dlg = new AlertDialog.Builder(ex_ActParent);

        m_Dlg.setView(m_Layout);

        m_Dlg.setNegativeButton(R.string.r_STR_CANSEL, this);

        Drawable	ICON = m_MainData.RES_Drawable_by_ID(R.drawable.ic_androigyo);
		
        m_Dlg.setIcon(ICON);

        m_Dlg.setTitle(R.string.r_STR_OPT_DATA_FILE_PATH_TITLE);

		m_DrvePath = (EditText)m_Layout.findViewById(R.id.editText1);
		m_TypeSel = (RadioGroup)m_Layout.findViewById(R.id.radioGroup1);
		
		m_DrvePath.setText(m_MainData.DATA_PATH_Get().Path_Get());
		// TYPE_NULL stops the soft keyboard from editing the path, while the next line still lets
		// the user select and copy it.
		m_DrvePath.setRawInputType(InputType.TYPE_NULL);
		m_DrvePath.setTextIsSelectable(true);
    }


	public void Show()
	{
		m_Dlg.show();
	}


	/**
	 * Only Cancel is wired to this listener, and the dialog closes on its own, so nothing is
	 * stored here.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}

}
