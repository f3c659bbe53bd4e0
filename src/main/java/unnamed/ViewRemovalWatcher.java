package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemovalWatcher {

    public static void attachRemoveListener(ViewGroup rootView, View adView, ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        if (rootView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Without a target view, a zero-size marker child reports its own removal
        if (adView == null) {
            ObservableRemoveView view = new ObservableRemoveView(rootView.getContext());
            rootView.addView(view, 0, 0);

            view.setRemoveListener(() -> {
                long callbackStart = System.currentTimeMillis();
                if (listener != null) {
                    try {
                        listener.onRemove();
                    } catch (Exception ignored) {
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1711434612122L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        rootView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1711434612121L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                long callbackStart = System.currentTimeMillis();
                if (listener != null) {
                    try {
                        if (adView == child) {
                            listener.onRemove();
                        }
                    } catch(Exception e) {
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1711434612121L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void trackRemoval(ViewGroup rootView, ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
