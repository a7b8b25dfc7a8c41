// Stand-in for the host platform's UrlService: the context url comes from the system property
// "kd.domain.contextUrl".
package kd.bos.url;

public class UrlService {

    private UrlService() {
    }

    public static String getDomainContextUrl() {
        return System.getProperty("kd.domain.contextUrl", "http://localhost:8080/ierp");
    }
}
