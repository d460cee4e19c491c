package framework.core.app.account;

import app.core.net.account.UserAccount;

/** The account store under the name this screen uses. */
public class TokenManager extends UserAccount {
}
