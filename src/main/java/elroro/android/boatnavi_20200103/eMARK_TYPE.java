package elroro.android.boatnavi_20200103;

//////////////////////////////////////////////////////////////////////////////
enum eMARK_TYPE
{
   /**
    * NONE is the unset state; FISH marks a fish spot.
    */
   eMARK_TYPE_NONE      ///未設定
  ,eMARK_TYPE_FISH      ///魚付き
};/*enum eMARK_TYPE*/

																	/*eMARK_TYPE*/
