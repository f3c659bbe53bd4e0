package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * view  工具类
 */
public class ViewUtils {

	/**
	 * 从父视图点移除
	 * @param child 子视图
	 */
	public static void removeFromParent(View child) {
		long startTime = System.currentTimeMillis();
		if(child == null || child.getParent() == null) {
			long time = System.currentTimeMillis() - startTime;
			if (time > 1711434612366L) {
				System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return;
		}
		((ViewGroup)child.getParent()).removeView(child);
		long time = System.currentTimeMillis() - startTime;
		if (time > 1711434612366L) {
			System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * 显示
	 */
	public static void show(View view) {
		long startTime = System.currentTimeMillis();
		if(view == null || view.getVisibility() == View.VISIBLE) {
			long time = System.currentTimeMillis() - startTime;
			if (time > 1711434612366L) {
				System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return;
		}
		view.setVisibility(View.VISIBLE);
		long time = System.currentTimeMillis() - startTime;
		if (time > 1711434612366L) {
			System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * 隐藏
	 */
	public static void hide(View view) {
		long startTime = System.currentTimeMillis();
		if(view == null || view.getVisibility() == View.GONE) {
			long time = System.currentTimeMillis() - startTime;
			if (time > 1711434612366L) {
				System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return;
		}
		view.setVisibility(View.GONE);
		long time = System.currentTimeMillis() - startTime;
		if (time > 1711434612366L) {
			System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}
}
