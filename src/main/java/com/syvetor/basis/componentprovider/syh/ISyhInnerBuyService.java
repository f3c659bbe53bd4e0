package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.LiveValue;

/**
 * The SDK's in-app purchase: pays for a commodity and answers with the order (success) or the failure.
 */
public interface ISyhInnerBuyService extends IProvider {

    /** How the user pays. */
    @Retention(RetentionPolicy.SOURCE)
    @interface PayMode {
    }

    /** What is bought: a commodity id and how many. */
    class PayRequest {
        private String commodityId;
        private int count;

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public int getCount() {
            return count;
        }
    }

    void pay(Activity activity, PayRequest request, @PayMode int mode, LiveValue<JSONObject> success,
             LiveValue<JSONObject> failure);
}
