/*
 * Edits one mark (a catch record) obtained from the main data. onCreate copies its name,
 * coordinates, type, date, fishing area, symbol, fish name, depth and bottom type into the form.
 * Save first checks that the coordinate and depth texts can be read, then writes each field back
 * and calls Force_Save on the mark array. Spinner positions are stored directly as the type,
 * symbol and bottom indices, except in the area spinner, whose extra first row shifts every area
 * down by one.
 */
package elroro.android.boatnavi_20200103;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;

//釣果の編集
public class ACT_MARK_EDIT extends Activity {
    private K_MARK m_Mark;

    private MAP2_DATA   m_MainData;

    @Override
    public void onCreate(Bundle ex_SavedInstanceState) {
        super.onCreate(ex_SavedInstanceState);

        this.setContentView(R.layout.act_mark_edit);
        this.setTitle(R.string.r_STR_MRK_EDIT);       //釣果編集

        //主要データ取得
        m_MainData = ((APP_BoatNAVI) this.getApplication()).MAIN_DATA_Get();
        // Save writes into this same object through its setters.
        m_Mark = m_MainData.MARK_Edit_Get();

        // Adapter for the mark type spinner; it is created empty and filled later by
        // typeAry.Adapter_SetUp.
        ArrayAdapter<String> adapter = null;


        //スピナー作成
        //１つ目はリストバージョン
        adapter = new ArrayAdapter<String>(this,    //アクティビティ
                android.R.layout.simple_spinner_item    //スピナーの親レイアウト
        );
        adapter.setDropDownViewResource(                            //プルダウンメニュー部分
                android.R.layout.select_dialog_singlechoice        //リストメニュー部分レイアウト
        );



        //スピナー作成
        ArrayAdapter<String> areaAdpt = null;

        // Adapter for the fishing area spinner; the unregistered-area label is added before the
        // area names so that it sits at position 0.
        areaAdpt = new ArrayAdapter<String>(this,    //アクティビティ
                android.R.layout.simple_spinner_item    //スピナーの親レイアウト
        );
        areaAdpt.setDropDownViewResource(
                android.R.layout.select_dialog_singlechoice
        );


        //配列作成
        ArrayAdapter<String> botmAdpt = null;

        // Adapter for the bottom type spinner, filled later by botmAry.Adapter_SetUp.
        botmAdpt = new ArrayAdapter<String>(this,    //アクティビティ
                android.R.layout.simple_spinner_item    //スピナーの親レイアウト
        );
        botmAdpt.setDropDownViewResource(
                android.R.layout.select_dialog_singlechoice
        );



        ((EditText) findViewById(R.id.id_Name)).setText(m_Mark.Name_Get());


        //緯度経度
        //表示フォーマット
        {
            int latiFormat;
            latiFormat = m_MainData.OPTIONS_LatiFormat_Get();

            K_G_POINT point = m_Mark.K_G_POINT_Get(); //座標取得

            LogiLati        logila;

            // The coordinate text is written in the format chosen in the options, and Save parses
            // it back with that same format.
            logila = new LogiLati(point, latiFormat);   //座標をフォーマット付きで取得

            ((EditText) findViewById(R.id.id_Edit_Lati)).setText(logila.Str_Lati_Get());
            ((EditText) findViewById(R.id.id_Edit_Logi)).setText(logila.Str_Logi_Get());
        }

        //----------------------------------------
        //マーク種別
        K_MARK_TYPE_Ary typeAry;

        typeAry = m_MainData.MARK_TYPE_Ary_Get();   //配列システム取得

        typeAry.Adapter_SetUp(adapter);          //配列セット

        Spinner sp1 = (Spinner) findViewById(R.id.spinner1);
        sp1.setPrompt(typeAry.Name_Get());
        sp1.setAdapter(adapter);                    //アダプタのデータを設定

        //Position
        sp1.setSelection(m_Mark.PntType_Get());     //ポイントタイプを選択する


        //----------------------------------------
        //日時

        TextView text4 = (TextView) findViewById(R.id.textView4);
        K_DATE_TIME     date;
        date = m_Mark.DATE_TIME_Get();

        String      buff;

        // The month is stored from 0 and is shown plus one, and no field is zero-padded. For
        // example, month 0, day 5, 9:03:07 shows as year/1/5 9:3:7.
        buff = "" + date.year + "/" + (date.month + 1) + "/" + date.monthDay + " " + date.hour + ":"+ date.minute + ":" + date.second;

        text4.setText(buff);

        //----------------------------------------
        //操業場
        K_FISING_AREA_Ary   areaAry;
        int                 indx;

        areaAry = m_MainData.FISING_AREA_Ary_Get();    //操業場システムを取得

        //輪、「未登録エリア」の表示
        {
            String      unregName;
            Resources   buffRes;

            buffRes = getResources();   //リソースを取得
            unregName = buffRes.getString(R.string.r_STR_AREA_NAME_UNREG);   //アプリに保存されているリソースリストから文字を持ってくる

            // The label is added before Adapter_SetUp, so area k of areaAry ends up at spinner
            // position k+1.
            areaAdpt.add(unregName);
        }

        areaAry.Adapter_SetUp(areaAdpt);             //配列セット

        Spinner sp4 = (Spinner) findViewById(R.id.spinner4);
        sp4.setPrompt(areaAry.Name_Get());
        sp4.setAdapter(areaAdpt);                    //アダプタのデータを設定

        // The ID is turned into the area's position in areaAry. If this call returns -1, the +1
        // below selects position 0, the unregistered row.
        indx = areaAry.FISING_AREA_Indx_Get(m_Mark.FSNG_AREA_ID_Get());    //操業エリアIDから、スピナーの場所を%int indxで取り出す。

        sp4.setSelection(indx + 1);     //エリアIDから地点をリストから探し出す
                                        //先頭は「未登録エリア」なので1を上乗せする

        //----------------------------------------
        //シンボルマーク
        String[]    strAry;
        Resources   res;

        res = getResources();

        //シンボルマーク
        strAry = new String[]{
                res.getString(R.string.r_STR_SYM_SQUARE_1),
                res.getString(R.string.r_STR_SYM_X_MARK),
                res.getString(R.string.r_STR_SYM_CIRCLE_1),
                res.getString(R.string.r_STR_SYM_DANGER_1),
                res.getString(R.string.r_STR_SYM_ROCKS_1),
                res.getString(R.string.r_STR_SYM_AWASH)
        };

        //シンボルアダプタ
        ADPT_SYM_FIGR   symlAdpt;

        // The six drawables line up by position with the six labels in strAry, and the mark's
        // symbol index is the spinner position into both lists.
        symlAdpt = new ADPT_SYM_FIGR(getApplicationContext(),
                                    new int[]{
                                            R.drawable.ic_sym_squre_01,
                                            R.drawable.ic_sym_x_mark_01,
                                            R.drawable.ic_sym_circle_01,
                                            R.drawable.ic_sym_danger_01,
                                            R.drawable.ic_sym_under_r_01,
                                            R.drawable.ic_sym_awash_r_01},
                                    strAry);

       //スピナーにセット
        Spinner sp2 = (Spinner) findViewById(R.id.spinner2);

        //アダプタをセット
        sp2.setAdapter(symlAdpt);

        //選択状態
        {
            // For example, symbol index 1 selects the second entry, the X-mark picture and label.
            indx = m_Mark.Symbl_Indx_Get(); //シンボルIndex取得

            sp2.setSelection(indx);     //選択肢セット
        }

        //----------------------------------------
        //魚名
        ((EditText) findViewById(R.id.editText1)).setText(m_Mark.FishName_Get());

        //----------------------------------------
        //水深
        buff = String.format(Locale.US, "%.1f", m_Mark.Depth_Get());

        ((EditText) findViewById(R.id.editText2)).setText(buff);

        //----------------------------------------
        //底種類
        K_MARK_BOTM_Ary    botmAry;

        botmAry = m_MainData.MARK_BOTM_Ary_Get();   //配列システムを取得

        botmAry.Adapter_SetUp(botmAdpt);             //配列セット

        Spinner sp3 = (Spinner) findViewById(R.id.spinner3);

        sp3.setPrompt(botmAry.Name_Get());
        sp3.setAdapter(botmAdpt);                    //アダプタのデータを設定

        // The bottom type is used as the spinner position in the same way as the point type.
        sp3.setSelection(m_Mark.BotmType_Get());     //ボトムタイプを選択する
    }

