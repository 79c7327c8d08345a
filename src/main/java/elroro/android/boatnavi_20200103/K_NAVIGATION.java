/*
 * Follows navigation toward a target point held in MAP_APP_STAT. Start checks the target and the
 * current location, then places a marker and a line on the GoogleMap. Location_Changed redraws
 * that line, keeps the latest position and recomputes the distance. Draw paints the target marker,
 * a two-layer line and a distance banner onto MAP_CANVS. Paint_Init must run before Start, Draw or
 * SATELLITE_Mode_Set, because the line and text paints stay null until then. Stop clears the
 * target flag and destroys the map items, and the next Start creates them again.
 */
package elroro.android.boatnavi_20200103;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;

import java.util.Locale;

public class K_NAVIGATION
{	//	ナビゲーション管理クラス

	private MAP_APP_STAT	m_AppStat = null;		//	アプリ管理
	private K_G_POINT		m_LastLocation = null;		//	最後に報告された現在地
	/**
	 * A value of 1000000 m stands for "no distance" and is set whenever navigation mode is off.
	 */
	private float			m_Distance = 1000000f;		//	ターゲットまでの距離[ｍ]
	private String			m_StrDistance;				//	距離文字列
	/**
	 * Red stroke paint, 2 px wide, handed to the target marker that Start places on the GoogleMap.
	 */
	Paint m_Marker_Pnt = new Paint();
	K_FIG_MARKER m_Marker_Trgt = null;
	K_FIG_LINE	m_Line_Trgt = null;
	/**
	 * The back paint is 4 px wide and is drawn under the 2 px front paint, so about 1 px of the
	 * back colour shows on each side of the line.
	 */
	private Paint			m_PT_TrgLine_FR;	//	ターゲット直線描画用 前面のペイント
	private Paint			m_PT_TrgLine_BK;	//	ターゲット直線描画用 背面のペイント
	private K_PAINT_TXT		m_PNT_Dist = null;	//	距離表示 ペイント


	//	コンストラクタ
	@SuppressWarnings("unused")
	private K_NAVIGATION() {
		m_PNT_Dist = null;
	}
	// コンストラクタ
	//  ex_AppStat : アプリ管理
	//  ex_Resource : リソース
	public K_NAVIGATION( final MAP_APP_STAT ex_AppStat, final Resources ex_Resource )    {
		m_AppStat = ex_AppStat;
		m_PNT_Dist = null;

		//   距離表示文字列
		m_StrDistance = ex_Resource.getString( R.string.r_STR_DIST_OF_TARGET );

		m_Marker_Trgt = new K_FIG_MARKER();
		m_Line_Trgt = new K_FIG_LINE();
		
		m_Marker_Pnt.setAntiAlias( true );
	    m_Marker_Pnt.setStyle( Paint.Style.STROKE );
	    m_Marker_Pnt.setStrokeWidth( 2f );
	    m_Marker_Pnt.setColor( Color.argb( 255, 255, 0, 0 ) );
	}

	//	ペイント初期化
	public void Paint_Init( K_PAINT_TXT PT_TxtDist )
	{
		//	ターゲット迄の描画線のペイント初期化
		m_PT_TrgLine_FR = new Paint();
		m_PT_TrgLine_FR.setColor( Color.argb( 255, 0, 0, 64 ) );
		m_PT_TrgLine_FR.setAntiAlias( true );
		m_PT_TrgLine_FR.setStyle( Paint.Style.STROKE );
		m_PT_TrgLine_FR.setStrokeWidth( 2f );
		m_PT_TrgLine_BK = new Paint();
		m_PT_TrgLine_BK.setColor( Color.argb( 255, 255, 255, 255 ) );
		m_PT_TrgLine_BK.setAntiAlias( true );
		m_PT_TrgLine_BK.setStyle( Paint.Style.STROKE );
		m_PT_TrgLine_BK.setStrokeWidth( 4f );
		m_PNT_Dist = PT_TxtDist;
	}

	//	地図/衛星モード切替
	public void SATELLITE_Mode_Set( boolean ex_Enable )  {
		//	色切替
		if ( true == ex_Enable )   {
			m_PT_TrgLine_BK.setColor( Color.argb( 255, 0, 0, 15 ) );
			m_PT_TrgLine_FR.setColor( Color.argb( 255, 128, 255, 255 ) );
		}
		else    {
			m_PT_TrgLine_BK.setColor( Color.argb( 255, 255, 255, 255 ) );
			m_PT_TrgLine_FR.setColor( Color.argb( 255, 0, 0, 128 ) );
		}
	}

