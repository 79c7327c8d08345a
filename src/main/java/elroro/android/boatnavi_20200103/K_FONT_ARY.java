/*
 * Keeps a text paint for each kind of map label in a list of fixed order built by Init, and saves
 * them as a count followed by each entry's own data. Entries are addressed by position, not by
 * their ID constants. FontSize_Standerd, Save and Load all assume the order Init creates, so
 * reordering Init changes which label each stored size or saved record applies to.
 * SATELLITE_Mode_Set passes the flag on to every entry.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Color;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/*****************************************************************************************************/
/***		フォント記憶クラス																		***/
/*****************************************************************************************************/
public class K_FONT_ARY extends ArrayList<K_PAINT_TXT>
{
	private static final long serialVersionUID = 1L;

	// ＩＤ定義
	static public final int eFONT_ID_DEPTH_LINE		= 1000;				// 水深線の文字サイズ
	static public final int eFONT_ID_LIMIT_LINE 	= 1001;				// 禁止エリア線の文字サイズ
	static public final int eFONT_ID_PRHIBIT_AREA	= 1002;				// 禁止エリアの書体とサイズ
	static public final int eFONT_ID_NAVI_DIST		= 1003;				// ナビ距離表示
	static public final int eFONT_ID_CURSR_LGLT		= 1004;				// カーソル緯度経度
	static public final int eFONT_ID_AREA_NAME		= 1005;				// エリアの名前
	static public final int eFONT_ID_TRACKING		= 1006;				// トラッキング名前
	static public final int eFONT_ID_MARKR_NAME		= 1007;				// マーカーの名前
	static public final int eFONT_ID_SCALE_DIST		= 1008;				// スケール距離
	static public final int eFONT_ID_STRING			= 1009;				// ストリング
	static public final int eFONT_ID_SYMBOL			= 1010;				// シンボル

	//コンストラクタ
	K_FONT_ARY()
	{
		// Init runs here, so a new list always holds the eleven default entries that the
		// position-based methods index.
		Init();
	}

	//各文字色、サイズ初期化
	public void Init()
	{
		// 配列初期化
		clear();
		
		// The add order, not the ID value, sets each entry's index: area name is 0, marker name 1,
		// and so on up to symbol at 10.
		add(new K_PAINT_TXT(eFONT_ID_AREA_NAME		, 24, Color.argb(255, 128,   0,   0), Color.argb(255, 255, 160, 160)));
		add(new K_PAINT_TXT(eFONT_ID_MARKR_NAME		, 18, Color.argb(255,  64,   0,   0), Color.argb(192, 255, 255, 255)));
		add(new K_PAINT_TXT(eFONT_ID_TRACKING		, 18, Color.argb(192,   0,  64,   0), Color.argb(255, 176, 255, 176)));
		add(new K_PAINT_TXT(eFONT_ID_CURSR_LGLT		, 24, Color.argb(255,   0,   0,  64), Color.argb(255, 232, 232, 232)) );
		add(new K_PAINT_TXT(eFONT_ID_SCALE_DIST		, 22, Color.argb(255,   0,  56,  56), Color.argb(255, 232, 232, 232)) );
		add(new K_PAINT_TXT(eFONT_ID_NAVI_DIST		, 30, Color.argb(255,  64,   0,   0), Color.argb(192, 255, 255, 255)));
		add(new K_PAINT_TXT(eFONT_ID_DEPTH_LINE		, 24, Color.argb(255,   0,  32, 112), Color.argb(192, 255, 255, 255)));
		add(new K_PAINT_TXT(eFONT_ID_PRHIBIT_AREA	, 18, Color.argb(255, 255,  64,   0), Color.argb(255, 255,  64,   0)));
		add(new K_PAINT_TXT(eFONT_ID_LIMIT_LINE		, 20, Color.argb(255, 255,  64,   0), Color.argb(255, 255,  80,  32)));
		add(new K_PAINT_TXT(eFONT_ID_STRING			, 24, Color.argb(255,   0,   0,  64), Color.argb(255, 232, 232, 232)) );
		add(new K_PAINT_TXT(eFONT_ID_SYMBOL			, 24, Color.argb(255,   0,   0,  64), Color.argb(255, 232, 232, 232)) );
	}

	//フォントサイズ標準化
	public void FontSize_Standerd()
	{
		get( 0).Size_Set( 24);
		get( 1).Size_Set( 18);
		get( 2).Size_Set( 18);
		get( 3).Size_Set( 24);
		get( 4).Size_Set( 22);
		get( 5).Size_Set( 30);
		get( 6).Size_Set( 24);
		get( 7).Size_Set( 18);
		get( 8).Size_Set( 20);
		get( 9).Size_Set( 24);
		get(10).Size_Set( 24);
	}

	public void SATELLITE_Mode_Set(boolean ex_Enable)
	{
		for(int i=0 ; i<size() ; i++)
		{
			K_PAINT_TXT WK_PAINT_TXT = get(i);
			
			WK_PAINT_TXT.SATELLITE_Mode_Set(ex_Enable);
			
		}
	}

	public boolean Save(DataOutputStream ex_DataFile)
	{	
		K_PAINT_TXT WK_PAINT_TXT = null;

		int 	i;
		int		L_Size;
	
		try {

			L_Size = size();
			
			// The count goes first so Load knows how many entry records follow.
			ex_DataFile.writeInt(L_Size);
			
			for(i=0; i<L_Size; i++)
			{
				WK_PAINT_TXT = get(i);
				WK_PAINT_TXT.Save(ex_DataFile);
			}
		} catch (IOException e) {
			e.printStackTrace();
			DBG_MsgBox.MsgBox("K_FONT_ARY ×書き込みに失敗しました");
			return false;
		}
		return true;
	}

	public boolean Load(DataInputStream ex_DataFile)
	{	
		K_PAINT_TXT WK_PAINT_TXT = null;

		int 	i;
		int		L_Size;
		int		L_SizeTmp;

		try {
			L_SizeTmp = ex_DataFile.readInt();
			
			L_Size = size();
			// A stored count above the current size is capped, so the extra records are not read.
			// A smaller count leaves the later entries unchanged, and a zero or negative count
			// reads nothing.
			if(L_SizeTmp > L_Size)
			{
				L_SizeTmp = L_Size;
			}
			
			for(i=0; i<L_SizeTmp; i++)
			{
				WK_PAINT_TXT = get(i);
				WK_PAINT_TXT.Load(ex_DataFile);
			}
		} catch (IOException e) {
			e.printStackTrace();
			DBG_MsgBox.MsgBox("K_FONT_ARY ×読み込みに失敗しました");
			// On a read error every entry is reset to its default, which discards any records
			// already loaded in this call.
			Init();
			return false;
		}
		return true;
	}

}
