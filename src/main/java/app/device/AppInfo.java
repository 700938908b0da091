/*
 * Plain holder for an application id, a version code and a version name.
 */
package app.device;

public class AppInfo {
    public String applicationId;
    public int verCode;
    public String verName;

    public AppInfo() {
    }

}
