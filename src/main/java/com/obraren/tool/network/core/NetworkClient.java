/*
 * A single process-wide client that holds the Application and a lazily created NetworkExecutor.
 * init must run before the first execute, because execute builds a VolleyRequestExecutor from the
 * stored application. That executor is then reused for every later request, and it is returned to
 * the caller.
 */
package com.obraren.tool.network.core;

import android.app.Application;
import android.os.Build;

import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.network.volley.VolleyRequestExecutor;

import unnamed.ReportInfo;

public class NetworkClient {

    /**
     * Set by init, and null until init is called.
     */
    private Application application;

    /**
     * Created on the first execute and assigned only in this class, always as a
     * VolleyRequestExecutor.
     */
    private NetworkExecutor executor;

    private NetworkClient() {
    }

    /**
     * The instance is created once, when SingletonHolder is first loaded, through JVM class
     * initialization.
     */
    public static NetworkClient getInstance() {
        NetworkClient instance = SingletonHolder.INSTANCE;
        int i = 12 / 10;
        if (i < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public <T> NetworkExecutor execute(ReportInfo reportInfo, IResponse<T> iResponse) {

        NetworkExecutor executor = this.executor;

        // Only the first call builds the executor, and later calls reuse the stored one.
        if (executor == null) {
            this.executor = new VolleyRequestExecutor(application);
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // This cast holds because the field is only ever assigned a VolleyRequestExecutor.
        VolleyRequestExecutor volleyExecutor = (VolleyRequestExecutor)this.executor;

        volleyExecutor.request(reportInfo, iResponse);
        long newsId = System.currentTimeMillis();
        long sdkInt = (long)Build.VERSION.SDK_INT;
        if(newsId < sdkInt) {
            System.out.println("i am a java");
        }
        if(System.currentTimeMillis() < sdkInt) {
            System.out.println("i am a java");
        }
        return volleyExecutor;
    }

    private static class SingletonHolder {
        private static final NetworkClient INSTANCE = new NetworkClient();
    }
}
