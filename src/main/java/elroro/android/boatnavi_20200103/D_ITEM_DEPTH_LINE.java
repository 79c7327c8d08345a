/*
 * Represents one depth contour: a series of geographic points read from a data file, with a depth
 * value, line width and group number. It is drawn in one of two ways: onto a MAP_CANVS through
 * Draw, or as a Google Maps polyline with a depth label through MAP_ITEM_Create and the refresh,
 * visibility and camera hooks. The Paint, colours, text paint and label registry m_DepthDraw are
 * static and shared by every depth line, and Paint_Init must run before anything uses m_Paint.
 * Pieces of one contour share a group number, and the registry lets one piece per group carry the
 * depth label in each pass.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Locale;

public class D_ITEM_DEPTH_LINE extends D_ITEM
{
	/**
	 * Light blue (ARGB 255,176,176,255) used in satellite mode, against the dark blue
	 * (255,0,0,160) of m_Color_MP used otherwise.
	 */
	private static int	m_Color_PH;
	private static int	m_Color_MP;
	
	int	m_LineType;
	int	m_LineWidth;
	double	m_Depth;
	
	private static K_PAINT_TXT	m_Paint_TX;
	private static Paint	m_Paint;
	
	private K_G_POINT_Ary	m_PntGeo_Ary;
	/**
	 * Bounding box of the points. Load and Append keep it current, and In_Canvas uses it.
	 */
	private K_G_POINT	m_Max;
	private K_G_POINT	m_Min;
	
	Polyline m_PolyLine;
	/**
	 * Stays -1 until Load reads a value. A negative number means the line belongs to no group, so
	 * it is never merged and is labelled every time it is drawn.
	 */
	int	m_GroupNo;

	MAP_ITEM_STRING	m_ItemName;
	/**
	 * Group numbers already labelled in the current pass. D_ITEM_ARY clears it before each Draw or
	 * camera-change loop.
	 */
	private static INT_ARY m_DepthDraw = new INT_ARY();

	static	int DBG_No;


	public D_ITEM_DEPTH_LINE()
	{
		super(eITEM_ID_DEPTH_LINE);

		m_PntGeo_Ary = new K_G_POINT_Ary();
		m_LineType = 0;
		m_LineWidth = 0;
		m_Depth = 0;
		
		m_Max = new K_G_POINT();
		m_Min = new K_G_POINT();
		
		m_GroupNo = -1;
		
		m_PolyLine = null;
		m_ItemName = new MAP_ITEM_STRING();
	}

	
	/*--------------------------------------------------------------------------
	機能	初期設定
	--------------------------------------------------------------------------*/
	
	public static void Paint_Init(K_PAINT_TXT ex_Paint_TXT)
	{
		m_Color_MP = Color.argb(255, 0, 0, 160);
		m_Color_PH = Color.argb(255, 176, 176, 255);
		
		m_Paint = new Paint();

		m_Paint.setStyle(Paint.Style.STROKE);
		m_Paint.setColor(m_Color_MP);
		m_Paint.setAntiAlias(true);
		m_Paint.setStrokeWidth(1);
		
		m_Paint_TX = ex_Paint_TXT;
	}

	
	/*--------------------------------------------------------------------------
	機能	リスト初期化
	--------------------------------------------------------------------------*/

	public static void DepthGroupAry_Clear()
	{
		m_DepthDraw.clear();
	}
	
	
	/*--------------------------------------------------------------------------
	機能	衛星モード設定
	--------------------------------------------------------------------------*/
	
	public static void SATELLITE_Mode_Set(boolean ex_Enable)
	{
		// Changes only the shared Paint. Existing polylines take the new colour when
		// SATELLITE_Mode_Changed or MAP_ITEM_Refresh_Force copies it.
		if(true == ex_Enable)
		{
			m_Paint.setColor(m_Color_PH);
		}
		else
		{
			m_Paint.setColor(m_Color_MP);
		}
	}

		
	/*--------------------------------------------------------------------------
	機能	画面内にあるか調べる
	--------------------------------------------------------------------------*/

	private boolean In_Canvas(MAP_CANVS ex_MapCnvs)
	{
		// Bounding-box overlap test: the line is off screen only when its box lies wholly north,
		// south, east or west of the canvas. Example: line latitudes 35.1 to 35.3 against a canvas
		// spanning 35.4 to 35.6 fail the first test, so the result is false.
		if(m_Min.Lati_Get() > ex_MapCnvs.Max_Get().Lati_Get())
			return(false);
		if(m_Max.Lati_Get() < ex_MapCnvs.Min_Get().Lati_Get())
			return(false);
		if(m_Min.Logi_Get() > ex_MapCnvs.Max_Get().Logi_Get())
			return(false);
		if(m_Max.Logi_Get() < ex_MapCnvs.Min_Get().Logi_Get())
			return(false);
		
		return(true);
	}


	/*
	-1	画面の外
	それ以外はビットの組み合わせ
	1	南端が画面内
	2	北端が画面内
	4	西端が画面内
	8	東端が画面内
	*/

	private int Pos_Location_Get(MAP_CANVS ex_MapCnvs)
	{
		int	Pos;

		if(!In_Canvas(ex_MapCnvs))
		{
			return(-1);
		}

		// Sets one bit for each edge of the line's box that lies inside the canvas. A line wholly
		// inside gives 1|2|4|8 = 15, and one that extends only past the north edge gives 13.
		Pos = 0;

		if(m_Min.Lati_Get() >= ex_MapCnvs.Min_Get().Lati_Get())
			Pos |= 1;
		if(m_Max.Lati_Get() <= ex_MapCnvs.Max_Get().Lati_Get())
			Pos |= 2;
		if(m_Min.Logi_Get() >= ex_MapCnvs.Min_Get().Logi_Get())
			Pos |= 4;
		if(m_Max.Logi_Get() <= ex_MapCnvs.Max_Get().Logi_Get())
			Pos |= 8;

		return(Pos);
	}


	@Override
	public void Draw(MAP_CANVS ex_MapCnvs)
	{
		//--------------------------
		// 画面外

		if(0 > Pos_Location_Get(ex_MapCnvs))
		{
			return;
		}

		// The width is set on the shared Paint on every call because each line can have its own
		// width.
		m_Paint.setStrokeWidth(m_LineWidth);

		ex_MapCnvs.K_PAINT_TXT_Set(m_Paint_TX);

		// If this group is not labelled yet in this pass, Draw_Width_Str draws both the line and
		// its label. Otherwise only the line is drawn below.
		if(!m_DepthDraw.Exist(m_GroupNo))
		{
			Draw_Width_Str(ex_MapCnvs);
			
			return;
		}

		int	Sz = m_PntGeo_Ary.size();

		// Intermediate points use the Line_To overload with the extra argument 4, and the last
		// point uses the plain one, the same as in Draw_Width_Str.
		ex_MapCnvs.Move_To(m_PntGeo_Ary.get(0));

		for(int ii = 1; ii < Sz -1; ii  ++)
		{
			ex_MapCnvs.Line_To(m_PntGeo_Ary.get(ii), m_Paint, 4);
		}

		ex_MapCnvs.Line_To(m_PntGeo_Ary.get(Sz -1), m_Paint);
	}


	//	等深線の数値表示

	public void Draw_Width_Str(MAP_CANVS ex_MapCnvs)
	{
		int	Sz = m_PntGeo_Ary.size();
		int Indx = -1;
	
		// Copies the canvas rectangle and moves only its top and left edges in by 20 pixels. The
		// bottom stays at the canvas edge, and the right edge is never tested.
		Rect Margin = new Rect(ex_MapCnvs.Rect_Get());
		
		Margin.top += 20;
		Margin.left += 20;
		
		// Min_X tracks the smallest x seen. Starting at the right edge lets
		// any point within the margins qualify, so the label lands on the leftmost point inside
		// the canvas less 20 px at top and left.
		float Min_X = ex_MapCnvs.Rect_Get().right;
		
		Point Pnt_0 = ex_MapCnvs.Move_To(m_PntGeo_Ary.get(0));
		
		// A point qualifies only if its y is strictly between the shifted top and the bottom and
		// its x is greater than the shifted left.
		if(Pnt_0.y < Margin.bottom && Pnt_0.y > Margin.top && Pnt_0.x > Margin.left)
		{
			Min_X = Pnt_0.x;
			Indx = 0;
		}
		
		for(int ii = 1; ii < Sz -1; ii++)
		{
			ex_MapCnvs.Line_To(m_PntGeo_Ary.get(ii), m_Paint, 4);
			
			// CurPoint_Get returns the screen point that Line_To just reached, so the search
			// reuses the drawing pass rather than projecting each point separately.
			Point Ln_XY = ex_MapCnvs.CurPoint_Get();
			if(Ln_XY.y < Margin.bottom && Ln_XY.y > Margin.top && Ln_XY.x > Margin.left
					&& Min_X > Ln_XY.x)
			{
				Min_X = Ln_XY.x;
				Indx = ii;
			}
		}
		
		//----------------------------
		//	対象点が見つかったか調べる
		
		ex_MapCnvs.Line_To(m_PntGeo_Ary.get(Sz -1), m_Paint);

		// A grouped piece with no qualifying point gets no label and is not recorded, which leaves
		// its group free for another piece to label.
		if(0 > Indx)
		{
			//	対象線が画面内に無かった・・・。
			if(0 <= m_GroupNo)
			{
				//	間引き線なので、文字は描かない
				return;
			}
			else
			{
				Indx = 0;		//	1本線なので、先頭点に注釈する
			}
		}
		
		//	選んだ点に注釈する
		
		Point Pnt_XY = ex_MapCnvs.Point_by_K_G_POINT(m_PntGeo_Ary.get(Indx));

		// Rounds the depth to whole metres in Locale.US; for example, 12.6 becomes "13m".
		String	Msg = String.format(Locale.US,"%.0fm", m_Depth);
		
		ex_MapCnvs.Draw_Text_Edg(Pnt_XY.x, Pnt_XY.y, Msg);
		// Ungrouped lines are never recorded, so each of them is labelled every time it is drawn.
		if(0 <= m_GroupNo)	m_DepthDraw.add(m_GroupNo);		//	このグループは注釈済み
	}

	/*--------------------------------------------------------------------------
	機能	ラインを加える
	--------------------------------------------------------------------------*/

	void Append(D_ITEM_DEPTH_LINE ex_Item)
	{
		K_G_POINT	NeoPnt;
		
		// A line from another group is ignored without any error.
		if(m_GroupNo != ex_Item.m_GroupNo)
			return;
		
		for(K_G_POINT GPnt : ex_Item.m_PntGeo_Ary)
		{
			// Appends a new K_G_POINT for each source point, after the existing ones and in source
			// order, and widens the bounding box to include it.
			NeoPnt = new K_G_POINT(GPnt);
			
			m_PntGeo_Ary.add(NeoPnt);
			
			m_Max.Copy_if_Max_From(NeoPnt);
			m_Min.Copy_if_Min_From(NeoPnt);
		}
	}
	
	
	/*--------------------------------------------------------------------------
	機能	読み込み
	--------------------------------------------------------------------------*/

	@Override
	public boolean Load(DataInputStream ex_File)
	{
		int Num;
		K_G_POINT K_Point;

		m_PntGeo_Ary.clear();

		try
		{
			//++++++++++++++++++++++

			ex_File.readInt();
			ex_File.readInt();
			// A width below 1 is raised to 1 after a successful read, so a stored 0 becomes 1.
			m_LineWidth = ex_File.readInt();
			m_LineType = ex_File.readInt();
			m_Depth = ex_File.readDouble();
			m_GroupNo = ex_File.readInt();
			ex_File.readInt();

			// 点の読み込み
			Num = ex_File.readInt();

			for (int ii = 0; ii < Num; ii++)
			{
				K_Point = new K_G_POINT();
				K_Point.Load(ex_File);

				m_PntGeo_Ary.add(K_Point);

				// The first point sets both corners of the bounding box, so later points can only
				// widen it.
				if(0 == ii)
				{
					m_Max.Copy_From(K_Point);
					m_Min.Copy_From(K_Point);
				}
				else
				{
					m_Max.Copy_if_Max_From(K_Point);
					m_Min.Copy_if_Min_From(K_Point);
				}
			}
		}
		catch(IOException ex_Err)
		{
			// On failure, the points read so far are kept, the width is not clamped, and false is
			// returned.
			ex_Err.printStackTrace();
			
			DBG_MsgBox.MsgBox("D_ITEM_DEPTH_LINE : 読み込みに失敗しました");
			
			return(false);
		}
		
		//--------------------
		// 後始末
		
		if(1 > m_LineWidth)
			m_LineWidth = 1;

		return (true);
	}
	

 	/*--------------------------------------------------------------------------
	機能	ITEM破棄
	--------------------------------------------------------------------------*/

	void Destroy_Points()
	{
		// Empties only the point list; the bounding box and any map objects stay as they are.
		m_PntGeo_Ary.clear();
	}
	
	
	/*--------------------------------------------------------------------------
	機能	MAP_ITEM破棄
	--------------------------------------------------------------------------*/

	@Override
	void MAP_ITEM_Destroy()
	{
		// Removes the polyline from the map and clears the reference, so MAP_ITEM_Create can build
		// it again.
		if(null != m_PolyLine)
		{
			m_PolyLine.remove();
			m_PolyLine = null;
		}
		
		m_ItemName.Destroy();
	}

	/*--------------------------------------------------------------------------
	機能	カメラ位置が変更になった
	--------------------------------------------------------------------------*/

	@Override
	void CameraPos_Changed(GoogleMap ex_GoogleMap,
			MAP_VISIBLE_RGN ex_MapDispRgn)
	{
		Str_Depth_Pos_Recalc(ex_GoogleMap, ex_MapDispRgn);
	}

	/*--------------------------------------------------------------------------
	機能	テキスト表示位置再計算
	--------------------------------------------------------------------------*/
	
	void	Str_Depth_Pos_Recalc(GoogleMap ex_GoogleMap,
										MAP_VISIBLE_RGN ex_MapDispRgn)
	{
		MT_Xrs_PNT Xy;
		
		Xy = StrPnt_Search(ex_GoogleMap, ex_MapDispRgn);
		
		if(null == Xy)
			return;
		
		m_ItemName.LatLng_Set(Xy.LatLng_Get());
		
		// Picks the anchor from the border that the line crosses. Each non-default pair lies
		// outside 0 to 1 on the axis across that border, which offsets the label from the crossing
		// point. Any other kind is centred.
		switch(Xy.XrsType_Get())
		{
		case Xrs_Left:
			m_ItemName.Anchor_Pos_Set(-0.2f, 0.5f);
			break;
		case Xrs_Bottom:
			m_ItemName.Anchor_Pos_Set(0.5f, 1.2f);
			break;
		case Xrs_Right:
			m_ItemName.Anchor_Pos_Set(1.3f, 0.5f);
			break;
		case Xrs_Top:
			m_ItemName.Anchor_Pos_Set(0.5f, -0.2f);
			break;
		default:
			m_ItemName.Anchor_Pos_Set(0.5f, 0.5f);
			break;
		}
	}


	MT_Xrs_PNT	StrPnt_Search(GoogleMap ex_GoogleMap,
								MAP_VISIBLE_RGN ex_MapDispRgn)
	{
		MT_Xrs_PNT Xy;
		
		// A line with fewer than two points cannot cross the region border, so its first point is
		// used directly.
		if(2 > m_PntGeo_Ary.size())
		{
			Xy = new MT_Xrs_PNT(m_PntGeo_Ary.get(0).Lati_Get(),
					m_PntGeo_Ary.get(0).Logi_Get());
			return(Xy);
		}
			
		//	表示範囲との交点を求める
		Xy = ex_MapDispRgn.Xross_Point_Calc(m_PntGeo_Ary);
		// If the line does not cross the visible region, the first point is used instead, so
		// callers always get a point.
		if(null != Xy)
			return(Xy);
		
		Xy = new MT_Xrs_PNT(m_PntGeo_Ary.get(0).Lati_Get(),
		m_PntGeo_Ary.get(0).Logi_Get());
		
		
		return(Xy);
	}
	
	
	/*--------------------------------------------------------------------------
	機能	作成
	--------------------------------------------------------------------------*/

	@Override
	void	MAP_ITEM_Create(GoogleMap ex_GoogleMap)
	{
		PolylineOptions PVO;
		
		// An existing polyline means the objects are already on the map, so nothing is rebuilt.
		if(null != m_PolyLine)	return;
		
		// Clears any label left from an earlier create before new objects are made.
		MAP_ITEM_Destroy();
		
		PVO = new PolylineOptions();
		
		int	Nx = m_PntGeo_Ary.size();

		for(int ii = 0; ii < Nx; ii ++)
		{
			PVO.add(m_PntGeo_Ary.get(ii).GeoPoint_Get());
		}
		
		m_PolyLine = ex_GoogleMap.addPolyline(PVO);
		// The colour comes from the shared Paint, so it follows the current satellite mode.
		m_PolyLine.setColor(m_Paint.getColor());
		m_PolyLine.setWidth(m_LineWidth);
		
		//-------------------------
		//	注釈を表示する
		
		//	線間引きを行っている場合、グループNo別に1回のみ表示する

		if(!m_DepthDraw.Exist(m_GroupNo))
		{
			// The label starts at the first point with anchor 0.0, 0.5. Str_Depth_Pos_Recalc moves
			// it later when the camera changes.
			String	Msg = String.format(Locale.US,"%.0fm", m_Depth);
			m_ItemName.Create(ex_GoogleMap, Msg, m_Paint_TX);

			K_G_POINT GP = m_PntGeo_Ary.get(0);
			if(null != GP)
			{
				m_ItemName.LatLng_Set(GP.GeoPoint_Get());
			}
			
			m_ItemName.Anchor_Pos_Set(0.0f, 0.5f);
		}
	}
	

	/*--------------------------------------------------------------------------
	機能	リフレッシュ
	--------------------------------------------------------------------------*/

	@Override
	void MAP_ITEM_Refresh_Force(GoogleMap ex_GoogleMap)
	{
		// The null check lets a refresh run before MAP_ITEM_Create or after MAP_ITEM_Destroy. The
		// label is refreshed in either case.
		if(null != m_PolyLine)
		{
			m_PolyLine.setColor(m_Paint.getColor());
			m_PolyLine.setWidth(m_LineWidth);
		}
		
		m_ItemName.Paint_Change(ex_GoogleMap, m_Paint_TX);
	}
	
	/*--------------------------------------------------------------------------
	機能	衛星モードが変更になった
	--------------------------------------------------------------------------*/
	
	@Override
	void SATELLITE_Mode_Changed(GoogleMap ex_GoogleMap)
	{
		// Copies the colour that the static SATELLITE_Mode_Set chose, so that call must come
		// first.
		m_PolyLine.setColor(m_Paint.getColor());

		m_ItemName.Paint_Change(ex_GoogleMap, m_Paint_TX);
	}
	
	
	/*--------------------------------------------------------------------------
	機能	ONOFF
	--------------------------------------------------------------------------*/
	
	@Override
	void Visible_Set(boolean ex_Visible)
	{
		// Shows or hides the polyline and its label together. When there is no polyline, only the
		// label changes.
		if(null != m_PolyLine)
		{
			m_PolyLine.setVisible(ex_Visible);
		}
		
		m_ItemName.Visible_Set(ex_Visible);
	}
}
