/*
 * Adjusts eleven font sizes held in the options through eleven seek bars. Each bar is paired by
 * position with one font entry through a CTL_FONT_SETTING controller. Save calls Realize on every
 * controller and finishes with RESULT_OK, while Cancel finishes with RESULT_CANCELED without
 * calling Realize. Standard only moves the bars to the standard values; the stored sizes change
 * when Save realizes the bars.
 */
package elroro.android.boatnavi_20200103;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

//オプション表示サイズ設定
public class ACT_OPTION_FONT_SIZE extends Activity{
    //主要データクラス
    private MAP2_DATA                   m_MainData;

    //オプションデータ
    private BoatNAVI_OPTIONS            m_Options;

    //要素制御配列
    final int                           AryNum = 11;
    /**
     * There is one controller per bar. AryNum has to match both the eleven seekBar ids and the
     * number of font entries read here, because index i pairs seekBar(i+1) with FONT_ARY entry i.
     */
    private CTL_FONT_SETTING            m_CTL_Ary[] = new CTL_FONT_SETTING[AryNum];


    @Override
    public void onCreate(Bundle ex_SavedInstanceState){
        super.onCreate(ex_SavedInstanceState);

        this.setContentView(R.layout.act_option_font_size);
        this.setTitle(R.string.r_STR_OPT_CHAR_DISP_SIZE_TITLE);         //フォントサイズ設定

        //主要データ取得
        m_MainData = ((APP_BoatNAVI) this.getApplication()).MAIN_DATA_Get();

        //オプションデータを取得
        m_Options = m_MainData.OPTIONS_Get();

        //制御オブジェクトの作成
        {
            SeekBar     sbr;

            sbr = (SeekBar) findViewById(R.id.seekBar1);
            // seekBar1 goes with font entry 0, seekBar2 with entry 1, and so on up to seekBar11
            // with entry 10.
            m_CTL_Ary[0] = new CTL_FONT_SETTING(m_Options.FONT_ARY_Get().get(0), sbr);

            sbr = (SeekBar) findViewById(R.id.seekBar2);
            m_CTL_Ary[1] = new CTL_FONT_SETTING(m_Options.FONT_ARY_Get().get(1), sbr);

            sbr = (SeekBar) findViewById(R.id.seekBar3);
            m_CTL_Ary[2] = new CTL_FONT_SETTING(m_Options.FONT_ARY_Get().get(2), sbr);

            sbr = (SeekBar) findViewById(R.id.seekBar4);
            m_CTL_Ary[3] = new CTL_FONT_SETTING(m_Options.FONT_ARY_Get().get(3), sbr);

            sbr = (SeekBar) findViewById(R.id.seekBar5);
            m_CTL_Ary[4] = new CTL_FONT_SETTING(m_Options.FONT_ARY_Get().get(4), sbr);

            sbr = (SeekBar) findViewById(R.id.seekBar6);
            m_CTL_Ary[5] = new CTL_FONT_SETTING(m_Options.FONT_ARY_Get().get(5), sbr);

            sbr = (SeekBar) findViewById(R.id.seekBar7);
            m_CTL_Ary[6] = new CTL_FONT_SETTING(m_Options.FONT_ARY_Get().get(6), sbr);

            sbr = (SeekBar) findViewById(R.id.seekBar8);
            m_CTL_Ary[7] = new CTL_FONT_SETTING(m_Options.FONT_ARY_Get().get(7), sbr);

            sbr = (SeekBar) findViewById(R.id.seekBar9);
            m_CTL_Ary[8] = new CTL_FONT_SETTING(m_Options.FONT_ARY_Get().get(8), sbr);

            sbr = (SeekBar) findViewById(R.id.seekBar10);
            m_CTL_Ary[9] = new CTL_FONT_SETTING(m_Options.FONT_ARY_Get().get(9), sbr);

            sbr = (SeekBar) findViewById(R.id.seekBar11);
            m_CTL_Ary[10] = new CTL_FONT_SETTING(m_Options.FONT_ARY_Get().get(10), sbr);
        }

    }

    //View主要コントロール処理

    //保存
    public void on_Cmd_Save(View ex_View){
        int         indx;

        for(indx = 0; indx < AryNum; indx++){
            // Realize is called on each controller in index order before the result is set.
            m_CTL_Ary[indx].Realize();
        }

        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    //取消
    public void on_Cmd_Cansel(View ex_View){
        setResult(Activity.RESULT_CANCELED, getIntent());
        finish();
    }

    //標準
    public void on_Cmd_Standard(View ex_View){
        //取消で元に戻るよう、今のサイズを控える
        int         sizes[] = new int[AryNum];
        // The sizes are kept as int, so if Size_Get returns a fraction it is dropped; for example,
        // 14.7 would be put back as 14.
        for(int i = 0; i < AryNum; i++) sizes[i] = (int)m_Options.FONT_ARY_Get().get(i).Size_Get();

        //標準サイズに設定
        m_Options.FONT_ARY_Get().FontSize_Standerd();

        //表示内容を作り直す
        {
            int indx;

            // The entries were just set to standard, so Refresh reads the standard values before
            // the saved size for each index is put back.
            for(indx = 0; indx < AryNum; indx++){
                // Refresh brings each bar to the standard value. The sizes go back until Save
                // realizes the bars.
                m_CTL_Ary[indx].Refresh();
                m_Options.FONT_ARY_Get().get(indx).Size_Set(sizes[indx]);
            }
        }
    }

}
