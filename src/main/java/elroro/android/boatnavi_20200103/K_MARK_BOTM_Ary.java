/*
 * K_MARK_BOTM_Ary is a list of seabed type names that TestLoad fills from string resources in a
 * fixed order of nine entries. Adapter_SetUp copies that list, in the same order, into a spinner
 * or list adapter after clearing it, so the adapter's positions match the list's indexes.
 */
package elroro.android.boatnavi_20200103;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class K_MARK_BOTM_Ary extends ArrayList<String> {

    private static final long    serialVersionUID = 1L;
    private String                 m_Name;

    K_MARK_BOTM_Ary() {

        m_Name = new String( "底質タイプ一覧" );
    }

    public final String Name_Get() {
        return( m_Name );
    }


    //****************************************************************************
    //  アダプタに反映
    //****************************************************************************
    public void  Adapter_SetUp( ArrayAdapter<String> ex_Adapter ) {

        // Cleared first so repeated calls do not pile up entries.
        ex_Adapter.clear();

        for ( int cntr = 0; cntr < size(); cntr ++ ) {
            ex_Adapter.add( get( cntr ) );
        }
    }


    //*****************************************************************************
    //  底質タイプ名をリソースから登録
    //*****************************************************************************
    public void  TestLoad( Context ex_AppContext ) {

        // Cleared first so the list always holds exactly these nine names, in this order, from
        // index 0.
        clear();

        Resources   res = ex_AppContext.getResources();

        add( res.getString( R.string.r_STR_SEA_BED_TYPE_NAME_UNKNOWN   ) );
        add( res.getString( R.string.r_STR_SEA_BED_TYPE_NAME_SANDS     ) );
        add( res.getString( R.string.r_STR_SEA_BED_TYPE_NAME_MUD       ) );
        add( res.getString( R.string.r_STR_SEA_BED_TYPE_NAME_SHELL     ) );
        add( res.getString( R.string.r_STR_SEA_BED_TYPE_NAME_GRAVEL    ) );
        add( res.getString( R.string.r_STR_SEA_BED_TYPE_NAME_STONE     ) );
        add( res.getString( R.string.r_STR_SEA_BED_TYPE_NAME_ROCK      ) );
        add( res.getString( R.string.r_STR_SEA_BED_TYPE_NAME_SEAWEED   ) );
        add( res.getString( R.string.r_STR_SEA_BED_TYPE_NAME_SEAWEED_G ) );
    }

    public void  Save() {
    }


}
