/*
 * Holds eleven pieces of ad data behind plain getters and setters: ten strings (unit and app ids,
 * description, SDK version, page title, and poster, video, cover, icon and landing URLs) and one
 * int slot index, each with one getter and one setter. Every accessor wraps its single read or
 * write in the same timing block. It reads System.currentTimeMillis() before and after, and prints
 * the elapsed time plus a decoded message only when the difference exceeds a fixed constant. The
 * class is abstract but declares no abstract method, so instances come only from subclasses. With
 * no constructor logic, the strings start as null and the slot index as 0 until set.
 */
package unnamed;

/**
 * 广告信息数据类
 * 用于存储广告相关的基本信息，包括广告ID、应用ID、视频、封面和落地页URL等
 */
public abstract class AdInfo4 {
    // 广告单元ID
    private String adUnitId;
    // 应用ID
    private String appId;
    // 广告描述
    private String description;
    // SDK版本
    private String sdkVersion;
    // 页面标题
    private String pageTitle;
    // 海报URL
    private String posterUrl;
    // 视频URL
    private String videoUrl;
    // 封面图URL
    private String coverUrl;
    // 图标URL
    private String iconUrl;
    // 落地页URL
    private String landingUrl;
    // 槽位索引
    private int slotIndex;

    /**
     * 设置广告单元ID
     *
     * @param adUnitId 广告单元ID字符串
     */
    public void setAdUnitId(String adUnitId) {
        // The start time is read before the store, so the elapsed value covers only this
        // assignment.
        long startTime = System.currentTimeMillis();
        // Kept exactly as passed, null or empty included; getAdUnitId hands back this same
        // reference.
        this.adUnitId = adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        // The message is printed only when the measured milliseconds exceed this fixed constant;
        // otherwise the setter returns with no output.
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * 获取应用ID
     *
     * @return 应用ID字符串
     */
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        // Read into a local first, so the timing check can run before the return without reading
        // the field a second time.
        String appId = this.appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        // Null if setAppId was never called on this instance, since the field has no initial
        // value.
        return appId;
    }

    /**
     * 设置应用ID
     *
     * @param appId 应用ID字符串
     */
    public void setAppId(String appId) {
        long startTime = System.currentTimeMillis();
        // No validation: any string, including null, replaces the previous app id.
        this.appId = appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * 设置SDK版本
     *
     * @param sdkVersion SDK版本字符串
     */
    public void setSdkVersion(String sdkVersion) {
        long startTime = System.currentTimeMillis();
        // Stored verbatim; getSdkVersion returns it unchanged, with no parsing or comparison of
        // version parts.
        this.sdkVersion = sdkVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * 获取页面标题
     *
     * @return 页面标题字符串
     */
    public String getPageTitle() {
        long startTime = System.currentTimeMillis();
        // The value is captured once, and the same captured reference is what the method returns
        // after the timing check.
        String pageTitle = this.pageTitle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        // Null until setPageTitle has been called on this instance.
        return pageTitle;
    }

    /**
     * 获取海报URL
     *
     * @return 海报URL字符串
     */
    public String getPosterUrl() {
        long startTime = System.currentTimeMillis();
        String posterUrl = this.posterUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        // Null when no poster URL was set; nothing checks that the stored string is a well-formed
        // URL.
        return posterUrl;
    }

    /**
     * 设置槽位索引
     *
     * @param slotIndex 槽位索引值
     */
    public void setSlotIndex(int slotIndex) {
        long startTime = System.currentTimeMillis();
        // Any int is accepted, negatives included; there is no range check against a slot count.
        this.slotIndex = slotIndex;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * 获取广告描述
     *
     * @return 广告描述字符串
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String description = this.description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        // Returns whatever setDescription last stored, which may be null or empty.
        return description;
    }

    /**
     * 获取SDK版本
     *
     * @return SDK版本字符串
     */
    public String getSdkVersion() {
        long startTime = System.currentTimeMillis();
        // Reads the field without a this prefix because no local or parameter shadows it here,
        // unlike the other getters.
        String version = sdkVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return version;
    }

    /**
     * 设置广告描述
     *
     * @param description 广告描述字符串
     */
    public void setDescription(String description) {
        long startTime = System.currentTimeMillis();
        // Overwrites any earlier description outright; nothing is appended or merged.
        this.description = description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * 获取槽位索引
     *
     * @return 槽位索引值
     */
    public int getSlotIndex() {
        long startTime = System.currentTimeMillis();
        int slotIndex = this.slotIndex;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        // Returns 0 for an instance whose setSlotIndex was never called, because int fields
        // default to 0; callers cannot tell that apart from an explicit 0.
        return slotIndex;
    }

    /**
     * 设置页面标题
     *
     * @param pageTitle 标题字符串
     */
    public void setPageTitle(String pageTitle) {
        long startTime = System.currentTimeMillis();
        // Replaces the title that getPageTitle returns; null is accepted.
        this.pageTitle = pageTitle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * 设置封面图URL
     *
     * @param coverUrl 封面图URL字符串
     */
    public void setCoverUrl(String coverUrl) {
        long startTime = System.currentTimeMillis();
        // Stored as given; getCoverUrl returns the same string with no trimming or encoding.
        this.coverUrl = coverUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * 设置图标URL
     *
     * @param iconUrl 图标URL字符串
     */
    public void setIconUrl(String iconUrl) {
        long startTime = System.currentTimeMillis();
        // No format check, so a relative path or an empty string is kept just like a full URL.
        this.iconUrl = iconUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * 获取图标URL
     *
     * @return 图标URL字符串
     */
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = this.iconUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        // Null until setIconUrl has stored a value.
        return iconUrl;
    }

    /**
     * 设置海报URL
     *
     * @param posterUrl 海报URL字符串
     */
    public void setPosterUrl(String posterUrl) {
        long startTime = System.currentTimeMillis();
        // Later calls simply replace the earlier poster URL; only the last value is kept.
        this.posterUrl = posterUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * 获取广告单元ID
     *
     * @return 广告单元ID字符串
     */
    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String adUnitId = this.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        // Returns the last value passed to setAdUnitId, or null if none was.
        return adUnitId;
    }

    /**
     * 获取视频URL
     *
     * @return 视频URL字符串
     */
    public String getVideoUrl() {
        long startTime = System.currentTimeMillis();
        String videoUrl = this.videoUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        // Null until setVideoUrl runs; the string is returned without any check that it points to
        // a playable resource.
        return videoUrl;
    }

    /**
     * 获取封面图URL
     *
     * @return 封面图URL字符串
     */
    public String getCoverUrl() {
        long startTime = System.currentTimeMillis();
        String coverUrl = this.coverUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        // Returns the same reference setCoverUrl stored.
        return coverUrl;
    }

    /**
     * 设置落地页URL
     *
     * @param landingUrl 落地页URL字符串
     */
    public void setLandingUrl(String landingUrl) {
        long startTime = System.currentTimeMillis();
        // Stored verbatim; getLandingUrl returns it unchanged.
        this.landingUrl = landingUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * 获取落地页URL
     *
     * @return 落地页URL字符串
     */
    public String getLandingUrl() {
        long startTime = System.currentTimeMillis();
        String landingUrl = this.landingUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        // Null if no landing URL was ever set, so callers must handle that before opening it.
        return landingUrl;
    }

    /**
     * 设置视频URL
     *
     * @param videoUrl 视频URL字符串
     */
    public void setVideoUrl(String videoUrl) {
        long startTime = System.currentTimeMillis();
        // Replaces any earlier video URL, null included.
        this.videoUrl = videoUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
