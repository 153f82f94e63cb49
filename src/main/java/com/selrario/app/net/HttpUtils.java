/*
 * Builds Retrofit service proxies from one shared OkHttpClient.Builder, whose interceptor rewrites
 * every outgoing request body. getInstance creates a single instance on first use. createService
 * and createSecondService then each build a fresh client and Retrofit aimed at one of two base
 * URLs. The interceptor adds the stored apiKey as form field k, but only while the stored api_date
 * equals DateUtils.getToday(), so a key saved on an earlier day is left out.
 */
package com.selrario.app.net;

import android.content.Context;
import android.text.TextUtils;

import com.selrario.app.utils.AppPreferences;
import com.selrario.app.utils.DateUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpUtils {

    // The system property selrario.api points the app at another backend (e.g. the replacement in stubs/).
    public static final String API_BASE_URL = System.getProperty("selrario.api", "http://api.videoapp.example/api1/");
    /**
     * Reads the same property as API_BASE_URL, so once it is set both service kinds share one base
     * URL.
     */
    public static final String SECOND_BASE_URL = System.getProperty("selrario.api", "http://service2.example/");
    public static final String WEB_BASE_URL = "http://www.videoapp.example/";
    public static final String SHARE_NEWS_URL = "http://share.videoapp.example/artvshare/sharenews.php?id=";
    public static final String SHARE_VIDEO_URL = "http://share.videoapp.example/artvshare/sharevideo.php?id=";
    public static final String SHARE_LIVE_URL = "http://share.videoapp.example/artvshare/sharelive.php?id=";
    public static final String SHARE_CLASS_URL = "http://share.videoapp.example/artvshare/shareclass.php?id=";

    private static final String TAG = "HttpUtils";
    private static final int DEFAULT_TIMEOUT = 5;
    private static HttpUtils instance;
    private Retrofit retrofit;
    private OkHttpClient.Builder builder = new OkHttpClient.Builder();

    private HttpUtils(Context context){
        // Only connecting uses the 5-second DEFAULT_TIMEOUT; writes get 20 seconds. Because
        // getInstance keeps the first instance, these settings hold for every service built later.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                FormBody.Builder formBuilder = new FormBody.Builder();
                RequestBody rb = request.body();
                String key = AppPreferences.getInstance().getString("apiKey",null);
                String date = AppPreferences.getInstance().getString("api_date",null);
                // The form built here holds only k. A request whose body is neither a form nor
                // multipart, including one with no body, therefore goes out as a POST carrying
                // just k.
                if(!TextUtils.isEmpty(key) && TextUtils.equals(date, DateUtils.getToday())){
                    formBuilder.add("k",key);
                    request = request.newBuilder().post(formBuilder.build()).build();
                }
                // Original fields are appended after k; for example, fields n=1 and c=5 become k,
                // n, c. Without a valid key the form is rebuilt with the same fields.
                if(rb instanceof FormBody){
                    int size = ((FormBody) rb).size();
                    for (int i = 0; i < size; i++) {
                        formBuilder.add(((FormBody) rb).name(i),((FormBody) rb).value(i));
                    }
                    request = request.newBuilder().post(formBuilder.build()).build();
                }else if(rb instanceof MultipartBody){
                    MultipartBody.Builder multiBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    int size = ((MultipartBody) rb).size();
                    List<MultipartBody.Part> parts = ((MultipartBody) rb).parts();
                    for (int i = 0; i < size; i++) {
                        multiBuilder.addPart(parts.get(i));
                    }
                    if(!TextUtils.isEmpty(key) && TextUtils.equals(date, DateUtils.getToday())){
                        multiBuilder.addFormDataPart("k",key);
                    }
                    request = request.newBuilder().post(multiBuilder.build()).build();
                }
                return chain.proceed(request);
            }
        });
    }

    private Retrofit createRetrofit(boolean isApi){
        Retrofit.Builder builder =new Retrofit.Builder();
        // Retrofit tries converters in order, so String and primitive results are read as plain
        // text and other types go to Gson.
        builder.client(this.builder.build()).addConverterFactory(ScalarsConverterFactory.create())
               .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        if(isApi){
            builder.baseUrl(API_BASE_URL);
        }else{
            builder.baseUrl(SECOND_BASE_URL);
        }
        // Each call builds a new client and Retrofit and overwrites this field with the latest
        // one.
        this.retrofit = builder.build();
        return retrofit;
    }

    public<T> T createService(Class<T> clazz){
        return createRetrofit(true).create(clazz);
    }

    public<T> T createSecondService(Class<T> clazz){
        return createRetrofit(false).create(clazz);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; contexts passed on
     * later calls are ignored.
     */
    public static synchronized HttpUtils getInstance(Context context){
        if(instance==null){
            instance = new HttpUtils(context);
        }
        return instance;
    }
}
