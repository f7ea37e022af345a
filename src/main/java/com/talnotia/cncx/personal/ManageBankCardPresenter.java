/*
 * Drives the bank card management screen. Each public method either checks input or starts an
 * asynchronous request through the module, and that request's callback turns the server's JSON
 * reply into view calls. Every reply is first reduced by validateStatus to success, failure or
 * error, and every callback ignores the error status. Two pieces of state are shared across calls:
 * the bound card and the bank type picked by the user. The bound card is set when the card list
 * loads and cleared after a successful unbind or delete, and bindBankCard requires the bank type.
 * isBindCard, deleteBankCard and unBindBankCard give useful results only after the card list has
 * loaded.
 */
package com.talnotia.cncx.personal;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.talnotia.cncx.common.BasePresenter;
import com.talnotia.cncx.entity.GsonBindBankCardNode;
import com.talnotia.cncx.entity.GsonChooseBankListBean;
import com.talnotia.cncx.util.GsonUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageBankCardPresenter extends BasePresenter<ManageBankCardContracts.IManageBankCardView, ManageBankCardContracts
    .IManageBankCardModule> implements ManageBankCardContracts.IManageBankCardPresenter {

  /**
   * Holds the last card from the most recent successful loadManageBankCard reply, or null when
   * none is bound; unBindBankCard sends its card number.
   */
  private GsonBindBankCardNode.MyCardNodeBean mBindBankCard;
  /**
   * Bank type id recorded by setBankCardType; bindBankCard refuses to submit while it is empty.
   */
  private String mChooseBankCardType;

  public ManageBankCardPresenter(ManageBankCardContracts.IManageBankCardView mView, ManageBankCardContracts.IManageBankCardModule mModule) {
    super(mView, mModule);
  }

  /**
   * 加载管理银行卡号
   *
   * @param isBindCard 是否绑定过银行卡
   */
  @Override
  public void loadManageBankCard(boolean isBindCard) {
    // The caller's flag picks a provisional layout straight away; the reply below overrides it
    // with what the server actually returns.
    if (isBindCard) {
      mView.showBindBankCardList();
    } else {
      mView.showAddBankCard();
    }
    // Clears card views already shown, so each reload rebuilds the list instead of appending to
    // it.
    mView.clearBindBankCard();
    Call<String> call = mModule.requestBindBankCardList();
    call.enqueue(new Callback<String>() {
      @Override
      public void onResponse(Call<String> call, Response<String> response) {
        String status = validateStatus(response);
        switch (status) {
          case "success":
            GsonBindBankCardNode bindBankCardNode = GsonUtils.getGsonBean(response.body(), GsonBindBankCardNode.class);
            List<GsonBindBankCardNode.MyCardNodeBean> cardNodes = bindBankCardNode.getMyCardNode();
            // Reset first so that an empty list leaves the presenter unbound. After the loop it
            // holds the last card: with two cards, both get a view but the second is kept.
            mBindBankCard = null;
            if (cardNodes != null && !cardNodes.isEmpty()) {
              for (GsonBindBankCardNode.MyCardNodeBean cardNodeBean : cardNodes) {
                mBindBankCard = cardNodeBean;
                mView.addBankNodeView(cardNodeBean.getLog(), cardNodeBean.getCard_no(), cardNodeBean.getCard_name());
              }
            }
            if (mBindBankCard != null) {
              mView.showBindBankCardList();
            } else {
              mView.showAddBankCard();
            }
            break;
          case "failure":

            break;
          case "error":
            break;
        }
      }

      @Override
      public void onFailure(Call<String> call, Throwable t) {
        mView.showMessageDialog("获取银行卡列表失败");
      }
    });
  }

  /**
   * 添加银行卡号
   *
   * @param bankCardId 银行卡类型
   * @param bankNo     银行卡号
   * @param username   持卡人姓名
   */
  @Override
  public void addBankCard(String bankCardId, String bankNo, String username) {
    // No input checks happen here; the arguments go straight to the module, and the card list is
    // not reloaded on success.
    Call<String> call = mModule.requestAddBindCard(bankCardId, bankNo, username);
    call.enqueue(new Callback<String>() {
      @Override
      public void onResponse(Call<String> call, Response<String> response) {
        String status = validateStatus(response);
        switch (status) {
          case "success":
            mView.showBindBankCardList();
            break;
          case "failure":
            mView.showMessageDialog("绑定银行卡失败");
            break;
          case "error":
            break;
        }
      }

      @Override
      public void onFailure(Call<String> call, Throwable t) {
        mView.showMessageDialog("绑定银行卡失败");
      }
    });
  }

  /**
   * 删除银行卡
   *
   * @param bankNo 银行卡号
   */
  @Override
  public void deleteBankCard(String bankNo) {
    // Refuses when no card list load has found a card. The given number is sent as it is, not
    // taken from mBindBankCard.
    if (mBindBankCard == null) {
      mView.showMessageDialog("删除银行卡失败,因为未绑定银行卡");
    } else {
      Call<String> call = mModule.requestUnbindBankCard(bankNo);
      call.enqueue(new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
          String status = validateStatus(response);
          switch (status) {
            case "success":
              // Clearing the card makes isBindCard false, and later unbind or delete calls then
              // hit their guard.
              mBindBankCard = null;
              mView.showAddBankCard();
              break;
            case "failure":
              mView.showMessageDialog("删除银行卡失败");
              break;
            case "error":
              break;
          }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
          mView.showMessageDialog("删除银行卡失败");
        }
      });
    }
  }


  /**
   * 选中银行卡种类
   *
   * @param bankCardImageUrl 银行卡种类图片
   * @param bankId           银行卡种类
   */
  @Override
  public void setBankCardType(String bankCardImageUrl, String bankId) {
    // Only the id is stored; the image URL is just passed on to the view.
    mChooseBankCardType = bankId;
    mView.setChooseBankCardTypeImage(bankCardImageUrl);
  }

  /**
   * 直接绑定银行卡
   *
   * @param name            持卡人姓名
   * @param bankNumber      银行卡卡号
   * @param checkBankNumber 验证银行卡
   */
  @Override
  public void bindBankCard(String name, String bankNumber, String checkBankNumber) {
    // Rules are checked in order and only the first failing rule's message is shown; an empty
    // message means every rule passed.
    String message = "";
    if (TextUtils.isEmpty(name)) {
      message = "持卡人姓名不能为空";
    } else if (!name.matches("[\\u4E00-\\u9FA5]+")) {
      message = "持卡人姓名请输入中文";
    } else if (TextUtils.isEmpty(mChooseBankCardType)) {
      message = "银行类型不能为空";
    } else if (TextUtils.isEmpty(bankNumber) || TextUtils.isEmpty(checkBankNumber)) {
      message = "银行卡号不能为空";
    } else if (!bankNumber.equals(checkBankNumber)) {
      message = "两张银行卡号不匹配,请重新输入";
    } else if (!bankNumber.matches("\\d{19}|\\d{16}")) {
      message = "请输入16位或者19位的银行卡位数";
    }
    if (!TextUtils.isEmpty(message)) {
      mView.showMessageDialog(message);
    } else {
      // The stored bank type, not a parameter, is sent as the card type id.
      Call<String> call = mModule.requestAddBindCard(mChooseBankCardType, bankNumber, name);
      call.enqueue(new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
          String status = validateStatus(response);
          switch (status) {
            case "success":
              // Reloads the card list so mBindBankCard picks up the newly added card.
              loadManageBankCard(true);
              mView.showBindBankCardList();
              break;
            case "failure":
              mView.showMessageDialog("添加银行卡失败");
              break;
            case "error":
              break;
          }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
          mView.showMessageDialog("添加银行卡失败");
        }
      });
    }
  }

  @Override
  public void unBindBankCard() {
    if (mBindBankCard != null) {
      // Uses the stored card's number, so this works only after loadManageBankCard has found a
      // card.
      Call<String> call = mModule.requestUnbindBankCard(mBindBankCard.getCard_no());
      call.enqueue(new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
          String status = validateStatus(response);
          switch (status) {
            case "success":
              mBindBankCard = null;
              mView.showAddBankCard();
              break;
            case "failure":
              mView.showMessageDialog("解绑银行卡失败");
              break;
            case "error":
              break;
          }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
          mView.showMessageDialog("解绑银行卡失败");
        }
      });
    } else {
      mView.showMessageDialog("未绑定银行卡。不能直接进行解绑操作");
    }
  }

  /**
   * 加载银行卡类型列表
   */
  @Override
  public void loadChooseBankCardList() {
    Call<String> call = mModule.requestChooseBankList();
    call.enqueue(new Callback<String>() {
      @Override
      public void onResponse(Call<String> call, Response<String> response) {
        String status = validateStatus(response);
        switch (status) {
          case "success":
            GsonChooseBankListBean bankList = GsonUtils.getGsonBean(response.body(), GsonChooseBankListBean.class);
            mView.updateChooseBankCardList(bankList.getCardTypeNode());
            break;
          case "failure":
            mView.showMessageDialog("获取银行卡列表失败");
            break;
          case "error":
            break;
        }
      }

      @Override
      public void onFailure(Call<String> call, Throwable t) {
        mView.showMessageDialog("获取银行卡列表失败");
      }
    });
  }

  @Override
  public void loadBindBankCardList() {

    Call<String> call = mModule.requestBindBankCardList();
    call.enqueue(new Callback<String>() {
      @Override
      public void onResponse(Call<String> call, Response<String> response) {
        String status = validateStatus(response);
        switch (status) {
          case "success":
            GsonBindBankCardNode bindBankCardNode = GsonUtils.getGsonBean(response.body(), GsonBindBankCardNode.class);
            // Shows only the first card. Unlike loadManageBankCard, it neither clears existing
            // card views nor updates mBindBankCard, so isBindCard is unaffected.
            if (bindBankCardNode.getMyCardNode() != null && !bindBankCardNode.getMyCardNode().isEmpty()) {
              GsonBindBankCardNode.MyCardNodeBean myCardNodeBean = bindBankCardNode.getMyCardNode().get(0);
              mView.addBankNodeView(myCardNodeBean.getLog(), myCardNodeBean.getCard_no(), myCardNodeBean.getCard_name());
            }
            break;
          case "failure":
            mView.showMessageDialog("获取银行卡列表失败");
            break;
          case "error":
            break;
        }
      }

      @Override
      public void onFailure(Call<String> call, Throwable t) {
        mView.showMessageDialog("获取银行卡列表失败");
      }
    });
  }

  @Override
  public boolean isBindCard() {
    // True only after a card list load found a card and no later unbind or delete has succeeded.
    return mBindBankCard != null;
  }

  /**
   * 验证 返回参数返回的响应码
   *
   * @param response 返回的网络请求
   * @return 响应码
   */
  private String validateStatus(Response<String> response) {
    // Reduces the reply body to one of three strings. A status of success or VALID gives success,
    // failure gives failure, and anything else, including a missing status, gives error.
    String body = response.body();
    JSONObject jsonObject = JSONObject.parseObject(body);
    // When parsing yields no object, the reply counts as error.
    if (jsonObject == null) {
      return "error";
    }
    // For example, {"status":"VALID"} gives success, {"status":"failure"} gives failure and
    // {"status":"ok"} gives error.
    return "success".equals(jsonObject.getString("status")) || "VALID".equals(jsonObject.getString("status")) ?
        "success" : "failure".equals(jsonObject.getString("status")) ? "failure" : "error";
  }
}
