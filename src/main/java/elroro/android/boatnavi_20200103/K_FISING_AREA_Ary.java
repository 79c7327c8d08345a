/*
 * Holds the list of boat fishing areas and drives their map items as a group: TestLoad fills the
 * list, MAP_ITEM_Create draws each area on a GoogleMap, and Destroy removes those items while
 * keeping the list. Styling comes from static Paint objects shared by every instance, and
 * Paint_Init must set them up before any method that reads them. SATELLITE_Mode_Set recolours them
 * and pushes the change to every area through Color_Update. Zoom_Changed shows or hides all areas
 * together. The lookups find an area by ID, by list index, or as the nearest centre within 3 km of
 * a point.
 */
package elroro.android.boatnavi_20200103;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.widget.ArrayAdapter;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;

public class K_FISING_AREA_Ary extends ArrayList<K_FISING_AREA>
{
	private static final long serialVersionUID = 1L;
	private String m_Name;		//釣り場一覧の名前
	/**
	 * The paints are static, so every list instance shares them, and they stay null until
	 * Paint_Init runs; SATELLITE_Mode_Set and ITEM_Create dereference them and throw
	 * NullPointerException before that.
	 */
	private static Paint m_PT_LineInn = null;		//ペイント(輪郭線　内側）
	private static Paint m_PT_Fill = null;			//ペイント（塗潰し）
	private static Paint m_PT_LineOut = null;		//ペイント(輪郭線　外側）
	/**
	 * Text paint for area names, kept by reference from Paint_Init's argument, so
	 * SATELLITE_Mode_Set also changes that caller-owned object.
	 */
	private static K_PAINT_TXT	m_PT_Name = null;
	/**
	 * Builds the shared paints with their starting colours and keeps the given text paint; run it
	 * before creating or recolouring any area. The starting inner line colour (alpha 160, pure
	 * red) differs from the opaque dark red that SATELLITE_Mode_Set(false) sets, so turning
	 * satellite mode off does not bring back these initial values.
	 */
	public static void Paint_Init(K_PAINT_TXT ex_Paint_TXT)
	{
		m_PT_LineInn = new Paint();
		m_PT_LineInn.setColor(Color.argb(160, 255, 0, 0));		// 釣り場枠色
		m_PT_LineInn.setAntiAlias(true);
		m_PT_LineInn.setStyle(Paint.Style.STROKE);
		m_PT_LineInn.setStrokeWidth(1);							// 線の幅

		//ペイント（塗潰し）
		m_PT_Fill = new Paint();
		m_PT_Fill.setColor(Color.argb(32, 255,64,0));
		m_PT_Fill.setStyle(Paint.Style.FILL);

		m_PT_LineOut = new Paint();
		m_PT_LineOut.setColor(Color.argb(255, 255,255,255));
		m_PT_LineOut.setAntiAlias(true);
		m_PT_LineOut.setStyle(Paint.Style.STROKE);
		m_PT_LineOut.setStrokeWidth(3);

		m_PT_Name = ex_Paint_TXT;
	}

	/**
	 * Chooses contour colours for satellite imagery (white inner, black outer) or for the normal
	 * map (dark red inner, white outer), passes the flag to the name paint, then reapplies the
	 * paints to every area. The paints are static, so other instances also use the new colours the
	 * next time they draw.
	 */
	public void SATELLITE_Mode_Set(GoogleMap ex_GoogleMap, boolean ex_Enable)
	{
		if(true == ex_Enable)
		{
			m_PT_LineInn.setColor(Color.argb(255, 255, 255, 255));
			m_PT_LineOut.setColor(Color.argb(255, 0, 0, 0));	//輪郭線(黒)
		}
		else
		{
			m_PT_LineInn.setColor(Color.argb(255, 160, 0, 0));	// 輪郭線（内側）<赤色>
			m_PT_LineOut.setColor(Color.argb(255, 255, 255, 255));	//輪郭線(白)
		}

		m_PT_Name.SATELLITE_Mode_Set(ex_Enable);

		Color_Update(ex_GoogleMap);
	}

	/**
	 * The list starts empty; only its display name is set here.
	 */
	K_FISING_AREA_Ary()
	{
		m_Name = new String("ボート釣り場一覧");
	}


	/**
	 * Removes each area's map item but keeps the areas in the list, so MAP_ITEM_Create can draw
	 * them again later.
	 */
	void Destroy()
	{
		K_FISING_AREA WK_FISING_AREA = null;
		int		i;
		int		L_Size;

		L_Size = size();

		for(i=0; i<L_Size; i++)
		{
			WK_FISING_AREA = get(i);

			WK_FISING_AREA.MAP_ITEM_Destroy();
		}

	}

