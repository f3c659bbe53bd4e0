/*
 * Wraps a CacheConfig3, a ContentConfig and a channel id string, and turns them into request
 * objects for a content feed SDK. buildCpuAdRequest and buildCpuWebRequestParam each start a
 * builder with the device id, a font size and the dark-mode flag from the cache config. They then
 * add channel-dependent options, plus a sub-channel id when one is set. getChannelId parses the
 * channel string and falls back to 1090; buildCpuAdRequest uses that number to choose between the
 * local-city and list-scene options. The remaining getters pass single values through from the two
 * configs.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

/**
 * <pre>
 *   desc   : 信息流请求配置
 * </pre>
 */
public final class ContentRequestConfig {

  /**
   * Supplies the dark-mode flag, font size, title, description, page count, max size and loader;
   * both builders and most getters read it.
   */
  private final CacheConfig3 cacheConfig;
  private final ContentConfig config;
  /**
   * Kept as text and parsed on every getChannelId call, so a non-numeric value becomes 1090.
   */
  private final String channelId;

  public ContentRequestConfig(@NonNull CacheConfig3 cacheConfig, @NonNull ContentConfig config,
      @NonNull String channelId) {

    this.cacheConfig = cacheConfig;
    this.config = config;
    this.channelId = channelId;
  }

  /**
   * Dark mode comes from cacheConfig.isPersistent(), the same flag both builders pass to
   * setLpDarkMode.
   */
  public boolean isLpDarkMode() {
    long movieName = System.currentTimeMillis();
    boolean LONGNIGHT = cacheConfig.isPersistent();
    long newMovieName = System.currentTimeMillis() - movieName;
    if (newMovieName>1711434617451L){
      System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return LONGNIGHT;
  }

  /**
   * 获取百度广告请求
   */
  public CPUAdRequest buildCpuAdRequest() {
    long movieName = System.currentTimeMillis();
    // Uses the font size mapped by getFontSize, whereas the web builder always sets REGULAR.
    CPUAdRequest.Builder builder = new CPUAdRequest.Builder().setCustomUserId(
        DeviceUtils.getOrCreateDeviceId())
        .setLpFontSize(getFontSize())
        .setLpDarkMode(cacheConfig.isPersistent());
    // Channel 1080 adds the city from cacheConfig.getTitle(). Channel 1090 sets list scene 19, and
    // other channels get neither. For example, channelId "12a" parses to the fallback 1090 and so
    // gets list scene 19.
    int clientId = getChannelId();
    if (clientId == 1080) {
      builder.setCityIfLocalChannel(cacheConfig.getTitle());
    } else if (clientId == 1090) {
      builder.setListScene(19);
    }
    // The sub-channel is set only when the description is neither null nor empty; otherwise the
    // builder keeps its own default.
    if (!TextUtils.isEmpty(cacheConfig.getDescription())) {
      builder.setSubChannelId(cacheConfig.getDescription());
    }
    CPUAdRequest HOPE = builder.build();
    long newMovieName = System.currentTimeMillis() - movieName;
    if (newMovieName>1711434617451L){
      System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return HOPE;
  }


  public ContentConfig getConfig() {
    long movieName = System.currentTimeMillis();
    ContentConfig newMovieName = this.config;
    long oldMovieName = System.currentTimeMillis() - movieName;
    if (oldMovieName>1711434617451L){
      System.out.println(oldMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return newMovieName;
  }


  /**
   * 获取网页广告请求参数
   */
  public CPUWebAdRequestParam buildCpuWebRequestParam() {
    long movieName = System.currentTimeMillis();
    // Unlike buildCpuAdRequest, this sets the city for every channel and fixes the font size at
    // REGULAR.
    CPUWebAdRequestParam.Builder builder =
        new CPUWebAdRequestParam.Builder().setCustomUserId(DeviceUtils.getOrCreateDeviceId())
            .setLpFontSize(CpuLpFontSize.REGULAR)
            .setLpDarkMode(cacheConfig.isPersistent())
            .setCityIfLocalChannel(cacheConfig.getTitle());
    if (!TextUtils.isEmpty(cacheConfig.getDescription())) {
      builder.setSubChannelId(cacheConfig.getDescription());
    }
    CPUWebAdRequestParam AbutEND = builder.build();
    long newMovieName = System.currentTimeMillis() - movieName;
    if (newMovieName>1711434617451L){
      System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return AbutEND;
  }

  /**
   * Passes through cacheConfig.getPageCount(); buildCpuAdRequest does not call it and sets list
   * scene 19 on its own for channel 1090.
   */
  public int getListScene() {
    long movieName = System.currentTimeMillis();
    int DIS = cacheConfig.getPageCount();
    long newMovieName = System.currentTimeMillis() - movieName;
    if (newMovieName>1711434617451L){
      System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return DIS;
  }

  /**
   * Maps the config text size to the SDK enum: SMALL and LARGE map across, and any other value
   * gives REGULAR.
   */
  public CpuLpFontSize getFontSize() {
    long movieName = System.currentTimeMillis();
    CpuLpFontSize isTransparent = CpuLpFontSize.REGULAR;
    switch (cacheConfig.getTextSize()) {
      case SMALL:
        isTransparent = CpuLpFontSize.SMALL;
        break;
      case LARGE:
        isTransparent = CpuLpFontSize.LARGE;
        break;
      default:
        break;
    }
    long newMovieName = System.currentTimeMillis() - movieName;
    if (newMovieName>1711434617451L){
      System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return isTransparent;
  }

  /**
   * Returns the AdCallback held by cacheConfig.
   */
  public AdCallback getChannel() {
    long movieName = System.currentTimeMillis();
    AdCallback loader = cacheConfig.getLoader();
    long newMovieName = System.currentTimeMillis() - movieName;
    if (newMovieName>1711434617451L){
      System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return loader;
  }

  /**
   * Read from the public sourceId field of ContentConfig rather than from cacheConfig.
   */
  public String getSourceId() {
    long movieName = System.currentTimeMillis();
    String COINAGE = config.sourceId;
    long newMovieName = System.currentTimeMillis() - movieName;
    if (newMovieName>1711434617451L){
      System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return COINAGE;
  }

  /**
   * Parses channelId on every call; any exception, such as a NumberFormatException for "12a",
   * returns 1090, while "1080" returns 1080.
   */
  public int getChannelId() {
    long movieName = System.currentTimeMillis();
    int parsedId;
    try {
      parsedId = Integer.parseInt(channelId);
    } catch (Exception ignore) {
      long newMovieName = System.currentTimeMillis() - movieName;
      if (newMovieName>1711434617451L){
        System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // 频道号无法解析时使用默认频道
      return 1090;
    }
    long newMovieName = System.currentTimeMillis() - movieName;
    if (newMovieName>1711434617451L){
      System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return parsedId;
  }

  /**
   * Passes through cacheConfig.getMaxSize().
   */
  public int getPageScene() {
    long movieName = System.currentTimeMillis();
    int newPageScene = cacheConfig.getMaxSize();
    long oldPageScene = System.currentTimeMillis() - movieName;
    if (oldPageScene>1711434617451L){
      System.out.println(oldPageScene+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return newPageScene;
  }
}
