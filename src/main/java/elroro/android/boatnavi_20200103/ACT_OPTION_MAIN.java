/*
 * Shows the option menu as a two-line list of six entries, with titles and comments taken from
 * string resources, and opens the matching setting screen when an entry is tapped. The row order
 * built in ListData_Create has to match the case numbers in onItemClick, because the tapped
 * position alone picks the action. Four entries create a dialog object and call Init with this
 * activity and the main data, then Show. Zoom level and font size start separate activities
 * instead.
 */
package elroro.android.boatnavi_20200103;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//オプションのメイン
public class ACT_OPTION_MAIN extends Activity implements AdapterView.OnItemClickListener {

    //主要データクラス
    private MAP2_DATA m_MainData;

    //View
    private ListView m_List;
    /**
     * Built over the list from ListData_Create, it maps each item's "title" and "comment" keys to
     * the two text views of simple_list_item_2.
     */
    private SimpleAdapter m_ListAdpt;       //Adapter

    @Override
    public void onCreate(Bundle ex_SavedInstanceState) {
        super.onCreate(ex_SavedInstanceState);

        //主要データ取得
        m_MainData = ((APP_BoatNAVI) this.getApplication()).MAIN_DATA_Get();

        this.setContentView(R.layout.dlg_option_main);

        //ListViewを指定
        m_List = (ListView) findViewById(R.id.listView1);

        //ListViewにデータをセットし、表示
        {
            List<Map<String, String>> menudetaList;

            //表示リストデータの取得
            menudetaList = ListData_Create();

            //表示内容の作成
            m_ListAdpt = new SimpleAdapter(this,
                    menudetaList,
                    android.R.layout.simple_list_item_2,
                    new String[]{
                            "title",
                            "comment"
                    },
                    new int[]{
                            android.R.id.text1,
                            android.R.id.text2});

            //表示内容のセット
            m_List.setAdapter(m_ListAdpt);

            //表示リストのイベントとして設定
            m_List.setOnItemClickListener(this);
        }
    }


    //ここから、表示リストのイベント処理

    //表示リストのイベント
    //受信イベント
    public void onItemClick(AdapterView<?> ex_Parent,   //イベント元
                            View ex_View,               //View
                            int ex_Pos,                 //ポジション
                            long ex_ID)                 //ID
    {
        // The position indexes the list from ListData_Create: 0 data folder, 1 coordinate format,
        // 2 map area display, 3 zoom level, 4 boat size, 5 font size. Any other position does
        // nothing.
        switch (ex_Pos) {
            case 0:
                //データフォルダ
                f_OPTION_Data();
                break;

            case 1:
                //緯度表示フォーマット
                f_OPTION_LatFormat();
                break;

            case 2:
                //地図エリア表示
                f_OPTION_DispArea();
                break;

            case 3:
                //ズームレベル
                f_OPTION_ZoomLevel();
                break;

            case 4:
                //ボート表示サイズ
                f_OPTION_BoatSize();
                break;

            case 5:
                //フォントサイズ
                f_OPTION_FontSize();
                break;
        }
    }


    //アクティビティ起動
    //データフォルダ設定
    private void f_OPTION_Data() {
        // A new dialog object is made on each tap, and Init receives this activity and the main
        // data before Show is called.
        final DLG_OPTION_DATA dlg = new DLG_OPTION_DATA();

        //オプションデータフォルダ設定呼び出し
        dlg.Init(this, m_MainData);

        //表示
        dlg.Show();
    }

    //緯度表示フォーマット設定呼び出し
    private void f_OPTION_LatFormat() {
        final DLG_OPTION_LAT_FORMAT dlg = new DLG_OPTION_LAT_FORMAT();

        //オプション緯度表示フォーマット設定呼び出し
        dlg.Init(this, m_MainData);

        //表示
        dlg.Show();
    }

