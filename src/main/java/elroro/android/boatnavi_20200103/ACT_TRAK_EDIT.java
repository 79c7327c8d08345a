/*
 * Lets the user pick one saved track from a single-choice list, shows that track's name, start and
 * end times and fishing area, and offers delete and edit commands. The list adapter is filled from
 * the shared track array in the application's main data. The selected list position m_SelIndex is
 * also used as an index into that array, so the list and the array must stay in the same order.
 * Delete asks for confirmation, and the dialog callback removes the row, destroys and removes the
 * track, and saves. Edit starts ACT_TRAK_EDIT_ONE with the index and, on RESULT_OK, redraws and
 * saves.
 */
package elroro.android.boatnavi_20200103;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The activity is both the list's click listener and the dialog's button listener, so onItemClick
 * and onClick work on the same selection fields.
 */
public class ACT_TRAK_EDIT extends Activity implements AdapterView.OnItemClickListener ,DialogInterface.OnClickListener
{
	/**
	 * The track at m_SelIndex; DispItem reads it only while m_SelIndex is 0 or more, so the two
	 * must be set together.
	 */
	private K_TRCK m_Trck = null;
	private ListView m_TrckList;
	private ArrayAdapter<String> m_Adpt_Trck;

	
	/**
	 * Position in both the list and the track array; -1 means nothing is selected, and the delete
	 * and edit commands then return at once.
	 */
	private int m_SelIndex;
	private MAP2_DATA m_MainData;
	
	@Override
	public void onCreate(Bundle ex_SavedInstanceState)
	{
		super.onCreate(ex_SavedInstanceState);
		setContentView(R.layout.act_trak_edit);
		setTitle(R.string.r_STR_TRC_EDIT);
		
		m_Trck = null;
		//	メインデータを取得
		m_MainData = ((APP_BoatNAVI)getApplication()).MAIN_DATA_Get();

		//	リスト種別 //
		m_Adpt_Trck				= new ArrayAdapter<String>( this, android.R.layout.simple_list_item_single_choice );		
		//	リスト実体化			//
		m_TrckList = (ListView)findViewById(R.id.listView1);
		
		//	リスト関連の構築		//
		K_TRACKING trakings		= m_MainData.TRACKING_Get();
		K_TRCK_Ary	 trcks		= trakings.TRCK_Ary_Get();
		// The track array fills the adapter rows itself, which is what lets a list position serve
		// as an array index.
		trcks.Adapter_SetUp(m_Adpt_Trck );
		m_TrckList	.setAdapter( m_Adpt_Trck );
		m_TrckList	.setOnItemClickListener( this );
		m_TrckList	.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		m_TrckList	.setItemsCanFocus(true);
		
		//	選択・・・初期化する	//
		m_SelIndex	 = -1;
	}

	@Override
	protected void onSaveInstanceState( Bundle ex_Bundle)
	{
		super.onSaveInstanceState( ex_Bundle );
		// Only the index is kept; the track is looked up again on restore. -1 means nothing is
		// selected.
		ex_Bundle.putInt( "m_SelIndex"		, m_SelIndex);
	}

	@Override
	protected void onRestoreInstanceState( Bundle ex_Bundle)
	{
		super.onRestoreInstanceState( ex_Bundle );
		m_SelIndex				= ex_Bundle				.getInt( "m_SelIndex" );
		//	選択トラックも取り直す（一覧に無ければ選択なし）	//
		K_TRCK_Ary	 trcks		= m_MainData.TRACKING_Get().TRCK_Ary_Get();
		// Guards against the array having shrunk since the state was saved; for example, a saved
		// index 3 with only 2 tracks left becomes -1, and a saved -1 stays -1.
		m_SelIndex				= ( m_SelIndex < trcks.size() ) ? m_SelIndex : -1;
		m_Trck					= ( 0 <= m_SelIndex ) ? trcks.get( m_SelIndex ) : null;
	}

