/*
 * Defines a rule record that pairs a type code with rule infos and bundle permissions, along with
 * shared static rule arrays and three preset level rules.
 */
package org.greenrobot.eclipse.osgi.internal.permadmin;

import rules.RuleInfo;

import subject.Subject;

public final class PermissionTypes {
	public static class PermissionRule {
		public final BundlePermissions permissions;
		public final RuleInfo[] infos;
		public final int type;

		public PermissionRule(int type, RuleInfo[] infos, PermissionTypes permissionTypes, BundlePermissions permissions) {
			this.type = type;
			this.infos = infos;
			this.permissions = permissions;
		}
	}

	/**
	 * Both arrays start empty rather than null, so reading them before anything is assigned yields
	 * zero entries.
	 */
	public static RuleInfo[] infos = new RuleInfo[0];
	public static RuleInfo[] defaultInfos = new RuleInfo[0];

	public final static Class<?>[] permissionClasses = new Class[] {Subject.class, rules.RuleArgument.class};
	/**
	 * The three levels use type codes 1, 2 and 4, each a distinct bit, and they carry null infos
	 * and permissions.
	 */
	public final static PermissionRule TYPE_LEVEL_1 = new PermissionRule(0x01, null, null, null);
	public final static PermissionRule TYPE_LEVEL_2 = new PermissionRule(0x02, null, null, null);
	public final static PermissionRule TYPE_LEVEL_4 = new PermissionRule(0x04, null, null, null);

}
