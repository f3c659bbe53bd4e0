package unnamed;

/**
 * AppConstants10
 * 应用程序常量类
 * Description: 包含运行时解码得到的常量
 */
public interface AppConstants10 {
    /**
     * 配置相关的常量
     */
    interface Config {
        /** 解码得到的文本 */
        String decodedText = StringDecoder.decode(new byte[]{},
                new byte[]{});

        /** 解码得到的数值加上 100000 */
        int decodedNumber = 100000 + Integer.parseInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }
}
