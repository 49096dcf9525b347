/*
 * Stand-in for OliveApp's FileUtil (com.oliveapp.libcommon.utility), part of a vendor SDK the
 * registry doesn't serve.
 */
package com.oliveapp.libcommon.utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class FileUtil {

    private FileUtil() {
    }

    /** Writes the text to the file as UTF-8, replacing what it held. */
    public static void writeStringToFile(File file, String content) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(content.getBytes(Charset.forName("UTF-8")));
        } finally {
            out.close();
        }
    }
}
