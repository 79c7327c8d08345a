/*
 * Holds one named area with an ID and a center point, and shows it in two ways. On a Google Map it
 * uses a circle item and a name label, which are created, restyled, shown and removed together. On
 * a MAP_CANVS it draws a fixed pixel circle, a circle from Draw_Circle_MTR with radius value 1000,
 * and a text label. Each canvas draw method returns at once when Is_Inside reports the center is
 * off the canvas. In_Projection checks the center against a projection's minimum and maximum
 * bounds.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.gms.maps.GoogleMap;

//======================================================================
public class K_FISING_AREA {
	//----------------------------------------------------------------------
	protected int			m_ID;
	protected String		m_Name;
	protected K_G_POINT		m_Point;
	/**
	 * Both constructors create these map-side items.
	 */
	MAP_ITEM_CIRCLE	m_Circle;
	MAP_ITEM_STRING	m_ItemName;
	
	//----------------------------------------------------------------------
	K_FISING_AREA(){
		// The default constructor gives ID -1, a default name and a fresh point.
		m_ID	= -1;
		m_Name	= new String("名称なし");
		m_Point	= new K_G_POINT();
		m_Circle = new MAP_ITEM_CIRCLE();
		m_ItemName = new MAP_ITEM_STRING();
	}
	
	//----------------------------------------------------------------------
	K_FISING_AREA( int ID, String Name, double d_Logi, double d_Lati ){
		m_ID	= ID;
		m_Name	= new String( Name );
		m_Point	= new K_G_POINT();
		// Set takes longitude first, matching this constructor's d_Logi, d_Lati order.
		m_Point.Set( d_Logi, d_Lati );
		m_Circle = new MAP_ITEM_CIRCLE();
		m_ItemName = new MAP_ITEM_STRING();
	}
	
	//----------------------------------------------------------------------
	public void Paint_Change( GoogleMap Map, Paint Bk, Paint Fr, K_PAINT_TXT PT  ) {
	
		if( null != m_Circle ) {
			// Fr is passed before Bk, the reverse of this method's own parameter order.
			m_Circle.Paint_Change( Fr, Bk );
		}
		m_ItemName.Paint_Change( Map, PT );
	}

	//----------------------------------------------------------------------
	void MAP_ITEM_Destroy(){
		if( null != m_Circle )
		{
			m_Circle.Destroy();
		}
		m_ItemName.Destroy();
	}
	
	//----------------------------------------------------------------------
	void Visible_Set( boolean	Flg ) {
		if( m_Circle != null )
			m_Circle.Visible_Set( Flg );
		m_ItemName.Visible_Set( Flg );
	}

	//----------------------------------------------------------------------
	void MAP_ITEM_Create( GoogleMap Map, int ER_Enable, int Bc_Col, int Fr_Col, K_PAINT_TXT PT ){
	
		// Only an ER_Enable of 1 becomes true; any other value becomes false.
		m_Circle.Create( Map, m_Point.GeoPoint_Get(), 1000, Bc_Col, Fr_Col, ( 1 == ER_Enable ? true : false ) );
		m_ItemName.Create( Map, m_Name, PT );
		// The label is placed at the center only after it has been created.
		m_ItemName.LatLng_Set( m_Point.GeoPoint_Get() );
	}
	
	//----------------------------------------------------------------------
	int		ID_Get(){ return m_ID; }
	public final String			Name_Get(){ return m_Name; }
	public final K_G_POINT		Center_Get() { return m_Point; }

	//----------------------------------------------------------------------
	// 画面内の場所にあるかみる
	public boolean In_Projection( MAP_PROJCTION PRJ ) {
		// The bounds are inclusive: a point exactly on the minimum or maximum counts as inside,
		// and a coordinate beyond either bound returns false.
		if( m_Point.Lati_Get() > PRJ.Max_Get().Lati_Get() ) {
			return false;
		}
		if( m_Point.Lati_Get() < PRJ.Min_Get().Lati_Get() ) {
			return false;
		}
		if( m_Point.Logi_Get() > PRJ.Max_Get().Logi_Get() ) {
			return false;
		}
		if( m_Point.Logi_Get() < PRJ.Min_Get().Logi_Get() ) {
			return false;
		}
		return true;
	}

	
	//----------------------------------------------------------------------
	// 固定半径円
	public void Draw_Circle_Fix( 	MAP_CANVS MapCnvs, 
									Paint PT_LineOut,
									Paint PT_LineInn,
									Paint PT_Fill ) {
		if( false == MapCnvs.Is_Inside( m_Point ) ) {
			return;
		}

		// The radius is a fixed 10 pixels at every zoom. The fill is drawn first and the two
		// outlines after, so the outlines stay on top.
		float R = 10.0f ;
		MapCnvs.Draw_Circle_PIX( m_Point, R, PT_Fill );
		MapCnvs.Draw_Circle_PIX( m_Point, R, PT_LineOut );
		MapCnvs.Draw_Circle_PIX( m_Point, R, PT_LineInn );
	}

	//----------------------------------------------------------------------
	public void Draw_Circle_1Km( 	MAP_CANVS MapCnvs, 
									Paint PT_LineOut,
									Paint PT_LineInn,
									Paint PT_Fill ) {
		if( false == MapCnvs.Is_Inside( m_Point ) ) {
			return;
		}

		float R = 1000.0f ;

		int zoom = MapCnvs.ZoomLevel_Get();

		MapCnvs.Draw_Circle_MTR( m_Point, R, PT_Fill );

		// The fill is always drawn, but the outlines appear only at zoom 14 or lower; at zoom 15
		// only the fill shows.
		if( zoom <= 14 ) {
			MapCnvs.Draw_Circle_MTR( m_Point, R, PT_LineOut );
			MapCnvs.Draw_Circle_MTR( m_Point, R, PT_LineInn );
		}
	}

	//----------------------------------------------------------------------
	// 1km 円（枠線のみ）
	public void Draw_Circle_1Km( 	MAP_CANVS MapCnvs, 
									Paint PT_LineInn ) {
		if( false == MapCnvs.Is_Inside( m_Point ) ) {
			return;
		}

		float R = 1000.0f ;

		// This overload draws the outline Paint alone, with no fill and no zoom check.
		MapCnvs.Draw_Circle_MTR( m_Point, R, PT_LineInn );
	}

	
	//----------------------------------------------------------------------
	public void Draw_Name( MAP_CANVS MapCnvs ) {
		if( false == MapCnvs.Is_Inside( m_Point ) ) {
			return;
		}

		// The center is turned into screen pixels, and the name is drawn at that point.
		Point Cnter = MapCnvs.Point_by_K_G_POINT( m_Point );
		MapCnvs.Draw_Text_Edg( Cnter.x, Cnter.y, m_Name );
	}

	
	//======================================================================
}
