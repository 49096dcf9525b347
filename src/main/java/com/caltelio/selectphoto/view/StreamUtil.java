/*
 * Helpers for closing streams and copying files: close shuts any number of Closeables, skips nulls
 * and prints close failures instead of throwing them, and copyFile uses it to release both streams
 * after copying one file in buffered 4 KB chunks, reporting success only through its boolean
 * result.
 */
package com.caltelio.selectphoto.view;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class StreamUtil {
	
	public static void close(Closeable... closeables) {
        if (closeables == null||closeables.length==0) return;
        for (Closeable closeable : closeables) {
            if (null != closeable) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
	
	public static boolean copyFile(File srcFile,File saveFile){
		boolean isTrue=false;
		File parentFile = saveFile.getParentFile();
		BufferedInputStream inputStream=null;
		BufferedOutputStream outputStream=null;
		// mkdirs runs only when the parent directory is absent; if it cannot be created, no stream
		// is opened and false is returned.
		if(parentFile.exists()||parentFile.mkdirs()){
			try {
				inputStream=new BufferedInputStream(new FileInputStream(srcFile));
				outputStream=new BufferedOutputStream(new FileOutputStream(saveFile));
				int len;
				byte[] buff=new byte[1024*4];
				while((len=inputStream.read(buff))!=-1){
					outputStream.write(buff, 0, len);
				}
				outputStream.flush();
				isTrue=true;
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Runs on success and failure alike; a stream that never opened is still null
				// here, and close skips it.
				close(inputStream,outputStream);
			}
		}
		return isTrue;
	}

}
