/*
 * Holds the list of selectable bank types parsed from a response, and each CardTypeNodeBean
 * carries id, card_name and log. There are no setters, so only deserialization fills the fields
 * and every getter returns null until then.
 */
package com.talnotia.cncx.entity;

import java.util.List;

/**
 * 可选择的银行类型
 */
public class GsonChooseBankListBean {

    private List<CardTypeNodeBean> cardTypeNode;

    public List<CardTypeNodeBean> getCardTypeNode() {
        return cardTypeNode;
    }

    public static class CardTypeNodeBean {

        private String id;
        private String card_name;
        private String log;

        public String getId() {
            return id;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getLog() {
            return log;
        }
    }
}
