/*
 * Checks that a folder accepts writes by creating a probe file in it, writing, closing and then
 * deleting it; on failure it shows a message and returns false.
 */
package elroro.android.boatnavi_20200103;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class K_FOLDER
{
	boolean Can_Write(String ex_Path)
	{
		// 保存フォルダに書き込めるかテストする
		String L_File_Temp = new String(ex_Path + "/CanWrite.test");
		
		FileOutputStream p_WriteFile = null;
		try {
			p_WriteFile = new FileOutputStream(L_File_Temp);
			// write(int) stores only the low byte of the value, and the file is deleted unread, so
			// the content has no effect.
			p_WriteFile.write(20120220);
			
			p_WriteFile.flush();
			p_WriteFile.close();
		} catch (IOException e) {
			e.printStackTrace();
			DBG_MsgBox.MsgBox("Folder" + ex_Path + "\n" + "書き込めません");
			try { if (null != p_WriteFile) p_WriteFile.close(); } catch (IOException e2) { e2.printStackTrace(); }
			return false;
		}
		
		File L_File = new File(L_File_Temp);
		// ファイル削除
		L_File.delete();
		
		return true;
	}

}
