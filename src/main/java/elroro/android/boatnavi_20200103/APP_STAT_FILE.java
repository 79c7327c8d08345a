/*
 * Reads and writes typed values to one file in the app's private storage, named at construction,
 * through buffered Data streams. A caller opens for writing or reading, then calls Save or Load_*
 * in the same order of types the file was written in, and finally calls Close. Close flushes and
 * closes whichever side m_OpenFlg marks as open. Every Save and Load prints and swallows
 * IOException, and the loads then return false, 0, 0.0 or an empty string, so reading past the end
 * yields these defaults instead of an error.
 */
package elroro.android.boatnavi_20200103;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class APP_STAT_FILE
{
	protected Context		m_Context ;
	String m_Name;

	//	保管用 //
	FileOutputStream	 m_StrmOut;
	BufferedOutputStream	m_StrmOut_Buf;
	DataOutputStream		m_StrmOut_Dat;

	/**
	 * Bit 0x01 is set by Open_Write and bit 0x02 by Open_Read; after both opens the value is 3,
	 * and Close closes both sides.
	 */
	int m_OpenFlg;

	//	読み込み用 //
		FileInputStream		 m_StrmInp;
		BufferedInputStream	 m_StrmInp_Buf;
		DataInputStream		 m_StrmInp_Dat;

		String m_FullPath ;

	//	コンストラクター //

	public APP_STAT_FILE()
	{
		// With no context and no full path, Exist returns false for an object made this way.
		m_Context			= null;
		m_Name			= "Test";
		m_StrmOut		= null;
		m_StrmOut_Buf	= null;
		m_StrmOut_Dat	= null;
		m_OpenFlg		= 0;
	}
	public APP_STAT_FILE( Context ex_Context, final String ex_Name )
	{
		m_Context		= ex_Context;
		m_Name			= ex_Name	;
		m_StrmOut		= null;
		m_StrmOut_Buf	= null;
		m_StrmOut_Dat	= null;
		m_OpenFlg		= 0;
		// This is the directory that openFileOutput and openFileInput use for m_Name, so Exist
		// checks the same file the Open methods open.
		m_FullPath = new String( m_Context.getFilesDir().getPath() + "/" + m_Name );
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////
	//	 ファイル      //
	///////////////////////////////////////////////////////////////////////////////////////////////////
	public boolean Exist()
	{
		if ( null == m_Name ) return false;
		if ( null == m_Context ) return false;

		File cls_File = new File(m_FullPath);
		boolean	exists = cls_File.exists();
		return exists;
	}

	boolean Open_Write()
	{
		//	保管用 //
		try {
			// MODE_PRIVATE replaces any existing content instead of appending to it.
			m_StrmOut		= m_Context.openFileOutput( m_Name, Context.MODE_PRIVATE );
			m_StrmOut_Buf	= new BufferedOutputStream( m_StrmOut);
			m_StrmOut_Dat	= new DataOutputStream( m_StrmOut_Buf);
		} catch (IOException e) {
			e.printStackTrace();
			DBG_MsgBox.MsgBox("APP_STAT_FILE ×書き込み用　作成に失敗しました");
			return false;
		}
		m_OpenFlg |= 0x01;
		return true;
	}
	boolean Open_Read()
	{
		//	読み込み用 //
		try {
			m_StrmInp		= m_Context.openFileInput( m_Name );
			m_StrmInp_Buf	= new BufferedInputStream( m_StrmInp );
			m_StrmInp_Dat	= new DataInputStream( m_StrmInp_Buf );
		} catch (IOException e) {
			e.printStackTrace();
			DBG_MsgBox.MsgBox("APP_STAT_FILE ×読み込み用　作成に失敗しました");
			return false;
		}
		m_OpenFlg |= 0x02;
		return true;
	}

	void Close()
	{
		// Nothing is open, so there is nothing to flush or close.
		if ( 0 == m_OpenFlg ) {
			return;
		}
		int flg = m_OpenFlg;
		try {
			//	保管用	//
			if ( 1 == ( flg & 1 ) ) {
				try {
					// Flushing pushes buffered bytes to the file; closing the Data stream also
					// closes the buffered and file streams beneath it.
					m_StrmOut_Dat	.flush();
				} finally {
					m_StrmOut_Dat	.close();
				}
			}
			//	読み込み用	//
			if ( 2 == ( flg & 2 ) ) {
				m_StrmInp_Dat	.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			DBG_MsgBox.MsgBox("APP_STAT_FILE ×Closeに失敗しました");
		}
		// Cleared even when closing threw, so a second Close does nothing.
		m_OpenFlg = 0;
	}

	//	Load     //
	boolean Load_Bool()
	{
		try {
			return m_StrmInp_Dat.readBoolean() ;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
	int Load_Int()
	{
		try {
			return m_StrmInp_Dat.readInt();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}

	double Load_Double()
	{
		try {
			return m_StrmInp_Dat.readDouble();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0.0;
	}
	String Load_String()
	{
		try {
			// readUTF expects the two-byte length prefix that writeUTF writes, so the string must
			// have been stored with Save(String).
			return m_StrmInp_Dat.readUTF();
		} catch (IOException e) {
			e.printStackTrace();
		}
			return new String( "" );
	}

	//	Save      //
	void Save( boolean ex_Value )
	{
		try {
			m_StrmOut_Dat.writeBoolean( ex_Value );
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	void Save( int ex_Value )
	{
		try {
			m_StrmOut_Dat.writeInt( ex_Value );
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	void Save( double ex_Value )
	{
		try {
			m_StrmOut_Dat.writeDouble( ex_Value );
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	void Save( String ex_String )
	{
		try {
			m_StrmOut_Dat.writeUTF( ex_String );
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
