/*
 * Opens raw file streams under a base directory by joining the base path, a slash and the file
 * name. Saving truncates any existing file, and loading returns null when the file does not exist.
 * Either open logs and returns null on failure, so callers must check for null and close any
 * stream they receive.
 */
package elroro.android.boatnavi_20200103;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class APP_DATA_FILE
{
	String m_PathApp;
	String m_FullPath;
	public APP_DATA_FILE( String ex_Path )
	{
		m_PathApp = ex_Path;
	}

	public void BasePath_Set( String ex_Path )
	{
		m_PathApp = ex_Path;
	}

	/**
	 * For example, base /data/x and name a.dat give /data/x/a.dat.
	 */
	public String FullPath_Get( String ex_FileName )
	{
		String	 wk ;
		wk = m_PathApp;
		wk += "/";
		wk += ex_FileName;
		return wk;
	}

	public FileOutputStream NEW_FILE_Save( String ex_FileName )
	{
		FileOutputStream strmOut;
		// m_FullPath keeps the path of the most recent save.
		m_FullPath = m_PathApp;
		m_FullPath += "/";
		m_FullPath += ex_FileName;

		try {
			strmOut				= new FileOutputStream( m_FullPath, false );
		} catch (IOException e) {
			e.printStackTrace();
			Log.d("★APP_DATA_FILE", "×保管用　作成に失敗しました" + ex_FileName );
			strmOut	 = null;
		}
		return strmOut;
	}

	public FileInputStream NEW_FILE_Load( String ex_FileName )
	{
		FileInputStream		strmInp;
		String fullPath;
		fullPath = m_PathApp;
		fullPath += "/";
		fullPath += ex_FileName;
		//	存在チェック	 //
		{
			File cls_File = new File(fullPath);
			if ( !cls_File.exists() ) {
				return null;
			}
		}

		try {
			strmInp				= new FileInputStream( fullPath );
		} catch (IOException e) {
			e.printStackTrace();
			Log.d("★APP_DATA_FILE", "×読み込み用　作成に失敗しました" + ex_FileName );
			strmInp	 = null;
		}
		return strmInp;
	}
}
