/*
 * Shows area map names as list rows using ArrayAdapter's own text row, and colours each row by
 * whether the area map at the same index has been imported. The string items and the area map
 * array are held separately, so they must be filled in the same order.
 */
package elroro.android.boatnavi_20200103;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class AREA_MAP_Adapter extends ArrayAdapter<String>
{
	private		 int		 m_ResID;
	private		 LayoutInflater	 m_Inflater		 ;
	K_AREA_MAP_Ary  m_AreaMap_Ary;

	public AREA_MAP_Adapter( Context ex_Context	, int ex_ResID, K_AREA_MAP_Ary ex_AreaMapAry )
	{
		super( ex_Context, ex_ResID );
		m_AreaMap_Ary = ex_AreaMapAry;
		m_ResID		 = ex_ResID;
		m_Inflater		 = ( LayoutInflater )ex_Context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
	}
	/**
	 * Both branches set a colour because ArrayAdapter may return a recycled row that still carries
	 * its previous item's colour.
	 */
	@Override
	public View getView( int ex_Index, View ex_ConvertView, ViewGroup ex_Parent )
	{
		//	 ＯＮＥアイテムの取得  //
		View view = super.getView( ex_Index, ex_ConvertView, ex_Parent );
		//	 ＯＮＥアイテムを書き込む  //
		if ( m_AreaMap_Ary.get( ex_Index ).Imported_Get() ) {
			view	 .setBackgroundColor( Color.rgb( 250, 255, 240  )	 );	// 取り込み済み
		}else{
			view	 .setBackgroundColor( Color.rgb( 200, 200, 200)	 );	// 未取り込み（灰色）
		}

		return	view;
	}
}
