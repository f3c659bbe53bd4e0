/*
 * Contract for turning a map of string parameters into a signature string. It also carries a
 * nested set of key constants, each built by StringDecoder when Keys is first initialized.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 这是一个接口定义，用于对特定的数据进行签名。
 * 接口中定义了一个方法：sign。
 * 并且定义了一个内部接口 Keys，其中包含了一些键名常量。
 */
public interface Signer {

    /**
     * 该接口中定义了一些键名常量。
     */
    public static interface Keys {

        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String fourthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fifthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 对传入的参数进行签名，并返回签名结果的字符串形式。
     *
     * @param params 参数的映射关系，其中键是参数名，值是参数值。
     * @return 签名结果的字符串形式。
     */
    String sign(@NonNull Map<String, String> params);
}
