/*
 * Keeps the last five ints added, oldest at index 0, so that callers can test whether all recent
 * values match and can read the oldest one.
 */
package elroro.android.boatnavi_20200103;

//##############################################
class CMN_FIFO_INT {
//##############################################
  private int[] m_Value_Ary  = new int[5];
  int m_Count = 0;

//------------------------------------------------------------
public void Add( int ex_Value ){
//------------------------------------------------------------
  if( m_Count == 5 ){
    // When the window is full, it shifts left to drop the oldest value and then writes slot 4; for
    // example, 1,2,3,4,5 plus 6 gives 2,3,4,5,6.
    Value_Ary_Shift();
    m_Value_Ary[ m_Count -1 ] = ex_Value;
  } else {
    m_Value_Ary[ m_Count ] = ex_Value;
    m_Count++;
  }

}
void Value_Ary_Shift(){
  int i;
  for( i=1 ; i<5 ; i++ ) {
	  m_Value_Ary[i - 1] = m_Value_Ary[i];
  }
}
//------------------------------------------------------------
boolean Is_Same_All(){
//------------------------------------------------------------
  int Base;
  int i;

  // With zero or one value stored the loop never runs, so an empty window reports true.
  Base = m_Value_Ary[0];
  for( i=1 ; i< m_Count ; i++ ) {
    if( Base != m_Value_Ary[i] ){ return false; }
  }
  return true;
}

/**
 * Returns the oldest value, or 0 before anything has been added.
 */
int Top_Get(){ return m_Value_Ary[0]; };


}  //END class CMN_FIFO_INT
