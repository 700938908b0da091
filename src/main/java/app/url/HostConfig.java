package app.url;

/**
 * The environment id (ApiUrls.IP_PRD, IP_TEST, ...) the hosts were last switched to; ApiUrls.switchIp
 * records it before it changes the urls.
 */
public class HostConfig {

    private static int environment = ApiUrls.IP_PRD;

    public static void init(int ip) {
        environment = ip;
    }
}
