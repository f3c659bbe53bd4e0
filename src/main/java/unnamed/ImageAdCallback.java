package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.widget.ImageView;

import java.util.List;

public class ImageAdCallback extends AspectRatioBase {
    private ImageView imageView;

    public ImageAdCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onNativeAdReady(NativeAdController<?> response) {
        long currentTimeMillis = System.currentTimeMillis();
        if (imageView != null) {
            List<String> tags = response.getTags();

            if (tags != null && !tags.isEmpty()) {
                ImageLoader.getInstance().displayImage(tags.get(0), imageView, ImageLoaderHelper.getConfig());
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612425L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
