/*
 * Binds a SeekBar to the text size of a K_PAINT_TXT, with progress 0 to 100 standing for sizes 10
 * to 110. Moving the bar only updates a held value, and Realize writes that value to the paint, so
 * the size stays unchanged until Realize is called. Refresh reads the current size back into the
 * bar.
 */
package elroro.android.boatnavi_20200103;

import android.widget.SeekBar;

public class CTL_FONT_SETTING implements SeekBar.OnSeekBarChangeListener{
  private SeekBar m_SeekBar;
  private int m_LastValue;
  private K_PAINT_TXT m_PaintTxt;

  private CTL_FONT_SETTING(){
    m_SeekBar = null;
    m_LastValue = 20;
    m_PaintTxt = null;
  }

//******************************************************************
public CTL_FONT_SETTING( K_PAINT_TXT ex_PaintTxt , SeekBar ex_SeekBar ){
//******************************************************************
  m_PaintTxt = ex_PaintTxt;
  m_SeekBar = ex_SeekBar;
  m_LastValue = (int)ex_PaintTxt.Size_Get();
  m_SeekBar.setMax( 100 );
  m_LastValue = (int)m_PaintTxt.Size_Get();
  // The size is shown with an offset of 10; for example, size 20 sets progress 10.
  m_SeekBar.setProgress( m_LastValue -10 );
  // The listener is attached after the initial progress is set, so this setup does not pass
  // through onProgressChanged.
  m_SeekBar.setOnSeekBarChangeListener(this);
}

//******************************************************************
public void Refresh( ){
//******************************************************************
  m_LastValue = (int)m_PaintTxt.Size_Get();
  // A size below 10 would give negative progress, which the SeekBar clamps to 0.
  m_SeekBar.setProgress( m_LastValue -10 );
}
//******************************************************************
@Override
public void onStartTrackingTouch(SeekBar seek_bar) {
}
//******************************************************************
@Override
public void onStopTrackingTouch(SeekBar seek_bar) {
}
//******************************************************************
@Override
public void onProgressChanged(SeekBar ex_SeekBar, int ex_Progress,
                              boolean from_user) {
//******************************************************************
  m_LastValue = ex_Progress + 10;
}
//******************************************************************
public void Realize(){
//******************************************************************
  m_PaintTxt.Size_Set( m_LastValue );
}

}
