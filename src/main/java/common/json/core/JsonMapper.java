package common.json.core;

import app.data.json.JsonParser;

/** JsonParser under the name the beans use. */
public class JsonMapper extends JsonParser {
}
