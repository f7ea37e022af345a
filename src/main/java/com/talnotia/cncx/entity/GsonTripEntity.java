/*
 * Holds a list of driver orders, each with its own list of address entries, as mutable beans
 * filled through setters and read through getters with no logic of their own. The top object pairs
 * that list with a count, a success flag and a status string. count is a separate field, so
 * nothing keeps it equal to the list's size. Unlike the order-detail classes, none of these
 * classes implement Serializable or override toString, so printing one shows only the default
 * class name and hash code.
 */
package com.talnotia.cncx.entity;

import java.util.List;

public class GsonTripEntity {

    /**
     * Defaults to 0 and is never derived from driverOrderNode; reading the list size gives the
     * number of entries actually held, which may be zero, or the list may be null.
     */
    private int count;
    /**
     * A primitive, so it reads false until setSuccess(true) is called.
     */
    private boolean success;
    private String status;
    /**
     * Null until set; the setter keeps the given list by reference, so later changes to that list
     * are seen through the getter.
     */
    private List<DriverOrderNodeBean> driverOrderNode;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DriverOrderNodeBean> getDriverOrderNode() {
        return driverOrderNode;
    }

    public void setDriverOrderNode(List<DriverOrderNodeBean> driverOrderNode) {
        this.driverOrderNode = driverOrderNode;
    }

    /**
     * Static nested with only the implicit no-arg constructor, so it can be instantiated without
     * an outer GsonTripEntity.
     */
    public static class DriverOrderNodeBean {

        private String driver_mobile;
        private String status;
        private String go_time;
        /**
         * total_fee and rider_num are ints here and default to 0 when not set. The per-address
         * rider_num below is a String, so comparing the two needs a parse, e.g. Integer.parseInt
         * on the address value, which throws on null or non-numeric text.
         */
        private int total_fee;
        private String from_city;
        /**
         * Held apart from the order_no on each address entry; nothing here checks or links them.
         */
        private String driver_order_no;
        private String ride_type;
        private String dest_city;
        private int rider_num;
        /**
         * Same sharing rule as the outer list: stored and returned by reference, null until set.
         */
        private List<AddressesBean> addresses;

        public String getDriver_mobile() {
            return driver_mobile;
        }

        public void setDriver_mobile(String driver_mobile) {
            this.driver_mobile = driver_mobile;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getGo_time() {
            return go_time;
        }

        public void setGo_time(String go_time) {
            this.go_time = go_time;
        }

        public int getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(int total_fee) {
            this.total_fee = total_fee;
        }

        public String getFrom_city() {
            return from_city;
        }

        public void setFrom_city(String from_city) {
            this.from_city = from_city;
        }

        public String getDriver_order_no() {
            return driver_order_no;
        }

        public void setDriver_order_no(String driver_order_no) {
            this.driver_order_no = driver_order_no;
        }

        public String getRide_type() {
            return ride_type;
        }

        public void setRide_type(String ride_type) {
            this.ride_type = ride_type;
        }

        public String getDest_city() {
            return dest_city;
        }

        public void setDest_city(String dest_city) {
            this.dest_city = dest_city;
        }

        public int getRider_num() {
            return rider_num;
        }

        public void setRider_num(int rider_num) {
            this.rider_num = rider_num;
        }

        public List<AddressesBean> getAddresses() {
            return addresses;
        }

        public void setAddresses(List<AddressesBean> addresses) {
            this.addresses = addresses;
        }

        /**
         * Carries the same field names as the order-detail address bean, but from_district,
         * dest_district and real_pay are typed Object. They accept any value, so callers must
         * check the runtime type before casting; a cast to String throws ClassCastException if a
         * number was stored.
         */
        public static class AddressesBean {

            private String call_time;
            private String pa_mobile;
            private String go_time;
            private String banci_price;
            private String from_city;
            private Object from_district;
            private String dest_city;
            private String rider_num;
            private String order_status;
            private String order_no;
            private String pay_status;
            private String dest_street;
            private Object real_pay;
            private String from_street;
            private String distance;
            private Object dest_district;
            private String ride_type;

            /**
             * Returns the stored Object as is, which may be null, a String or any other type that
             * was set.
             */
            public Object getDest_district() {
                return dest_district;
            }

            public void setDest_district(Object dest_district) {
                this.dest_district = dest_district;
            }

            public String getCall_time() {
                return call_time;
            }

            public void setCall_time(String call_time) {
                this.call_time = call_time;
            }

            public String getPa_mobile() {
                return pa_mobile;
            }

            public void setPa_mobile(String pa_mobile) {
                this.pa_mobile = pa_mobile;
            }

            public String getGo_time() {
                return go_time;
            }

            public void setGo_time(String go_time) {
                this.go_time = go_time;
            }

            public String getBanci_price() {
                return banci_price;
            }

            public void setBanci_price(String banci_price) {
                this.banci_price = banci_price;
            }

            public String getFrom_city() {
                return from_city;
            }

            public void setFrom_city(String from_city) {
                this.from_city = from_city;
            }

            public Object getFrom_district() {
                return from_district;
            }

            public void setFrom_district(Object from_district) {
                this.from_district = from_district;
            }

            public String getDest_city() {
                return dest_city;
            }

            public void setDest_city(String dest_city) {
                this.dest_city = dest_city;
            }

            /**
             * Returned as text, unlike the int rider_num on the enclosing driver order.
             */
            public String getRider_num() {
                return rider_num;
            }

            public void setRider_num(String rider_num) {
                this.rider_num = rider_num;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getPay_status() {
                return pay_status;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
            }

            public String getDest_street() {
                return dest_street;
            }

            public void setDest_street(String dest_street) {
                this.dest_street = dest_street;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            /**
             * Object-typed like the districts, while real_pay in the order-detail address bean is
             * a String, so values cannot move between the two beans without a conversion.
             */
            public Object getReal_pay() {
                return real_pay;
            }

            public void setReal_pay(Object real_pay) {
                this.real_pay = real_pay;
            }

            public String getRide_type() {
                return ride_type;
            }

            public void setRide_type(String ride_type) {
                this.ride_type = ride_type;
            }

            public String getFrom_street() {
                return from_street;
            }

            /**
             * Stores the value with no trimming or null check, like every other setter in this
             * class.
             */
            public void setFrom_street(String from_street) {
                this.from_street = from_street;
            }
        }
    }
}