	/**
	 * Hands the current shared paints to each area in list order so items already drawn pick up
	 * new colours; an empty list does nothing.
	 */
	void Color_Update(GoogleMap ex_GoogleMap)
	{
		K_FISING_AREA WK_FISING_AREA = null;
		int		i;
		int		L_Size;

		L_Size = size();

		for(i=0; i<L_Size; i++)
		{
			WK_FISING_AREA = get(i);

			// 設定変更処理
			WK_FISING_AREA.Paint_Change(ex_GoogleMap, m_PT_LineOut, m_PT_LineInn, m_PT_Name);
		}
	}

	/**
	 * Computes one visibility flag for the whole list. Areas show only when the option value is
	 * non-zero and the zoom lies within the configured limits, inclusive at both ends because only
	 * strictly smaller or larger values hide them. For example, with limits 10 and 18, zoom 9.5
	 * hides every area while zoom 10 or 18 shows them.
	 */
	void Zoom_Changed(float ex_ZoomLevel, BoatNAVI_OPTIONS ex_Option)
	{
		K_FISING_AREA WK_FISING_AREA;
		int		i;
		int		L_Size;
		boolean L_Disp_Enable;

		// 設定が表示ＯＦＦならば非表示
		L_Disp_Enable = (0 != ex_Option.AreaDisp_Enable_Get());

		// ズームレベルで表示を切り替える
		K_OPT_DISP_ZOOMLEVEL WK_ZOOMLV_MARKER = ex_Option.ZOOMLEVEL_FishArea_Get();

		if(ex_ZoomLevel < WK_ZOOMLV_MARKER.Limit_Min_Get())
		{
			L_Disp_Enable = false;
		}
		if(ex_ZoomLevel > WK_ZOOMLV_MARKER.Limit_Max_Get())
		{
			L_Disp_Enable = false;
		}

		L_Size = size();

		for(i=0; i<L_Size ; i++)
		{
			WK_FISING_AREA = get(i);

			WK_FISING_AREA.Visible_Set(L_Disp_Enable);
		}
	}
	/**
	 * Always destroys the current items first, then redraws only when the flag equals exactly 1;
	 * any other value, such as 0 or 2, leaves the areas with no map items.
	 */
	void MAP_ITEM_Refresh_Force(GoogleMap ex_GoogleMap, int ex_DispEnable)
	{
		// コントロールの破壊
		Destroy();

		if(1 == ex_DispEnable)
		{
			// コントロールの作成
			MAP_ITEM_Create(ex_GoogleMap);
		}
	}

	void MAP_ITEM_Create(GoogleMap ex_GoogleMap)
	{
		// コントロールの作成
		ITEM_Create(ex_GoogleMap);
	}

	/**
	 * Creates the map item of every area with the current outer and inner line colours and the
	 * shared name paint; the colours are read from the static paints here, so Paint_Init must
	 * already have run.
	 */
	void	ITEM_Create(GoogleMap ex_GoogleMap)
	{
		K_FISING_AREA WK_FISING_AREA = null;
		int		i;
		int		L_Size;

		L_Size = size();

		for(i=0; i<L_Size; i++)
		{
			WK_FISING_AREA = get(i);

			//コントロールの作成
			WK_FISING_AREA.MAP_ITEM_Create(ex_GoogleMap, 1, m_PT_LineOut.getColor(), m_PT_LineInn.getColor(), m_PT_Name);
		}
	}

	/**
	 * Linear scan that returns the first area whose ID matches, so with duplicate IDs the earlier
	 * entry wins; it returns null when nothing matches or the list is empty. FISING_AREA_Get(int)
	 * gives the same result.
	 */
	K_FISING_AREA Search_by_ID(int ex_FsgAreaID)
	{
		K_FISING_AREA WK_FISING_AREA = null;
		int		i;
		int		L_Size;

		L_Size = size();

		for(i=0; i<L_Size; i++)
		{
			WK_FISING_AREA = get(i);

			if(WK_FISING_AREA.ID_Get() == ex_FsgAreaID)
			{
				return WK_FISING_AREA;
			}

		}

		return null;
	}

	public final String Name_Get()
	{
		return m_Name;
	}

	/**
	 * Names are added in list order after what the adapter already holds, so the callers' leading
	 * "unregistered" entry stays at position 0 and position i + 1 matches get(i).
	 */
	public void Adapter_SetUp(ArrayAdapter<String> ex_Adapter)
	{
		K_FISING_AREA WK_FISING_AREA = null;

		for(int i=0; i<size(); i++)
		{
			WK_FISING_AREA = get(i);
			ex_Adapter.add(WK_FISING_AREA.Name_Get());
		}
	}