	//****************************************
	//	地図アイテム配置/削除
	//
	//	アイテム削除
	void MAP_ITEM_Destroy()
	{
		//	ここで地図上のアイテムは削除の必要がある。
		//  しかし、地図インスタンスへの参照は保持しないから
		//	この場でマーカーインスタンスからは削除処理ができない。
		//  地図インスタンスの外側で、マーカーインスタンスからの削除処理も
		//	同時に必要。
		if ( null != m_Marker_Trgt )    {
			m_Marker_Trgt.Destroy();
			m_Marker_Trgt = null;
		}
		if ( null != m_Line_Trgt )	{
			m_Line_Trgt.Destroy();
			m_Line_Trgt = null;
		}
	}
	//	アイテム作成
	void MAP_ITEM_Create()
	{
		//	アイテム未設定の場合のみ設定処理する
		if ( null == m_Marker_Trgt )    {
			m_Marker_Trgt = new K_FIG_MARKER();
		}
		if ( null == m_Line_Trgt )    {
			m_Line_Trgt = new K_FIG_LINE();
		}
	}

	//****************************************
	//	航路制御
	//
	//	航路開始
	// res 	true=開始成功, false=開始失敗
	public boolean Start( final MAP_APP_STAT ex_AppStat,
						  final GoogleMap ex_GoogleMap,			//	GOOGLE MAP
						  final K_LOCATION ex_NowLocation,		//	現在地
						  final K_G_POINT ex_TargetPnt	)	//	ターゲット点
	{
		//	ターゲット設定
		m_AppStat = ex_AppStat;
		if ( null == m_AppStat )    {
			return false;
		}
		// The target is stored in the app state before the checks below, so it stays set even when
		// Start later returns false.
		m_AppStat.Target_Set( ex_TargetPnt );
		if ( null == m_AppStat.Target_Get() )    {
			Log.d( "\t   K_NAVIGATION", "Start() Target_Get = null" );
			return false;
		}
		//	現在地を記録
		if ( null == ex_NowLocation )    {
			return false;
		}
		if ( null == ex_NowLocation.K_G_POINT_Get() )    {
			return false;
		}
		// The target flag is checked only after Target_Set, which decides whether the stored
		// target counts as enabled.
		if ( false == m_AppStat.Tareget_Enable_Get() )    {
			return false;
		}
		m_LastLocation = ex_NowLocation.K_G_POINT_Get();
		
		//	地図上のアイテム配置
		MAP_ITEM_Create();
		m_Marker_Trgt.Create( ex_GoogleMap, 3, ex_TargetPnt, "Target", 24, m_Marker_Pnt );
		m_Line_Trgt.Create( ex_GoogleMap, ex_NowLocation.K_G_POINT_Get(), m_AppStat.Target_Get(), m_PT_TrgLine_FR );
		return true;
	}

	//	ナビ終了
	void Stop()
	{
		// Stop uses m_AppStat without a null check, so the constructor or Start must have supplied
		// a non-null one.
		m_AppStat.Target_Enable_Set( false );
		MAP_ITEM_Destroy();
		m_LastLocation = null;
	}

	//	現在地変更
	void Location_Changed( final GoogleMap ex_GoogleMap,			//	GOOGLE MAP
						   final K_LOCATION ex_NowLocation	)	//	現在地
	{
		if( null == m_AppStat )    {
			Log.d( "\t   K_NAVIGATION", "Location_Changed() m_AppStat = null" );
			return;
		}
		if( null == m_AppStat.Target_Get() )    {
			Log.d( "\t   K_NAVIGATION", "Location_Changed() Target_Get = null" );
			return;
		}
		// Outside navigation mode nothing is updated, and m_LastLocation keeps the previous
		// position.
		if ( false == m_AppStat.NAVI_Mode_Get() )   {
			return;
		}
		//	地図上のアイテム配置
		m_Line_Trgt.Create( ex_GoogleMap, ex_NowLocation.K_G_POINT_Get(), m_AppStat.Target_Get(), m_PT_TrgLine_FR );

		//  現在地保持
		m_LastLocation = ex_NowLocation.K_G_POINT_Get();

		//	距離計算
		Distance_Calc();
	}
	//	ターゲットまでの距離 文字列取得
	String Distance_String_Get()
	{
		// Locale.US fixes the decimal point, so 1234.56 becomes " 1234.6[m]" after the resource
		// prefix.
		String    strDistVal = String.format( Locale.US, " %.1f[m]", m_Distance );
		return ( m_StrDistance + strDistVal );
	}
	//	現在地からターゲットまでの距離算出
	public void Distance_Calc()
	{
		// In navigation mode m_LastLocation must be non-null here. Draw checks this before it
		// reaches Target_Draw, which calls this method.
		if ( false == m_AppStat.NAVI_Mode_Get() )   {
			m_Distance = 1000000f;
		}
		else    {
			m_Distance = m_LastLocation.Distance_Get( m_AppStat.Target_Get() );
		}
	}
	
