/*
 * Keeps a text log in "log.txt" in the app's external Documents directory. writeFile appends to
 * the file or replaces it, in UTF-8. readFile loads the whole file into a fresh buffer and returns
 * it as text. clearFile empties both the file and that buffer. Each operation first checks the
 * external storage state, and I/O errors are printed and swallowed rather than thrown.
 */
package elroro.android.boatnavi_20200103;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

class StorageReadWrite
{
    private File file;
    /**
     * Null until the first readFile call; every readFile call replaces it.
     */
    private StringBuffer stringBuffer;

    /*****************************************************************************************************************/
    StorageReadWrite(Context context)
    {
        //　この方法で得られるディレクトリはuninstall時に内部のファイルが削除される
        file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                "log.txt");
    }

    void clearFile()
    {
        // Writing an empty string with append false truncates the file to zero length.
        writeFile("", false);
        // readFile()が未実行ならバッファはまだ無い
        if (stringBuffer != null)
        {
            stringBuffer.setLength(0);
        }
    }

    /*****************************************************************************************************************/
    void writeFile(String log, boolean append)
    {
        // When storage is not mounted for writing, the call returns without writing anything.
        if (isExternalStorageWritable())
        {
            // With append true, the text is added at the end of the file; with false, the file is
            // replaced. The writers are closed in reverse order on exit.
            try (
                    FileOutputStream fileOutputStream = new FileOutputStream(file, append);
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8);
                    BufferedWriter bw = new BufferedWriter(outputStreamWriter))
            {
                bw.write(log);
                bw.flush();

            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }/*if (isExternalStorageWritable())*/
    }/*void writeFile(String log, boolean append)*/

    /*****************************************************************************************************************/
    String readFile()
    {
        // A new buffer is made each time, so clearFile only empties the one from the latest read.
        stringBuffer = new StringBuffer();

        if (isExternalStorageReadable())
        {
            try (
                    FileInputStream fileInputStream = new FileInputStream(file);
                    InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
                    BufferedReader br = new BufferedReader(inputStreamReader))
            {
                String line;
                while ((line = br.readLine()) != null)
                {
                    // readLine strips line endings, so each line gets the platform separator back.
                    // A last line with no newline gains one, and "\r\n" endings become the system
                    // separator.
                    stringBuffer.append(line).append(System.getProperty("line.separator"));
                }
            } catch (Exception e)
            {
                // A missing file or read error returns any lines read so far followed by this
                // marker.
                stringBuffer.append("error: FileInputStream");
                e.printStackTrace();
            }
        }/*if (isExternalStorageReadable())*/
        // When storage cannot be read, the result is an empty string.
        return stringBuffer.toString();

    }/*String readFile()*/

    /*****************************************************************************************************************/
    /* Checks if external storage is available for read and write */
    boolean isExternalStorageWritable()
    {
        String state = Environment.getExternalStorageState();
        // Only fully mounted storage counts as writable; read-only media returns false.
        if (Environment.MEDIA_MOUNTED.equals(state))
        {
            return true;
        }
        return false;
    }

    /*****************************************************************************************************************/
    /* Checks if external storage is available to at least read */
    boolean isExternalStorageReadable()
    {
        String state = Environment.getExternalStorageState();
        if (
                Environment.MEDIA_MOUNTED.equals(state) ||
                        Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)
        )
        {
            return true;
        }
        return false;
    }



}/*class StorageReadWrite*/
