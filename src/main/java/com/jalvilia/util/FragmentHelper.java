package com.jalvilia.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentHelper {
    public static Fragment createFragment(FragmentActivity context, String fullClassName) {
        Fragment fragment = null;
        try {
            // The class needs an accessible no-arg constructor; any failure, including a bad name
            // or cast, returns null.
            Class<?> clz = Class.forName(fullClassName);
            fragment = (Fragment) clz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    public static void showFragment(FragmentActivity context, int boxId, Fragment fragment, boolean isHide) {
        try {
            FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
            // When false, the current fragment in boxId is replaced; when true, the new one is
            // added on top of it.
            if (!isHide) {
                ft.replace(boxId, fragment);
            } else {
                ft.add(boxId, fragment);
            }
            ft.addToBackStack(null);
            // Allows committing after state is saved, at the risk of losing this transaction; any
            // exception is logged.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pops the top fragment off the back stack
     * @param context
     * @param boxId viewGroup
     * @return true - If the current number of stack fragment greater than1
     */
    public static boolean popFragment(FragmentActivity context, int boxId) {
        boolean bb = false;
        FragmentManager fM = context.getSupportFragmentManager();
        int count = fM.getBackStackEntryCount();
        // The last entry is never popped, so a single remaining fragment stays.
        if (count > 1) {
            fM.popBackStack();
            bb = true;
        }
        return bb;
    }

    // The older front end's names for popFragment: each pops the top fragment and says whether it did.
    public static boolean popBackStack(FragmentActivity context, int boxId) { return popFragment(context, boxId); }
    public static boolean popTopFragment(FragmentActivity context, int boxId) { return popFragment(context, boxId); }
    public static boolean goBack(FragmentActivity context, int boxId) { return popFragment(context, boxId); }
    public static boolean hasFragment(FragmentActivity context, int boxId) { return popFragment(context, boxId); }

    /** The tab fragments (by class name) that switchFragment shows one at a time. */
    public static final java.util.List<String> tabs = new java.util.ArrayList<>();

    public static void initFragments(FragmentActivity context, String... classNames) {
        tabs.clear();
        tabs.addAll(java.util.Arrays.asList(classNames));
    }

    /** Shows the tab fragment of this class name in boxId (made on first use) and hides the other tabs. */
    public static void switchFragment(FragmentActivity context, String className, int boxId) {
        FragmentManager fm = context.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (String tab : tabs) {
            Fragment other = fm.findFragmentByTag(tab);
            if (other != null && !tab.equals(className)) {
                ft.hide(other);
            }
        }
        Fragment fragment = fm.findFragmentByTag(className);
        if (fragment == null) {
            ft.add(boxId, createFragment(context, className), className);
        } else {
            ft.show(fragment);
        }
        ft.commitAllowingStateLoss();
    }
}
