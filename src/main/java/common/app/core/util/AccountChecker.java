package common.app.core.util;

/** StringHelper under the name the H5 bridge uses for the token check. */
public class AccountChecker extends StringHelper {
}
