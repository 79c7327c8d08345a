/*
 * Places one symbol marker on a Google Map. Create removes any earlier marker and records the
 * point and symbol number. It then draws a square bitmap of that symbol and adds it centered on
 * the point. Bitmap_Get sends symbols 0 to 3 to the square, cross, circle and diamond drawers,
 * each given the bitmap center and half the size. Visible_Set and Destroy act only while a marker
 * exists.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

//======================================================================
public class K_FIG_MARKER {
	//----------------------------------------------------------------------
	private K_G_POINT	m_Point = new K_G_POINT();
	
	//----------------------------------------------------------------------
	Marker	m_Marker = null;
	
	//----------------------------------------------------------------------
	private int		m_Symbol = 0;

	//----------------------------------------------------------------------
	K_FIG_MARKER() {
	}

	//----------------------------------------------------------------------
	public void Visible_Set( boolean Flg ) {
		// Does nothing before Create or after Destroy.
		if( null == m_Marker ) {
			return;
		}
		m_Marker.setVisible(Flg);
	}

	//----------------------------------------------------------------------
	void Destroy() {
		if( m_Marker != null ) {
			m_Marker.remove();
			m_Marker = null;
		}
	}

	//----------------------------------------------------------------------
	void Create( GoogleMap MAP, int Symbol, final K_G_POINT Pnt, final String name, int Size, Paint Col  ) {
		// Removing first means a new Create replaces the marker rather than leaving the old one on
		// the map.
		Destroy();

		m_Point		= Pnt;
		// m_Symbol must be set before Bitmap_Get runs, because Bitmap_Get reads it to choose the
		// drawer.
		m_Symbol	= Symbol;

		MarkerOptions Marker_Option = new MarkerOptions();
			Marker_Option.icon( BitmapDescriptorFactory.fromBitmap( Bitmap_Get( Size, Col ) ) );
			Marker_Option.position( m_Point.GeoPoint_Get() );
			Marker_Option.title( name );
			Marker_Option.visible( true );
			m_Marker = MAP.addMarker( Marker_Option );
			// A centered anchor matches symbols that are drawn around the middle of the bitmap.
			m_Marker.setAnchor( 0.5f, 0.5f );
	}

	//----------------------------------------------------------------------
	Bitmap Bitmap_Get( int Size, Paint Col ){
		// createBitmap throws for a Size of zero or less.
		Bitmap bmp = Bitmap.createBitmap( Size, Size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas( bmp );
		canvas.drawColor( Color.argb( 0, 0, 0, 0 ) );

		// RR is both the center and the radius. For example, Size 20 gives center (10,10) and
		// radius 10; an odd Size of 21 also gives 10.
		int RR = Size / 2;
		Point Pnt = new Point( RR, RR );
		// Any symbol number outside 0 to 3 leaves the bitmap fully transparent.
		switch( m_Symbol ) {
		case	0:
			Draw_Marker_0( canvas, Pnt,	RR, Col );
			break;
		case	1:
			Draw_Marker_1( canvas, Pnt,	RR, Col );
			break;

		case	2:
			Draw_Marker_2( canvas, Pnt, RR, Col );
			break;
			
		case	3:
			Draw_Marker_3( canvas, Pnt, RR, Col );
			break;
		}

		return bmp;
	}

	
	//----------------------------------------------------------------------
	/** @brief 描画 四角 Marker #0
	 * 
	 * @param ex_Cnter 中心(Point)
	 * @param ex_R 半径（Pixel）
	 * @param ex_Paint 描画色（Paint）
	 */
	public void Draw_Marker_0( Canvas ex_MapCnvs, final Point ex_Cnter, final float ex_R, final Paint ex_Paint )
	{
		// With Size 20 this is Rect(0,0,20,20), which fills the whole bitmap.
		Rect aRct = new Rect( (int)(ex_Cnter.x-ex_R), (int)(ex_Cnter.y-ex_R),(int)(ex_Cnter.x+ex_R), (int)(ex_Cnter.y+ex_R) );
		ex_MapCnvs.drawRect( aRct, ex_Paint );
	}


	//----------------------------------------------------------------------
	/** @brief 描画 × Marker #1
	 * 
	 * @param ex_Cnter 中心(Point)
	 * @param ex_R 半径（Pixel）
	 * @param ex_Paint 描画色（Paint）
	 */
	public void Draw_Marker_1( Canvas ex_MapCnvs, final Point ex_Cnter, final float ex_R, final Paint ex_Paint )
	{
		// The two diagonals run corner to corner, so part of a thick stroke's ends falls outside
		// the bitmap and is cut off.
		ex_MapCnvs.drawLine( ex_Cnter.x - ex_R, ex_Cnter.y - ex_R, ex_Cnter.x + ex_R, ex_Cnter.y + ex_R, ex_Paint);
		ex_MapCnvs.drawLine( ex_Cnter.x + ex_R, ex_Cnter.y - ex_R, ex_Cnter.x - ex_R, ex_Cnter.y + ex_R, ex_Paint);
	}

	//----------------------------------------------------------------------
	/** @brief 描画 円 Marker #2
	 * 
	 * @param ex_Cnter 中心(Point)
	 * @param ex_R 半径（Pixel）
	 * @param ex_Paint 描画色（Paint）
	 */
	public void Draw_Marker_2( Canvas ex_MapCnvs, final Point ex_Cnter, final float ex_R, final Paint ex_Paint )
	{
		// Whether the circle is filled or only outlined depends on the Paint's style.
		ex_MapCnvs.drawCircle( ex_Cnter.x, ex_Cnter.y, ex_R, ex_Paint );
	}

	//----------------------------------------------------------------------
	/** @brief 描画 菱形 Marker #3
	 * 
	 * @param ex_Cnter 中心(Point)
	 * @param ex_R 半径（Pixel）
	 * @param ex_Paint 描画色（Paint）
	 */
	public void Draw_Marker_3( Canvas ex_MapCnvs, final Point ex_Cnter, final float ex_R, final Paint ex_Paint )
	{
		Path aPth = new Path();
		// The corners sit at the midpoints of the top, left, bottom and right edges of the bitmap.
		aPth.moveTo( ex_Cnter.x,	ex_Cnter.y-ex_R );
		aPth.lineTo( ex_Cnter.x-ex_R,	ex_Cnter.y );
		aPth.lineTo( ex_Cnter.x,	ex_Cnter.y+ex_R );
		aPth.lineTo( ex_Cnter.x+ex_R,	ex_Cnter.y );
		aPth.close();
		ex_MapCnvs.drawPath( aPth, ex_Paint );
	}



	//======================================================================
}
