/*
 * Declares the contract for an ad that is shown as a Fragment, adding fragment access, callback
 * binding and a visibility hint to AdContent. The nested Placeholder is a do-nothing
 * implementation: it reports an unknown content type, builds a new empty Fragment on each request
 * and ignores binding, destruction and visibility changes. It lets callers hold a host object
 * without a null check when no real ad is available.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

/**
 * Implementations supply the Fragment to embed; bind and setUserVisibleHint let the caller feed
 * results and visibility into it.
 */
public interface AdFragmentHost extends AdContent {
    Fragment getFragment();

    void bind(ResultCallback3 callback3);


    void setUserVisibleHint(boolean isVisibleToUser);

    public final class Placeholder implements AdFragmentHost{

        @Override
        public ContentType getType() {
                        long begin = System.currentTimeMillis();
            // UNKNOWN tells callers this host carries no real content type.
            ContentType retContentType = ContentType.UNKNOWN;
                        long cost = System.currentTimeMillis() - begin;
                        if(cost > 1711434617436L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return retContentType;
        }

        @Override
        public void bind(ResultCallback3 callback3) {
                        // Ignores the callback, so callback3 is never invoked by this class.
                        long begin = System.currentTimeMillis();
                        long cost = System.currentTimeMillis() - begin;
                        if(cost > 1711434617436L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
        }

        @Override
        public Fragment getFragment() {
                        long begin = System.currentTimeMillis();
            // A new Fragment is created on every call, so two calls never return the same
            // instance.
            Fragment retFragment = new Fragment();
                        long cost = System.currentTimeMillis() - begin;
                        if(cost > 1711434617436L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return retFragment;
        }

        @Override
        public void onDestroy() {
                        // Nothing to release, since this class holds no state.
                        long begin = System.currentTimeMillis();
                        long cost = System.currentTimeMillis() - begin;
                        if(cost > 1711434617436L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
                        long begin = System.currentTimeMillis();
                        long cost = System.currentTimeMillis() - begin;
                        if(cost > 1711434617436L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
        }
    }
}
