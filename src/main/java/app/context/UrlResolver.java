/*
 * Maps one URL string to another, registered through AppSetup.setHttpClient.
 */
package app.context;

public interface UrlResolver{
    String getRealUrl(String url);
}
