// Stand-in for OkGo 3.x (not served by Maven Central): transfer progress.
package com.lzy.okgo.model;

public class Progress {
    public long totalSize = -1;
    public long currentSize;
}
