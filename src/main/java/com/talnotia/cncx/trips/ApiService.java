/*
 * Declares the Retrofit call that posts to driver/receive with page and pagesize as query
 * parameters.
 */
package com.talnotia.cncx.trips;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @POST("driver/receive")
    Call<String> requestTripOrder(@Query("page") int page,@Query("pagesize") int pageSize);
}
