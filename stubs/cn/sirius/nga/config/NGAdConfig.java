/*
 * Stand-in for the ad SDK's app config.
 */
package cn.sirius.nga.config;

/**
 * The builder fills a single NGAdConfig, and each build call returns that same instance.
 */
public class NGAdConfig {

    private String appId;
    private String appName;
    private boolean debug;

    public static class Builder {
        private final NGAdConfig config = new NGAdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public NGAdConfig build() {
            return config;
        }
    }
}