    //保存
    public void on_Cmd_Save(View ex_View){
        //緯度・経度・水深が読めなければ、どの項目も書き換えずに画面に留まる
        EditText    check = null;
        // The parse results are thrown away; only the exceptions matter here. Because check holds
        // the field tried last, the error lands on the field that failed: with "abc" as the depth,
        // both coordinate parses pass and the error shows on editText2.
        try {
            check = (EditText) findViewById(R.id.id_Edit_Lati);
            LogiLati.Convert(check.getText().toString(), m_MainData.OPTIONS_LatiFormat_Get());
            check = (EditText) findViewById(R.id.id_Edit_Logi);
            LogiLati.Convert(check.getText().toString(), m_MainData.OPTIONS_LatiFormat_Get());
            check = (EditText) findViewById(R.id.editText2);
            Float.parseFloat(check.getText().toString());
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            // The not-a-number message is attached to whichever field check pointed to when the
            // exception was thrown.
            check.setError(getString(R.string.r_STR_NOT_NUMBER));
            return;
        }

        {
            //名前
            String  buff;
            buff = ((EditText) findViewById(R.id.id_Name)).getText().toString();
            m_Mark.Name_Set(buff);
        }


        //緯度経度
        //表示フォーマット
        {
            int latiFormat;
            latiFormat = m_MainData.OPTIONS_LatiFormat_Get();

            double  lati, logi;

            //表示用は文字列なので数値変換
            lati = LogiLati.Convert(((EditText) findViewById(R.id.id_Edit_Lati)).getText().toString(), latiFormat);
            // Both texts are parsed with the current display format, the same one used to fill
            // them in onCreate, and were checked to be readable at the top of this method.
            logi = LogiLati.Convert(((EditText) findViewById(R.id.id_Edit_Logi)).getText().toString(), latiFormat);

            // The mark's own point object is updated through Set, with latitude first and
            // longitude second.
            m_Mark.K_G_POINT_Get().Set(lati, logi); //座標をセット
        }

        //----------------------------------------
        //マーク種複を選択状態から取得
        {
            int     buff;

            // The position is stored as the point type with no change, mirroring the setSelection
            // call in onCreate.
            buff = ((Spinner) findViewById(R.id.spinner1)).getSelectedItemPosition();
            m_Mark.PntType_Set(buff);
        }

        //----------------------------------------
        //操業場ID選択状態から取得
        {
            K_FISING_AREA       area;
            K_FISING_AREA_Ary   areaAry;
            int                 indx;

            {
                int     buff;
                buff = ((Spinner) findViewById(R.id.spinner4)).getSelectedItemPosition();

                // Position 0 is the unregistered row and gives -1; position 3 gives area index 2.
                indx = buff - 1;    //UNREG対応
            }

            // The mark stores the area's ID rather than its list position, and onCreate turns the
            // ID back into a position with FISING_AREA_Indx_Get.
            if(indx >= 0) {
                areaAry = m_MainData.FISING_AREA_Ary_Get();
                area = areaAry.get(indx);

                m_Mark.FSNG_AREA_ID_Set(area.ID_Get());     //操業場ID設定
            } else {
                // -1 stands for no area and is reached by choosing spinner position 0.
                m_Mark.FSNG_AREA_ID_Set(-1);                //操業場未設定
            }
        }

        //----------------------------------------
        //シンボルマーク
        {
            int     buff;

            buff = ((Spinner) findViewById(R.id.spinner2)).getSelectedItemPosition();
            m_Mark.Symbl_Indx_Set(buff);
        }

        //----------------------------------------
        //魚名
        {
            String  buff;

            buff = ((EditText) findViewById(R.id.editText1)).getText().toString();
            m_Mark.FishName_Set(buff);
        }

        //----------------------------------------
        //水深
        {
            float   buff;

            // The text was checked to be a number at the top of this method.
            buff = Float.parseFloat(((EditText) findViewById(R.id.editText2)).getText().toString());
            m_Mark.Depth_Set(buff);
        }

        //----------------------------------------
        //底種類
        {
            int     buff;

            buff = ((Spinner) findViewById(R.id.spinner3)).getSelectedItemPosition();
            m_Mark.BotmType_Set(buff);
        }

        //保存
        m_MainData.MARK_Ary_Get().Force_Save();

        // This is called only after every field has been set on the mark and Force_Save has run.
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    //取消
    public void on_Cmd_Cansel(View ex_View){
       setResult(Activity.RESULT_CANCELED, getIntent());
        finish();
    }

}
