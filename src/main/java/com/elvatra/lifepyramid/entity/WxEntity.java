/*
 * Holds a WeChat pay request as two nested wrappers: WxEntity holds a DataBean, which holds the
 * PayBean with the six request values. Reaching them takes getData().getData(), and either level
 * can be null if it was never set.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 微信支付: the request parameters are at data.data.
 */
public class WxEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper around the parameters.
     */
    public static class DataBean {
        /**
         * This inner data is a second level with the same name as the outer one; the pay values
         * live here, not on WxEntity itself.
         */
        private PayBean data;

        public PayBean getData() {
            return data;
        }

        public void setData(PayBean data) {
            this.data = data;
        }

        /**
         * WeChat pay request parameters.
         */
        public static class PayBean {
            /**
             * All six values, timestamp included, are kept as text exactly as set, with no
             * conversion, so they can be passed on unchanged.
             */
            private String appid,partnerid,prepayid,noncestr,sign,timestamp;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }
        }
    }
}