	/**
	 * A flicking draw uses a 6 px marker radius instead of 10 px and skips the banner fill.
	 * Without navigation mode or a known location, nothing is drawn.
	 */
	public synchronized void Draw( MAP_CANVS ex_MapCnvs, boolean ex_Flicking )  {
		if ( ! m_AppStat.NAVI_Mode_Get() )   {   return;    }
		if( null == m_LastLocation ) {  return;  }
		
		int		mrkR = ( ex_Flicking ) ? ( 6 ) : ( 10 );
		Target_Draw( ex_MapCnvs, mrkR );
		ex_MapCnvs.Draw_Line( m_LastLocation, m_AppStat.Target_Get(), m_PT_TrgLine_BK );
		ex_MapCnvs.Draw_Line( m_LastLocation, m_AppStat.Target_Get(), m_PT_TrgLine_FR );
		//	ターゲット距離表示
		Distance_Disp( ex_MapCnvs, ex_Flicking );

	}
	private void Distance_Disp( MAP_CANVS ex_MapCnvs, boolean ex_Flicking )    {
		
		// The text baseline sits one font height down (bottom minus top), and the banner is twice
		// the font size tall, so an 18 px font gives a 36 px banner.
		Paint.FontMetrics fontMetrics = m_PNT_Dist.FontMetrics_Get();
		float  fSizeDist_Y = fontMetrics.bottom - fontMetrics.top;
		float  fDispDist_H = (int)( 2f * ( m_PNT_Dist.Size_Get() ) );
		float  eHeight_Dist = (int)fSizeDist_Y;

		//	塗りつぶし
		//	ペイント準備
		Paint pt = new Paint();
		pt.setColor( Color.argb( 96, 0, 0, 64 ) );
		pt.setAntiAlias( false );
		pt.setStyle(Paint.Style.FILL);
		pt.setStrokeWidth( 0f );
		Rect	rect = ex_MapCnvs.Rect_Get();
		rect.bottom = (int)fDispDist_H;
		// The banner starts 120 px right of the canvas left edge, and the text starts 4 px inside
		// it.
		rect.left += 120;
		if ( ! ex_Flicking )    {
			ex_MapCnvs.Canvas_Get().drawRect( rect, pt );
		}

		// 距離 文字列取得
		String    strDistVal = String.format( Locale.US, " %.1f[m]", Distance_Get() );
		String    strDist = m_StrDistance + strDistVal;
		
		ex_MapCnvs.K_PAINT_TXT_Set( m_PNT_Dist );
		ex_MapCnvs.Draw_Text_Edg( rect.left + 4, eHeight_Dist, strDist		 );
	}
	
	
	
	public void Target_Draw( MAP_CANVS ex_MapCnvs, int ex_R )  {
		//	ターゲットまでの距離を再計算
		//	◎毎回計算するのは無駄かもしれないが
		//  　気にするのなら、Location_Changed() のタイミング制御を行うしかなさそう
		Distance_Calc();
		//	ターゲット座標へマーカ打ち

		Paint ptr = new Paint();
		    ptr.setColor( Color.argb( 255, 255, 255, 255 ) );
		    ptr.setAntiAlias( true );
		    ptr.setStyle( Paint.Style.STROKE );
		    ptr.setStrokeWidth( 4f );
		//	背景用
		K_G_POINT	eTargetPnt = m_AppStat.Target_Get();
		// A white 4 px marker is drawn first, then a red 2 px marker over it.
		ex_MapCnvs.Draw_Marker_2( eTargetPnt, ex_R, ptr );

		//	前面用
	    ptr.setStrokeWidth( 2f );
	    ptr.setColor( Color.argb( 255, 255, 0, 0 ) );
		ex_MapCnvs.Draw_Marker_2( m_AppStat.Target_Get(), ex_R, ptr );
	}

	float Distance_Get()    {
		return m_Distance;
	}
}
