// Stand-in for OkGo 3.x (not served by Maven Central): callback that saves the answer to dir/name,
// reporting Progress on the main looper.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir);
        dir.mkdirs();
        // When destFileDir or destFileName is null, OkGo picks a default folder and takes the name
        // from the response. This stub passes both values to File exactly as given.
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long current = 0;
        long lastPost = 0;
        Handler main = new Handler(Looper.getMainLooper());
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                current += n;
                long now = SystemClock.uptimeMillis();
                if (now - lastPost >= 100) {
                    lastPost = now;
                    post(main, total, current);
                }
            }
            post(main, total, current);
        } finally {
            out.close();
            in.close();
        }
        return file;
    }

    private void post(Handler main, long total, long current) {
        final Progress p = new Progress();
        p.totalSize = total;
        p.currentSize = current;
        main.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(p);
            }
        });
    }
}
