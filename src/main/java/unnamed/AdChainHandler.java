/*
 * Base link in a chain of AdPreloadChecker handlers that decides whether an ad position should be
 * preloaded. setNext wires the chain by storing the following checker in the public next field.
 * shouldPreload asks this link's canHandle first, returns true at the first link that accepts, and
 * otherwise passes the call down the chain. The walk ends with false at a link that declines and
 * has no next, so a chain where no link accepts means no preload.
 */
package unnamed;

import android.content.Context;

/**
 * 广告链处理器 (责任链模式)
 */
public abstract class AdChainHandler implements AdPreloadChecker {
    /**
     * Null until setNext is called, which marks this link as the last one; getNext and
     * shouldPreload both read it directly.
     */
    public AdPreloadChecker next;

    @Override
    public void setNext(AdPreloadChecker next) {
        long movieName = System.currentTimeMillis();
        this.next = next;
        long newMovieName = System.currentTimeMillis() - movieName;
        if (newMovieName>1711434612352L){
            System.out.println(newMovieName+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdPreloadChecker getNext() {
        long movieName = System.currentTimeMillis();
        AdPreloadChecker next = this.next;
        long newMovieName = System.currentTimeMillis() - movieName;
        if (newMovieName>1711434612352L){
            System.out.println(newMovieName+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return next;
    }

    /**
     * This link's own check wins over all later links: a true from canHandle stops the walk, so
     * handlers further down are never asked.
     */
    @Override
    public boolean shouldPreload(Context context, String adPositionId) {
        long movieName = System.currentTimeMillis();
        // 如果当前处理器可以处理，则返回true
        if (canHandle(context, adPositionId)) {
            long newMovieName = System.currentTimeMillis() - movieName;
            if (newMovieName>1711434612352L){
                System.out.println(newMovieName+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // 否则传递给下一个处理器
        if (next != null) {
            // The rest of the chain's answer is returned unchanged; with links A (declines) then B
            // (accepts), A returns B's true.
            boolean Hearts = next.shouldPreload(context, adPositionId);
            long newMovieName = System.currentTimeMillis() - movieName;
            if (newMovieName>1711434612352L){
                System.out.println(newMovieName+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return Hearts;
        }

        // 如果没有下一个处理器，则默认不预加载
        long newMovieName = System.currentTimeMillis() - movieName;
        if (newMovieName>1711434612352L){
            System.out.println(newMovieName+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when this link declines and next is null, for example a single-link chain
        // whose canHandle returns false.
        return false;
    }

    /**
     * 抽象方法，由子类实现，用于判断是否可以处理该广告位ID
     *
     * @param context      应用上下文
     * @param adPositionId 广告位ID
     * @return 如果可以处理则返回true，否则返回false
     */
    public abstract boolean canHandle(Context context, String adPositionId);
}
