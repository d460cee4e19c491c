package core.json.util;

import app.data.json.JsonParser;

/** JsonParser under the name this screen uses. */
public class JsonHelper extends JsonParser {
}
