/*
 * Wraps one boolean, isSpotPage, set through the constructor and publicly mutable.
 */
package app.event;

public class SpotPageFlag {
    public boolean isSpotPage;

    public SpotPageFlag(boolean isSpotPage) {
        this.isSpotPage = isSpotPage;
    }
}
