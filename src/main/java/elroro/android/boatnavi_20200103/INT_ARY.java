package elroro.android.boatnavi_20200103;

import java.util.ArrayList;

/**
 * Named list of ints; Exist tells whether a value, such as a depth-line group number, is in it.
 */
class INT_ARY	extends	ArrayList<Integer>
{
	INT_ARY()
	{

	};

	boolean	Exist(int ex_Value)
	{
		return contains(ex_Value);
	};

};/*class INT_ARY	extends	ArrayList<Integer>*/
