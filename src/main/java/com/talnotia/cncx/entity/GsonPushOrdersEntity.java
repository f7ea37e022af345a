/*
 * Wraps the row type for pushed orders; the outer class has no members of its own.
 * PushDriverOrderNodeBean is Serializable, so it can be placed in an Intent or Bundle.
 * PushOrderAdapter reads its two cities and its created time for display.
 */
package com.talnotia.cncx.entity;

import java.io.Serializable;

/**
 * 推送的订单
 */
public class GsonPushOrdersEntity {

    public static class PushDriverOrderNodeBean implements Serializable {

        /**
         * Seconds since the epoch as a decimal string; PushOrderAdapter multiplies it by 1000 to
         * display it.
         */
        private String created;
        private String from_city;
        private String dest_city;
        /**
         * As an int, status is 0 until it is set.
         */
        private int status;
        private String order_no;

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getFrom_city() {
            return from_city;
        }

        public void setFrom_city(String from_city) {
            this.from_city = from_city;
        }

        public String getDest_city() {
            return dest_city;
        }

        public void setDest_city(String dest_city) {
            this.dest_city = dest_city;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }
    }
}
