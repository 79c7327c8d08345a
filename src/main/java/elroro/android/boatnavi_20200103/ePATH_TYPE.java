package elroro.android.boatnavi_20200103;

enum ePATH_TYPE
{
	 /**
	  * Declaration order sets ordinals: _ERR is 0, _ORG is 3.
	  */
	 _ERR
	,_PHY
	,_EMU
	,_ORG

};/*enum ePATH_TYPE*/
																	/*ePATH_TYPE*/
