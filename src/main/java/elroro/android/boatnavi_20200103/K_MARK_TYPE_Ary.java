/*
 * Holds the mark-type names as plain strings taken from string resources, and copies them into an
 * ArrayAdapter for display. TestLoad clears the list and adds six names in a fixed order, so a
 * repeated call still leaves six entries. Adapter_SetUp clears the adapter and adds the names in
 * list order, so an adapter position equals the list index; called before TestLoad it leaves the
 * adapter empty. Save stores nothing.
 */
package elroro.android.boatnavi_20200103;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class K_MARK_TYPE_Ary extends ArrayList<String>
{
    private static final long serialVersionUID = 1L;

    private String m_Name = new String( "マークタイプ一覧" );

    K_MARK_TYPE_Ary()  {
    }

    public final String Name_Get()  {
        return m_Name;
    }

    public void Adapter_SetUp( final ArrayAdapter<String> ex_Adapter )  {
        ex_Adapter.clear();
        for ( int i= 0; i < size(); i++ )   {
            ex_Adapter.add( get(i) );
        }
    }

    public void Save()   {
    }

    public void TestLoad( final Context ex_AppContext )   {
        clear();

        Resources res = ex_AppContext.getResources();
        add( res.getString( R.string.r_STR_MARK_TYPE_NAME_GENERAL ) );
        add( res.getString( R.string.r_STR_MARK_TYPE_NAME_FISH ) );
        add( res.getString( R.string.r_STR_MARK_TYPE_NAME_SEAWEED ) );
        add( res.getString( R.string.r_STR_MARK_TYPE_NAME_FISHREEF ) );
        add( res.getString( R.string.r_STR_MARK_TYPE_NAME_BOUY ) );
        add( res.getString( R.string.r_STR_MARK_TYPE_NAME_DANGER ) );
    }

} // class end
