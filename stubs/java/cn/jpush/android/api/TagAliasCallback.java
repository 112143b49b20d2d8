// Stand-in for the JPush Android client SDK (not served by Maven Central): alias/tags result.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
