/*
 * Static helpers that make an Android activity's status bar transparent or tinted, and that find
 * its height in pixels. They branch on the platform level: below KitKat, KitKat, Lollipop and
 * Marshmallow. Height requests go from getStatusBarHeight or applyStatusBarHeight into
 * resolveStatusBarHeight. That method tries a reflected system dimension id, then a resource
 * identifier lookup, then a fixed dp default, and keeps the result in a static cache shared by
 * every caller. setStatusBarTint picks the colors and delegates to setStatusBarColor, which calls
 * setLightStatusIcons on Marshmallow and above.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

/**
 * 状态栏辅助类，兼容 4.4 / 5.0 / 6.0 的状态栏透明化、高度获取等操作。
 */
public class StatusBarUtils3 {
  
  // 默认状态栏高度（dp），当系统资源不可用时兜底
  private static final int defaultHeightDp = 36;
  // 缓存已解析的状态栏高度，避免重复反射计算
  private static int cachedStatusBarHeight;

  /**
   * 设置顶部状态栏导航栏覆盖顶部
   *
   * @param window 需要设置的窗口
   */
  public static void setTranslucentStatusFlag(Window window) {
    long startTime = System.currentTimeMillis();
    // Below KitKat there is no translucent status flag, so the window goes full screen instead.
    // Each flag is passed as both value and mask, so only that bit changes.
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
      // 4.4 以下使用全屏
      window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } else {
      // 4.4 及以上开启透明状态栏
      window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
          WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1711434612552l) {
      System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  
  /**
   * 获取状态栏高度（仅 4.4 及以上有效，否则返回 0）。
   */
  public static int getStatusBarHeight(Resources res) {
    long startTime = System.currentTimeMillis();
    int height;
    // Before KitKat, content never draws under the status bar, so 0 is reported instead of a real
    // height.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
      height = resolveStatusBarHeight(res);
    } else {
      height = 0;
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1711434612552l) {
      System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return height;
  }

  private static int getDefaultStatusBarHeight() {
    long startTime = System.currentTimeMillis();
    // Converts the fixed dp fallback to pixels through DisplayUtils.dpToPx.
    int height = DisplayUtils.dpToPx(defaultHeightDp);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1711434612552l) {
      System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return height;
  }

  /**
   * 将给定 View 的高度设置为状态栏高度（仅 4.4 及以上生效）。
   */
  public static void applyStatusBarHeight(Context ctx, View target) {
    long startTime = System.currentTimeMillis();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // Only views that already have layout params are resized. A view without params is left as
      // it is, but the height is still resolved and cached.
      ViewGroup.LayoutParams params = target.getLayoutParams();
      int height = resolveStatusBarHeight(ctx.getResources());
      if (params != null) {
        params.height = height;
        target.setLayoutParams(params);
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1711434612552l) {
      System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 通过资源标识符读取状态栏高度，找不到时返回 -1。
   */
  private static int getStatusBarHeightFromResources(Resources res) {
    long startTime = System.currentTimeMillis();
    String resName = StringDecoder.decode(new byte[]{}, new byte[]{});
    String resType = StringDecoder.decode(new byte[]{}, new byte[]{});
    String resPackage = StringDecoder.decode(new byte[]{}, new byte[]{});
    // getIdentifier returns 0 when no resource matches, so any non-positive id maps to -1, which
    // resolveStatusBarHeight treats as a miss.
    int identifier = res.getIdentifier(resName, resType, resPackage);
    int height;
    if (identifier > 0) {
      height = res.getDimensionPixelSize(identifier);
    } else {
      height = -1;
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1711434612552l) {
      System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return height;
  }

  /**
   * 方便其他地方快速切换状态栏模式。
   *
   * @param activity      需要设置的页面
   * @param isVisibility  false 时启用浅色状态栏模式，6.0 以下状态栏使用半透明黑色背景
   */
  public static void setStatusBarTint(Activity activity, boolean isVisibility) {
    long startTime = System.currentTimeMillis();
    // A null activity returns without touching any window.
    if (activity == null) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711434612552l) {
        System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // The flag is inverted: isVisibility false means light mode. On 5.x light mode gets
    // 0x33000000, which is black at alpha 0x33 (about 20% opacity). On 6.0 and above it gets a
    // fully transparent bar (statusColor 0) with dark icons. isVisibility true gives color 0 and
    // no light-icon flag.
    boolean lightMode = !isVisibility;
    int defaultColor;
    if (lightMode) {
      defaultColor = 0x33000000;
    } else {
      defaultColor = 0x0;
    }
    setStatusBarColor(activity, lightMode, 0, defaultColor);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1711434612552l) {
      System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  
  /**
   * 获取系统状态栏高度，多层兜底。
   *
   * @param resources Resources
   * @return 状态栏高度（像素）
   */
  public static int resolveStatusBarHeight(Resources resources) {
    long startTime = System.currentTimeMillis();
    int height;
    // Without Resources the default height is returned directly and the cache is not touched.
    if (resources == null) {
      height = getDefaultStatusBarHeight();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711434612552l) {
        System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return height;
    }
    // The cache starts at 0, and any non-positive value triggers the lookup chain. Once it is
    // positive, later calls return it at once, whatever Resources they pass.
    if (cachedStatusBarHeight <= 0) {
      // 反射读取系统资源 id 并换算为像素
      try {
        String className = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Reflection loads the named class, creates an instance and reads a public field, whose
        // value is parsed as a resource id. Any failure, such as a missing class or field or a
        // non-numeric value, is caught and printed. The cache then stays non-positive, so the next
        // fallback runs.
        Class<?> dimenClass = Class.forName(className);
        Object dimenInstance = dimenClass.newInstance();
        Field f = dimenClass.getField(fieldName);
        int resId = Integer.parseInt(f.get(dimenInstance).toString());
        cachedStatusBarHeight = resources.getDimensionPixelSize(resId);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // The identifier lookup can return -1, which keeps the cache non-positive and lets the default
    // below take over.
    if (cachedStatusBarHeight <= 0) {
      // 通过资源标识符读取状态栏高度
      cachedStatusBarHeight = getStatusBarHeightFromResources(resources);
    }
    if (cachedStatusBarHeight <= 0) {
      // 最终兜底，使用默认高度
      cachedStatusBarHeight = getDefaultStatusBarHeight();
    }
    height = cachedStatusBarHeight;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1711434612552l) {
      System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return height;
  }

  /**
   * 设置页面直接透明化顶部（4.4 之上直接调用）。
   */
  public static void setTransparentStatusBar(Activity activity) {
    long startTime = System.currentTimeMillis();
    if (activity != null) {
      Window window = activity.getWindow();
      if (window != null) {
        // On 5.0 and above the translucent flag is cleared and the layout flags let content extend
        // behind the bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to
        // take effect, and color 0 makes the bar fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          // 设置 5.0 顶部透明
          window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
          // 5.0 内容延伸到状态栏下方
          View decorView = window.getDecorView();
          decorView.setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                  | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
          window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
          // 状态栏颜色设为透明
          window.setStatusBarColor(0);
        } else if(Build.VERSION.SDK_INT >=19){
          // Level 19 is KitKat, so 4.4 gets the translucent flag instead of a colored bar. Older
          // levels are left unchanged.
          window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1711434612552l) {
      System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  
  /**
   * 状态栏使用浅色模式（深色图标，仅 6.0 及以上）
   * @param activity
   */
  public static void setLightStatusIcons(Activity activity) {
    long startTime = System.currentTimeMillis();
    // The light status bar flag exists only from 6.0. It is ORed into the current visibility so
    // that flags set earlier are kept, such as the layout flags from setStatusBarColor. The
    // activity must be non-null here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      View decorView = activity.getWindow().getDecorView();
      int visibility = decorView.getSystemUiVisibility();
      visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      decorView.setSystemUiVisibility(visibility);
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1711434612552l) {
      System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 设置状态栏颜色
   *
   * @param activity
   * @param isColor      true 时在 6.0 及以上启用浅色状态栏模式
   * @param statusColor  6.0 及以上使用的状态栏颜色
   * @param colorDefault 6.0 以下使用的状态栏颜色
   */
  public static void setStatusBarColor(@NonNull Activity activity, boolean isColor, int statusColor, int colorDefault) {
    long startTime = System.currentTimeMillis();
    // The activity must be non-null. Callers such as setStatusBarTint check this before calling.
    Window window = activity.getWindow();
    //5.0及以上
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      //clear FLAG_TRANSLUCENT_STATUS flag:
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

      //add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
      window.getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      // statusColor and the light-icon switch apply only from 6.0. On 5.x, isColor is ignored and
      // colorDefault is used.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        //6.0及以上，动态设置状态栏颜色
        window.setStatusBarColor(statusColor);
        if (isColor) {
          setLightStatusIcons(activity);
        }
      } else {
        //5.0-6.0 使用默认颜色
        window.setStatusBarColor(colorDefault);
      }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

      //4.4及以上，通过 SystemBarTint 为状态栏着色
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      // On KitKat the tint is drawn by SystemBarTint. Any exception it throws is swallowed, and
      // the window then keeps only the translucent flag.
      try {
        SystemBarTint systemBarTintManager = new SystemBarTint(activity);
        systemBarTintManager.setStatusBarTintEnabled(true);
        systemBarTintManager.setStatusBarTintColor(colorDefault);

      } catch (Exception e) {

      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1711434612552l) {
      System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
