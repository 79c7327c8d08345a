/*
 * Draws onto an Android Canvas in screen pixels, converting geographic points through a Google
 * Maps Projection. SetUp must run first: it stores the canvas, projection and client rectangle,
 * derives a pixels-per-meter ratio at the center, and builds a latitude/longitude box around the
 * center that Is_Inside tests against. The drawing methods turn K_G_POINT positions into pixels
 * with Point_by_K_G_POINT. The line, path and marker methods share one pen position, m_LastPnt, so
 * Move_To or a marker call sets where the next Line_To or Path_Line_To starts. Release drops the
 * canvas and projection, and drawing calls fail until SetUp runs again.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;

public class MAP_CANVS {
    /**
     * Valid only between SetUp and Release; every draw call dereferences it.
     */
    private Canvas      m_Canvas       = null;          // Canvas
    private Projection  m_Projction;                    // PROJECTION

    /**
     * Pixels per meter, set by SetUp; Pixl_by_Merter scales meter lengths by it.
     */
    private double      m_Pixl_in_Meter;
    private Rect        m_RcClient;
    /**
     * Pen position in screen pixels, shared by Move_To, both Line_To overloads, the Path_ methods
     * and every Draw_Marker_ call; each of them replaces it.
     */
    private Point       m_LastPnt = new Point(0,0);
    private K_G_POINT   m_Center  = new K_G_POINT();
    /**
     * Corners of the box that Is_Inside tests against; null until SetUp runs, so Is_Inside fails
     * before SetUp.
     */
    private K_G_POINT   m_Max     = null;
    private K_G_POINT   m_Min     = null;
    /**
     * Only stored and returned; no drawing code in this class reads it.
     */
    private int         m_ZoomLevel = 10; // ZoomLevel
    /**
     * Must be set through K_PAINT_TXT_Set before any Draw_Text_Edg or Draw_Line_and_Str call,
     * since those dereference it.
     */
    private K_PAINT_TXT m_PT_TestEdg;                   // Test Edge

    //================================================================================ SetUp
    public void SetUp( final Canvas ex_Canvas ,
                       final com.google.android.gms.maps.Projection ex_Projction ,
                       final LatLng ex_Center ,
                       final android.graphics.Rect ex_RcClient ,
                       final int ex_LongSpan , final int ex_LatiSpan )
    {
        // Set the canvas.
        m_Canvas     = ex_Canvas;
        m_Projction  = ex_Projction;
        m_RcClient   = ex_RcClient;
        // How many pixels make one meter?
        m_Center.Copy_From( ex_Center );
        // A second point is built from a copy of the center and shifted by Offset_Log( 0.1 ); the
        // map distance and the screen distance between the two points give the scale.
        K_G_POINT Pnt2 = new K_G_POINT( m_Center );
        Pnt2.Offset_Log( 0.1 );
        float fMtr    = m_Center.Distance_Get( Pnt2 );                      // D(M)
        Point pntPix0 = m_Projction.toScreenLocation( m_Center.GeoPoint_Get() ); // Center
        Point pntPix1 = m_Projction.toScreenLocation( Pnt2.GeoPoint_Get() );     // Check Point
        // Only the x difference of the two screen points is used, so the ratio is taken
        // horizontally; for example, 50 pixels over a Distance_Get of 1000 gives 0.05 pixels per
        // meter.
        int   iPixel1 = pntPix1.x - pntPix0.x; // Pixels between center and check point
        m_Pixl_in_Meter = (double)iPixel1 / (double) fMtr;
        // Initial ... Max and MIn
        m_Max = new K_G_POINT();
        m_Min = new K_G_POINT();
        // Each side of the box reaches three quarters of the span from the center, so the box is
        // one and a half spans wide: a span of 400000 gives 0.3 on each side, 0.6 in total.
        double dblLg = (ex_LongSpan / 4.0 * 3.0)  / 1000000.0;  // Micro Deg
        double dblLt = (ex_LatiSpan / 4.0 * 3.0)  / 1000000.0;  // Micro Deg
        m_Max.Set( m_Center.Lati_Get()+dblLt ,m_Center.Logi_Get()+dblLg );
        m_Min.Set( m_Center.Lati_Get()-dblLt ,m_Center.Logi_Get()-dblLg );
    }

    //================================================================================ Relase
    public void Release()
    {
        if( m_Projction != null )
            m_Projction = null;
        if( m_Canvas    != null )
            m_Canvas = null;
        // This only requests a collection; it is the nulled fields that make later drawing calls
        // fail until SetUp runs.
        System.gc();
    }

    //================================================================================ Is_Inside
    public boolean Is_Inside( final K_G_POINT ex_Point )
    {
        // Bounds are inclusive, so a point exactly on Max or Min counts as inside.
        if( ex_Point.Lati_Get() > m_Max.Lati_Get() )
            return false; // Out of Max
        if( ex_Point.Lati_Get() < m_Min.Lati_Get() )
            return false; // Out of Min
        if( ex_Point.Logi_Get() > m_Max.Logi_Get() )
            return false; // Out of Max
        if( ex_Point.Logi_Get() < m_Min.Logi_Get() )
            return false; // Out of Min
        return true; // It is inside
    }
    //================================================================================ Get ZoomLevel
    public int ZoomLevel_Get()
    {
        return m_ZoomLevel;
    }
    //================================================================================ Set ZoomLevel
    public void ZoomLevel_Set( int ex_ZoomLevel )
    {
        m_ZoomLevel = ex_ZoomLevel;
    }
    //================================================================================ Get Max
    public K_G_POINT Max_Get()
    {
        return m_Max;
    }
    //================================================================================ Get Min
    public K_G_POINT Min_Get()
    {
        return m_Min;
    }

    //================================================================================ Get Canvas Object
    Canvas Canvas_Get()
    { return m_Canvas;}

    //================================================================================ Get Center
    public K_G_POINT Cenrer_Get()
    { return m_Center; }

    //================================================================================ Rect Get
    final Rect Rect_Get()
    { return m_RcClient; }

    //================================================================================ One Meter = Pixel(s)
    float Pixl_by_Merter( float  ex_Meter )
    {
        // Example: at 0.05 pixels per meter, 200 meters gives 10 pixels. The ratio is the one
        // taken at the center in SetUp.
        return (float)( m_Pixl_in_Meter * ex_Meter );
    }

    //================================================================================ Position to Pixel
    public Point Point_by_K_G_POINT( final K_G_POINT ex_SrcPnt )
    {
        // Every geo-based drawing method here goes through this projection, which is null after
        // Release.
        return m_Projction.toScreenLocation( ex_SrcPnt.GeoPoint_Get() );
    }

    //================================================================================ Draw_Circle_PIX
    public void Draw_Circle_PIX(
            final K_G_POINT ex_Cnter  ,       // Center position
            final float     ex_R      ,       // Pixel(s)
            final Paint     ex_Paint  )       // Painter
    {
        Point pC = Point_by_K_G_POINT(ex_Cnter );
        // The radius is used as pixels, unscaled.
        m_Canvas.drawCircle( pC.x, pC.y, ex_R, ex_Paint );
    }

    //================================================================================ Draw_Circle_MTR
    public void Draw_Circle_MTR(
            final K_G_POINT ex_Cnter  ,       // Center position
            final float     ex_R_Meter,       // R ( meter )
            final Paint     ex_Paint  )       // Painter
    {
        // The radius is converted with the center scale from SetUp, so the circle has the same
        // pixel size wherever it is placed.
        float  fR = Pixl_by_Merter(ex_R_Meter);
        Point  pC = Point_by_K_G_POINT(ex_Cnter );
        m_Canvas.drawCircle( pC.x, pC.y, fR, ex_Paint );
    }

    //================================================================================ Draw Line  by Points
    public void Draw_Line( final Point ex_P0 ,  // Line (1)
                           final Point ex_P1 ,
                           final Paint ex_Paint )
    {
        m_Canvas.drawLine( ex_P0.x, ex_P0.y, ex_P1.x, ex_P1.y, ex_Paint );
    }

    //================================================================================ Draw Line  by K_G_POINT
    public void Draw_Line(  final K_G_POINT ex_P0 ,
                            final K_G_POINT ex_P1 ,     // Line
                            final Paint ex_Paint )
    {
        Point p0 = Point_by_K_G_POINT( ex_P0 );
        Point p1 = Point_by_K_G_POINT( ex_P1 );
        // Neither Draw_Line overload moves the shared pen position.
        m_Canvas.drawLine( p0.x, p0.y, p1.x, p1.y, ex_Paint );
    }

    //================================================================================ Draw_Line_and_Str
    public void Draw_Line_and_Str( final K_G_POINT ex_P0 ,
                                   final K_G_POINT ex_P1 ,     // Line
                                   final String  ex_Str  ,     // String
                                   final Paint   ex_Paint )
    {
        Point p0 = Point_by_K_G_POINT( ex_P0 );
        Point p1 = Point_by_K_G_POINT( ex_P1 );
        m_Canvas.drawLine( p0.x, p0.y, p1.x, p1.y, ex_Paint );

        // The midpoint uses integer division and truncates: (10,20) and (31,40) give (20,30). The
        // label is drawn there with the edge paints, so m_PT_TestEdg must already be set.
        int x = (p0.x+p1.x)/2;
        int y = (p0.y+p1.y)/2;
        Draw_Text_Edg(x,y,ex_Str);
    }

    //================================================================================ Get Current Point
    public final Point CurPoint_Get()
    {
        // Returns the stored Point object itself, so changing it changes the pen position.
        return m_LastPnt;
    }

    //================================================================================ Move To ...
    public Point Move_To( final K_G_POINT ex_Pnt )
    {
        m_LastPnt = Point_by_K_G_POINT( ex_Pnt );
        return m_LastPnt;
    }

    //================================================================================ Move To Point
    public Point Move_To( final Point ex_Pnt )
    {
        // Keeps the caller's Point object as the pen, not a copy.
        m_LastPnt = ex_Pnt;
        return ex_Pnt;
    }

    //================================================================================ Line To ...
    public void Line_To( final K_G_POINT ex_Pnt , final Paint ex_Paint )
    {
        Point ptNew = Point_by_K_G_POINT( ex_Pnt );
        // A move that lands on the same pixel draws nothing and leaves the pen where it was.
        if( m_LastPnt.equals( ptNew.x ,ptNew.y ) )
            return;
        m_Canvas.drawLine( m_LastPnt.x, m_LastPnt.y, ptNew.x, ptNew.y, ex_Paint );
        m_LastPnt = ptNew;
    }

    //================================================================================ Line To ..., Ignore short Line
    public void Line_To( final K_G_POINT ex_Pnt , final Paint ex_Paint , int ex_MinStep )
    {
        Point ptNew = Point_by_K_G_POINT( ex_Pnt );
        // The segment is skipped only when both axis steps are under ex_MinStep. The pen does not
        // move on a skip, so small steps add up. Example with ex_MinStep 3 and the pen at (10,10):
        // (12,11) is skipped, then (13,11) has an x step of 3 and is drawn from (10,10).
        if( abs(ptNew.x,m_LastPnt.x) < ex_MinStep && abs(ptNew.y,m_LastPnt.y) < ex_MinStep )
            return;
        m_Canvas.drawLine( m_LastPnt.x, m_LastPnt.y, ptNew.x, ptNew.y, ex_Paint );
        m_LastPnt = ptNew;
    }

    //================================================================================ Path_Move_To ...
    public void Path_Move_To( Path ex_Path , final K_G_POINT ex_Pnt )
    {
        Point ptNew = Point_by_K_G_POINT( ex_Pnt );
        // The path only records the start; nothing is drawn until Path_Draw or Draw_Path.
        ex_Path.moveTo( ptNew.x, ptNew.y );
        m_LastPnt = ptNew;
    }
    //================================================================================ Path_Line_To ...
    public void Path_Line_To( Path ex_Path , final K_G_POINT ex_Pnt, int ex_MinStep )
    {
        Point ptNew = Point_by_K_G_POINT( ex_Pnt );
        // Same skip rule as the Line_To overload with ex_MinStep, but segments go into the path.
        // Because m_LastPnt is shared, a Line_To call between path steps changes where the next
        // path step is measured from.
        if( abs(ptNew.x,m_LastPnt.x) < ex_MinStep && abs(ptNew.y,m_LastPnt.y) < ex_MinStep )
            return;
        ex_Path.lineTo( ptNew.x, ptNew.y );
        m_LastPnt = ptNew;
    }
    //================================================================================ Path_Draw
    public void Path_Draw( Path ex_Path , final Paint ex_Paint )
    {
        // Path_Draw and Draw_Path do the same thing.
        m_Canvas.drawPath( ex_Path,ex_Paint );
    }

    //================================================================================ Draw_Path
    public void Draw_Path( Path ex_Path , Paint ex_Paint )
    {
        m_Canvas.drawPath( ex_Path,ex_Paint );
    }

    //================================================================================ Marker 0
    public void Draw_Marker_0( final K_G_POINT ex_Cnter  ,   // Center position
                               final float     ex_R      ,       // Pixel(s)
                               final Paint     ex_Paint  )       // Painter
    {
        // Like every Draw_Marker_ method, this moves the shared pen to the marker center.
        m_LastPnt = Point_by_K_G_POINT(ex_Cnter );
        // A square of side 2 × ex_R around the center, with edges truncated to int: center
        // (100,50) with ex_R 4.5 gives left 95, top 45, right 104, bottom 54.
        Rect  rcRect = new Rect((int)(m_LastPnt.x-ex_R),(int)(m_LastPnt.y-ex_R),
                                (int)(m_LastPnt.x+ex_R),(int)(m_LastPnt.y+ex_R) );
        m_Canvas.drawRect( rcRect, ex_Paint );
    }

    //================================================================================ Marker 1
    public void Draw_Marker_1( final K_G_POINT ex_Cnter  ,   // Center position
                               final float     ex_R      ,       // Pixel(s)
                               final Paint     ex_Paint  )       // Painter
    {
        m_LastPnt = Point_by_K_G_POINT(ex_Cnter );
        // The two diagonals through the center form an X reaching ex_R along each axis.
        m_Canvas.drawLine(m_LastPnt.x-ex_R, m_LastPnt.y-ex_R, m_LastPnt.x+ex_R, m_LastPnt.y+ex_R,ex_Paint );
        m_Canvas.drawLine(m_LastPnt.x+ex_R, m_LastPnt.y-ex_R, m_LastPnt.x-ex_R, m_LastPnt.y+ex_R,ex_Paint );
    }

    //================================================================================ Marker 2
    public void Draw_Marker_2( final K_G_POINT ex_Cnter  ,   // Center position
                               final float     ex_R      ,       // Pixel(s)
                               final Paint     ex_Paint  )       // Painter
    {
        m_LastPnt = Point_by_K_G_POINT(ex_Cnter );
        m_Canvas.drawCircle(m_LastPnt.x,m_LastPnt.y, ex_R ,ex_Paint );
    }

    //================================================================================ Marker 3
    public void Draw_Marker_3( final K_G_POINT ex_Cnter  ,   // Center position
                               final float     ex_R      ,       // Pixel(s)
                               final Paint     ex_Paint  )       // Painter
    {
        m_LastPnt = Point_by_K_G_POINT(ex_Cnter);
        // A diamond whose four corners lie ex_R pixels from the center on the axes, closed back to
        // the top corner.
        Path thisPath = new Path();
        thisPath.moveTo( m_LastPnt.x       ,m_LastPnt.y-ex_R );    // 上
        thisPath.lineTo( m_LastPnt.x-ex_R  ,m_LastPnt.y      );    // 左
        thisPath.lineTo( m_LastPnt.x       ,m_LastPnt.y+ex_R );    // 下
        thisPath.lineTo( m_LastPnt.x+ex_R  ,m_LastPnt.y      );    // 右
        thisPath.close();
        m_Canvas.drawPath( thisPath ,ex_Paint );
    }

    //================================================================================ DrawText
    public void Draw_Text( final String  ex_Str ,  // String
                           float     ex_X ,
                           float     ex_Y ,   // Draw position
                           final Paint     ex_Paint )
    {
        // Drawn at pixel coordinates with the caller's paint; no projection is applied.
        m_Canvas.drawText(ex_Str, ex_X, ex_Y, ex_Paint);
    }

    //================================================================================ DrawText ... Edge
    public void Draw_Text_Edg(  float     ex_X ,
                                float     ex_Y ,   // Draw position
                                String    ex_Str )
    {
        // The edge paint is drawn first and the text paint over it, so the fill sits inside its
        // outline; swapping the order would cover the text.
        m_Canvas.drawText(ex_Str, ex_X, ex_Y, m_PT_TestEdg.Edge_Get() );
        m_Canvas.drawText(ex_Str, ex_X, ex_Y, m_PT_TestEdg.Text_Get() );
    }

    //================================================================================ DrawText ... Edge
    public void Draw_Text_Edg(  final K_G_POINT ex_Pnt ,
                                String  ex_Str )
    {
        // Same as the pixel overload, after projecting the point.
        Point ptNew = Point_by_K_G_POINT( ex_Pnt );
        m_Canvas.drawText(ex_Str, ptNew.x, ptNew.y, m_PT_TestEdg.Edge_Get() );
        m_Canvas.drawText(ex_Str, ptNew.x, ptNew.y, m_PT_TestEdg.Text_Get() );
    }

    //================================================================================ K_PAINT_TXT_Set
    public void K_PAINT_TXT_Set( K_PAINT_TXT ex_PT_Txt )
    {
        // Kept by reference, so later changes to the object show in later labels.
        m_PT_TestEdg = ex_PT_Txt;
    }


    //================================================================================ Abs
    int abs(int ex_Value_1 ,int ex_Value_2)
    {
        // Absolute difference of two ints, used for the minimum-step tests; (3,7) and (7,3) both
        // give 4.
        int iDiff;
        if ( ex_Value_1 > ex_Value_2 )
            iDiff = ex_Value_1 - ex_Value_2;
        else
            iDiff = ex_Value_2 - ex_Value_1;
        return iDiff;
    }
}
