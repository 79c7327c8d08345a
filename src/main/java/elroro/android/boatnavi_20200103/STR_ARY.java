package elroro.android.boatnavi_20200103;

import java.util.ArrayList;

/**
 * Named list of strings that adds no behaviour to ArrayList.
 */
class STR_ARY	extends	ArrayList<String>
{
	STR_ARY()
	{

	};
	
};/*class STR_ARY	extends	ArrayList<String>*/
