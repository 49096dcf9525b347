/*
 * Stand-in for com.imageloader's AlbumUtil, a local module of the original build that isn't
 * here (and no library of that name is served). Reads the picked paths out of
 * MultiAlbumSelectActivity's result.
 */
package com.imageloader.utils;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class AlbumUtil {
    /** The result extra: an ArrayList<String> of image file paths. */
    public static final String EXTRA_RESULT = "select_result";

    private AlbumUtil() {
    }

    /** The picked image paths, empty when there are none. */
    public static List<String> parseResult(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT);
        return paths == null ? new ArrayList<String>() : paths;
    }
}
