/*
 * Converts between a point's coordinates and text that carries a hemisphere prefix. The
 * constructor formats latitude and longitude with Location.convert into strings such as "N:..." or
 * "W:...". Convert parses such text back into signed decimal degrees, with Str_Normarize first
 * turning a W or S prefix into a minus sign.
 */
package elroro.android.boatnavi_20200103;

import android.location.Location;

public class LogiLati {
    private String m_Str_Logi;
    private String m_Str_Lati;

    /**
     * Negative values are negated before Location.convert because the sign is carried by the S or
     * W prefix instead.
     */
    public LogiLati(K_G_POINT ex_Point,int ex_FormatID) {
        double  w_Lati =  ex_Point.Lati_Get();

        if (w_Lati < 0) {
            m_Str_Lati = "S:" + Location.convert(-w_Lati, ex_FormatID);
        } else {
            m_Str_Lati = "N:" + Location.convert(w_Lati, ex_FormatID);
        }

        double  w_Logi =  ex_Point.Logi_Get();

        if (w_Logi < 0) {
            m_Str_Logi = "W:" + Location.convert(-w_Logi, ex_FormatID);
        } else {
            m_Str_Logi = "E:" + Location.convert(w_Logi, ex_FormatID);
        }
    }

    public String Str_Logi_Get(){
        return m_Str_Logi;
    }

    public String Str_Lati_Get(){
        return m_Str_Lati;
    }

    /**
     * Parses text in the layout given by ex_FormatID; for example "W:135:30" with FORMAT_MINUTES
     * becomes "-135:30", which gives -135 + -0.5 = -135.5. An unrecognised format ID returns 0. A
     * malformed number throws NumberFormatException, and too few colon fields throw
     * ArrayIndexOutOfBoundsException.
     */
    public static double Convert(String ex_Str,int ex_FormatID) {
        double  w_Deg = 0 ;
        String w_Str = Str_Normarize(ex_Str);
        double d1,d2,d3;

        switch(ex_FormatID) {
            case Location.FORMAT_DEGREES: {
                w_Deg = Double.valueOf(w_Str);
                break;
            }
            case Location.FORMAT_MINUTES: {
                String[] w_Strings = w_Str.split(":");

                d1 = Double.valueOf(w_Strings[0]);
                d2 = Double.valueOf(w_Strings[1]) / 60;

                // "-0:..." は d1 が -0.0 になるため、符号は文字列からも判定
                if( d1 < 0 || w_Str.trim().startsWith("-") ){
                    d2 = -d2 ;
                }

                w_Deg = d1 + d2 ;
                break;
            }
            case Location.FORMAT_SECONDS: {
                String [] w_Strings = w_Str.split(":");

                d1 = Double.valueOf(w_Strings[0]);
                d2 = Double.valueOf(w_Strings[1]) / 60;

                // The sign of the degrees field also applies to the minutes and seconds, e.g.
                // "-0:30:36" gives -0.0 - 0.5 - 0.01 = -0.51.
                boolean w_Neg = d1 < 0 || w_Str.trim().startsWith("-");

                if( w_Neg ){
                    d2 = -d2 ;
                }

                d3 = Double.valueOf(w_Strings[2]) / 3600;

                if( w_Neg ){
                    d3 = -d3 ;
                }

                w_Deg = d1 + d2 + d3 ;
                break;
            }
        }

        return w_Deg ;
    }

    /**
     * Looks only at the first character, so the text needs at least one character. replace removes
     * every occurrence of the matched prefix, and a W or S prefix becomes "-". Any other text is
     * returned unchanged.
     */
    private static String Str_Normarize(String ex_Str){
        char  w_Char = ex_Str.charAt(0);

        if ( w_Char == 'E'){
            return ex_Str.replace("E:","");
        } else if ( w_Char == 'e') {
            return ex_Str.replace("e:", "");
        } else if ( w_Char == 'W') {
            return ex_Str.replace("W:", "-");
        } else if ( w_Char == 'w') {
            return ex_Str.replace("w:", "-");
        } else if ( w_Char == 'N') {
            return ex_Str.replace("N:", "");
        } else if ( w_Char == 'n') {
            return ex_Str.replace("n:", "");
        } else if ( w_Char == 'S') {
            return ex_Str.replace("S:", "-");
        } else if ( w_Char == 's') {
            return ex_Str.replace("s:", "-");
        } else {
            return ex_Str ;
        }
    }
}
