/*
 * Adapts the ApiService obtained from NetworkClient to both the personal and the bank card module
 * interfaces, so one instance can serve either presenter. Each method only forwards to the
 * matching service call and returns it unstarted; the caller enqueues or subscribes.
 */
package com.talnotia.cncx.personal;

import com.talnotia.cncx.network.NetworkClient;

import retrofit2.Call;

import rx.Observable;

public class Module implements PersonalContracts.IPersonalModule, ManageBankCardContracts.IManageBankCardModule {

  private ApiService mService = NetworkClient.getService(ApiService.class);

  @Override
  public Call<String> requestWithDraw(String cardNo, String amount) {
    return mService.requestWithDraw(cardNo, amount);
  }

  @Override
  public Observable<String> requestDriverTotalInformation() {
    return mService.requestDriverTotalInformation();
  }

  @Override
  public Call<String> requestBindBankCardList() {
    return mService.requestBindBankCardList();
  }

  @Override
  public Call<String> requestAddBindCard(String id, String cardNo, String username) {
    return mService.requestBindBankCard(id, cardNo, username);
  }

  @Override
  public Call<String> requestUnbindBankCard(String cardNo) {
    return mService.requestUnbindBankCard(cardNo);
  }

  @Override
  public Call<String> requestChooseBankList() {
    // Passes the fixed arguments 0 and 10 to the service.
    return mService.requestChooseBankList(0, 10);
  }

  public Call<String> requestDriverInformation() {
    return mService.requestDriverInformation();
  }

}
