/*
 * An ArrayList of K_G_POINT with no behaviour of its own.
 */
package elroro.android.boatnavi_20200103;

import java.util.ArrayList;

// GPS 座標の複数記憶
public class K_G_POINT_Ary  extends ArrayList<K_G_POINT>
{
	private static final long serialVersionUID = 1L;

	public K_G_POINT_Ary()
	{
	}

}
