package com.galvevex;

/**
 * Stand-in for the ad SDK's request data: what an ad request tells the server.
 */
public class AdRequestParams {

    private int sdkVersion;

    private int screenWidth;

    private int screenHeight;

    private int densityDpi;

    private String advertisingId;

    private String imei;

    private String packageName;

    private long firstInstallTime;

    private long lastUpdateTime;

    private String exclude;

    private String androidId;

    private String extra;

    /**
     * Returns the SDK version code.
     */
    public int getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Sets the SDK version code.
     */
    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Returns the screen width in pixels.
     */
    public int getWidth() {
        return screenWidth;
    }

    /**
     * Sets the screen width in pixels.
     */
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * Returns the screen height in pixels.
     */
    public int getHeight() {
        return screenHeight;
    }

    /**
     * Sets the screen height in pixels.
     */
    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    /**
     * Sets the screen density in dpi.
     */
    public void setDensityDpi(int densityDpi) {
        this.densityDpi = densityDpi;
    }

    /**
     * Returns the advertising id.
     */
    public String getAdvertisingId() {
        return advertisingId;
    }

    /**
     * Sets the advertising id.
     */
    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    /**
     * Returns the IMEI.
     */
    public String getImei() {
        return imei;
    }

    /**
     * Sets the IMEI.
     */
    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Returns the app's package name.
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * Sets the app's package name.
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Sets when the app was first installed.
     */
    public void setFirstInstallTime(long firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }

    /**
     * Sets when the app was last updated.
     */
    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Returns the comma-joined ids of ads already shown.
     */
    public String getExclude() {
        return exclude;
    }

    /**
     * Sets the comma-joined ids of ads already shown.
     */
    public void setExclude(String exclude) {
        this.exclude = exclude;
    }

    /**
     * Returns the Android id.
     */
    public String getAndroidId() {
        return androidId;
    }

    /**
     * Sets the Android id.
     */
    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    /**
     * Returns the extra request data.
     */
    public String getExtra() {
        return extra;
    }
}
