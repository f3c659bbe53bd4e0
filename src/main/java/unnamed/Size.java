package unnamed;

/**
 * {@link Size} is an immutable 2d value that represents a pair of dimensions.
 *
 */
public class Size {
  private static final int BUILDER_CAPACITY = 9;
  private static final String SEPARATOR = "";

  private final int width;
  private final int height;

  /**
   * Creates a new pair of dimensions that represent the width and height given as parameters.
   *
   * @param width the width value
   * @param height the height value
   */
  public Size(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public Size divide(int i) {
    return new Size(width / i, height / i);
  }

  public Size scale(float ratio) {
    return new Size((int) (width * ratio), (int) (height * ratio));
  }

  public Size(int width, int height, int rotation) {
    final int rotationDegrees = rotation;
    if (rotationDegrees % 180 == 0) {
      this.width = width;
      this.height = height;
    } else {
      // The dimensions are rotated by 90 or 270 degrees, so swap the width and height.
      this.width = height;
      this.height = width;
    }
  }

  public int getHeight() {
    return height;
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder(BUILDER_CAPACITY);
    stringBuilder.append(width);
    stringBuilder.append(SEPARATOR);
    stringBuilder.append(height);
    return stringBuilder.toString();
  }
}
