// Stand-in for the citypickerview library (com.lljjcoder, not served): how the picker looks and which
// region it starts on.
package com.lljjcoder.citywheel;

public class CityConfig {
    String title = "选择地区";
    int titleTextSize = 18;
    String titleTextColor = "#585858";
    String titleBackgroundColor = "#E9E9E9";
    String confirmTextColor = "#0000FF";
    String confirmText = "确定";
    int confirmTextSize = 16;
    String cancelTextColor = "#000000";
    String cancelText = "取消";
    int cancelTextSize = 16;
    boolean showBackground = true;
    int visibleItemsCount = 5;
    String defaultProvinceName = "浙江";
    String defaultCityName = "杭州";
    String defaultDistrict = "滨江区";
    String lineColor = "#C7C7C7";
    int lineHeigh = 3;

    public String getTitle() { return title; }
    public int getTitleTextSize() { return titleTextSize; }
    public String getTitleTextColor() { return titleTextColor; }
    public String getTitleBackgroundColor() { return titleBackgroundColor; }
    public String getConfirmTextColor() { return confirmTextColor; }
    public String getConfirmText() { return confirmText; }
    public int getConfirmTextSize() { return confirmTextSize; }
    public String getCancelTextColor() { return cancelTextColor; }
    public String getCancelText() { return cancelText; }
    public int getCancelTextSize() { return cancelTextSize; }
    public boolean isShowBackground() { return showBackground; }
    public int getVisibleItems() { return visibleItemsCount; }
    public String getDefaultProvinceName() { return defaultProvinceName; }
    public String getDefaultCityName() { return defaultCityName; }
    public String getDefaultDistrict() { return defaultDistrict; }
    public String getLineColor() { return lineColor; }
    public int getLineHeigh() { return lineHeigh; }

    public static class Builder {
        private final CityConfig c = new CityConfig();

        public Builder title(String v) { c.title = v; return this; }
        public Builder titleTextSize(int v) { c.titleTextSize = v; return this; }
        public Builder titleTextColor(String v) { c.titleTextColor = v; return this; }
        public Builder titleBackgroundColor(String v) { c.titleBackgroundColor = v; return this; }
        public Builder confirTextColor(String v) { c.confirmTextColor = v; return this; }
        public Builder confirmText(String v) { c.confirmText = v; return this; }
        public Builder confirmTextSize(int v) { c.confirmTextSize = v; return this; }
        public Builder cancelTextColor(String v) { c.cancelTextColor = v; return this; }
        public Builder cancelText(String v) { c.cancelText = v; return this; }
        public Builder cancelTextSize(int v) { c.cancelTextSize = v; return this; }
        public Builder showBackground(boolean v) { c.showBackground = v; return this; }
        public Builder visibleItemsCount(int v) { c.visibleItemsCount = v; return this; }
        public Builder province(String v) { c.defaultProvinceName = v; return this; }
        public Builder city(String v) { c.defaultCityName = v; return this; }
        public Builder district(String v) { c.defaultDistrict = v; return this; }
        public Builder setLineColor(String v) { c.lineColor = v; return this; }
        public Builder setLineHeigh(int v) { c.lineHeigh = v; return this; }

        public CityConfig build() {
            return c;
        }
    }
}
