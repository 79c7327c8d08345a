/*
 * Lets the user choose which area maps are shown, through a multiple-choice list over the area map
 * array taken from the application's main data. onCreate fills the list and ticks each row from
 * that map's display flag. Save copies the tick states back into the display flags and finishes
 * with RESULT_OK. Cancel finishes with RESULT_CANCELED and writes nothing to the flags.
 */
package elroro.android.boatnavi_20200103;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

//エリア地図の選択

public class ACT_AREA_MAP_SELECT extends Activity implements DialogInterface.OnClickListener {
    private K_TRCK  m_Trck = null;

    private MAP2_DATA       m_MainData;

    K_AREA_MAP_Ary          m_AreaMap_Ary;

    private ListView        m_AreaList;
    private ArrayAdapter<String> m_Adpt_Area;

    private int             m_SelIndex;

    @Override
    public void onCreate(Bundle ex_SavedInstanceState) {
        super.onCreate(ex_SavedInstanceState);

        this.setContentView(R.layout.act_area_map_select);
        this.setTitle(R.string.r_STR_AREA_MAP_SELECT);      //地図エリア選択

        m_Trck              = null;

        //主要データ取得
        m_MainData = ((APP_BoatNAVI) this.getApplication()).MAIN_DATA_Get();

        //エリア地図情報取得
        m_AreaMap_Ary = m_MainData.AREA_MAP_Ary_Get();  //エリア地図情報の取得

        // The adapter is built over the same array, so row i of the list stands for element i of
        // m_AreaMap_Ary, and the save loop relies on that position match.
        m_Adpt_Area = new AREA_MAP_Adapter(this, android.R.layout.simple_list_item_multiple_choice , m_AreaMap_Ary);
        m_AreaList = (ListView) findViewById(R.id.listView1);   //ListViewの取得

        //↓これ、必須
        m_AreaList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        //↑これ、必須
        m_AreaList.setItemsCanFocus(true);

        // -1 means no row is chosen; the value is only carried across instance state save and
        // restore.
        m_SelIndex = (-1);              //選択インデックス無し

        //エリア地図の表示・非表示選択を可能にする
        m_AreaMap_Ary.Adapter_SetUp(m_Adpt_Area);

        m_AreaList.setAdapter(m_Adpt_Area);

        //ここから、一番大事。
        //存在し、表示可能なエリア地図を表示チェックする。
        {
            int         indx, maxc;
            K_AREA_MAP  areaDat;

            indx = 0;
            // Each row's tick follows its map's display flag, so flags true, false, true tick rows
            // 0 and 2 and leave row 1 clear.
            for (maxc = m_AreaMap_Ary.size(); indx < maxc; indx++) {
                areaDat = m_AreaMap_Ary.get(indx);

                m_AreaList.setItemChecked(indx, areaDat.DispEnable_Get());  //表示可能ならば(on)と表示させる
            }
        }
        //↑ここまで、一番大事。
    }

    /**
     * アクティビティが破棄されるときに呼ばれる
     */
    @Override
    protected  void onSaveInstanceState(Bundle ex_Bundle) {
        super.onSaveInstanceState(ex_Bundle);

        //選択インデックスの記録
        ex_Bundle.putInt("m_SelIndex", m_SelIndex);
    }


    /**
     * アクティビティが再構築れるときに呼ばれる
     */
    @Override
    protected  void onRestoreInstanceState(Bundle ex_Bundle) {
        super.onRestoreInstanceState(ex_Bundle);

        //選択インデックスの復元
        m_SelIndex = ex_Bundle.getInt("m_SelIndex");

    }

    //保存
    public void on_Cmd_Save(View ex_View){
        SparseBooleanArray  buff;

        {
            //チェック状態を取得する。必須ね。

            int     i, cnt;
            boolean chk;

            // getCheckedItemPositions gives null when no choice mode is set, which is why onCreate
            // sets CHOICE_MODE_MULTIPLE.
            buff = m_AreaList.getCheckedItemPositions();
            // The loop bound is the number of entries the sparse array holds. buff.get(i) looks up
            // position i and gives false for a position with no entry, and each result goes to the
            // area map at that same position.
            for (i = 0, cnt = buff.size(); i < cnt; i++) {
                //状態を取得
                chk = buff.get(i);

                //チェック状態をセット
                m_AreaMap_Ary.get(i).DispEnable_Set(chk);
            }
        }

        // The caller's own intent is handed back as the result data.
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    //取消
    public void on_Cmd_Cansel(View ex_View){
        setResult(Activity.RESULT_CANCELED, getIntent());
        finish();
    }

    public void onClick(DialogInterface ex_Dialog, int ex_ID){
    }

}
