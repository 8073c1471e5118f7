/*
 * Maps a channel name string to its numeric id through a case-sensitive switch over the
 * PlatformName constants, with PlatformId.UNKNOWN for null or any name without a case.
 */
package com.dormevo.sdk.constant;

/**
 * 渠道编号常量类
 * 主要维护渠道编号和渠道名称的对应关系，用于通过渠道名称获取渠道编号。
 */
public class SDKChannel {
    /**
     * 通过渠道名称获取渠道编号
     *
     * @param platformName 渠道名称
     * @return 渠道编号，如果未找到则返回 {@link PlatformId#UNKNOWN}
     */
    public static int getPlatformIdByPlatformName(String platformName) {
        // This check is required, because a switch on a null String throws NullPointerException.
        if (null == platformName) {
            return PlatformId.UNKNOWN;
        }

        return switch (platformName) {
            case PlatformName.OFFICIAL -> PlatformId.OFFICIAL;
            case PlatformName.TAPTAP -> PlatformId.TAPTAP;
            case PlatformName.M4399 -> PlatformId.M4399;
            // Example: "m4399" gives 3, but "M4399" gives -1, and so does PlatformName.UNKNOWN,
            // since no case maps it.
            default -> PlatformId.UNKNOWN;
        };
    }


    public static final class PlatformId {
        private PlatformId() {

        }

        public static final int UNKNOWN = -1;
        public static final int OFFICIAL = 1;
        public static final int TAPTAP = 2;
        public static final int M4399 = 3;
    }

    public static final class PlatformName {
        private PlatformName() {

        }

        public static final String UNKNOWN = "UNKNOWN";
        public static final String OFFICIAL = "OFFICIAL";
        public static final String TAPTAP = "TAPTAP";
        public static final String M4399 = "m4399";
    }
}
