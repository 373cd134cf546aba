package app.api;

import app.model.ApiResponse;
import reportdata.ExceptionReport;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The ad-config server: the placements of an app, and the upload of its ad event counts. */
public interface ApiService {
    @GET("config")
    Call<ApiResponse> fetchConfig(@Query("appId") String appId);

    @POST("report")
    Call<String> sendReport(@Query("appId") String appId, @Body ExceptionReport report);
}
