package com.evriren.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 文件工具: the downloaded documents.
 */
public class FileUtils {

    /**
     * The files (not folders) directly in the folder, newest first; empty when it doesn't exist.
     */
    public static List<File> listFilesInDir(String dirPath) {
        List<File> result = new ArrayList<>();
        if (dirPath == null) {
            return result;
        }
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return result;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            if (file.isFile()) {
                result.add(file);
            }
        }
        return result;
    }

    public static boolean deleteFile(File file) {
        return file != null && file.isFile() && file.delete();
    }
}
