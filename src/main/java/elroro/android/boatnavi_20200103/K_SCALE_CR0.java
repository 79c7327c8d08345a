/*
 * Maintains a set of concentric distance rings around a point, drawn either straight onto a map
 * canvas on each Draw call or as circle items kept in m_CircleAry on a GoogleMap. On the canvas
 * path, Draw converts several fixed distances to pixels, chooses an outer radius and ring count,
 * and puts labels on the side of the rings that faces the middle of the screen. On the GoogleMap
 * path, MAP_ITEM_Create estimates a level from the visible width and the camera tilt and rebuilds
 * the items only when that level changes. Location_Changed then moves the items, and a position ID
 * picks where their labels go. Both paths use the two stroke paints and the static text paint,
 * which Paint_Init must set first; satellite mode swaps the stroke colours.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.Locale;

//------------------------------------------------------------
//------------------------------------------------------------
//   スケール アイテム・ホルダー
//------------------------------------------------------------
//------------------------------------------------------------
// ■[3]スケール・マーカー・象徴オブジェクトのホルダー
public class K_SCALE_CR0 {
	//------------------------------------------------------------
	//	フラグ
	//------------------------------------------------------------
	// ■[1.1]スケールを表示するか否か?
	boolean			m_Visible	= false;

	// ■[1.2]現在のスケールの有効範囲を示す広域ズーム・レベル⇒ふたつの作成条件で変化する!!
	int			m_ZoomLevel	= -1;

	// ■[1.3]現在の表示位置ID
	int			m_Pos_ID	= 0;

	//------------------------------------------------------------
	//	スケール設定
	//------------------------------------------------------------
	private static K_PAINT_TXT	m_Paint_Text;

	// ■[3.1]スケールのペイント
	private int		m_Cl_ScEd_MP	= Color.argb( 0xC0,0xE8,0xE8,0xE8 );	// 半透明の薄灰(縁)
	/**
	 * Map-mode line colour; together with the edge colour above, it is the pair set by the
	 * constructor and by SATELLITE_Mode_Set(false).
	 */
	private int		m_Cl_ScFt_MP	= Color.argb( 0xFF,0x60,0x00,0x00 );	// 暗赤(線)

	/**
	 * Satellite-mode pair, set by SATELLITE_Mode_Set(true): a dark edge with a light line, the
	 * reverse of the map-mode pair.
	 */
	private int		m_Cl_ScEd_PH	= Color.argb( 0xC0,0x38,0x38,0x38 );	// 半透明の暗灰(縁)
	private int		m_Cl_ScFt_PH	= Color.argb( 0xC0,0xFF,0xD8,0xD8 );	// 薄桃(線)

	/**
	 * Scale_Create reads the current colours of both paints for each new item, so whichever mode
	 * was set last decides the colours of rings built afterwards.
	 */
	private Paint	m_Paint_Scale_Fr	=new Paint();	// スケールの描画に使う表のペン
	private Paint	m_Paint_Scale_Bk;						// スケールの描画に使う裏のペン

	// ■[3.3]出来上がったスケール・アイテム・アレイ
	MAP_ITEM_CIRCLE_Ary	m_CircleAry;


	//==================================================================
	//	コンストラクタ
	//==================================================================
	K_SCALE_CR0() {
		// ■[1.4]スケールのペイント
		// ■[1.4.1]m_Paint_Scale_Fr
		m_Paint_Scale_Fr.setStyle( Paint.Style.STROKE);
		m_Paint_Scale_Fr.setColor( m_Cl_ScFt_MP );
		m_Paint_Scale_Fr.setAntiAlias( true );
		m_Paint_Scale_Fr.setStrokeWidth( 3.0F );

		// ■[1.4.2]m_Paint_Scale_Bk
		m_Paint_Scale_Bk=new Paint();
		m_Paint_Scale_Bk.setStyle( Paint.Style.STROKE);
		m_Paint_Scale_Bk.setColor( m_Cl_ScEd_MP);
		m_Paint_Scale_Bk.setAntiAlias( true );
		// The back stroke is 6 px wide and is drawn under the 3 px front stroke, which leaves a
		// 1.5 px band of edge colour on each side of the line.
		m_Paint_Scale_Bk.setStrokeWidth( 6.0F );

		//===========================================
		//	アイテム化の主役
		//===========================================
		// ■[1.2]出来上がったアイテムのゲット
		m_CircleAry=new MAP_ITEM_CIRCLE_Ary();
	}

	/**
	 * Static, so one text paint serves every instance; until this is called m_Paint_Text is null,
	 * and Draw and Scale_Create pass that null on.
	 */
	public static void Paint_Init(K_PAINT_TXT ex_Paint_TXT) {
		m_Paint_Text=ex_Paint_TXT;
	}


	//==================================================================
	//	デストラクタ
	//==================================================================
	void Destroy() {
		// 全アイテムの削除
		m_CircleAry.Destroy();
	}

	//==================================================================
	//	頻繁なアクセス⇒リアルタイムな値⇒などはこっちから
	//==================================================================
	void Visible_Set(boolean ex_Visible) {
		// ■表示状態が変わったことのセーブ
		m_Visible=ex_Visible;

		// ■現在のワーキング・ポジション＝表示位置で表示文字列を再計算させる
		m_CircleAry.DistString_Pos_Recalc( m_Pos_ID );
		// ■表示・非表示の状態をアイテム群に適応させる
		m_CircleAry.Visible_Set( m_Visible );
	}

	// 現在のワーキング・ポジションで表示文字列を再計算させる
	void DistString_Pos_Recalc(int ex_NowPos_ID) {
		// ■変わっていないなら,帰れ!!
		if( m_Pos_ID==ex_NowPos_ID )
			return;

		// ■現在のポジションを覚える
		m_Pos_ID	= ex_NowPos_ID;
		// ■ポジションを変更する
		m_CircleAry.DistString_Pos_Recalc( ex_NowPos_ID );
	}

	/**
	 * Recalculates the labels even when ex_NowPos_ID equals m_Pos_ID, unlike
	 * DistString_Pos_Recalc, and stores the ID only after the items have been updated.
	 */
	void Location_Changed(GoogleMap ex_GoogleMap,K_LOCATION ex_NowLocation,int ex_NowPos_ID) {
		// ■アイテムの座標をすべて変更する
		int	cnt=m_CircleAry.size();
		for(int i=0 ; i<cnt ; i++) {
			m_CircleAry.get(i).LatLng_Set( ex_NowLocation.GeoPoint_Get(), ex_NowPos_ID );
		}

		// ■現在のワーキング・ポジションで表示文字列を再計算させ、覚える
		m_CircleAry.DistString_Pos_Recalc( ex_NowPos_ID );
		m_Pos_ID	= ex_NowPos_ID;
	}

	//==================================================================
	//	頻繁なアクセス⇒設定が変わったら⇒これがこのクラスに
	//==================================================================
	public void SATELLITE_Mode_Set(boolean ex_SatelliteMode) {
		if( true==ex_SatelliteMode ) {
			// ■切り替え
			m_Paint_Scale_Bk.setColor( m_Cl_ScEd_PH);
			m_Paint_Scale_Fr.setColor( m_Cl_ScFt_PH );
		} else {
			// ■戻す
			m_Paint_Scale_Bk.setColor( m_Cl_ScEd_MP);
			m_Paint_Scale_Fr.setColor( m_Cl_ScFt_MP );
		}

		// ■全アイテムを着せ替えする
		m_CircleAry.Paint_Change( m_Paint_Scale_Fr,m_Paint_Scale_Bk );
	}

	void SATELLITE_Mode_Changed(GoogleMap ex_GoogleMap) {
		// Visibility is applied again after the items take the new paints, so they end up in the
		// stored m_Visible state.
		m_CircleAry.SATELLITE_Mode_Changed( ex_GoogleMap, m_Paint_Scale_Fr,m_Paint_Scale_Bk,m_Paint_Text );
		// ■表示の初準備が整い次第, 表示・非表示を切り替える
		m_CircleAry.Visible_Set( m_Visible );
	}

	//==================================================================
	//	スケールの実際の描画
	//==================================================================
	public void Draw(MAP_CANVS ex_MapCnvs,Point ex_Cnter) {
		//-------------------------------------------
		//	ケースによる処理の切り替え
		//-------------------------------------------
		// ■描画
		// ※テキスト用のペンは描画毎に与える
		ex_MapCnvs.K_PAINT_TXT_Set( m_Paint_Text );

		Canvas	CNVS	=ex_MapCnvs.Canvas_Get();
		float		rw	=CNVS.getWidth();
		float		rh	=CNVS.getHeight();
		float		r	=Math.min( rw, rh );
		// The position is worked out from the full shorter side before r is halved, so the square
		// in NowPos_ID_Calc is as wide as the shorter canvas side.
		int pos=NowPos_ID_Calc( ex_Cnter, (int)r, ex_MapCnvs.Rect_Get() );

		r	= (float)(r/2.0);
		// c1 to c7 are the pixel lengths of 50, 100, 200, 500, 1000, 2000 and 5000 m at the
		// current canvas scale; each is compared with half the shorter side.
		float	c1	= ex_MapCnvs.Pixl_by_Merter(50F);
		float	c2	= ex_MapCnvs.Pixl_by_Merter(100F);
		float	c3 = ex_MapCnvs.Pixl_by_Merter(200F);
		float	c4 = ex_MapCnvs.Pixl_by_Merter(500F);
		float	c5 = ex_MapCnvs.Pixl_by_Merter(1000F);
		float	c6 = ex_MapCnvs.Pixl_by_Merter(2000F);
		// Example at 0.25 px per metre on a 600 px wide canvas: r is 300, c6 is 500 and c5 is 250,
		// so the r>c5 branch draws a 5000 m outer ring of 1250 px split into 10 rings of 500 m,
		// 125 px apart.
		float	c7 = ex_MapCnvs.Pixl_by_Merter(5000F);

		//------------------------------------
		//	☆スケールのオート・モードの搭載
		//------------------------------------
		if( r>c7 )
			Draw_Scale( ex_MapCnvs,ex_Cnter, c7,5_000,2,pos );
		else if( r>c6 )
			Draw_Scale( ex_MapCnvs,ex_Cnter, c7,5_000,5,pos );
		else if( r>c5 )
			Draw_Scale( ex_MapCnvs,ex_Cnter, c7,5_000,10,pos );
		else if( r>c4 )
			Draw_Scale( ex_MapCnvs,ex_Cnter, c6,2_000,10,pos );
		else if( r>c3 )
			Draw_Scale( ex_MapCnvs,ex_Cnter, c5,1_000,10,pos );
		else if( r>c2 )
			Draw_Scale( ex_MapCnvs,ex_Cnter, c4,500,10,pos );
		else if( r>c1 )
			Draw_Scale( ex_MapCnvs,ex_Cnter, c3,200,10,pos );
		else
			Draw_Scale( ex_MapCnvs,ex_Cnter, c2,100,10,pos );
	}

	//------------------------------------
	//	描画
	//------------------------------------
	private void Draw_Scale(MAP_CANVS ex_MapCnvs,Point ex_Cnter,float ex_R_Pixl,int ex_R_Metr,int ex_Div,int ex_NowPos_ID ) {
		String		S="";
		// Ring spacing in metres uses integer division, for example 5000/10 = 500, while the pixel
		// spacing on the next line stays fractional.
		int		r_Metr=ex_R_Metr/ex_Div;
		float		r_Pixl=ex_R_Pixl/ex_Div;
		int		x=0;
		int		y=0;
		// off_Y only affects positions 2 and 6, where the labels of all rings lie on one
		// horizontal line; rings with an even index get their label 22 px lower.
		int		off_Y=0;

		// Rings go from the outermost inward: each pass draws at ex_R_Pixl and labels it with
		// ex_R_Metr, then both shrink by one step, so with 5000 and 10 the last ring is 500 m.
		for(int i = 0; i< ex_Div; i++) {
			// ■ラベルが重ならないよう, 偶数番目は縦にずらす
			if( 0==i%2 )
				off_Y = 22;
			else
				off_Y = 0;

			// The label takes the ring's metre value before the decrement at the end of the loop;
			// Locale.US keeps the digits ASCII.
			S= String.format(Locale.US,"%d m",ex_R_Metr);

			// The wide back stroke is drawn first so the thin front stroke lies on top of it.
			ex_MapCnvs.Canvas_Get().drawCircle(
					ex_Cnter.x, ex_Cnter.y,
					ex_R_Pixl, m_Paint_Scale_Bk );
			ex_MapCnvs.Canvas_Get().drawCircle(
					ex_Cnter.x, ex_Cnter.y,
					ex_R_Pixl, m_Paint_Scale_Fr );
			//-----------------------------------------------------------
			//	現在の描画位置で,STRINGの描画座標を変える
			//	(ラベルは画面中央寄りの側に置く)
			//-----------------------------------------------------------
			if( 0==ex_NowPos_ID ) {
				// Positions 0, 2, 4 and 6 put the label on the ring above, right of, below and
				// left of the centre, which is the side opposite to where NowPos_ID_Calc found the
				// centre.
				x	= ex_Cnter.x;
				y	= ex_Cnter.y-(int)ex_R_Pixl;
			}
			else if( 2==ex_NowPos_ID ) {
				x	= (int)ex_R_Pixl+ex_Cnter.x;
				y	= ex_Cnter.y+off_Y;
			}
			else if( 4==ex_NowPos_ID ) {
				x	= ex_Cnter.x;
				y	= (int)ex_R_Pixl+ex_Cnter.y;
			}
			else if( 6==ex_NowPos_ID ) {
				x	= ex_Cnter.x-(int)ex_R_Pixl;
				y	= ex_Cnter.y+off_Y;
			}
			//-----------------------------------------------------------
			float	ft=1.4F;
			// The diagonal offset divides by 1.4, close to dividing by the square root of 2, so
			// the label sits near the 45 degree point of the ring; a 200 px ring gives 142 px on
			// both axes.
			int r_Pixl_Tilt=(int)(ex_R_Pixl/ft);
			// Position 1, with the centre to the lower left, labels the upper right; positions 3,
			// 5 and 7 likewise take the opposite diagonal.
			if( 1==ex_NowPos_ID ) {
				x	= ex_Cnter.x+r_Pixl_Tilt;
				y	= ex_Cnter.y-r_Pixl_Tilt;
			}
			else if( 3==ex_NowPos_ID ) {
				x	= ex_Cnter.x+r_Pixl_Tilt;
				y	= ex_Cnter.y+r_Pixl_Tilt;
			}
			else if( 5==ex_NowPos_ID ) {
				x	= ex_Cnter.x-r_Pixl_Tilt;
				y	= ex_Cnter.y+r_Pixl_Tilt;
			}
			else if( 7==ex_NowPos_ID ) {
				x	= ex_Cnter.x-r_Pixl_Tilt;
				y	= ex_Cnter.y-r_Pixl_Tilt;
			}
			ex_MapCnvs.Draw_Text_Edg( x, y, S );

			// 内側の円に
			ex_R_Pixl-=r_Pixl;
			// ラベルも
			ex_R_Metr-=r_Metr;
		}
	}

	//==================================================================
	//	編集-内部用
	//==================================================================
	private int NowPos_ID_Calc(final Point ex_Pnt,int ex_Width_Max,Rect ex_Rect) {
		// Returns 0 to 7 from where ex_Pnt lies against a square of side ex_Width_Max centred on
		// ex_Rect: outside that square it reports side or corner, inside it a smaller square with
		// a third of the half-width separates sides from corners, and a point inside the small
		// square gets 0.
		int	cx=ex_Rect.centerX();
		int cy=ex_Rect.centerY();
		Rect	r			=new Rect();
		Rect	r_Inside	=new Rect();
		{
			//-----------------------------------------------
			//	全体枠-領域決定
			//-----------------------------------------------
			int	r_W=ex_Width_Max/2;
			r.left	=cx-r_W;
			r.right	=cx+r_W;
			r.top	=cy-r_W;
			r.bottom=cy+r_W;
			//-----------------------------------------------
			//	全体枠-判定
			//-----------------------------------------------
			if( ex_Pnt.x<r.left ) {
				if( ex_Pnt.y<r.top )
					return 3;	// 左上
				else if( ex_Pnt.y>r.bottom )
					return 1;	// 左下
				else
					return 2;	// 左
			} else if( ex_Pnt.x>r.right ) {
				if( ex_Pnt.y<r.top )
					return 5;	// 右上
				else if( ex_Pnt.y>r.bottom )
					return 7;	// 右下
				else
					return 6;	// 右
			}

			//-----------------------------------------------
			//	内枠-領域決定
			//-----------------------------------------------
			int	r_W_Inside	= r_W/3;
			// Example: a 1080x1920 rect at the origin with ex_Width_Max 1080 gives a square of x
			// 0..1080, y 420..1500 and an inner square of x 360..720, y 780..1140; the point
			// (100,1300) is inside the outer square, left of the inner one and below it, so 1 is
			// returned.
			r_Inside.left	=cx-r_W_Inside;
			r_Inside.right	=cx+r_W_Inside;
			r_Inside.top	=cy-r_W_Inside;
			r_Inside.bottom	=cy+r_W_Inside;
			//-----------------------------------------------
			//	内枠-判定
			//-----------------------------------------------
			if( ex_Pnt.y<r.top ) { // 上
				// Above or below the outer square, only the inner square's x range decides between
				// corner and side, so a point slightly off centre but far above still returns 4.
				if( ex_Pnt.x<r_Inside.left )
					return 3;
				else if( ex_Pnt.x>r_Inside.right )
					return 5;
				else
					return 4;
			} else if( ex_Pnt.y>r.bottom ) { // 下
				if( ex_Pnt.x<r_Inside.left )
					return 1;
				else if( ex_Pnt.x>r_Inside.right )
					return 7;
				else
					return 0;
			} else if( ex_Pnt.x<r_Inside.left ) { // 左
				if( ex_Pnt.y<r_Inside.top )
					return 3;
				else if( ex_Pnt.y>r_Inside.bottom )
					return 1;
				else
					return 2;
			} else if( ex_Pnt.x>r_Inside.right ) { // 右
				if( ex_Pnt.y<r_Inside.top )
					return 5;
				else if( ex_Pnt.y>r_Inside.bottom )
					return 7;
				else
					return 6;
			} else if( ex_Pnt.y<r_Inside.top)// 上
				return 4;
			else if( ex_Pnt.y>r_Inside.bottom)
				return 0;
		}

		// デフォルト
		return 0;
	}

	//==================================================================
	//	Googlemaps-用 GoogleMapが作りやすい版
	//==================================================================
	//--------------------------------------------------
	//【0】スケールの作成/削除ワークフロー
	//--------------------------------------------------
	// ズームの変化や半径の変化で作り直す
	public void MAP_ITEM_Create(GoogleMap ex_GoogleMap) {
		//【40】■準備
		// 地図をチルトしているなら地面の企画設定=ZOOMの1段階ズルを修正する
		float tlt=ex_GoogleMap.getCameraPosition().tilt;
		LatLng	Cntr=ex_GoogleMap.getCameraPosition().target;
		VisibleRegion vr=ex_GoogleMap.getProjection().getVisibleRegion();
		LatLng	ne=vr.latLngBounds.northeast;	// 北東
		LatLng	sw=vr.latLngBounds.southwest;	// 南西
		// 中心の緯度で, 表示領域の東端から西端までの距離(m)を求める
		float[] results= new float[3];
		// Both ends are taken at the camera target's latitude, so results[0] is the visible
		// east-west distance in metres along that line; the other elements are not read.
		Location.distanceBetween( Cntr.latitude,ne.longitude, Cntr.latitude,sw.longitude,results);
		float	dis_Longtude = results[0];

		// A width of zero or less logs and returns, leaving the current rings and m_ZoomLevel as
		// they were.
		if( 0>=dis_Longtude ) {
			Log.d("●", "MAKER_Create: 幅　0　です" );
			return;
		}
		float	rw=dis_Longtude/2.0F; // 表示領域の矩形の当面横の半分！
		// ■大きいものから小さい順に
		int	Zoom_Estimated=3;
		// Larger half-widths give lower levels: rw of 800 m fails the 1000 test and passes the 500
		// test, so the level is 4, which becomes 10 rings from 2000 m down in 200 m steps.
		if(		rw> 5000.0F) Zoom_Estimated=1;
		else if(rw> 2000.0F) Zoom_Estimated=2;
		else if(rw> 1000.0F) Zoom_Estimated=3;
		else if(rw> 500.0F ) Zoom_Estimated=4;
		else if(rw> 200.0F) Zoom_Estimated=5;
		else if(rw> 100.0F) Zoom_Estimated=6;
		else if(rw> 50.0F) Zoom_Estimated=7;
		else if(rw> 20.0F) Zoom_Estimated=8;

		else if(rw> 10.0F) Zoom_Estimated=9;
		else 				Zoom_Estimated=10;

		// ■チルト角による補正
		if( 42.0F<tlt )
			Zoom_Estimated+=1;

		// ■スケールへの影響がない場合(同じｽｹｰﾙを作る)はここから先はすぐ戻る!!
		if( m_ZoomLevel==Zoom_Estimated )
			return;
		// Levels run from 1 to 10, or to 11 when tilt is above 42 degrees; since m_ZoomLevel
		// starts at -1, the first call always builds.
		m_ZoomLevel=Zoom_Estimated;

		//【41】■MAKERの作成
		MAP_ITEM_Create_Force( ex_GoogleMap );
	}

	//	現在のスケールを破棄して、新しいスケールを書く
	void MAP_ITEM_Create_Force(GoogleMap ex_GoogleMap) {
		// Levels 7 to 9 keep a 500 m outer ring but use 25, 50 and 100 rings, giving steps of 20,
		// 10 and 5 m; level 10, level 11 and the starting -1 fall to default, 10 rings of 2 m up
		// to 20 m.
		switch( m_ZoomLevel ) {
			case 1:
				Scale_Create(ex_GoogleMap,  5_000, 2);
				break;
			case 2:
				Scale_Create(ex_GoogleMap,  5_000, 5);
				break;
			case 3:
				Scale_Create(ex_GoogleMap,  5_000, 10);
				break;
			case 4:
				Scale_Create(ex_GoogleMap,  2_000, 10	);
				break;
			case 5:
				Scale_Create(ex_GoogleMap, 1_000, 10	);
				break;
			case 6:
				Scale_Create(ex_GoogleMap, 500, 10	);
				break;
			case 7:
				Scale_Create(ex_GoogleMap, 500, 25	);
				break;
			case 8:
				Scale_Create(ex_GoogleMap, 500, 50	);
				break;
			case 9:
				Scale_Create(ex_GoogleMap, 500, 100	);
				break;
			default:
				Scale_Create(ex_GoogleMap, 20, 10);
				break;
		}
		Log.d("★★★★", "スケールを作りました Zoom = "+m_ZoomLevel +"表示 = " +m_Visible+ "Pos = " +m_Pos_ID);
	}

	void Scale_Create(GoogleMap ex_GoogleMap,int ex_R_Metr,int ex_Div) {
		LatLng Latlng	=new LatLng( 0, 0 );

		// The centre of the first existing item is kept, so rebuilt rings stay where
		// Location_Changed last put them; with no items the centre is (0,0) until the next
		// Location_Changed.
		int	cnt=m_CircleAry.size();
		if(cnt>0)
			Latlng=m_CircleAry.get(0).LatLng_Get();

		// 作り直すので全アイテムを削除
		m_CircleAry.Destroy();

		int	r_Metr=ex_R_Metr/ex_Div;
		CircleOptions	circleOptions = new CircleOptions().visible( m_Visible );

		MAP_ITEM_SCR0	Scale;
		// Items are created outermost first with the current colours, text paint and m_Visible;
		// the radius drops by ex_R_Metr/ex_Div each time, so 2000 and 10 give 2000, 1800 and so on
		// down to 200 m.
		for(int i = 0; i< ex_Div; i++) {
			// インスタンス作成とプロパティ設定
			Scale=new MAP_ITEM_SCR0();
			Scale.Create( ex_GoogleMap, Latlng,ex_R_Metr, m_Paint_Scale_Bk.getColor(), m_Paint_Scale_Fr.getColor(), m_Paint_Text, m_Visible);
			m_CircleAry.add( Scale );
			// 内側の円のラベルへ
			ex_R_Metr-=r_Metr;
		}
	}
}
