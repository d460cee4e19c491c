package app.core.common.user;

import app.core.net.account.UserAccount;

/** The account store under the name this screen uses. */
public class UserManager extends UserAccount {
}
