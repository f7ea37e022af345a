package com.talnotia.cncx.personal;

import com.talnotia.cncx.entity.GsonChooseBankListBean;

import java.util.List;

import retrofit2.Call;

/**
 * 管理银行卡界面
 */

public interface ManageBankCardContracts {
    /**
     * 数据类
     * */
    interface IManageBankCardModule {

        /**
         * 请求绑卡列表
         * */
        Call<String> requestBindBankCardList();
        /**
         * 请求选择银行列表
         * */
        Call<String> requestChooseBankList();
        /**
         * 请求添加绑卡
         * */
        Call<String> requestAddBindCard(String id, String cardNo, String username);
        /**
         * 请求解绑银行卡
         * */
        Call<String> requestUnbindBankCard(String cardNo);
    }

    /**
     * presenter类
     * */
    interface IManageBankCardPresenter {
        /**
         * 添加银行卡
         * */
        void addBankCard(String bankCardId, String bankNo, String username);

        /**
         * 删除银行卡
         * */
        void deleteBankCard(String bankNo);

        /**
         * 加载绑定列表
         * */
        void loadBindBankCardList();

        /**
         * 加载选取银行列表
         * */
        void loadChooseBankCardList();

        /**
         * 加载管理银行卡列表
         * */
        void loadManageBankCard(boolean isBindCard);

        /**
         * 设置银行卡类型
         * */
        void setBankCardType(String cardTypeImageUrl, String bankCardTypeId);
        /**
         * 提交绑卡
         * */
        void bindBankCard(String userName, String cardNo, String checkCardNo);
        /**
         * 解绑银行卡
         * */
        void unBindBankCard();
        /**
         * 当前银行卡是否绑定成功
         * */
        boolean isBindCard();
    }

    /**
     * view接口
     * */
    interface IManageBankCardView {

        /**
         * 显示添加银行卡详情
         * */
        void showAddBankCardDetail();

        /**
         * 显示绑卡信息
         * */
        void showBindBankCardList();

        /**
         * 显示添加银行卡
         * */
        void showAddBankCard();

        /**
         * 显示选择银行卡列表
         * */
        void showChooseBankCardListDialog();

        /**
         * 更新选择银行卡列表
         * */
        void updateChooseBankCardList(List<GsonChooseBankListBean.CardTypeNodeBean> cardTypeNodeBeanList);

        /**
         * 动态添加银行卡显示
         * */
        void addBankNodeView(String cardTypeImageUrl,
                             String bankCardNo,
                             String bankCardName);

        /**
         * 显示弹出对话框
         * */
        void showMessageDialog(String message);

        /**
         * 设置选择的卡类型图片
         * */
        void setChooseBankCardTypeImage(String url);

        /**
         * 清除已绑定银行卡显示
         * */
        void clearBindBankCard();
    }
}
