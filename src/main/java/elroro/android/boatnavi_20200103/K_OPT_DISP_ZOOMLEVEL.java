/*
 * Holds a pair of zoom-level limits for the map display, with plain getters and setters. The
 * no-argument constructor gives 0 and 20.
 */
package elroro.android.boatnavi_20200103;

public class K_OPT_DISP_ZOOMLEVEL {
        //    GoogleMap 座標セットより拡大してよい限界
        private int    m_Limit_Min;

        //    GoogleMap 座標セットより縮小してよい限界
        private int    m_Limit_Max;

		public K_OPT_DISP_ZOOMLEVEL()    {
		    m_Limit_Min = 0;
		    m_Limit_Max = 20;
		}
		/**
		 * The values are stored as given, with no check that ex_Min does not exceed ex_Max.
		 */
		public K_OPT_DISP_ZOOMLEVEL( int ex_Min, int ex_Max )   {
            m_Limit_Min = ex_Min;
            m_Limit_Max = ex_Max;
		}

		public int  Limit_Min_Get()  {
		    return  m_Limit_Min;
		}
		public void Limit_Min_Set( int ex_Min )  {
		    m_Limit_Min = ex_Min;
		}

        public int  Limit_Max_Get()  {
            return  m_Limit_Max;
        }
        public void Limit_Max_Set( int ex_Max )  {
            m_Limit_Max = ex_Max;
        }

}
