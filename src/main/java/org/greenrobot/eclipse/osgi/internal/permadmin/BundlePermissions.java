/*
 * Declares an empty public class with no fields or methods.
 */
package org.greenrobot.eclipse.osgi.internal.permadmin;

public class BundlePermissions {
}
