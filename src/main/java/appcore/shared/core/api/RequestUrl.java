package appcore.shared.core.api;

/**
 * The one endpoint the older front end posts every request to. The start-up config
 * (app_request_api_domain_url) and tests replace it.
 */
public class RequestUrl {
    public static String RequestHost = "https://api.reader.example/app-http/api";
}
