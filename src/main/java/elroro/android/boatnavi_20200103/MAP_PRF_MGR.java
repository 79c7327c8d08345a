package elroro.android.boatnavi_20200103;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Keeps the map camera (target, zoom, tilt, bearing) in the app's shared preferences, so that the
 * map opens where it was left.
 */
class MAP_PRF_MGR
{
	private static final String	st_PrfName	= "MAP_PRF";

	private SharedPreferences	m_Prf;

	MAP_PRF_MGR(Context ex_Context)
	{
		m_Prf = ex_Context.getSharedPreferences(st_PrfName, Context.MODE_PRIVATE);
	}

	//	カメラ位置を保存
	void Save_to_Prf(GoogleMap ex_GoogleMap)
	{
		CameraPosition	cp = ex_GoogleMap.getCameraPosition();

		// Doubles are kept bit for bit as longs.
		m_Prf.edit()
			.putLong("Lati",	Double.doubleToLongBits(cp.target.latitude))
			.putLong("Logi",	Double.doubleToLongBits(cp.target.longitude))
			.putFloat("Zoom",	cp.zoom)
			.putFloat("Tilt",	cp.tilt)
			.putFloat("Bearing",	cp.bearing)
			.apply();
	}

	//	保存したカメラ位置 (未保存なら null)
	CameraPosition CameraPosition_Get()
	{
		if ( !m_Prf.contains("Lati"))
			return (null);

		LatLng	target = new LatLng(Double.longBitsToDouble(m_Prf.getLong("Lati", 0)),
									Double.longBitsToDouble(m_Prf.getLong("Logi", 0)));
		return (new CameraPosition(target, m_Prf.getFloat("Zoom", 0), m_Prf.getFloat("Tilt", 0), m_Prf.getFloat("Bearing", 0)));
	}
}