	/**
	 * Returns the name of the area that FISING_AREA_Get picks for the point, or the fixed
	 * not-found text when no area centre lies within 3 km.
	 */
	public final String FsngAreaString_Get(final K_G_POINT ex_Pnt)
	{
		String l_Name = new String("見つかりません");

		K_FISING_AREA WK_FISING_AREA = FISING_AREA_Get(ex_Pnt);

		if(null != WK_FISING_AREA)
		{
			l_Name = WK_FISING_AREA.Name_Get();
		}

		return l_Name;
	}

	// 該当の釣り場探索
	public final K_FISING_AREA FISING_AREA_Get(final K_G_POINT ex_Pnt)
	{
		int i;
		K_FISING_AREA WK_FISING_AREA = null;
		K_FISING_AREA L_FISING_AREA_Find = null;
		int 	Count;
		// Location.distanceBetween writes the distance in metres into element 0, and this one
		// array is reused for every area.
		float[] Result = new float[1];
		float 	Rlt_Distance = 0;

		Count = size();

		if(0 == Count)
		{
			return L_FISING_AREA_Find;
		}

		// The first area seeds the nearest candidate so the loop starts at index 1; the empty-list
		// return above keeps get(0) from throwing.
		i=0;
		WK_FISING_AREA = get(i);
		Location.distanceBetween(ex_Pnt.Lati_Get(), ex_Pnt.Logi_Get(),
								 WK_FISING_AREA.Center_Get().Lati_Get(), WK_FISING_AREA.Center_Get().Logi_Get(),
								 Result);

		Rlt_Distance = Result[0];
		L_FISING_AREA_Find = WK_FISING_AREA;

		for(i=1; i<Count; i++)
		{
			WK_FISING_AREA = get(i);

			Location.distanceBetween(ex_Pnt.Lati_Get(), ex_Pnt.Logi_Get(),
									 WK_FISING_AREA.Center_Get().Lati_Get(), WK_FISING_AREA.Center_Get().Logi_Get(),
									 Result);

			// Only a strictly smaller distance replaces the candidate, so on a tie the earlier
			// area in the list is kept.
			if(Rlt_Distance > Result[0])
			{
				Rlt_Distance = Result[0];
				L_FISING_AREA_Find = WK_FISING_AREA;
			}
		}


		// Only the nearest centre is tested: at 2999 m that area is returned, while at exactly
		// 3000 m or more the result is null.
		if(3000 > Rlt_Distance)
		{    // ３ｋｍ以内は該当
			return L_FISING_AREA_Find;
		}

		return null;
	}


	/**
	 * Returns the first area with the given ID, or null when none matches.
	 */
	final K_FISING_AREA FISING_AREA_Get(int ex_ID)
	{
		int i;
		K_FISING_AREA WK_FISING_AREA = null;
		K_FISING_AREA L_FISING_AREA_Find = null;
		int 	Count;

		Count = size();

		for(i=0; i<Count; i++)
		{
			WK_FISING_AREA = get(i);

			if(WK_FISING_AREA.ID_Get() == ex_ID)
			{
				return WK_FISING_AREA;
			}
		}

		return L_FISING_AREA_Find;
	}

	/**
	 * Returns the list position of the first area with the ID, or -1 when none matches, including
	 * on an empty list.
	 */
	public int FISING_AREA_Indx_Get(int ex_ID)
	{
		int i;
		K_FISING_AREA WK_FISING_AREA = null;

		for(i=0; i<size(); i++)
		{
			WK_FISING_AREA = get(i);

			if(WK_FISING_AREA.ID_Get() == ex_ID)
			{
				return i;
			}
		}

		return -1;
	}

    public void Save()
    {

    }

