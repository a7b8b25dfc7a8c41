// Stand-in for the host platform's ResManager: no translations, so a text comes back as written.
package kd.bos.dataentity.resource;

public class ResManager {

    private ResManager() {
    }

    public static String loadKDString(String text, String resourceId, String project) {
        return text;
    }
}
