/*
 * Stand-in for cn.jpush.android.api.TagAliasCallback (push service SDK, not served).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** code 0 means success. */
    void gotResult(int code, String alias, Set<String> tags);
}
