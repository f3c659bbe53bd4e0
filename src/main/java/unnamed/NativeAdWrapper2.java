/*
 * Wraps another view holder so that the ad's container is nested inside a NativeAdContainer, which
 * the constructor swaps into the view tree once. Each getter and setter forwards to the delegate
 * unchanged, except findContainer, which returns the new container instead of the original. The
 * delegate's own views therefore stay where they were, one level deeper, inside the original
 * container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdWrapper2 implements AdViewHolder {
    /**
     * Receives every call except findContainer; its own findContainer still returns the original
     * container, which is now nested.
     */
    public final AdViewHolder delegate;
    /**
     * Created with the original container's context and fixed for the wrapper's lifetime.
     */
    public final NativeAdContainer container;

    /**
     * delegate.findContainer must return a non-null container here, since its context and parent
     * are read at once.
     */
    public NativeAdWrapper2(AdViewHolder delegate) {
        this.delegate = delegate;
        ViewGroup originalContainer = this.delegate.findContainer();
        container = new NativeAdContainer(originalContainer.getContext());
        // Put the NativeAdContainer in the original container's place and nest the original inside it
        if (originalContainer.getParent() != null) {
            ViewGroup parent = (ViewGroup) originalContainer.getParent();
            // The original is detached before it is added to container, because Android refuses to
            // add a view that still has a parent. container then joins the parent as its last
            // child, using the parent's default layout parameters.
            parent.removeView(originalContainer);
            parent.addView(container);
        }
        // If the original had no parent, container is left unattached and holds the original as
        // its only child.
        container.addView(originalContainer);
    }

    /**
     * Returned from the delegate, so it is the view inside the original container, not one created
     * by the wrapper.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView descriptionView = delegate.getDescriptionView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611762L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView iconView = delegate.getIconView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611763L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    /**
     * The delegate's banner container, which is distinct from the NativeAdContainer that
     * findContainer returns.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = delegate.getBannerContainer();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611763L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Comes from the delegate, not from container, although container was built from the original
     * container's context.
     */
    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = delegate.getContext();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611763L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Only the delegate is told; the wrapper keeps no mute state of its own.
     */
    @Override
    public void setMuted(boolean muted) {
        long startTime = System.currentTimeMillis();
        delegate.setMuted(muted);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611763L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView advertiserView = delegate.getAdvertiserView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611762L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advertiserView;
    }

    /**
     * Passed through to the delegate; the wrapper keeps no state for it.
     */
    @Override
    public void setImageOnly(boolean imageOnly) {
        long startTime = System.currentTimeMillis();
        delegate.setImageOnly(imageOnly);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611763L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Still the delegate's root view; the wrapper does not report container as its root, even
     * though container now sits above the original container.
     */
    @Override
    public @NonNull View getRootView() {
        long startTime = System.currentTimeMillis();
        View rootView = delegate.getRootView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611762L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    /**
     * The one member that does not forward: it returns the NativeAdContainer built in the
     * constructor. T is not checked, so asking for a type that NativeAdContainer is not fails with
     * ClassCastException at the caller's assignment.
     */
    @Override
    public <T extends ViewGroup> T findContainer() {
        long startTime = System.currentTimeMillis();
        NativeAdContainer adContainer = container;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611763L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) adContainer;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView tagView = delegate.getTagView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611762L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    /**
     * The delegate's layout id, which does not include the container this wrapper inserts at
     * runtime.
     */
    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutRes = delegate.getLayoutRes();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611762L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = delegate.getTitleView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611762L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        View ctaView = delegate.getCtaView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611763L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaView;
    }

    /**
     * Passed to the delegate only; container's own click handling is not changed here.
     */
    @Override
    public void setClickEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        delegate.setClickEnabled(enabled);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611763L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView logoView = delegate.getLogoView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611762L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoView;
    }

    /**
     * The controller goes to the delegate, so its data fills the delegate's views inside the
     * nested original container.
     */
    @Override
    public void setNativeDate(NativeAdController<?> controller) {
        long startTime = System.currentTimeMillis();
        delegate.setNativeDate(controller);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611763L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
