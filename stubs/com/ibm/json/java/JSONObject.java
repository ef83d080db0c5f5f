// Stands in for the JSON library's object.
package com.ibm.json.java;

import java.util.HashMap;

public class JSONObject extends HashMap<String, Object> {
}
