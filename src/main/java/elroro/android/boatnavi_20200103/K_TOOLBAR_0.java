/*
 * Connects the toolbar's three text fields and toggle buttons to the shared MAP_APP_STAT: each
 * command reads a button's checked state, writes it into the status and returns it. Ctrl_SetUp
 * must run first to look up the views, then AppStat_SetUp to keep the status and copy its values
 * into the buttons; every other method uses those fields, which are null until then.
 * CENTER_LOCK_Push and CENTER_LOCK_Pop enclose a period in which centre locking is forced off and
 * its button disabled.
 */
package elroro.android.boatnavi_20200103;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

public class K_TOOLBAR_0 {
	// ■[3]文字列#3個..どのメッセージを出すかの論理も持ってしまおう
	private TextView m_Text1	= null;
	private TextView m_Text2	= null;
	private TextView m_Text3	= null;

	// ■[4]ツールバーのボタン
	// ■[4.1]センターを常に固定するフラグ
	private ToggleButton m_CenterLock	= null;
	// ■[4.2]スケールを表示するか否か??
	private ToggleButton m_Scale = null;
	// ■[4.3]現在点を表示するか否か??
	private Button m_Point = null;
	// ■[4.4]カーソル・モードにする??
	private ToggleButton	m_Cursor = null;
	// ■[4.5]ナビゲーション・モードにする??
	private ToggleButton m_Navi = null;

	// ■[5]データ・元モノ..APPSTATを保持しておくだけ..すべて内部でこれを参照すれば良い!!
	private MAP_APP_STAT m_AppStat = null;

	// ■[6]クライアントクラスの内部処理フラグ
	// センターを常に固定する:センターＢＹボタン押下中の防御
	private boolean m_CnterLock_BK = false;

	// ■[1]初期化処理
	public K_TOOLBAR_0() {
		m_Text1		= null;
		m_Text2		= null;
		m_Text3		= null;
		m_CenterLock	= null;
		m_Scale		= null;
		m_Point		= null;
		m_Cursor		= null;
		m_Navi			= null;
		m_AppStat		= null;
		m_CnterLock_BK	= false;
	}

	// ■[1]コントロールの取得
	public void Ctrl_SetUp(Activity ex_Activity) {
		// ■[2]文字列フィールド #3個
		m_Text1 = (TextView) ex_Activity.findViewById(R.id.textView1);
		m_Text2 = (TextView) ex_Activity.findViewById(R.id.textView2);
		m_Text3 = (TextView) ex_Activity.findViewById(R.id.textView3);
		// ■[5]ボタン
		m_CenterLock = (ToggleButton) ex_Activity.findViewById(R.id.toggleButton1);
		m_Scale		 = (ToggleButton) ex_Activity.findViewById(R.id.toggleButton3);
		m_Point		 = (Button) ex_Activity.findViewById(R.id.toggleButton5);
		m_Cursor	 = (ToggleButton) ex_Activity.findViewById(R.id.toggleButton6);
		m_Navi		 = (ToggleButton) ex_Activity.findViewById(R.id.toggleButton7);
	}

	// ■[3]メインのハンドラが保持する地図アプリのステータスの参照をゲットし自分も保持する
	public void AppStat_SetUp(MAP_APP_STAT ex_AppStat) {
		// ■[5]自分も触るのでゲット
		m_AppStat = ex_AppStat;

		// ■[5]ボタン
		m_CenterLock.setChecked(	ex_AppStat.LockCenter_Get()	);
		// Only the four toggles are set from the status; the plain point button has no checked
		// state.
		m_Scale.setChecked(			m_AppStat.Scale_Get()	);
		m_Cursor.setChecked(		m_AppStat.CursorMode_Get()	);
		m_Navi.setChecked(			m_AppStat.NAVI_Mode_Get()	);
	}

	// センター固定を一時的に解除し, ボタンを無効にする
	public void CENTER_LOCK_Push() {
		// ■センター・ロックの状態をとっとく
		m_CnterLock_BK = m_AppStat.LockCenter_Get();
		// ■ステータスを元から変える
		m_AppStat.LockCenter_Set(false);
		// ■色つきの地味な円マークにする
		m_CenterLock.setEnabled(false);
		m_CenterLock.setBackgroundResource(R.drawable.k_center_68_09);
		m_CenterLock.invalidate();
	}

	/**
	 * Restores the value saved by the latest CENTER_LOCK_Push. A second Push before Pop saves the
	 * already forced false, so Pop then restores false, and Pop without any Push restores the
	 * initial false.
	 */
	public void CENTER_LOCK_Pop() {
		//【30】センター固定のステータスを戻す＋背景を戻す
		m_AppStat.LockCenter_Set(m_CnterLock_BK);
		m_CenterLock.setEnabled(true);
		m_CenterLock.setBackgroundResource(R.drawable.selector_center);
		m_CenterLock.invalidate();
	}

	/**
	 * Only the button is changed here; the cursor mode in MAP_APP_STAT is not written.
	 */
	public void CURSOR_Set_Off_force() {
		// ■カーソル・モードの状態をOFFにしてしまう
		m_Cursor.setChecked(false);
	}

	//	センターを常に固定する＝常に現在位置を意識する..決めてからずっと
	public boolean f_Cmd_CNTER_Lock() {
		// ボタンの状態を得る
		boolean f_Lock=m_CenterLock.isChecked();
		// ステータスを元から変える
		m_AppStat.LockCenter_Set(f_Lock);
		return f_Lock;
	}

	// スケールの表示を切り替える
	public boolean f_Cmd_SCALE() {
		boolean f_Visible = m_Scale.isChecked();
		m_AppStat.Scale_Set(f_Visible);
		return f_Visible;
	}

	/**
	 * Sets the button alone and leaves MAP_APP_STAT untouched.
	 */
	public void NAVI_Set_force(boolean ex_Flg) {
		m_Navi.setChecked(ex_Flg);
	}

	//==============================================
	// ■文字列の設定
	//==============================================
	// テキストフィールドの内容をクリアします
	void String_Clear() {
		// "---" fills each of the three fields when no text is shown.
		m_Text1.setText("---");
		m_Text2.setText("---");
		m_Text3.setText("---");
	}

	void String1_Set(String ex_Str) {
		m_Text1.setText(ex_Str);
	}

	void String2_Set(String ex_Str) {
		m_Text2.setText(ex_Str);
	}

	void String3_Set(String ex_Str) {
		m_Text3.setText(ex_Str);
	}
}
