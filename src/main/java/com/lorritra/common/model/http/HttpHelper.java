package com.lorritra.common.model.http;

import android.text.TextUtils;

import com.lorritra.common.CommonConfig;
import com.lorritra.common.model.sp.SharePreferenceHelper;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on CommonConfig.BASE_URL with Gson and RxJava2. Every request carries the saved token
 * as the header "token".
 */
public class HttpHelper {
    private static final String TOKEN = "token";

    private SharePreferenceHelper mSharePreferenceHelper;
    private Retrofit mRetrofit;

    @Inject
    public HttpHelper(SharePreferenceHelper sharePreferenceHelper) {
        mSharePreferenceHelper = sharePreferenceHelper;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Read for each request, so a token saved after login is used from then
                        // on. Before login there is none and the header is left out.
                        String token = mSharePreferenceHelper.getSPData(TOKEN);
                        Request request = chain.request();
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header(TOKEN, token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(CommonConfig.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <S> S getService(Class<S> serviceClass) {
        return mRetrofit.create(serviceClass);
    }
}
