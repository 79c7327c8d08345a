/*
 * Shows a long toast from any class through a static Context, which Contet_SetUp must set before
 * MsgBox is first called.
 */
package elroro.android.boatnavi_20200103;

import android.content.Context;
import android.widget.Toast;

//##############################################
public class DBG_MsgBox {

  static Context st_Context;

  static void Contet_SetUp( Context ex_Context ){
    st_Context = ex_Context;
  }

  static void MsgBox( String s ){
    Toast.makeText( st_Context , s , Toast.LENGTH_LONG).show();
  }

}
