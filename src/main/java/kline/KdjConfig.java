/*
 * Holds the KDJ parameters n, m1 and m2 as mutable public fields, defaulting to 9, 3 and 3.
 */
package kline;

public class KdjConfig {
    public static final int DEFAULT_N = 9;
    public static final int DEFAULT_M1 = 3;
    public static final int DEFAULT_M2 = 3;
    public int n = DEFAULT_N;
    public int m1 = DEFAULT_M1;
    public int m2 = DEFAULT_M2;

    public KdjConfig() {
    }

    public KdjConfig(int n, int m1, int m2) {
        this.n = n;
        this.m1 = m1;
        this.m2 = m2;
    }
}
