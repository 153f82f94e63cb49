/*
 * Makes the status bar transparent, sizes placeholder views to it, and switches its icons between
 * dark and light, with fallbacks across API levels and device-specific window extensions. The icon
 * methods try two reflection-based vendor hooks in turn, then the API 23 LIGHT_STATUS_BAR flag.
 * They return which path worked: 1 or 2 for the vendor hooks, 3 for the platform flag, 0 when none
 * applied. Reflection failures are swallowed and show up only in those return values.
 */
package com.selrario.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * 设置状态栏透明
     * API >= 19
     */
    public static void setTranslucentStatus(Window window, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19–20 have only the translucent flag. From API 21 it is cleared again below and
            // replaced by a transparent status bar colour.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The layout flags are ORed into the existing visibility, so content draws beneath the
            // bar without losing flags set elsewhere.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor takes effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void fitViewToStatusBar(Context cxt, View v) {
        if (cxt == null || v == null)
            return;
        if (Build.VERSION.SDK_INT >= 19) {
            // The view must already have LayoutParams. Its height becomes the bar height on API 19
            // and up, and 0 below that.
            v.getLayoutParams().height = ScreenUtils.getStatusBarHeight(cxt);
        } else {
            v.getLayoutParams().height = 0;
        }
    }

    public static int getStatusBarHeight(Context cxt) {
        return Build.VERSION.SDK_INT >= 19 ? 0 : ScreenUtils.getStatusBarHeight(cxt);
    }

    /**
     * 设置状态栏深色浅色切换，使用于白色或里有白色图标背景的界面
     */
    public static int setStatusBarDarkIcons(Activity activity) {
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (setMiuiStatusBarDarkMode(activity.getWindow(), true, true)) { //小米
                result = 1;
                // This replaces all visibility flags with LIGHT_STATUS_BAR alone, clearing any
                // layout flags set earlier.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else if (setMeizuStatusBarDarkMode(activity.getWindow(), true)) { //魅族
                result = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0以上
                result = 3;
                // Assigning rather than ORing drops every earlier visibility flag, including
                // LAYOUT_STABLE from setTranslucentStatus.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else { //其他
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // With no way to darken the icons, the bar is painted black on API 21–22 so
                    // the existing light icons stay readable.
                    activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.black));
                }
            }
        }
        return result;
    }

    /**
     * 设置状态栏字体图标为浅色，需要在状态栏颜色变深后调用
     */
    public static int setStatusBarLightIcons(Activity activity) {
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (setMiuiStatusBarDarkMode(activity.getWindow(), false, true)) { //小米
                result = 1;
            } else if (setMeizuStatusBarDarkMode(activity.getWindow(), false)) { //魅族
                result = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0以上
                result = 3;
                // Setting visibility without LIGHT_STATUS_BAR switches the icons back to light
                // while content stays under the bar.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else { //其他
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
            }
        }
        return result;
    }

    /**
     * 小米相关：设置状态栏浅色模式，状态栏黑色文字、图标，
     * 适用于状态栏白色的界面，android4.4以上可用，
     * 4.4以上版本android没有做强制处理，可能有的android 4.4没有实现该功能
     *
     * @param window       需要设置的窗口
     * @param dark         true 深色（黑色文字），false 浅色（白色文字）
     * @param transparent  是否透明状态栏（一般为true）
     *
     * @return 返回是否成功
     */
    public static boolean setMiuiStatusBarDarkMode(Window window, boolean dark, boolean transparent) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                // The vendor class and both flag constants are looked up by name. Where they don't
                // exist this throws, and the method returns false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int miuiFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_TRANSPARENT").getInt(layoutParams);
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                // Dark plus transparent sets both bits in one call. Otherwise transparency and
                // darkness are applied in separate calls, with (0, darkModeFlag) used for the
                // light case.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark && transparent) {
                    extraFlagField.invoke(window, miuiFlag | darkModeFlag, darkModeFlag | miuiFlag);
                } else {
                    if (transparent) {
                        extraFlagField.invoke(window, miuiFlag, miuiFlag);
                    }
                    if (dark) {
                        extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                    } else {
                        extraFlagField.invoke(window, 0, darkModeFlag);
                    }
                }
                result = true;
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * 魅族相关：设置状态栏浅色模式，状态栏黑色文字，
     * 适用于状态栏白色的界面，android4.0以上可用，
     * 4.0以上版本android没有做强制处理，可能有的android 4.0没有实现该功能
     *
     * @param window 需要设置的窗口
     * @param dark   true 深色，false 浅色（白色字体）
     *
     * @return 返回是否成功
     */
    public static boolean setMeizuStatusBarDarkMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields are looked up as private fields of WindowManager.LayoutParams, hence
                // setAccessible. Without them NoSuchFieldException leaves the result false.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Only the dark-icon bit changes: OR sets it, and AND with its complement clears
                // it, leaving the other bits intact.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The edited LayoutParams take effect only once passed back through setAttributes.
                window.setAttributes(lp);
                result = true;
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    //5.0及以上通过反射将PopupWindow的mLayoutInScreen设为true
    public static void setPopupLayoutInScreen(PopupWindow window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // If the private field is missing, only a stack trace is printed and the popup is
                // left unchanged.
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(window, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

}
