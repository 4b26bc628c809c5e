package com.elvatra.framework.http;

import java.util.LinkedHashMap;

/**
 * Request parameters; null values are not sent.
 */
public class ParamsMap extends LinkedHashMap<String, Object> {
}
