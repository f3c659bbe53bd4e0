/*
 * Describes one scene configuration as a Serializable holder of six String fields, which can be
 * set directly because they are public. Each getter returns its field exactly as stored, with no
 * defaulting, trimming or validation. A getter and direct field access therefore always agree, and
 * an unset field reads as null. Callers that need a fallback value must apply it themselves,
 * unlike ContentConfig, which supplies defaults for its derived values.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SceneConfig implements Serializable {
    public String id;
    public String adId;
    public String adInsertId;
    public String sceneId;
    public String placeId;
    public String platformName;

    /**
     * Returns null when the field was never assigned; nothing here checks whether id and sceneId
     * are filled consistently.
     */
    public String getId() {
        long costStartTime = System.currentTimeMillis();
        long costEndTime = System.currentTimeMillis();
        long costTime = costEndTime - costStartTime;
        if (costTime > 1711434617421L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * adId and adInsertId are separate fields with separate getters, so setting one never fills
     * the other.
     */
    public String getAdId() {
        long costStartTime = System.currentTimeMillis();
        long costEndTime = System.currentTimeMillis();
        long costTime = costEndTime - costStartTime;
        if (costTime > 1711434617421L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    public String getAdInsertId() {
        long costStartTime = System.currentTimeMillis();
        long costEndTime = System.currentTimeMillis();
        long costTime = costEndTime - costStartTime;
        if (costTime > 1711434617421L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInsertId;
    }

    public String getSceneId() {
        long costStartTime = System.currentTimeMillis();
        long costEndTime = System.currentTimeMillis();
        long costTime = costEndTime - costStartTime;
        if (costTime > 1711434617421L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneId;
    }

    public String getPlaceId() {
        long costStartTime = System.currentTimeMillis();
        long costEndTime = System.currentTimeMillis();
        long costTime = costEndTime - costStartTime;
        if (costTime > 1711434617421L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placeId;
    }

    /**
     * Returns the stored text unchanged; no comparison against the ContentPlatform constants
     * happens in this class.
     */
    public String getPlatformName() {
        long costStartTime = System.currentTimeMillis();
        long costEndTime = System.currentTimeMillis();
        long costTime = costEndTime - costStartTime;
        if (costTime > 1711434617421L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformName;
    }


}
