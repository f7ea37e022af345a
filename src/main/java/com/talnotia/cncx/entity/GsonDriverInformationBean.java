/*
 * Carries a driver's profile parsed from a response, wrapped in a userInfo object with username,
 * gender, mobile, vehicle_model, vehicle_color and vehicle_no. There are no setters, so the values
 * come only from deserialization and each getter returns null until then.
 */
package com.talnotia.cncx.entity;

/**
 * 司机个人信息
 */
public class GsonDriverInformationBean {

    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {

        private String username;
        private String gender;
        private String mobile;
        private String vehicle_model;
        private String vehicle_color;
        private String vehicle_no;

        public String getUsername() {
            return username;
        }

        public String getGender() {
            return gender;
        }

        public String getMobile() {
            return mobile;
        }

        public String getVehicle_model() {
            return vehicle_model;
        }

        public String getVehicle_color() {
            return vehicle_color;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }
    }
}
