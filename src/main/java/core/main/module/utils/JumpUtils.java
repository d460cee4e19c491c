package core.main.module.utils;

import common.app.core.util.ActionRouter;

/** ActionRouter under the name the message list uses. */
public class JumpUtils extends ActionRouter {
}
