/*
 * Base type for a map item read from a data file. It holds a numeric kind and a load version, and
 * all of its drawing, loading and map-object hooks do nothing. Kinds without their own subclass
 * therefore never draw.
 */
package elroro.android.boatnavi_20200103;

import com.google.android.gms.maps.GoogleMap;

import java.io.DataInputStream;

public class D_ITEM
{
    public final static int eITEM_ID_none = 0;
    public final static int eITEM_ID_REF_POINT = 1000;
    public final static int eITEM_ID_LINE = 1001;
    public final static int eITEM_ID_DEPTH_LINE = 1002;
    public final static int eITEM_ID_SEABED_ROCKY = 1003;
    public final static int eITEM_ID_PROHIBIT = 1004;
    public final static int eITEM_ID_LIMIT_LINE = 1005;
    public final static int eITEM_ID_STRING = 1006;
    public final static int eITEM_ID_SYMBOL = 1007;
    
	private int  m_ItemID;	
	/**
	 * Record version from the item header, which D_ITEM_ARY.Load sets through ItemVer_Set before
	 * calling Load.
	 */
	int m_LoadVer;
	
	private D_ITEM()
	{
		m_ItemID = eITEM_ID_none;
	}
	
	
	public D_ITEM(int ex_ItemID)
	{
		m_ItemID = ex_ItemID;
	}
	
	
	public int ID_Get()
	{
		return(m_ItemID);
	}
	
	
	void	ItemVer_Set(int ex_Ver)
	{
		m_LoadVer = ex_Ver;	
	}
	
	
	void CameraPos_Changed(GoogleMap ex_GoogleMap,
			MAP_VISIBLE_RGN ex_MapDispRgn)
	{
	}
	

	public void Draw(MAP_CANVS ex_MapCnvs)
	{
	}
	

	/**
	 * Reads no bytes and reports success, so D_ITEM_ARY.Load stays aligned only if records of such
	 * kinds carry no payload.
	 */
	public boolean Load(DataInputStream ex_File)
	{
		return(true);
	}
	
	
	void	MAP_ITEM_Create(GoogleMap ex_GoogleMap)
	{
	}


	void MAP_ITEM_Destroy()
	{
	}
	

	void MAP_ITEM_Refresh_Force(GoogleMap ex_GoogleMap)
	{
	}


	 void SATELLITE_Mode_Changed(GoogleMap ex_GoogleMap)
	{
	}

	
	void Visible_Set(boolean ex_Visible)
	{
	}
}