	/**
	 * Fills the four detail fields from m_Trck, or writes "---" in each of them when m_SelIndex is
	 * negative.
	 */
	private void DispItem()
	{
		Resources rsrc = getResources();
		//	名称	//
		TextView tv = (TextView) findViewById(R.id.textView2);
		if (0 <= m_SelIndex) {
			tv.setText(m_Trck.Name_Get());
		} else {
			tv.setText("---");
		}
		//	開始時刻	//
		tv = (TextView) findViewById(R.id.textView4);
		K_DATE_TIME dt;
		if (0 <= m_SelIndex) {
			dt	= m_Trck.Time_Start_Get();
			// The month is shown one higher than stored, and fields are not zero padded, so hour
			// 9, minute 5, second 3 shows as 9:5:3.
			tv.setText(dt.year + "/" + (dt.month + 1) + "/" + dt.monthDay + " " + dt.hour + ":" + dt.minute + ":" + dt.second);
		} else {
			tv.setText("---");
		}
		//	終了時刻	//
		tv = (TextView) findViewById(R.id.textView6);
		if (0 <= m_SelIndex) {
			dt	= m_Trck.Time_End_Get();
			tv.setText(dt.year + "/" + (dt.month + 1) + "/" + dt.monthDay + " " + dt.hour + ":" + dt.minute + ":" + dt.second);
		} else {
			tv.setText("---");
		}
		//	釣り場エリア名	//
		tv = (TextView) findViewById(R.id.textView8);
		if (0 <= m_SelIndex) {
			K_FISING_AREA_Ary my_areas = m_MainData.FISING_AREA_Ary_Get();
			int id = m_Trck.FSNG_AREA_ID_Get();
			K_FISING_AREA my_area = my_areas.FISING_AREA_Get( id );
			// A track whose area ID finds no area shows the unregistered label instead of a name.
			if ( null == my_area ) {
				tv.setText(rsrc.getString(R.string.r_STR_AREA_NAME_UNREG));
			} else{
				tv.setText(my_area.Name_Get());
			}
		} else {
			tv.setText("---");
		}
	}
	
	public void onItemClick(AdapterView<?> ex_Parent, View ex_View, int ex_Pos, long ex_ID )
	{
		//	トラッキングリスト		//
		K_TRACKING trackings = m_MainData.TRACKING_Get();
		K_TRCK_Ary trcks = trackings.TRCK_Ary_Get();
		// The clicked list position is used directly as the array index.
		m_Trck	= trcks.get(ex_Pos);
		m_SelIndex	 = ex_Pos;
		
		DispItem();
	}

	private void Delete_Realize()
	{
		//	選択トラックを削除する		//
		K_TRACKING	 trackings	= m_MainData.TRACKING_Get();
		K_TRCK_Ary	 trcks		= trackings.TRCK_Ary_Get();
		// Destructor runs first, while the track is still reachable at m_SelIndex. The selection
		// is then cleared so that DispItem shows "---", and only after that is the list saved.
		trcks.get( m_SelIndex ).Destructor();
		trcks.remove( m_SelIndex );
		//	各種　対応・・・選択OFF	 //
		m_SelIndex				= -1;
		//	画面を更新する			//
		DispItem();
		//	リストを保管する	 //
		trackings	.Force_Save();
	}

	//////////////////////////////////////////////////////////////////////////
//	トラック 削除											//
//////////////////////////////////////////////////////////////////////////
	public void on_Cmd_Delete( View ex_View )
	{
		if (0 > m_SelIndex) {
			return;
		}
		AlertDialog.Builder	odlg = new AlertDialog.Builder( this );
		// Both buttons report to this activity; onClick acts only on the positive one.
		odlg.setPositiveButton(R.string.r_STR_DELETE, this );
		odlg.setNegativeButton(R.string.r_STR_BACK, this );
		odlg.setTitle(R.string.r_STR_QUSTN_DELETE);
		odlg.show();
	}
	//////////////////////////////////////////////////////////////////////////
//	トラック 編集											//
//////////////////////////////////////////////////////////////////////////
	public void on_Cmd_Edit( View ex_View )
	{
		if (0 > m_SelIndex) {
			return;
		}
		Intent intnt = new Intent( this, ACT_TRAK_EDIT_ONE.class );
		// Only the index is passed; the edit screen fetches the same shared track object by that
		// index.
		intnt.putExtra( "INDX_SEL_TRACKING", m_SelIndex );
		// Request code 7 is the one onActivityResult checks for.
		startActivityForResult( intnt, 7 );
	}

	@Override
	public void onClick(DialogInterface ex_Dialog, int ex_ID)
	{
		if ( DialogInterface.BUTTON_POSITIVE == ex_ID ) {
			// The row text is fetched by position before Delete_Realize runs, because
			// Delete_Realize resets m_SelIndex to -1.
			String elm = (String) m_TrckList.getItemAtPosition(m_SelIndex);
			m_Adpt_Trck			.remove( elm );
			this		.Delete_Realize();
		}
	}

	@Override
	protected void onActivityResult( int ex_requestCode, int ex_resultCode, Intent ex_Intent )
	{
		// The edit screen has already changed the shared track object, so only the display and
		// the saved file need updating.
		if (		7 == ex_requestCode 
				&& RESULT_OK == ex_resultCode ) {
			//	編集結果を反映する・・・画面更新	//
			DispItem();
			//	トラッキングのファイルを更新	//
			K_TRACKING		 trackings	 = m_MainData.TRACKING_Get();
			trackings	.Force_Save();
		}
	}
}
