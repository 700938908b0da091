package app.im;

public class UnreadBadge {
    public int unReadCount;
    public String countStr;

    public UnreadBadge(int count) {
        this.unReadCount = 0;
        this.countStr = "";

        // Negative counts clamp to 0. Counts of 10 or more show as 9+, for example 12.
        this.unReadCount = Math.max(0, count);

        if (this.unReadCount < 10) {
            this.countStr = String.valueOf(this.unReadCount);
        } else {
            this.countStr = "9+";
        }
    }
}
