/*
 * Declares one GET endpoint that sends the version name and client as query parameters and emits
 * the parsed VersionBean.
 */
package app.zalletix.remote;

import app.zalletix.model.javabean.VersionBean;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 版本更新接口
 */
public interface UpdateApi {

    @GET("api/app/version")
    Observable<VersionBean> getVersion(@Query("versionName") String versionName, @Query("client") String client);
}
