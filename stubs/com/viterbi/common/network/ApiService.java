// Stand-in for the viterbi framework's HTTP client (the presenters' api / apiService / mApiWrapper):
// real requests with okhttp; JSON answers are parsed with gson into plain maps and lists. When the
// system property vtb.host is set (e.g. http://127.0.0.1:8080), it replaces scheme, host and port
// of every URL requested.
package com.viterbi.common.network;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiService {
    // Long enough for the speech stand-in to recognise a one-minute clip.
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().readTimeout(2, TimeUnit.MINUTES).build();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final Gson gson = new Gson();

    public Observable<Object> get(String url) {
        return Observable.fromCallable(() -> parse(execute(new Request.Builder().url(resolve(url)).build())));
    }

    public Observable<Object> post(String url, Object body) {
        RequestBody json = RequestBody.create(gson.toJson(body), JSON);
        return Observable.fromCallable(() -> parse(execute(new Request.Builder().url(resolve(url)).post(json).build())));
    }

    /** The body streams from the connection; the receiver reads and closes it. */
    public Observable<ResponseBody> download(String url) {
        return Observable.fromCallable(() -> execute(new Request.Builder().url(resolve(url)).build()));
    }

    public Observable<ResponseBody> downloadFile(String url) {
        return download(url);
    }

    public Observable<ResponseBody> commonRequest_get_responseBody(String url) {
        return download(url);
    }

    static HttpUrl resolve(String url) {
        HttpUrl target = HttpUrl.get(url);
        String host = System.getProperty("vtb.host");
        if (host == null || host.isEmpty()) {
            return target;
        }
        HttpUrl base = HttpUrl.get(host);
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    private static ResponseBody execute(Request request) throws IOException {
        Response response = CLIENT.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + request.url().encodedPath());
        }
        return response.body();
    }

    private Object parse(ResponseBody body) throws IOException {
        try (ResponseBody b = body) {
            Object result = gson.fromJson(b.string(), Object.class);
            if (result == null) {
                throw new IOException("empty response");
            }
            return result;
        }
    }
}
