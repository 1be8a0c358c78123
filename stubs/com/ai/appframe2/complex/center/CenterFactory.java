package com.ai.appframe2.complex.center;

/**
 * Stand-in for the application framework's center routing of the calling thread: the host sets
 * the region and center a thread works for; without that, callers skip them in their traces.
 */
public class CenterFactory {
    private static ThreadLocal centerInfo = new ThreadLocal();

    public static void setCenterInfo(CenterInfo info) {
        centerInfo.set(info);
    }

    public static boolean isSetCenterInfo() {
        return centerInfo.get() != null;
    }

    public static CenterInfo getCenterInfo() {
        return (CenterInfo) centerInfo.get();
    }

    public static class CenterInfo {
        private String region;

        private String center;

        public CenterInfo(String region, String center) {
            this.region = region;
            this.center = center;
        }

        public String getRegion() {
            return region;
        }

        public String getCenter() {
            return center;
        }
    }
}
