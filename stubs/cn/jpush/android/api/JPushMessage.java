/*
 * Stand-in for JPush's JPushMessage (cn.jpush.android.api), a push service SDK the registry
 * doesn't serve. Plain stand-in: the result of an alias or tag operation as a receiver gets it
 * (the stand-in JPushInterface sends none).
 */
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private String alias;
    private Set<String> tags;

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }
}
