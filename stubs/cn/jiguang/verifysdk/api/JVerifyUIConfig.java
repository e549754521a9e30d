// Stand-in for JVerification (cn.jiguang.verifysdk.api.JVerifyUIConfig): the look of the one-key login page, as
// the app sets it up. One-key login is not available here, so no page is built from it.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {

    private final Map<String, Object> settings;
    private final List<CustomView> customViews;

    private JVerifyUIConfig(Builder builder) {
        this.settings = Collections.unmodifiableMap(new LinkedHashMap<>(builder.settings));
        this.customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    private static final class CustomView {
        final View view;
        final boolean finishFlag;
        final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishFlag = finishFlag;
            this.callback = callback;
        }
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();

        private Builder set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setAuthBGImgPath(String authBGImgPath) {
            return set("authBGImgPath", authBGImgPath);
        }

        public Builder setNavColor(int navColor) {
            return set("navColor", navColor);
        }

        public Builder setNavText(String navText) {
            return set("navText", navText);
        }

        public Builder setNavTextColor(int navTextColor) {
            return set("navTextColor", navTextColor);
        }

        public Builder setNavReturnImgPath(String navReturnImgPath) {
            return set("navReturnImgPath", navReturnImgPath);
        }

        public Builder setNavReturnBtnWidth(int navReturnBtnWidth) {
            return set("navReturnBtnWidth", navReturnBtnWidth);
        }

        public Builder setNavReturnBtnHeight(int navReturnBtnHeight) {
            return set("navReturnBtnHeight", navReturnBtnHeight);
        }

        public Builder setNavReturnBtnOffsetX(int navReturnBtnOffsetX) {
            return set("navReturnBtnOffsetX", navReturnBtnOffsetX);
        }

        public Builder setLogoWidth(int logoWidth) {
            return set("logoWidth", logoWidth);
        }

        public Builder setLogoHeight(int logoHeight) {
            return set("logoHeight", logoHeight);
        }

        public Builder setLogoHidden(boolean logoHidden) {
            return set("logoHidden", logoHidden);
        }

        public Builder setLogoOffsetY(int logoOffsetY) {
            return set("logoOffsetY", logoOffsetY);
        }

        public Builder setLogoImgPath(String logoImgPath) {
            return set("logoImgPath", logoImgPath);
        }

        public Builder setNumberColor(int numberColor) {
            return set("numberColor", numberColor);
        }

        public Builder setNumberTextBold(boolean numberTextBold) {
            return set("numberTextBold", numberTextBold);
        }

        public Builder setNumberSize(int numberSize) {
            return set("numberSize", numberSize);
        }

        public Builder setNumFieldOffsetY(int numFieldOffsetY) {
            return set("numFieldOffsetY", numFieldOffsetY);
        }

        public Builder setLogBtnText(String logBtnText) {
            return set("logBtnText", logBtnText);
        }

        public Builder setLogBtnTextColor(int logBtnTextColor) {
            return set("logBtnTextColor", logBtnTextColor);
        }

        public Builder setLogBtnImgPath(String logBtnImgPath) {
            return set("logBtnImgPath", logBtnImgPath);
        }

        public Builder setLogBtnOffsetY(int logBtnOffsetY) {
            return set("logBtnOffsetY", logBtnOffsetY);
        }

        public Builder setUncheckedImgPath(String uncheckedImgPath) {
            return set("uncheckedImgPath", uncheckedImgPath);
        }

        public Builder setCheckedImgPath(String checkedImgPath) {
            return set("checkedImgPath", checkedImgPath);
        }

        public Builder setSloganTextColor(int sloganTextColor) {
            return set("sloganTextColor", sloganTextColor);
        }

        public Builder setSloganOffsetY(int sloganOffsetY) {
            return set("sloganOffsetY", sloganOffsetY);
        }

        public Builder setPrivacyOffsetY(int privacyOffsetY) {
            return set("privacyOffsetY", privacyOffsetY);
        }

        public Builder setPrivacyState(boolean privacyState) {
            return set("privacyState", privacyState);
        }

        public Builder setNavTransparent(boolean navTransparent) {
            return set("navTransparent", navTransparent);
        }

        public Builder setStatusBarTransparent(boolean statusBarTransparent) {
            return set("statusBarTransparent", statusBarTransparent);
        }

        public Builder setStatusBarDarkMode(boolean statusBarDarkMode) {
            return set("statusBarDarkMode", statusBarDarkMode);
        }

        public Builder setPrivacyStatusBarDarkMode(boolean privacyStatusBarDarkMode) {
            return set("privacyStatusBarDarkMode", privacyStatusBarDarkMode);
        }

        public Builder setPrivacyStatusBarTransparent(boolean privacyStatusBarTransparent) {
            return set("privacyStatusBarTransparent", privacyStatusBarTransparent);
        }

        public Builder setPrivacyNavColor(int privacyNavColor) {
            return set("privacyNavColor", privacyNavColor);
        }

        public Builder setPrivacyNavTitleTextSize(int privacyNavTitleTextSize) {
            return set("privacyNavTitleTextSize", privacyNavTitleTextSize);
        }

        public Builder setPrivacyNavTitleTextColor(int privacyNavTitleTextColor) {
            return set("privacyNavTitleTextColor", privacyNavTitleTextColor);
        }

        public Builder setPrivacyNavReturnBtn(View privacyNavReturnBtn) {
            return set("privacyNavReturnBtn", privacyNavReturnBtn);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return set("appPrivacyOne", new String[]{name, url});
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return set("appPrivacyTwo", new String[]{name, url});
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            return set("appPrivacyColor", new int[]{baseColor, privacyColor});
        }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(new CustomView(view, finishFlag, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
