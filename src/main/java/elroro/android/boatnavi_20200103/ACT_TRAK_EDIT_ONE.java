/*
 * Edits the name and fishing area of one track and shows its start and end times read-only; the
 * track is chosen by the index passed as INDX_SEL_TRACKING. The area spinner lists an unregistered
 * entry first and then the shared area array. Spinner positions are therefore one greater than
 * array indexes, both when loading and when saving. Save writes straight into the shared track
 * object and returns RESULT_OK, leaving the caller to persist the change. Cancel returns
 * RESULT_CANCELED without touching the track.
 */
package elroro.android.boatnavi_20200103;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class ACT_TRAK_EDIT_ONE extends Activity
{
	private K_TRCK m_Trck = null;
	private MAP2_DATA	 m_MainData;
	
	@Override
	public void onCreate(Bundle ex_SavedInstanceState)
	{
		super.onCreate(ex_SavedInstanceState);
		setContentView(R.layout.act_trak_edit_one);
		setTitle(R.string.r_STR_TRC_EDIT);
		
		m_Trck = null;
		//	メインデータを取得
		m_MainData = ((APP_BoatNAVI)getApplication()).MAIN_DATA_Get();
		
		// A missing extra falls back to track 0.
		int nIndx = getIntent().getIntExtra("INDX_SEL_TRACKING", 0);
		m_Trck = m_MainData.TRACKING_Get().TRCK_Ary_Get().get(nIndx);
		
		EditText et = (EditText)findViewById(R.id.id_Name);
		et.setText(m_Trck.Name_Get());

		//	開始時刻	//
		TextView tv = (TextView) findViewById(R.id.textView4);
		K_DATE_TIME dt;
		dt	= m_Trck.Time_Start_Get();
		tv.setText(dt.year + "/" + (dt.month + 1) + "/" + dt.monthDay + " " + dt.hour + ":" + dt.minute + ":" + dt.second);

		//	終了時刻	//
		tv = (TextView) findViewById(R.id.textView6);
		dt	= m_Trck.Time_End_Get();
		tv.setText(dt.year + "/" + (dt.month + 1) + "/" + dt.monthDay + " " + dt.hour + ":" + dt.minute + ":" + dt.second);

		// ---- 釣りエリア設定　１	---- //
		{
			//	 ＳＰＩＮアイテム を構築する  //
			ArrayAdapter<String> s_Adpt_Item;																		// ＳＰＩＮ用アイテム的
			s_Adpt_Item = new ArrayAdapter<String>( this, android.R.layout.simple_spinner_item );
			s_Adpt_Item.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
			//	 ＳＰＩＮリスト  //
			K_FISING_AREA_Ary s_FsngArys;
			s_FsngArys		 = m_MainData.FISING_AREA_Ary_Get();
			Resources rsrc = this.getResources();
			// Added before the areas so that it takes spinner position 0.
			s_Adpt_Item.add( rsrc.getString(R.string.r_STR_AREA_NAME_UNREG)  );
			s_FsngArys.Adapter_SetUp( s_Adpt_Item );


			Spinner sp_AREA	 = (Spinner) this.findViewById( R.id.spinner1 );
			sp_AREA		.setPrompt( s_FsngArys.Name_Get() );
			sp_AREA		.setAdapter( s_Adpt_Item );



			// The area's array index is shifted one past the unregistered entry; for example,
			// index 2 selects position 3, and an index of -1 selects position 0, the unregistered
			// label.
			int nIndx_item = s_FsngArys.FISING_AREA_Indx_Get(m_Trck.FSNG_AREA_ID_Get());

			//	先頭は「未登録」のため１つずらす	//
			sp_AREA.setSelection( nIndx_item+1 );
		}
	}
	
	public void on_Cmd_Save( View ex_View )
	{

		EditText et = (EditText)findViewById(R.id.id_Name);
		String wk = et.getText().toString();
		m_Trck	.Name_Set(wk);

		Spinner sp; // 釣り場エリア
		sp = (Spinner) findViewById( R.id.spinner1 );
		int indx = sp.getSelectedItemPosition();
		// Undoes the shift; position 0 becomes -1, which stores area ID -1.
		indx--;

		K_FISING_AREA my_FSNG;
		if ( 0 <= indx ) {
			K_FISING_AREA_Ary my_FSNGs = m_MainData.FISING_AREA_Ary_Get();
			my_FSNG = my_FSNGs.get(indx);
			m_Trck	.FSNG_AREA_ID_Set( my_FSNG.ID_Get() );
		}else{
			m_Trck	.FSNG_AREA_ID_Set( -1 );
		}

		Intent	 intent = this.getIntent();
		// RESULT_OK makes the caller redraw the details and save the track file.
		this.setResult( RESULT_OK	 , intent );
		finish();
	}
	public void on_Cmd_Cansel( View ex_View )
	{
		Intent	 intent = this.getIntent();
		this.setResult( RESULT_CANCELED	 , intent );
		finish();
	}
	
}
