/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api), a push service SDK the registry
 * doesn't serve. Plain stand-in: it sends nothing and connects to no service; it only records
 * the alias and tags the app sets, for tests to read through the static getters. The action and
 * extra names are those the app's push receiver matches.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** A valid tag: letters, digits, _ ! @ # $ & * + = . | and Chinese characters, 1 to 40. */
    private static final Pattern TAG = Pattern.compile("^[\\u4E00-\\u9FA5\\w!@#$&*+=.|]{1,40}$");

    private static String sAlias;
    private static final Set<String> sTags = new LinkedHashSet<>();

    private JPushInterface() {
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    /** Asks for the alias; the real SDK answers through a receiver, which this one never calls. */
    public static void getAlias(Context context, int sequence) {
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> tags) {
        sTags.clear();
        if (tags != null) {
            sTags.addAll(tags);
        }
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        sTags.clear();
    }

    /** The tags that JPush would accept, in their order. */
    public static Set<String> filterValidTags(Set<String> tags) {
        Set<String> valid = new LinkedHashSet<>();
        if (tags != null) {
            for (String tag : tags) {
                if (tag != null && TAG.matcher(tag).matches()) {
                    valid.add(tag);
                }
            }
        }
        return valid;
    }

    /** For tests: the alias last set, null after deleteAlias or none. */
    public static synchronized String getRecordedAlias() {
        return sAlias;
    }

    /** For tests: the tags last set, empty after cleanTags or none. */
    public static synchronized Set<String> getRecordedTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(sTags));
    }

    /** For tests: forgets the recorded alias and tags. */
    public static synchronized void resetForTest() {
        sAlias = null;
        sTags.clear();
    }
}
