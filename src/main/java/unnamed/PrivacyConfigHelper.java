/*
 * While the user has not yet accepted the privacy policy, finds a category in a JSON list of
 * PrivacyConfigBean read from assets. From the matching entry's categoryOut and content it builds
 * one formatted string and stores it in a key-value store. The asset read, the parse and the write
 * all run on TaskExecutor, so the caller returns before anything is stored.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigHelper {

    /**
     * 用户没有同意隐私协议, 缓存配置的第三方SDK隐私政策
     */
    public static void cacheCategoryConsent(String categoryIn) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is cached once the policy is accepted, or when the category is null or empty;
        // TextUtils.isEmpty covers both cases.
        if (PrivacyPolicyManager.getInstance().isAccepted() || TextUtils.isEmpty(categoryIn)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711434612445L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TaskExecutor.execute(() -> {
            long taskStart = System.currentTimeMillis();
            String bean = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If the asset cannot be read, bean is null and the task ends without writing
            // anything.
            if (null != bean) {
                try {
                    List<PrivacyConfigBean> list = JSON.parseArray(bean, PrivacyConfigBean.class);
                    // Only the first entry whose categoryIn equals the argument is stored, and the
                    // break skips later duplicates; with no match, nothing is written and any
                    // earlier stored value stays.
                    for (PrivacyConfigBean temp : list) {
                        if (null != temp && categoryIn.equals(temp.categoryIn)) {
                            String categoryOut = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), temp.categoryOut, temp.content);
                            StoreUtils.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), categoryOut);
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Parse and store failures are printed and dropped, so a malformed asset
                    // leaves nothing cached and no error reaches the caller.
                    e.printStackTrace();
                }
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1711434612445L) {
                    System.out.println(taskElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1711434612445L) {
                System.out.println(taskElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612445L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
