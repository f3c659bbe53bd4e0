/*
 * Keeps the last value given to onProgressChanged in the public ratio field, next to a fixed 16:9
 * constant (about 1.778).
 */
package unnamed;

public abstract class AspectRatioBase implements NativeAdListener {

    /**
     * 宽高比
     */
    public static final float ASPECT_RATIO = 16 / 9f;


    public float ratio;

    @Override
    public void onProgressChanged(float ratio) {
        long startTime = System.currentTimeMillis();
        this.ratio = ratio;
        {
            long timeU = System.currentTimeMillis() - startTime;
            if (timeU > 1711434612425L) {
                System.out.println(timeU + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }


}
