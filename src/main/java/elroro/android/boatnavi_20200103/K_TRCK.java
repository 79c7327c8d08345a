/*
 * Holds one boat track as an ArrayList of K_G_POINT, together with its name, fishing area ID,
 * start and end times, deleted flag and bounding box. During live recording, Start creates
 * polyline options and each add feeds them. PolyLine_ReCreate then turns those options into a
 * Google Maps polyline with start and end markers and a name label. For loaded tracks,
 * MAP_ITEM_Create_Load rebuilds the options from every stored point. Draw paints the track onto a
 * MAP_CANVS. All tracks share static Paints, so Paint_Init must run before Draw,
 * SATELLITE_Mode_Set or any map item creation. Save and Load use one fixed binary record per
 * track.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.format.Time;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class K_TRCK extends ArrayList<K_G_POINT> {

	private static final long serialVersionUID = 1L;
	
	/**
	 * These Paints are static, so one SATELLITE_Mode_Set call recolours the line Paint for every
	 * track. Existing polylines change only through SATELLITE_Mode_Changed.
	 */
	private static Paint		m_ColTrck;
	private static Paint		m_ColTrckE;
	private static int			m_Col_Lin_MP;
	private static int			m_Col_Lin_PH;

	private String		m_Name;				// トラック名
	private int			m_FsngAreaID;		// 釣り区番号セット
	private K_DATE_TIME	m_TimeStart;		// 開始日
	private K_DATE_TIME	m_TimeEnd;			// 終了日
	private int			m_Deleted;			// 削除フラグ
	/**
	 * Only Load fills this bounding box; add leaves it as default-constructed, so In_Canvas on a
	 * recorded track depends on m_DrawForce.
	 */
	private	K_G_POINT	m_Max;				// 範囲／最大座標
	private	K_G_POINT	m_Min;				// 範囲／最小座標
	boolean				m_DrawForce;		// 強制再表示

	PolylineOptions		m_PolyLine_Opt;		// トラックライン
	Polyline			m_PolyLine;			// トラックライン
	MAP_ITEM_STRING		m_ItemName;
	K_FIG_MARKER		m_Mark_ST;
	K_FIG_MARKER		m_Mark_ED;

	/**
	 * Leaves the name null and does not call Now_Init on the times; Load is expected to fill these
	 * fields afterwards.
	 */
	protected K_TRCK(){
		super();
		m_Name			= null;
		m_FsngAreaID	= -1;
		m_TimeStart		= new K_DATE_TIME();
		m_TimeEnd		= new K_DATE_TIME();
		m_Deleted		= 0;
		m_Max			= new K_G_POINT();
		m_Min			= new K_G_POINT();
		m_DrawForce		= false;
		m_PolyLine_Opt	= null;
		m_PolyLine		= null;
		m_ItemName		= new MAP_ITEM_STRING();
		m_Mark_ST		= new K_FIG_MARKER();
		m_Mark_ED		= new K_FIG_MARKER();
	}
	
	public K_TRCK(final String ex_Name, int ex_FsngAreaID){
		super();
		m_Name			= new String(ex_Name);
		m_FsngAreaID	= ex_FsngAreaID;
		m_TimeStart		= new K_DATE_TIME();
		m_TimeEnd		= new K_DATE_TIME();
		m_Deleted		= 0;
		m_TimeStart.Now_Init();
		m_TimeEnd.Now_Init();
		m_Max			= new K_G_POINT();
		m_Min			= new K_G_POINT();
		m_DrawForce		= false;
		m_PolyLine_Opt	= null;
		m_PolyLine		= null;
		m_ItemName		= new MAP_ITEM_STRING();
		m_Mark_ST		= new K_FIG_MARKER();
		m_Mark_ED		= new K_FIG_MARKER();
	}
	
	void Destructor(){
		MAP_ITEM_Destroy();
	}
	
	public static void	Paint_Init(){
		m_Col_Lin_MP	= Color.argb(255, 255, 0x00, 0x00);
		m_Col_Lin_PH	= Color.argb(255, 255, 0xf8, 0xf0);
		m_ColTrck		= new Paint();
		m_ColTrck.setStyle(Paint.Style.STROKE);
		m_ColTrck.setColor(m_Col_Lin_MP);
		m_ColTrck.setAntiAlias(true);
		m_ColTrck.setStrokeWidth(1.0f);

		m_ColTrckE		= new Paint();
		m_ColTrckE.setStyle(Paint.Style.FILL);
		m_ColTrckE.setColor(Color.argb(255, 0x00, 0x80, 0x00));
		m_ColTrckE.setAntiAlias(true);
	}
	
	public static void SATELLITE_Mode_Set(boolean ex_Enable){
		if ( true == ex_Enable ){
			m_ColTrck.setColor(m_Col_Lin_PH);
		}
		else {
			m_ColTrck.setColor(m_Col_Lin_MP);
		}
	}

	/**
	 * Two tracks count as the same when Time.compare finds their start times equal; the name and
	 * the points are ignored.
	 */
	boolean Is_Same(K_TRCK ex_Track){
		if ( 0 == Time.compare(m_TimeStart, ex_Track.m_TimeStart) ){
			return( true );
		}
		return( false );
	}
	
	/**
	 * Without this call m_PolyLine_Opt stays null, and add only stores points without extending a
	 * live polyline.
	 */
	void Start(){
		m_PolyLine_Opt	= new PolylineOptions();
	}
	
	public void Stop(){
		m_TimeEnd.Now_Init();
	}
	
	
	public boolean add(K_G_POINT ex_Point){
		if ( null != m_PolyLine_Opt ){
			m_PolyLine_Opt.add(ex_Point.GeoPoint_Get());
		}
		return super.add(ex_Point);
	}
	

	/**
	 * MAP_ITEM_Create_OnLine reads get(0) and the last point, so the track needs at least one
	 * point before this call.
	 */
	void PolyLine_ReCreate(GoogleMap ex_GoogleMap, K_PAINT_TXT ex_Paint_TXT){
		MAP_ITEM_Destroy();
		MAP_ITEM_Create_OnLine(ex_GoogleMap, m_PolyLine_Opt, ex_Paint_TXT);
	}
	
	public void DrawForce_Set(boolean ex_Flg){
		m_DrawForce	= ex_Flg;
	}

	public final String Name_Get(){
		return( m_Name );
	}
	
	public void Name_Set(final String ex_Name){
		m_Name	= ex_Name;
	}
	
	public int FSNG_AREA_ID_Get(){
		return( m_FsngAreaID );
	}
	
	public void FSNG_AREA_ID_Set(int ex_FsngAreaID){
		m_FsngAreaID	= ex_FsngAreaID;
	}

	public K_DATE_TIME Time_Start_Get(){
		return( m_TimeStart );
	}

	public K_DATE_TIME Time_End_Get(){
		return( m_TimeEnd );
	}

	public int Deleted_Get(){
		return( m_Deleted );
	}
	
	public void Deleted_Set(int ex_Flg){
		m_Deleted	= ex_Flg;
	}
	
	/**
	 * Rectangle overlap test that rejects only when the bounding box lies wholly beyond one side
	 * of the canvas. Example: track latitudes 35.0 to 35.2 against a canvas starting at 35.3 fail
	 * the second check.
	 */
	private boolean	In_Canvas(MAP_CANVS ex_MapCnvs){
		if ( true == m_DrawForce ){		// 強制表示フラグがＯＮなら
			return( true );
		}
		
		// Ｙ軸のチェック
		if ( m_Min.Lati_Get() > ex_MapCnvs.Max_Get().Lati_Get() ){
			return( false );
		}
		if ( m_Max.Lati_Get() < ex_MapCnvs.Min_Get().Lati_Get() ){
			return( false );
		}
		// Ｘ軸のチェック
		if ( m_Min.Logi_Get() > ex_MapCnvs.Max_Get().Logi_Get() ){
			return( false );
		}
		if ( m_Max.Logi_Get() < ex_MapCnvs.Min_Get().Logi_Get() ){
			return( false );
		}

		return( true );
	}

	/**
	 * Move_To sets the canvas pen at the first point, and each Line_To draws from the previous pen
	 * position. The end mark therefore lands on the canvas's current point, which is the last
	 * track point. A single-point track gets only the start mark.
	 */
	public void Draw(MAP_CANVS ex_MapCnvs){
		Point	sv_Pnt0;
		int		sv_Cnt;
		int		sv_Max;

		// 線のうち、始点のＩＮ／ＯＵＴを取得
		sv_Max	= this.size();
		if ( sv_Max < 1 ){
			return;
		}
		
		if ( false == this.In_Canvas(ex_MapCnvs) ){
			return;
		}
		
		sv_Pnt0		= ex_MapCnvs.Move_To(this.get(0));
		Draw_Track_ST_Mark(ex_MapCnvs, sv_Pnt0);
		if ( sv_Max < 2 ){
			return;
		}
		
		for ( sv_Cnt = 1; sv_Cnt < sv_Max; sv_Cnt++ ){
			ex_MapCnvs.Line_To(this.get(sv_Cnt), m_ColTrck, 4);
		}
		Draw_Track_ED_Mark(ex_MapCnvs);

	}
	
	private void Draw_Track_ST_Mark(MAP_CANVS ex_MapCnvs, final Point ex_P0){
		float		sv_Radius	= 4.0f;

		ex_MapCnvs.Canvas_Get().drawCircle(ex_P0.x, ex_P0.y, sv_Radius, m_ColTrck);
		// The label starts 3 × 4 = 12 pixels to the right of the start circle.
		ex_MapCnvs.Draw_Text_Edg(ex_P0.x+(int)(sv_Radius*3), ex_P0.y, m_Name);
	}
	
	private void Draw_Track_ED_Mark(MAP_CANVS ex_MapCnvs){
		float		sv_Radius	= 4.0f;
		Point		sv_Pront	= ex_MapCnvs.CurPoint_Get();

		ex_MapCnvs.Canvas_Get().drawCircle(sv_Pront.x, sv_Pront.y, sv_Radius, m_ColTrckE);
	}

	void MAP_ITEM_Destroy(){
		if ( null != m_PolyLine ){
			m_PolyLine.remove();
			m_PolyLine	= null;
		}
		if ( null != m_Mark_ST ){
			m_Mark_ST.Destroy();
		}
		if ( null != m_Mark_ED ){
			m_Mark_ED.Destroy();
		}
		m_ItemName.Destroy();
	}
	
	/**
	 * The polyline takes the current shared line colour and a width of 4. The name label and the
	 * start marker sit on point 0, and the end marker sits on the last point, drawn in the green
	 * fill Paint.
	 */
	void MAP_ITEM_Create_OnLine(GoogleMap ex_GoogleMap, PolylineOptions ex_PolOpt, K_PAINT_TXT ex_Paint_TXT){
		K_G_POINT	sv_GP;

		m_PolyLine	= ex_GoogleMap.addPolyline(ex_PolOpt);
		m_PolyLine.setColor(m_ColTrck.getColor());
		m_PolyLine.setWidth(4.0f);

		m_ItemName.Create(ex_GoogleMap, m_Name, ex_Paint_TXT);
		sv_GP		= this.get(0);
		m_ItemName.LatLng_Set(sv_GP.GeoPoint_Get());

		sv_GP		= this.get(0);
		m_Mark_ST.Create(ex_GoogleMap, 2, sv_GP, m_Name, 24, m_ColTrck);
		
		sv_GP		= this.get(this.size()-1);
		m_Mark_ED.Create(ex_GoogleMap, 2, sv_GP, m_Name, 24, m_ColTrckE);

	}
	
	/**
	 * Old map items are removed first, so a track with fewer than two points ends up with nothing
	 * on the map.
	 */
	void MAP_ITEM_Create_Load(GoogleMap ex_GoogleMap, K_PAINT_TXT ex_Paint_TXT){
		MAP_ITEM_Destroy();

		PolylineOptions		sv_LineOpt	= new PolylineOptions();
		K_G_POINT			sv_Point;
		int					sv_Cnt;
		
		int					sv_Size		= this.size();
		if ( sv_Size < 2 ){
			return;
		}
		
		for ( sv_Cnt = 0; sv_Cnt < sv_Size; sv_Cnt++ ){
			sv_Point	= this.get(sv_Cnt);
			sv_LineOpt.add(sv_Point.GeoPoint_Get());
		}

		MAP_ITEM_Create_OnLine(ex_GoogleMap, sv_LineOpt, ex_Paint_TXT);
	}
	
	void SATELLITE_Mode_Changed(GoogleMap ex_GoogleMap){
		if ( null == m_PolyLine ){
			return;
		}
		m_PolyLine.setColor(m_ColTrck.getColor());

	}
	
	/**
	 * Null checks let this run before any map items exist.
	 */
	void Visible_Set(boolean ex_visible){
		if ( null != m_PolyLine ){
			m_PolyLine.setVisible(ex_visible);
		}
		if ( null != m_Mark_ST ){
			m_Mark_ST.Visible_Set(ex_visible);
		}
		if ( null != m_Mark_ED ){
			m_Mark_ED.Visible_Set(ex_visible);
		}
		m_ItemName.Visible_Set(ex_visible);
	}
	
	
	/**
	 * Record layout: version int 0, name via writeUTF, point count, area ID, start and end millis,
	 * deleted flag, ten zero ints, then a latitude and longitude double per point. A track under
	 * two points writes nothing and returns false.
	 */
	public boolean Save(DataOutputStream ex_File){
		int				sv_Max;
		K_G_POINT		sv_Point;
		int				sv_Cnt;
		
		sv_Max	= this.size();
		if ( sv_Max < 2 ){
			return( false );
		}
		try {
			ex_File.writeInt(0);		// Save Version
			ex_File.writeUTF(m_Name);
			ex_File.writeInt(sv_Max);
			ex_File.writeInt(m_FsngAreaID);
			ex_File.writeLong(m_TimeStart.toMillis(false));
			ex_File.writeLong(m_TimeEnd.toMillis(false));
			ex_File.writeInt(m_Deleted);
			// DUMMY領域
			ex_File.writeInt(0);
			ex_File.writeInt(0);
			ex_File.writeInt(0);
			ex_File.writeInt(0);
			ex_File.writeInt(0);
			ex_File.writeInt(0);
			ex_File.writeInt(0);
			ex_File.writeInt(0);
			ex_File.writeInt(0);
			ex_File.writeInt(0);
			// ここまで
			for ( sv_Cnt = 0; sv_Cnt < sv_Max; sv_Cnt++ ){
				sv_Point	= this.get(sv_Cnt);
				ex_File.writeDouble(sv_Point.Lati_Get());
				ex_File.writeDouble(sv_Point.Logi_Get());
			}
		} catch (IOException e) {
			e.printStackTrace();
			DBG_MsgBox.MsgBox("K_TRCK : 保管に失敗しました");
			return( false );
		}
		return( true );
	}
	
	/**
	 * Reads the Save layout in the same order. A count of zero or less returns with no points and
	 * an untouched bounding box. The first point seeds both corners and later points widen them.
	 * On a read error, m_Deleted becomes 9 and the points already read stay in the list.
	 */
	public void Load(DataInputStream ex_File){
		int			sv_Size;
		double		sv_Lati;
		double		sv_Logi;
		K_G_POINT	sv_Point;
		int			sv_Cnt;
		
		try {
			ex_File.readInt();		// Save Version
			m_Name	= ex_File.readUTF();
			sv_Size	= ex_File.readInt();
			m_FsngAreaID	= ex_File.readInt();
			long long_TIME	= ex_File.readLong();
			m_TimeStart.set(long_TIME);
			long_TIME	= ex_File.readLong();
			m_TimeEnd.set(long_TIME);
			m_Deleted	= ex_File.readInt();
			// ダミー
			ex_File.readInt();
			ex_File.readInt();
			ex_File.readInt();
			ex_File.readInt();
			ex_File.readInt();
			ex_File.readInt();
			ex_File.readInt();
			ex_File.readInt();
			ex_File.readInt();
			ex_File.readInt();
			// ここまで
			if ( sv_Size <= 0 ){
				return;
			}

			sv_Lati		= ex_File.readDouble();
			sv_Logi		= ex_File.readDouble();
			sv_Point	= new K_G_POINT(sv_Lati, sv_Logi);
			this.add(sv_Point);
			m_Max.Copy_From(sv_Point);
			m_Min.Copy_From(sv_Point);
			for ( sv_Cnt = 1; sv_Cnt < sv_Size; sv_Cnt++ ){
				sv_Lati		= ex_File.readDouble();
				sv_Logi		= ex_File.readDouble();
				sv_Point	= new K_G_POINT(sv_Lati, sv_Logi);
				this.add(sv_Point);

				m_Max.Copy_if_Max_From(sv_Point);
				m_Min.Copy_if_Min_From(sv_Point);
			}
		} catch (IOException e) {
			m_Deleted	= 9;
			e.printStackTrace();
			DBG_MsgBox.MsgBox("K_TRCK : 読み込みに失敗しました");
		}
		
		
	}
}
