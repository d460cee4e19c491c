package core.app.ui.account;

import app.core.net.account.UserAccount;

/** The account store under the name this screen uses. */
public class UserSession extends UserAccount {
}
