/*
 * Rounds half away from zero by moving 0.5 toward the sign before truncating: 2.5 gives 3 and -2.5
 * gives -3.
 */
package elroro.android.boatnavi_20200103;

class K_MATH    {
    //	四捨五入
    static int  Round_4s5nD( final double ex_Src  )    {
        return (int)(
            (ex_Src < 0) ? ( ex_Src - 0.5 ) : ( ex_Src + 0.5 )
        );
    }

    static int  Round_4s5nD( final float ex_Src  )    {
        return (int)(
            (ex_Src < 0) ? ( ex_Src - 0.5d ) : ( ex_Src + 0.5d )
        );
    }
}
