package elroro.android.boatnavi_20200103;

enum eXrs_FIND_TYPE
{
	 /**
	  * Declaration order sets ordinals: Xrs_None is 0, Xrs_Top is 4.
	  */
	 Xrs_None			//除外右側以外の１点後ろ

	,Xrs_Left			//ｘ平面***左側右端点

	,Xrs_Bottom			//ｙ平面***底部下端点	***

	,Xrs_Right			//ｘ平面***右側左端点	

	,Xrs_Top			//ｙ平面***頂部上端点

};/*enum eXrs_FIND_TYPE*/
																	/*eXrs_FIND_TYPE*/
