package common.json.parser;

import app.data.json.JsonParser;

/** JsonParser under the name the beans use. */
public class GsonHelper extends JsonParser {
}
