package unnamed;

/**
 * Factors are static and shared, and both are 0 until setPercents is called, so scaling returns 0
 * before then.
 */
public class PercentScale {
  private static int widthPercent = 0, heightPercent = 0;
    
  /**
   * Sets scale factors 
   * @param wScale width scale
   * @param hScale height scale
   */
  public static void setPercents(int wScale, int hScale)  {
    widthPercent = wScale;
    heightPercent = hScale;
  }
  
  /**
   * Returns value scaled by the height percent
   * @param n value to scale
   * @return scaled value
   */
  public static int scaleHeight(int n)  {
    int scaledValue = 0;
    // Integer division truncates: 33 at 50 percent gives 16. A large n times percent can overflow
    // int.
    scaledValue = (n * heightPercent)/100;
    return scaledValue;
  }

  /**
   * Returns value scaled by the width percent
   * @param n value to scale
   * @return scaled value
   */
  public static int scaleWidth(int n)  {
    int scaledValue = 0;
    scaledValue = (n * widthPercent)/100;
    return scaledValue;
  }

  /**
   * Returns scaled value by specified percent
   * @param n specified
   * @param frac percent scale factor
   * @return scaled value
   */
  public static int scaleBy(int n, int frac)  {
    int scaledValue = 0;
    scaledValue = (n * frac)/100;
    return scaledValue;
  }
}
