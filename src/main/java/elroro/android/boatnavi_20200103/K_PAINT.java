/*
 * Adds to Paint a fixed binary record for its colour and stroke width. Save writes an int colour,
 * a float width and four reserved zero ints, 24 bytes in all. Load reads the same fields in the
 * same order. On an IOException either method prints the trace, shows a message box and rethrows.
 */
package elroro.android.boatnavi_20200103;

import android.graphics.Paint;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class K_PAINT extends Paint
{
    public void Save( final DataOutputStream ex_File ) throws IOException {

        try {
                //    色 保存
                ex_File.writeInt( getColor() );

                //    線幅 保存
                ex_File.writeFloat( getStrokeWidth() );

                //	将来用の予約領域
                ex_File.writeInt( 0 );  //    将来用
                ex_File.writeInt( 0 );  //    将来用
                ex_File.writeInt( 0 );  //    将来用
                ex_File.writeInt( 0 );  //    将来用
        }
        catch( IOException e ) {
            e.printStackTrace();
            DBG_MsgBox.MsgBox( "K_PAINT : 保管に失敗しました" );
            throw e;
        }
    }

    /**
     * The four reserved ints are read and discarded, so the stream stays lined up with whatever
     * follows this record.
     */
    public void Load( final DataInputStream ex_File ) throws IOException {
        try {
                //    色 読み込み
                setColor( ex_File.readInt() );

                //    線幅 読み込み
                setStrokeWidth( ex_File.readFloat() );

                //	将来用の予約領域
                ex_File.readInt();
                ex_File.readInt();
                ex_File.readInt();
                ex_File.readInt();
        }
        catch( IOException e ) {
            e.printStackTrace();
            DBG_MsgBox.MsgBox( "K_PAINT : 読み込みに失敗しました" );
            throw e;
        }
    }


} // class end
