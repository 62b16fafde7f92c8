// RxHttp stand-in (the library is not served): one non-generic request builder over OkHttp and Gson,
// with the calls the app makes (get/postForm/postJson/putForm, add, addHeader, addFile,
// setJsonParams, the as... parsers and the subscribeOn... choices).
package rxhttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.parse.OrignResponseParser;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.parse.ResponseListParser;
import rxhttp.wrapper.parse.ResponseParser;
import rxhttp.wrapper.parse.SimpleParser;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * A request is sent when its Observable is subscribed, on Schedulers.io() unless a
 * subscribeOn... call chose otherwise. A URL without a scheme is resolved against the default
 * domain. GET sends the params as query parameters, postForm/putForm as a form (multipart when a
 * file is added), postJson as a JSON object (or the text given to setJsonParams).
 */
public class RxHttp {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static volatile OkHttpClient client;
    private static volatile Supplier<String> defaultDomain;

    private final String method;
    private final String url;
    private final boolean json;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final List<String[]> headers = new ArrayList<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private String jsonParams;
    private Scheduler scheduler = Schedulers.io();

    private RxHttp(String method, String url, boolean json) {
        this.method = method;
        this.url = resolve(url);
        this.json = json;
    }

    /** Where a URL with no host is sent; read when each request is made. */
    public static void setDefaultDomain(Supplier<String> domain) {
        // RxHttp has no such setter and takes its default domain from a field marked
        // @DefaultDomain. Here the supplier is read in the constructor, so a domain set later does
        // not reach a builder that already exists.
        defaultDomain = domain;
    }

    public static void setOkHttpClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getOkHttpClient() {
        if (client == null) {
            synchronized (RxHttp.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    public static RxHttp get(String url) {
        return new RxHttp("GET", url, false);
    }

    public static RxHttp postForm(String url) {
        return new RxHttp("POST", url, false);
    }

    public static RxHttp putForm(String url) {
        return new RxHttp("PUT", url, false);
    }

    public static RxHttp postJson(String url) {
        return new RxHttp("POST", url, true);
    }

    public RxHttp add(String key, Object value) {
        if (value instanceof org.json.JSONArray || value instanceof org.json.JSONObject) {
            // org.json values go out as the JSON they hold, not as Gson's view of their fields
            value = com.google.gson.JsonParser.parseString(value.toString());
        }
        params.put(key, value);
        return this;
    }

    public RxHttp add(String key, Object value, boolean isAdd) {
        return isAdd ? add(key, value) : this;
    }

    public RxHttp add(Map<String, ?> map) {
        if (map != null) params.putAll(map);
        return this;
    }

    public RxHttp addAll(Map<String, ?> map) {
        return add(map);
    }

    public RxHttp addHeader(String key, String value) {
        headers.add(new String[]{key, value});
        return this;
    }

    public RxHttp addFile(String key, File file) {
        files.put(key, file);
        return this;
    }

    /** The JSON body as given, in place of the added params. */
    public RxHttp setJsonParams(String jsonParams) {
        this.jsonParams = jsonParams;
        return this;
    }

    public RxHttp subscribeOnCurrent() {
        scheduler = null;
        return this;
    }

    public RxHttp subscribeOnComputation() {
        scheduler = Schedulers.computation();
        return this;
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return asParser(new ResponseListParser<T>(type));
    }

    public <T> Observable<T> asOrignResponse(Class<T> type) {
        return asParser(new OrignResponseParser<T>(type));
    }

    public <T> Observable<T> asObject(Class<T> type) {
        return asParser(new SimpleParser<T>(type));
    }

    public Observable<String> asString() {
        return asObject(String.class);
    }

    public <T> Observable<T> asParser(Parser<T> parser) {
        Observable<T> observable = Observable.fromCallable(() -> {
            try (Response response = execute()) {
                return parser.onParse(response);
            }
        });
        return scheduler == null ? observable : observable.subscribeOn(scheduler);
    }

    /** Saves the body to destPath and gives the path. */
    public Observable<String> asDownload(String destPath) {
        return asDownloadProgress(destPath).filter(Progress::isCompleted).map(Progress::getResult);
    }

    /** Progress while the body is saved to destPath; the last one is completed with the path. */
    public Observable<Progress<String>> asDownloadProgress(String destPath) {
        Observable<Progress<String>> observable = Observable.create(emitter -> {
            try (Response response = execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new rxhttp.wrapper.exception.HttpStatusCodeException(response.code(), response.message(), "");
                }
                File file = new File(destPath);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) parent.mkdirs();
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1 && !emitter.isDisposed()) {
                        out.write(buffer, 0, n);
                        done += n;
                        emitter.onNext(new Progress<>(done, total, null));
                    }
                }
                emitter.onNext(new Progress<>(done, total, destPath));
                emitter.onComplete();
            }
        });
        return scheduler == null ? observable : observable.subscribeOn(scheduler);
    }

    private Response execute() throws IOException {
        return getOkHttpClient().newCall(buildRequest()).execute();
    }

    Request buildRequest() throws IOException {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IOException("bad url: " + url);
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        for (String[] header : headers) {
            headerBuilder.addUnsafeNonAscii(header[0], header[1] == null ? "" : header[1]);
        }
        Request.Builder builder = new Request.Builder().headers(headerBuilder.build());
        RequestBody body = null;
        if ("GET".equals(method)) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
            httpUrl = urlBuilder.build();
        } else if (json) {
            body = RequestBody.create(jsonParams != null ? jsonParams : GsonUtil.toJson(params), JSON);
        } else if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                File file = e.getValue();
                multipart.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(file, MediaType.parse("application/octet-stream")));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            body = form.build();
        }
        return builder.url(httpUrl).method(method, body).build();
    }

    private static String resolve(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        Supplier<String> domain = defaultDomain;
        String base = domain == null ? null : domain.get();
        if (base == null) {
            return url;
        }
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        return base.endsWith("/") || url.startsWith("/") ? base + url : base + "/" + url;
    }
}
