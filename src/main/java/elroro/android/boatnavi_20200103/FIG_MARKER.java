/*
 * Draws one of seven small shapes onto an Android Canvas, centred on a point and chosen by a type
 * number. D_ITEM_SYMBOL uses it to paint marker icons. Draw_Simple dispatches on the type to a
 * per-shape method and passes the half size on as the radius. Every shape stays within a square of
 * that half size around the centre. Stroke width, colour and fill style all come from the caller's
 * Paint.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

//================================================================================
//	マーカー	描画処理
//================================================================================
class FIG_MARKER
{
	public void Draw_Simple( Canvas ex_MapCnvs,int ex_Sym_Type, final Point ex_Cnter, final int ex_HalfSize
							, final Paint ex_Paint )
	{
		// Types 0 to 6 each draw one shape, and any other value matches no case and draws nothing.
		// The int half size widens to the float radius of each shape method.
		switch( ex_Sym_Type	){
			case 0:
				Draw_Marker_0( ex_MapCnvs, ex_Cnter, ex_HalfSize, ex_Paint );
			break;

			case 1:
				Draw_Marker_1( ex_MapCnvs, ex_Cnter, ex_HalfSize, ex_Paint );
			break;

			case 2:
				Draw_Marker_2( ex_MapCnvs, ex_Cnter, ex_HalfSize, ex_Paint );
			break;

			case 3:
				Draw_Symbol_3( ex_MapCnvs, ex_Cnter, ex_HalfSize, ex_Paint );
			break;

			case 4:
				Draw_Symbol_4( ex_MapCnvs, ex_Cnter, ex_HalfSize, ex_Paint );
			break;

			case 5:
				Draw_Symbol_5( ex_MapCnvs, ex_Cnter, ex_HalfSize, ex_Paint );
			break;

			case 6:
				Draw_Marker_6( ex_MapCnvs, ex_Cnter, ex_HalfSize, ex_Paint );
			break;
		}
	}

	//---------------------------------------------------------------------- □
	public void Draw_Marker_0(	Canvas ex_MapCnvs, final Point ex_Cnter, final float ex_R
								, final Paint ex_Paint )
	{
		Rect		W_Rect 	= new Rect( );

		// Square with a side of 2R, coordinates truncated to int. With centre (22,22) and R 20
		// this gives 2,2,42,42.
		W_Rect.left 	= (int)( ex_Cnter.x - ex_R );
		W_Rect.top		= (int)( ex_Cnter.y - ex_R );
		W_Rect.right	= (int)( ex_Cnter.x + ex_R );
		W_Rect.bottom	= (int)( ex_Cnter.y + ex_R );

		ex_MapCnvs.drawRect(W_Rect,ex_Paint);
	}

	//---------------------------------------------------------------------- ×
	public void Draw_Marker_1(	Canvas ex_MapCnvs, final Point ex_Cnter, final float ex_R
									, final Paint ex_Paint )
	{
		// The two diagonals run corner to corner of that same square, forming an X.
		ex_MapCnvs.drawLine	(	ex_Cnter.x - ex_R	,ex_Cnter.y - ex_R
						,ex_Cnter.x + ex_R	,ex_Cnter.y + ex_R
						,ex_Paint );
	ex_MapCnvs.drawLine	(	ex_Cnter.x + ex_R	,ex_Cnter.y - ex_R
								,ex_Cnter.x - ex_R	,ex_Cnter.y + ex_R
																	,ex_Paint );
	}

	//---------------------------------------------------------------------- 丸
	public void Draw_Marker_2(	Canvas ex_MapCnvs, final Point ex_Cnter, final float ex_R
									, final Paint ex_Paint )
	{
		ex_MapCnvs.drawCircle(ex_Cnter.x,ex_Cnter.y,ex_R,ex_Paint);
	}

	//---------------------------------------------------------------------- ×丸
	public void Draw_Symbol_3(	Canvas ex_MapCnvs, final Point ex_Cnter, final float ex_R
									, final Paint ex_Paint )
	{
		float	W_R;														//　描画：半径

		// R/1.4*0.7 works out to 0.5R. For R 20 that is 10, so each arm ends about 14.1 from the
		// centre, inside the circle of radius 20.
		W_R		= ex_R / 1.4f * 0.7f;

		ex_MapCnvs.drawLine	(	ex_Cnter.x - W_R	,ex_Cnter.y - W_R
						,ex_Cnter.x + W_R	,ex_Cnter.y + W_R
						,ex_Paint );
	ex_MapCnvs.drawLine	(	ex_Cnter.x + W_R	,ex_Cnter.y - W_R
								,ex_Cnter.x - W_R	,ex_Cnter.y + W_R
																	,ex_Paint );

		ex_MapCnvs.drawCircle(ex_Cnter.x,ex_Cnter.y,ex_R,ex_Paint);
	}

	//---------------------------------------------------------------------- ＋丸
	public void Draw_Symbol_4(	Canvas ex_MapCnvs, final Point ex_Cnter, final float ex_R
		, final Paint ex_Paint )
	{
		float	W_R;														//　描画：半径

		// The arms of the plus reach 0.7R, which is 14 for R 20, so they stay inside the circle.
		W_R		= ex_R * 0.7f;
		ex_MapCnvs.drawLine	(	ex_Cnter.x			,ex_Cnter.y - W_R
				,ex_Cnter.x			,ex_Cnter.y + W_R
				,ex_Paint );
		ex_MapCnvs.drawLine	(	ex_Cnter.x - W_R	,ex_Cnter.y
				,ex_Cnter.x + W_R	,ex_Cnter.y
				,ex_Paint );


		ex_MapCnvs.drawCircle(ex_Cnter.x,ex_Cnter.y,ex_R,ex_Paint);
	}

	//---------------------------------------------------------------------- ×と横線の丸
	public void Draw_Symbol_5(	Canvas ex_MapCnvs, final Point ex_Cnter, final float ex_R
									, final Paint ex_Paint )
	{
		float	W_R;														//　描画：半径

		W_R		= ex_R / 1.4f * 0.7f;
		ex_MapCnvs.drawLine	(	ex_Cnter.x - W_R	,ex_Cnter.y - W_R
						,ex_Cnter.x + W_R	,ex_Cnter.y + W_R
						,ex_Paint );
	ex_MapCnvs.drawLine	(	ex_Cnter.x + W_R	,ex_Cnter.y - W_R
								,ex_Cnter.x - W_R	,ex_Cnter.y + W_R
																	,ex_Paint );
		// W_R is reused for the horizontal bar at 0.78R. For R 20 it reaches 15.6 each side, past
		// the X's horizontal reach of 10.
		W_R = ex_R * 0.78f;
		ex_MapCnvs.drawLine	(	ex_Cnter.x - W_R	,ex_Cnter.y
								,ex_Cnter.x + W_R	,ex_Cnter.y
																	,ex_Paint );

		ex_MapCnvs.drawCircle(ex_Cnter.x,ex_Cnter.y,ex_R,ex_Paint);
	}

	//---------------------------------------------------------------------- ◇
	public void Draw_Marker_6(	Canvas ex_MapCnvs, final Point ex_Cnter, final float ex_R
									, final Paint ex_Paint )
	{
		Path path = new Path();

		// The diamond's corners are at top, left, bottom and right, each R from the centre.
		// close() joins the last corner back to the top.
		path.moveTo(ex_Cnter.x, ex_Cnter.y-ex_R);
		path.lineTo(ex_Cnter.x-ex_R, ex_Cnter.y);
		path.lineTo(ex_Cnter.x, ex_Cnter.y+ex_R);
		path.lineTo(ex_Cnter.x+ex_R, ex_Cnter.y);
		path.close();

		ex_MapCnvs.drawPath(path, ex_Paint);
	}
}
