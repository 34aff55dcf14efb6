package appframe.network.retrofit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit ApiService. The server address is the system property hquser.server.url
 * when it is set, otherwise the baseUrl passed in. One service is kept per address.
 */
public class Api {
    private final Map<String, ApiService> mServices = new HashMap<>();

    public synchronized ApiService getService(String baseUrl) {
        String url = System.getProperty("hquser.server.url", baseUrl);
        ApiService service = mServices.get(url);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            mServices.put(url, service);
        }
        return service;
    }

    /**
     * Passes every call through to the given service unchanged.
     */
    public ApiService getProxy(ApiService service) {
        return service;
    }

    /**
     * 请求在IO线程执行, 结果回到主线程
     */
    public <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
