/*
 * Wraps OkGo to send the app's HTTP requests and hand each response body, as a raw string, to a
 * PantoOkCallBack. Most methods first put the saved access token into OkGo's common headers, which
 * are shared by every later request on the same OkGo instance, then tag the request with the
 * caller's context. The GET variants build the query string themselves, getUrl encoding it and
 * getParame not; the POST variants send JSON built from a map or from a Gson-serialized object,
 * and the upload variants send multipart forms. Several methods show a non-dimming loading dialog
 * from getDailog before sending and dismiss it in both callbacks.
 */
package com.cyvevel.panto_cdcm.internet;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PantoInternetUtils {
    /**
     * Turns the map into a JSONObject, whose keys become strings, and posts it as a JSON body
     * while a loading dialog is shown.
     */
    public static <K, V> void postRequest(Context context, String baseUrl, HashMap<K, V> params,
                                          final PantoOkCallBack callBack) {
        final LoadingDailog dailog = getDailog(context);
        dailog.show();
        JSONObject jsonObject = new JSONObject(params);
        // Sets the access_token common header on the shared OkGo instance, so it also applies to
        // requests sent later by any caller, including the upload methods, which set no header
        // themselves.
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("access_token", SharedPrefrenceUtil.getToken(context)));
        OkGo.<String>post(baseUrl).tag(context).upJson(jsonObject).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // Dismiss is wrapped so that a failure to close the dialog, for example after its
                // screen has gone, does not stop the callback from running.
                try {
                    dailog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String result = response.body();
                callBack.onSuccess(result);
            }


            @Override
            public void onError(Response<String> response) {
                try {
                    dailog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String result = response.body();
                callBack.onError(result);
            }
        });
    }




    /**
     * Posts any object as JSON after a Gson round trip, with no loading dialog. If the Gson output
     * is not a JSON object (an array or a plain value, say), JSONObject throws, the exception is
     * printed and no request is made, so the callback is never called.
     */
    public static <T> void postResquest(Context context, String baseUrl, T t, final PantoOkCallBack callBack) {
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(t));
            OkGo.getInstance().addCommonHeaders(new HttpHeaders("access_token", SharedPrefrenceUtil.getToken(context)));
            OkGo.<String>post(baseUrl).tag(context).upJson(jsonObject).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    callBack.onSuccess(result);
                }

                @Override
                public void onError(Response<String> response) {
                    String result = response.body();
                    callBack.onError(result);
                }
            });



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a GET whose query comes from getUrl with URL-encoded pairs, and shows a loading dialog
     * until either callback runs.
     */
    public static void getRequest(Context context, String baseUrl, Map<String, String> params, final PantoOkCallBack callBack){
        final LoadingDailog dailog = getDailog(context);
        dailog.show();
        String url = getUrl(baseUrl, params);
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("access_token",SharedPrefrenceUtil.getToken(context)));
        OkGo.<String>get(url)
                .tag(context)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try{
                            dailog.dismiss();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        String result = response.body();
                        callBack.onSuccess(result);
                    }



                    @Override
                    public void onError(Response<String> response) {
                        try{
                            dailog.dismiss();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        String result = response.body();
                        callBack.onError(result);
                    }
                });

    }

    /**
     * Same as getRequest but without a dialog, and any exception thrown inside the callback is
     * caught and printed instead of reaching OkGo.
     */
    public static void getRequestNoDailog(Context context, String baseUrl, Map<String, String> params, final PantoOkCallBack callBack){
        String url = getUrl(baseUrl, params);
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("access_token",SharedPrefrenceUtil.getToken(context)));
        OkGo.<String>get(url)
                .tag(context)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try{
                            String result = response.body();
                            callBack.onSuccess(result);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        try{
                            String result = response.body();
                            callBack.onError(result);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Builds the query with getParame, so keys and values go in unencoded and must already be
     * URL-safe. Dismiss and the callback share one try block, so if dismiss throws, the callback
     * is skipped.
     */
    public static void requestGet(Context context, String baseUrl, Map<String, String> params, final PantoOkCallBack callBack){
        final LoadingDailog dailog = getDailog(context);
        dailog.show();
        String url = getParame(baseUrl,params);
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("access_token",SharedPrefrenceUtil.getToken(context)));
        OkGo.<String>get(url)
                .tag(context)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try{
                            dailog.dismiss();
                            callBack.onSuccess(response.body());
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        try{
                            dailog.dismiss();
                            callBack.onError(response.body());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

    }
    /**
     * A plain GET with an encoded query, no dialog and no exception guard around the callback.
     */
    public static void getVersionInfo(Context context,String baseUrl, Map<String, String> params, final PantoOkCallBack callBack){
        String url = getUrl(baseUrl, params);
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("access_token",SharedPrefrenceUtil.getToken(context)));
        OkGo.<String>get(url)
                .tag(context)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        callBack.onSuccess(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        String result = response.body();
                        callBack.onError(result);
                    }
                });
    }
    /**
     * Builds an endpoint URL by appending a service name and a method name to the fixed API base
     * address.
     */
    public static String getUrl(String service, String method) {
        return "http://203.0.113.10:7201/api/v1//" + service + "/" + method;
    }
    /**
     * Appends ?key=value pairs joined by &, with each key and value URL-encoded as UTF-8, in the
     * map's iteration order, which a HashMap leaves unspecified. Example: {userId=7, name=a b} may
     * give base?name=a+b&userId=7. A null map leaves the base untouched, while an empty map leaves
     * a trailing ?.
     */
    private static String getUrl(String basePath, Map<String, String> params) {
        StringBuilder urlBuilder = new StringBuilder();
        //添加请求基地址
        urlBuilder.append(basePath);
        //Map为HashMap等的参数将他们拼接为key1=value1&key2=value2
        if (params != null) {
            urlBuilder.append("?");
            //将map里面的值拿出来
            Set<Map.Entry<String, String>> set = params.entrySet();
            for (Iterator<Map.Entry<String, String>> iterator = set.iterator(); iterator.hasNext(); ) {
                //循环遍历拼接
                Map.Entry<String, String> param = iterator.next();
                // UTF-8 is a standard charset, so this catch is not expected to run; if it did,
                // the pair would be dropped but its & separator kept.
                try {
                    urlBuilder.append((URLEncoder.encode(param.getKey(), "UTF-8"))).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The separator goes only between pairs, never after the last one.
                if (iterator.hasNext()) {
                    urlBuilder.append('&');
                }
            }
        }
        return urlBuilder.toString();
    }


    /**
     * 参数有文件的时候
     */
    public static <T> void Upload(@NonNull Context context, @NonNull String url, @NonNull T parameter, List<String> file,
                                  final PantoOkCallBack callBack) {
        // Sends a multipart POST with the parameter object as JSON text in the obj field and each
        // path as a part named file_0, file_1 and so on, in list order. A null or empty list sends
        // no file parts; if the object does not serialize to a JSON object, obj is left out but
        // the request still goes. The shared common headers supply any token.
        final LoadingDailog dailog = getDailog(context);
        dailog.show();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(new Gson().toJson(parameter));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<String> postRequest = OkGo.<String>post(url)
                .tag(context)
                .isMultipart(true);
        if (jsonObject != null) {
            postRequest.params("obj", jsonObject.toString());
        }
        if (file != null && file.size() > 0) {
            for (int i = 0; i < file.size(); i++) {
                postRequest.params("file_" + i, new File(file.get(i)));
            }
        }
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dailog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
                callBack.onSuccess(response.body());
            }
            @Override
            public void onError(Response<String> response) {
                try {
                    dailog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
                callBack.onError(response.body());
            }
        });
    }

    /**
     * Like Upload, but the JSON goes in a field named request and exactly one file part named
     * file; new File throws on a null path, so file must be non-null.
     */
    public static <T> void h5Upload(@NonNull Context context, @NonNull String url, @NonNull T parameter, String file,
                                    final PantoOkCallBack callBack) {
        final LoadingDailog dailog = getDailog(context);
        dailog.show();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(new Gson().toJson(parameter));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<String> postRequest = OkGo.<String>post(url)
                .tag(context)
                .isMultipart(true);
        if (jsonObject != null) {
            postRequest.params("request", jsonObject.toString());
        }

        postRequest.params("file",new File(file));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dailog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
                callBack.onSuccess(response.body());
            }
            @Override
            public void onError(Response<String> response) {
                try {
                    dailog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
                callBack.onError(response.body());
            }
        });
    }

    /**
     * Builds the same ?k=v&k=v form as getUrl but appends keys and values as given, without URL
     * encoding; for example {id=5} gives base?id=5.
     */
    private static String getParame(String basepath, Map<String, String> params) {
        StringBuilder urlBuilder = new StringBuilder();
        //添加请求基地址
        urlBuilder.append(basepath);
        //Map为HashMap等的参数将他们拼接为key1=value1&key2=value2
        if (params != null) {
            urlBuilder.append("?");
            //将map里面的值拿出来
            Set<Map.Entry<String, String>> set = params.entrySet();
            for (Iterator<Map.Entry<String, String>> iterator = set.iterator(); iterator.hasNext(); ) {
                //循环遍历拼接
                Map.Entry<String, String> param = iterator.next();
                urlBuilder.append(param.getKey()).append('=').append(param.getValue());
                if (iterator.hasNext()) {
                    urlBuilder.append('&');
                }
            }
        }
        return urlBuilder.toString();
    }

    /**
     * Builds a loading dialog that the user may close with back or an outside tap; closing it only
     * hides it and does not cancel the request. A dimAmount of 0 leaves the screen behind
     * undimmed. Each call builds a new dialog, so each request owns its own.
     */
    public static LoadingDailog getDailog(Context mContext){
        LoadingDailog dailog = new LoadingDailog.Builder(mContext)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();

        Window window = dailog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.0f;
        window.setAttributes(attributes);
        return dailog;
    }
}
