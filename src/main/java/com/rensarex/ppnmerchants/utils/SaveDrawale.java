package com.rensarex.ppnmerchants.utils;

/**
 * Whether the share logo has been saved as a local file. Nothing in the app saves it, so shares
 * always use the image as a network address.
 */
public class SaveDrawale {

    public static boolean isSaveLogo() {
        return false;
    }
}
