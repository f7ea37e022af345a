/*
 * Holds one order-detail result as a three-level tree of mutable beans: the top object carries a
 * status string and a success flag plus one OrderNodeBean, which carries order-level values and a
 * list of AddressesBean entries. Each level only stores and returns what it is given through
 * setters and getters, with no validation or derived values. toString walks the tree from the top
 * down, so a single call prints the whole nested structure. All three classes implement
 * Serializable, so the whole graph, the address list included, can be written with Java object
 * serialization.
 */
package com.talnotia.cncx.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it, and copies serialized before the change no longer read back.
 */
public class GsonOrderDetailEntity implements Serializable {
    private String status;
    /**
     * A primitive, so an instance that was never populated reads false rather than null, and an
     * unset value cannot be told from an explicit false.
     */
    private boolean success;
    /**
     * Null until setOrderNode is called; the getter then returns that same object rather than a
     * copy, so changes made through it show up here.
     */
    private OrderNodeBean orderNode;

    /**
     * String concatenation turns null fields into the text null and calls orderNode's own
     * toString, which in turn prints the address list and each entry, so the output grows with the
     * number of addresses.
     */
    @Override
    public String toString() {
        return "GsonOrderDetailEntity{" +
                "status='" + status + '\'' +
                ", success=" + success +
                ", orderNode=" + orderNode +
                '}';
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public OrderNodeBean getOrderNode() {
        return orderNode;
    }

    public void setOrderNode(OrderNodeBean orderNode) {
        this.orderNode = orderNode;
    }

    /**
     * Static nested with only the implicit no-arg constructor, so it can be created on its own
     * without any reference to an outer GsonOrderDetailEntity.
     */
    public static class OrderNodeBean implements Serializable{

        private String from_city;
        private String dest_city;
        /**
         * total_fee and qibujia are ints that default to 0, so an order whose values were never
         * set reads as zero; this class puts no unit on either.
         */
        private int total_fee;
        private String go_time;
        private String status;
        private int qibujia;
        /**
         * The setter stores the caller's list reference as is and the getter hands it back, so the
         * list is shared; serialization succeeds only if the concrete list is itself Serializable,
         * which the element type already is.
         */
        private List<AddressesBean> addresses;

        /**
         * The addresses part uses the list's own toString, which for standard JDK lists gives a
         * bracketed, comma-separated run of each AddressesBean's toString; a null list prints
         * null.
         */
        @Override
        public String toString() {
            return "OrderNodeBean{" +
                    "from_city='" + from_city + '\'' +
                    ", dest_city='" + dest_city + '\'' +
                    ", total_fee=" + total_fee +
                    ", go_time='" + go_time + '\'' +
                    ", status='" + status + '\'' +
                    ", qibujia=" + qibujia +
                    ", addresses=" + addresses +
                    '}';
        }

        /**
         * Accessor names keep the underscore form of each field, as in getFrom_city, so JavaBeans
         * introspection reports property names such as from_city rather than camel case.
         */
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

        public int getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(int total_fee) {
            this.total_fee = total_fee;
        }

        public String getGo_time() {
            return go_time;
        }

        public void setGo_time(String go_time) {
            this.go_time = go_time;
        }

        /**
         * Kept apart from the outer status field; both are plain strings and nothing here keeps
         * them in agreement.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getQibujia() {
            return qibujia;
        }

        public void setQibujia(int qibujia) {
            this.qibujia = qibujia;
        }

        public List<AddressesBean> getAddresses() {
            return addresses;
        }

        public void setAddresses(List<AddressesBean> addresses) {
            this.addresses = addresses;
        }

        /**
         * Every field is a String, including real_pay, distance and rider_num, so callers parse
         * them themselves and must handle null or non-numeric text.
         */
        public static class AddressesBean implements Serializable{

            private String order_no;
            private String pa_mobile;
            /**
             * from_city and dest_city repeat names from OrderNodeBean, but nothing links the two
             * copies, so per-address values may differ from the order-level ones.
             */
            private String from_city;
            private String from_district;
            private String from_street;
            private String dest_city;
            private String dest_district;
            private String dest_street;
            private String banci_price;
            private String call_time;
            private String go_time;
            private String rider_num;
            private String ride_type;
            private String order_status;
            private String real_pay;
            private String pay_status;
            private String distance;

            /**
             * Prints every field verbatim, pa_mobile included, with null fields shown as the text
             * null.
             */
            @Override
            public String toString() {
                return "AddressesBean{" +
                        "order_no='" + order_no + '\'' +
                        ", pa_mobile='" + pa_mobile + '\'' +
                        ", from_city='" + from_city + '\'' +
                        ", from_district='" + from_district + '\'' +
                        ", from_street='" + from_street + '\'' +
                        ", dest_city='" + dest_city + '\'' +
                        ", dest_district='" + dest_district + '\'' +
                        ", dest_street='" + dest_street + '\'' +
                        ", banci_price='" + banci_price + '\'' +
                        ", call_time='" + call_time + '\'' +
                        ", go_time='" + go_time + '\'' +
                        ", rider_num='" + rider_num + '\'' +
                        ", ride_type='" + ride_type + '\'' +
                        ", order_status='" + order_status + '\'' +
                        ", real_pay='" + real_pay + '\'' +
                        ", pay_status='" + pay_status + '\'' +
                        ", distance='" + distance + '\'' +
                        '}';
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getPa_mobile() {
                return pa_mobile;
            }

            public void setPa_mobile(String pa_mobile) {
                this.pa_mobile = pa_mobile;
            }

            public String getFrom_city() {
                return from_city;
            }

            public void setFrom_city(String from_city) {
                this.from_city = from_city;
            }

            public String getFrom_district() {
                return from_district;
            }

            public void setFrom_district(String from_district) {
                this.from_district = from_district;
            }

            public String getFrom_street() {
                return from_street;
            }

            public void setFrom_street(String from_street) {
                this.from_street = from_street;
            }

            public String getDest_city() {
                return dest_city;
            }

            public void setDest_city(String dest_city) {
                this.dest_city = dest_city;
            }

            public String getDest_district() {
                return dest_district;
            }

            public void setDest_district(String dest_district) {
                this.dest_district = dest_district;
            }

            public String getDest_street() {
                return dest_street;
            }

            public void setDest_street(String dest_street) {
                this.dest_street = dest_street;
            }

            public String getBanci_price() {
                return banci_price;
            }

            public void setBanci_price(String banci_price) {
                this.banci_price = banci_price;
            }

            public String getCall_time() {
                return call_time;
            }

            public void setCall_time(String call_time) {
                this.call_time = call_time;
            }

            public String getGo_time() {
                return go_time;
            }

            public void setGo_time(String go_time) {
                this.go_time = go_time;
            }

            public String getRider_num() {
                return rider_num;
            }

            public void setRider_num(String rider_num) {
                this.rider_num = rider_num;
            }

            public String getRide_type() {
                return ride_type;
            }

            public void setRide_type(String ride_type) {
                this.ride_type = ride_type;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getReal_pay() {
                return real_pay;
            }

            public void setReal_pay(String real_pay) {
                this.real_pay = real_pay;
            }

            public String getPay_status() {
                return pay_status;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
            }

            public String getDistance() {
                return distance;
            }

            /**
             * Stores the text unchanged; as with every setter in this class, nothing is trimmed or
             * checked as a number on the way in.
             */
            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }
}
