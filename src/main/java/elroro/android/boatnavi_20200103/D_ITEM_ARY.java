/*
 * Holds the map items loaded from one data file and forwards each map event to every item in list
 * order. Load rebuilds the list from a binary stream and picks each item's class from its kind id.
 * It drops plain lines and merges depth lines that share a group number into the first one loaded.
 * Draw and CameraPos_Changed first clear the label registry shared by all D_ITEM_DEPTH_LINE
 * objects, so each depth group can be labelled once per pass.
 */
package elroro.android.boatnavi_20200103;

import com.google.android.gms.maps.GoogleMap;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class D_ITEM_ARY extends ArrayList<D_ITEM>
{
	private static final long serialVersionUID = 1L;

	D_ITEM_ARY()
	{
	}


	public void Draw(MAP_CANVS ex_MapCnvs)
	{
		D_ITEM_DEPTH_LINE.DepthGroupAry_Clear();
		
		int	Sz = size();
		for(int ii = 0; ii < Sz; ii ++)
		{
			get(ii).Draw(ex_MapCnvs);
		}
	}
	

	
	/*--------------------------------------------------------------------------
	機能	Fileから読み込む

	引数	ex_File	入力ストリーム

	返値	読み込めなかった場合	false
	--------------------------------------------------------------------------*/

	public boolean Load(DataInputStream ex_File)
	{
		// Releases the map objects of the previous contents and empties the list, so a reload
		// never keeps old items.
		MAP_ITEM_Destroy();
		
		try
		{
			byte	Buf[] = new byte [64];
			// Reads the 64-byte file header and discards it.
			ex_File.read(Buf, 0, 64);

			int	Count = ex_File.readInt();
			
			// A count of zero leaves the list empty and still counts as success.
			if(0 == Count)
				return(true);
			
			// ITEM読み込み
			for(int ii = 0; ii < Count; ii ++)
			{
				int ID = ex_File.readInt();
				int V = ex_File.readInt();
				// Each record starts with a kind id, a version and 24 skipped bytes, followed by
				// the item's own payload.
				ex_File.read(Buf, 0, 24);
				
				D_ITEM	Item = Fctry_Item(ID);
				Item.ItemVer_Set(V);
				// Load runs for every kind, including the ones dropped below, so the stream ends
				// up at the start of the next record.
				Item.Load(ex_File);
				
				if(D_ITEM.eITEM_ID_LINE == ID)
				{
					//	ラインは登録しない
				}
				else if(D_ITEM.eITEM_ID_DEPTH_LINE == ID)
				{
					//	同じグループ番号の等深線があれば、くっ付ける
					D_ITEM_DEPTH_LINE	Lin = Search_DepthLine_Same_GrpNo(
							((D_ITEM_DEPTH_LINE)Item).m_GroupNo);
					
					// Only group numbers of 0 or more are searched; the default -1 makes the
					// search return null, so such lines stay separate items. Example: two records
					// with group 3 become one item whose points are the first record's followed by
					// the second's.
					if(null != Lin)
					{
						// After its points are appended to the existing line, the new item's own
						// point list is cleared and the item is not added to the list.
						Lin.Append((D_ITEM_DEPTH_LINE)Item);
						((D_ITEM_DEPTH_LINE)Item).Destroy_Points();
					}
					else
					{
						this.add(Item);
					}
				}
				else
				{
					this.add(Item);
				}
			}
		}
		catch(IOException ex_Err)
		{
			ex_Err.printStackTrace();
			
			// After a read error, the list keeps whatever items were added before the failure.
			DBG_MsgBox.MsgBox("D_ITEM_ARY : 読み込みに失敗しました");
			
			return(false);
		}
	
		return(true);
	}
	
	
	/*--------------------------------------------------------------------------
	機能	ITEM作成
	--------------------------------------------------------------------------*/

	D_ITEM	Fctry_Item(int ex_ItemID)
	{
		D_ITEM	Item = null;

		switch(ex_ItemID)
		{
		case D_ITEM.eITEM_ID_LINE:
			Item = new D_ITEM_LINE();
		break;
		case D_ITEM.eITEM_ID_DEPTH_LINE:
			Item = new D_ITEM_DEPTH_LINE();
		break;
		case D_ITEM.eITEM_ID_SEABED_ROCKY:
			Item = new D_ITEM_SEABED_ROCKY();
		break;
		case D_ITEM.eITEM_ID_PROHIBIT:
			Item = new D_ITEM_PROHIBIT();
		break;
		case D_ITEM.eITEM_ID_LIMIT_LINE:
			Item = new D_ITEM_LIMIT_LINE();
		break;
		case D_ITEM.eITEM_ID_STRING:
			Item = new D_ITEM_STRING();
		break;
		case D_ITEM.eITEM_ID_SYMBOL:
			Item = new D_ITEM_SYMBOL();
		break;
		default:	//	基準点など、描画しない種別
			// A bare D_ITEM still keeps the kind id, so ID_Get reports it.
			Item = new D_ITEM(ex_ItemID);
		break;
		}
		
		return(Item);
	}
	
	
	/*--------------------------------------------------------------------------
	機能	描画ＯＮＯＦＦ
	--------------------------------------------------------------------------*/

	void Visible_Set(boolean ex_Visible)
	{
		int	Sz = size();
		for(int ii = 0; ii < Sz; ii ++)
		{
    		get(ii).Visible_Set(ex_Visible);
		}
	}
	
	
	/*--------------------------------------------------------------------------
	機能	MAP_ITEMリフレッシュ

			現在のオブジェクトのパラメータ、地図パラメータで
			地図オブジェクトを再設定する。
			地図とのリンクは切れない。
	--------------------------------------------------------------------------*/
	
	void	MAP_ITEM_Refresh_Force(GoogleMap ex_GoogleMap)
	{
		int	Sz = size();
		for(int ii = 0; ii < Sz; ii ++)
		{
			get(ii).MAP_ITEM_Refresh_Force(ex_GoogleMap);
		}
	}
	
	
	/*--------------------------------------------------------------------------
	機能	MAP_ITEM作成
	--------------------------------------------------------------------------*/
	
	void	MAP_ITEM_Create(GoogleMap ex_GoogleMap)
	{
		int	Sz = size();
		
		for(int ii = 0; ii < Sz; ii ++)
		{
			get(ii).MAP_ITEM_Create(ex_GoogleMap);
		}
	}
	
	
	/*--------------------------------------------------------------------------
	機能	MAP_ITEM破棄
	--------------------------------------------------------------------------*/

	void	MAP_ITEM_Destroy()
	{
		int	Sz = size();
		
		for(int ii = 0; ii < Sz; ii ++)
		{
			get(ii).MAP_ITEM_Destroy();
		}
		
		// The list is cleared only after every item has released its map objects.
		clear();
	}
	
	
	/*--------------------------------------------------------------------------
	機能	衛星モードが変更になった
	--------------------------------------------------------------------------*/
	
	void SATELLITE_Mode_Changed(GoogleMap ex_GoogleMap)
	{
		int	Sz = size();
		
		for(int ii = 0; ii < Sz; ii ++)
		{
			get(ii).SATELLITE_Mode_Changed(ex_GoogleMap);
		}
	}
	
	
	/*--------------------------------------------------------------------------
	機能	カメラ位置が変更になった
	--------------------------------------------------------------------------*/

	void CameraPos_Changed(GoogleMap ex_GoogleMap,
			MAP_VISIBLE_RGN ex_MapDispRgn)
	{
		D_ITEM_DEPTH_LINE.DepthGroupAry_Clear();
		
		int	Sz = size();
		for(int ii = 0; ii < Sz; ii ++)
		{
			get(ii).CameraPos_Changed(ex_GoogleMap, ex_MapDispRgn);
		}
	}
	
	
	/*--------------------------------------------------------------------------
	機能	等深線で同じグループNoのものを検索

	返値	見つかった D_ITEM_DEPTH_LINE
	--------------------------------------------------------------------------*/

	D_ITEM_DEPTH_LINE Search_DepthLine_Same_GrpNo(int ex_GrpNo)
	{
		D_ITEM_DEPTH_LINE	ItmDepLin;
		// A negative group number marks a line that belongs to no group, so no search is done.
		if(0 > ex_GrpNo)	return(null);
		
		for(D_ITEM Item : this)
		{
			if(D_ITEM.eITEM_ID_DEPTH_LINE != Item.ID_Get())
				continue;
			
			ItmDepLin = (D_ITEM_DEPTH_LINE)Item;
			
			if(ItmDepLin.m_GroupNo != ex_GrpNo)
				continue;
			
			// Returns the first match in list order. After Load, each non-negative group is held
			// by a single item.
			return(ItmDepLin);
		}
		
		return(null);
	}
}
