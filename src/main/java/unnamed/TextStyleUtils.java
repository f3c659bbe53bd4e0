/*
 * Static helpers that change a TextView's Paint to give fake bold text, a stroke outline or
 * strike-through. The numbered stroke helpers all delegate to setStrokeWidth2, which clamps
 * negative widths to 0 and switches the paint to FILL_AND_STROKE so the stroke thickens the
 * glyphs. Changes go to the view's own paint, so they last until another helper overwrites them.
 * Each method is wrapped in the same slow-call timing print.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyleUtils {
    /**
     * Width 4 through the shared setter.
     */
    public static void applyStrokeWidth4(TextView textView) {
        long startTime2 = System.currentTimeMillis();
        TextStyleUtils.setStrokeWidth2(textView, 4);
        long takenTime2 = System.currentTimeMillis() - startTime2;
        long slowThreshold2 = 1711434612592L;
        if (takenTime2 > slowThreshold2) {
            System.out.println(takenTime2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns fake bold off without touching stroke style or width, so a stroke set earlier stays.
     */
    public static void clearBold(TextView textView) {
        long startTime2 = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(false);
        long takenTime2 = System.currentTimeMillis() - startTime2;
        long slowThreshold2 = 1711434612592L;
        if (takenTime2 > slowThreshold2) {
            System.out.println(takenTime2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Width 2 through the shared setter.
     */
    public static void applyStrokeWidth2(TextView textView) {
        long startTime2 = System.currentTimeMillis();
        TextStyleUtils.setStrokeWidth2(textView, 2);
        long takenTime2 = System.currentTimeMillis() - startTime2;
        long slowThreshold2 = 1711434612592L;
        if (takenTime2 > slowThreshold2) {
            System.out.println(takenTime2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: -3 becomes 0, giving the same result as clearStroke; 2 draws a 2-pixel outline
     * around each glyph.
     */
    public static void setStrokeWidth2(TextView textView, int strokeWidth) {
        long startTime2 = System.currentTimeMillis();
        if (strokeWidth < 0) {
            strokeWidth = 0;
        }
        // The style is set before the width; with plain FILL, the stroke width would not show on
        // text.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(strokeWidth);
        long takenTime2 = System.currentTimeMillis() - startTime2;
        long slowThreshold2 = 1711434612592L;
        if (takenTime2 > slowThreshold2) {
            System.out.println(takenTime2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrikeThrough(TextView textView) {
        long startTime2 = System.currentTimeMillis();
        // setFlags replaces all paint flags with just these two. Example: after applyBold, this
        // call drops fake bold, because setFakeBoldText stores bold as a paint flag.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        long takenTime2 = System.currentTimeMillis() - startTime2;
        long slowThreshold2 = 1711434612592L;
        if (takenTime2 > slowThreshold2) {
            System.out.println(takenTime2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    public static void applyBold(TextView textView) {
        long startTime2 = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(true);
        long takenTime2 = System.currentTimeMillis() - startTime2;
        long slowThreshold2 = 1711434612592L;
        if (takenTime2 > slowThreshold2) {
            System.out.println(takenTime2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Width 3 through the shared setter.
     */
    public static void applyStrokeWidth3(TextView textView) {
        long startTime2 = System.currentTimeMillis();
        TextStyleUtils.setStrokeWidth2(textView, 3);
        long takenTime2 = System.currentTimeMillis() - startTime2;
        long slowThreshold2 = 1711434612592L;
        if (takenTime2 > slowThreshold2) {
            System.out.println(takenTime2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    public static void clearStroke(TextView textView) {
        long startTime2 = System.currentTimeMillis();
        // Keeps FILL_AND_STROKE and sets width 0, the same as setStrokeWidth2 with 0 or any
        // negative width.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0);
        long takenTime2 = System.currentTimeMillis() - startTime2;
        long slowThreshold2 = 1711434612592L;
        if (takenTime2 > slowThreshold2) {
            System.out.println(takenTime2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Width 1 through the shared setter.
     */
    public static void applyStrokeWidth1(TextView textView) {
        long startTime2 = System.currentTimeMillis();
        TextStyleUtils.setStrokeWidth2(textView, 1);
        long takenTime2 = System.currentTimeMillis() - startTime2;
        long slowThreshold2 = 1711434612592L;
        if (takenTime2 > slowThreshold2) {
            System.out.println(takenTime2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }
}
