/*
 * Contract for turning an AdEvent into a NotificationBundle; implementations must never return
 * null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 按 AdEvent 创建通知
 */
public interface NotificationBuilderFactory {
    @NonNull
    NotificationBundle createBuilder(@NonNull Context context,@NonNull AdEvent event);
}
