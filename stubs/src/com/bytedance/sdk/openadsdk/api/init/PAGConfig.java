// Stand-in for the Pangle ads SDK's init configuration (com.bytedance.sdk.openadsdk, not served here).
package com.bytedance.sdk.openadsdk.api.init;

/**
 * Immutable holder for the app id, multi-process flag and child-directed value, set through the
 * chained Builder and copied in by build().
 */
public class PAGConfig {
    private final String appId;
    private final boolean supportMultiProcess;
    private final int childDirected;

    private PAGConfig(Builder builder) {
        appId = builder.appId;
        supportMultiProcess = builder.supportMultiProcess;
        childDirected = builder.childDirected;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isSupportMultiProcess() {
        return supportMultiProcess;
    }

    public int getChildDirected() {
        return childDirected;
    }

    public static class Builder {
        private String appId;
        private boolean supportMultiProcess;
        private int childDirected;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder setChildDirected(int childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(this);
        }
    }
}
