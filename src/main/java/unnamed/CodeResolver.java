package unnamed;

/**
 * 字符串键与广告渠道、数值代码之间的查询接口
 */
public interface CodeResolver {
    /**
     * 根据键获取对应的广告渠道。
     *
     * @param key 键
     * @return 对应的广告渠道
     */
    AdChannel lookupItem(String key);

    /**
     * 根据标识获取数值代码。
     *
     * @param item 标识
     * @return 对应的数值代码
     */
    int lookupCode(String item);
}
