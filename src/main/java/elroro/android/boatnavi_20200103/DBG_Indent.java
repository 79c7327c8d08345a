/*
 * Tracks a nesting depth and builds that many full-width spaces for log indentation; Out stops at
 * zero.
 */
package elroro.android.boatnavi_20200103;

class DBG_Indent {
  String m_Str_Indent;
  int m_Num = 0;

void Inn(){
  m_Num++;
}
void Out(){
  if( m_Num <=0 ){ return; }
  m_Num--;
}

String Str(){

  m_Str_Indent = "";
  for( int i=0 ; i<m_Num ; i++ ){
    m_Str_Indent += "　";
  };
  return m_Str_Indent;
}

}