    /**
     * Replaces the list with a fixed set of 45 areas, IDs 1000 through 1044 in ascending order,
     * each named from the string resource whose suffix matches its ID and centred on the given
     * latitude and longitude. clear() runs first, so repeated calls do not append duplicates, and
     * the add order fixes the indexes that FISING_AREA_Indx_Get and Adapter_SetUp rely on. clear()
     * does not call Destroy, so callers that have drawn the areas should destroy their items
     * before reloading.
     */
    public void TestLoad(Context ex_AppContext )
	{
		K_FISING_AREA WK_FISING_AREA;
		int WK_ID;
		double WK_Lati;
		double WK_Logi;
		String WK_Name;

		clear();

		Resources res = ex_AppContext.getResources();

		WK_ID = 1000;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1000);
		WK_Lati = 35.144120;
		WK_Logi = 140.302500;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1001;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1001);
		WK_Lati = 35.123690;
		WK_Logi = 140.190420;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1002;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1002);
		WK_Lati = 34.974800;
		WK_Logi = 139.784720;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1003;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1003);
		WK_Lati = 34.979220;
		WK_Logi = 139.807790;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1004;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1004);
		WK_Lati = 34.999510;
		WK_Logi = 139.850000;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1005;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1005);
		WK_Lati = 35.045720;
		WK_Logi = 139.824300;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1006;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1006);
		WK_Lati = 35.088600;
		WK_Logi = 139.836600;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1007;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1007);
		WK_Lati = 35.138780;
		WK_Logi = 139.830400;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1008;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1008);
		WK_Lati = 35.147380;
		WK_Logi = 139.825000;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1009;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1009);
		WK_Lati = 35.700180;
		WK_Logi = 139.929150;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1010;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1010);
		WK_Lati = 35.332580;
		WK_Logi = 139.640600;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1011;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1011);
		WK_Lati = 35.276860;
		WK_Logi = 139.689500;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1012;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1012);
		WK_Lati = 35.270840;
		WK_Logi = 139.700400;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1013;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1013);
		WK_Lati = 35.268350;
		WK_Logi = 139.716800;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1014;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1014);
		WK_Lati = 35.266010;
		WK_Logi = 139.736460;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1015;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1015);
		WK_Lati = 35.260860;
		WK_Logi = 139.742430;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1016;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1016);
		WK_Lati = 35.246890;
		WK_Logi = 139.738650;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1017;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1017);
		WK_Lati = 35.205650;
		WK_Logi = 139.686000;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1018;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1018);
		WK_Lati = 35.163970;
		WK_Logi = 139.665400;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1019;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1019);
		WK_Lati = 35.164170;
		WK_Logi = 139.616770;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1020;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1020);
		WK_Lati = 35.217950;
		WK_Logi = 139.611900;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1021;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1021);
		WK_Lati = 35.258570;
		WK_Logi = 139.572900;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1022;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1022);
		WK_Lati = 35.276370;
		WK_Logi = 139.566100;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1023;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1023);
		WK_Lati = 35.301270;
		WK_Logi = 139.541120;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1024;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1024);
		WK_Lati = 35.146590;
		WK_Logi = 139.138160;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1025;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1025);
		WK_Lati = 35.056930;
		WK_Logi = 139.078300;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1026;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1026);
		WK_Lati = 35.047820;
		WK_Logi = 139.084060;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1027;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1027);
		WK_Lati = 34.975660;
		WK_Logi = 139.102450;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1028;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1028);
		WK_Lati = 34.955330;
		WK_Logi = 139.134790;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1029;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1029);
		WK_Lati = 34.674840;
		WK_Logi = 138.975550;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1030;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1030);
		WK_Lati = 34.665460;
		WK_Logi = 138.785100;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1031;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1031);
		WK_Lati = 34.735390;
		WK_Logi = 138.754900;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1032;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1032);
		WK_Lati = 34.740140;
		WK_Logi = 138.758720;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1033;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1033);
		WK_Lati = 34.760080;
		WK_Logi = 138.771200;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1034;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1034);
		WK_Lati = 34.808430;
		WK_Logi = 138.759800;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1035;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1035);
		WK_Lati = 34.826530;
		WK_Logi = 138.765480;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1036;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1036);
		WK_Lati = 34.850150;
		WK_Logi = 138.771360;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1037;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1037);
		WK_Lati = 34.974040;
		WK_Logi = 138.766830;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1038;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1038);
		WK_Lati = 35.023440;
		WK_Logi = 138.878520;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1039;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1039);
		WK_Lati = 35.021020;
		WK_Logi = 138.886780;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1040;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1040);
		WK_Lati = 35.071830;
		WK_Logi = 138.867920;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1041;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1041);
		WK_Lati = 35.074470;
		WK_Logi = 138.857900;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1042;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1042);
		WK_Lati = 35.222440;
		WK_Logi = 139.720190;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1043;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1043);
		WK_Lati = 35.187650;
		WK_Logi = 139.665450;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);

		WK_ID = 1044;
		WK_Name = res.getString(R.string.r_STR_AREA_NAME_1044);
		WK_Lati = 35.019310;
		WK_Logi = 138.850090;
		WK_FISING_AREA = new K_FISING_AREA(WK_ID, WK_Name, WK_Lati, WK_Logi);
		add(WK_FISING_AREA);
	}
}
