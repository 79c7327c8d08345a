/*
 * Edits the zoom-level limits for markers, tracks, fishing areas and the area map, which are held
 * in the shared options of the main data. Each spinner's selected position is used as the zoom
 * value itself. onCreate selects the stored limit, and on_Cmd_Save reads the position back, so
 * position 0 must stand for the lowest level. Only the fishing area has both a maximum and a
 * minimum; the other three have only a minimum. The option objects change only in on_Cmd_Save.
 */
package elroro.android.boatnavi_20200103;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

public class ACT_ZOOM_LEVEL extends Activity
{
	private	MAP2_DATA m_MainData;
	
	@Override
	public void onCreate(Bundle ex_SavedInstanceState)
	{
		super		     .onCreate(ex_SavedInstanceState);
		setContentView   (R.layout.dlg_option_disp_zoom_level);
		setTitle         (R.string.r_STR_ZOOMLEVEL_SETUP);

			m_MainData	= ((APP_BoatNAVI)getApplication()).MAIN_DATA_Get();
			K_OPT_DISP_ZOOMLEVEL my_zooms;

		//	ＭＡＲＫＥＲ	//
			my_zooms = m_MainData.OPTIONS_Get().ZOOMLEVEL_Marker_Get();
			Spinner sp;
			sp = (Spinner)findViewById(R.id.id_ZoomLevel_Min1);
			// Position equals level; for example, a stored minimum of 12 selects the thirteenth
			// entry.
			sp	.setSelection( my_zooms.Limit_Min_Get() );
		//	ＴＲＡＣＫＩＮＧ	 //
			my_zooms = m_MainData.OPTIONS_Get().ZOOMLEVEL_Track_Get();
			sp = (Spinner)findViewById(R.id.id_ZoomLevel_Min2);
			sp	.setSelection( my_zooms.Limit_Min_Get() );
		//	釣り場情報	//
			my_zooms = m_MainData.OPTIONS_Get().ZOOMLEVEL_FishArea_Get();
			sp = (Spinner)findViewById(R.id.id_ZoomLevel_Max3);
			sp	.setSelection( my_zooms.Limit_Max_Get() );
			sp = (Spinner)findViewById(R.id.id_ZoomLevel_Min3);
			sp	.setSelection( my_zooms.Limit_Min_Get() );
		//	船着き場情報	 //
			my_zooms = m_MainData.OPTIONS_Get().ZOOMLEVEL_AreaMap_Get();
			sp = (Spinner)findViewById(R.id.id_ZoomLevel_Min4);
			sp	.setSelection( my_zooms.Limit_Min_Get() );
	}
	
	/**
	 * The show-all buttons only move a spinner to position 0; nothing is stored until on_Cmd_Save.
	 */
	public void on_ShowAll_Marker( View ex_View )
	{
		Spinner sp;
		sp	 = (Spinner)findViewById(R.id.id_ZoomLevel_Min1 );
		sp	.setSelection( 0 );
	}
	public void on_ShowAll_Tracking( View ex_View )
	{
		Spinner sp;
		sp	 = (Spinner)findViewById(R.id.id_ZoomLevel_Min2 );
		sp	.setSelection( 0 );
	}

	public void on_ShowAll_AreaMap( View ex_View )
	{
		Spinner sp;
		sp	 = (Spinner)findViewById(R.id.id_ZoomLevel_Min4 );
		sp	.setSelection( 0 );
	}
	/**
	 * Copies each spinner position into its limit object, using the same spinner-to-limit pairing
	 * as onCreate, then closes the screen.
	 */
	public void on_Cmd_Save( View ex_View )
	{
		int	 wk;
		Spinner sp;

			K_OPT_DISP_ZOOMLEVEL my_zooms;
		//	ＭＡＲＫＥＲ	 //
			my_zooms = m_MainData.OPTIONS_Get().ZOOMLEVEL_Marker_Get();
			sp = (Spinner)findViewById(R.id.id_ZoomLevel_Min1);
			wk = sp.getSelectedItemPosition();
			my_zooms.Limit_Min_Set( wk );
		//	ＴＲＡＣＫＩＮＧ		 //
			my_zooms = m_MainData.OPTIONS_Get().ZOOMLEVEL_Track_Get();
			sp = (Spinner)findViewById(R.id.id_ZoomLevel_Min2);
			wk = sp.getSelectedItemPosition();
			my_zooms.Limit_Min_Set( wk );
		//	釣り場情報	//
			my_zooms = m_MainData.OPTIONS_Get().ZOOMLEVEL_FishArea_Get();
			sp = (Spinner)findViewById(R.id.id_ZoomLevel_Max3);
			wk = sp.getSelectedItemPosition();
			my_zooms.Limit_Max_Set( wk );
			sp = (Spinner)findViewById(R.id.id_ZoomLevel_Min3);
			wk = sp.getSelectedItemPosition();
			my_zooms.Limit_Min_Set( wk );
		//	ＡＲＥＡＭＡＰ	 //
			my_zooms = m_MainData.OPTIONS_Get().ZOOMLEVEL_AreaMap_Get();
			sp = (Spinner)findViewById(R.id.id_ZoomLevel_Min4);
			wk = sp.getSelectedItemPosition();
			my_zooms.Limit_Min_Set( wk );

		finish();
	}
	/**
	 * Leaves every option object as it was.
	 */
	public void on_Cmd_Cansel( View ex_View )
	{
		finish();
	}

}
