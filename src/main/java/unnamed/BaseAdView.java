/*
 * Abstract NativeAdController that hands its ad and optional listener straight to the parent. It
 * overrides prepareView with a body that touches neither the container nor the view, so subclasses
 * must supply the binding.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseAdView<L> extends NativeAdController<L> {

    /**
     * The listener may be null and is passed on unchanged.
     */
    public BaseAdView(L ad, @Nullable AdEventListener2 params) {
        super(ad, params);
    }

    @Override
    public void prepareView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612240L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
