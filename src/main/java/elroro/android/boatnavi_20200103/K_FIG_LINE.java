/*
 * Keeps at most one straight two-point polyline on a Google Map. Create first removes any earlier
 * line, then adds a new one from PntST to PntED. The line takes its color and width from the given
 * Paint's color and stroke width.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Paint;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

//========================================================================
public class K_FIG_LINE {
	//----------------------------------------------------------------------
	Polyline	m_PolyLine = null;

	//----------------------------------------------------------------------
	public void Destroy() {
		if( null != m_PolyLine ) {
			m_PolyLine.remove();
			m_PolyLine = null;
		}

	}

	//----------------------------------------------------------------------
	void Create( GoogleMap g, K_G_POINT PntST, K_G_POINT PntED, Paint Pnt ){
		// Because the old line is removed first, repeated Create calls replace the line instead of
		// stacking copies.
		Destroy();
		PolylineOptions Options = new PolylineOptions();
		Options.add( PntST.GeoPoint_Get() );
		Options.add( PntED.GeoPoint_Get() );
		Options.color( Pnt.getColor() );
		Options.width( Pnt.getStrokeWidth() );
		m_PolyLine = g.addPolyline( Options );
	}

	//======================================================================
}
