/*
 * Stores one latitude/longitude pair in degrees and converts to and from LatLng and Location. It
 * also offers exact comparison, distance, per-axis min/max merging and a movement test. A point at
 * exactly (0, 0) counts as unset through Enable.
 */
package elroro.android.boatnavi_20200103;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.io.DataInputStream;
import java.io.IOException;

public class K_G_POINT
{
	private double 		m_LatiY;		// 緯度を Ｙ座標と関連付ける
	private double 		m_LogiX;		// 経度を Ｘ座標と関連付ける

	// コンストラクター
	public K_G_POINT()
	{
		m_LatiY = 0;
		m_LogiX = 0;
	}

	// コンストラクター
	public K_G_POINT(final K_G_POINT ex)
	{
		this.m_LatiY = ex.m_LatiY;
		this.m_LogiX = ex.m_LogiX;
	}

	public K_G_POINT(double ex_LatiY, double ex_LogiX)
	{
		m_LatiY = ex_LatiY;
		m_LogiX = ex_LogiX;
	}

	public K_G_POINT(LatLng ex_LatLng)
	{
		m_LatiY = ex_LatLng.latitude;
		m_LogiX = ex_LatLng.longitude;
	}

	public K_G_POINT(Location ex_Location)
	{
		m_LatiY = ex_Location.getLatitude();
		m_LogiX = ex_Location.getLongitude();
	}

	/**
	 * Compares both coordinates with exact double equality and no tolerance.
	 */
	boolean Is_Same(K_G_POINT ex)
	{
		if(m_LatiY == ex.m_LatiY)
		{
			 return  (m_LogiX == ex.m_LogiX);
		}

		return false;
	}

	boolean Is_Same(LatLng ex)
	{
		if(m_LatiY == ex.latitude)
		{
			 return  (m_LogiX == ex.longitude);
		}

		return false;
	}

	/**
	 * Returns false only for exactly (0, 0); a point on the equator or the prime meridian alone
	 * still counts as set.
	 */
	public boolean Enable()
	{
		if((0 != m_LatiY)
		|| (0 != m_LogiX))
		{
			return  true;
		}

		return false;
	}

	/**
	 * Returns the distance in metres computed by Location.distanceBetween.
	 */
	public float Distance_Get(K_G_POINT ex_Pnt)
	{
		float WK_GPS_DIST[] = new float[1];

		Location.distanceBetween(m_LatiY, m_LogiX, ex_Pnt.Lati_Get(), ex_Pnt.Logi_Get(), WK_GPS_DIST);

		return WK_GPS_DIST[0];
	}

	public void Offset_Log(double ex_Value)
	{
		m_LogiX += ex_Value;
	}

	public void Copy_From(final K_G_POINT ex)
	{
		m_LatiY = ex.m_LatiY;
		m_LogiX = ex.m_LogiX;
	}

	/**
	 * Copies each coordinate only when it differs, and returns true if either one changed.
	 */
	public boolean Copy_From(final Location ex_Location)
	{
		boolean l_Update;

		l_Update = false;

		if( m_LatiY != ex_Location.getLatitude() )
		{
			m_LatiY = ex_Location.getLatitude();
			l_Update = true;
		}
		if( m_LogiX != ex_Location.getLongitude() )
		{
			m_LogiX = ex_Location.getLongitude();
			l_Update = true;
		}

		return l_Update;
	}

	public void Copy_From(final LatLng ex_LatLng)
	{
		m_LatiY = ex_LatLng.latitude;
		m_LogiX = ex_LatLng.longitude;
	}

	LatLng GeoPoint_Get()
	{
		LatLng L_LatLng = new LatLng(m_LatiY, m_LogiX);

		return L_LatLng;
	}

	public double Logi_Get()
	{
		return m_LogiX;
	}

	public double Lati_Get()
	{
		return m_LatiY;
	}

	public void Set(double ex_LatiY, double ex_LogiX)
	{
		m_LatiY = ex_LatiY;
		m_LogiX = ex_LogiX;
	}

	// カレントプロットが動いた時にtrue
	boolean Move_Get(final LatLng ex_LatLng)
	{
		// The differences are scaled by 1,000,000 and truncated toward zero, so only a change
		// beyond 10 millionths of a degree on either axis counts as movement. A latitude change of
		// 0.000011 gives 11 and returns true, while 0.0000109 gives 10 and returns false.
		final int	WK_Sens = 10;	// センスを設定します。
		int	WK_Lati = (int)(( ex_LatLng.latitude - m_LatiY) * 1000000);	// 緯度の移動量
		int	WK_Logi = (int)(( ex_LatLng.longitude - m_LogiX) * 1000000);	// 経度の移動量

		if(WK_Sens < WK_Lati)
		{
			return true;
		}
		if(  WK_Sens*-1 > WK_Lati )
		{
			return true;
		}
		if(WK_Sens < WK_Logi)
		{
			return true;
		}
		if(  WK_Sens*-1 > WK_Logi )
		{
			return true;
		}
		return false;
	}

	/**
	 * Each axis is handled separately, so after merging several points this point can be a corner
	 * that none of them shares.
	 */
	public void Copy_if_Min_From(K_G_POINT ex)
	{
		if(m_LatiY > ex.m_LatiY)
		{
			m_LatiY = ex.m_LatiY;
		}
		if(m_LogiX > ex.m_LogiX)
		{
			m_LogiX = ex.m_LogiX;
		}
	}

	public void Copy_if_Max_From(K_G_POINT ex)
	{
		if(m_LatiY < ex.m_LatiY)
		{
			m_LatiY = ex.m_LatiY;
		}
		if(m_LogiX < ex.m_LogiX)
		{
			m_LogiX = ex.m_LogiX;
		}
	}

	public boolean Load(DataInputStream ex_File)
	{
		try {
			// Reads longitude before latitude, so the writer must use the same order; if the
			// second read fails, the longitude has already been replaced.
			m_LogiX = ex_File.readDouble();
			m_LatiY = ex_File.readDouble();
		} catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}

		return true;
	}

}
