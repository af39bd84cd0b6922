package com.belviza.app.airpeace.injector;

import android.content.Context;
import android.text.TextUtils;

import com.belviza.app.airpeace.analytics.MixpanelImpl;
import com.belviza.app.airpeace.datastore.AppDataStore;
import com.belviza.app.airpeace.datastore.AppRemoteDataStore;
import com.belviza.app.airpeace.network.ServiceGenerator;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.belviza.app.airpeace.utils.manager.SessionManager;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static service locator. The application context is kept from the first provideMixpanel call,
 * which AirpeaceApp makes at start, before any request; the base URL setting is read through it.
 */
public final class Injector {

    private static Context appContext;
    private static MixpanelImpl mixpanel;
    private static ServiceGenerator serviceGenerator;
    private static AppDataStore remoteAppRepository;

    private Injector() {
    }

    public static synchronized MixpanelImpl provideMixpanel(Context context) {
        if (mixpanel == null) {
            appContext = context.getApplicationContext();
            mixpanel = new MixpanelImpl();
        }
        return mixpanel;
    }

    public static Context getApplicationContext() {
        return appContext;
    }

    public static synchronized AppDataStore provideRemoteAppRepository() {
        if (remoteAppRepository == null) remoteAppRepository = new AppRemoteDataStore();
        return remoteAppRepository;
    }

    public static synchronized ServiceGenerator getServiceGenerator() {
        if (serviceGenerator == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    // The device token from registration goes on every call that has no
                    // Authorization header of its own.
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = SessionManager.getDeviceAccessToken();
                        if (TextUtils.isEmpty(token) || request.header("Authorization") != null)
                            return chain.proceed(request);
                        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
                    });
            serviceGenerator = new Retrofit.Builder()
                    .baseUrl(ServerUtils.getBaseUrl())
                    .client(client.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // Plain Gson: many models have fields without @Expose that must still be sent.
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build()
                    .create(ServiceGenerator.class);
        }
        return serviceGenerator;
    }
}
