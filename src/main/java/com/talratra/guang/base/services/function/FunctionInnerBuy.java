/*
 * Contract for an in-app purchase service covering the user id, configuration, placing and paying
 * orders, purchase records, and order status. Each asynchronous request reports success through a
 * typed ResultCallback7. All requests except requestServerInfo also take a separate
 * ResultListener2 for errors. Three nested holders carry data: PayInfo goes into the payment
 * calls, PayCodeInfo comes back from them, and InServerInfo is returned by requestServerInfo.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import androidx.annotation.StringDef;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ResultCallback7;
import unnamed.ResultListener2;

/**
 * 内购服务: 用户记录、配置、下单支付与订单查询
 */
public interface FunctionInnerBuy {

    void setUserId(String userId);

    String getUserId();

    void recordUser(String userId, ResultCallback7<String> resultCallback, ResultListener2 errorCallback);

    /**
     * The only request here without an error listener.
     */
    void requestServerInfo(ResultCallback7<InServerInfo> resultCallback);

    void requestDefaultConfig(ResultCallback7<JSONArray> resultCallback, ResultListener2 errorCallback);

    /**
     * Same result shape as requestDefaultConfig, but for the configuration selected by configId.
     */
    void requestConfig(String configId, ResultCallback7<JSONArray> resultCallback, ResultListener2 errorCallback);

    /**
     * The only payment call that takes an Activity and a payType. payOnTopActivity and payByApp
     * take just the PayInfo and the callbacks.
     */
    void pay(Activity activity, int payType, PayInfo payInfo, ResultCallback7<PayCodeInfo> resultCallback,
             ResultListener2 errorCallback);

    void payOnTopActivity(PayInfo payInfo, ResultCallback7<PayCodeInfo> resultCallback, ResultListener2 errorCallback);

    void requestUserRecords(ResultCallback7<JSONArray> resultCallback, ResultListener2 errorCallback);

    void queryOrderStatus(String orderId, ResultCallback7<OrderStatus> resultCallback, ResultListener2 errorCallback);

    void payByApp(PayInfo payInfo, ResultCallback7<PayCodeInfo> resultCallback, ResultListener2 errorCallback);

    /** 商品类别 */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef
    @interface CommodityType {
    }

    /** 下单所需的商品信息 */
    class PayInfo {
        public String productId;
        public int productName;
        public String extra;

        public String getProductId() {
            return productId;
        }

        public int getProductName() {
            return productName;
        }

        public String getExtra() {
            return extra;
        }
    }

    /** 服务端记录的会员到期时间与最近订单 */
    class InServerInfo {
        /**
         * Public and also set through setters. It reads 0 and null until filled in.
         */
        public long expireTime;
        public String orderId;

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** 下单成功后的订单号 */
    class PayCodeInfo {
        public String payCode;

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }
    }

    /** 订单状态 (服务端 JSON) */
    class OrderStatus {
    }

    /** 商品 */
    class Commodity {
    }

    /** 商品列表信息 */
    class CommodityInfo {
    }

    /** 购买结果 */
    class PurchaseResult {
    }
}
