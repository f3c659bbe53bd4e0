/*
 * Static helpers that restyle a TextView. One wraps regex matches in decoded HTML markup, rendered
 * through Html.fromHtml; the other paints text with a vertical linear gradient.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.widget.TextView;

/**
 * 文本样式设置工具类
 *
 */
public class TextStyler {

    /**
     * Public and non-final, so any reassignment changes the markup of every later highlightText
     * call. Each match is replaced by regexStr itself rather than the matched text, so literal
     * patterns display as expected.
     */
    public static String HIGHLIGHT_OPEN_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    //高亮指定文本（变色）
    public static void highlightText(String regexStr, String targetStr, TextView textView) {
        //将targetStr中所有匹配regexStr的子串包上HTML标记后显示
        textView.setText(Html.fromHtml(targetStr.replaceAll(regexStr, StringDecoder.decode(new byte[]{},
                new byte[]{}) + HIGHLIGHT_OPEN_TAG + StringDecoder.decode(new byte[]{},
                new byte[]{}) + regexStr + StringDecoder.decode(new byte[]{},
                new byte[]{}))));
    }

    //设置文本渐变颜色
    public static void setGradientText(TextView tv, String startColor, String endColor) {
        // The gradient runs from y=0 down to the text size in pixels. With a 48px size, rows below
        // 48px are clamped to endColor. Color.parseColor throws IllegalArgumentException on an
        // unrecognized color string.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, tv.getPaint().getTextSize(), Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP);
        //CLAMP，则如果不在范围内的，直接使用边缘的颜色进行展示
        tv.getPaint().setShader(linearGradient);
        // Changing the paint's shader does not redraw on its own, so the view is invalidated to
        // repaint with the gradient.
        tv.invalidate();
    }

}
