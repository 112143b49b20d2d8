// Stand-in for OkGo 3.x (not served by Maven Central): a request built by chained calls and run on
// the real OkHttp client; the callback's steps are delivered on the main looper.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (key != null && value != null) {
            if (!urlParamsMap.containsKey(key)) urlParamsMap.put(key, new ArrayList<String>());
            urlParamsMap.get(key).add(value);
        }
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /** The method and body of the OkHttp request, on a builder that already has URL, tag and headers. */
    protected abstract okhttp3.Request buildRequest(okhttp3.Request.Builder builder, HttpUrl url);

    protected HttpUrl httpUrl() {
        return OkGo.redirect(url);
    }

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart(this);
        } else {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart(Request.this);
                }
            });
        }
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
            for (Map.Entry<String, String> h : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
                builder.header(h.getKey(), h.getValue());
            }
            request = buildRequest(builder, httpUrl());
        } catch (Exception e) {
            deliver(main, callback, new Response<T>(null, e));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, callback, new Response<T>(null, e));
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    // OkGo sends every answer except 404 and 5xx through convertResponse, and
                    // reports those two as errors with no body. This stub converts only 2xx
                    // answers, and for a StringCallback it puts the error page's text in the error
                    // response.
                    if (response.isSuccessful()) {
                        result = new Response<T>(callback.convertResponse(response), null);
                    } else {
                        String body = response.body() == null ? null : response.body().string();
                        T errorBody = callback instanceof StringCallback ? (T) body : null;
                        result = new Response<T>(errorBody, new IOException("HTTP " + response.code()));
                    }
                } catch (Throwable e) {
                    result = new Response<T>(null, e);
                } finally {
                    response.close();
                }
                deliver(main, callback, result);
            }
        });
    }

    private void deliver(Handler main, final Callback<T> callback, final Response<T> response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
