package elroro.android.boatnavi_20200103;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Symbol list; the order added in TestLoad is the order Adapter_SetUp hands to the adapter, so an
 * adapter position equals an index here.
 */
public class K_MARK_SYMBL_Ary extends ArrayList<K_MARK_SYMBL>
{
    private static final long serialVersionUID = 1L;

    private String m_Name = new String( "シンボル一覧" );

    K_MARK_SYMBL_Ary()  {
    }

    public final String Name_Get()  {
        return m_Name;
    }

    /**
     * The adapter is cleared first, so it ends up holding exactly one name per entry, in list
     * order.
     */
    public void Adapter_SetUp( final ArrayAdapter<String> ex_Adapter )  {
        ex_Adapter.clear();
        for ( int i= 0; i < size(); i++ )   {
            ex_Adapter.add( get(i).Name_Get() );
        }
    }

    public void Save()   {
    }

    public void TestLoad( final Context ex_AppContext )   {
        // Clearing first means a repeated call leaves six symbols rather than appending a second
        // set. The order is that of the symbol spinner in ACT_MARK_EDIT, whose position is the
        // mark's symbol index.
        clear();

        Resources res = ex_AppContext.getResources();
        add( new K_MARK_SYMBL( res.getString( R.string.r_STR_SYM_SQUARE_1 ) ) );
        add( new K_MARK_SYMBL( res.getString( R.string.r_STR_SYM_X_MARK ) ) );
        add( new K_MARK_SYMBL( res.getString( R.string.r_STR_SYM_CIRCLE_1 ) ) );
        add( new K_MARK_SYMBL( res.getString( R.string.r_STR_SYM_DANGER_1 ) ) );
        add( new K_MARK_SYMBL( res.getString( R.string.r_STR_SYM_ROCKS_1 ) ) );
        add( new K_MARK_SYMBL( res.getString( R.string.r_STR_SYM_AWASH ) ) );
    }

} // class end
