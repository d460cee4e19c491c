package audio.volume;

/**
 * <p>Factory that builds the volume ratio calculator object.</p>
 */
public class VolumeRatioCalculatorFactory {

  /**
   * Creates and builds the volume ratio calculator.
   */
  public VolumeRatioCalculator createRatioCalculator() {
    // Returns a new calculator on every call; it has no fields, so every instance computes the
    // same ratios.
    return new VolumeRatioCalculator();
  }
}
