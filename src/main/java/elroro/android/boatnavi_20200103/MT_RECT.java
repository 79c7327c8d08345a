/*
 * Axis-aligned rectangle in longitude/latitude, with y growing upward, used as the bounding box of
 * a segment to test point containment and overlap. SetUp orders the corners so Left ≤ Right and
 * Bottom ≤ Top, whatever order the points come in.
 */
package elroro.android.boatnavi_20200103;

class MT_RECT {
    double      m_Left = 0 ;
    double      m_Right = 0 ;   //Right >= Left
    double      m_Top = 0 ;
    double      m_Bottom = 0 ;  //Top >= Bottom

    //-------------------------------------------------
    //-------------------------------------------------
    MT_RECT( )
    {
    }
    //-------------------------------------------------
    //-------------------------------------------------
    MT_RECT( MT_POINT ex_P0 ,
             MT_POINT ex_P1 )
    {
        SetUp( ex_P0 , ex_P1 ) ;
    }
    //=================================================
    void    SetUp( MT_POINT ex_P0 ,
                   MT_POINT ex_P1 ){
        // For example, points (3, 5) and (1, 2) give Left 1, Right 3, Bottom 2 and Top 5.
        if( ex_P0.m_X < ex_P1.m_X ){
            m_Left  = ex_P0.m_X ;
            m_Right = ex_P1.m_X ;
        }
        else{
            m_Left  = ex_P1.m_X ;
            m_Right = ex_P0.m_X ;
        }

        if( ex_P0.m_Y < ex_P1.m_Y ){
            m_Top   = ex_P1.m_Y ;
            m_Bottom= ex_P0.m_Y ;
        }
        else{
            m_Top   = ex_P0.m_Y ;
            m_Bottom= ex_P1.m_Y ;
        }
    }
    //-------------------------------------------------
    //-------------------------------------------------
    boolean Is_Include( MT_POINT ex_P ){
        // All bounds are inclusive, so a point on an edge counts as inside. This matters for
        // vertical or horizontal segments, whose rectangle has zero width or height.
        if( ex_P.m_X < m_Left ){
            return false ;
        }
        if( ex_P.m_X > m_Right ){
            return false ;
        }
        if( ex_P.m_Y < m_Bottom ){
            return false ;
        }
        if( ex_P.m_Y > m_Top ){
            return false ;
        }
        return true ;
    }
    //-------------------------------------------------
    //-------------------------------------------------
    boolean Is_Xross( MT_RECT   ex_Rect ){
        // Two rectangles overlap unless one lies wholly to one side of the other, and touching
        // edges count as overlap. For example, Left/Right 0–2 and 2–4 overlap at x 2.
        if( ex_Rect.m_Right < m_Left ){
            return false ;
        }
        if( ex_Rect.m_Left > m_Right ){
            return false ;
        }
        if( ex_Rect.m_Bottom > m_Top ){
            return false ;
        }
        if( ex_Rect.m_Top < m_Bottom ){
            return false ;
        }
        return true ;
    }
}
