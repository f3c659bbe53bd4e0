/*
 * Contract for a content source that loads items for a slot through a ContentLoadCallback and
 * builds a Fragment to show that slot.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface ContentFragmentFactory extends AdContent {
    void loadContent(String slotId, ContentLoadCallback callback);

    Fragment createFragment(String slotId);

    /**
     * Fallback implementation: loadContent never invokes the callback, createFragment returns a
     * bare Fragment and the type is UNKNOWN.
     */
    final class DefaultContentFragmentFactory implements ContentFragmentFactory {
        @Override
        public void loadContent(String slotId, ContentLoadCallback callback) {
        }

        @Override
        public Fragment createFragment(String slotId) {
            return new Fragment();
        }

        @Override
        public ContentType getType() {
            return ContentType.UNKNOWN;
        }

        @Override
        public void onDestroy() {
        }
    }
}
