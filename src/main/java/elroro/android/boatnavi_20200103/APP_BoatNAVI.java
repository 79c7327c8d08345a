/*
 * Creates one MAP2_DATA when the process starts, and MAIN_DATA_Get returns that same instance, so
 * every activity that calls it shares and changes the same data.
 */
package elroro.android.boatnavi_20200103;

import android.app.Application;
import android.util.Log;

public class APP_BoatNAVI  extends Application
{
	private MAP2_DATA	 m_MainData;

	@Override
	public void onCreate()
	{
		Log.d("★APP_BoatNAVI::", "onCreate()");

		super.onCreate();

		m_MainData = new MAP2_DATA( this );
	}

	public MAP2_DATA MAIN_DATA_Get(){ return m_MainData; }

}
