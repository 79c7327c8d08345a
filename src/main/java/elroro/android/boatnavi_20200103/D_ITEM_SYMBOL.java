/*
 * Holds one map symbol: a text label plus a marker icon drawn into a bitmap. Load reads its
 * colour, start point, symbol type and name. MAP_ITEM_Create places the label and calls
 * Figure_Create, which renders the icon through Bitmap_Get, Draw_Simple and FIG_MARKER and adds it
 * as a GoogleMap Marker. The text paint and the marker paint are static and shared by all
 * instances, so Paint_Init must run before any drawing and before SATELLITE_Mode_Set. A mode
 * switch recolours the shared marker paint, and SATELLITE_Mode_Changed rebuilds the marker so the
 * new colour shows.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.DataInputStream;
import java.io.IOException;

//================================================== シンボルアイテム
class D_ITEM_SYMBOL	extends D_ITEM
{
	//-------------------------------------------------- メンバ変数
	private int		m_Col_Fr;
	private int		m_Col_Bk;

	String		m_String	= new String("");						//　文字列
	
	K_G_POINT	m_PntStr	= new K_G_POINT();							//　スタート座標
	
	/**
	 * Symbol type read from the file. Draw_Simple adds 3, so types 0 to 3 select FIG_MARKER shapes
	 * 3 to 6, and any other value draws nothing.
	 */
	int m_Sym_Type;															//　シンボルタイプ

	//-------------------------------------------------- メンバ変数
	private static K_PAINT_TXT	m_Paint_TX;
	/**
	 * Marker stroke colours for the plain map and for satellite imagery. SATELLITE_Mode_Set copies
	 * one of them into m_Paint_Mk.
	 */
	private static int			m_Col_Mrk_MP;
	private static int			m_Col_Mrk_PH;
	private static Paint		m_Paint_Mk;

	MAP_ITEM_STRING	m_ItemName;							//　アイテム:識別名称

	/**
	 * Stays null until Figure_Create first runs and becomes null again after MAP_ITEM_Destroy. The
	 * null checks in Visible_Set, MAP_ITEM_Destroy and Figure_Create depend on this.
	 */
	Marker			m_Marker;										//　アイテム:スタートマーカー
	FIG_MARKER		m_Fig_Marker;										//　アイテム:スタートマーカー:描画処理
	//--------------------------------------------------
	public D_ITEM_SYMBOL()
	{
		super(eITEM_ID_SYMBOL);

		m_Col_Fr	= Color.argb( 255, 0, 0, 0 );			//　前景色
		m_Col_Bk	= Color.argb( 255, 232, 232, 232);		//　背景色

		m_ItemName = new MAP_ITEM_STRING();
		m_ItemName.String_Set(m_String);

		m_Marker = null;
		m_Fig_Marker = new FIG_MARKER();
	}

	//-------------------------------------------------- 初期設定
	public static void Paint_Init(K_PAINT_TXT	ex_Paint_TXT)
	{
		m_Paint_TX 	 = ex_Paint_TXT;							//　共通データの作成

		m_Col_Mrk_MP = Color.argb( 255, 255, 64, 0  );		//　スタートマーカー色:マップ表示用
		m_Col_Mrk_PH = Color.argb( 255, 255, 128, 64 );		//　スタートマーカー色:衛星画像表示用

		m_Paint_Mk 				= new Paint();
		m_Paint_Mk.setStyle(Paint.Style.STROKE);
		m_Paint_Mk.setColor( m_Col_Mrk_MP);
		m_Paint_Mk.setAntiAlias( true );
		// 4-pixel outline. Bitmap_Get leaves a 2-pixel margin, so the half of the stroke that
		// falls outside the shape stays inside the bitmap.
		m_Paint_Mk.setStrokeWidth(4);
	}

	/*　衛星地図モード変更	*/
	public static void SATELLITE_Mode_Set(boolean ex_Enable)
	{
		if(true == ex_Enable){
			// Only the shared paint changes here. Markers already on the map keep their old bitmap
			// until Figure_Create runs again.
			m_Paint_Mk.setColor( m_Col_Mrk_PH );
		}
		else{
			m_Paint_Mk.setColor( m_Col_Mrk_MP );
		}
	}

	/*　衛星地図モード変更	*/
	void SATELLITE_Mode_Changed(GoogleMap ex_GoogleMap)
	{
		//----- 塗りつぶしの再設定
		m_Paint_TX.Color_Text_MP_Set( m_Col_Fr );
		m_Paint_TX.Color_Edge_MP_Set( m_Col_Bk );
		m_ItemName.Paint_Change(ex_GoogleMap,m_Paint_TX);
		m_ItemName.LatLng_Set(m_PntStr.GeoPoint_Get());

		//----- 図形
		Figure_Create(ex_GoogleMap);
	}




	void MAP_ITEM_Destroy(){
		m_ItemName.Destroy();
		if(null != m_Marker){
			m_Marker.remove();
			m_Marker = null;
		}
	}

	void Visible_Set(boolean ex_Visible)
	{
		m_ItemName.Visible_Set(ex_Visible);
		if(null != m_Marker){
			m_Marker.setVisible(ex_Visible);
		}
	}

	void MAP_ITEM_Refresh_Force(GoogleMap ex_GoogleMap)
	{
		//----- 描画設定
		m_Paint_TX.Color_Text_MP_Set( m_Col_Fr );
		m_Paint_TX.Color_Edge_MP_Set( m_Col_Bk );

		//----- アイテム作成・更新
		m_ItemName.Paint_Change(ex_GoogleMap,m_Paint_TX);
	}

	//-------------------------------------------------- マップアイテム生成
	void MAP_ITEM_Create(GoogleMap ex_GoogleMap)
	{
		//----- 描画設定
		m_Paint_TX.Size_Set( 40 );
		m_Paint_TX.Color_Text_MP_Set( m_Col_Fr );
		m_Paint_TX.Color_Edge_MP_Set( m_Col_Bk );

		//----- アイテム生成
		m_ItemName.Create(ex_GoogleMap,m_String,m_Paint_TX);
		m_ItemName.LatLng_Set(m_PntStr.GeoPoint_Get());
		m_ItemName.Anchor_Pos_Set(0.5f,2.0f);

		//----- 画像アイコン
		Figure_Create(ex_GoogleMap);
	}
	//--------------------------------------------------　図形
	void Figure_Create(GoogleMap ex_GoogleMap)
	{
		//---------------------------------------- マーカー作成
		MarkerOptions markerOptions;

		markerOptions = new MarkerOptions();

		// A half size of 20 gives a 44 by 44 pixel icon.
		markerOptions.icon(BitmapDescriptorFactory.fromBitmap(Bitmap_Get(20 )));		//　アイコン（画像）の設定
		markerOptions.position(m_PntStr.GeoPoint_Get());                                        //　座標の設定
		markerOptions.title(m_String);                                                      //　名称の設定
		// A rebuilt marker keeps the hidden state of the one it replaces. The first marker starts
		// visible.
		markerOptions.visible(null == m_Marker || m_Marker.isVisible());                    //　表示（非表示中なら非表示のまま）

		if(null != m_Marker){
			// The old marker is removed before the new one is added, so repeated calls leave
			// exactly one marker on the map.
			m_Marker.remove();
		}
		m_Marker = ex_GoogleMap.addMarker(markerOptions);
		// The centre of the icon is placed on the start point.
		m_Marker.setAnchor(0.5f, 0.5f);
	}

	//---------------------------------------------------------------------- ビットマップの取得
	Bitmap Bitmap_Get(int ex_HalfSize	)
	{
		Rect		W_Rect 	= new Rect( );
		Bitmap		W_Bitmap;
		Canvas		W_Cnvs;
		int			W_Size;


		// Worked example: a half size of 20 gives 44. The shape then spans 2 to 42 around the
		// centre at 22, and the 4-pixel stroke reaches 0 to 44.
		W_Size 	= ex_HalfSize * 2 + 4;
		W_Bitmap= Bitmap.createBitmap( W_Size, W_Size, Bitmap.Config.ARGB_8888 );	//　管理用ビットマップ作成

		W_Cnvs	= new Canvas( W_Bitmap );

		//----- 初期クリア
		W_Cnvs.drawColor( Color.argb( 0,0,0,0) );

		W_Rect 	= new Rect( 0, 0, W_Bitmap.getWidth(), W_Bitmap.getHeight() );

		Draw_Simple( W_Cnvs,W_Rect,ex_HalfSize	);

		return W_Bitmap;
	}

	//---------------------------------------------------------------------- 描画

	public void Draw_Simple( Canvas ex_MapCnvs,Rect ex_Rect,int ex_HalfSize	)
	{
		Point		W_Cntr;										//　描画：中心座標

		W_Cntr 		= new Point( );
		// For the 44-pixel rect the centre is (22,22).
		W_Cntr.x 	= ex_Rect.width()  / 2;
		W_Cntr.y 	= ex_Rect.height() / 2;

		// The shift of 3 maps symbol types onto the symbol shapes at the upper end of the
		// FIG_MARKER range.
		m_Fig_Marker.Draw_Simple(ex_MapCnvs,m_Sym_Type+3,W_Cntr,ex_HalfSize	,m_Paint_Mk);
	}

	//--------------------------------------------------
	/*
 Load : ファイルからのロード
 */
	public boolean Load(DataInputStream ex_File)
	{
		try {
			//----- 色
			m_Col_Fr = ex_File.readInt();											//　前景色ＲＧＢ色
			if( (m_Col_Fr & 0xFF000000) == 0 ) m_Col_Fr |= 0xFF000000;	//　アルファ値がない場合 表示可とする

			ex_File.readInt();													//　未使用
			ex_File.readInt();													//　未使用
			ex_File.readInt();													//　未使用
			ex_File.readInt();													//　未使用
			ex_File.readInt();													//　未使用
			ex_File.readInt();													//　未使用
			ex_File.readInt();													//　未使用

			//----- スタート
			m_PntStr.Load(ex_File);														//　スタート座標

			//----- シンボル
			m_Sym_Type = ex_File.readInt();													//　シンボルタイプ

			//----- 文字列
			m_String = ex_File.readUTF(); 												//　文字列
		}

		catch (IOException e) {
			e.printStackTrace();
			DBG_MsgBox.MsgBox("D_ITEM_SYMBOL : 読み込みに失敗しました");
			return false;
		}

		return true;
	}
	//--------------------------------------------------
}
