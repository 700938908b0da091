/*
 * Holds the MD5 and RSA key strings for withdrawal signing as mutable statics, read through the
 * two getters. The getters return the field defaults until init runs, and after that they return
 * whichever pair the latest init call selected.
 */
package app.url;

public class WithdrawKeyConfig {

    public static String withdrawMd5Key = "PROD_WITHDRAW_MD5_KEY";
    public static String withdrawRsaKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTXAUCEqm3pB7YCFXUNZuB2oyGTGDREA4qcQdtVUDGbmXUBLROOcOc7dKiY1FZgW0OdbYZ/EY3VOUc6sp94pfF60WTshdHqXRsAN4R2gVyT+S7Glj5W1h9iFntx4o4FYooNk0jzOn2pUsBNHEte9etT3ROIIvxPQVGqWtUKipRmwIDAQAB";

    public static String getWithdrawMd5Key() {
        return withdrawMd5Key;
    }

    public static String getWithdrawRsaKey() {
        return withdrawRsaKey;
    }

    /**
     * 初始化签名的key
     */
    public static void init(int tag) {
        // Tag 1 selects one pair, and tags 2, 6 to 10 and 12 share a second pair. Every other tag,
        // including 3, 4, 5 and 11, restores the pair the fields start with, so an unknown tag
        // never leaves keys from an earlier call in place.
        switch (tag) {
            case 1:
                withdrawMd5Key = "DEV_WITHDRAW_MD5_KEY";
                withdrawRsaKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC++jQgqEk08Y9DHgRzauLozkx0fqEG7Nfcj1awEfAeA23MNxm+lv7w7C9ltUYn7R6ycACJJ9NwG2A67PcA51fWCkhaM1UroLWSA9OYTKGlEO/XDeKHc7yecwEvTGwTa5nv6kBhBHQjFjqxxJrdfKJO0I19yjIM5ATTpAEp/j5I7QIDAQAB";
                break;
            case 2:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
                withdrawMd5Key = "FAT_WITHDRAW_MD5_KEY";
                withdrawRsaKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDBaK82/ZVAy67R1asa8yCKIyo5xaoD9FWt4kUj4znWYBR8+oiMCjWrNBrQBeLK8DnIakNMC8n75B6x8gUuWg+pPvzyTzDPPG4oCjEeVzh52fLH3AoJ+KmIHJzcjlEALQe/vDrPTky+Tl0gpQwU3vlrhj7pbd3MA0nGGYkL34sawwIDAQAB";
                break;
            default:
                withdrawMd5Key = "PROD_WITHDRAW_MD5_KEY";
                withdrawRsaKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTXAUCEqm3pB7YCFXUNZuB2oyGTGDREA4qcQdtVUDGbmXUBLROOcOc7dKiY1FZgW0OdbYZ/EY3VOUc6sp94pfF60WTshdHqXRsAN4R2gVyT+S7Glj5W1h9iFntx4o4FYooNk0jzOn2pUsBNHEte9etT3ROIIvxPQVGqWtUKipRmwIDAQAB";
                break;
        }
    }
}
