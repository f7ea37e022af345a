/*
 * Retrofit endpoints for the driver's profile, totals, bank cards and withdrawals. Every call is a
 * POST that sends its arguments as URL query parameters rather than a body, and returns the raw
 * reply as a String.
 */
package com.talnotia.cncx.personal;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    @POST("driver/profile")
    Call<String> requestDriverInformation();

    /**
     * Unlike the Call methods, this returns an RxJava Observable, so the request runs when
     * subscribed.
     */
    @POST("driver/sum")
    Observable<String> requestDriverTotalInformation();

    @POST("driver/cardList")
    Call<String> requestChooseBankList(@Query("page") int page,@Query("pageSize") int pageSize);

    @POST("driver/addCard")
    Call<String> requestBindBankCard(@Query("id") String id,@Query("card_no") String cardNumber,@Query("username") String userName);

    @POST("driver/myCard")
    Call<String> requestBindBankCardList();

    @POST("driver/deleteCard")
    Call<String> requestUnbindBankCard(@Query("card_no") String cardNumber);

    @POST("driver/withdraw")
    Call<String> requestWithDraw(@Query("card_no") String cardNumber,@Query("amount") String amount);
}
