/*
 * Holds the list of bound bank cards parsed from a response, and each MyCardNodeBean carries
 * card_no, card_name and log. There are no setters, so only deserialization fills the fields and
 * every getter returns null until then.
 */
package com.talnotia.cncx.entity;

import java.util.List;

/**
 * 已绑定的银行卡
 */
public class GsonBindBankCardNode {

    private List<MyCardNodeBean> myCardNode;

    public List<MyCardNodeBean> getMyCardNode() {
        return myCardNode;
    }

    public static class MyCardNodeBean {

        private String card_no;
        private String card_name;
        private String log;

        public String getCard_no() {
            return card_no;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getLog() {
            return log;
        }
    }
}
