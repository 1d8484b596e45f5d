package choosers;

import org.json.JSONObject;

/** Receives the server picked in the server list. */
public interface ServerChooser {
    void choose(JSONObject server) throws Exception;
}
