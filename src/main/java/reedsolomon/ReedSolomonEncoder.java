/*
 * Appends Reed-Solomon check symbols to a block over a GaloisField. Generator polynomials are
 * built on demand and cached by degree. encode divides the shifted data polynomial by the
 * generator and writes the remainder into the block's tail.
 */
package reedsolomon;

import java.util.ArrayList;
import java.util.List;

/** 里德所罗门编码器。 */
public final class ReedSolomonEncoder {

  public final GaloisField galoisField;
  public final List generators;

  public ReedSolomonEncoder(GaloisField field) {
    this.galoisField = field;
    this.generators = new ArrayList();
    generators.add(new GenericGFPoly(field, new int[] { 1 }));
  }

  // 按需计算并缓存指定次数的生成多项式
  public final GenericGFPoly getGenerator(int degree) {
    // The degree d generator multiplies the degree d-1 one by the factor with coefficients 1 and
    // exp(d-1+generatorBase). Index 0 is the constant 1 set in the constructor.
    if (degree >= generators.size()) {
      GenericGFPoly lastGenerator = (GenericGFPoly) generators.get(generators.size() - 1);
      for (int d = generators.size(); d <= degree; d++) {
        GenericGFPoly nextGenerator = lastGenerator.multiply(
            new GenericGFPoly(galoisField, new int[] { 1, galoisField.exp(d - 1 + galoisField.getGeneratorBase()) }));
        generators.add(nextGenerator);
        lastGenerator = nextGenerator;
      }
    }
    return (GenericGFPoly) generators.get(degree);
  }

  public void encode(int[] toEncode, int ecBytes) {
    if (ecBytes == 0) {
      throw new IllegalArgumentException("No error correction bytes");
    }
    int dataBytes = toEncode.length - ecBytes;
    if (dataBytes <= 0) {
      throw new IllegalArgumentException("No data bytes provided");
    }
    GenericGFPoly generator = getGenerator(ecBytes);
    int[] infoCoefficients = new int[dataBytes];
    System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
    GenericGFPoly info = new GenericGFPoly(galoisField, infoCoefficients);
    // Shifting by ecBytes makes room for the remainder to become the check symbols.
    info = info.multiplyByMonomial(ecBytes, 1);
    GenericGFPoly[] remainder = info.divide(generator);
    int[] coefficients = remainder[1].getCoefficients();
    // A short remainder is left-padded with zeros: length 10 with ecBytes 4 gives 6 data slots,
    // and a 3-coefficient remainder puts 0 at index 6 and fills 7 to 9.
    int numZeroCoefficients = ecBytes - coefficients.length;
    for (int i = 0; i < numZeroCoefficients; i++) {
      toEncode[dataBytes + i] = 0;
    }
    System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.length);
  }
}
