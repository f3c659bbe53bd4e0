package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Image loading listener whose callbacks do nothing unless overridden. */
public class ImageLoadListener extends SimpleImageLoadingListener {
}