        //地図エリア表示
        private void f_OPTION_DispArea(){
            final DLG_OPTION_AREA_ENABLE dlg = new DLG_OPTION_AREA_ENABLE();

            //オプション地図エリア表示呼び出し
            dlg.Init(this, m_MainData);

            //表示
            dlg.Show();
        }

    //ズームレベル設定
    private void f_OPTION_ZoomLevel() {
        // Started with startActivity rather than for a result, so this screen is not told whether
        // the zoom setting was saved or cancelled.
        Intent intent = new Intent(this, ACT_ZOOM_LEVEL.class);
        startActivity(intent);
    }

    //ボートサイズの設定
    private void f_OPTION_BoatSize(){
        final DLG_OPTION_BOAT_SIZE dlg = new DLG_OPTION_BOAT_SIZE();

        //オプションボートサイズ設定
        dlg.Init(this, m_MainData);

        //表示
        dlg.Show();
    }

    //フォントサイズ設定
    private void f_OPTION_FontSize(){
        // ACT_OPTION_FONT_SIZE sets RESULT_OK or RESULT_CANCELED, but startActivity delivers
        // neither back to this screen.
        Intent intent  = new Intent(this, ACT_OPTION_FONT_SIZE.class);
        startActivity(intent);
    }

    //Choiceボタンの表示内容を作成
    private List<Map<String, String>> ListData_Create() {
        // Each entry is a map keyed "title" and "comment", matching the keys given to
        // SimpleAdapter; under any other key that text line would show empty.
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();

        //リソース取得
        Resources res;
        res = this.getResources();
        {
            Map<String, String> item;

            //データフォルダ
            item = new HashMap<String, String>();
            item.put("title", res.getString(R.string.r_STR_OPT_DATA_FILE_PATH_TITLE));      //データフォルダ
            item.put("comment", res.getString(R.string.r_STR_OPT_DATA_FILE_PATH_COMNT));    //データのあるフォルダを設定します。
            list.add(item);
        }

        {
            Map<String, String> item;

            //緯度経度表示フォーマット
            item = new HashMap<String, String>();
            item.put("title", res.getString(R.string.r_STR_OPT_LATT_DISP_FORMAT_TITLE));    //緯度経度表示フォーマット
            item.put("comment", res.getString(R.string.r_STR_OPT_LATT_DISP_FORMAT_COMNT));    //緯度経度のデータ表示形式を設定します。
            list.add(item);
        }

        {
            Map<String, String> item;

            //地図エリア表示
            item = new HashMap<String, String>();
            item.put("title", res.getString(R.string.r_STR_OPT_AREA_DISPLAY_TITLE));       //地図エリア表示
            item.put("comment", res.getString(R.string.r_STR_OPT_AREA_DISPLAY_COMNT));      //表示する地図エリアを設定します。
            list.add(item);
        }

        {
            Map<String, String> item;

            //ズームレベル
            item = new HashMap<String, String>();
            item.put("title", res.getString(R.string.r_STR_OPT_ZOOM_LEVEL_TITLE));       //ズームレベル
            item.put("comment", res.getString(R.string.r_STR_OPT_ZOOM_LEVEL_COMNT));    //路線選択するときのズームレベルを設定します。
            list.add(item);
        }

        //ボートサイズ
        {
            Map<String, String> item;

            item = new HashMap<String, String>();
            item.put("title", res.getString(R.string.r_STR_OPT_BOAT_DISP_SIZE_TITLE));       //ボート表示サイズ
            item.put("comment", res.getString(R.string.r_STR_OPT_BOAT_DISP_SIZE_COMNT));    //リスト用コメント
            list.add(item);
        }

        {
            Map<String, String> item;

            item = new HashMap<String, String>();
            item.put("title", res.getString(R.string.r_STR_OPT_CHAR_DISP_SIZE_TITLE));    //文字サイズ
            item.put("comment", res.getString(R.string.r_STR_OPT_CHAR_DISP_SIZE_COMNT));  //文字の表示サイズを設定します。
            list.add(item);
        }

        // The list holds six entries, one for each case in onItemClick.
        return list;
    }

}
