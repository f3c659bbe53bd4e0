/*
 * Detects a cycle in a chain of AdLoader objects linked through getNextLoader, using a slow
 * pointer that moves one node and a fast pointer that moves two per step; it only reads the links
 * and never changes them.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderUtils {
    /**
     * 用快慢指针检查链表是否成环
     * 成环时返回相连的两个节点（前一个节点及其下一个节点），否则返回 null
     */
    public static AdLoader[] findLoopPair(AdLoader linkedList) {
        long currentTimeMillis = System.currentTimeMillis();
        if (linkedList == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612456L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A single loader with no successor cannot loop, so null is returned before the pointers
        // are set up.
        if (linkedList.getNextLoader() == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612456L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader first = linkedList.getNextLoader();
        AdLoader second = linkedList.getNextLoader().getNextLoader();
        AdLoader firstPre = linkedList;

        // Returns null once the fast pointer reaches a tail; for A→B→C→B it returns {C, B} at once
        // because C's next is B, and for a self-loop A→A it returns {A, A}.
        while (second != null && second.getNextLoader() != null) {
            if (second.getNextLoader() == first || second == first) {
                AdLoader[] loaders;
                if (second.getNextLoader() == first) {
                    loaders = new AdLoader[]{second, first};
                } else {
                    // The pointers landed on the same node, so the pair is the slow pointer's
                    // previous node and the slow pointer.
                    loaders = new AdLoader[]{firstPre, first};
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711434612456L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaders;
            } else {
                firstPre = first;
                first = first.getNextLoader();
                second = second.getNextLoader().getNextLoader();
            }
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
