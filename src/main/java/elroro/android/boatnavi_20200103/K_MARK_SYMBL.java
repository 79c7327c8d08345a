/*
 * K_MARK_SYMBL holds the display name of one mark symbol, copied at construction and only read
 * afterwards through Name_Get.
 */
package elroro.android.boatnavi_20200103;

//************************************************************************************************
//  目印シンボル
//***********************************************************************************************
public class K_MARK_SYMBL {

    private String  m_Name;

    K_MARK_SYMBL( final String ex_Name ) {

        m_Name = new String( ex_Name );
    }

    public final String Name_Get() {
        return( m_Name );
    }

}
