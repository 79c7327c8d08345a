/*
 * Draws the own-boat figure: a red rectangle, triangle or arrow, picked by how far the boat moved
 * between fixes. It draws either onto a canvas or as a flat Google Maps marker turned to the
 * heading. LastPoint_Set turns each pair of points into a speed class (under 1, under 6, or more)
 * and a heading. The heading is kept both in m_Dir_dg and as the rotation in m_Mtrix.
 * Location_Changed feeds fixes into an existing marker, while MAKER_Create rebuilds the marker
 * only when the class changed, because the icon bitmap depends on the shape.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

//========================================================================
public class K_FIG_BOAT {
	//----------------------------------------------------------------------
	private Path	m_PathFig_Arw	= null;
	/**
	 * The shapes are built by Create around the origin, pointing along +x, so a rotation about
	 * (0,0) turns them about their base.
	 */
	private Path	m_PathFig_Tri	= null;
	private Path	m_PathFig_Rct	= null;
	/**
	 * Heading in degrees, used for the marker rotation. Create resets it to 270, which turns the
	 * +x figure to point up.
	 */
	private float 	m_Dir_dg;
	private float	m_Width			= 20.0f;
	/**
	 * Always three times m_Width; it is the tip distance of the triangle and the arrow.
	 */
	private float	m_Height;
	private Matrix	m_Mtrix			= new Matrix();
	private Paint	m_LocMarkC;
	/**
	 * Stays null until MAKER_Create runs; Location_Changed and MAKER_Size_Change do nothing while
	 * it is null.
	 */
	Marker			m_Boat_Marker	= null;

	//----------------------------------------------------------------------
	private K_G_POINT	m_Pnt_Last;

	//----------------------------------------------------------------------
	// 0:＜1m、1:＜6m、2:≧6m
	private int		m_SpeedFlg;
	
	/**
	 * True only if the latest SpeedFlag_Set call changed the class; MAKER_Create reads it and then
	 * clears it.
	 */
	boolean m_SpeedChanged;
	
	//----------------------------------------------------------------------
	private K_FIG_BOAT(){
		m_Pnt_Last  = new K_G_POINT();
		m_SpeedFlg	= 0;
		m_SpeedChanged = false;
	}
	
	//----------------------------------------------------------------------
	public K_FIG_BOAT(int Size){
		this();
		m_Width		= Size;
		// For example, Size 20 gives a height of 60, used by Create for the tips.
		m_Height	= m_Width * 3.0f;
		Create();
	}

	//----------------------------------------------------------------------
	void Destroy() {
		if( null != m_Boat_Marker ) {
			m_Boat_Marker.remove();
			m_Boat_Marker = null;
		}
	}

	//----------------------------------------------------------------------
	public boolean Size_Set( int size ) {
		// The int size is compared with the float width. An equal size skips the rebuild, because
		// Create also resets the heading to 270.
		if( m_Width != size ) {
			m_Width		= size;
			m_Height	= m_Width * 3.0f;
			Create();
			return true;
		}
		return false;
	}

	//----------------------------------------------------------------------
	private void Create(){
		m_Dir_dg	= 270.0f;
		m_Mtrix.reset();
		m_Mtrix.postRotate( 270.0f, 0.0f, 0.0f );

		m_LocMarkC = new Paint();
		m_LocMarkC.setAntiAlias(true);
		// Location Mark Color (Bitmap)
		m_LocMarkC.setARGB( 255, 255, 0 ,0 );

		// The rectangle spans x 0..2w and y -w..w; with w=20 that is a 40 by 40 square whose left
		// edge lies on the origin.
		m_PathFig_Rct	= new Path();
		m_PathFig_Rct.moveTo( 0.0f, -m_Width );
		m_PathFig_Rct.lineTo( 0.0f,  m_Width );
		m_PathFig_Rct.lineTo( m_Width*2.0f,	 m_Width );
		m_PathFig_Rct.lineTo( m_Width*2.0f,	-m_Width );
		m_PathFig_Rct.lineTo( 0.0f,			-m_Width );

		// 三角形（２等辺）
		m_PathFig_Tri	= new Path();
		// The base runs along the y axis from -w to w, with the apex at (h,0); with w=20 the apex
		// is at x=60.
		m_PathFig_Tri.moveTo( 0.0f,		-m_Width );
		m_PathFig_Tri.lineTo( m_Height,	0.0f );
		m_PathFig_Tri.lineTo( 0.0f,		 m_Width );
		m_PathFig_Tri.lineTo( 0.0f,		-m_Width );
		m_PathFig_Tri.close();

		// 矢印
		int	w = (int)(m_Width * 0.7f);
		// Same outline as the triangle, plus a notch point at (0.7w,0), truncated to int; with
		// w=20 the notch is at x=14.
		m_PathFig_Arw	= new Path();
		m_PathFig_Arw.moveTo( 0.0f,		-m_Width );
		m_PathFig_Arw.lineTo( m_Height,	 0.0f );
		m_PathFig_Arw.lineTo( 0.0f,		 m_Width );
		m_PathFig_Arw.lineTo( w,		 0.0f );
		m_PathFig_Arw.lineTo( 0.0f,		-m_Width );
		m_PathFig_Arw.close();

	}

	//----------------------------------------------------------------------
	float Dgree_Get() {
		return m_Dir_dg;
	}

	//----------------------------------------------------------------------
	public void Draw_Simple( Canvas canvas ) {
		// The stored path is copied so that the offset below never shifts it.
		Path PathFig = null;

		switch( m_SpeedFlg ) {
		case	1:
			PathFig	= new Path( m_PathFig_Tri );
			break;

		case	2:
			PathFig	= new Path( m_PathFig_Arw );
			break;

		default:
			PathFig	= new Path( m_PathFig_Rct );
			break;
		}
		// Shifts y from -w..w to 0..2w so the figure fits the 3w by 2w bitmap from Bitmap_Get. It
		// is left unrotated because the marker does the rotation.
		PathFig.offset( 0.0f, m_Width );
		canvas.drawPath(PathFig, m_LocMarkC );
	}

	//----------------------------------------------------------------------
	public Point Draw( MAP_CANVS MapCanvas, K_G_POINT Pnt_Now ) {
		Path PathFig = null;

		switch( m_SpeedFlg ) {
		case	1:
			PathFig	= new Path( m_PathFig_Tri );
			break;
		case	2:
			PathFig	= new Path( m_PathFig_Arw );
			break;
		default:
			PathFig	= new Path( m_PathFig_Rct );
			break;
		}

		// The rotation must come before the offset, so the figure turns about its base and not
		// about the screen origin.
		PathFig.transform( m_Mtrix );

		Point Cnter = MapCanvas.Point_by_K_G_POINT( Pnt_Now );

		PathFig.offset( Cnter.x, Cnter.y );
		MapCanvas.Draw_Path( PathFig, m_LocMarkC );
		return Cnter;
	}

	//----------------------------------------------------------------------
	K_G_POINT	LastPoint_Get(){ return m_Pnt_Last; }

	//----------------------------------------------------------------------
	public void LastPoint_Set( final K_G_POINT Pnt_Now ) {

		// With no valid previous point, the first point is only stored; no speed or heading can be
		// worked out yet.
		if( m_Pnt_Last.Enable() == false ) {
			m_Pnt_Last.Copy_From( Pnt_Now );
			return;
		}

		// Example: a distance of 0.5 gives class 0 (rectangle), 3 gives class 1 (triangle), and 10
		// gives class 2 (arrow).
		double l = m_Pnt_Last.Distance_Get( Pnt_Now );

		// 1.0m未満なら、停止扱い
		if( l < 1.0 ) {
			SpeedFlag_Set( 0 );
		} else if( l < 6.0 ){
			SpeedFlag_Set( 1 );
		} else {
			SpeedFlag_Set( 2 );
		}

		// While the boat is stopped, the previous heading and matrix are kept.
		if( 0 < m_SpeedFlg ) {
			// Pnt_Y takes the previous latitude and the current longitude; its distance to the
			// current point is the side whose ratio to l gives the sine of the angle.
			K_G_POINT Pnt_Y	= new K_G_POINT( m_Pnt_Last.Lati_Get(), Pnt_Now.Logi_Get() );
			double Y_Len		= Pnt_Now.Distance_Get( Pnt_Y );
			m_Dir_dg			= Kakudo( m_Pnt_Last, Pnt_Now, l, Y_Len );

			m_Mtrix.reset();
			m_Mtrix.postRotate( m_Dir_dg, 0.0f, 0.0f );

		}
		m_Pnt_Last.Copy_From( Pnt_Now );
	}

	//----------------------------------------------------------------------
	public void SpeedFlag_Set( int flg ) {
		
		// Cleared on every call, so a repeat call with the same class clears a change that was
		// reported before.
		m_SpeedChanged = false;
		if( m_SpeedFlg == flg )
			return;
		m_SpeedFlg		= flg;
		m_SpeedChanged	= true;
	}

	/**
	 * Returns minus the angle from east, in degrees. Example: moving northeast with d2/d1=0.5
	 * gives asin 30 and so -30. Due north gives -90; due south or no move gives 90. A westward
	 * move at the same latitude gives -180, and southwest with ratio 0.5 gives 150.
	 */
	private float Kakudo( K_G_POINT Pnt_dg0, K_G_POINT Pnt_dg1, double d1, double d2 ) {
		double kaku		= 0.0;		// 方角（角度値）
		double r = Math.PI;

		if( Pnt_dg1.Logi_Get() > Pnt_dg0.Logi_Get() ) { // 目標が右にある場合
			if( Pnt_dg1.Lati_Get() > Pnt_dg0.Lati_Get() ) {
				kaku = Math.asin( d2 / d1 );
			} else if( Pnt_dg1.Lati_Get() < Pnt_dg0.Lati_Get() ) {
				kaku = Math.asin( - d2 / d1 );
			}

		} else if( Pnt_dg1.Logi_Get() < Pnt_dg0.Logi_Get() ) {
			if( Pnt_dg1.Lati_Get() > Pnt_dg0.Lati_Get() ) {
				kaku = r - Math.asin( d2 / d1 );
			} else if( Pnt_dg1.Lati_Get() < Pnt_dg0.Lati_Get() ) {
				kaku = -r - Math.asin( -d2 / d1 );
			} else {
				kaku = r;
			}

		} else { // 経度が同じ
			if( Pnt_dg1.Lati_Get() > Pnt_dg0.Lati_Get() ) {
				kaku = r / 2.0;
			} else {
				kaku = -r / 2.0;
			}
		}
		return (float)( - kaku * ( 180.0 ) / r );
	}

	//----------------------------------------------------------------------
	Bitmap Bitmap_Get(){
		// The bitmap is 3w by 2w, for example 60 by 40 when w=20, which holds the longest figure.
		Bitmap bmp = Bitmap.createBitmap( (int)(m_Width * 3.0f), (int)(m_Width * 2.0f ), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas( bmp );
		canvas.drawColor( Color.argb( 0, 0, 0, 0 ) );
		Draw_Simple( canvas );
		return bmp;
	}

	//----------------------------------------------------------------------
	public void Location_Changed( final K_LOCATION Location_New ) {

		if( null == m_Boat_Marker ) {
			return;
		}
		// The point is updated before setRotation, so the rotation uses the new heading; the icon
		// is not redrawn here.
		LastPoint_Set( Location_New.K_G_POINT_Get() );
		m_Boat_Marker.setPosition( Location_New.GeoPoint_Get() );
		m_Boat_Marker.setRotation( Dgree_Get() );
	}

	
	//----------------------------------------------------------------------
	void MAKER_Create( GoogleMap GoogleMap, LatLng LocationPoint ){
		// A class change means the icon shape changed, so the old marker is removed and rebuilt.
		if( true == m_SpeedChanged ) {
			Destroy();
		}
		if( null != m_Boat_Marker ) {
			return;
		}
		
		MarkerOptions Location_Options = new MarkerOptions();
		Location_Options.icon( BitmapDescriptorFactory.fromBitmap( Bitmap_Get() ) );
    	Location_Options.position( LocationPoint );
    	Location_Options.title( "現在位置" );
    	m_Boat_Marker = GoogleMap.addMarker( Location_Options );
    	// The rectangle spans x 0..2w in a 3w-wide bitmap, so an anchor at 1/3 is its center; for
    	// the other shapes the anchor is the base midpoint, which is the rotation origin.
    	if( 0 == m_SpeedFlg ) {
    		m_Boat_Marker.setAnchor( 1.0f / 3.0f, 0.5f );
    	} else {
    		m_Boat_Marker.setAnchor( 0.0f, 0.5f );
    	}
    	// A flat marker rotates with the map, so the heading stays relative to the map.
    	m_Boat_Marker.setFlat( true );
    	m_SpeedChanged = false;
	}
	
	//----------------------------------------------------------------------
	void MAKER_Size_Change(){
		if( null == m_Boat_Marker ) {
			return;
		}

		BitmapDescriptor ICON_OWN;

   		// Only the icon is replaced; the anchor and the position stay as they were.
   		ICON_OWN = BitmapDescriptorFactory.fromBitmap( Bitmap_Get() );
   		m_Boat_Marker.setIcon( ICON_OWN );
	}

	//======================================================================
}
